// Stand-in for the game's redeem-code server: answers fn=redeem, strargs=["CODE"] on loopback from a codes file
// (one CODE=crystals line each). Start: java stubs/redeem/RedeemServer.java stubs/redeem/codes.properties 8000
package redeem;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedeemServer {
    public static void main(String[] args) throws Exception {
        Properties codes = new Properties();
        try (FileReader in = new FileReader(args[0])) {
            codes.load(in);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])), 0);
        server.createContext("/call", ex -> {
            String form = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            Map<String, String> fields = new HashMap<String, String>();
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            Matcher arg = Pattern.compile("\\[\\s*\"([^\"]*)\"").matcher(fields.getOrDefault("strargs", ""));
            String crystal = arg.find() ? codes.getProperty(arg.group(1)) : null;
            String answer = !"redeem".equals(fields.get("fn")) ? "[{\"err\":\"unknown fn\"}]"
                    : crystal == null ? "[{\"err\":\"invalid code\"}]"
                    : "[{\"crystal\":" + Integer.parseInt(crystal.trim()) + "}]";
            byte[] out = answer.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.out.println("redeem server on http://127.0.0.1:" + args[1] + "/call");
    }
}
