package com.prisavia.unlock;

final class BackListener implements Updatable{
	@Override
	public boolean update(float delta) {
		// The latch fires onBackPressed once per press of key 4; holding the key does not repeat
		// it.
		if (KeyManager.getBackHandler() != null) {
			if (KeyManager.isBackHandled()) {
				// 如果是Release事件 则重置backHandled状态为false
				if (!BaseScreen.isTouched(4) && !BaseScreen.isTouched(82)) KeyManager.setBackHandled(false);
			} else {
				if(BaseScreen.isTouched(4)) {
                    KeyManager.getBackHandler().onBackPressed();
                    System.out.println("back=============");
                    KeyManager.setBackHandled(true);
                } else if(BaseScreen.isTouched(82)) {
                    KeyManager.getBackHandler();
                    KeyManager.setBackHandled(true);
                }
            }
        }

		// Always returns false.
		return false;
	}
}
