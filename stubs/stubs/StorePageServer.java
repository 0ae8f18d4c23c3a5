// Stand-in for the store's app details page (AdsHelper.storePageUrl), on 127.0.0.1 only: GET
// /store/apps/details?id=<pkg>&hl=en answers an HTML page in which a <div> whose own text is
// "Current Version" has a sibling <span> holding the package's version, taken from a data file
// (stubs/store_page.properties: package name = version); an unknown package answers 404.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public final class StorePageServer {
    private final HttpServer server;

    public static StorePageServer start() throws IOException {
        return start(Paths.get("stubs/store_page.properties"));
    }

    public static StorePageServer start(Path dataFile) throws IOException {
        Properties versions = new Properties();
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            versions.load(in);
        }
        return start(versions);
    }

    /** Versions by package name; the map is read on each request, so a test may change it. */
    public static StorePageServer start(Properties versions) throws IOException {
        return new StorePageServer(versions);
    }

    private StorePageServer(Properties versions) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/store/apps/details", exchange -> {
            String version = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String param : query == null ? new String[0] : query.split("&"))
                if (param.startsWith("id="))
                    version = versions.getProperty(URLDecoder.decode(param.substring(3), StandardCharsets.UTF_8));
            if (version == null) {
                send(exchange, 404, "<!DOCTYPE html><html><body>Not found</body></html>");
                return;
            }
            send(exchange, 200, "<!DOCTYPE html><html><head><title>App details</title></head><body>"
                    + "<div class=\"details\"><div>Current Version</div><span>" + version + "</span></div>"
                    + "</body></html>");
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int code, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The URL prefix that the app appends "<pkg>&hl=en" to, for AdsHelper.storePageUrl. */
    public String detailsUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }
}
