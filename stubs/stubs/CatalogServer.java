// Stand-in for the app catalog server (AdsHelper.jsonDataUrl), on 127.0.0.1 only: POST
// <base>tools.php answers {"data":[{app_name, app_icon, app_link}, ...]} from a data file
// (stubs/catalog.json), with each relative app_icon made absolute under <base>, and
// <base>icons/<name> serves a generated solid-colour PNG for each icon the data names.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class CatalogServer {
    private final HttpServer server;
    private final String base;
    private final AtomicInteger requests = new AtomicInteger();

    public static CatalogServer start() throws IOException {
        return start(Paths.get("stubs/catalog.json"));
    }

    public static CatalogServer start(Path dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new CatalogServer(JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data"));
    }

    private CatalogServer(JsonArray apps) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/json_data/";
        Set<String> icons = new HashSet<>();
        for (JsonElement app : apps)
            icons.add(app.getAsJsonObject().get("app_icon").getAsString());
        server.createContext("/json_data/tools.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            requests.incrementAndGet();
            JsonArray data = new JsonArray();
            for (JsonElement app : apps) {
                JsonObject entry = app.getAsJsonObject().deepCopy();
                entry.addProperty("app_icon", base + entry.get("app_icon").getAsString());
                data.add(entry);
            }
            JsonObject body = new JsonObject();
            body.add("data", data);
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/json_data/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/json_data/".length());
            if (icons.contains(name))
                send(exchange, 200, "image/png", icon(name));
            else
                send(exchange, 404, "text/plain", new byte[0]);
        });
        server.start();
    }

    /** A 96x96 square in a colour taken from the icon's name. */
    private static byte[] icon(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The catalog's base URL, ending in json_data/, for AdsHelper.jsonDataUrl. */
    public String baseUrl() {
        return base;
    }

    /** How many tools.php requests were answered. */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }
}
