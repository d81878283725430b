package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend: answers POST interface/meibang/jUser/&lt;method&gt; for every
 * ApiService method (and the raw OkGo path getNewsByTypeHomePageTwo) from in-memory state seeded
 * from seed.json. Verification codes are "sent" by logging them; tests read them with
 * {@link #lastCode(String)} or {@link #code(String, String)}.
 * It also keeps uploads and serves them, the seed's pages (h5/) and images (img/) and the pages the
 * app builds on its base URL (GET), and plays Qiniu's upload service for getUpToken's tokens (POST /).
 * QQ's and WeChat's web services are answered under qq/ and weixin/ ({@link SocialWeb}).
 * Addresses it serves are held relative (img/, h5/, upload/) and answered under its base URL.
 */
public class StubServer {

    static final String PREFIX = "/interface/meibang/jUser/";
    static final int PAGE_SIZE = 10;
    static final int MAX_COIN_YUAN_PER_ORDER = 20;

    private final HttpServer http;
    private final JsonObject db;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> upTokens = new HashSet<>();
    private int uploadCount;
    private int nextId = 1000;

    private StubServer(int port, JsonObject seed) throws IOException {
        db = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        SocialWeb social = new SocialWeb(this);
        http.createContext("/qq/", social);
        http.createContext("/weixin/", social);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, loadSeed());
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code "sent" to this phone (any purpose), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The live code for a phone and purpose: register, quick, forget or paypwd. */
    public synchronized String code(String phone, String purpose) {
        return codes.get(phone + "|" + purpose);
    }

    /** The last row stored in a table (such as "requests" or "applications"), or null. */
    public synchronized JsonObject last(String table) {
        JsonArray rows = table(table);
        return rows.size() == 0 ? null : rows.get(rows.size() - 1).getAsJsonObject().deepCopy();
    }

    /** Seed file: system property stubserver.seed, else the class path, else the source tree. */
    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("stubserver.seed");
        InputStream in = path != null ? null : StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            File f = new File(path != null ? path : "stubs/server/stubserver/seed.json");
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) {
            get(ex, path.substring(1));
            return;
        }
        JsonObject out;
        int code = 200;
        if (path.equals("/")) {
            JsonObject in = readInput(ex);
            synchronized (this) {
                out = upload(in);
            }
            if (out == null) {
                code = 401;
                out = new JsonObject();
                out.addProperty("error", "invalid upload token");
            } else if (!"SUCCESS".equals(s(out, "result"))) {
                code = 579;
                out.addProperty("error", s(out, "message"));
            }
            System.out.println("[stub] upload " + in + " -> " + out);
        } else if (!path.startsWith(PREFIX)) {
            code = 404;
            out = fail("no such path");
        } else {
            JsonObject in = readInput(ex);
            String method = path.substring(PREFIX.length());
            synchronized (this) {
                out = call(method, in);
            }
            if (out == null) {
                code = 404;
                out = fail("unknown method " + method);
            }
            System.out.println("[stub] " + method + " " + in + " -> " + out);
        }
        JsonElement reply;
        synchronized (this) {
            reply = absolute(out);
        }
        answer(ex, code, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A copy of a reply with the addresses the stand-in serves (img/, h5/, upload/) under its base URL. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), absolute(x.getValue()));
            }
            return o;
        }
        String v = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        boolean served = v.startsWith("img/") || v.startsWith("h5/") || v.startsWith("upload/");
        return served ? new JsonPrimitive(baseUrl() + v) : e;
    }

    /**
     * GET: an upload's bytes; a page (h5/) or a one-colour image (img/) for an address the data holds,
     * the page titled by the row that holds it; an explanation page from the seed's "pages"
     * (f/meibang/mbfxExplanation/&lt;name&gt;, f/wallet/explanation/&lt;name&gt;); the invite page for a user's invitation code (f/invite).
     */
    private void get(HttpExchange ex, String path) throws IOException {
        String type = "text/html;charset=utf-8";
        byte[] body = null;
        synchronized (this) {
            JsonObject row = path.startsWith("img/") || path.startsWith("h5/") ? holder(db, path) : null;
            JsonObject pages = db.getAsJsonObject("pages");
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (uploads.containsKey(path)) {
                body = uploads.get(path);
                type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
                type = type != null ? type : URLConnection.guessContentTypeFromName(path);
                type = type != null ? type : "application/octet-stream";
            } else if (row != null && path.startsWith("img/")) {
                body = PNG;
                type = "image/png";
            } else if (row != null) {
                String title = first(row, "title", "name");
                body = page(title.isEmpty() ? name : title, first(row, "content", "detail", "remarks"));
            } else if ((path.equals("f/meibang/mbfxExplanation/" + name) || path.equals("f/wallet/explanation/" + name))
                    && pages.has(name)) {
                body = page(s(pages.getAsJsonObject(name), "title"), s(pages.getAsJsonObject(name), "content"));
            } else if (path.equals("f/invite")) {
                JsonObject in = new JsonObject();
                formFields(ex.getRequestURI().getRawQuery(), in);
                JsonObject inviter = userByPhone(s(in, "invitationCode"));
                body = inviter == null ? null : page("邀请好友", s(inviter, "nickName") + " 邀请您加入，注册时填写邀请码 "
                        + s(in, "invitationCode"));
            }
        }
        System.out.println("[stub] GET " + path + (body == null ? " -> 404" : " -> 200 " + type));
        answer(ex, body == null ? 404 : 200, type, body == null ? new byte[0] : body);
    }

    /** The object in the data that holds this value, as a field or in a list field, or null. */
    private static JsonObject holder(JsonElement e, String value) {
        JsonPrimitive wanted = new JsonPrimitive(value);
        List<JsonElement> inner = new ArrayList<>();
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                JsonElement v = x.getValue();
                if (v.equals(wanted) || v.isJsonArray() && v.getAsJsonArray().contains(wanted)) {
                    return e.getAsJsonObject();
                }
                inner.add(v);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                inner.add(v);
            }
        }
        for (JsonElement v : inner) {
            JsonObject found = holder(v, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String first(JsonObject row, String... keys) {
        for (String k : keys) {
            if (!s(row, k).isEmpty()) {
                return s(row, k);
            }
        }
        return "";
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The image every img/ address shows: a plain 16x16 PNG of one colour, made once. */
    private static final byte[] PNG = png(16, 0x5b9bd5);

    static byte[] png(int side, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < side; y++) {
                    z.write(0);
                    for (int x = 0; x < side; x++) {
                        z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(side);
            h.writeInt(side);
            h.write(new byte[] {8, 2, 0, 0, 0});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Keeps an upload's bytes; returns its address (relative to the base URL), served on GET. */
    private synchronized String store(byte[] bytes, String fileName) {
        int dot = fileName.lastIndexOf('.');
        String key = "upload/" + ++uploadCount + (dot < 0 ? "" : fileName.substring(dot));
        uploads.put(key, bytes);
        return key;
    }

    /** A Qiniu upload token, "access key:signature:put policy"; the policy names the post in its callback body. */
    private String upToken(String showId) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "dornetor");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.addProperty("callbackUrl", baseUrl() + PREFIX.substring(1) + "qiniuCallback");
        policy.addProperty("callbackBody", "showId=" + showId + "&key=$(key)");
        // Unlike Qiniu, whose token's middle part is the URL-safe Base64 HMAC-SHA1 of the encoded
        // policy made with the secret key, the middle part here is random hex and nothing signs
        // the policy. upload() accepts a token only by finding it in upTokens, so a token from
        // another process, or from before a restart, is refused.
        String token = "stub:" + Long.toHexString(random.nextLong()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        upTokens.add(token);
        return token;
    }

    /**
     * Qiniu's form upload (token, optional key, file): keeps the file, then makes the callback the
     * token's policy names, whose reply is the upload's. Null for a token this backend didn't issue.
     */
    private JsonObject upload(JsonObject in) throws IOException {
        String token = s(in, "token");
        JsonArray files = in.getAsJsonArray("files");
        // Qiniu takes the file from the form part named file. Here the single file part is taken
        // whatever its name, and a form with no file part or with several is refused just like an
        // unknown token.
        if (!upTokens.contains(token) || files == null || files.size() != 1) {
            return null;
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(
                token.substring(token.lastIndexOf(':') + 1)), StandardCharsets.UTF_8)).getAsJsonObject();
        if (d(policy, "deadline") < System.currentTimeMillis() / 1000) {
            return null;
        }
        // Without a key, Qiniu stores an upload under its content hash. Here it keeps the address
        // store() gave it: "upload/", a running number and the file's extension. With a key, the
        // bytes move to "upload/<key>", whereas a Qiniu key carries no such prefix.
        String key = files.get(0).getAsString();
        if (!s(in, "key").isEmpty()) {
            uploads.put("upload/" + s(in, "key"), uploads.remove(key));
            key = "upload/" + s(in, "key");
        }
        JsonObject callback = new JsonObject();
        // $(key) becomes the stored address with its "upload/" prefix, where Qiniu puts the bare
        // key. qiniuCallback depends on that prefixed address to find the bytes in uploads.
        formFields(s(policy, "callbackBody").replace("$(key)", key), callback);
        String url = s(policy, "callbackUrl");
        // Qiniu posts the callback body to callbackUrl over HTTP and passes the reply back to the
        // uploader. Here the method named after PREFIX in that URL is called directly, inside the
        // lock that serve() already holds. Any host or port in callbackUrl is ignored.
        return call(url.substring(url.indexOf(PREFIX) + PREFIX.length()), callback);
    }

    /** Query parameters, then a JSON body, a url-encoded form or multipart fields. */
    private JsonObject readInput(HttpExchange ex) throws IOException {
        JsonObject in = new JsonObject();
        formFields(ex.getRequestURI().getRawQuery(), in);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), in);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            formFields(new String(body, StandardCharsets.UTF_8), in);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    in.add(e.getKey(), e.getValue());
                }
            }
        }
        return in;
    }

    static void formFields(String query, JsonObject in) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            in.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become fields; file parts are kept and listed by address under "files". */
    private void multipart(byte[] body, String boundary, JsonObject in) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray files = new JsonArray();
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                files.add(store(value.getBytes(StandardCharsets.ISO_8859_1),
                        new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            } else if (name != null) {
                in.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        in.add("files", files);
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money or count value without trailing ".0" noise: 1280, 1279.5. */
    static JsonPrimitive num(double v) {
        return new JsonPrimitive(new BigDecimal(BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString()));
    }

    static String money(double v) {
        return num(v).getAsString();
    }

    static boolean blank(String v) {
        return v == null || v.isEmpty() || "0".equals(v) || "null".equals(v);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "SUCCESS");
        o.addProperty("status", "1");
        o.addProperty("message", "操作成功");
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "FAIL");
        o.addProperty("status", "0");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k));
            }
        }
        return o;
    }

    static JsonObject merge(JsonObject target, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
        return target;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject insert(String name, JsonObject row) {
        table(name).add(row);
        return row;
    }

    private void remove(String name, JsonObject row) {
        table(name).remove(row);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** Page pageNo (0-based) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject in) {
        int p = (int) d(in, "pageNo");
        int from = Math.min(rows.size(), Math.max(0, p) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        return out;
    }

    private JsonObject dataPage(List<JsonObject> rows, JsonObject in) {
        return ok("data", array(page(rows, in)));
    }

    private static JsonArray strings(String csv) {
        JsonArray a = new JsonArray();
        for (String v : csv.split(",")) {
            if (!v.trim().isEmpty()) {
                a.add(v.trim());
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- users, codes, coins

    private JsonObject user(JsonObject in) {
        return find("users", "userId", s(in, "userId"));
    }

    private JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** The account fields LoginBean/RegisteredBean carry in data[0]. */
    private static JsonObject userView(JsonObject u) {
        JsonObject v = pick(u, "userId", "type", "phone", "userName", "nickName", "icon", "auditState");
        v.addProperty("balance", money(d(u, "balance")));
        v.addProperty("payPasswordState", s(u, "payPassword").isEmpty() ? "0" : "1");
        return v;
    }

    private JsonObject loginReply(JsonObject u) {
        JsonArray data = new JsonArray();
        data.add(userView(u));
        JsonObject o = ok("data", data);
        o.addProperty("message", "登录成功");
        return o;
    }

    private JsonObject createUser(String phone, String password) {
        JsonObject u = new JsonObject();
        String id = newId();
        u.addProperty("userId", id);
        u.addProperty("phone", phone);
        u.addProperty("userName", phone);
        u.addProperty("loginPassword", password);
        u.addProperty("payPassword", "");
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("icon", "");
        u.add("balance", num(0));
        u.addProperty("integral", 0);
        u.addProperty("auditState", "0");
        u.addProperty("type", "1");
        u.add("openIds", new JsonArray());
        u.addProperty("createTime", now());
        return insert("users", u);
    }

    private JsonObject sendCode(String phone, String purpose) {
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + purpose, code);
        lastCodes.put(phone, code);
        System.out.println("[stub-sms] to " + phone + " (" + purpose + "): " + code);
        JsonObject o = ok();
        o.addProperty("message", "验证码已发送");
        return o;
    }

    /** True when code is the live code of phone for one of the purposes. */
    private boolean codeMatches(String phone, String code, String... purposes) {
        for (String p : purposes) {
            if (!code.isEmpty() && code.equals(codes.get(phone + "|" + p))) {
                return true;
            }
        }
        return false;
    }

    /** Checks a code when one is sent, otherwise asks for an earlier getCheckVerificationCode. */
    private boolean codeOrVerified(JsonObject in, String phone, String... purposes) {
        String code = s(in, "code");
        return code.isEmpty() ? verified.contains(phone) : codeMatches(phone, code, purposes);
    }

    private void coins(JsonObject u, int delta, int type, String remarks) {
        int total = (int) d(u, "integral") + delta;
        u.addProperty("integral", total);
        JsonObject log = new JsonObject();
        log.addProperty("userId", s(u, "userId"));
        log.addProperty("type", type);
        log.addProperty("integralDetail", String.valueOf(Math.abs(delta)));
        log.addProperty("integral", String.valueOf(total));
        log.addProperty("remarks", remarks);
        log.addProperty("createTime", now());
        insert("integralLog", log);
    }

    private void balance(JsonObject u, double delta, int type, String remarks) {
        double total = d(u, "balance") + delta;
        u.add("balance", num(total));
        JsonObject log = new JsonObject();
        log.addProperty("userId", s(u, "userId"));
        log.addProperty("type", type);
        log.addProperty("balanceDetail", money(Math.abs(delta)));
        log.addProperty("balance", money(total));
        log.addProperty("remarks", remarks);
        log.addProperty("createTime", now());
        insert("balanceLog", log);
    }

    private boolean taskDone(String userId, String task) {
        for (JsonObject t : where("tasks", "userId", userId)) {
            if (s(t, "task").equals(task) && s(t, "day").equals(today())) {
                return true;
            }
        }
        return false;
    }

    /** Marks a daily task; the first time a day it earns coins. Returns integralState ("0" = earned). */
    private String task(JsonObject u, String task, int coins, int type, String remarks) {
        if (u == null || taskDone(s(u, "userId"), task)) {
            return "1";
        }
        JsonObject t = new JsonObject();
        t.addProperty("userId", s(u, "userId"));
        t.addProperty("task", task);
        t.addProperty("day", today());
        insert("tasks", t);
        coins(u, coins, type, remarks);
        return "0";
    }

    private int couponCount(String userId) {
        int n = 0;
        for (JsonObject c : where("userCoupons", "userId", userId)) {
            if ("0".equals(couponStatus(c))) {
                n++;
            }
        }
        return n;
    }

    /** "0" usable, "1" used, "2" expired. */
    private String couponStatus(JsonObject userCoupon) {
        if (userCoupon.get("used").getAsBoolean()) {
            return "1";
        }
        JsonObject c = find("coupons", "id", s(userCoupon, "couponId"));
        return s(c, "endTime").compareTo(today()) < 0 ? "2" : "0";
    }

    private JsonObject wallet(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", money(d(u, "balance")));
        o.addProperty("integral", String.valueOf((int) d(u, "integral")));
        o.addProperty("couponCount", String.valueOf(couponCount(s(u, "userId"))));
        return o;
    }

    /** Checks an 18-digit resident ID number with its check digit. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---------------------------------------------------------------- collections

    private static final String[][] COLLECTABLE = {
            {"0", "experiences", "experienceId"}, {"1", "sales", "aircraftSalesId"},
            {"2", "leases", "aircraftLeaseId"}, {"3", "trains", "trainId"},
            {"4", "news", "newsId"}, {"6", "talents", "talentId"}};

    private static String[] collectable(String type) {
        for (String[] c : COLLECTABLE) {
            if (c[0].equals(type)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject collection(String userId, String type, String id) {
        for (JsonObject c : where("collections", "userId", userId)) {
            if (s(c, "type").equals(type) && s(c, "collectionId").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private String collectionState(String userId, String type, String id) {
        return collection(userId, type, id) == null ? "0" : "1";
    }

    /** The user's collected items of one type, newest first. */
    private List<JsonObject> collected(String userId, String type) {
        String[] c = collectable(type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject col : newestFirst(where("collections", "userId", userId))) {
            JsonObject item = s(col, "type").equals(type) ? find(c[1], c[2], s(col, "collectionId")) : null;
            if (item != null) {
                out.add(merge(merge(new JsonObject(), item), stateOf("1")));
            }
        }
        return out;
    }

    private static JsonObject stateOf(String collectionState) {
        JsonObject o = new JsonObject();
        o.addProperty("collectionState", collectionState);
        return o;
    }

    /** An item's fields at the top level plus its collectionState for the user. */
    private JsonObject detail(String table, String key, String id, String userId, String type) {
        JsonObject item = find(table, key, id);
        if (item == null) {
            return fail("信息不存在");
        }
        JsonObject o = merge(ok(), item);
        o.addProperty("collectionState", collectionState(userId, type, id));
        return o;
    }

    /** News rows with the viewer's collectionState. */
    private List<JsonObject> news(List<JsonObject> rows, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            JsonObject v = merge(new JsonObject(), n);
            v.addProperty("collectionState", collectionState(userId, "4", s(n, "newsId")));
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- community

    private JsonObject showView(JsonObject show, String viewer) {
        JsonObject author = find("users", "userId", s(show, "userId"));
        JsonObject v = pick(show, "showId", "userId", "content", "createTime", "imageType", "images", "comment");
        v.addProperty("userName", s(author, "nickName"));
        v.addProperty("userIcon", s(author, "icon"));
        JsonArray names = new JsonArray();
        boolean liked = false;
        for (JsonElement z : show.getAsJsonArray("zan")) {
            names.add(s(find("users", "userId", z.getAsString()), "nickName"));
            liked |= z.getAsString().equals(viewer);
        }
        v.add("zanPerson", names);
        v.addProperty("zanNum", String.valueOf(names.size()));
        v.addProperty("zanState", liked ? "1" : "0");
        v.add("image", show.get("images"));
        return v;
    }

    // ---------------------------------------------------------------- orders

    private static final String[] PACKAGE_NAMES = {"1", "体验之旅", "7", "经典之旅", "8", "尊贵之旅"};

    private static String packageName(String type) {
        for (int i = 0; i < PACKAGE_NAMES.length; i += 2) {
            if (PACKAGE_NAMES[i].equals(type)) {
                return PACKAGE_NAMES[i + 1];
            }
        }
        return null;
    }

    private JsonObject order(JsonObject in) {
        return find("orders", "orderId", s(in, "orderId"));
    }

    private JsonObject trainOrder(JsonObject in) {
        return find("trainOrders", "orderId", s(in, "orderId"));
    }

    private int state(JsonObject order) {
        return (int) d(order, "state");
    }

    private JsonObject reserve(JsonObject in) {
        JsonObject u = user(in);
        JsonObject exp = find("experiences", "experienceId", s(in, "eId"));
        String type = s(in, "packageType");
        int tickets = (int) d(in, "tickets");
        if (u == null) {
            return fail("请先登录");
        }
        if (exp == null || packageName(type) == null) {
            return fail("请选择飞行套餐");
        }
        if (tickets < 1) {
            return fail("请选择购票数量");
        }
        if (s(in, "appointment").isEmpty()) {
            return fail("请选择出行日期");
        }
        double unit = d(exp, "1".equals(type) ? "price" : "7".equals(type) ? "twoPersonPrice" : "threePersonPrice");
        JsonObject o = new JsonObject();
        JsonObject refused = discount(u, in, unit * tickets, o);
        if (refused != null) {
            return refused;
        }
        double amount = d(o, "amount");
        List<String> names = new ArrayList<>();
        for (JsonElement pid : strings(s(in, "pIds"))) {
            JsonObject p = find("passengers", "passengerId", pid.getAsString());
            if (p != null) {
                names.add(s(p, "name"));
            }
        }
        String id = newId();
        o.addProperty("orderId", id);
        o.addProperty("userId", s(u, "userId"));
        o.addProperty("eId", s(exp, "experienceId"));
        o.addProperty("eIcon", s(exp, "icon"));
        o.addProperty("title", s(exp, "title"));
        o.addProperty("appointment", s(in, "appointment"));
        o.addProperty("appointment2", s(in, "appointment2"));
        o.addProperty("passenger", names.toString());
        o.addProperty("pIds", s(in, "pIds"));
        o.addProperty("contactNumber", s(in, "contactNumber"));
        o.addProperty("state", 0);
        o.addProperty("changeFlag", "0");
        o.addProperty("packageType", type);
        o.addProperty("packageTypeTwo", packageName(type));
        o.addProperty("tickets", String.valueOf(tickets));
        o.add("goodsMoney", num(unit * tickets));
        o.add("realAmount", num(amount));
        o.addProperty("payTypes", "");
        o.addProperty("createTime", now());
        o.addProperty("updateTime", now());
        insert("orders", o);
        JsonObject r = ok();
        r.addProperty("orderId", id);
        r.addProperty("amount2", money(amount));
        r.addProperty("message", "预约成功");
        return r;
    }

    /**
     * Takes the coupon (couponUserId) and the coins an order names off its amount: the app sends the yuan
     * the coins take off, ten coins a yuan, at most 20 yuan an order. Puts the amount left, the coupon and
     * the coins on the order and uses them up; a refusal (and nothing used) when either can't be used.
     */
    private JsonObject discount(JsonObject u, JsonObject in, double amount, JsonObject order) {
        JsonObject coupon = null;
        if (!blank(s(in, "couponUserId"))) {
            coupon = find("userCoupons", "couponUserId", s(in, "couponUserId"));
            JsonObject c = coupon == null ? null : find("coupons", "id", s(coupon, "couponId"));
            if (c == null || !s(coupon, "userId").equals(s(u, "userId")) || !"0".equals(couponStatus(coupon))) {
                return fail("优惠券不可用");
            }
            if (amount < d(c, "fillMoney")) {
                return fail("未满足优惠券使用条件");
            }
            amount -= d(c, "money");
        }
        double coinYuan = d(in, "integralSubAmount");
        int coins = (int) Math.round(coinYuan * 10);
        if (coinYuan > MAX_COIN_YUAN_PER_ORDER || coins > d(u, "integral") || coins < 0) {
            return fail("飞行币不足");
        }
        if (coupon != null) {
            coupon.addProperty("used", true);
        }
        if (coins > 0) {
            coins(u, -coins, 9, "飞行币抵扣");
        }
        order.add("amount", num(Math.max(0, amount - coinYuan)));
        order.addProperty("couponUserId", coupon == null ? "" : s(coupon, "couponUserId"));
        order.addProperty("coins", coins);
        return null;
    }

    /** Balance payment of an experience (train == false) or training order. */
    private JsonObject payWithBalance(JsonObject in, boolean train) {
        JsonObject u = user(in);
        JsonObject o = train ? trainOrder(in) : order(in);
        if (u == null || o == null || !s(o, "userId").equals(s(u, "userId"))) {
            return fail("订单不存在");
        }
        boolean unpaid = train ? "1".equals(s(o, "state")) : state(o) <= 1;
        if (!unpaid) {
            return fail("订单状态不可支付");
        }
        if (!"0".equals(s(in, "payType"))) {
            return fail("不支持的支付方式");
        }
        if (s(u, "payPassword").isEmpty()) {
            return fail("请先设置支付密码");
        }
        if (!s(u, "payPassword").equals(s(in, "payPassword"))) {
            return fail("支付密码错误");
        }
        double amount = d(o, "amount");
        if (d(u, "balance") < amount) {
            JsonObject f = fail("余额不足请充值");
            f.addProperty("status", "2");
            return f;
        }
        balance(u, -amount, 9, (train ? "培训报名：" : "预约飞行：") + s(o, "title"));
        if (train) {
            o.addProperty("state", "2");
            o.addProperty("payTypes2", "余额支付");
        } else {
            o.addProperty("state", 2);
            o.addProperty("payTypes", "余额支付");
            coins(u, (int) (amount / 100), 1, "预约飞行");
        }
        o.addProperty("updateTime", now());
        JsonObject r = ok();
        r.addProperty("message", "支付成功");
        return r;
    }

    /** A WeChat / Alipay / UnionPay request: recorded as pending; the order stays unpaid. */
    private JsonObject pendingPayment(String channel, String userId, String orderId, double yuan) {
        JsonObject p = new JsonObject();
        p.addProperty("paymentId", newId());
        p.addProperty("channel", channel);
        p.addProperty("userId", userId);
        p.addProperty("orderId", orderId);
        p.add("amount", num(yuan));
        p.addProperty("state", "pending");
        p.addProperty("createTime", now());
        insert("payments", p);
        JsonObject order = find("orders", "orderId", orderId);
        if (order != null && state(order) == 0) {
            order.addProperty("state", 1);
        }
        return p;
    }

    private JsonObject weixinReply(JsonObject payment) {
        JsonObject r = new JsonObject();
        r.addProperty("result_code", "0");
        r.addProperty("appid", "wx_stub_app");
        r.addProperty("partnerid", "stub_partner");
        r.addProperty("prepayid", "wx_prepay_" + s(payment, "paymentId"));
        r.addProperty("noncestr", Long.toHexString(random.nextLong()));
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("sign", Integer.toHexString(payment.toString().hashCode()));
        return r;
    }

    private static JsonObject alipayReply(JsonObject payment) {
        JsonObject r = new JsonObject();
        r.addProperty("result_code", 0);
        r.addProperty("orderStr", "app_id=stub&out_trade_no=" + s(payment, "paymentId") + "&total_amount="
                + s(payment, "amount"));
        return r;
    }

    private JsonObject request(String kind, JsonObject in, String... required) {
        for (String k : required) {
            if (s(in, k).isEmpty()) {
                return fail("请填写完整信息");
            }
        }
        JsonObject r = merge(new JsonObject(), in);
        r.addProperty("requestId", newId());
        r.addProperty("kind", kind);
        r.addProperty("createTime", now());
        insert("requests", r);
        JsonObject o = ok();
        o.addProperty("message", "提交成功");
        return o;
    }

    // ---------------------------------------------------------------- dispatch

    JsonObject call(String m, JsonObject in) {
        String userId = s(in, "userId");
        JsonObject u;
        JsonObject o;
        switch (m) {
            // ---- accounts
            case "getisForRegistered": {
                u = userByPhone(s(in, "loginAccount"));
                String openId = s(in, "openId");
                if (u == null) {
                    o = ok();
                    o.addProperty("status", "0");
                    o.addProperty("message", "该手机号未注册");
                    return o;
                }
                JsonArray ids = u.getAsJsonArray("openIds");
                if (!openId.isEmpty() && ids.size() > 0 && !ids.contains(new JsonPrimitive(openId))) {
                    o = ok();
                    o.addProperty("status", "2");
                    o.addProperty("message", "该手机号已绑定其他账号");
                    return o;
                }
                o = ok();
                o.addProperty("message", "该手机号已注册");
                return o;
            }
            case "getReCode":
                if (userByPhone(s(in, "loginAccount")) != null) {
                    return fail("该手机号已注册");
                }
                return sendCode(s(in, "loginAccount"), "register");
            case "getQuickLoginCode":
                return sendCode(s(in, "loginAccount"), "quick");
            case "getFpCode":
                if (userByPhone(s(in, "loginAccount")) == null) {
                    return fail("该手机号未注册");
                }
                return sendCode(s(in, "loginAccount"), "forget");
            case "getPayPwdCode":
                if (userByPhone(s(in, "loginAccount")) == null) {
                    return fail("该手机号未注册");
                }
                return sendCode(s(in, "loginAccount"), "paypwd");
            case "getCheckVerificationCode": {
                String phone = s(in, "loginAccount");
                if (!codeMatches(phone, s(in, "code"), "register", "quick", "forget", "paypwd")) {
                    return fail("验证码错误");
                }
                verified.add(phone);
                o = ok();
                o.addProperty("message", "验证成功");
                return o;
            }
            case "getRegistered": {
                String phone = s(in, "loginAccount");
                if (userByPhone(phone) != null) {
                    return fail("该手机号已注册");
                }
                if (!verified.contains(phone)) {
                    return fail("请先验证手机号");
                }
                if (s(in, "loginPassword").length() < 6) {
                    return fail("密码至少6位");
                }
                verified.remove(phone);
                o = loginReply(createUser(phone, s(in, "loginPassword")));
                o.addProperty("message", "注册成功");
                return o;
            }
            case "getQuickRegisteredOrSave": {
                String phone = s(in, "loginAccount");
                if (!verified.remove(phone)) {
                    return fail("请先验证手机号");
                }
                u = userByPhone(phone);
                return loginReply(u != null ? u : createUser(phone, ""));
            }
            case "getLoginUser":
                u = userByPhone(s(in, "loginAccount"));
                if (u == null) {
                    return fail("该用户未注册");
                }
                if (s(u, "loginPassword").isEmpty() || !s(u, "loginPassword").equals(s(in, "loginPassword"))) {
                    return fail("密码错误");
                }
                return loginReply(u);
            case "getThirdLogin":
                for (JsonObject x : where("users", null, null)) {
                    if (!s(in, "openId").isEmpty() && x.getAsJsonArray("openIds").contains(new JsonPrimitive(s(in, "openId")))) {
                        return ok("data", pick(x, "phone", "userId"));
                    }
                }
                o = ok("data", new JsonObject());
                o.addProperty("status", "0");
                o.addProperty("message", "未绑定手机号");
                return o;
            case "getThirdRegisteredOrSave": {
                String phone = s(in, "loginAccount");
                if (phone.isEmpty() || s(in, "openId").isEmpty()) {
                    return fail("参数错误");
                }
                u = userByPhone(phone);
                if (u == null) {
                    // A new account needs the phone's SMS code checked first (NewBingPhoneCompleteActivity).
                    if (!verified.remove(phone)) {
                        return fail("请先验证手机号");
                    }
                    u = createUser(phone, "");
                    if (!s(in, "nickName").isEmpty()) {
                        u.addProperty("nickName", s(in, "nickName"));
                    }
                    u.addProperty("icon", s(in, "headUrl"));
                }
                JsonPrimitive openId = new JsonPrimitive(s(in, "openId"));
                if (!u.getAsJsonArray("openIds").contains(openId)) {
                    u.getAsJsonArray("openIds").add(openId);
                }
                return loginReply(u);
            }
            case "getFogetUserPwd": {
                String phone = s(in, "loginAccount");
                u = userByPhone(phone);
                if (u == null) {
                    return fail("该手机号未注册");
                }
                if (!codeOrVerified(in, phone, "forget")) {
                    return fail("验证码错误");
                }
                if (in.has("loginPasswordRe") && !s(in, "loginPasswordRe").equals(s(in, "loginPassword"))) {
                    return fail("两次输入的密码不一致");
                }
                if (s(in, "loginPassword").length() < 6) {
                    return fail("密码至少6位");
                }
                u.addProperty("loginPassword", s(in, "loginPassword"));
                verified.remove(phone);
                codes.remove(phone + "|forget");
                o = ok();
                o.addProperty("message", "修改密码成功");
                return o;
            }
            case "getFogetPayPwd": {
                String phone = s(in, "loginAccount");
                u = userByPhone(phone);
                if (u == null) {
                    return fail("该手机号未注册");
                }
                if (!codeMatches(phone, s(in, "code"), "paypwd", "forget")) {
                    return fail("验证码错误");
                }
                if (!s(in, "payPassword").equals(s(in, "payPasswordRe"))) {
                    return fail("两次输入的密码不一致");
                }
                if (!s(in, "payPassword").matches("\\d{6}")) {
                    return fail("支付密码为6位数字");
                }
                u.addProperty("payPassword", s(in, "payPassword"));
                o = ok();
                o.addProperty("message", "设置支付密码成功");
                return o;
            }
            case "getVerifyPayPassword":
                u = user(in);
                if (u == null || s(u, "payPassword").isEmpty() || !s(u, "payPassword").equals(s(in, "payPassword"))) {
                    return fail("支付密码错误");
                }
                return ok();
            case "getChangeLoginAccount": {
                String phone = s(in, "loginAccount");
                u = userByPhone(s(in, "oldLoginAccount"));
                if (u == null) {
                    return fail("原手机号未注册");
                }
                if (userByPhone(phone) != null) {
                    return fail("该手机号已注册");
                }
                if (!codeMatches(phone, s(in, "code"), "register", "quick")) {
                    return fail("验证码错误");
                }
                u.addProperty("phone", phone);
                u.addProperty("userName", phone);
                o = ok();
                o.addProperty("message", "绑定成功");
                return o;
            }
            case "getNickname":
                u = user(in);
                if (u == null || s(in, "nickname").trim().isEmpty()) {
                    return fail("修改失败");
                }
                u.addProperty("nickName", s(in, "nickname").trim());
                return ok();
            case "getIcon": {
                // The photo comes as Base64 text (with line breaks) of a JPEG.
                u = user(in);
                byte[] photo;
                try {
                    photo = Base64.getMimeDecoder().decode(s(in, "icon"));
                } catch (IllegalArgumentException e) {
                    photo = new byte[0];
                }
                if (u == null || photo.length == 0) {
                    return fail("上传失败");
                }
                u.addProperty("icon", store(photo, "icon.jpg"));
                return ok("icon", u.get("icon"));
            }
            case "getUserInfoById":
            case "getTest":
                u = user(in);
                return u == null ? fail("用户不存在") : ok("data", wallet(u));
            case "getIntegralById":
                u = user(in);
                return u == null ? fail("用户不存在") : merge(ok(), wallet(u));
            case "getApiStore2": {
                if (s(in, "name").trim().isEmpty() || !validIdCard(s(in, "cardNumber"))) {
                    return fail("身份证认证失败");
                }
                u = user(in);
                if (u != null) {
                    u.addProperty("auditState", "1");
                    u.addProperty("realName", s(in, "name"));
                    u.addProperty("idCard", s(in, "cardNumber"));
                }
                o = ok();
                o.addProperty("message", "认证成功");
                return o;
            }
            case "joinCompanyCheck": {
                double h = d(in, "height");
                double w = d(in, "weight");
                if (!validIdCard(s(in, "idCard"))) {
                    o = fail("身份证号码有误");
                } else if (h < 150 || h > 195) {
                    o = fail("身高不符合体检要求（150-195cm）");
                } else if (w < 40 || w > 100) {
                    o = fail("体重不符合体检要求（40-100kg）");
                } else {
                    o = request("audit", in);
                    o.addProperty("data", "审核通过");
                    return o;
                }
                o.add("data", o.get("message"));
                return o;
            }

            // ---- home and content
            case "getHome": {
                u = user(in);
                o = ok();
                int unread = 0;
                String lastRead = s(u, "messagesReadAt");
                for (JsonObject msg : where("messages", null, null)) {
                    if (s(msg, "updateTime").compareTo(lastRead) > 0) {
                        unread++;
                    }
                }
                o.addProperty("signState", u != null && taskDone(userId, "signIn") ? "1" : "0");
                o.addProperty("messageState", unread > 0 ? "1" : "0");
                o.addProperty("newMessageNum", String.valueOf(unread));
                o.addProperty("explanation", s(db, "explanation"));
                o.addProperty("auditState", u == null ? "0" : s(u, "auditState"));
                o.add("experience", table("experiences"));
                o.add("train", table("trains"));
                return o;
            }
            case "getbanner":
                o = ok("data", array(where("banners", "type", s(in, "type"))));
                o.addProperty("imageType", "0");
                return o;
            case "getCommunityByHomePage": {
                JsonArray show = new JsonArray();
                for (JsonObject x : newestFirst(where("shows", null, null))) {
                    if (show.size() < 3) {
                        show.add(showView(x, userId));
                    }
                }
                return ok("show", show);
            }
            case "getNewsByTypeHomePageTwo":
                return ok("data", array(news(where("news", null, null), userId)));
            case "getNewBusiness":
                return ok("data", table("businesses"));
            case "getAppInfo": {
                JsonObject app = db.getAsJsonObject("app");
                o = merge(ok(), app);
                o.addProperty("appNo", s(in, "appNo"));
                boolean newer = d(app, "curVerNo") > d(in, "curVerNo");
                o.addProperty("status", newer ? "0" : "1");
                o.addProperty("message", newer ? "发现新版本" : "已是最新版本");
                return o;
            }
            case "getAreaCode":
                return ok("data", table("areaCodes"));
            case "getCustomerService":
                return ok("data", db.get("customerService"));
            case "getCooperation":
                return ok("data", db.get("cooperation"));
            case "getHostedIndex":
                return ok("data", db.get("hosted"));
            case "getNewRepair":
                return ok("data", db.get("repair"));
            case "getFlightQA":
                return dataPage(where("qa", null, null), in);
            case "getSysMessage":
                u = user(in);
                if (u != null) {
                    u.addProperty("messagesReadAt", now());
                }
                // The seed lists the messages newest first already.
                return dataPage(where("messages", null, null), in);
            case "getNewsList": {
                List<JsonObject> rows = blank(s(in, "newsType")) ? where("news", null, null)
                        : where("news", "newsType", s(in, "newsType"));
                return dataPage(news(rows, userId), in);
            }
            case "getFeedback":
                return request("feedback", in, "content");

            // ---- experience flights
            case "getFlightExperience": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : where("experiences", null, null)) {
                    if ((blank(s(in, "city")) || s(x, "city").contains(s(in, "city")) || s(in, "city").contains(s(x, "city")))
                            && (blank(s(in, "title")) || s(x, "title").contains(s(in, "title")))) {
                        rows.add(x);
                    }
                }
                return dataPage(rows, in);
            }
            case "getFlightExperienceDetail": {
                o = detail("experiences", "experienceId", s(in, "experienceId"), userId, "0");
                if (!"SUCCESS".equals(s(o, "result"))) {
                    return o;
                }
                JsonObject pp = new JsonObject();
                pp.add("twoPersonPrice", o.get("twoPersonPrice"));
                pp.add("threePersonPrice", o.get("threePersonPrice"));
                o.add("packagePrice", pp);
                JsonObject pm = new JsonObject();
                pm.add("seat", o.get("seat"));
                pm.add("modelName", o.get("model"));
                pm.add("manufacturer", o.get("brand"));
                o.add("planeModel", pm);
                JsonArray companies = new JsonArray();
                JsonObject co = find("schools", "id", s(o, "companyId"));
                if (co != null) {
                    companies.add(pick(co, "id", "companyName", "logo"));
                }
                o.add("companyInfo", companies);
                JsonArray appraise = new JsonArray();
                double sum = 0;
                for (JsonObject a : newestFirst(where("appraises", "eId", s(in, "experienceId")))) {
                    appraise.add(appraiseView(a));
                    sum += d(a, "appraiseLevel");
                }
                o.add("appraise", appraise);
                o.addProperty("appraiseNum", appraise.size());
                o.addProperty("appraiseLevel", appraise.size() == 0 ? "5" : money(sum / appraise.size()));
                return o;
            }
            case "getFlightExperienceReserve":
                return reserve(in);
            case "getOrderByUserIdTwo": {
                String st = s(in, "state");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : newestFirst(where("orders", "userId", userId))) {
                    int sx = state(x);
                    if ("1".equals(st) ? sx <= 1 : "2".equals(st) ? sx == 2 : "4".equals(st) ? sx == 4 || sx == 5 : true) {
                        rows.add(x);
                    }
                }
                return dataPage(rows, in);
            }
            case "getCancelOrder": {
                o = order(in);
                JsonObject t = trainOrder(in);
                if (o != null && state(o) <= 1) {
                    o.addProperty("state", 3);
                    restoreDiscounts(o);
                } else if (t != null && "1".equals(s(t, "state"))) {
                    t.addProperty("state", "3");
                } else {
                    return fail("该订单不能取消");
                }
                JsonObject r = ok();
                r.addProperty("message", "订单已取消");
                return r;
            }
            case "getDelOrderById": {
                o = order(in);
                int st = o == null ? -1 : state(o);
                if (st != 3 && st != 4 && st != 5 && st != 7) {
                    return fail("该订单不能删除");
                }
                remove("orders", o);
                JsonObject r = ok();
                r.addProperty("message", "删除成功");
                return r;
            }
            case "getFlightExperiencesRefunds": {
                o = order(in);
                if (o == null || state(o) != 2) {
                    return fail("该订单不能退款");
                }
                JsonObject refund = new JsonObject();
                refund.addProperty("orderId", s(o, "orderId"));
                refund.addProperty("outRefundNo", "RF" + System.currentTimeMillis());
                refund.addProperty("refundMoney", money(d(o, "amount")));
                refund.addProperty("refundReason", s(in, "remarks").isEmpty() ? "用户申请退款" : s(in, "remarks"));
                refund.addProperty("createTimeTwo", now());
                refund.addProperty("tel", s(db.getAsJsonObject("customerService"), "phone"));
                insert("refunds", refund);
                JsonObject owner = find("users", "userId", s(o, "userId"));
                if ("余额支付".equals(s(o, "payTypes")) && owner != null) {
                    balance(owner, d(o, "amount"), 10, "退款：" + s(o, "title"));
                    o.addProperty("state", 7);
                } else {
                    o.addProperty("state", 6);
                }
                JsonObject r = ok();
                r.addProperty("message", "退款申请已提交");
                return r;
            }
            case "selectRefundByOrderId": {
                JsonObject refund = find("refunds", "orderId", s(in, "orderId"));
                return refund == null ? fail("没有退款记录") : ok("data", refund);
            }
            case "getFlightExperienceChangeDate":
                o = order(in);
                if (o == null || state(o) != 2) {
                    return fail("该订单不能改签");
                }
                if ("1".equals(s(o, "changeFlag"))) {
                    return fail("只能改签一次");
                }
                if (s(in, "appointment").isEmpty()) {
                    return fail("请选择日期");
                }
                o.addProperty("appointment", s(in, "appointment"));
                o.addProperty("appointment2", s(in, "appointment2"));
                o.addProperty("changeFlag", "1");
                return ok();
            case "getAppraise": {
                o = order(in);
                if (o == null || state(o) != 4) {
                    return fail("该订单不能评价");
                }
                if (s(in, "appraiseContent").isEmpty()) {
                    return fail("请填写评价内容");
                }
                JsonObject a = new JsonObject();
                a.addProperty("appraiseId", newId());
                a.addProperty("userId", s(o, "userId"));
                a.addProperty("eId", s(o, "eId"));
                a.addProperty("orderId", s(o, "orderId"));
                a.addProperty("appraiseLevel", s(in, "appraiseLevel").isEmpty() ? "5" : s(in, "appraiseLevel"));
                a.addProperty("appraiseContent", s(in, "appraiseContent"));
                a.addProperty("appraiseDate", now());
                a.add("images", in.has("files") ? in.get("files") : new JsonArray());
                a.addProperty("reply", "");
                insert("appraises", a);
                o.addProperty("state", 5);
                return ok();
            }
            case "getAppraiseDetail": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : newestFirst(where("appraises", "eId", s(in, "eId")))) {
                    if (blank(s(in, "orderId")) || s(a, "orderId").equals(s(in, "orderId"))) {
                        rows.add(appraiseView(a));
                    }
                }
                return dataPage(rows, in);
            }
            case "selectPaySuccessByOrderId": {
                o = order(in);
                if (o == null) {
                    return fail("订单不存在");
                }
                JsonObject v = merge(new JsonObject(), o);
                v.addProperty("icon", s(o, "eIcon"));
                v.addProperty("createDate2", s(o, "createTime"));
                v.addProperty("update_date", s(o, "updateTime"));
                v.addProperty("packageType2", s(o, "packageTypeTwo"));
                v.addProperty("zongMoney", (int) d(o, "goodsMoney"));
                boolean paid = state(o) >= 2 && state(o) != 3;
                v.addProperty("succOrFailType", paid ? "1" : "0");
                JsonObject r = ok("data", v);
                r.addProperty("status", paid ? "1" : "2");
                return r;
            }
            case "getPayForExperience":
                return payWithBalance(in, false);
            case "getpayWeixinMoney": {
                JsonObject order = find("1".equals(s(in, "payTypeState")) ? "orders" : "trainOrders", "orderId", s(in, "orderId"));
                if (order == null) {
                    JsonObject r = new JsonObject();
                    r.addProperty("result_code", "1");
                    return r;
                }
                return weixinReply(pendingPayment("wechat", userId, s(in, "orderId"), d(in, "total") / 100));
            }
            case "getZfbPay":
                if (find("1".equals(s(in, "payTypeState")) ? "orders" : "trainOrders", "orderId", s(in, "orderId")) == null) {
                    o = new JsonObject();
                    o.addProperty("result_code", 1);
                    return o;
                }
                return alipayReply(pendingPayment("alipay", s(in, "userid"), s(in, "orderId"), d(in, "total_amount")));

            // ---- passengers
            case "getPassenger":
                return ok("data", array(where("passengers", "userId", userId)));
            case "getAddPassenger":
            case "getEditPassenger": {
                if (user(in) == null) {
                    return fail("请先登录");
                }
                if (s(in, "name").trim().isEmpty() || s(in, "cardNumber").trim().isEmpty()) {
                    return fail("请填写乘客信息");
                }
                JsonObject p = m.equals("getAddPassenger") ? null : find("passengers", "passengerId", s(in, "passengerId"));
                if (p == null) {
                    if (!m.equals("getAddPassenger")) {
                        return fail("乘客不存在");
                    }
                    p = insert("passengers", new JsonObject());
                    p.addProperty("passengerId", newId());
                    p.addProperty("userId", userId);
                }
                p.addProperty("name", s(in, "name").trim());
                p.addProperty("cardType", s(in, "cardType"));
                p.addProperty("cardNum", s(in, "cardNumber").trim());
                p.addProperty("personType", s(in, "personType"));
                p.addProperty("personWeight", s(in, "personWeight"));
                p.addProperty("phone", s(in, "phone"));
                return ok();
            }
            case "getDelPassenger":
                o = find("passengers", "passengerId", s(in, "passengerId"));
                if (o == null) {
                    return fail("乘客不存在");
                }
                remove("passengers", o);
                return ok();

            // ---- training
            case "getTrains": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : where("trains", null, null)) {
                    if (blank(s(in, "model")) || s(x, "model").contains(s(in, "model"))) {
                        rows.add(x);
                    }
                }
                o = dataPage(rows, in);
                o.addProperty("trainProcessUrl", s(db, "trainProcessUrl"));
                return o;
            }
            case "getTrainDetail":
                return detail("trains", "trainId", s(in, "trainId"), userId, "3");
            case "getJoinCompanyList": {
                // The schools that teach the chosen course's model, one row per course.
                JsonObject chosen = find("trains", "trainId", s(in, "trainId"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : where("trains", "model", chosen == null ? "" : s(chosen, "model"))) {
                    rows.add(merge(merge(new JsonObject(), schoolOf(t)), t));
                }
                return dataPage(rows, in);
            }
            case "getJoinCompanyListDetail": {
                JsonObject t = find("trains", "trainId", s(in, "trainId"));
                if (t == null) {
                    return fail("课程不存在");
                }
                JsonObject v = merge(merge(new JsonObject(), schoolOf(t)), t);
                v.addProperty("train_process", s(t, "trainProcess"));
                // The screens send the viewer's id in "count".
                v.addProperty("collectionState", collectionState(s(in, "count"), "3", s(t, "trainId")));
                JsonArray appraise = new JsonArray();
                // The review list is paged by pageNo, as the reviews tab loads more.
                for (JsonObject a : page(where("appraises", "trainId", s(t, "trainId")), in)) {
                    JsonObject au = find("users", "userId", s(a, "userId"));
                    JsonObject av = new JsonObject();
                    av.addProperty("userNick", s(au, "nickName"));
                    av.addProperty("userIcon", s(au, "icon"));
                    av.addProperty("context", s(a, "appraiseContent"));
                    av.addProperty("createDate2", s(a, "appraiseDate"));
                    av.addProperty("appraiseLevel", s(a, "appraiseLevel"));
                    av.add("images", a.has("images") ? a.get("images") : new JsonArray());
                    appraise.add(av);
                }
                v.add("appraise", appraise);
                return ok("data", v);
            }
            case "joinCompanyHomePage": {
                JsonObject school = find("schools", "id", s(in, "id"));
                if (school == null) {
                    return fail("机构不存在");
                }
                JsonObject v = merge(new JsonObject(), school);
                JsonArray list = new JsonArray();
                for (JsonObject t : where("trains", "companyId", s(school, "id"))) {
                    JsonObject tv = pick(t, "title", "time", "price", "count", "icon", "baoMingPrice");
                    tv.add("id", t.get("trainId"));
                    list.add(tv);
                }
                v.add("trainList", list);
                return ok("data", v);
            }
            case "selectCompanyDetailById": {
                JsonObject school = find("schools", "id", s(in, "id"));
                return school == null ? fail("公司不存在") : ok("data", school);
            }
            case "orderCheckByTrainId": {
                JsonObject t = find("trains", "trainId", s(in, "trainId"));
                if (t == null) {
                    return fail("课程不存在");
                }
                JsonObject v = pick(t, "amount", "icon", "model", "time", "title", "title2");
                v.add("companyState", schoolOf(t).get("companyState"));
                return ok("data", v);
            }
            case "trainOrder": {
                JsonObject t = find("trains", "trainId", s(in, "trainId"));
                if (user(in) == null) {
                    return fail("请先登录");
                }
                if (t == null) {
                    return fail("课程不存在");
                }
                if (s(in, "contact").isEmpty() || s(in, "contactNumber").isEmpty()) {
                    return fail("请填写联系人信息");
                }
                boolean online = (int) d(schoolOf(t), "companyState") == 0;
                o = new JsonObject();
                JsonObject refused = discount(user(in), in, d(t, "amount"), o);
                if (refused != null) {
                    return refused;
                }
                String id = newId();
                o.addProperty("orderId", id);
                o.addProperty("orderId2", "PX" + today().replace("-", "") + id);
                o.addProperty("userId", userId);
                o.addProperty("trainId", s(t, "trainId"));
                o.addProperty("trainIcon", s(t, "icon"));
                o.addProperty("icon", s(t, "icon"));
                o.addProperty("title", s(t, "title"));
                o.addProperty("model", s(t, "model"));
                o.addProperty("time", s(t, "time"));
                o.addProperty("licenseType", s(in, "type"));
                o.addProperty("companyState", online ? "0" : "1");
                o.addProperty("state", online ? "1" : "2");
                o.addProperty("payTypes2", online ? "" : "线下缴费");
                o.addProperty("contact", s(in, "contact"));
                o.addProperty("contactNumber", s(in, "contactNumber"));
                o.addProperty("contactIdCard", s(in, "contactIdCard"));
                o.addProperty("contactAddress", s(in, "contactAddress"));
                o.addProperty("remarks", s(in, "remarks"));
                o.addProperty("createDate", now());
                o.addProperty("createDate2", now());
                insert("trainOrders", o);
                JsonObject r = ok();
                r.addProperty("orderId", id);
                r.addProperty("amount2", money(d(o, "amount")));
                r.addProperty("message", "报名成功");
                return r;
            }
            case "getTrainOrderByUserId": {
                // The "全部" tab sends state 0.
                String st = s(in, "state");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : newestFirst(where("trainOrders", "userId", userId))) {
                    if (blank(st) || "0".equals(st) || s(x, "state").equals(st)) {
                        rows.add(x);
                    }
                }
                return dataPage(rows, in);
            }
            case "cancelOrderById":
                o = trainOrder(in);
                if (o == null || !"1".equals(s(o, "state"))) {
                    return fail("该订单不能取消");
                }
                restoreDiscounts(o);
                o.addProperty("state", "3");
                o = ok();
                o.addProperty("message", "订单已取消");
                return o;
            case "deleteTrainOrderById":
                o = trainOrder(in);
                if (o == null || "1".equals(s(o, "state"))) {
                    return fail("该订单不能删除");
                }
                remove("trainOrders", o);
                o = ok();
                o.addProperty("message", "删除成功");
                return o;
            case "selectTrainOrderDetail":
            case "selectPaySuccessByOrderIdTwo":
                o = trainOrder(in);
                return o == null ? fail("订单不存在") : ok("data", o);
            case "getPayForTrain":
                return payWithBalance(in, true);

            // ---- charter, aircraft, hosting, repair
            case "getBusinessOrder":
                return request("business", in, "contact", "contactNumber");
            case "getAircraftSales":
                return dataPage(where("sales", null, null), in);
            case "getAircraftSalesDetail":
                return detail("sales", "aircraftSalesId", s(in, "aircraftSalesId"), userId, "1");
            case "getAircraftSalesOrder":
                return request("sales", in, "salesId", "contact", "contactNumber");
            case "getAircraftLease": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : where("leases", null, null)) {
                    if (blank(s(in, "model")) || s(x, "model").contains(s(in, "model"))) {
                        rows.add(x);
                    }
                }
                return dataPage(rows, in);
            }
            case "getAircraftLeaseDetail":
                return detail("leases", "aircraftLeaseId", s(in, "aircraftLeaseId"), userId, "2");
            case "getAircraftLeaseOrder":
                return request("lease", in, "leaseId", "contact", "contactNumber");
            case "getHostedOrder":
                return request("hosted", in, "model", "contact", "contactNumber");
            case "getRepairOrder":
                return request("repair", in, "model", "contact", "contactNumber");
            case "getApplyInvoice": {
                o = order(in);
                if (o == null || (state(o) != 4 && state(o) != 5)) {
                    return fail("该订单不能开具发票");
                }
                if ("2".equals(s(o, "changeFlag"))) {
                    return fail("开票信息已提交");
                }
                if (d(in, "amount") != d(o, "realAmount")) {
                    return fail("开票金额与订单金额不符");
                }
                JsonObject r = request("invoice", in, "invoice");
                if ("SUCCESS".equals(s(r, "result"))) {
                    o.addProperty("changeFlag", "2");
                }
                return r;
            }

            // ---- collections
            case "getCollect": {
                String[] c = collectable(s(in, "type"));
                if (user(in) == null) {
                    return fail("请先登录");
                }
                if (c == null || find(c[1], c[2], s(in, "collectionId")) == null) {
                    return fail("收藏失败");
                }
                if (collection(userId, s(in, "type"), s(in, "collectionId")) != null) {
                    return fail("已收藏");
                }
                o = pick(in, "userId", "type", "collectionId");
                o.addProperty("createTime", now());
                insert("collections", o);
                o = ok();
                o.addProperty("message", "收藏成功");
                return o;
            }
            case "getDelCollection":
                o = collection(userId, s(in, "type"), s(in, "collectionId"));
                if (o == null) {
                    return fail("未收藏");
                }
                remove("collections", o);
                o = ok();
                o.addProperty("message", "已取消收藏");
                return o;
            case "getMyFlightExperience":
                return dataPage(collected(userId, "0"), in);
            case "getMyAircraftSales":
                return dataPage(collected(userId, "1"), in);
            case "getMyAircraftLease":
                return dataPage(collected(userId, "2"), in);
            case "getMyNewsList":
                return dataPage(collected(userId, "4"), in);
            case "getMyTrain": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : collected(userId, "3")) {
                    rows.add(merge(merge(new JsonObject(), schoolOf(t)), t));
                }
                return dataPage(rows, in);
            }
            case "getMyTalent": {
                List<JsonObject> one = new ArrayList<>();
                List<JsonObject> two = new ArrayList<>();
                for (JsonObject t : collected(userId, "6")) {
                    ("1".equals(s(t, "type")) ? one : two).add(talentView(t));
                }
                o = ok("data1", array(page(one, in)));
                o.add("data2", array(page(two, in)));
                o.add("data", new JsonArray());
                return o;
            }

            // ---- talents
            case "getTalent":
            case "getTalent1":
            case "getTalent2": {
                String type = m.equals("getTalent1") ? "1" : m.equals("getTalent2") ? "2" : s(in, "type");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : newestFirst(where("talents", "type", type))) {
                    if ("1".equals(s(t, "state"))) {
                        rows.add(talentView(t));
                    }
                }
                o = dataPage(rows, in);
                o.addProperty("image", s(db, "talentImage"));
                return o;
            }
            case "getTalentDetail": {
                o = detail("talents", "talentId", s(in, "talentId"), userId, "6");
                return "SUCCESS".equals(s(o, "result")) ? merge(o, talentView(o)) : o;
            }
            case "getTalentByUserId": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : newestFirst(where("talents", "userId", userId))) {
                    if (blank(s(in, "type")) || s(t, "type").equals(s(in, "type"))) {
                        rows.add(talentView(t));
                    }
                }
                return dataPage(rows, in);
            }
            case "getDelTalent":
                o = find("talents", "talentId", s(in, "talentId"));
                if (o == null || !s(o, "userId").equals(userId)) {
                    return fail("只能删除自己发布的信息");
                }
                remove("talents", o);
                o = ok();
                o.addProperty("message", "删除成功");
                return o;
            case "getAddTalent":
            case "getAddTalentPerson": {
                if (user(in) == null) {
                    return fail("请先登录");
                }
                JsonArray files = in.has("files") ? in.getAsJsonArray("files") : new JsonArray();
                if (files.size() == 0) {
                    return fail("请上传照片");
                }
                o = merge(new JsonObject(), in);
                o.remove("files");
                o.addProperty("talentId", newId());
                o.addProperty("type", m.equals("getAddTalent") ? "2" : "1");
                o.addProperty("state", "0");
                o.add("image", files.get(0));
                o.addProperty("createTime", now());
                if (!o.has("title")) {
                    o.addProperty("title", "求职" + s(o, "job"));
                }
                insert("talents", o);
                o = ok();
                o.addProperty("message", "发布成功，等待审核");
                return o;
            }
            case "talentOrder": {
                if (user(in) == null) {
                    return fail("请先登录");
                }
                if (find("talents", "talentId", s(in, "talentId")) == null) {
                    return fail("职位不存在");
                }
                for (JsonObject a : where("applications", "userId", userId)) {
                    if (s(a, "talentId").equals(s(in, "talentId"))) {
                        return fail("您已申请过该职位");
                    }
                }
                o = merge(new JsonObject(), in);
                o.addProperty("createTime", now());
                insert("applications", o);
                o = ok();
                o.addProperty("message", "申请已提交");
                return o;
            }

            // ---- wallet, coins, coupons, tasks
            case "getIntegralDetail": {
                boolean money = "1".equals(s(in, "listType"));
                List<JsonObject> rows = page(newestFirst(where(money ? "balanceLog" : "integralLog", "userId", userId)), in);
                o = ok();
                o.add("integralDetail", money ? new JsonArray() : array(rows));
                o.add("balanceDetail", money ? array(rows) : new JsonArray());
                return o;
            }
            case "getSignIn":
                u = user(in);
                if (u == null) {
                    return fail("请先登录");
                }
                if (taskDone(userId, "signIn")) {
                    return fail("今天已经签到过了");
                }
                task(u, "signIn", 1, 2, "签到");
                o = ok();
                o.addProperty("message", "签到成功，飞行币+1");
                return o;
            case "getUserTask":
                o = ok();
                o.addProperty("signIn", taskDone(userId, "signIn") ? "1" : "0");
                o.addProperty("share", taskDone(userId, "share") ? "1" : "0");
                o.addProperty("show", taskDone(userId, "show") ? "1" : "0");
                o.addProperty("showCommit", taskDone(userId, "showCommit") ? "1" : "0");
                return o;
            case "getIntegralByShare":
                u = user(in);
                if (u == null) {
                    return fail("请先登录");
                }
                o = ok();
                // The first share of a day earns three coins, as ShareDialog tells the user.
                o.addProperty("integralState", task(u, "share", 3, 5, "分享"));
                return o;
            case "getUserCouponNew": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject uc : newestFirst(where("userCoupons", "userId", userId))) {
                    if (couponStatus(uc).equals(s(in, "status").isEmpty() ? "0" : s(in, "status"))) {
                        JsonObject c = find("coupons", "id", s(uc, "couponId"));
                        JsonObject v = pick(c, "id", "couponName", "money", "fillMoney", "endTime", "description");
                        v.addProperty("couponUserId", s(uc, "couponUserId"));
                        v.addProperty("manJian", "满" + s(c, "fillMoney") + "减" + s(c, "money"));
                        v.addProperty("status", couponStatus(uc));
                        rows.add(v);
                    }
                }
                return ok("data", array(rows));
            }
            case "getReceiveCouponByCode": {
                if (user(in) == null) {
                    return fail("请先登录");
                }
                JsonObject c = find("coupons", "couponCode", s(in, "couponCode").trim().toUpperCase());
                if (c == null) {
                    return fail("兑换码无效");
                }
                if (s(c, "endTime").compareTo(today()) < 0) {
                    return fail("优惠券已过期");
                }
                for (JsonObject uc : where("userCoupons", "userId", userId)) {
                    if (s(uc, "couponId").equals(s(c, "id"))) {
                        return fail("您已领取过该优惠券");
                    }
                }
                o = new JsonObject();
                o.addProperty("couponUserId", newId());
                o.addProperty("userId", userId);
                o.addProperty("couponId", s(c, "id"));
                o.addProperty("used", false);
                insert("userCoupons", o);
                o = ok();
                o.addProperty("message", "领取成功");
                return o;
            }
            case "getWxRecharge":
            case "getZfbRecharge":
            case "getUnionRecharge": {
                String uid = m.equals("getZfbRecharge") ? s(in, "userid") : userId;
                double yuan = d(in, m.equals("getZfbRecharge") ? "total_amount" : "total");
                if (find("users", "userId", uid) == null || yuan <= 0) {
                    o = new JsonObject();
                    o.addProperty("result_code", "1");
                    return o;
                }
                JsonObject p = pendingPayment(m.replace("get", "").replace("Recharge", "").toLowerCase(), uid, "", yuan);
                if (m.equals("getWxRecharge")) {
                    return weixinReply(p);
                }
                if (m.equals("getZfbRecharge")) {
                    return alipayReply(p);
                }
                o = new JsonObject();
                o.addProperty("result_code", "0");
                o.addProperty("tn", "TN" + s(p, "paymentId"));
                return o;
            }

            // ---- community
            case "getShowAllList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : newestFirst(where("shows", null, null))) {
                    if (!"1".equals(s(in, "type")) || s(x, "userId").equals(userId)) {
                        rows.add(showView(x, userId));
                    }
                }
                return dataPage(rows, in);
            }
            case "getShowZan": {
                u = user(in);
                JsonObject show = find("shows", "showId", s(in, "showId"));
                if (u == null || show == null) {
                    return fail(u == null ? "请先登录" : "动态不存在");
                }
                JsonArray zan = show.getAsJsonArray("zan");
                JsonPrimitive me = new JsonPrimitive(userId);
                o = ok();
                if (zan.contains(me)) {
                    zan.remove(me);
                    o.addProperty("status", "0");
                    o.addProperty("integralState", "1");
                } else {
                    zan.add(me);
                    o.addProperty("integralState", task(u, "showCommit", 1, 4, "评论点赞"));
                }
                return o;
            }
            case "getReleaseShowComment": {
                u = user(in);
                JsonObject show = find("shows", "showId", s(in, "showId"));
                if (u == null || show == null) {
                    return fail(u == null ? "请先登录" : "动态不存在");
                }
                if (s(in, "content").trim().isEmpty()) {
                    return fail("请输入评论内容");
                }
                JsonObject c = new JsonObject();
                c.addProperty("cid", newId());
                c.addProperty("cuserId", userId);
                c.addProperty("cuserName", s(in, "userName").isEmpty() ? s(u, "nickName") : s(in, "userName"));
                c.addProperty("ccontent", s(in, "content"));
                show.getAsJsonArray("comment").add(c);
                o = ok();
                o.addProperty("integralState", task(u, "showCommit", 1, 4, "评论点赞"));
                return o;
            }
            case "getDelShow":
                o = find("shows", "showId", s(in, "showId"));
                if (o == null || !s(o, "userId").equals(userId)) {
                    return fail("只能删除自己的动态");
                }
                remove("shows", o);
                return ok();
            case "getDelShowComment":
                for (JsonObject show : where("shows", null, null)) {
                    for (JsonElement e : show.getAsJsonArray("comment")) {
                        JsonObject c = e.getAsJsonObject();
                        if (s(c, "cid").equals(s(in, "showId"))) {
                            if (!s(c, "cuserId").equals(userId)) {
                                return fail("只能删除自己的评论");
                            }
                            show.getAsJsonArray("comment").remove(c);
                            return ok();
                        }
                    }
                }
                return fail("评论不存在");
            case "getReleaseShow":
            case "getUpToken": {
                u = user(in);
                if (u == null) {
                    return fail("请先登录");
                }
                if (s(in, "content").trim().isEmpty()) {
                    return fail("请发表内容");
                }
                // getReleaseShow posts text and photos; getUpToken posts a video (imageType "1") and hands out its upload token.
                boolean photos = m.equals("getReleaseShow");
                JsonObject show = new JsonObject();
                show.addProperty("showId", newId());
                show.addProperty("userId", userId);
                show.addProperty("content", s(in, "content"));
                show.addProperty("createTime", now());
                show.addProperty("imageType", photos ? "0" : "1");
                show.add("images", photos && in.has("files") ? in.get("files") : new JsonArray());
                show.add("zan", new JsonArray());
                show.add("comment", new JsonArray());
                insert("shows", show);
                o = ok();
                if (!photos) {
                    o.addProperty("upToken", upToken(s(show, "showId")));
                }
                o.addProperty("integralState", task(u, "show", 1, 3, "发布轻晒飞"));
                return o;
            }
            case "qiniuCallback": {
                // Qiniu calls back after each upload under a getUpToken token: the video, then its cover.
                JsonObject show = find("shows", "showId", s(in, "showId"));
                if (show == null || !uploads.containsKey(s(in, "key"))) {
                    return fail("动态不存在");
                }
                show.getAsJsonArray("images").add(s(in, "key"));
                return ok("key", new JsonPrimitive(s(in, "key")));
            }
            default:
                return null;
        }
    }

    private JsonObject schoolOf(JsonObject train) {
        JsonObject school = find("schools", "id", s(train, "companyId"));
        JsonObject v = school == null ? new JsonObject() : merge(new JsonObject(), school);
        v.add("companyId", train.get("companyId"));
        return v;
    }

    private JsonObject talentView(JsonObject t) {
        JsonObject v = merge(new JsonObject(), t);
        v.add("socialBenefits2", strings(s(t, "socialBenefits")));
        return v;
    }

    private JsonObject appraiseView(JsonObject a) {
        JsonObject v = merge(new JsonObject(), a);
        JsonObject au = find("users", "userId", s(a, "userId"));
        JsonObject exp = find("experiences", "experienceId", s(a, "eId"));
        v.addProperty("userName", s(au, "nickName"));
        v.addProperty("nickName", s(au, "nickName"));
        v.addProperty("userIcon", s(au, "icon"));
        v.addProperty("eIcon", s(exp, "icon"));
        v.addProperty("eTitle", s(exp, "title"));
        v.addProperty("eRemarks", s(exp, "remarks"));
        v.addProperty("url", s(exp, "url"));
        v.addProperty("createDate", s(a, "appraiseDate"));
        return v;
    }

    /** A cancelled order gives back its coupon and coins. */
    private void restoreDiscounts(JsonObject order) {
        JsonObject uc = find("userCoupons", "couponUserId", s(order, "couponUserId"));
        if (uc != null) {
            uc.addProperty("used", false);
        }
        int coins = (int) d(order, "coins");
        JsonObject owner = find("users", "userId", s(order, "userId"));
        if (coins > 0 && owner != null) {
            coins(owner, coins, 9, "取消订单退还飞行币");
        }
    }
}
