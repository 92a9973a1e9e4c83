// Stand-in for the app's backend server, which can't be had: one small working server for the six
// host names of stubs/hosts, on port 80 and on 443 (key store stubs/server.jks). It answers from
// stubs/data and keeps the comments, suggestions, collections and profiles it is sent in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FuelBackend implements HttpHandler {
    private static final String DATA = "stubs/data/";
    /** Set once a server runs in this JVM; Robolectric may load this class again in another sandbox. */
    private static final String RUNNING = "fuelbackend.address";

    private final JSONArray stations;
    private final JSONObject cityPrices;
    private final JSONArray comments;
    private final JSONObject users;
    private final List<String> suggestions = new ArrayList<String>();

    private FuelBackend() throws IOException, JSONException {
        stations = new JSONArray(read("stations.json"));
        cityPrices = new JSONObject(read("city_prices.json"));
        comments = new JSONArray(read("comments.json"));
        users = new JSONObject(read("users.json"));
        // Each station carries the official price table of its city.
        for (int i = 0; i < stations.length(); i++) {
            JSONObject station = stations.getJSONObject(i);
            station.put("NDRCPrice", cityPrices.getJSONObject(station.getString("city")));
        }
    }

    /** Starts the server on the address www.fuelstation.example resolves to; later calls return. */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) {
            return;
        }
        try {
            FuelBackend backend = new FuelBackend();
            InetAddress address = InetAddress.getByName("www.fuelstation.example");
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
            http.createContext("/", backend);
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", backend);
            https.start();
            System.setProperty(RUNNING, address.getHostAddress());
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream("stubs/server.jks");
        keyStore.load(in, password);
        in.close();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA + name).toPath()), "utf-8");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            int status = 200;
            if (path.startsWith("/images/")) {
                File image = new File(DATA + "images", new File(path).getName());
                body = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
                type = "image/png";
            } else {
                String reply;
                try {
                    reply = answer(path, form(exchange.getRequestBody()));
                } catch (RuntimeException | JSONException e) {
                    reply = "{\"message\":\"请求有误\"}";
                    status = 400;
                }
                body = reply == null ? null : reply.getBytes("utf-8");
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : bytes.toString("utf-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            }
        }
        return form;
    }

    /** The reply for one request, or null when nothing answers at that path. */
    private synchronized String answer(String path, Map<String, String> form) throws JSONException {
        if (path.equals("/api/queryUpdate")) {
            boolean current = cityPrices.getString("NDRCVersion").equals(form.get("NDRCVersion"));
            return new JSONObject().put("NDRC", current ? "0" : cityPrices.toString()).toString();
        } else if (path.equals("/api/nearby")) {
            return nearby(Double.parseDouble(form.get("longitude")), Double.parseDouble(form.get("latitude")),
                    Double.parseDouble(form.get("radius"))).toString();
        } else if (path.startsWith("/api/getcomment/")) {
            String stationId = path.substring("/api/getcomment/".length());
            JSONArray found = new JSONArray();
            for (int i = 0; i < comments.length(); i++) {
                if (comments.getJSONObject(i).getString("station_id").equals(stationId)) {
                    found.put(comments.getJSONObject(i));
                }
            }
            return found.toString();
        } else if (path.equals("/api/postcomment")) {
            String comment = form.get("comment");
            if (station(form.get("station_id")) == null || comment == null || comment.equals("")) {
                return "{\"status\":\"1\",\"message\":\"评论失败\"}";
            }
            comments.put(new JSONObject().put("station_id", form.get("station_id")).put("nickname", form.get("nickname"))
                    .put("comment", comment)
                    .put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return "{\"status\":\"0\",\"message\":\"评论成功\"}";
        } else if (path.equals("/api/suggestion")) {
            suggestions.add(form.get("suggestion"));
            return "{\"message\":\"感谢您的建议\"}";
        } else if (path.equals("/api/stations")) {
            String ids = form.get("stationIds");
            profile(form.get("user_name")).put("collection", ids);
            JSONArray found = new JSONArray();
            for (String id : ids.substring(1, ids.length() - 1).split(",")) {
                JSONObject station = station(id.trim());
                if (station != null) {
                    found.put(station);
                }
            }
            return found.toString();
        } else if (path.equals("/auth/mode")) {
            String userName = form.get("user_name");
            if (users.has(userName)) {
                return users.getJSONObject(userName).toString();
            }
            profile(userName).put("nickname", form.get("nickname"));
            return "{\"status\":\"1\",\"message\":\"注册成功\"}";
        } else if (path.equals("/auth/user-info")) {
            JSONObject profile = profile(form.get("user_name"));
            for (String key : new String[]{"nickname", "prefer", "gender", "signature", "collection"}) {
                if (form.containsKey(key)) {
                    profile.put(key, form.get(key));
                }
            }
            return "{\"status\":\"0\",\"message\":\"保存成功\"}";
        }
        return null;
    }

    private JSONArray nearby(double longitude, double latitude, double radiusKm) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < stations.length(); i++) {
            JSONObject station = stations.getJSONObject(i);
            double lat1 = Math.toRadians(latitude);
            double lat2 = Math.toRadians(station.getDouble("latitude"));
            double dLng = Math.toRadians(station.getDouble("longitude") - longitude);
            double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
            if (6378.137 * Math.acos(Math.min(1.0, cos)) <= radiusKm) {
                found.put(station);
            }
        }
        return found;
    }

    private JSONObject station(String id) throws JSONException {
        for (int i = 0; i < stations.length(); i++) {
            if (stations.getJSONObject(i).getString("station_id").equals(id)) {
                return stations.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject profile(String userName) throws JSONException {
        if (!users.has(userName)) {
            users.put(userName, new JSONObject());
        }
        return users.getJSONObject(userName);
    }
}
