// Stand-in for the product/news API server (api.zhetaoke.com, the Taobao description API, the news feed) and the
// app config URL: serves every ApiService path and /appconfig on 127.0.0.1 from the data files beside it.
package com.zhetaoke.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public final class ApiStubServer {
    public static final String PROPERTY = "jingyugold.server";
    private static final int NEWS_PAGE_SIZE = 10;

    private static HttpServer server;
    private static String base;
    private static List<JsonObject> products;
    private static List<JsonObject> news;
    private static JsonObject config;
    private static volatile String appControl;
    private static byte[] image;

    private ApiStubServer() {
    }

    /** Starts the server (once per JVM class loader), sets the system property jingyugold.server, returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            products = objects(load("products.json").getAsJsonArray());
            news = objects(load("news.json").getAsJsonArray());
            reset();
            server.createContext("/", ApiStubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    /** The app-control switch answered by api/app_control.ashx: "1" (fetch the config) or "0". */
    public static void setAppControl(String value) {
        appControl = value;
    }

    /** Sets one key of the config JSON served at /appconfig (isUpdate, isWap, wapUrl, updateMsg, updateUrl). */
    public static synchronized void setConfig(String key, String value) {
        config.addProperty(key, value);
    }

    /** Back to the switch "1" and the config of appconfig.json. */
    public static synchronized void reset() {
        appControl = "1";
        config = load("appconfig.json").getAsJsonObject();
    }

    private static JsonElement load(String name) {
        try (InputStream in = Objects.requireNonNull(ApiStubServer.class.getResourceAsStream("/" + name), name)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", base));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json;charset=utf-8";
        if (path.startsWith("/img/")) {
            body = image();
            type = "image/jpeg";
        } else {
            JsonElement answer;
            synchronized (ApiStubServer.class) {
                answer = answer(path, q);
            }
            body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static JsonElement answer(String path, Map<String, String> q) {
        switch (path) {
            case "/appconfig":
                return config;
            case "/api/app_control.ashx":
                return resp(new JsonPrimitive(appControl));
            case "/api/api_all.ashx":
                q.put("youquan", "1");
                return resp(list(q));
            case "/api/api_quanwang.ashx":
                return resp(list(q));
            case "/api/api_items.ashx": {
                JsonArray array = new JsonArray();
                Arrays.stream(q.getOrDefault("tao_id", "").split(",")).map(ApiStubServer::product)
                        .filter(Objects::nonNull).forEach(array::add);
                return resp(array);
            }
            case "/api/api_detail.ashx": {
                JsonObject p = product(q.get("tao_id"));
                return p == null ? null : resp(p);
            }
            case "/h5/mtop.taobao.detail.getdesc/6.0/": {
                JsonObject p = product(JsonParser.parseString(q.getOrDefault("data", "{}")).getAsJsonObject().get("id").getAsString());
                if (p == null) return null;
                StringBuilder html = new StringBuilder("<div>");
                for (String img : s(p, "small_images").split("\\|")) {
                    html.append("<p><img src=\"").append(img.substring(img.indexOf("//"))).append("\" /></p>");
                }
                JsonObject desc = new JsonObject();
                desc.addProperty("sellerId", s(p, "seller_id"));
                desc.addProperty("pcDescContent", html.append("</div>").toString());
                return wrap("data", desc);
            }
            case "/api/news_feed.ashx": {
                int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
                JsonArray array = new JsonArray();
                news.stream().skip((long) (page - 1) * NEWS_PAGE_SIZE).limit(NEWS_PAGE_SIZE).forEach(array::add);
                return wrap("data", wrap("feed", wrap("data", array)));
            }
            case "/api/news_detail.ashx": {
                JsonObject n = news.stream().filter(x -> s(x, "url").equals(q.get("url"))).findFirst().orElse(null);
                if (n == null) return null;
                StringBuilder html = new StringBuilder("<p>").append(s(n, "info")).append("</p>");
                n.getAsJsonArray("body").forEach(e -> html.append("<p>").append(e.getAsString()).append("</p>"));
                n.getAsJsonArray("thumbs").forEach(e -> html.append("<p><img src=\"").append(e.getAsString()).append("\"/></p>"));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                JsonObject d = new JsonObject();
                d.addProperty("keywords", s(n, "keywords"));
                d.add("images", n.get("thumbs"));
                d.addProperty("author", s(n, "author"));
                d.addProperty("media", s(n, "author"));
                d.addProperty("content", html.toString());
                d.addProperty("createdatetime", format.format(new Date(Long.parseLong(s(n, "timestamp")) * 1000)));
                d.addProperty("title", s(n, "title"));
                d.addProperty("short_title", s(n, "title").split(" ")[0]);
                d.addProperty("url", s(n, "url"));
                d.addProperty("source_url", s(n, "url"));
                JsonArray data = new JsonArray();
                data.add(d);
                return wrap("result", wrap("data", data));
            }
            default:
                return null;
        }
    }

    /** Products whose title holds q, with a coupon if youquan=1, well rated if haoping=1, sorted by sort, one page. */
    private static JsonArray list(Map<String, String> q) {
        String keyword = q.getOrDefault("q", "");
        Stream<JsonObject> stream = products.stream().filter(p -> s(p, "title").contains(keyword));
        if ("1".equals(q.get("youquan"))) stream = stream.filter(p -> !s(p, "coupon_id").isEmpty());
        if ("1".equals(q.get("haoping"))) stream = stream.filter(p -> d(p, "score1") >= 4.8);
        Comparator<JsonObject> order;
        switch (q.getOrDefault("sort", "new")) {
            case "sale_num_desc":
                order = Comparator.comparingDouble(p -> -d(p, "volume"));
                break;
            case "price_desc":
                order = Comparator.comparingDouble(p -> -d(p, "quanhou_jiage"));
                break;
            default: // newest first: Taobao item ids grow with time
                order = Comparator.comparingDouble(p -> -d(p, "tao_id"));
        }
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Integer.parseInt(q.getOrDefault("page_size", "20"));
        JsonArray array = new JsonArray();
        stream.sorted(order).skip((long) (page - 1) * size).limit(size).forEach(array::add);
        return array;
    }

    private static JsonObject product(String id) {
        return products.stream().filter(p -> s(p, "tao_id").equals(id)).findFirst().orElse(null);
    }

    private static JsonObject resp(JsonElement content) {
        JsonObject o = wrap("content", content);
        o.addProperty("status", 200);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static double d(JsonObject o, String key) {
        return Double.parseDouble(s(o, key));
    }

    private static synchronized byte[] image() throws IOException {
        if (image == null) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, 0xD4AF37);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            image = out.toByteArray();
        }
        return image;
    }
}
