// Local stand-in for the parish's web API, which can't be had here. A small HTTP server (the JDK's
// com.sun.net.httpserver and Gson) that serves the POST paths the app calls through RestManager
// from the data file stubs/api-data.json, and the publications' PDFs from stubs/pdf/.
// Start it alone: see README.md. Arguments: port [data file] [pdf folder].
package localapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ApiServer {
    /** The app's "never": the date it sends before its first fetch. */
    static final String NEVER = "31516200";

    private final HttpServer server;
    private final JsonObject data;
    private final Path pdfDir;
    private final List<JsonObject> prayerRequests = new ArrayList<>();

    public ApiServer(int port, Path dataFile, Path pdfDir) throws IOException {
        this.data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        this.pdfDir = pdfDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/api-data.json"), Paths.get(args.length > 2 ? args[2] : "stubs/pdf"));
        api.start();
        System.out.println("API on http://127.0.0.1:" + api.port() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The served data; a caller may change it while the server runs. */
    public JsonObject data() {
        return data;
    }

    /** Every prayer request accepted so far. */
    public synchronized List<JsonObject> prayerRequests() {
        return new ArrayList<>(prayerRequests);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/pdf/")) {
            Path file = pdfDir.resolve(path.substring(5)).normalize();
            if (file.startsWith(pdfDir) && Files.isRegularFile(file)) {
                send(exchange, 200, "application/pdf", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject response = answer(path.substring(path.lastIndexOf('/') + 1), request,
                "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        if (response == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", new Gson().toJson(response).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject answer(String name, JsonObject request, String baseUrl) {
        // The two lectionary paths are called without a body; every other request must carry a key.
        boolean bodiless = name.equals("updateddateall.php") || name.equals("lectionary.php");
        if (!bodiless && text(request, "key").isEmpty()) {
            return status(0, "Invalid key");
        }
        String since = request.has("modified_date") && !request.get("modified_date").isJsonNull()
                ? request.get("modified_date").getAsString() : null;
        JsonObject response = status(1, "success");
        switch (name) {
            case "version.php": {
                response.add("version", data.get("version"));
                JsonObject user = user("id", text(request, "userid"));
                response.addProperty("access", user == null ? 0 : user.get("access").getAsInt());
                return response;
            }
            case "login.php":
                return login(text(request, "mobile"), text(request, "password"));
            case "change_pass.php": {
                JsonObject user = user("id", text(request, "userid"));
                if (user == null || text(request, "password").isEmpty()) return status(0, "Password not changed");
                user.addProperty("password", text(request, "password"));
                response.addProperty("msg", "Password changed successfully");
                return response;
            }
            case "modified_date.php": {
                JsonObject dates = new JsonObject();
                dates.addProperty("members", newest(data.getAsJsonArray("members")));
                dates.addProperty("message", text(data.getAsJsonObject("messages"), "last_modified"));
                dates.addProperty("meeting", newest(data.getAsJsonArray("meetings")));
                dates.addProperty("news", later(newest(data.getAsJsonArray("news")), newest(data.getAsJsonArray("events"))));
                dates.addProperty("parish", NEVER);
                dates.addProperty("history", text(data.getAsJsonObject("history"), "last_modified"));
                dates.addProperty("commitee", newest(data.getAsJsonArray("committees")));
                dates.addProperty("immanueldoothan", NEVER);
                dates.addProperty("flashnews", NEVER);
                dates.addProperty("obituary", NEVER);
                dates.addProperty("worshiptime", newest(data.getAsJsonArray("worship")));
                dates.addProperty("prayerunittime", newest(data.getAsJsonArray("prayer_units")));
                response.add("modified_date", dates);
                return response;
            }
            case "directory.php":
                return list(response, "members", "members", since);
            case "committee.php":
                return list(response, "committees", "commitee", since);
            case "prayer_unit.php":
                return list(response, "prayer_units", "prayer_unit", since);
            case "prayer_meetings.php":
                return list(response, "meetings", "meeting", since);
            case "worshiptime.php":
                // The app replaces its whole worship set with this answer, so it gets the whole current set.
                return list(response, "worship", "worshiptime", null);
            case "announcement.php":
                list(response, "news", "announcement_event", since);
                String newsDate = response.get("modified_date").getAsString();
                list(response, "events", "events", since);
                response.addProperty("modified_date", later(newsDate, response.get("modified_date").getAsString()));
                return response;
            case "publications.php":
                list(response, "publications", "publications", since);
                for (JsonElement publication : response.getAsJsonArray("publications")) {
                    JsonObject p = publication.getAsJsonObject();
                    p.addProperty("pdf_link", baseUrl + "pdf/" + text(p, "pdf_file"));
                }
                return response;
            case "achans_message.php": {
                JsonObject messages = data.getAsJsonObject("messages");
                if (since != null && !isLater(text(messages, "last_modified"), since)) return status(0, "No new messages");
                response.add("messages", messages.deepCopy());
                response.addProperty("modified_date", text(messages, "last_modified"));
                return response;
            }
            case "parish_history.php": {
                JsonObject history = data.getAsJsonObject("history");
                response.add("history", history.deepCopy());
                response.addProperty("modified_date", text(history, "last_modified"));
                return response;
            }
            case "contactus.php":
                response.add("contact_data", data.getAsJsonArray("contact_data").deepCopy());
                return response;
            case "updateddateall.php":
                response.addProperty("modified_date", text(data.getAsJsonObject("lectionary"), "last_modified"));
                return response;
            case "lectionary.php":
                response.add("lectionary", data.getAsJsonObject("lectionary").getAsJsonArray("days").deepCopy());
                response.add("special_occasion", data.getAsJsonObject("lectionary").getAsJsonArray("special_occasion").deepCopy());
                return response;
            case "prayer_request.php": {
                if (text(request, "message").trim().isEmpty()) return status(0, "Prayer request is empty");
                JsonObject stored = new JsonObject();
                stored.addProperty("sender", text(request, "sender"));
                stored.addProperty("receiver", text(request, "receiver"));
                stored.addProperty("message", text(request, "message"));
                prayerRequests.add(stored);
                response.addProperty("msg", "Prayer request received");
                return response;
            }
            default:
                return null;
        }
    }

    private JsonObject login(String mobile, String password) {
        JsonObject user = user("mobile", mobile);
        JsonObject response = new JsonObject();
        if (user == null || !text(user, "password").equals(password)) {
            response.addProperty("status", "0");
            response.addProperty("response", "failed");
            response.addProperty("msg", user == null ? "Mobile number is not registered" : "Invalid password");
            return response;
        }
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"id", "headid", "name", "prayer_group", "prayer_group_name", "profile_pic", "family_photo", "church_dues"}) {
            profile.addProperty(field, text(user, field));
        }
        profile.addProperty("phone", text(user, "mobile"));
        profile.addProperty("role", user.get("role").getAsInt());
        response.addProperty("status", "1");
        response.addProperty("response", "success");
        response.addProperty("msg", "Login successful");
        response.add("data", profile);
        return response;
    }

    /**
     * Puts under the answer's key the section's records changed after since, deleted ones
     * included (their del_status is "1"); with no since, every record that is not deleted. Adds the
     * section's newest date.
     */
    private JsonObject list(JsonObject response, String section, String key, String since) {
        JsonArray records = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(section)) {
            JsonObject record = element.getAsJsonObject();
            boolean wanted = since == null ? !text(record, "del_status").equals("1") : isLater(text(record, "last_modified"), since);
            if (wanted) records.add(record.deepCopy());
        }
        response.add(key, records);
        response.addProperty("modified_date", newest(data.getAsJsonArray(section)));
        return response;
    }

    private JsonObject user(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (text(element.getAsJsonObject(), field).equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String newest(JsonArray records) {
        String newest = NEVER;
        for (JsonElement element : records) newest = later(newest, text(element.getAsJsonObject(), "last_modified"));
        return newest;
    }

    private static String later(String a, String b) {
        return isLater(b, a) ? b : a;
    }

    /** Dates are epoch seconds as strings, compared as numbers. */
    static boolean isLater(String date, String than) {
        return seconds(date) > seconds(than);
    }

    private static long seconds(String date) {
        try {
            return Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static JsonObject status(int status, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.addProperty("response", message);
        return response;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
