package com.fendavel.nocropinstapic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.Assert.assertNotNull;

/**
 * The app's content server in the tests: the stand-in stubs/storeserver/StoreServer.java, run as a
 * child JVM on a free loopback port and set as this JVM's HTTP proxy, as the app reaches it. It
 * serves a copy of stubs/storeserver/content, which a test may change.
 */
final class ContentServer {

    /** The server's log, one line per request answered: status, method and URL. */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The server's content folder, and the copy of it that the server serves. */
    static final Path given = Paths.get("stubs/storeserver/content");
    static final Path content = Paths.get("target/storeserver-content");
    private static Process process;

    private ContentServer() {
    }

    static void start() throws IOException {
        try (Stream<Path> files = Files.walk(given)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = content.resolve(given.relativize(file));
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/storeserver/StoreServer.java", String.valueOf(port), content.toString())
                .redirectErrorStream(true).start();
        final BufferedReader log = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder said = new StringBuilder();
        for (String line = ""; !line.startsWith("StoreServer on"); said.append(line).append('\n')) {
            line = log.readLine(); // the server says so once its port answers
            assertNotNull("the content server did not start:\n" + said, line);
        }
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = log.readLine()) != null; ) {
                    requests.add(line);
                }
            } catch (IOException ignored) {
                // the server stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        process.destroy();
    }
}
