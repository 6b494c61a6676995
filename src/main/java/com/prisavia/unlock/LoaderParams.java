/*
 * Carries the AssetLoader from Assets.queueWithLoader to ObjectLoader; the byte constructor only
 * delegates to the private one.
 */
package com.prisavia.unlock;

final class LoaderParams extends com.badlogic.gdx.a.c {
   AssetLoader loader;

   private LoaderParams() {
   }

   LoaderParams(byte unused) {
      this();
   }
}
