// Part of the stand-in for the school's web service (see README.md, "stubs/").
// A plain JDK HTTP server answering the app's SOAP 1.1 .asmx calls with JSON text from the Store.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * System properties: {@code stub.data} (seed folder, default stubs/data), {@code stub.log} (log file,
 * default target/stub-server.log), {@code stub.files} (folder for stored files served by GET and
 * written by uploads, default target/stub-files; files under {@code <stub.data>/files} are served too).
 * Log lines: {@code CALL <service> <Method> name=value ...} and {@code OTP <mobile> <code>}.
 */
public final class SchoolServer {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();
    private final Store store;
    private final Path logFile = Paths.get(System.getProperty("stub.log", "target/stub-server.log"));
    private final Path dataDir = Paths.get(System.getProperty("stub.data", "stubs/data"));
    private final Path filesDir = Paths.get(System.getProperty("stub.files", "target/stub-files"));
    private HttpServer http;
    private ExecutorService pool;

    private SchoolServer() throws IOException {
        store = Store.load(dataDir);
        // One line per area; a new area class adds itself here.
        StartMethods.register(this);
        LoginMethods.register(this);
        NotificationMethods.register(this);
        ProfileMethods.register(this);
        AttendanceMethods.register(this);
        CalendarMethods.register(this);
        ExamMethods.register(this);
        FeesMethods.register(this);
        StudentMethods.register(this);
        PhotoMethods.register(this);
        LeaveMethods.register(this);
        TodoMethods.register(this);
        PhoneBookMethods.register(this);
        FriendMethods.register(this);
        GroupMethods.register(this);
        ClassworkMethods.register(this);
        PollMethods.register(this);
        HappyGramMethods.register(this);
        PtCommunicationMethods.register(this);
        PageMethods.register(this);
        WallMethods.register(this);
    }

    /** Starts a server on 127.0.0.1:{@code port} (0 = a free port). */
    public static SchoolServer start(int port) throws IOException {
        SchoolServer s = new SchoolServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.log("START " + s.baseUrl() + " data=" + s.dataDir.toAbsolutePath());
        return s;
    }

    public static void main(String[] args) throws Exception {
        SchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Where uploads are written; GET /x/y serves {@code filesDir()/x/y}. */
    public Path filesDir() {
        return filesDir;
    }

    /** Registers a method, whatever service path it is called on. */
    public void on(String method, Handler h) {
        handlers.put(method, h);
    }

    /** Registers a method for one service only (e.g. "apk_login.asmx"), for names two services share. */
    public void on(String service, String method, Handler h) {
        handlers.put(service.toLowerCase(Locale.ROOT) + "#" + method, h);
    }

    /**
     * Registers a plain HTTP page outside the .asmx services (e.g. a payment gateway's), by path;
     * GET or POST, its parameters from the query and a form body. A reply starting with '<' goes
     * out as XML, any other as JSON.
     */
    public void page(String path, Handler h) {
        pages.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Appends a line to the log file and prints it. */
    public synchronized void log(String line) {
        System.out.println("[stub] " + line);
        try {
            if (logFile.getParent() != null) Files.createDirectories(logFile.getParent());
            Files.writeString(logFile, line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("[stub] cannot write log " + logFile + ": " + e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            // The path as sent, repeated slashes read as one: "//DataFiles/x" would otherwise parse as a host.
            String sent = ex.getRequestURI().getRawSchemeSpecificPart().replaceFirst("[?#].*", "");
            String path = URI.create(sent.replaceAll("/{2,}", "/")).getPath();
            String verb = ex.getRequestMethod();
            Handler page = pages.get(path.toLowerCase(Locale.ROOT));
            // A GET or HEAD on a .asmx path goes to the file lookup, so no WSDL or help page comes
            // back, unlike an ASP.NET .asmx service, which describes itself on such requests.
            if (page != null) page(ex, path, page);
            else if ("POST".equals(verb) && path.toLowerCase(Locale.ROOT).endsWith(".asmx")) soap(ex, path);
            else if ("GET".equals(verb) || "HEAD".equals(verb)) file(ex, path);
            else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void soap(HttpExchange ex, String path) throws IOException {
        String service = path.substring(path.lastIndexOf('/') + 1);
        String method = "?";
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
            Element body = firstChild(doc.getDocumentElement(), "Body");
            Element call = body == null ? null : firstChild(body, null);
            if (call == null) { fault(ex, 400, "soap:Client", "No method element in the SOAP Body"); return; }
            // The method is picked from the local name of the Body's first element alone; neither
            // the SOAPAction header nor that element's namespace is read, whereas an ASP.NET .asmx
            // service routes calls by the SOAPAction header by default.
            method = call.getLocalName().trim();
            Map<String, String> params = new LinkedHashMap<>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent());
            log("CALL " + service + " " + method + describe(params));
            Handler h = handlers.get(service.toLowerCase(Locale.ROOT) + "#" + method);
            if (h == null) h = handlers.get(method);
            if (h == null) { fault(ex, 500, "soap:Client", "Unknown method: " + method); return; }
            String json = h.handle(params);
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                    + "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(json)
                    + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
            send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("ERROR " + method + " " + e);
            fault(ex, 500, "soap:Server", method + ": " + e);
        }
    }

    private void page(HttpExchange ex, String path, Handler h) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String query : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            if (query == null) continue;
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        log("PAGE " + path + describe(params));
        try {
            String reply = h.handle(params);
            send(ex, 200, reply.startsWith("<") ? "text/xml; charset=utf-8" : "application/json; charset=utf-8",
                    reply.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("ERROR " + path + " " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void fault(HttpExchange ex, int status, String code, String text) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        send(ex, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String rel = path.replaceFirst("^/+", "");
        for (Path root : new Path[]{filesDir, dataDir.resolve("files")}) {
            Path p = root.resolve(rel).normalize();
            if (!rel.isEmpty() && p.startsWith(root.normalize()) && Files.isRegularFile(p)) {
                String type = Files.probeContentType(p);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
                return;
            }
        }
        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** First element child of {@code parent}, with the given local name (any name when null). */
    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    private static String describe(Map<String, String> params) {
        StringBuilder b = new StringBuilder();
        params.forEach((k, v) -> b.append(' ').append(k).append('=')
                .append(v.length() > 120 ? "<" + v.length() + " chars>" : v.replace('\n', ' ')));
        return b.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
