/*
 * Starts the redeem server on a free loopback port and points the redeem.url property at it before
 * the device starts. It then opens the coupon panel and claims a known code, which must add 500
 * gold. It then tries a wrong code, an empty code, an address with nothing listening and a server
 * whose reply is an empty list, and each must show the invalid-code notice. Replies arrive on
 * other threads, so until() interleaves short sleeps with frames. The final check proves none of
 * the refused claims changed gold.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the coupon panel sends codes to the stand-in redeem server; a right code adds crystals; a wrong or empty
 * code, no server, or a reply with no result, shows the invalid-code notice. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    @Test
    public void redeemCodes() throws Exception {
        int port = free();
        redeem.RedeemServer.main(new String[] {"stubs/redeem/codes.properties", String.valueOf(port)});
        System.setProperty("redeem.url", "http://127.0.0.1:" + port + "/call");

        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        device.tap(device.find("com.a.a.b.menu.CouponButtonListener"));
        device.waitFor(1);
        int gold = GameState.getGold();

        claim(device, "WELCOME500");
        // The server answers on its own thread, so frames keep running until gold differs from the
        // value before the claim.
        until(device, () -> GameState.getGold() != gold);
        assertEquals(gold + 500, GameState.getGold());
        assertTrue(device.shows("恭喜获得: 钻石X500"));
        assertTrue(device.shows("请输入兑换码"));
        refused(device, "WRONG");
        refused(device, "");
        // A port from free() is released once found, so nothing listens on it, which covers the
        // no-server case.
        System.setProperty("redeem.url", "http://127.0.0.1:" + free() + "/call");
        refused(device, "WELCOME500");
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every call gets a 200 with the two-byte body [], so the request succeeds but carries no
        // result.
        empty.createContext("/call", ex -> { ex.sendResponseHeaders(200, 2); ex.getResponseBody().write("[]".getBytes()); ex.close(); });
        empty.start();
        System.setProperty("redeem.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/call");
        refused(device, "WELCOME500");
        empty.stop(0);
        // Gold must still be the earlier total plus 500, so none of the four refused claims added
        // anything.
        assertEquals(gold + 500, GameState.getGold());
    }

    private static int free() throws Exception {
        // Binding to port 0 lets the system choose a port, which is read and then freed when the
        // socket closes.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void claim(Device device, String code) throws Exception {
        device.tap(device.find("com.a.a.b.menu.RedeemCodeListener"));
        // text() must report that a text input was pending, or the code never reached the panel.
        assertTrue(device.text(code));
        device.tap(device.find("com.a.a.b.menu.RedeemRequestListener"));
    }

    private static void refused(Device device, String code) throws Exception {
        // Two seconds of frames pass before each new claim.
        device.waitFor(2);
        claim(device, code);
        until(device, () -> device.shows("兑换码无效"));
        // until() gives up silently after its rounds, so the notice is asserted again here to fail
        // the test.
        assertTrue(device.shows("兑换码无效"));
    }

    /** Runs frames while the server answers on its own thread. */
    private static void until(Device device, BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep plus 0.1 s of frames, about 5 s of wall time, then
        // it returns whatever the condition says.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            device.waitFor(0.1);
        }
    }
}
