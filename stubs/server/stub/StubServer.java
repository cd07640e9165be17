// Stand-in for the data server and the store's listing, which can't be had here: serves the files
// of a folder (stubs/server/data by default) on localhost, the path naming the file and the query
// ignored. The start and the tests point the app's settings at it.
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StubServer {
    private final HttpServer server;

    public StubServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /**
     * Points the app's server and store settings at this server.
     */
    public StubServer pointApp() {
        System.setProperty("bestfriends.api.url", url());
        System.setProperty("bestfriends.store.url", url() + "store/details?id=");
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}
