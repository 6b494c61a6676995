/*
 * Starts a device, with the simulation chosen by the sim system property when it is set, and reads
 * commands from standard input until end of input or quit. Each line is split on whitespace and
 * its first word chooses a Device call. The numbers that follow are parsed as floats, or as a
 * double for wait. Problems are printed to standard output, and reading goes on.
 */
package com.quaterix.raiden;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: MainActivity on a 480x800 device stand-in, driven by lines typed on standard input. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String sim = System.getProperty("sim");
        // setSim is called before the Device is built, so the choice applies from the first frame.
        if (sim != null) Device.setSim(sim);
        Device device = new Device();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // An empty or blank line splits to a single empty word, which the empty case skips.
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "tap":
                    device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "drag":
                    device.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.waitFor(Double.parseDouble(w[1]));
                    break;
                case "text":
                    // Takes the rest of the line after the four-letter word, spaces inside
                    // included, so "text a b" sends "a b".
                    if (!device.text(line.trim().substring(4).trim())) System.out.println("no text input pending");
                    break;
                case "screen":
                    device.screen(w[1]);
                    break;
                case "quit":
                    // Returning ends the test method, which ends the session even if more input
                    // follows.
                    return;
                case "":
                    break;
                default:
                    System.out.println("unknown command: " + line);
            }
        }
    }
}
