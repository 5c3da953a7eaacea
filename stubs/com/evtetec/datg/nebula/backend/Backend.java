// Stand-in for the backend of the content/config SDK (nebula): config, layouts, modules, guide, search, profiles, providers, play manifests, their streams, geo and concurrency monitoring, over HTTP on 127.0.0.1.
package com.evtetec.datg.nebula.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Answers from the data files beside it (config.json, content.json, geo.json) and Adobe Pass's mvpds.json, with the profiles it was
 * sent, the stream sessions it issued and the concurrency sessions kept in memory.
 * Run {@link #main} (port argument, default 8765), or {@link #start} from tests; {@link #stop} ends it.
 * {@link #serveAt} answers here what this JVM sends to an app's configured backend address, as adb reverse maps a device's port.
 * Where this machine is: the setting {@value #GEO_SETTING} (a system property naming a place of geo.json, e.g. "abroad"),
 * else geo.json's "thisMachine".
 */
public final class Backend {
    private final HttpServer server;
    private final JsonObject config = read("config.json");
    private final JsonObject content = read("content.json");
    private final JsonObject geo = read("geo.json");
    /** MVPD id to the resources it carries. */
    private final Map<String, List<String>> lineups = new HashMap<>();
    /** Stream session id (sid) to the video or channel id it was issued for. */
    private final Map<String, String> streams = new ConcurrentHashMap<>();
    /** Concurrency session id to {account, stream, seen}. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    public static final String GEO_SETTING = "backend.geo";
    private static final String PROFILE_HEADER = "DATG-Profile";
    /** Profile id to {favorites, users, bindings, preferences}. */
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    /** The feedback tickets it was sent, oldest first. */
    private final List<JsonObject> feedbackTickets = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The telemetry events it was sent, oldest first. */
    private final List<JsonElement> telemetryEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Address (host:port) an app is configured with, to the backend that answers it. */
    private static final Map<String, InetSocketAddress> ROUTES = new ConcurrentHashMap<>();

    static {
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                InetSocketAddress to = ROUTES.get(address(uri));
                if (to != null) return Collections.singletonList(new Proxy(Proxy.Type.HTTP, to));
                return system != null ? system.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (system != null) system.connectFailed(uri, address, e);
            }
        });
    }

    private Backend(int port) throws IOException {
        for (JsonElement m : JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream(
                "/com/adobe/adobepass/accessenabler/api/mvpds.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            List<String> resources = new ArrayList<>();
            for (JsonElement r : m.getAsJsonObject().getAsJsonArray("resources")) resources.add(r.getAsString());
            lineups.put(str(m.getAsJsonObject(), "id"), resources);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("nebula backend on " + backend.url() + "/config/prod");
    }

    /** Starts it on [port] of 127.0.0.1; 0 takes a free port. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The feedback tickets it was sent, oldest first. */
    public List<JsonObject> feedbackTickets() {
        return feedbackTickets;
    }

    /** The telemetry events it was sent, oldest first (each its name to its properties). */
    public List<JsonElement> telemetryEvents() {
        return telemetryEvents;
    }

    public void stop() {
        ROUTES.values().removeIf(server.getAddress()::equals);
        server.stop(0);
    }

    /**
     * Answers from now on the plain-HTTP requests of this JVM to the host and port of [url] (an app's setting, its
     * placeholders left in) until {@link #stop}.
     */
    public Backend serveAt(String url) {
        ROUTES.put(address(URI.create(url.replace("%", "%25"))), server.getAddress());
        return this;
    }

    private static String address(URI uri) {
        if (!"http".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) return "";
        return uri.getHost().toLowerCase(Locale.US) + ":" + (uri.getPort() == -1 ? 80 : uri.getPort());
    }

    /** The configuration it serves (e.g. its "appVersion"), to change while it runs. */
    public JsonObject config() {
        return config;
    }

    /** The content it serves (e.g. its "events"), to change while it runs. */
    public JsonObject content() {
        return content;
    }

    private static JsonObject read(String name) {
        return JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** An answer other than 200. */
    private static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json";
        String out;
        try {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            // The profile the content SDK asks for: content is answered with its favorites and video progress.
            String profile = ex.getRequestHeaders().getFirst(PROFILE_HEADER);
            if (profile != null) q.put("profile", profile);
            JsonElement sent = "POST".equals(ex.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                    : new JsonObject();
            // A list sent (all of a profile's resume points) arrives as its "items".
            JsonObject body = sent.isJsonArray() ? new JsonObject() : sent.getAsJsonObject();
            if (sent.isJsonArray()) body.add("items", sent);
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            if (p[0].equals("media")) {
                byte[] media = media(p, q);
                type = p.length > 2 ? "video/mp2t" : "application/vnd.apple.mpegurl";
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(200, media.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(media);
                }
                return;
            } else if (p[0].equals("openmeasurement")) {
                type = "application/javascript";
                out = "/* Open Measurement service script; the OM SDK stand-in writes its sessions to the log. */\n";
            } else if (p[0].equals("nielsen") && p.length == 2 && p[1].equals("optout")) {
                // The audience-measurement opt-out page: its links hand the viewer's choice to the app in the Nielsen SDK's scheme.
                type = "text/html";
                out = "<html><head><title>Audience measurement</title></head><body><h1>Audience measurement</h1>"
                        + "<p>This app measures its audience with Nielsen's software. You choose whether it measures your viewing.</p>"
                        + "<p><a href=\"nielsenappsdk://1\">Opt out</a></p><p><a href=\"nielsenappsdk://0\">Opt in</a></p></body></html>";
            } else {
                out = new Gson().toJson(route(p, q, body, base, ex.getRemoteAddress().getAddress().getHostAddress()));
            }
        } catch (Status s) {
            code = s.code;
            out = "{\"error\":" + new Gson().toJson(s.getMessage()) + ",\"message\":" + new Gson().toJson(s.getMessage()) + "}";
        } catch (RuntimeException e) {
            code = 400;
            out = "{\"error\":" + new Gson().toJson(String.valueOf(e)) + "}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            try {
                q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private JsonElement route(String[] p, Map<String, String> q, JsonObject body, String base, String ip) {
        String at = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "config": {
                // An environment's configuration (the app names it after /config): PROD's, with the keys that the environment's
                // entry in "environments" gives in their place.
                JsonObject c = config.deepCopy();
                JsonElement environments = c.remove("environments");
                String environment = at.isEmpty() ? "prod" : at;
                if (environments != null && environments.getAsJsonObject().has(environment))
                    for (Map.Entry<String, JsonElement> e : environments.getAsJsonObject().getAsJsonObject(environment).entrySet()) c.add(e.getKey(), e.getValue());
                else if (!environment.equals("prod")) throw new Status(404, "No configuration for the environment " + environment);
                JsonObject endpoints = new JsonObject();
                for (String s : new String[]{"pluto", "profile", "presentation", "entitlement", "geo", "product"}) endpoints.addProperty(s, base + "/" + s);
                c.add("endpoints", endpoints);
                JsonObject messages = new JsonObject(), concurrency = new JsonObject();
                messages.addProperty("url", base + "/messages/%LOCALE%");
                concurrency.addProperty("url", base + "/concurrency");
                JsonObject services = new JsonObject();
                services.add("messages", messages);
                services.add("concurrencyMonitoring", concurrency);
                JsonObject videoProgress = new JsonObject();
                videoProgress.addProperty("url", base + "/videoprogress");
                services.add("videoProgress", videoProgress);
                JsonObject telemetry = new JsonObject();
                telemetry.addProperty("url", base + "/telemetry");
                services.add("telemetry", telemetry);
                c.add("webServices", services);
                JsonObject analytics = c.getAsJsonObject("analytics");
                if (analytics != null && analytics.has("openMeasurement"))
                    analytics.getAsJsonObject("openMeasurement").addProperty("url", base + "/openmeasurement/omsdk-v1.js");
                if (analytics != null && analytics.has("nielsen"))
                    analytics.getAsJsonObject("nielsen").addProperty("optOutUrl", base + "/nielsen/optout");
                return c;
            }
            case "messages": {
                JsonObject all = content.getAsJsonObject("messages");
                String locale = at.toLowerCase(Locale.US);
                return all.has(locale) ? all.get(locale) : all.has(locale.split("[-_]")[0]) ? all.get(locale.split("[-_]")[0]) : all.get("en");
            }
            case "geo":
                return geo(q, ip);
            case "telemetry":
                // The telemetry SDK's batches (a list of events), kept as they came.
                if (!body.has("items")) throw new Status(400, "Telemetry takes a list of events");
                for (JsonElement e : body.getAsJsonArray("items")) telemetryEvents.add(e);
                return new JsonObject();
            case "concurrency":
                return concurrency(p, body);
            case "pluto":
                return pluto(at, p, q, body, base);
            case "videoprogress":
                return videoProgress(p, body);
            case "profile":
                return profile(p, q, body);
            case "presentation": {
                if (!at.equals("distributors")) break;
                List<String> affiliates = list(q.get("affiliate"));
                JsonArray all = content.getAsJsonArray("distributors");
                JsonArray found = filter(all, d -> {
                    for (JsonElement a : d.getAsJsonArray("availabilities")) if (affiliates.contains(str(a.getAsJsonObject(), "affiliate"))) return true;
                    return false;
                });
                JsonObject r = new JsonObject();
                r.add("distributors", found);
                return r;
            }
            case "entitlement":
                if (at.equals("playmanifest")) return manifest(body, base);
                break;
            case "product":
                if (at.equals("page")) return productPage(q.get("show"), base);
                if (at.equals("videoplayer") && p.length > 2) return productPlayer(p[2], q, base, ip);
                if (at.equals("settings")) return content.get("settings");
                break;
            default:
        }
        throw new Status(404, "No such resource");
    }

    // The product: its pages of rows (the home page with the first channel's guide, the latest videos, what was watched, a show's
    // takeover and every episode; a show's page of its videos) and the players of the videos anyone may watch.

    private JsonObject productPage(String showId, String base) {
        JsonObject page = new JsonObject();
        JsonArray rows = new JsonArray();
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement v : content.getAsJsonArray("videos")) if (showId == null || showId.equals(str(v.getAsJsonObject(), "showId"))) videos.add(v.getAsJsonObject());
        videos.sort((a, b) -> str(b, "airTime").compareTo(str(a, "airTime")));
        if (showId != null) {
            JsonObject show = find("shows", showId);
            page.addProperty("title", str(show, "title"));
            rows.add(productRow("header", str(show, "title"), str(show, "description")));
            rows.add(productTiles("tiles", "Episodes", videos, base));
        } else {
            page.addProperty("title", "Home");
            JsonObject channel = channels(null, day(null, 0), day(null, 1)).get(0).getAsJsonObject(), live = productRow("liveepg", str(channel, "title"), null);
            live.addProperty("id", str(channel, "affiliateId"));
            JsonArray epg = new JsonArray();
            for (JsonElement a : channel.getAsJsonArray("airings")) {
                JsonObject airing = a.getAsJsonObject(), entry = new JsonObject();
                ZonedDateTime at = ZonedDateTime.parse(str(airing, "airTime"));
                if (!at.plusNanos(airing.get("duration").getAsLong() * 1_000_000).isAfter(ZonedDateTime.now(ZoneOffset.UTC))) continue;
                entry.addProperty("title", str(airing.getAsJsonObject("program"), "title"));
                entry.addProperty("start", at.toLocalTime().toString());
                entry.addProperty("end", at.plusNanos(airing.get("duration").getAsLong() * 1_000_000).toLocalTime().toString());
                epg.add(entry);
            }
            live.add("epg", epg);
            rows.add(live);
            rows.add(productTiles("tiles", "Latest", videos, base));
            rows.add(productRow("continuewatching", "Continue Watching", null));
            JsonObject show = content.getAsJsonArray("shows").get(0).getAsJsonObject(), takeover = productRow("takeover", str(show, "title"), str(show, "description"));
            takeover.addProperty("link", base + "/product/page?show=" + encode(str(show, "id")));
            rows.add(takeover);
            rows.add(productTiles("grid", "All Episodes", videos, base));
        }
        page.add("rows", rows);
        return page;
    }

    /**
     * The product's player of a video: only a video that needs no TV provider, for a viewer the geo service allows, rated
     * within every profile's limit (the product's requests name no profile), with a stream session of its own.
     */
    private JsonObject productPlayer(String id, Map<String, String> q, String base, String ip) {
        if (!has("videos", id)) throw new Status(404, "No product player for " + id);
        JsonObject video = video(find("videos", id));
        if (!"unauthenticated".equals(str(video, "accessLevel"))) throw new Status(403, "Sign in with your TV provider to watch this.");
        if (!geo(q, ip).get("isUserAllowed").getAsBoolean()) throw new Status(403, "This video is not available where you are.");
        JsonArray ratings = content.getAsJsonObject("parentalControl").getAsJsonArray("ratings");
        int limit = index(ratings, str(content.getAsJsonObject("parentalControl"), "ratingLimit"));
        for (JsonObject profile : profiles.values()) if (profile.has("parentalControl")) limit = Math.min(limit, index(ratings, str(parental(profile), "ratingLimit")));
        if (video.has("rating") && index(ratings, str(video.getAsJsonObject("rating"), "value")) > limit) throw new Status(403, "Enter your parental PIN to watch this.");
        String sid = java.util.UUID.randomUUID().toString().replace("-", "");
        streams.put(sid, id);
        JsonObject player = new JsonObject(), v = new JsonObject(), asset = new JsonObject(), metadata = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "accessLevel"}) v.addProperty(k, str(video, k));
        if (video.has("rating")) v.addProperty("rating", str(video.getAsJsonObject("rating"), "value"));
        asset.addProperty("guid", id);
        asset.addProperty("url", base + "/media/" + id + ".m3u8?sid=" + sid);
        asset.addProperty("playbackType", "SHORT_FORM".equals(str(video, "type")) ? "SHORT_FORM" : "LONG_FORM");
        asset.addProperty("assetDeliveryType", "NONE");
        asset.addProperty("adsType", "CSAI");
        asset.addProperty("adsDeliveryType", "IMA");
        v.add("asset", asset);
        metadata.add("title", text(str(video.getAsJsonObject("show"), "title")));
        metadata.add("subtitle", text(str(video, "title")));
        metadata.addProperty("duration", video.get("duration").getAsLong() / 1000);
        v.add("metadata", metadata);
        player.add("video", v);
        return player;
    }

    private static JsonObject text(String value) {
        JsonObject t = new JsonObject();
        t.addProperty("text", value);
        return t;
    }

    private static JsonObject productRow(String type, String title, String subtitle) {
        JsonObject row = new JsonObject();
        row.addProperty("id", type + "-" + Math.abs(String.valueOf(title).hashCode()));
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("subtitle", subtitle);
        return row;
    }

    private JsonObject productTiles(String type, String title, List<JsonObject> videos, String base) {
        JsonObject row = productRow(type, title, null);
        JsonArray tiles = new JsonArray();
        for (JsonObject v : videos) {
            JsonObject tile = new JsonObject();
            tile.addProperty("id", str(v, "id"));
            tile.addProperty("title", str(v, "title"));
            tile.addProperty("subtitle", str(find("shows", str(v, "showId")), "title"));
            tile.addProperty("description", str(v, "description"));
            tile.addProperty("resource", base + "/product/videoplayer/" + str(v, "id"));
            tiles.add(tile);
        }
        row.add("tiles", tiles);
        return row;
    }

    // Content: layouts by type or route, their modules, the menu, the guide and feedback tickets.

    private JsonElement pluto(String at, String[] p, Map<String, String> q, JsonObject body, String base) {
        switch (at) {
            case "layout":
                return layout(p.length > 2 ? p[2] : "home", p.length > 3 ? p[3] : null, q, base);
            case "module":
                return module(p.length > 2 ? p[2] : "", q, base);
            case "menu": {
                JsonObject m = module("menu", "Main menu");
                m.add("items", content.get("mainMenu"));
                return m;
            }
            case "guide":
                return guide(q);
            case "feedback": {
                if (str(body, "email") == null || str(body, "comment") == null) throw new Status(400, "email and comment are required");
                feedbackTickets.add(body);
                JsonObject r = new JsonObject();
                r.addProperty("ticketId", "t" + Math.abs(body.toString().hashCode()));
                return r;
            }
            default:
                throw new Status(404, "No such resource");
        }
    }

    private JsonObject layout(String type, String routeId, Map<String, String> q, String base) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("title", type);
        JsonArray m = new JsonArray();
        switch (type) {
            case "home":
                m.add(tileGroup("home_hero", "Hero", q, base));
                m.add(tileGroup("shows", "Featured", q, base));
                m.add(tileGroup("latest", "Latest Episodes", q, base));
                // The profile's rows; its empty My List shows the call-to-action instead.
                JsonObject history = tileGroup("history", "Continue Watching", q, base), favorites = tileGroup("favorites", "My List", q, base);
                history.addProperty("type", "historylist");
                favorites.addProperty("type", "favoritelist");
                m.add(history);
                m.add(favorites);
                m.add(module("my_list_empty_cta", q, base));
                JsonObject marketing = content.getAsJsonObject("homeMarketing").deepCopy();
                marketing.addProperty("resource", base + "/pluto/module/tilegroup?key=marketing");
                m.add(marketing);
                break;
            case "shows":
            case "all_shows":
                // A show's own route (shows/<id>) is its layout.
                if (routeId != null) return layout("show", routeId, q, base);
                m.add(tileGroup("shows", "All Shows", q, base));
                break;
            case "movies-and-specials":
                return layout("show", routeId, q, base);
            case "collection": {
                JsonObject collection = find("collections", or(q.get("collectionId"), routeId));
                l.add("collection", collection);
                l.addProperty("id", str(collection, "id"));
                l.addProperty("title", str(collection, "title"));
                q.put("collectionId", str(collection, "id"));
                m.add(tileGroup("collection", str(collection, "title"), q, base));
                break;
            }
            case "show": {
                JsonObject show = find("shows", or(q.get("showId"), routeId));
                l.add("show", show);
                l.addProperty("id", str(show, "id"));
                l.addProperty("title", str(show, "title"));
                JsonObject about = module("about", "About");
                about.addProperty("description", aboutText(show));
                m.add(about);
                m.add(content.getAsJsonObject("showKeyInformation").deepCopy());
                q.put("showId", str(show, "id"));
                m.add(tileGroup("show", "Episodes", q, base));
                break;
            }
            case "video": {
                JsonObject video = video(find("videos", or(q.get("videoId"), routeId)));
                l.add("video", video);
                l.add("show", video.get("show"));
                q.put("videoId", str(video, "id"));
                m.add(module("player", q, base));
                break;
            }
            case "end_card":
                q.put("videoId", or(q.get("videoId"), routeId));
                m.add(tileGroup("related", "Up Next", q, base));
                m.add(tileGroup("shows", "More Shows", q, base));
                break;
            case "search":
                m.add(tileGroup("search", "Results", q, base));
                break;
            case "event": {
                // The event's player, the player of the channel it airs on, and the other events.
                JsonObject event = event(find("events", or(q.get("event"), routeId)));
                l.addProperty("title", str(event, "title"));
                q.put("event", str(event, "id"));
                m.add(module("event", q, base));
                q.put("channel", str(event, "channelId"));
                q.remove("affiliate"); // the channel's player whatever affiliate is asked
                m.add(module("player", q, base));
                m.add(eventList("More Events", q, base));
                break;
            }
            case "live":
            case "channel":
                if (routeId != null && q.get("channel") == null) q.put("channel", routeId);
                m.add(module("player", q, base));
                JsonObject guide = guide(new HashMap<>());
                guide.addProperty("resource", base + "/pluto/guide");
                m.add(guide);
                m.add(module("schedule", q, base));
                break;
            case "account":
            case "settings":
                if (type.equals("account")) m.add(content.getAsJsonObject("oneIdMenu").deepCopy());
                m.add(module("menu", q, base));
                break;
            case "top_shelf":
                m.add(tileGroup("latest", "Latest Episodes", q, base));
                break;
            case "help":
            case "feedback":
                m.add(module(type, q, base));
                break;
            case "reboarding":
                m.addAll(content.getAsJsonArray("reboarding"));
                break;
            default:
                if (!type.startsWith("profile_") && !type.startsWith("auth_brand_") ) throw new Status(404, "No layout " + type);
        }
        l.add("modules", m);
        return l;
    }

    private JsonObject module(String kind, Map<String, String> q, String base) {
        switch (kind) {
            case "tilegroup":
                return tileGroup(or(q.get("key"), "shows"), null, q, base);
            case "player": {
                JsonObject m = module("videoplayer", "Player");
                String id = q.get("videoId");
                // A video's player; asked by no id or by the module's own, the channels' player.
                boolean video = id != null && has("videos", id);
                m.addProperty("resource", base + "/pluto/module/player" + (video ? "?videoId=" + encode(id) : ""));
                if (video) m.add("video", video(find("videos", id)));
                else m.add("channels", named(channels(q.get("affiliate"), day(q.get("startTime"), 0), day(q.get("startTime"), 1)), q.get("channel")));
                return m;
            }
            case "event": {
                JsonObject event = event(find("events", q.get("event"))), m = module("eventplayer", str(event, "title"));
                m.addProperty("resource", base + "/pluto/module/event?event=" + encode(str(event, "id")));
                m.add("event", event);
                return m;
            }
            case "schedule": {
                JsonObject m = module("schedule", "Schedule");
                JsonArray videos = new JsonArray();
                JsonArray channels = named(channels(q.get("affiliate"), day(q.get("startTime"), 0), day(q.get("startTime"), 1)), q.get("channel"));
                if (channels.size() > 0) for (JsonElement a : channels.get(0).getAsJsonObject().getAsJsonArray("airings")) {
                    JsonObject airing = a.getAsJsonObject(), v = new JsonObject();
                    v.addProperty("id", str(airing, "id"));
                    v.addProperty("title", str(airing.getAsJsonObject("program"), "title"));
                    v.addProperty("airTime", str(airing, "airTime"));
                    v.add("duration", airing.get("duration"));
                    videos.add(v);
                }
                m.add("videos", videos);
                return m;
            }
            case "my_list_empty_cta": {
                JsonObject m = content.getAsJsonObject("homeMyListEmpty").deepCopy();
                m.addProperty("resource", base + "/pluto/module/my_list_empty_cta");
                return m;
            }
            case "menu": {
                JsonObject m = module("menu", "Menu");
                m.addProperty("name", "account_menu");
                m.add("items", content.get("menu"));
                return m;
            }
            case "help": {
                JsonObject m = module("help", "Help");
                m.add("issues", content.get("helpIssues"));
                return m;
            }
            case "feedback": {
                JsonObject m = module("feedback", "Feedback"), topic = new JsonObject();
                m.addProperty("text", "Tell us what happened.");
                topic.addProperty("id", "topic");
                topic.addProperty("type", "dropdown");
                JsonArray options = new JsonArray();
                for (JsonElement i : content.getAsJsonArray("helpIssues")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(i.getAsJsonObject(), "id"));
                    o.addProperty("description", str(i.getAsJsonObject(), "title"));
                    options.add(o);
                }
                topic.add("options", options);
                topic.addProperty("description", "Select a topic");
                topic.addProperty("errorMessage", "Select a topic.");
                JsonArray fields = new JsonArray();
                fields.add(topic);
                String[][] texts = {{"email", "Email", "Enter a valid email address."},
                        {"emailConfirmation", "Confirm email", "The email addresses do not match."},
                        {"comment", "Your feedback", "Tell us your feedback."}};
                for (String[] t : texts) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", t[0]);
                    f.addProperty("type", "text");
                    f.addProperty("description", t[1]);
                    f.addProperty("errorMessage", t[2]);
                    fields.add(f);
                }
                m.add("fields", fields);
                return m;
            }
            default:
                throw new Status(404, "No module " + kind);
        }
    }

    private static JsonObject module(String type, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("id", type + "-" + Math.abs(String.valueOf(title).hashCode()));
        m.addProperty("type", type);
        m.addProperty("title", title);
        return m;
    }

    /** The tiles of [key] (home_hero, marketing, shows, collection, latest, show, related, search), paged by start and size. */
    private JsonObject tileGroup(String key, String title, Map<String, String> q, String base) {
        JsonArray tiles = new JsonArray();
        switch (key) {
            case "shows":
                for (JsonElement s : content.getAsJsonArray("shows")) tiles.add(tile("show", s.getAsJsonObject()));
                break;
            case "latest": {
                List<JsonObject> videos = new ArrayList<>();
                for (JsonElement v : content.getAsJsonArray("videos")) videos.add(v.getAsJsonObject());
                videos.sort((a, b) -> str(b, "airTime").compareTo(str(a, "airTime")));
                for (JsonObject v : videos) tiles.add(tile("video", video(v)));
                break;
            }
            case "collection":
                for (JsonElement s : find("collections", q.get("collectionId")).getAsJsonArray("shows")) tiles.add(tile("show", find("shows", s.getAsString())));
                break;
            case "show":
            case "related": {
                String showId = key.equals("show") ? q.get("showId") : str(find("videos", q.get("videoId")), "showId");
                for (JsonElement v : filter(content.getAsJsonArray("videos"), v -> showId != null && showId.equals(str(v, "showId"))
                        && !str(v, "id").equals(q.get("videoId")))) tiles.add(tile("video", video(v.getAsJsonObject())));
                break;
            }
            case "favorites": {
                JsonObject profile = profiles.getOrDefault(or(q.get("profile"), ""), new JsonObject());
                for (JsonElement f : array(profile, "favorites")) {
                    String id = str(f.getAsJsonObject(), "id");
                    if (has("shows", id)) tiles.add(tile("show", find("shows", id)));
                }
                break;
            }
            case "history": {
                // The profile's videos with a resume point, the latest watched first.
                List<JsonObject> progress = new ArrayList<>();
                for (JsonElement e : array(profiles.getOrDefault(or(q.get("profile"), ""), new JsonObject()), "progress")) progress.add(e.getAsJsonObject());
                progress.sort((a, b) -> Long.compare(b.get("updatedAt").getAsLong(), a.get("updatedAt").getAsLong()));
                for (JsonObject p : progress) if (has("videos", str(p, "id"))) tiles.add(tile("video", video(find("videos", str(p, "id")))));
                break;
            }
            case "home_hero":
                // The first event leads, linking to its page; then the featured shows, each with its show.
                tiles.add(eventTile(content.getAsJsonArray("events").get(0).getAsJsonObject()));
                for (JsonElement h : content.getAsJsonArray("homeHero")) {
                    JsonObject hero = h.getAsJsonObject().deepCopy();
                    hero.add("show", find("shows", str(hero.getAsJsonObject("link"), "value")));
                    tiles.add(hero);
                }
                break;
            case "marketing":
                tiles.addAll(content.getAsJsonObject("homeMarketing").getAsJsonArray("tiles"));
                break;
            case "events":
                for (JsonElement e : filter(content.getAsJsonArray("events"), e -> !str(e, "id").equals(q.get("event"))))
                    tiles.add(eventTile(e.getAsJsonObject()));
                break;
            case "search": {
                String text = or(q.get("query"), "").toLowerCase(Locale.US);
                Predicate<JsonObject> match = o -> !text.isEmpty() && (or(str(o, "title"), "") + " " + or(str(o, "description"), "")).toLowerCase(Locale.US).contains(text);
                for (JsonElement s : filter(content.getAsJsonArray("shows"), match)) tiles.add(tile("show", s.getAsJsonObject()));
                for (JsonElement v : filter(content.getAsJsonArray("videos"), match)) tiles.add(tile("video", video(v.getAsJsonObject())));
                break;
            }
            default:
                throw new Status(404, "No tile group " + key);
        }
        int start = Integer.parseInt(or(q.get("start"), "0")), size = Integer.parseInt(or(q.get("size"), "10"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(tiles.size(), start + Math.max(size, 0)); i++) page.add(tiles.get(i));
        JsonObject g = module("tilegroup", or(title, key));
        g.addProperty("name", key);
        StringBuilder resource = new StringBuilder(base + "/pluto/module/tilegroup?key=" + key);
        for (String k : new String[]{"showId", "videoId", "query", "event", "collectionId"}) if (q.get(k) != null) resource.append('&').append(k).append('=').append(encode(q.get(k)));
        g.addProperty("resource", resource.toString());
        g.add("tiles", page);
        g.addProperty("totalNumberOfTiles", tiles.size());
        return g;
    }

    /** A show's description, then the cast and US TV rating of its about data when it has them (as HTML, like the page shows it). */
    private static String aboutText(JsonObject show) {
        StringBuilder text = new StringBuilder(or(str(show, "description"), ""));
        JsonObject about = show.has("about") ? show.getAsJsonObject("about") : new JsonObject();
        if (about.has("cast")) {
            List<String> cast = new ArrayList<>();
            for (JsonElement c : about.getAsJsonArray("cast")) cast.add(c.getAsString());
            text.append("<br><br>Cast: ").append(String.join(", ", cast));
        }
        if (about.has("rating")) text.append("<br>TV rating (US): ").append(str(about, "rating"));
        return text.toString();
    }

    /** An event's tile, linking to its page. */
    private static JsonObject eventTile(JsonObject e) {
        JsonObject t = tile("event", event(e)), link = new JsonObject();
        link.addProperty("type", "event");
        link.addProperty("value", str(e, "id"));
        t.add("link", link);
        return t;
    }

    private static JsonObject tile(String type, JsonObject item) {
        JsonObject t = new JsonObject();
        t.addProperty("id", str(item, "id"));
        t.addProperty("type", type);
        t.addProperty("title", str(item, "title"));
        t.addProperty("description", str(item, "description"));
        t.add(type, item);
        return t;
    }

    /** The tile group of the events (but the one asked for), as an event list module. */
    private JsonObject eventList(String title, Map<String, String> q, String base) {
        JsonObject list = tileGroup("events", title, q, base);
        list.addProperty("type", "eventlist");
        return list;
    }

    /** An event, its times (epoch seconds) and state from when it starts and lasts relative to now. */
    private static JsonObject event(JsonObject e) {
        JsonObject event = e.deepCopy();
        long start = Instant.now().getEpochSecond() / 60 * 60 + e.get("startsInMinutes").getAsLong() * 60;
        long end = start + e.get("minutes").getAsLong() * 60, now = Instant.now().getEpochSecond();
        event.addProperty("startEpoch", start);
        event.addProperty("endEpoch", end);
        event.addProperty("state", now < start ? "PRE" : now < end ? "LIVE" : "POST");
        return event;
    }

    /** A video with its show. */
    private JsonObject video(JsonObject v) {
        JsonObject video = v.deepCopy();
        video.add("show", find("shows", str(v, "showId")));
        if (!video.has("brand")) video.add("brand", video.getAsJsonObject("show").get("brand"));
        return video;
    }

    /** The channels of [affiliates] (all when null), with their airings from [from] to [to] when given. */
    private JsonArray channels(String affiliates, ZonedDateTime from, ZonedDateTime to) {
        List<String> wanted = list(affiliates);
        wanted.remove("-1"); // the apps' "no affiliate": every channel
        JsonArray r = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!wanted.isEmpty() && !wanted.contains(str(c, "affiliateId"))) continue;
            if (from != null) {
                JsonArray airings = new JsonArray();
                for (LocalDate d = from.toLocalDate().minusDays(1); !d.isAfter(to.toLocalDate()); d = d.plusDays(1))
                    for (JsonElement s : filter(content.getAsJsonArray("schedule"), s -> str(c, "id").equals(str(s, "channelId")))) {
                        JsonObject row = s.getAsJsonObject();
                        ZonedDateTime at = d.atTime(LocalTime.parse(str(row, "start"))).atZone(ZoneOffset.UTC);
                        ZonedDateTime end = at.plusMinutes(row.get("minutes").getAsLong());
                        if (!end.isAfter(from) || !at.isBefore(to)) continue;
                        JsonObject airing = new JsonObject(), program = new JsonObject();
                        airing.addProperty("id", str(c, "id") + "-" + at.toEpochSecond());
                        airing.addProperty("airTime", at.toInstant().toString());
                        airing.addProperty("duration", row.get("minutes").getAsLong() * 60000);
                        program.addProperty("id", str(row, "showId"));
                        program.addProperty("title", str(row, "title"));
                        program.addProperty("type", str(row, "type"));
                        program.addProperty("tvRating", str(c, "tvRating"));
                        if (row.has("showId")) program.add("show", find("shows", str(row, "showId")));
                        airing.add("program", program);
                        airings.add(airing);
                    }
                c.add("airings", airings);
            }
            r.add(c);
        }
        return r;
    }

    /** The channel of [channels] that [name] names (by id, name or its brand's legacy id); all of them when [name] is null. */
    private JsonArray named(JsonArray channels, String name) {
        if (name == null) return channels;
        JsonArray r = filter(channels, c -> name.equals(str(c, "id")) || name.equals(str(c, "name"))
                || name.equals(str(brand(str(c, "brand")), "legacyId")));
        if (r.size() == 0) throw new Status(404, "No channel " + name);
        return r;
    }

    /** The configuration of the brand with [id]. */
    private JsonObject brand(String id) {
        for (Map.Entry<String, JsonElement> b : config.getAsJsonObject("brands").entrySet())
            if (String.valueOf(id).equals(str(b.getValue().getAsJsonObject(), "id"))) return b.getValue().getAsJsonObject();
        return new JsonObject();
    }

    /** The channels of the asked affiliates with their airings between start and end; also as one category. */
    private JsonObject guide(Map<String, String> q) {
        ZonedDateTime from = day(q.get("start"), 0), to = q.get("end") != null ? day(q.get("end"), 0) : from.plusDays(1);
        if (!to.isAfter(from)) to = from.plusDays(1);
        JsonObject g = module("guide", "Guide"), all = new JsonObject();
        JsonArray channels = channels(q.get("affiliates"), from, to), categories = new JsonArray();
        g.add("channels", channels);
        all.addProperty("id", "all");
        all.addProperty("title", "All Channels");
        all.add("channels", channels);
        categories.add(all);
        g.add("categories", categories);
        if (channels.size() > 0) g.addProperty("defaultChannel", str(channels.get(0).getAsJsonObject(), "id"));
        return g;
    }

    /** An instant or date in [value] (ISO-8601, a basic date as yyyyMMdd, or epoch millis), else the start of today (UTC), plus [days]. */
    private static ZonedDateTime day(String value, int days) {
        ZonedDateTime t = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC);
        if (value != null) try {
            t = value.matches("\\d{10,}") ? Instant.ofEpochMilli(Long.parseLong(value)).atZone(ZoneOffset.UTC)
                    : value.length() <= 10 ? LocalDate.parse(value, value.length() == 8 ? DateTimeFormatter.BASIC_ISO_DATE
                    : DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay(ZoneOffset.UTC) : ZonedDateTime.parse(value);
        } catch (DateTimeParseException ignored) {
            // not a date: today
        }
        return t.plusDays(days);
    }

    // Geo: the place of the caller, from the lat/long a location-based request sends, else from its address.

    private JsonObject geo(Map<String, String> q, String ip) {
        JsonObject places = geo.getAsJsonObject("places");
        String name = null;
        if (q.get("lat") != null && q.get("long") != null) {
            double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("long"));
            for (Map.Entry<String, JsonElement> e : places.entrySet()) {
                JsonArray area = e.getValue().getAsJsonObject().getAsJsonArray("area"); // south, west, north, east
                if (area != null && lat >= area.get(0).getAsDouble() && lon >= area.get(1).getAsDouble()
                        && lat <= area.get(2).getAsDouble() && lon <= area.get(3).getAsDouble()) name = e.getKey();
            }
        }
        boolean thisMachine = ip.startsWith("127.") || ip.equals("0:0:0:0:0:0:0:1") || ip.equals("::1");
        if (name == null) name = thisMachine ? System.getProperty(GEO_SETTING, str(geo, "thisMachine")) : str(geo.getAsJsonObject("addresses"), ip);
        JsonObject place = name != null && places.has(name) ? places.getAsJsonObject(name) : new JsonObject();
        JsonObject r = new JsonObject();
        for (String k : new String[]{"country", "state", "city", "zipCode", "dma"}) if (place.has(k)) r.add(k, place.get(k));
        boolean proxy = !place.has("isProxy") || place.get("isProxy").getAsBoolean();
        r.addProperty("ipAddress", ip);
        r.addProperty("isProxy", proxy);
        r.addProperty("isUserAllowed", !proxy && place.has("country") && contains(geo.getAsJsonArray("allowedCountries"), str(place, "country")));
        JsonArray affiliates = new JsonArray();
        if (place.has("affiliates")) for (JsonElement a : content.getAsJsonArray("affiliates"))
            if (contains(place.getAsJsonArray("affiliates"), str(a.getAsJsonObject(), "id"))) affiliates.add(a);
        r.add("affiliates", affiliates);
        return r;
    }

    // Concurrency monitoring: a session per stream, kept by its heartbeats, limited per account; 409 past the limit.

    private JsonObject concurrency(String[] p, JsonObject body) {
        JsonObject limits = content.getAsJsonObject("concurrency");
        long heartbeat = limits.get("heartbeatSeconds").getAsLong(), now = System.currentTimeMillis();
        sessions.values().removeIf(s -> now - s.get("seen").getAsLong() > 2 * heartbeat * 1000);
        JsonObject r = new JsonObject();
        if (p.length == 2 && p[1].equals("sessions")) {
            String stream = str(body, "token");
            if (stream == null || !str(body, "contentId").equals(streams.get(stream))) throw new Status(403, "This stream was not issued for that content");
            String account = str(body, "mvpd") + "/" + str(body, "userId");
            long open = sessions.values().stream().filter(s -> account.equals(str(s, "account"))).count();
            if (open >= limits.get("streamLimit").getAsLong()) throw new Status(409, "Too many streams are playing on this account.");
            JsonObject session = new JsonObject();
            session.addProperty("account", account);
            session.addProperty("stream", stream);
            session.addProperty("seen", now);
            String id = java.util.UUID.randomUUID().toString();
            sessions.put(id, session);
            r.addProperty("sessionId", id);
            r.addProperty("heartbeatSeconds", heartbeat);
            return r;
        }
        JsonObject session = p.length == 4 ? sessions.get(p[2]) : null;
        if (session == null) throw new Status(410, "The session has ended");
        if (p[3].equals("heartbeat")) session.addProperty("seen", now);
        else if (p[3].equals("stop")) sessions.remove(p[2]);
        else throw new Status(404, "No such session request");
        return r;
    }

    // Streams: the HLS playlist of a video (its duration in 10 s segments) or channel (a moving window), and its
    // segments, each only for the stream session (sid) that its manifest issued.

    private byte[] media(String[] p, Map<String, String> q) {
        String id = p[1].replaceAll("\\.m3u8$", "");
        JsonObject item = has("videos", id) ? find("videos", id) : find("channels", id);
        if (!id.equals(streams.get(or(q.get("sid"), "")))) throw new Status(403, "No stream session for " + id);
        if (p.length > 2) {
            // A segment with nothing to show: its program tables (one timed-metadata stream, so that a player knows its
            // tracks), then null packets.
            byte[] packets = new byte[188 * 7];
            for (int i = 0; i < packets.length; i += 188) {
                packets[i] = 0x47;
                packets[i + 1] = 0x1F;
                packets[i + 2] = (byte) 0xFF;
                packets[i + 3] = 0x10;
                java.util.Arrays.fill(packets, i + 4, i + 188, (byte) 0xFF);
            }
            section(packets, 0, 0x0000, new int[]{0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
            section(packets, 188, 0x1000, new int[]{0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00,
                    0x15, 0xE1, 0x00, 0xF0, 0x00});
            return packets;
        }
        boolean live = !item.has("duration");
        long first = live ? System.currentTimeMillis() / 10000 - 3 : 0, count = live ? 3 : (item.get("duration").getAsLong() + 9999) / 10000;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long n = first; n < first + count; n++) m3u8.append("#EXTINF:10.0,\n").append(id).append('/').append(n).append(".ts?sid=").append(q.get("sid")).append('\n');
        if (!live) m3u8.append("#EXT-X-ENDLIST\n");
        return m3u8.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Writes a program table [section] (without its CRC, which is added) as the packet at [at] of stream [pid]. */
    private static void section(byte[] packets, int at, int pid, int[] section) {
        packets[at + 1] = (byte) (0x40 | pid >> 8);
        packets[at + 2] = (byte) pid;
        packets[at + 4] = 0; // pointer field
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length; i++) {
            packets[at + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int bit = 0; bit < 8; bit++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) packets[at + 5 + section.length + i] = (byte) (crc >>> 24 - 8 * i);
    }

    // Profiles: made per device, with favorites, users, bindings and preferences that later reads return.

    /** A profile's resume points: all of them, one video's, one or all sent to keep, or cleared. */
    private JsonElement videoProgress(String[] p, JsonObject body) {
        JsonObject profile = p.length > 1 ? profiles.get(p[1]) : null;
        if (profile == null) throw new Status(404, "No such profile");
        JsonArray progress = array(profile, "progress");
        String at = p.length > 2 ? p[2] : "";
        switch (at) {
            case "":
                if (body.has("id")) {
                    remove(progress, str(body, "id"));
                    progress.add(body);
                }
                break;
            case "all":
                for (JsonElement e : body.getAsJsonArray("items")) {
                    remove(progress, str(e.getAsJsonObject(), "id"));
                    progress.add(e);
                }
                break;
            case "clear":
                progress = new JsonArray();
                profile.add("progress", progress);
                break;
            default:
                for (JsonElement e : progress) if (at.equals(str(e.getAsJsonObject(), "id"))) return e;
                throw new Status(404, "No progress for " + at);
        }
        JsonObject r = new JsonObject();
        r.add("progress", progress);
        return r;
    }

    private JsonElement profile(String[] p, Map<String, String> q, JsonObject body) {
        if (p.length == 2 && p[1].equals("device")) {
            String id = "p" + Integer.toHexString(or(str(body, "deviceId"), "").hashCode());
            profiles.computeIfAbsent(id, k -> new JsonObject());
            JsonObject r = new JsonObject();
            r.addProperty("profileId", id);
            r.addProperty("parentProfileId", id);
            return r;
        }
        JsonObject profile = p.length > 2 ? profiles.get(p[1]) : null;
        if (profile == null) throw new Status(404, "No such profile");
        String action = String.join("/", java.util.Arrays.copyOfRange(p, 2, p.length));
        JsonArray favorites = array(profile, "favorites"), users = array(profile, "users");
        JsonObject r = new JsonObject();
        switch (action) {
            case "favorites":
                r.add("elements", favorites);
                return r;
            case "favorites/add":
                remove(favorites, str(body, "id"));
                favorites.add(body);
                return r;
            case "favorites/set":
                profile.add("favorites", body.getAsJsonArray("elements"));
                return r;
            case "favorites/remove":
                remove(favorites, str(body, "id"));
                return r;
            case "favorites/clear":
                profile.add("favorites", new JsonArray());
                return r;
            case "searchhistory/clear":
                profile.add("searchHistory", new JsonArray());
                return r;
            case "profiles":
                r.add("users", users);
                return r;
            case "profiles/validate":
                for (JsonObject other : profiles.values())
                    for (JsonElement u : array(other, "users")) if (str(u.getAsJsonObject(), "username").equalsIgnoreCase(or(str(body, "username"), "")))
                        throw new Status(409, "Username taken");
                return r;
            case "profiles/create": {
                JsonObject user = body.deepCopy();
                user.addProperty("profileId", p[1] + "-" + (users.size() + 1));
                users.add(user);
                return user;
            }
            case "profiles/edit":
                for (Map.Entry<String, JsonElement> e : body.entrySet()) profile.add(e.getKey(), e.getValue());
                return r;
            case "profiles/delete":
                profiles.remove(p[1]);
                return r;
            case "bind/device/validate":
                if (!object(profile, "bindings").has("device")) throw new Status(404, "Device not bound");
                return r;
            case "bind/device":
            case "bind/mvpd":
            case "bind/oneid":
            case "bind/anonymous":
                object(profile, "bindings").add(action.substring(5), body);
                // A bound account reaches the same profile by its own id.
                if (action.equals("bind/oneid") && str(body, "oneId") != null) profiles.putIfAbsent(str(body, "oneId"), profile);
                r.addProperty("profileId", p[1]);
                return r;
            case "pin/reset": {
                // A new PIN, mailed to the account holder: this stand-in prints the mail.
                String pin = String.format(Locale.US, "%04d", new java.security.SecureRandom().nextInt(10000));
                parental(profile).addProperty("pin", pin);
                profile.addProperty("pinResetLocale", or(str(body, "locale"), "en"));
                System.out.println("Parental PIN of profile " + p[1] + " reset to " + pin);
                return r;
            }
            case "preferences":
                if (body.has("type")) object(profile, "preferences").add(str(body, "type"), body.get("preference"));
                return object(profile, "preferences");
            default:
                throw new Status(404, "No such profile request");
        }
    }

    // Entitlement: a manifest for a video or channel the request may play, else the errors that stop it.

    private JsonObject manifest(JsonObject body, String base) {
        String id = str(body, "id");
        boolean live = body.has("live") && body.get("live").getAsBoolean();
        JsonObject m = new JsonObject(), item = live ? find("channels", id) : video(find("videos", id));
        boolean needsAuth = live || "authenticated".equals(str(item, "accessLevel"));
        long expires = 0;
        if (needsAuth) {
            String resource = str(brand(str(item, "brand")), "resourceId");
            String[] token = new String(java.util.Base64.getMimeDecoder().decode(or(str(body, "token"), "")), StandardCharsets.UTF_8).split("<signatureInfo>");
            String authz = token.length == 3 && token[1].equals(sha256(token[2])) ? token[2] : "";
            expires = Long.parseLong(or(tag(authz, "expires"), "0"));
            if (authz.isEmpty() || !String.valueOf(resource).equals(tag(authz, "resourceID"))
                    || !lineups.getOrDefault(tag(authz, "mvpdId"), new ArrayList<>()).contains(resource))
                return refused(m, "not_authorized", "Sign in with your TV provider to watch this.");
            if (expires <= System.currentTimeMillis()) return refused(m, "authorization_expired", "Your TV provider's authorization has expired.");
        }
        // Content rated above the profile's limit plays only with the profile's PIN.
        JsonObject parental = parental(profiles.getOrDefault("p" + Integer.toHexString(or(str(body, "deviceId"), "").hashCode()), new JsonObject()));
        JsonArray ratings = content.getAsJsonObject("parentalControl").getAsJsonArray("ratings");
        String rating = item.has("rating") ? str(item.getAsJsonObject("rating"), "value") : str(item, "tvRating");
        if (index(ratings, rating) > index(ratings, str(parental, "ratingLimit"))) {
            String pin = str(body, "parentalPin");
            if (pin == null || pin.isEmpty()) return refused(m, "parental_control_blocked", "Enter your parental PIN to watch this.");
            if (!pin.equals(str(parental, "pin"))) return refused(m, "invalid_parental_control_pin", "That PIN is not right.");
        }
        String sid = java.util.UUID.randomUUID().toString().replace("-", "");
        streams.put(sid, id);
        JsonArray assets = new JsonArray();
        JsonObject asset = new JsonObject();
        asset.addProperty("url", base + "/media/" + id + ".m3u8?sid=" + sid);
        assets.add(asset);
        item.add("assets", assets);
        if (live) {
            JsonArray channels = new JsonArray();
            channels.add(item);
            m.add("channels", channels);
        } else {
            m.add("video", item);
            JsonArray breaks = new JsonArray();
            if (item.has("adBreaks")) for (JsonElement b : item.getAsJsonArray("adBreaks")) {
                JsonObject br = b.getAsJsonObject().deepCopy(), ad = br.deepCopy(), group = new JsonObject();
                JsonArray ads = new JsonArray(), groups = new JsonArray();
                ad.addProperty("id", str(br, "id") + "-1");
                ads.add(ad);
                group.add("ads", ads);
                groups.add(group);
                br.add("adGroups", groups);
                breaks.add(br);
            }
            m.add("adBreaks", breaks);
        }
        JsonObject uplynk = new JsonObject();
        uplynk.addProperty("host", base);
        uplynk.addProperty("sid", sid);
        m.add("uplynkData", uplynk);
        if (needsAuth) {
            // Provider-gated streams are monitored; the session token is the stream's sid.
            JsonObject concurrency = new JsonObject();
            concurrency.addProperty("id", sid);
            concurrency.addProperty("token", sid);
            concurrency.addProperty("contentId", id);
            m.add("concurrencyData", concurrency);
            m.addProperty("authorizationExpires", expires);
        }
        return m;
    }

    private static JsonObject refused(JsonObject manifest, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        manifest.add("errors", errors);
        return manifest;
    }

    /** The profile's PIN and rating limit, the data file's defaults until the profile has its own. */
    private JsonObject parental(JsonObject profile) {
        if (!profile.has("parentalControl")) {
            JsonObject defaults = content.getAsJsonObject("parentalControl"), parental = new JsonObject();
            parental.add("pin", defaults.get("pin"));
            parental.add("ratingLimit", defaults.get("ratingLimit"));
            profile.add("parentalControl", parental);
        }
        return profile.getAsJsonObject("parentalControl");
    }

    private static String tag(String xml, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String sha256(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Helpers.

    private JsonObject find(String array, String id) {
        for (JsonElement e : content.getAsJsonArray(array)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().deepCopy();
        throw new Status(404, "No " + array + " " + id);
    }

    private boolean has(String array, String id) {
        for (JsonElement e : content.getAsJsonArray(array)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static int index(JsonArray array, String value) {
        for (int i = 0; i < array.size(); i++) if (array.get(i).getAsString().equals(value)) return i;
        return -1;
    }

    private static JsonArray filter(JsonArray array, Predicate<JsonObject> keep) {
        JsonArray r = new JsonArray();
        for (JsonElement e : array) if (keep.test(e.getAsJsonObject())) r.add(e);
        return r;
    }

    private static void remove(JsonArray array, String id) {
        for (int i = array.size() - 1; i >= 0; i--) if (String.valueOf(id).equals(str(array.get(i).getAsJsonObject(), "id"))) array.remove(i);
    }

    private static JsonArray array(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject object(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String or(String a, String b) {
        return a != null ? a : b;
    }

    private static List<String> list(String commaSeparated) {
        List<String> r = new ArrayList<>();
        if (commaSeparated != null) for (String s : commaSeparated.split(",")) if (!s.trim().isEmpty()) r.add(s.trim());
        return r;
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
