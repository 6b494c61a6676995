/*
 * Checks ScriptEntry.parseAll against text written to a temporary file and against every level
 * file under the asset folder. It covers which lines become fields, where an entry stops, how a
 * bad number cuts an entry short, and that each real level lists its entries in non-decreasing pos
 * order.
 */
package com.a.a.b.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.c.f;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The level script parser: fields, entry ends, bad numbers; and the shipped level files read by it. */
public class ScriptEntryRulesTest {
    /**
     * parseAll reads through an f, so the text is written to a temporary UTF-8 file that is
     * deleted when the JVM exits.
     */
    private static ScriptEntry[] parse(String text) throws Exception {
        File file = File.createTempFile("script", ".level");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return ScriptEntry.parseAll(new f(file));
    }

    @Test
    public void entriesKeepTheirFieldsUpToTheEndMarker() throws Exception {
        // The comment line and the pos=999 before the first header belong to no entry, which is
        // why e0 reads pos 60 and not 999. The spaces around " pos = 60 " are trimmed. "no field"
        // and "- note" are skipped. "[broken" has no closing bracket and starts no entry, so its
        // model=7 is lost. The model=9 after e2's end marker is not applied.
        ScriptEntry[] entries = parse("; spawn script\npos=999\n[e0]\n pos = 60 \nx=120\ny=-60\nmodel=2\nnum=3\n"
                + "offX=10\noffY=-5\nwaitTime=0.3\ndelay=1.5\naction=down\nwaitPrev=true\nspeed=4\nno field\n- note\n- end -\n"
                + "[broken\nmodel=7\n- end -\n"
                + "[e1]\nx=5\npos=12a\nmodel=3\n- end -\n"
                + "[e2]\npos=300\n- end -\nmodel=9\n");
        // Three entries come out: e0, e1 and e2. The unclosed header yields nothing.
        assertEquals(3, entries.length);
        ScriptEntry e0 = entries[0];
        assertEquals(60, e0.getPos());
        assertEquals(120, e0.getX());
        assertEquals(-60, e0.getY());
        assertEquals(2, e0.getModel());
        assertEquals(3, e0.getNum());
        assertEquals(10, e0.getOffX());
        assertEquals(-5, e0.getOffY());
        assertEquals(0.3f, e0.getWaitTime(), 0);
        assertEquals(1.5f, e0.getDelay(), 0);
        assertEquals("down", e0.getAction());
        assertTrue(e0.isWaitPrev());
        // a bad number ends the entry where it stands; the entry is kept with what was read
        assertEquals(5, entries[1].getX());
        // In e1, "12a" stops the entry at pos, so pos stays 0 and the model=3 after it is never
        // read. The x=5 read before it is kept.
        assertEquals(0, entries[1].getPos());
        assertEquals(0, entries[1].getModel());
        assertEquals(300, entries[2].getPos());
        // e2 keeps the model and waitPrev defaults, 0 and false, because the line after its end
        // marker is ignored.
        assertEquals(0, entries[2].getModel());
        assertFalse(entries[2].isWaitPrev());
    }

    /** Every level the game can load parses, in spawn order (the level spawns entries in file order while pos is reached). */
    @Test
    public void shippedLevelsParseInSpawnOrder() throws Exception {
        // The folder path is relative to the working directory, so the test needs to run from the
        // module root. The count of 40 fails if a level is added or removed.
        File[] files = new File("src/main/assets/level").listFiles();
        assertEquals(40, files.length);
        for (File file : files) {
            ScriptEntry[] entries = ScriptEntry.parseAll(new f(file));
            assertTrue(file.getName(), entries.length > 1);
            // Equal pos values are allowed. A file whose pos goes down fails, and the assertion
            // message names that file.
            for (int i = 1; i < entries.length; i++) assertTrue(file.getName(), entries[i - 1].getPos() <= entries[i].getPos());
        }
    }
}
