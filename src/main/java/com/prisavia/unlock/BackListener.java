/*
 * Registered with StageManager by KeyManager; it calls the stored handler's onBackPressed and uses
 * KeyManager's backHandled flag as a latch.
 */
package com.prisavia.unlock;

import android.view.KeyEvent;

final class BackListener implements Updatable{
	@Override
	public boolean update(float delta) {
		// The latch fires onBackPressed once per press of Back; holding the key does not repeat
		// it.
		if (KeyManager.getBackHandler() != null) {
			// The latch clears only once Back and Menu are both up, so holding Menu after Back
			// keeps it set.
			if (KeyManager.isBackHandled()) {
				// 如果是Release事件 则重置backHandled状态为false
				if (!BaseScreen.isKeyPressed(KeyEvent.KEYCODE_BACK) && !BaseScreen.isKeyPressed(KeyEvent.KEYCODE_MENU)) KeyManager.setBackHandled(false);
			} else {
				// Back is checked before Menu, so with both held onBackPressed runs; Menu alone
				// only sets the latch.
				if(BaseScreen.isKeyPressed(KeyEvent.KEYCODE_BACK)) {
                    KeyManager.getBackHandler().onBackPressed();
                    System.out.println("back=============");
                    KeyManager.setBackHandled(true);
                } else if(BaseScreen.isKeyPressed(KeyEvent.KEYCODE_MENU)) {
                    KeyManager.getBackHandler();
                    KeyManager.setBackHandled(true);
                }
            }
        }

		return false;
	}
}
