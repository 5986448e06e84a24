/*
 * Stand-in for the app's backend, the PHP server behind index.php, which can't be had here.
 * A small HTTP server on 127.0.0.1 that keeps its state in memory, loaded from the JSON data file
 * beside it (data.json), and answers only the calls this app makes, in the app's JSON shape
 * {"response":{"status","message","data":{...}}}: status "1" with data, "2" where the user has
 * none. Deleting a bookmark folder and marking a favourite trainer change its state.
 *
 * Run alone: java -cp <test classpath> backend.BackendServer [port] [data file]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BackendServer implements Closeable {

    public static final Path DATA_FILE = Paths.get("stubs/server/backend/data.json");

    private final HttpServer server;
    private final JsonObject state;

    public BackendServer(int port, Path dataFile) throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer;
        synchronized (state) {
            answer = answer(path.substring(path.indexOf("/index.php/") + "/index.php/".length()), form);
        }
        byte[] body = (answer == null ? "Not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The answer to one call, or null for a call the app doesn't make. */
    private JsonObject answer(String call, Map<String, String> form) {
        String userId = form.getOrDefault("user_id", "");
        JsonObject data = new JsonObject();
        switch (call) {
            case "Sequence/all_sequences": {
                JsonArray sequences = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("sequences")) {
                    JsonObject sequence = e.getAsJsonObject();
                    if (contains(sequence.getAsJsonArray("user_ids"), userId)) {
                        JsonObject item = sequence.deepCopy();
                        item.remove("user_ids");
                        sequences.add(item);
                    }
                }
                data.add("sequence", sequences);
                return respond(sequences.size() > 0, "Sequences", "No sequence found", data);
            }
            case "Register_user/get_user": {
                JsonObject user = find(state.getAsJsonArray("users"), "id", userId);
                if (user != null) {
                    data.add("userdata", user);
                    data.add("login_usertype", user.get("user_type"));
                }
                return respond(user != null, "User details", "No user found", data);
            }
            case "Articles/get_user_book_marked_folder": {
                JsonArray folders = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("bookmark_folders")) {
                    if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                        folders.add(e);
                    }
                }
                data.add("bookmark_data", folders);
                return respond(folders.size() > 0, "Bookmark folders", "No bookmark folder found", data);
            }
            case "Articles/delete_bookmark_folder": {
                boolean deleted = false;
                for (Iterator<JsonElement> it = state.getAsJsonArray("bookmark_folders").iterator(); it.hasNext(); ) {
                    JsonObject folder = it.next().getAsJsonObject();
                    if (folder.get("user_id").getAsString().equals(userId)
                            && folder.get("folder_id").getAsString().equals(form.get("folder_id"))) {
                        it.remove();
                        deleted = true;
                    }
                }
                return respond(deleted, "Folder deleted successfully", "No such folder", null);
            }
            case "Author/all_author": {
                JsonArray authors = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("trainers")) {
                    JsonObject author = e.getAsJsonObject().deepCopy();
                    author.remove("articles");
                    author.addProperty("favorite", isFavourite(userId, author.get("id").getAsString()) ? "1" : "0");
                    authors.add(author);
                }
                data.add("author", authors);
                return respond(authors.size() > 0, "Trainers", "No trainer found", data);
            }
            case "Author/favorite_author": {
                String authorId = form.get("author_id");
                boolean known = find(state.getAsJsonArray("trainers"), "id", authorId) != null;
                if (known && !isFavourite(userId, authorId)) {
                    JsonObject favourite = new JsonObject();
                    favourite.addProperty("user_id", userId);
                    favourite.addProperty("author_id", authorId);
                    state.getAsJsonArray("favourites").add(favourite);
                }
                return respond(known, "Trainer marked as favourite", "No such trainer", null);
            }
            case "Articles/all_articles_author": {
                JsonObject trainer = find(state.getAsJsonArray("trainers"), "id", form.get("author_id"));
                JsonArray articles = trainer != null ? trainer.getAsJsonArray("articles") : new JsonArray();
                data.add("article_data", articles);
                return respond(articles.size() > 0, "Articles", "No article found", data);
            }
            default:
                return null;
        }
    }

    private boolean isFavourite(String userId, String authorId) {
        for (JsonElement e : state.getAsJsonArray("favourites")) {
            JsonObject favourite = e.getAsJsonObject();
            if (favourite.get("user_id").getAsString().equals(userId) && favourite.get("author_id").getAsString().equals(authorId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject respond(boolean found, String message, String emptyMessage, JsonObject data) {
        JsonObject response = new JsonObject();
        response.addProperty("status", found ? "1" : "2");
        response.addProperty("message", found ? message : emptyMessage);
        if (found && data != null) {
            response.add("data", data);
        }
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        BackendServer backend = new BackendServer(port, args.length > 1 ? Paths.get(args[1]) : DATA_FILE);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.getPort() + "/resource_coach/index.php/");
    }
}
