/*
 * When updated, acts on UnlockManager.callbackState: 0 shows the purchase failure, 1 grants the
 * item, 2 runs the cancellation path; any other value does nothing, and the state is always reset
 * to -1.
 */
package com.prisavia.unlock;

final class StateUpdateHandler
  implements Updatable
{
  @Override
  public final boolean update(float passedTime)
  {
    switch (UnlockManager.callbackState) {
    case 0:
      UnlockManager.showBuyFailure();
      break;
    case 1:
      UnlockManager.grantItem();
      break;
    case 2:
      UnlockManager.handleFailure();
      break;
    }
    UnlockManager.callbackState = -1;
    return false;
  }
}
