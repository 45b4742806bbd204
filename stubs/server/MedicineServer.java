package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands for the app's own medicine-search API server (MedicineApi, base
 * https://www.vendor.example/medicinesearch/api/, and the video list at .../public/get_url.php),
 * which cannot be had. It answers every MedicineApi call from /server/data.json on the class path
 * and keeps what the app sends in memory. It routes on the request path whatever the host, so it
 * also serves the absolute-form requests a proxy receives (http.proxyHost/http.proxyPort), and,
 * through startTls, the same answers over HTTPS behind a CONNECT tunnel
 * (https.proxyHost/https.proxyPort).
 */
public class MedicineServer {

    /** Stores per page of store/search and store/nearby; page numbers start at 0. */
    static final int PAGE_SIZE = 5;

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ServerSocket tunnel;
    /** Password of {@link #keystore}. */
    public static final String PASSWORD = "changeit";
    /** PKCS12 store of the HTTPS side's self-signed certificate; a client trusts it as its trust store. */
    public static File keystore;
    /** Endpoints (as routed, e.g. "feedback", "store/search") that a test makes answer 500. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** The served data (read from data.json at start); a test may change a part and restore it after. */
    public static JsonObject data;

    /** Registered devices by user_device_unique_id, with every field they sent and their "id". */
    public static final Map<String, JsonObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final List<JsonObject> storeContacts = Collections.synchronizedList(new ArrayList<>());
    public static final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public static final List<JsonObject> analytics = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("MedicineServer listening on port " + port);
        System.out.println("HTTPS through the CONNECT tunnel on port " + startTls() + ", certificate in " + keystore);
    }

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns its port. */
    public static synchronized int start(int port) {
        if (server == null) {
            try (Reader in = new InputStreamReader(MedicineServer.class.getResourceAsStream("/server/data.json"),
                    StandardCharsets.UTF_8)) {
                data = gson.fromJson(in, JsonObject.class);
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            server.createContext("/", MedicineServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    /**
     * Starts the HTTPS side on 127.0.0.1 and returns the port of its CONNECT tunnel, which joins
     * every CONNECT, whatever host it names, to it. The certificate is made by the JDK's keytool
     * for the app's two hosts and kept in {@link #keystore}.
     */
    public static synchronized int startTls() {
        if (tunnel == null) {
            try {
                keystore = File.createTempFile("medicine-server", ".p12");
                keystore.delete();
                keystore.deleteOnExit();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=www.vendor.example", "-ext", "SAN=dns:www.vendor.example,dns:vendor-host.example",
                        "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", PASSWORD)
                        .redirectErrorStream(true).start();
                keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keystore)) {
                    keys.load(in, PASSWORD.toCharArray());
                }
                KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                managers.init(keys, PASSWORD.toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(managers.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                https.createContext("/", MedicineServer::handle);
                https.start();
                tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                int httpsPort = https.getAddress().getPort();
                daemon(() -> {
                    while (true) {
                        Socket client = tunnel.accept();
                        daemon(() -> connect(client, httpsPort));
                    }
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return tunnel.getLocalPort();
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
                // the peer went away
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads the CONNECT request up to its empty line, answers 200 and pipes both ways. */
    private static void connect(Socket client, int httpsPort) throws IOException {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
            InputStream in = c.getInputStream();
            for (int ends = 0, b; ends < 4 && (b = in.read()) != -1; ) {
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> in.transferTo(server.getOutputStream()));
            server.getInputStream().transferTo(c.getOutputStream());
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.endsWith("/get_url.php") ? "get_url.php"
                : path.contains("/api/") ? path.substring(path.indexOf("/api/") + 5) : path;
        JsonElement response;
        if (failing.contains(endpoint)) {
            send(exchange, 500, error("Failing on purpose: " + endpoint));
            return;
        }
        try {
            JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    JsonObject.class);
            response = answer(endpoint, request == null ? new JsonObject() : request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, error(e.toString()));
            return;
        }
        if (response == null) {
            send(exchange, 404, error("No such endpoint: " + path));
        } else {
            send(exchange, 200, gson.toJson(response));
        }
    }

    private static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return gson.toJson(error);
    }

    private static JsonElement answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "user":
                return registerUser(request);
            case "medicine/suggest":
                return suggest(text(request, "medicine"), false);
            case "medicine/suggestmore":
                return suggest(text(request, "medicine"), true);
            case "store/search":
                return searchStores(request);
            case "store/nearby":
                return page(nearestFirst(stores(), request, 0), request, false);
            case "usercontact":
                return keep(storeContacts, request);
            case "feedback":
                return keep(feedbacks, request);
            case "analytics":
                return keep(analytics, request);
            case "version":
                return data.get("version");
            case "get_url.php":
                return data.get("videos");
            default:
                return null;
        }
    }

    /** The same device (user_device_unique_id) keeps its id; the fields it sends are kept. */
    private static JsonObject registerUser(JsonObject request) {
        String uniqueId = text(request, "user_device_unique_id");
        JsonObject user;
        synchronized (users) {
            user = users.get(uniqueId);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(users.size() + 1));
                users.put(uniqueId, user);
            }
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, JsonElement> field : data.getAsJsonObject("ads").entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        JsonObject response = new JsonObject();
        response.add("user", answer);
        return response;
    }

    /** Names starting with the text, or (more) containing it; case-insensitive. */
    private static JsonObject suggest(String text, boolean more) {
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement medicine : data.getAsJsonArray("medicines")) {
            String name = text(medicine.getAsJsonObject(), "medicine_name").toLowerCase(Locale.ROOT);
            if (!wanted.isEmpty() && (more ? name.contains(wanted) : name.startsWith(wanted))) {
                found.add(medicine);
            }
        }
        JsonObject response = new JsonObject();
        response.add("medicine", found);
        return response;
    }

    /**
     * Stores stocking medicine_id (or, when it is "0" or missing, any medicine whose name contains
     * search_text), only store_id when given, within radius km ("0" or missing: no limit).
     */
    private static JsonObject searchStores(JsonObject request) {
        Set<String> medicineIds = new HashSet<>();
        String medicineId = text(request, "medicine_id");
        if (medicineId != null && !medicineId.isEmpty() && !"0".equals(medicineId)) {
            medicineIds.add(medicineId);
        } else {
            String wanted = text(request, "search_text");
            wanted = wanted == null ? "" : wanted.trim().toLowerCase(Locale.ROOT);
            for (JsonElement medicine : data.getAsJsonArray("medicines")) {
                JsonObject m = medicine.getAsJsonObject();
                if (!wanted.isEmpty() && text(m, "medicine_name").toLowerCase(Locale.ROOT).contains(wanted)) {
                    medicineIds.add(text(m, "medicine_id"));
                }
            }
        }
        String storeId = text(request, "store_id");
        List<JsonObject> stocking = new ArrayList<>();
        for (JsonObject store : stores()) {
            if (storeId != null && !storeId.isEmpty() && !storeId.equals(text(store, "store_id"))) {
                continue;
            }
            for (JsonElement id : store.getAsJsonArray("medicines")) {
                if (medicineIds.contains(id.getAsString())) {
                    stocking.add(store);
                    break;
                }
            }
        }
        JsonObject response = page(nearestFirst(stocking, request, number(request, "radius")), request, true);
        if (response.getAsJsonArray("store").size() == 0) {
            response.addProperty("error", "No store found for this medicine");
        }
        return response;
    }

    private static List<JsonObject> stores() {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement store : data.getAsJsonArray("stores")) {
            stores.add(store.getAsJsonObject());
        }
        return stores;
    }

    /**
     * Copies of the stores (without their medicine list) with "distance" in km from the request's
     * latitude/longitude, nearest first, beyond radius (when above 0) left out. Without a point
     * the stores stay in data order, with no distance and no limit.
     */
    private static List<JsonObject> nearestFirst(List<JsonObject> stores, JsonObject request, double radius) {
        double latitude = number(request, "latitude");
        double longitude = number(request, "longitude");
        boolean located = !Double.isNaN(latitude) && !Double.isNaN(longitude);
        List<JsonObject> result = new ArrayList<>();
        Map<JsonObject, Double> distances = new LinkedHashMap<>();
        for (JsonObject store : stores) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : store.entrySet()) {
                if (!field.getKey().equals("medicines")) {
                    copy.add(field.getKey(), field.getValue());
                }
            }
            if (located) {
                double km = distanceKm(latitude, longitude, number(store, "latitude"), number(store, "longitude"));
                if (radius > 0 && km > radius) {
                    continue;
                }
                copy.addProperty("distance", String.format(Locale.ROOT, "%.2f", km));
                distances.put(copy, km);
            }
            result.add(copy);
        }
        if (located) {
            result.sort((a, b) -> Double.compare(distances.get(a), distances.get(b)));
        }
        return result;
    }

    /** Great-circle distance (haversine), in km. */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** {"total": all matches, "store": page `page` (from 0) of PAGE_SIZE}. */
    private static JsonObject page(List<JsonObject> stores, JsonObject request, boolean medicineSearch) {
        double asked = number(request, "page");
        int page = Double.isNaN(asked) ? 0 : (int) asked;
        JsonArray onPage = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < stores.size() && i < (page + 1) * PAGE_SIZE; i++) {
            JsonObject store = stores.get(i);
            store.addProperty("medicine_search", medicineSearch);
            onPage.add(store);
        }
        JsonObject response = new JsonObject();
        response.addProperty("total", String.valueOf(stores.size()));
        response.add("store", onPage);
        return response;
    }

    /** Keeps the request with an "id" (and "creation_date") and answers it back. */
    private static JsonObject keep(List<JsonObject> kept, JsonObject request) {
        JsonObject record = new JsonObject();
        synchronized (kept) {
            record.addProperty("id", kept.size() + 1);
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                record.add(field.getKey(), field.getValue());
            }
            record.addProperty("creation_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            kept.add(record);
        }
        return record;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The field as a number, or NaN when missing or not a number (e.g. "null"); radius NaN: no limit. */
    private static double number(JsonObject object, String key) {
        try {
            return Double.parseDouble(text(object, key));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
