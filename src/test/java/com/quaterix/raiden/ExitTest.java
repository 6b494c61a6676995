/*
 * Runs with the SIM from setSim, opens the close button's exit dialog and taps yes. During the
 * tap, a SecurityManager turns System.exit into a recorded code and a thrown exception. The test
 * then expects exit code 0 and the activity to be finishing.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: the close button's exit dialog, "yes" with a China Mobile SIM: the SDK confirms, the game finishes and exits. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    @SuppressWarnings("removal")
    public void yesExitsThroughTheSdk() throws Exception {
        Device.setSim("460001234567890");
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        device.tap(device.find("com.a.a.b.menu.CloseButtonListener"));
        device.waitFor(1);

        // Stays -1 unless checkExit runs, so the final assert also proves that exit was called.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other permission through, so only exit is
            // stopped.
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int code) {
                status[0] = code;
                // Throwing here stops System.exit from ending the test JVM, and the catch below
                // checks that the exception is this one.
                throw new SecurityException("exit");
            }
        });
        try {
            assertFalse(device.activity.isFinishing());
            device.tap(device.find("com.a.a.b.actions.ResultButtonListener"));
        } catch (SecurityException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            // Removing the manager in finally keeps later tests from running under it.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        assertTrue(device.activity.isFinishing());
    }
}
