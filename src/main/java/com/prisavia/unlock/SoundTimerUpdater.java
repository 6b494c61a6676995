package com.prisavia.unlock;

import java.util.Iterator;

final class SoundTimerUpdater implements Updatable
{
	// Drops an effect's timer once 0.1 seconds have passed since it was started.
	@Override
	public final boolean update(float delta)
	{
		Iterator<?> it = SoundManager.getEffectTimers().c().iterator();
		while (it.hasNext())
		{
			String effect = (String) it.next();
			float timer = (Float) SoundManager.getEffectTimers().c(effect) + delta;

			if (timer >= 0.1f)
			{
				SoundManager.getEffectTimers().d(effect);
			}
			else
			{
				SoundManager.getEffectTimers().a(effect, timer);
			}
		}
		// Returning false keeps this updater registered; true would make StageManager remove it.
		return false;
	}

}
