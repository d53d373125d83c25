// Stand-in for the app's web services: the config JSON, the pins API of each album and the
// album images, served from a data folder (stubs/data) on this machine.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public final class LocalWebServer {
    public static final int DEFAULT_PORT = 8765;
    private static final List<String> SIZES = Arrays.asList("564x", "1200x", "474x");

    private HttpServer server;
    private File dataDir;

    // Starts serving dataDir on 127.0.0.1:port (0 picks a free port, see port()).
    public void start(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // "/pidgets/boards/u/a/pins/" gives ["", "pidgets", "boards", "u", "a", "pins"].
            String[] parts = exchange.getRequestURI().getPath().split("/");
            if (Arrays.asList(parts).contains("..")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 3 && parts[1].equals("config")) {
                if (parts[2].equals("broken.json")) {
                    send(exchange, 500, "text/plain", "broken".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendFile(exchange, new File(dataDir, "config"), parts[2], "application/json");
                }
            } else if (parts.length == 6 && parts[1].equals("pidgets") && parts[5].equals("pins")
                    && (parts[2].equals("boards") || parts[2].equals("sections"))) {
                send(exchange, 200, "application/json", pins(parts[4]).getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 5 && parts[1].equals("images") && SIZES.contains(parts[2])) {
                sendFile(exchange, new File(dataDir, "albums/" + parts[3]), parts[4], "image/jpeg");
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    // {"status":"success","data":{"pins":[...]}} with one pin per image of the album folder.
    private String pins(String album) throws IOException {
        JsonArray pins = new JsonArray();
        for (File file : images(album)) {
            BufferedImage image = ImageIO.read(file);
            String name = file.getName();
            JsonObject size = new JsonObject();
            size.addProperty("url", "http://127.0.0.1:" + port() + "/images/564x/" + album + "/" + name);
            size.addProperty("width", image.getWidth());
            size.addProperty("height", image.getHeight());
            JsonObject images = new JsonObject();
            images.add("564x", size);
            JsonObject pin = new JsonObject();
            pin.addProperty("id", album + "-" + name.substring(0, name.lastIndexOf('.')));
            pin.add("images", images);
            pins.add(pin);
        }
        JsonObject data = new JsonObject();
        data.add("pins", pins);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("data", data);
        return body.toString();
    }

    // The album's .jpg files sorted by name; none when the folder does not exist.
    private File[] images(String album) {
        File[] files = new File(dataDir, "albums/" + album).listFiles((dir, name) -> name.endsWith(".jpg"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static void sendFile(HttpExchange exchange, File dir, String name, String type) throws IOException {
        File file = new File(dir, name);
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // Usage: LocalWebServer [port [dataDir]], by default 8765 and stubs/data.
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        LocalWebServer server = new LocalWebServer();
        server.start(port, dataDir);
        System.out.println("Serving " + dataDir.getAbsolutePath() + " on http://127.0.0.1:" + server.port() + "/");
    }
}
