/*
 * Stand-in for the app's REST back end (JDK only, com.sun.net.httpserver), for local runs and tests.
 * Every reply comes from a tester's data folder or from what the app posted before; see
 * /work/shared/notes/server-api.md (section 8). Run: java ... stubs.server.StandInServer <data> [port]
 * (port 0 = any free port); prints the root URL. From Java: start(data, port), port(), stop(), requests().
 *
 * Data folder:
 *   api/<METHOD>/<path>.<ext>  reply body for METHOD and path (path lower-cased, segments URL-decoded,
 *                              empty/"."/".." segment -> "_", "/" or "\" inside a segment -> "_").
 *                              .json -> application/json, .txt -> text/plain (both sent without trailing
 *                              newlines), any other extension -> by type (pdf, png, zip ...). HEAD uses GET.
 *   api/<METHOD>/<path>.status optional status code (204, 400, 401, 406, 410, 412, 413, 420 ...);
 *                              a .status file alone means an empty body.
 *                              Lookup falls back from the full path to shorter prefixes (drop the last
 *                              segment), so api/GET/api/v1/mycourses/getmodule.json answers every
 *                              getmodule/{id} unless getmodule/42.json exists.
 *   files/<path>               static files for GET/HEAD (tried after the exact api match, before prefixes;
 *                              repeated slashes count as one).
 *   public.txt                 path prefixes (lower-case, one a line) that need no Authorization; if the
 *                              file exists, every other api/ reply is 401 when Authorization is missing.
 *   Any reply text containing {{token}} gets a fresh token there (e.g. api/POST/connect/token.json);
 *   {{root}} becomes this server's root URL (for replies whose URLs the app loads as they are).
 *   A POST whose JSON body asks for a later page ("Page": N > 1; the path is the same for every page)
 *   is answered from api/POST/<path>.pageN.<ext> if it exists, else 204 (no more rows).
 *   No match: 404. HEAD replies carry the Content-Length of the GET reply.
 * Written by the server:
 *   inbox/NNNN-METHOD-path.txt every non-GET request: request line, headers, then the JSON/text body,
 *                              the decoded form fields or the multipart parts.
 *   files/content/uploads/NNNN-name  uploaded files; the paths replied below are relative to /content/.
 * Computed replies (a data file for the exact path wins, except for the SCORM GET):
 *   POST api/v1/scorm/mobilev3 (list of {courseID, moduleID, varName, ...}) is kept per course, module and
 *     varName (reply: its data file, else 200 without body); GET api/v1/scorm/mobile/{c}/{m} then
 *     returns those objects as posted.
 *   multipart POST to the file-upload routes in UPLOADS: list -> JSON array of paths, string -> JSON string.
 *   POST api/v1/user/profilepictureupload: the first data:image/..;base64 string of the body is stored,
 *     its path replied as text; GET api/v1/user/getmyprofilepicture then serves it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    static final String SCORM_POST = "api/v1/scorm/mobilev3", SCORM_GET = "api/v1/scorm/mobile/";
    static final String PICTURE_POST = "api/v1/user/profilepictureupload", PICTURE_GET = "api/v1/user/getmyprofilepicture";
    static final Pattern PAGE = Pattern.compile("\"Page\"\\s*:\\s*(\\d+)");
    static final Map<String, String> UPLOADS = Map.of("api/v1/starevaluation/postfileupload", "list",
            "api/v1/c/processevaluation/postfileupload", "list", "api/v1/authoringmaster/microlearning/postfileupload", "string");

    /** One recorded request; form holds form fields or multipart text parts, files the saved uploads. */
    public static class Request {
        public int seq;
        public String method, path, query, contentType;
        public Map<String, String> headers = new LinkedHashMap<>(), form = new LinkedHashMap<>(), files = new LinkedHashMap<>();
        public byte[] body;
        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }
    }

    private final Path data;
    private HttpServer server;
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, String> scorm = new LinkedHashMap<>();
    private byte[] picture;
    private String pictureType;

    private StandInServer(Path data) { this.data = data; }

    public static StandInServer start(Path data, int port) throws IOException {
        StandInServer s = new StandInServer(data.toAbsolutePath());
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newCachedThreadPool());
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public synchronized List<Request> requests() { return new ArrayList<>(requests); }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = record(ex);
            String method = r.method.equals("HEAD") ? "GET" : r.method;
            List<String> segs = segments(r.path);
            String key = String.join("/", segs);
            if (needsToken(key) && r.headers.get("authorization") == null) { send(ex, 401, null, null); return; }
            if (method.equals("GET") && key.startsWith(SCORM_GET) && segs.size() == 6) {
                String list = scormList(segs.get(4), segs.get(5));
                if (list != null) { send(ex, 200, "application/json", list.getBytes(StandardCharsets.UTF_8)); return; }
            }
            Matcher page = PAGE.matcher(method.equals("POST") ? r.bodyText() : "");
            if (page.find() && Integer.parseInt(page.group(1)) > 1) {
                List<String> paged = new ArrayList<>(segs);
                paged.set(paged.size() - 1, paged.get(paged.size() - 1) + ".page" + page.group(1));
                if (!reply(ex, method, paged, paged.size())) send(ex, 204, null, null);
                return;
            }
            if (reply(ex, method, segs, segs.size())) return;
            if (method.equals("POST") && key.equals(PICTURE_POST) && storePicture(r, ex)) return;
            if (method.equals("POST") && UPLOADS.containsKey(key) && !r.files.isEmpty()) {
                String paths = r.files.values().stream().map(p -> quote(p)).reduce((a, b) -> a + "," + b).get();
                send(ex, 200, "application/json", (UPLOADS.get(key).equals("list") ? "[" + paths + "]" : quote(r.files.values().iterator().next())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && key.equals(PICTURE_GET) && picture != null) { send(ex, 200, pictureType, picture); return; }
            Path f = data.resolve("files").resolve(String.join("/", rawSegments(r.path.replaceAll("//+", "/")))).normalize();
            if (method.equals("GET") && f.startsWith(data.resolve("files")) && Files.isRegularFile(f)) { send(ex, 200, type(f), Files.readAllBytes(f)); return; }
            for (int n = segs.size() - 1; n > 0; n--) if (reply(ex, method, segs, n)) return;
            if (method.equals("POST") && key.equals(SCORM_POST)) { send(ex, 200, null, null); return; }
            send(ex, 404, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers from api/METHOD/<first n segments>.* if such a file exists. */
    private boolean reply(HttpExchange ex, String method, List<String> segs, int n) throws IOException {
        Path dir = data.resolve("api").resolve(method);
        for (int i = 0; i < n - 1; i++) dir = dir.resolve(segs.get(i));
        String name = segs.get(n - 1);
        if (!Files.isDirectory(dir)) return false;
        Path body = null, status = dir.resolve(name + ".status");
        try (var files = Files.list(dir)) {
            for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                String fn = p.getFileName().toString();
                if (Files.isRegularFile(p) && fn.startsWith(name + ".") && fn.indexOf('.', name.length() + 1) < 0 && !fn.endsWith(".status")) { body = p; break; }
            }
        }
        if (body == null && !Files.isRegularFile(status)) return false;
        int code = Files.isRegularFile(status) ? Integer.parseInt(Files.readString(status).trim()) : 200;
        byte[] bytes = body == null ? null : Files.readAllBytes(body);
        String type = body == null ? null : type(body);
        if (type != null && (type.startsWith("text/") || type.startsWith("application/json"))) {
            String s = new String(bytes, StandardCharsets.UTF_8).replaceAll("[\\r\\n]+$", "");
            while (s.contains("{{token}}")) s = s.replaceFirst("\\{\\{token\\}\\}", UUID.randomUUID().toString().replace("-", ""));
            s = s.replace("{{root}}", "http://127.0.0.1:" + port());
            bytes = s.getBytes(StandardCharsets.UTF_8);
        }
        send(ex, code, type, bytes);
        return true;
    }

    private boolean needsToken(String key) throws IOException {
        Path pub = data.resolve("public.txt");
        if (!Files.isRegularFile(pub) || !key.startsWith("api") && !key.startsWith("connect")) return false;
        for (String line : Files.readAllLines(pub)) {
            String p = line.trim().toLowerCase(Locale.ROOT).replaceAll("^/+", "");
            if (!p.isEmpty() && !p.startsWith("#") && (key.equals(p) || key.startsWith(p + "/"))) return false;
        }
        return true;
    }

    private synchronized Request record(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getRawPath();
        r.query = ex.getRequestURI().getRawQuery();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), String.join(", ", v)));
        r.contentType = r.headers.getOrDefault("content-type", "");
        r.body = ex.getRequestBody().readAllBytes();
        int seq = r.seq = requests.size() + 1;
        requests.add(r);
        if (r.method.equals("GET") || r.method.equals("HEAD")) return r;
        StringBuilder log = new StringBuilder(r.method + " " + ex.getRequestURI() + "\n");
        r.headers.forEach((k, v) -> log.append(k).append(": ").append(v).append('\n'));
        log.append('\n');
        String key = String.join("/", segments(r.path));
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : r.bodyText().split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                r.form.put(k, v);
                log.append(k).append('=').append(v).append('\n');
            }
        } else if (r.contentType.startsWith("multipart/")) {
            multipart(r, seq, log);
        } else {
            log.append(r.bodyText()).append('\n');
        }
        if (key.equals(SCORM_POST)) storeScorm(r.bodyText());
        Path inbox = Files.createDirectories(data.resolve("inbox"));
        Files.writeString(inbox.resolve(String.format("%04d-%s-%s.txt", seq, r.method, key.isEmpty() ? "_" : key.replace('/', '_'))), log);
        return r;
    }

    private void multipart(Request r, int seq, StringBuilder log) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!m.find()) return;
        String all = new String(r.body, StandardCharsets.ISO_8859_1), sep = "--" + m.group(1);
        for (String part : all.split(Pattern.quote(sep))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4).replaceAll("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String n = name.find() ? name.group(1) : "", type = ct.find() ? ct.group(1) : "";
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String rel = String.format("uploads/%04d-%s", seq, file.group(1).replaceAll("[^A-Za-z0-9._-]", "_"));
                Path dest = data.resolve("files/content").resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.write(dest, bytes);
                r.files.put(n + (r.files.containsKey(n) ? "#" + r.files.size() : ""), rel);
                log.append("part ").append(n).append(" file=").append(file.group(1)).append(' ').append(type).append(" -> files/content/").append(rel).append('\n');
            } else {
                String text = new String(bytes, StandardCharsets.UTF_8);
                r.form.put(n, text);
                log.append("part ").append(n).append(' ').append(type).append(": ").append(text).append('\n');
            }
        }
    }

    private boolean storePicture(Request r, HttpExchange ex) throws IOException {
        Matcher m = Pattern.compile("data:(image/[A-Za-z0-9.+-]+);base64,([A-Za-z0-9+/=\\\\n]+)").matcher(r.bodyText());
        if (!m.find()) return false;
        byte[] img = Base64.getMimeDecoder().decode(m.group(2).replace("\\n", ""));
        String rel = String.format("uploads/%04d-profile.%s", r.seq, m.group(1).substring(6).replaceAll("[^a-z0-9]", ""));
        Path dest = data.resolve("files/content").resolve(rel);
        Files.createDirectories(dest.getParent());
        Files.write(dest, img);
        synchronized (this) { picture = img; pictureType = m.group(1); }
        send(ex, 200, "text/plain", rel.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** Keeps each posted SCORM object (raw JSON text) under course/module/varName. */
    private void storeScorm(String body) {
        Matcher obj = Pattern.compile("\\{[^{}]*\\}").matcher(body);
        while (obj.find()) {
            String o = obj.group(), c = field(o, "courseID"), m = field(o, "moduleID"), v = field(o, "varName");
            if (c != null && m != null) scorm.put(c + "/" + m + "/" + v, o);
        }
    }

    private synchronized String scormList(String course, String module) {
        List<String> out = new ArrayList<>();
        scorm.forEach((k, v) -> { if (k.startsWith(course + "/" + module + "/")) out.add(v); });
        return out.isEmpty() ? null : "[" + String.join(",", out) + "]";
    }

    /** Value of a flat JSON field (name matched ignoring case), unquoted; null if absent. */
    private static String field(String obj, String name) {
        Matcher m = Pattern.compile("(?i)\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(obj);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    private static List<String> rawSegments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.replaceAll("^/+", "").split("/", -1)) {
            s = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("[/\\\\]", "_");
            out.add(s.isEmpty() || s.equals(".") || s.equals("..") ? "_" : s);
        }
        return out;
    }

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawSegments(rawPath)) out.add(s.toLowerCase(Locale.ROOT));
        return out;
    }

    private static String type(Path p) throws IOException {
        String n = p.getFileName().toString().toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        String t = Files.probeContentType(p);
        return t != null ? t : "application/octet-stream";
    }

    private static String quote(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body == null || body.length == 0 || code == 204;
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            if (!empty) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
