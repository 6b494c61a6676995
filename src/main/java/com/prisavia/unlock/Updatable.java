/*
 * Per-frame callback that StageManager runs; returning true drops it from the updaters.
 */
package com.prisavia.unlock;

public interface Updatable
{
	public abstract boolean update(float delta);
}
