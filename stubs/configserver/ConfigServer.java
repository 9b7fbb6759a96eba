package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the config server, which can't be had here. On loopback it serves each config file
 * it keeps, NAME.json in the folder it is given, at /config/NAME in the {code, message, data} form.
 */
public class ConfigServer {
    public final Map<String, String> configs = new ConcurrentHashMap<>();
    /** The body of the last request, which carries its params. */
    public volatile String lastBody;
    private final HttpServer server;

    public ConfigServer(File folder) throws IOException {
        for (File file : folder.listFiles((dir, name) -> name.endsWith(".json"))) {
            configs.put(file.getName().replace(".json", ""), new String(Files.readAllBytes(file.toPath()), UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastBody = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        String config = configs.get(exchange.getRequestURI().getPath().substring("/config/".length()));
        byte[] body = (config == null ? "{\"code\":404,\"message\":\"no such config\"}"
                : "{\"code\":0,\"message\":\"ok\",\"data\":" + config + "}").getBytes(UTF_8);
        exchange.sendResponseHeaders(config == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
