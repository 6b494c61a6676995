/*
 * Gives the atlas directory that ElementNode uses in place of an element's resDir.
 */
package com.game.engine.core.animation;

public interface NameResolver {
    public String resolveName();
}
