/*
 * Saves and restores game progress in the file named loli_db0. loadRecords reads GameState,
 * Achievement, Upgrade and UnlockManager state in that order, and saveRecords writes them in the
 * same order. The two sequences must stay in step, or the bytes are read into the wrong owner.
 * When the file is missing, loading leaves all state as it is. Any I/O error is printed and the
 * stream is passed to ap.a.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ap;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public final class RecordStorage
{
    public static void loadRecords()
    {
        FileHandle file = Gdx.files.c("loli_db0");

        if (file.a())
        {
            DataInputStream dis = new DataInputStream(file.e());

            try
            {
            	// If a read fails partway through, the parts read before it stay loaded.
            	GameState.readState(dis);
                Achievement.loadProgress(dis);
                Upgrade.loadLevels(dis);
                UnlockManager.readState(dis);
                dis.close();
                
                return;
            }
            catch (IOException e)
            {
                System.out.println("read record: 0 error !");
                e.printStackTrace();
                ap.a(dis);
                
                return;
            }

        }
        
        file = new FileHandle(new File(Gdx.files.b(), "loli_db0"));
    }

    public static void saveRecords()
    {
        // The output is opened before any writing starts. An exception in one writer stops every
        // later writer from running.
        DataOutputStream dos = new DataOutputStream(Gdx.files.c("loli_db0").m());

        try
        {
        	GameState.writeState(dos);
        	Achievement.save(dos);
        	Upgrade.save(dos);
        	UnlockManager.writeState(dos);
        	dos.close();
            
            return;
        }
        catch (IOException e)
        {
            System.out.println("write record: 0 error !");
            e.printStackTrace();
            ap.a(dos);
        }
    }
}
