// Stand-in for the broadcaster's feed and stream servers, which can't be had here: it serves the
// files of a folder over HTTP on this machine, at the port the bundled config names (8089).
// A file "NAME.redirect" holding a URL answers NAME with a 302 to that URL. A request with a "q"
// parameter is a search: the feed holds only the entries whose title or content contains it.
package com.renvolia.feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Answers requests on a pool of daemon threads and binds to the loopback address only. A request
 * path is resolved under the root and, once normalized, must stay inside it, or the answer is 404.
 * A matching .redirect file wins over the file itself. A search lowercases both sides and drops
 * entries from last to first, because the element list is live, then writes the feed back out; any
 * failure to parse surfaces as an IOException. HEAD gets headers without a body.
 */
public class FeedServer {

    public static final int PORT = 8089;

    private final HttpServer server;
    private final Path root;

    public FeedServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "FeedServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
    }

    public FeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            Path redirect = Paths.get(file + ".redirect");
            boolean head = exchange.getRequestMethod().equals("HEAD");
            if (file.startsWith(root) && Files.isRegularFile(redirect)) {
                exchange.getResponseHeaders().add("Location", new String(Files.readAllBytes(redirect), StandardCharsets.UTF_8).trim());
                exchange.sendResponseHeaders(302, -1);
            } else if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String query = query(exchange.getRequestURI().getRawQuery());
                byte[] body = query == null ? Files.readAllBytes(file) : search(file, query.toLowerCase(Locale.ROOT));
                exchange.getResponseHeaders().add("Content-Type", contentType(file.toString()));
                exchange.sendResponseHeaders(200, head ? -1 : body.length);
                if (!head) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String query(String rawQuery) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("q=")) return URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The feed in the file, without the entries whose title and content both lack the query. */
    private static byte[] search(Path file, String query) throws IOException {
        try {
            Document feed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile());
            NodeList entries = feed.getElementsByTagName("entry");
            for (int i = entries.getLength() - 1; i >= 0; i--) {
                Element entry = (Element) entries.item(i);
                if (!holds(entry, "title", query) && !holds(entry, "content", query)) entry.getParentNode().removeChild(entry);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(feed), new StreamResult(body));
            return body.toByteArray();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static boolean holds(Element entry, String tag, String query) {
        NodeList texts = entry.getElementsByTagName(tag);
        return texts.getLength() > 0 && texts.item(0).getTextContent().toLowerCase(Locale.ROOT).contains(query);
    }

    private static String contentType(String name) {
        if (name.endsWith(".xml")) return "application/xml";
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".html")) return "text/html";
        return "application/octet-stream";
    }

    /** Serves the folder given as the first argument until the process ends. */
    public static void main(String[] args) throws IOException {
        new FeedServer(Paths.get(args.length > 0 ? args[0] : "stubs/feeds"), PORT).start();
        System.out.println("Serving on port " + PORT);
    }
}
