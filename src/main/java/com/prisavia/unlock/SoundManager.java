/*
 * Shared sound and music state for the game. Sounds and Music are fetched from Assets by filename
 * and kept in effectCache and musicCache. effectTimers blocks a second start of the same effect
 * until SoundTimerUpdater clears it; that updater is registered with StageManager when this class
 * initializes. The timers only advance while StageManager.renderStage runs with locked false.
 * currentMusic is the one track the music calls act on, and pauseAll and resumeAll also reach
 * every cached effect.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.u;
import com.badlogic.gdx.utils.x;

import java.util.Iterator;

public final class SoundManager
{
    private static boolean musicMuted, effectsMuted;
    private static float musicVolume = 1, effectVolume = 1;

    static Music currentMusic;

    static x musicCache = new x();
    private static x effectCache = new x();
    private static u playingIds = new u();
    // Effects started recently; they are not started again until the timer clears them.
    private static x effectTimers = new x();

    public static void loadEffect(String filename)
    {
        if (!effectCache.a(filename))
        {
            Sound effect = Assets.getSound(filename);
            effectCache.a(filename, effect);
        }

        effectCache.a(filename, Assets.getSound(filename));
    }

    /**
     * Plays the effect once. Returns -1 without playing when effectsMuted is set or the
     * effect's timer is still running.
     */
    public static long loopEffect(String filename)
    {
        // The mute flag is checked first and then the timer. The timer is set before the effect is
        // looked up, so even a null effect blocks that filename until its timer is cleared.
        if (effectsMuted)
            return -1;
        if (effectTimers.a(filename))
        {
        	return -1;
        }
        effectTimers.a(filename, 0.0f);
        Sound effect = getEffect(filename);
        if (effect != null)
            return effect.a(effectVolume);
        else
        	return -1;
    }

    public static long playEffect(String filename)
    {
    	long val;
    	
    	// Unlike loopEffect, this records the returned id in playingIds against the filename, and
    	// it starts the timer only after playing.
    	if(effectsMuted || effectTimers.a(filename))
    	{
    		return -1;
    	}
    	
    	Sound effect = getEffect(filename);
    	
    	val = effect.a(effectVolume);
    	
    	playingIds.a(val, filename);
        effectTimers.a(filename, 0.0f);
        
        return val;
    }

    public static void stopEffect(String filename)
    {
        // Removing the timer lets the same filename start again at once, without waiting for
        // SoundTimerUpdater.
        Sound effect = getEffect(filename);
        effect.d();
        effectTimers.d(filename);
        playingIds.a(playingIds.a(filename, -1));
    }

    static
    {
        // This runs on the first use of SoundManager, so the timer updater is registered before
        // any effect can start.
        StageManager.registerUpdater("soundUpdate", new SoundTimerUpdater());
    }

    static x getEffectTimers()
    {
    	return effectTimers;
    }

    public static void playMusic(String filename)
    {
        // The previous track is stopped first. The new track becomes currentMusic, but nothing
        // else is called on it here; resumeMusic is where musicVolume is passed to it.
        stopMusic();
        
        if(!musicCache.a(filename))
        {
        	currentMusic = Assets.getMusic(filename);
        	musicCache.a(filename, currentMusic);
        }

        currentMusic = (Music) musicCache.c(filename);
    }

	public static void setMusicMuted(boolean muted)
	{
		SoundManager.musicMuted = muted;

		// The flag is stored even when no track is current, so a later resumeMusic still honours
		// it.
		if (currentMusic == null)
			return;

		if (musicMuted)
		{
			currentMusic.e();
		}
		else
		{
			resumeMusic();
		}
	}

	public static void setEffectsMuted(boolean muted)
	{
		effectsMuted = muted;

		if (effectsMuted)
		{
			// Only muting acts on effects. Every cached filename goes through stopEffect, which
			// also clears its timer, while unmuting only changes the flag.
			Iterator<?> it = effectCache.c().iterator();
			while (it.hasNext())
			{
				stopEffect((String) it.next());
			}
		}
	}

    public static void stopMusic()
    {
    	if(currentMusic != null)
    		currentMusic.e();
    }

    public static void resumeMusic()
    {
    	if(currentMusic == null) return;
    	
        // Nothing happens while music is muted, so the musicMuted check inside this method is the
        // only thing that keeps a muted track silent.
        if (!musicMuted && !currentMusic.b())
        {
            currentMusic.a(musicVolume);
            currentMusic.a(true);
            currentMusic.d();
        }
    }

    private static Sound getEffect(String filename)
    {
        // A filename that is not cached yet is loaded the first time it is requested.
        if (!effectCache.a(filename))
        {
            loadEffect(filename);
        }

        return (Sound) effectCache.c(filename);
    }

    public static void pauseAll()
    {
    	// BaseScreen.onPause leads here; only the current track and the cached effects are
    	// affected.
    	if(currentMusic != null)
    		currentMusic.c();
    	
    	Iterator<?> it = effectCache.d().iterator();
    	while (it.hasNext())
        {
            ((Sound) it.next()).b();
        }
    }

    public static void resumeAll()
    {
        resumeMusic();

        Iterator<?> it = effectCache.d().iterator();
        while (it.hasNext())
        {
            ((Sound) it.next()).c();
        }
    }
}
