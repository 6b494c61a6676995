/*
 * Single-method callback that hands one int result to its implementer.
 */
package com.a.a.b.menu;

public interface IntCallback {
   void onResult(int value);
}
