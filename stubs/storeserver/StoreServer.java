/*
 * Stand-in for the app's content server (the hosts store.example, bgstore.example,
 * stickerstore.example and content.example named by BackgroundStoreActivity, DetailBGStore,
 * StickerStoreActivity, DetailStickerStoreActivity and FontStoreActivity), which cannot be had.
 * Not part of the app: a plain JDK program, started with Java's single-file launch:
 *
 *     java stubs/storeserver/StoreServer.java 8099 stubs/storeserver/content
 *
 * The app reaches it as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8099), so every
 * host is answered alike, by path. Each answer is computed from the content folder:
 *
 *     category<N>/<packid>/*.png  a background (N = 3) or sticker (N = 4) pack; its pictures in name
 *                                 order, the first one being the pack's thumbnail. Pack ids must be
 *                                 unique across all categories, as photo.php gets only the id.
 *     category<N>/<fontid>.ttf    a font (N = 5), with its preview picture <fontid>.png beside it.
 *
 * Requests (all under /instapic_nocrop/):
 *     web_service/background.php?categoryid=N  [{}, {}, {"id": packid, "photo": thumbnail}, ...]
 *     web_service/photo.php?backgroundid=ID    [{}, {}, {"id": "1", "photo": picture}, ...]
 *     web_service/font.php?categoryid=N        [{}, {}, {"id": fontid, "photo": preview,
 *                                                        "filename": font}, ...]
 *     images/background/F, images/photo/F, font/F   the file F of the content folder
 * The code skips the first two entries of each array. "photo" and "filename" are paths relative to
 * the content folder (e.g. "category3/101/00.png"), which the app appends to the file URLs above.
 * Anything else, an unknown category or pack, or a missing file gets 404.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StoreServer {

    private static final String BASE = "/instapic_nocrop/";
    private static final String[] FILE_PREFIXES = {"images/background/", "images/photo/", "font/"};
    private static Path root;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        root = Paths.get(args.length > 1 ? args[1] : "content").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StoreServer::handle);
        server.start();
        System.out.println("StoreServer on 127.0.0.1:" + port + ", content " + root);
    }

    private static void handle(HttpExchange ex) throws IOException {
        // getPath() is the same for "GET http://store.example/p?q" and "GET /p?q".
        URI uri = ex.getRequestURI();
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        int status;
        try {
            status = path.startsWith(BASE) ? answer(ex, path.substring(BASE.length()), query) : 404;
            if (status == 404) send(ex, 404, "text/plain", "Not found\n".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
        System.out.println(status + " " + ex.getRequestMethod() + " " + uri);
    }

    /** Sends the answer for a path below BASE and returns its status; 404 means nothing was sent. */
    private static int answer(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        List<String> rows = new ArrayList<>();
        switch (path) {
            case "web_service/background.php": {
                Path category = root.resolve("category" + query.get("categoryid"));
                if (!Files.isDirectory(category)) return 404;
                for (Path pack : list(category)) {
                    List<Path> pictures = pictures(pack);
                    if (!pictures.isEmpty()) rows.add(object("id", name(pack), "photo", rel(pictures.get(0))));
                }
                return json(ex, rows);
            }
            case "web_service/photo.php": {
                Path pack = findPack(query.get("backgroundid"));
                if (pack == null) return 404;
                List<Path> pictures = pictures(pack);
                for (int k = 0; k < pictures.size(); k++) {
                    rows.add(object("id", String.valueOf(k + 1), "photo", rel(pictures.get(k))));
                }
                return json(ex, rows);
            }
            case "web_service/font.php": {
                Path category = root.resolve("category" + query.get("categoryid"));
                if (!Files.isDirectory(category)) return 404;
                for (Path font : list(category)) {
                    String name = name(font);
                    if (!name.endsWith(".ttf")) continue;
                    String id = name.substring(0, name.length() - 4);
                    rows.add(object("id", id, "photo", rel(font.resolveSibling(id + ".png")), "filename", rel(font)));
                }
                return json(ex, rows);
            }
            default:
                for (String prefix : FILE_PREFIXES) {
                    if (!path.startsWith(prefix)) continue;
                    Path file = root.resolve(path.substring(prefix.length())).normalize();
                    if (!file.startsWith(root) || !Files.isRegularFile(file)) return 404;
                    String name = name(file);
                    String type = name.endsWith(".png") ? "image/png"
                            : name.endsWith(".ttf") ? "font/ttf" : "application/octet-stream";
                    send(ex, 200, type, Files.readAllBytes(file));
                    return 200;
                }
                return 404;
        }
    }

    /** The pack folder named id in any category, or null. */
    private static Path findPack(String id) throws IOException {
        if (id == null) return null;
        for (Path category : list(root)) {
            Path pack = category.resolve(id).normalize();
            if (pack.getParent().equals(category) && Files.isDirectory(pack)) return pack;
        }
        return null;
    }

    /** The entries of a folder, sorted by name. */
    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /** The .png files of a pack, sorted by name; the first one is the pack's thumbnail. */
    private static List<Path> pictures(Path pack) throws IOException {
        return list(pack).stream().filter(p -> name(p).endsWith(".png") && Files.isRegularFile(p))
                .collect(Collectors.toList());
    }

    private static String name(Path p) {
        return p.getFileName().toString();
    }

    private static String rel(Path p) {
        return root.relativize(p).toString().replace('\\', '/');
    }

    /** A JSON object of string values, from alternating keys and values. */
    private static String object(String... keyValues) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < keyValues.length; i += 2) {
            if (i > 0) sb.append(", ");
            sb.append(quote(keyValues[i])).append(": ").append(quote(keyValues[i + 1]));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** Sends the two leading entries that the code skips, then the rows. */
    private static int json(HttpExchange ex, List<String> rows) throws IOException {
        List<String> all = new ArrayList<>();
        all.add("{}");
        all.add("{}");
        all.addAll(rows);
        String body = "[" + String.join(",\n", all) + "]\n";
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        return 200;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
