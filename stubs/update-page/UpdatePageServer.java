// Stand-in for the program's update page, an outside host that cannot be reached here.
// A small HTTP server on 127.0.0.1 that answers every request, including the absolute URLs a
// client sends to a proxy, with the page file it is given. Point the program at it with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so the program's own URL is asked of this
// machine. Run: java stubs/update-page/UpdatePageServer.java <port> <page file>
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class UpdatePageServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path page = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(page);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + page + " on 127.0.0.1:" + port);
    }
}
