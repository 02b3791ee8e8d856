// Stand-in for the app's http://*.example servers: serves stubs/server/<host>/<path> as a local HTTP proxy target.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class FileServer {
    private static HttpServer server;
    private static int port;

    // Starts once (port 0 = any free port on 127.0.0.1) and points http.proxyHost/http.proxyPort at it; returns the port.
    public static synchronized int start(int wantedPort) throws IOException {
        if (server == null) {
            final File root = new File(System.getProperty("stubserver.root", "stubs/server")).getAbsoluteFile();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
            server.createContext("/", new HttpHandler() {
                public void handle(HttpExchange exchange) throws IOException {
                    URI uri = exchange.getRequestURI();
                    String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
                    File file = host == null ? null : new File(new File(root, host.replaceFirst(":\\d+$", "")), uri.getPath());
                    boolean found = file != null && file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
                    byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
                    exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
            });
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            port = server.getAddress().getPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
