/*
 * Stand-in for the app's ringtone server, which can't be had: serves a folder of audio files on this machine.
 *   GET /ringtones?page=N  the ringtones, PAGE_SIZE a page (a page past the end is empty): [{"title", "url"}]
 *   GET /categories        one category a subfolder, with its ringtones: [{"name", "ringtones": [...]}]
 *   GET /files/<path>      a listed file's bytes
 * Run: java stubs/RingtoneServer.java <folder> [port, 8080 by default]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RingtoneServer {
    static final int PAGE_SIZE = 10;
    static Path root;

    public static void main(String[] args) throws IOException {
        root = Path.of(args[0]).toAbsolutePath();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", RingtoneServer::handle);
        server.start();
        System.out.println("Serving " + root + " on http://localhost:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        List<Path> files = files(root, true);
        byte[] body;
        if (path.equals("/ringtones")) {
            String query = exchange.getRequestURI().getQuery();
            int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 0;
            body = ringtones(files.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE), host).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/categories")) {
            StringJoiner categories = new StringJoiner(",", "[", "]");
            for (Path folder : folders()) {
                categories.add("{\"name\":" + quote(folder.getFileName().toString())
                        + ",\"ringtones\":" + ringtones(files(folder, false).stream(), host) + "}");
            }
            body = categories.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/") && files.contains(root.resolve(path.substring(7)))) {
            body = Files.readAllBytes(root.resolve(path.substring(7)));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static List<Path> files(Path folder, boolean deep) throws IOException {
        try (Stream<Path> paths = deep ? Files.walk(folder) : Files.list(folder)) {
            return paths.filter(Files::isRegularFile).filter(p -> !p.getFileName().toString().startsWith("."))
                    .sorted().collect(Collectors.toList());
        }
    }

    static List<Path> folders() throws IOException {
        try (Stream<Path> paths = Files.list(root)) {
            return paths.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    static String ringtones(Stream<Path> files, String host) {
        return files.map(file -> {
            String name = file.getFileName().toString();
            String url = host + Stream.of(root.relativize(file).toString().split("/"))
                    .map(part -> URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"))
                    .collect(Collectors.joining("/"));
            return "{\"title\":" + quote(name.replaceFirst("\\.[^.]*$", "")) + ",\"url\":" + quote(url) + "}";
        }).collect(Collectors.joining(",", "[", "]"));
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
