// Stand-in for the shop's cloud server (details in the class comment).
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the shop's cloud server (guest orders, desks, order upload, print-config sync,
 * device reset, remark tags; menu, members, bookings and versions in the *Routes classes), on the
 * JDK's HTTP server with JSON (Gson).
 * It keeps what it is sent in a JSON store (one JsonObject) and answers from that store.
 * <p>
 * Start: {@code new CloudServer(dataFileOrNull).start(port)} (0 = a free port), {@code getPort()},
 * {@code stop()}; or {@code main(port, dataFile)}. The data file is a JSON object whose top-level
 * keys go into the store as they are; tests may call {@code put(key, json)} instead:
 * <pre>
 * "menu":       [{"dishId","dishName","dishGroupId","dishGroupName","price"(fen),"unit","isWeigh"}]
 * "deskGroups": [{"groupId","groupName","sort","deskList":[{"deskId","deskNo","seatNum","status"}]}]
 * "members", "coupons", "version" ({"newVersion","forceUpdate","downLoadUrl"}), "remarkTags" (["..."]),
 * "orderRemark" (MenuRoutes), "shop" ({"id","userName","name","address","phone"}, for SignInStandIn)
 * </pre>
 * Kept by the server: "orders" (orderId → order JSON; guest orders carry "fetched"), "seats"
 * (orderId → desks), "printConfig", "device".
 * <p>
 * Routes (all answer JSON with "returnCode": "00" ok, "01" refused, "03" order no longer valid):
 * <pre>
 * GET  /desk/list      → {"groupList": deskGroups}, a desk with an entry in "bookings" (by deskId) as 1002
 * POST /order/seat     {"orderId","deskList"} → stored under "seats"; "03" if the order is cancelled (status 4)
 * POST /guest/order    a guest's phone: {"deskId","phone","personNum","remark","dishes":[{"dishId","count","weight","props"}]}
 *                      → priced from "menu", kept as a new order (status 0, source "102"); {"orderId"}
 * POST /order/online   → {"orderList": guest orders not yet fetched}, now marked fetched
 * POST /sync/upload    {"orderList":[orders]} → stored under "orders" by orderId
 * POST /print/config   {settings} → "printConfig"
 * POST /device/restore → "device" marked restored
 * GET  /remark/tags    → {"tags": remarkTags}
 * </pre>
 * Further routes are in the *Routes classes of this package: each has {@code static void register(CloudServer s)}
 * that calls {@code s.route("/path", request -> answer)}, and the constructor calls it. A
 * route answers any Object (sent as Gson JSON), a byte[] (sent as it is), or null (404).
 */
public class CloudServer {

    /** One route: gets the request, returns the answer (see the class comment). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** The request a route gets: method, path, query parameters and body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body as a JSON object (empty when there is none). */
        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private final JsonObject store = new JsonObject();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final AtomicInteger orderSeq = new AtomicInteger();
    private final Gson gson = new Gson();
    private HttpServer server;

    public CloudServer(File dataFile) throws IOException {
        if (dataFile != null) {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
        route("/desk/list", r -> deskList());
        route("/order/seat", this::seat);
        route("/guest/order", this::guestOrder);
        route("/order/online", r -> fetchOnlineOrders());
        route("/sync/upload", this::upload);
        route("/print/config", r -> {
            put("printConfig", r.json());
            return ok();
        });
        route("/device/restore", r -> {
            JsonObject device = r.json();
            device.addProperty("restored", true);
            put("device", device);
            return ok();
        });
        route("/remark/tags", r -> ok("tags", list("remarkTags")));
        // The routes of the *Routes classes.
        BookingRoutes.register(this);
        VersionRoutes.register(this);
        MenuRoutes.register(this);
        MemberRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Puts a value into the store (what a data file entry does). */
    public void put(String key, JsonElement value) {
        synchronized (store) {
            store.add(key, value);
        }
    }

    /** A value of the store, or null. */
    public JsonElement get(String key) {
        synchronized (store) {
            return store.get(key);
        }
    }

    /** The store's array under key, created empty when missing. */
    public JsonArray list(String key) {
        synchronized (store) {
            if (!store.has(key) || !store.get(key).isJsonArray()) {
                store.add(key, new JsonArray());
            }
            return store.getAsJsonArray(key);
        }
    }

    /** The store's object under key, created empty when missing. */
    public JsonObject map(String key) {
        synchronized (store) {
            if (!store.has(key) || !store.get(key).isJsonObject()) {
                store.add(key, new JsonObject());
            }
            return store.getAsJsonObject(key);
        }
    }

    /** A new answer object with returnCode "00"; routes add their fields to it. */
    public static JsonObject ok() {
        return answer("00");
    }

    /** An answer with returnCode "00" and one field. */
    public static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    public static JsonObject answer(String returnCode) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", returnCode);
        return o;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::dispatch);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                                URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            Route route = routes.get(ex.getRequestURI().getPath());
            Object result = route == null ? null : route.handle(new Request(ex.getRequestMethod(),
                    ex.getRequestURI().getPath(), query, readAll(ex.getRequestBody())));
            if (result == null) {
                status = 404;
                out = answer("404").toString().getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/octet-stream";
            } else {
                synchronized (store) {
                    out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = answer("500").toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private Object deskList() {
        synchronized (store) {
            JsonArray groups = list("deskGroups").deepCopy();
            Set<JsonElement> booked = new HashSet<>();
            for (JsonElement b : list("bookings")) {
                booked.add(b.getAsJsonObject().get("deskId"));
            }
            for (JsonElement g : groups) {
                for (JsonElement d : g.getAsJsonObject().getAsJsonArray("deskList")) {
                    if (booked.contains(d.getAsJsonObject().get("deskId"))) {
                        d.getAsJsonObject().addProperty("status", 1002);
                    }
                }
            }
            return ok("groupList", groups);
        }
    }

    private Object seat(Request r) {
        JsonObject body = r.json();
        String orderId = body.get("orderId").getAsString();
        synchronized (store) {
            JsonElement order = map("orders").get(orderId);
            if (order != null && order.getAsJsonObject().get("orderStatus").getAsInt() == 4) {
                return answer("03");
            }
            map("seats").add(orderId, body.get("deskList"));
        }
        return ok();
    }

    private Object guestOrder(Request r) {
        JsonObject body = r.json();
        synchronized (store) {
            JsonObject order = new JsonObject();
            String orderId = "G" + System.currentTimeMillis() + "_" + orderSeq.incrementAndGet();
            order.addProperty("orderId", orderId);
            order.addProperty("orderNo", String.valueOf(orderSeq.get()));
            order.addProperty("orderSource", "102");
            order.addProperty("orderStatus", 0);
            order.addProperty("payFlag", "00");
            for (String k : new String[]{"phone", "remark", "deskId"}) {
                if (body.has(k)) {
                    order.add(k, body.get(k));
                }
            }
            order.addProperty("personNum", body.has("personNum") ? body.get("personNum").getAsInt() : 1);
            for (JsonElement g : list("deskGroups")) {
                for (JsonElement d : g.getAsJsonObject().getAsJsonArray("deskList")) {
                    if (body.has("deskId") && d.getAsJsonObject().get("deskId").equals(body.get("deskId"))) {
                        order.add("deskNo", d.getAsJsonObject().get("deskNo"));
                        order.add("deskType", g.getAsJsonObject().get("groupName"));
                    }
                }
            }
            JsonArray dishes = new JsonArray();
            int sum = 0;
            for (JsonElement e : body.getAsJsonArray("dishes")) {
                JsonObject want = e.getAsJsonObject();
                JsonObject menuDish = null;
                for (JsonElement m : list("menu")) {
                    if (m.getAsJsonObject().get("dishId").equals(want.get("dishId"))) {
                        menuDish = m.getAsJsonObject();
                    }
                }
                if (menuDish == null) {
                    return answer("01");
                }
                JsonObject dish = menuDish.deepCopy();
                dish.addProperty("orderId", orderId);
                int count = want.has("count") ? want.get("count").getAsInt() : 1;
                double weight = want.has("weight") ? want.get("weight").getAsDouble() : 0;
                boolean weigh = dish.has("isWeigh") && dish.get("isWeigh").getAsBoolean();
                dish.addProperty("count", count);
                dish.addProperty("weight", weight);
                if (want.has("props")) {
                    dish.add("props", want.get("props"));
                }
                sum += weigh ? (int) Math.round(dish.get("price").getAsInt() * weight)
                        : dish.get("price").getAsInt() * count;
                dishes.add(dish);
            }
            order.addProperty("summaryPrice", sum);
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.add("orderDishList", dishes);
            order.addProperty("fetched", false);
            map("orders").add(orderId, order);
            return ok("orderId", new JsonPrimitive(orderId));
        }
    }

    private Object fetchOnlineOrders() {
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : map("orders").entrySet()) {
                JsonObject order = e.getValue().getAsJsonObject();
                if (order.has("fetched") && !order.get("fetched").getAsBoolean()) {
                    order.addProperty("fetched", true);
                    out.add(order);
                }
            }
        }
        return ok("orderList", out);
    }

    private Object upload(Request r) {
        JsonObject body = r.json();
        synchronized (store) {
            for (JsonElement e : body.getAsJsonArray("orderList")) {
                map("orders").add(e.getAsJsonObject().get("orderId").getAsString(), e);
            }
        }
        return ok();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        CloudServer s = new CloudServer(args.length > 1 ? new File(args[1]) : null);
        s.start(port);
        System.out.println("Cloud stand-in on http://127.0.0.1:" + s.getPort());
    }
}
