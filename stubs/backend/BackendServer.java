// Stands in for the app's backend (the service behind a9.ApiClient and api.ConfigCache), whose real address, paths
// and field names are not to be had. A small HTTP server on this machine's loopback interface that keeps all its
// state in memory and does the work itself: SMS login codes (made, printed and checked), login tokens, users and
// friends, friend requests, remarks and location visibility, reported locations, footprints and steps, tracks,
// urgent contacts and SOS alerts, messages, the config list and customer-service channel, membership plans and
// orders.
//
// Every call is a POST with a JSON body; the answer is {"code":0,"message":...,"data":...}, where a code other than 0
// is an error the app reads (1004 plan unknown, 1005 wrong SMS code, 1006 token invalid, 1007 membership required,
// 1100 phone of no user (invite), 1101 request already sent, 1102 already friends, 1103 own phone, 1200 contact
// limit, 1201 contact already added, 1202 SOS cannot be sent, 1300 no free membership, 1301 already a member). The
// login token travels in the TOKEN_HEADER header.
//
// Nobody is a member and no order is paid unless a test's own call says so (grantMembership, markOrderPaid,
// offerFreeMembership).
//
// main starts it on port 8080 (or the port given as the first argument) and prints the port.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8080;

    /** The header the app's HTTP client puts the login token in. */
    public static final String TOKEN_HEADER = "token";

    /**
     * The key under which each config entry carries its value. The app reads config values under its hidden keys,
     * which are empty in this build, so the entries carry their value under the same (empty) key.
     */
    public static final String CONFIG_KEY = "";

    public static final int OK = 0;
    public static final int BAD_REQUEST = 1000;
    public static final int PLAN_UNKNOWN = 1004;
    public static final int WRONG_CODE = 1005;
    public static final int TOKEN_INVALID = 1006;
    public static final int MEMBERSHIP_REQUIRED = 1007;
    public static final int PHONE_UNKNOWN = 1100;
    public static final int REQUEST_PENDING = 1101;
    public static final int ALREADY_FRIENDS = 1102;
    public static final int OWN_PHONE = 1103;
    public static final int CONTACT_LIMIT = 1200;
    public static final int CONTACT_ADDED = 1201;
    public static final int SOS_NOT_SENT = 1202;
    public static final int NO_FREE_MEMBERSHIP = 1300;
    public static final int ALREADY_MEMBER = 1301;

    public static final int MAX_CONTACTS = 5;
    public static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /** Plan types are days times 100; this one and above never end. */
    public static final int LIFETIME_TYPE = 3660000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();

    // --- state ---
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Object> config = new HashMap<>();
    private Object customerService;
    private final Map<String, Integer> freeOffers = new HashMap<>();
    private final Set<String> unreachable = new HashSet<>();
    private final List<String> sentAlerts = new ArrayList<>();
    private final List<Plan> plans = new ArrayList<>();
    private int nextId = 1;

    public BackendServer() throws IOException {
        this(DEFAULT_PORT);
    }

    /** A server on the loopback interface; port 0 takes a free one. */
    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        addPlans();
        config.put(2, "http://127.0.0.1:" + getPort() + "/share");
        config.put(4, false);
        config.put(5, "Your friend gets a request and sees your position once they accept it.");
        config.put(12, true);
        customerService = obj("type", 1, "value", getBaseUrl() + "service");
        addRoutes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = new BackendServer(port);
        backend.start();
        System.out.println("Backend stand-in listening on " + backend.getBaseUrl() + " (port " + backend.getPort() + ")");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to give the app as its {@code api_base_url}. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ------------------------------------------------------------------------------------------------------------
    // Test hooks
    // ------------------------------------------------------------------------------------------------------------

    /** The SMS code last sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        SmsCode code = smsCodes.get(phone);
        return code == null ? null : code.code;
    }

    /** Logs the user of this phone in without an SMS code (making the user if new); returns the token. */
    public synchronized String createSession(String phone) {
        return newToken(userOf(phone));
    }

    /** Makes the user of this phone a member with no end (making the user if new). */
    public synchronized void grantMembership(String phone) {
        User user = userOf(phone);
        user.memberType = LIFETIME_TYPE;
        user.unlimited = true;
    }

    /** Makes the user of this phone a member for the given time from now (making the user if new). */
    public synchronized void grantMembership(String phone, long millis) {
        User user = userOf(phone);
        user.memberType = (int) Math.max(100, millis / DAY_MILLIS * 100);
        user.unlimited = false;
        user.expireTime = System.currentTimeMillis() + millis;
    }

    /** Marks an order paid: its plan's membership is added to the buyer. Returns false for an unknown order. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        if (order.status != 2) {
            order.status = 2;
            addMembership(usersById.get(order.userId), order.plan);
        }
        return true;
    }

    /** The id of the order this phone's user made last, or null. */
    public synchronized String lastOrderId(String phone) {
        User user = usersByPhone.get(phone);
        String last = null;
        for (Order order : orders.values()) {
            if (user != null && order.userId.equals(user.id)) {
                last = order.id;
            }
        }
        return last;
    }

    /** Lets the user of this phone claim free membership of the given days once. */
    public synchronized void offerFreeMembership(String phone, int days) {
        freeOffers.put(phone, days);
    }

    /** Makes the users of two phones friends (making them if new). */
    public synchronized void makeFriends(String phoneA, String phoneB) {
        befriend(userOf(phoneA), userOf(phoneB));
    }

    /** Records a position of the user of this phone, now (making the user if new). */
    public synchronized void reportLocation(String phone, double lat, double lng, String address) {
        userOf(phone).points.add(new Point(lat, lng, address, 0f, 0f, System.currentTimeMillis()));
    }

    /** SOS alerts to this phone fail from now on. */
    public synchronized void markUnreachable(String phone) {
        unreachable.add(phone);
    }

    /** Sets the value of a config entry (types 2 share link, 4 flags, 5 add-friend tip, 12 demo friend shown). */
    public synchronized void setConfigValue(int type, Object value) {
        config.put(type, value);
    }

    /** Sets the customer-service channel (type 1 web chat page, 2 link opened outside, 3 the service SDK, other none). */
    public synchronized void setCustomerService(int type, String value) {
        customerService = obj("type", type, "value", value);
    }

    /** The SOS alerts sent so far, as "from -> to" lines. */
    public synchronized List<String> sentAlerts() {
        return new ArrayList<>(sentAlerts);
    }

    // ------------------------------------------------------------------------------------------------------------
    // HTTP
    // ------------------------------------------------------------------------------------------------------------

    private interface Route {
        Object handle(User user, JsonObject body) throws ApiError;
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void route(String path, boolean loginRequired, Route route) {
        routes.put(path, (user, body) -> {
            if (loginRequired && user == null) {
                throw new ApiError(TOKEN_INVALID, "Please log in again");
            }
            return route.handle(user, body);
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            if ("GET".equals(exchange.getRequestMethod())) {
                page(exchange, path);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", "No such call: " + path);
                return;
            }
            JsonObject body = parse(exchange.getRequestBody());
            String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            synchronized (this) {
                try {
                    Object data = route.handle(userOfToken(token), body);
                    envelope.put("code", OK);
                    envelope.put("message", "ok");
                    envelope.put("data", data == null ? new LinkedHashMap<>() : data);
                } catch (ApiError error) {
                    envelope.put("code", error.code);
                    envelope.put("message", error.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The pages the config and pay answers link to. */
    private void page(HttpExchange exchange, String path) throws IOException {
        String title = path.startsWith("share") ? "Find your friends: install the app"
                : path.startsWith("service") ? "Customer service"
                : path.startsWith("pay") ? "Order " + path.substring(path.indexOf('/') + 1) + ": not paid"
                : "Backend stand-in";
        send(exchange, 200, "text/html; charset=utf-8",
                "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject parse(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject body, String name) {
        JsonElement element = body.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static String required(JsonObject body, String name) throws ApiError {
        String value = str(body, name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "Missing " + name);
        }
        return value.trim();
    }

    private static long num(JsonObject body, String name, long def) {
        JsonElement element = body.get(name);
        return element == null || element.isJsonNull() ? def : element.getAsLong();
    }

    private static double dbl(JsonObject body, String name) {
        JsonElement element = body.get(name);
        return element == null || element.isJsonNull() ? 0d : element.getAsDouble();
    }

    private static Boolean bool(JsonObject body, String name) {
        JsonElement element = body.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsBoolean();
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ------------------------------------------------------------------------------------------------------------
    // The calls
    // ------------------------------------------------------------------------------------------------------------

    private void addRoutes() {
        // account
        route("api/user/code", false, this::sendCode);
        route("api/user/login", false, this::login);
        route("api/user/status", true, (user, body) -> status(user));
        route("api/user/cancel", true, (user, body) -> cancelAccount(user));
        // locations
        route("api/location/report", true, this::reportLocation);
        // friends
        route("api/friend/list", true, (user, body) -> obj("list", friendsOf(user)));
        route("api/friend/virtual", false, (user, body) -> demoFriend());
        route("api/friend/block", true, this::block);
        route("api/friend/remark", true, this::remark);
        route("api/friend/delete", true, this::deleteFriend);
        route("api/friend/request/list", true, (user, body) -> obj("list", requestsTo(user)));
        route("api/friend/request/send", true, this::sendRequest);
        route("api/friend/request/accept", true, (user, body) -> answerRequest(user, body, true));
        route("api/friend/request/reject", true, (user, body) -> answerRequest(user, body, false));
        // config
        route("api/config/list", false, (user, body) -> configList(body));
        route("api/config/detail", false, (user, body) -> configDetail(body));
        route("api/config/app", false, (user, body) -> obj());
        route("api/config/service", false, (user, body) -> customerService);
        // urgent contacts and SOS
        route("api/contact/list", true, (user, body) -> obj("list", contactsOf(user)));
        route("api/contact/add", true, this::addContact);
        route("api/contact/delete", true, this::deleteContact);
        route("api/contact/enable", true, this::enableContact);
        route("api/sos/one", true, this::sosToOne);
        route("api/sos/all", true, (user, body) -> sosToAll(user));
        route("api/sos/default", true, (user, body) -> sosToDefault(user));
        // footprints
        route("api/record/list", true, this::friendRecords);
        route("api/record/mine", true, this::myRecord);
        route("api/record/steps", true, this::steps);
        // tracks
        route("api/track/list", true, this::track);
        route("api/track/virtual", false, (user, body) -> obj("items", demoTrack()));
        // messages
        route("api/message/list", true, (user, body) -> obj("items", messagesOf(user)));
        // membership
        route("api/member/plans", false, (user, body) -> planList());
        route("api/member/order", true, this::createOrder);
        route("api/member/pay", true, this::payParams);
        route("api/member/order/status", true, this::orderStatus);
        route("api/member/free", true, (user, body) -> claimFree(user));
    }

    // --- account ---

    private Object sendCode(User none, JsonObject body) throws ApiError {
        String phone = required(body, "phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return obj();
    }

    private Object login(User none, JsonObject body) throws ApiError {
        String phone = required(body, "phone");
        String code = str(body, "code");
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent.code.equals(code.trim())
                || System.currentTimeMillis() - sent.time > SMS_CODE_MILLIS) {
            throw new ApiError(WRONG_CODE, "Wrong verification code");
        }
        smsCodes.remove(phone);
        return obj("token", newToken(userOf(phone)));
    }

    /**
     * The session's state. The session id is the login token: the app keeps token and session under one
     * preference key (its hidden key names are alike in this build), so both hold the same value.
     */
    private Object status(User user) {
        boolean member = isMember(user);
        return obj("session", user.token,
                "type", member ? user.memberType : 0,
                "expireTime", member && !user.unlimited ? user.expireTime : 0L,
                "serverTime", System.currentTimeMillis(),
                "unlimited", !member || user.unlimited,
                "trial", member && user.trial);
    }

    private Object cancelAccount(User user) {
        for (String friendId : new ArrayList<>(user.friends.keySet())) {
            usersById.get(friendId).friends.remove(user.id);
        }
        requests.removeIf(r -> r.fromId.equals(user.id) || r.toId.equals(user.id));
        tokens.values().removeIf(id -> id.equals(user.id));
        usersByPhone.remove(user.phone);
        usersById.remove(user.id);
        return obj();
    }

    // --- locations ---

    /** Records this device's position; answers the friends' latest positions that they let this user see. */
    private Object reportLocation(User user, JsonObject body) {
        user.points.add(new Point(dbl(body, "lat"), dbl(body, "lng"), str(body, "address"),
                (float) dbl(body, "speed"), (float) dbl(body, "bearing"), System.currentTimeMillis()));
        List<Object> locations = new ArrayList<>();
        for (User friend : friendUsers(user)) {
            Object location = visibleLocation(user, friend);
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }

    private Object visibleLocation(User viewer, User friend) {
        Link theirs = friend.friends.get(viewer.id);
        if (theirs == null || theirs.hidden || friend.points.isEmpty()) {
            return null;
        }
        Point p = friend.points.get(friend.points.size() - 1);
        return obj("userId", friend.id, "lat", p.lat, "lng", p.lng, "addr", p.address, "timestamp", p.time);
    }

    // --- friends ---

    private List<Object> friendsOf(User user) {
        List<Object> list = new ArrayList<>();
        for (User friend : friendUsers(user)) {
            Link mine = user.friends.get(friend.id);
            Link theirs = friend.friends.get(user.id);
            list.add(obj("friendId", friend.id, "phone", friend.phone, "remark", mine.remark,
                    "timestamp", mine.since, "blockedHim", mine.hidden, "blockedMe", theirs.hidden,
                    "location", visibleLocation(user, friend), "virtual", false));
        }
        return list;
    }

    /** The demo friend the app shows to try tracks with (config type 12 switches it on in the app). */
    private Object demoFriend() {
        Map<String, Object> track = demoTrack().get(0);
        return obj("friendId", "demo", "phone", "", "remark", "Demo friend", "timestamp", System.currentTimeMillis(),
                "location", obj("userId", "demo", "lat", track.get("latitude"), "lng", track.get("longitude"),
                        "addr", track.get("address"), "timestamp", System.currentTimeMillis()),
                "virtual", true);
    }

    private Object block(User user, JsonObject body) throws ApiError {
        Link link = linkOf(user, body);
        Boolean block = bool(body, "block");
        link.hidden = block != null && block;
        return obj();
    }

    private Object remark(User user, JsonObject body) throws ApiError {
        Link link = linkOf(user, body);
        String remark = str(body, "remark");
        link.remark = remark == null ? "" : remark.trim();
        return obj();
    }

    private Object deleteFriend(User user, JsonObject body) throws ApiError {
        linkOf(user, body);
        User friend = usersById.get(required(body, "friendId"));
        user.friends.remove(friend.id);
        friend.friends.remove(user.id);
        message(friend, user.phone + " removed you from their friends", user.id);
        return obj();
    }

    private Link linkOf(User user, JsonObject body) throws ApiError {
        Link link = user.friends.get(required(body, "friendId"));
        if (link == null) {
            throw new ApiError(BAD_REQUEST, "Not a friend");
        }
        return link;
    }

    private List<Object> requestsTo(User user) {
        List<Object> list = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            FriendRequest r = requests.get(i);
            if (r.toId.equals(user.id)) {
                User from = usersById.get(r.fromId);
                list.add(obj("id", r.id, "status", r.status, "content", from.phone + " wants to share locations with you",
                        "nickname", from.phone));
            }
        }
        return list;
    }

    private Object sendRequest(User user, JsonObject body) throws ApiError {
        requireMember(user);
        String phone = required(body, "phone");
        if (phone.equals(user.phone)) {
            throw new ApiError(OWN_PHONE, "This is your own phone number");
        }
        User target = usersByPhone.get(phone);
        if (target == null) {
            throw new ApiError(PHONE_UNKNOWN, "No user has this phone number; invite them");
        }
        if (user.friends.containsKey(target.id)) {
            throw new ApiError(ALREADY_FRIENDS, "Already friends");
        }
        for (FriendRequest r : requests) {
            if (r.fromId.equals(user.id) && r.toId.equals(target.id) && r.status == 1) {
                throw new ApiError(REQUEST_PENDING, "Request already sent");
            }
        }
        requests.add(new FriendRequest(nextId++, user.id, target.id));
        return obj();
    }

    private Object answerRequest(User user, JsonObject body, boolean accept) throws ApiError {
        long id = num(body, "id", -1);
        for (FriendRequest r : requests) {
            if (r.id == id && r.toId.equals(user.id)) {
                if (r.status != 1) {
                    throw new ApiError(BAD_REQUEST, "Request already answered");
                }
                r.status = accept ? 2 : 3;
                User from = usersById.get(r.fromId);
                if (accept) {
                    befriend(user, from);
                    message(from, user.phone + " accepted your friend request", user.id);
                } else {
                    message(from, user.phone + " declined your friend request", user.id);
                }
                return obj();
            }
        }
        throw new ApiError(BAD_REQUEST, "No such request");
    }

    // --- config ---

    private Object configList(JsonObject body) {
        List<Object> list = new ArrayList<>();
        JsonElement types = body.get("types");
        if (types != null && types.isJsonArray()) {
            for (JsonElement type : types.getAsJsonArray()) {
                Object value = config.get(type.getAsInt());
                if (value != null) {
                    list.add(obj("type", type.getAsInt(), "values", obj(CONFIG_KEY, value)));
                }
            }
        }
        return obj("list", list);
    }

    private Object configDetail(JsonObject body) {
        String code = str(body, "code");
        try {
            Object value = code == null ? null : config.get(Integer.parseInt(code.trim()));
            return value == null ? obj() : obj(CONFIG_KEY, value);
        } catch (NumberFormatException e) {
            return obj();
        }
    }

    // --- urgent contacts and SOS ---

    private List<Object> contactsOf(User user) {
        List<Object> list = new ArrayList<>();
        Contact active = defaultContact(user);
        for (Contact c : user.contacts) {
            list.add(obj("id", c.id, "phone", c.phone, "enabled", c.enabled, "active", c == active));
        }
        return list;
    }

    /** The default contact: the first enabled one. */
    private static Contact defaultContact(User user) {
        for (Contact c : user.contacts) {
            if (c.enabled) {
                return c;
            }
        }
        return null;
    }

    private Object addContact(User user, JsonObject body) throws ApiError {
        requireMember(user);
        String phone = required(body, "phone");
        if (contact(user, phone) != null) {
            throw new ApiError(CONTACT_ADDED, "Contact already added");
        }
        if (user.contacts.size() >= MAX_CONTACTS) {
            throw new ApiError(CONTACT_LIMIT, "At most " + MAX_CONTACTS + " contacts");
        }
        user.contacts.add(new Contact(nextId++, phone));
        return obj();
    }

    private Object deleteContact(User user, JsonObject body) throws ApiError {
        Contact c = existingContact(user, body);
        user.contacts.remove(c);
        return obj();
    }

    private Object enableContact(User user, JsonObject body) throws ApiError {
        Contact c = existingContact(user, body);
        Boolean enabled = bool(body, "enabled");
        c.enabled = enabled == null || enabled;
        return obj();
    }

    private Contact existingContact(User user, JsonObject body) throws ApiError {
        Contact c = contact(user, required(body, "phone"));
        if (c == null) {
            throw new ApiError(BAD_REQUEST, "No such contact");
        }
        return c;
    }

    private static Contact contact(User user, String phone) {
        for (Contact c : user.contacts) {
            if (c.phone.equals(phone)) {
                return c;
            }
        }
        return null;
    }

    private Object sosToOne(User user, JsonObject body) throws ApiError {
        requireMember(user);
        Contact c = existingContact(user, body);
        if (!c.enabled || !alert(user, c.phone)) {
            throw new ApiError(SOS_NOT_SENT, "The alert could not be sent");
        }
        return obj();
    }

    private Object sosToAll(User user) throws ApiError {
        requireMember(user);
        List<String> failed = new ArrayList<>();
        boolean any = false;
        for (Contact c : user.contacts) {
            if (c.enabled) {
                any = true;
                if (!alert(user, c.phone)) {
                    failed.add(c.phone);
                }
            }
        }
        if (!any) {
            throw new ApiError(SOS_NOT_SENT, "No contact to alert");
        }
        return obj("failList", failed);
    }

    private Object sosToDefault(User user) throws ApiError {
        requireMember(user);
        Contact c = defaultContact(user);
        if (c == null || !alert(user, c.phone)) {
            throw new ApiError(SOS_NOT_SENT, "The alert could not be sent");
        }
        return obj();
    }

    /** Sends an SOS alert (printed, logged, and put in the contact's messages if they use the app). */
    private boolean alert(User from, String phone) {
        if (unreachable.contains(phone)) {
            return false;
        }
        Point last = from.points.isEmpty() ? null : from.points.get(from.points.size() - 1);
        String where = last == null ? "an unknown place" : (last.address != null ? last.address : last.lat + "," + last.lng);
        sentAlerts.add(from.phone + " -> " + phone);
        System.out.println("[backend] SOS from " + from.phone + " to " + phone + " at " + where);
        User to = usersByPhone.get(phone);
        if (to != null) {
            message(to, from.phone + " asks for help at " + where, from.id);
        }
        return true;
    }

    // --- footprints ---

    /** The day a records request asks for: its date text, else its picked time, else today. */
    private static LocalDate day(JsonObject body) {
        String date = str(body, "date");
        if (date != null && !date.isEmpty()) {
            for (String pattern : new String[]{"yyyy-MM-dd", "yyyyMMdd", "yyyy/MM/dd", "yyyy.MM.dd"}) {
                try {
                    return LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern(pattern));
                } catch (RuntimeException ignored) {
                    // try the next form
                }
            }
        }
        return body.has("time") ? dayOf(num(body, "time", 0)) : LocalDate.now();
    }

    private static LocalDate dayOf(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The friends' footprints of the day. */
    private Object friendRecords(User user, JsonObject body) {
        LocalDate day = day(body);
        List<Object> records = new ArrayList<>();
        for (User friend : friendUsers(user)) {
            boolean hidden = friend.friends.get(user.id).hidden;
            Map<String, Object> record = record(friend, day);
            record.put("name", displayName(user, friend));
            record.put("mine", false);
            record.put("memberOnly", hidden);
            record.put("locked", hidden);
            record.put("detail", hidden ? "" : detail(friend, day));
            record.put("placeholder", hidden ? friend.phone + " keeps their location hidden from you"
                    : "Become a member to see where they have been");
            records.add(record);
        }
        return obj("records", records);
    }

    private Object myRecord(User user, JsonObject body) {
        LocalDate day = day(body);
        Map<String, Object> record = record(user, day);
        record.put("name", user.phone);
        record.put("mine", true);
        record.put("detail", detail(user, day));
        return record;
    }

    private Map<String, Object> record(User user, LocalDate day) {
        int steps = user.steps.getOrDefault(day, 0);
        long time = day.equals(LocalDate.now()) ? System.currentTimeMillis()
                : day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return obj("id", user.id + ":" + day, "time", time, "status", steps, "count", steps,
                "friendId", user.id, "phone", user.phone);
    }

    private static String detail(User user, LocalDate day) {
        int steps = user.steps.getOrDefault(day, 0);
        int places = 0;
        String last = null;
        for (Point p : user.points) {
            if (dayOf(p.time).equals(day)) {
                places++;
                last = p.address;
            }
        }
        return steps + " steps, " + places + " positions" + (last != null ? ", last at " + last : "");
    }

    private Object steps(User user, JsonObject body) {
        user.steps.put(dayOf(num(body, "time", System.currentTimeMillis())), (int) num(body, "steps", 0));
        return obj();
    }

    // --- tracks ---

    private Object track(User user, JsonObject body) throws ApiError {
        long start = num(body, "start", 0);
        long end = num(body, "end", System.currentTimeMillis());
        String userId = str(body, "userId");
        User whose = user;
        if (userId != null && !userId.equals(user.id)) {
            whose = usersById.get(userId);
            if (whose == null || !user.friends.containsKey(userId)) {
                throw new ApiError(BAD_REQUEST, "Not a friend");
            }
            requireMember(user);
            if (whose.friends.get(user.id).hidden) {
                return obj("items", new ArrayList<>());
            }
        }
        List<Point> points = new ArrayList<>();
        for (Point p : whose.points) {
            if (p.time >= start && p.time <= end) {
                points.add(p);
            }
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            items.add(trackItem(i == 0 ? 1 : i == points.size() - 1 ? 3 : 2, p.lat, p.lng, p.time, p.bearing, p.speed,
                    p.address));
        }
        return obj("items", items);
    }

    private static Map<String, Object> trackItem(int status, double lat, double lng, long time, float bearing,
                                                 float speed, String address) {
        return obj("status", status, "latitude", lat, "longitude", lng, "time", time, "bearing", bearing,
                "speed", speed, "address", address, "description", address);
    }

    /** The demo friend's track: a walk of 20 minutes round a block (the app moves its times to now). */
    private static List<Map<String, Object>> demoTrack() {
        List<Map<String, Object>> items = new ArrayList<>();
        long start = System.currentTimeMillis() - 20 * 60 * 1000L;
        double lat = 39.9087;
        double lng = 116.3975;
        for (int i = 0; i <= 20; i++) {
            double step = 0.0004 * i;
            double pLat = i <= 10 ? lat + step : lat + 0.004 - 0.0004 * (i - 10);
            double pLng = i <= 10 ? lng : lng + 0.002;
            items.add(trackItem(i == 0 ? 1 : i == 20 ? 3 : 2, pLat, pLng, start + i * 60 * 1000L, i <= 10 ? 0f : 180f,
                    1.2f, "Demo Street " + (i / 4 + 1)));
        }
        return items;
    }

    // --- messages ---

    private static List<Object> messagesOf(User user) {
        List<Object> list = new ArrayList<>();
        for (int i = user.messages.size() - 1; i >= 0; i--) {
            list.add(user.messages.get(i));
        }
        return list;
    }

    private void message(User to, String content, String target) {
        to.messages.add(obj("id", nextId++, "content", content, "target", target));
    }

    // --- membership ---

    private void addPlans() {
        plans.add(new Plan(1, "1 day", 100, 300, 600, ""));
        plans.add(new Plan(2, "1 week", 700, 1200, 2400, ""));
        plans.add(new Plan(3, "1 month", 3100, 2800, 5600, "Popular"));
        plans.add(new Plan(4, "3 months", 9200, 6800, 13600, ""));
        plans.add(new Plan(5, "1 year", 36600, 16800, 33600, ""));
        plans.add(new Plan(6, "Lifetime", LIFETIME_TYPE, 29800, 59600, ""));
    }

    private Object planList() {
        List<Object> locations = new ArrayList<>();
        for (Plan p : plans) {
            locations.add(obj("id", p.id, "name", p.name, "type", p.type, "amount", p.amount,
                    "originalAmount", p.originalAmount,
                    "description", "Friends' positions, tracks and SOS for " + p.name.toLowerCase(), "extra", p.tag));
        }
        List<Object> shares = new ArrayList<>();
        shares.add(obj("role", 2, "status", 1, "peer", "WeChat Pay", "extra", "Pay in the WeChat app"));
        shares.add(obj("role", 2, "status", 4, "peer", "WeChat Pay on the web", "extra", "Pay on a web page"));
        shares.add(obj("role", 1, "status", 1, "peer", "Alipay", "extra", "Pay in the Alipay app"));
        shares.add(obj("role", 1, "status", 4, "peer", "Alipay QR code", "extra", "Scan with another phone"));
        return obj("locations", locations, "shares", shares);
    }

    private Object createOrder(User user, JsonObject body) throws ApiError {
        long planId = num(body, "planId", -1);
        for (Plan p : plans) {
            if (p.id == planId) {
                Order order = new Order("o" + (nextId++), user.id, p);
                orders.put(order.id, order);
                return obj("text", order.id);
            }
        }
        throw new ApiError(PLAN_UNKNOWN, "This plan is no longer on sale");
    }

    /** The pay parameters of an order for one channel; the order waits for its payment (see markOrderPaid). */
    private Object payParams(User user, JsonObject body) throws ApiError {
        Order order = orders.get(required(body, "orderId"));
        if (order == null || !order.userId.equals(user.id)) {
            throw new ApiError(BAD_REQUEST, "No such order");
        }
        if (order.status == 0) {
            order.status = 1;
        }
        long role = num(body, "role", 0);
        long method = num(body, "method", 0);
        String link = "http://127.0.0.1:" + getPort() + "/pay/" + order.id;
        if (role == 2 && method == 1) {
            Map<String, Object> wechat = obj("appId", "backend-stand-in", "partnerId", "stand-in",
                    "prepayId", order.id, "packageValue", "Sign=WXPay",
                    "nonceStr", Long.toHexString(random.nextLong()),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
            return obj("role2Status1Text", gson.toJson(wechat));
        } else if (role == 2 && method == 4) {
            return obj("role2Status4Text", link);
        } else if (role == 1 && method == 1) {
            return obj("role1Status1Text", "out_trade_no=" + order.id + "&total_amount=" + order.plan.amount);
        } else if (role == 1 && method == 4) {
            return obj("role1Status4Text", "<html><body><p>Order " + order.id + "</p><a href=\"" + link + "\">"
                    + link + "</a></body></html>");
        }
        throw new ApiError(BAD_REQUEST, "No such pay channel");
    }

    private Object orderStatus(User user, JsonObject body) {
        Order order = orders.get(str(body, "orderId"));
        return obj("status", order == null || !order.userId.equals(user.id) ? 3 : order.status);
    }

    private Object claimFree(User user) throws ApiError {
        if (isMember(user)) {
            throw new ApiError(ALREADY_MEMBER, "You are a member already");
        }
        Integer days = freeOffers.remove(user.phone);
        if (days == null) {
            throw new ApiError(NO_FREE_MEMBERSHIP, "No free membership for you");
        }
        user.memberType = days * 100;
        user.unlimited = false;
        user.trial = true;
        user.expireTime = System.currentTimeMillis() + days * DAY_MILLIS;
        return obj("count", days);
    }

    private void addMembership(User user, Plan plan) {
        if (user == null) {
            return;
        }
        if (plan.type >= LIFETIME_TYPE) {
            user.unlimited = true;
        } else if (!isMember(user) || !user.unlimited) {
            long from = isMember(user) ? user.expireTime : System.currentTimeMillis();
            user.expireTime = from + plan.type / 100 * DAY_MILLIS;
        }
        user.memberType = Math.max(isMember(user) ? user.memberType : 0, plan.type);
        user.trial = false;
    }

    private static boolean isMember(User user) {
        return user.memberType != 0 && (user.unlimited || user.expireTime > System.currentTimeMillis());
    }

    private static void requireMember(User user) throws ApiError {
        if (!isMember(user)) {
            throw new ApiError(MEMBERSHIP_REQUIRED, "Membership required");
        }
    }

    // --- users ---

    private User userOf(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User("u" + (nextId++), phone);
            usersByPhone.put(phone, user);
            usersById.put(user.id, user);
        }
        return user;
    }

    private User userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    /** A new login token; it ends with the phone number (the app shows the tail of what it keeps as the phone). */
    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "") + user.phone;
        tokens.put(token, user.id);
        user.token = token;
        return token;
    }

    private void befriend(User a, User b) {
        long now = System.currentTimeMillis();
        a.friends.putIfAbsent(b.id, new Link(now));
        b.friends.putIfAbsent(a.id, new Link(now));
        for (FriendRequest r : requests) {
            if (r.status == 1 && ((r.fromId.equals(a.id) && r.toId.equals(b.id)) || (r.fromId.equals(b.id) && r.toId.equals(a.id)))) {
                r.status = 2;
            }
        }
    }

    private List<User> friendUsers(User user) {
        List<User> list = new ArrayList<>();
        for (String id : user.friends.keySet()) {
            User friend = usersById.get(id);
            if (friend != null) {
                list.add(friend);
            }
        }
        return list;
    }

    private static String displayName(User viewer, User friend) {
        Link link = viewer.friends.get(friend.id);
        return link != null && link.remark != null && !link.remark.isEmpty() ? link.remark : friend.phone;
    }

    // --- records ---

    private static final class User {
        final String id;
        final String phone;
        String token;
        int memberType;
        long expireTime;
        boolean unlimited;
        boolean trial;
        /** This user's side of each friendship, by the friend's id. */
        final Map<String, Link> friends = new LinkedHashMap<>();
        final List<Point> points = new ArrayList<>();
        final Map<LocalDate, Integer> steps = new HashMap<>();
        final List<Contact> contacts = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** One side of a friendship: the remark this user gave the friend, and whether it hides its position from them. */
    private static final class Link {
        final long since;
        String remark = "";
        boolean hidden;

        Link(long since) {
            this.since = since;
        }
    }

    private static final class Point {
        final double lat;
        final double lng;
        final String address;
        final float speed;
        final float bearing;
        final long time;

        Point(double lat, double lng, String address, float speed, float bearing, long time) {
            this.lat = lat;
            this.lng = lng;
            this.address = address;
            this.speed = speed;
            this.bearing = bearing;
            this.time = time;
        }
    }

    private static final class SmsCode {
        final String code;
        final long time;

        SmsCode(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    private static final class FriendRequest {
        final int id;
        final String fromId;
        final String toId;
        /** 1 pending, 2 accepted, 3 rejected. */
        int status = 1;

        FriendRequest(int id, String fromId, String toId) {
            this.id = id;
            this.fromId = fromId;
            this.toId = toId;
        }
    }

    private static final class Contact {
        final int id;
        final String phone;
        boolean enabled = true;

        Contact(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final class Plan {
        final int id;
        final String name;
        final int type;
        final int amount;
        final int originalAmount;
        final String tag;

        Plan(int id, String name, int type, int amount, int originalAmount, String tag) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.amount = amount;
            this.originalAmount = originalAmount;
            this.tag = tag;
        }
    }

    private static final class Order {
        final String id;
        final String userId;
        final Plan plan;
        /** 0 created, 1 paying, 2 paid. */
        int status;

        Order(String id, String userId, Plan plan) {
            this.id = id;
            this.userId = userId;
            this.plan = plan;
        }
    }
}
