// Stand-in for the HTTP servers the code names (update plans, package downloads, time, comments, health check, app QR codes): one JDK HTTP server on 127.0.0.1, reached through the JVM proxy settings.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Start: {@code java -cp ... standin.HttpStandIn <port> <planFile> [file ...]}; port 0 picks a free
 * one. The program reaches it with {@code -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>}, so
 * every host the code names lands here and is answered by path:
 * <ul>
 * <li>{@code GET /api/v1/support/pre-install-plans/2/query}: the plan file, read on each request;
 * {@code ${md5:NAME}} and {@code ${size:NAME}} in it become the md5 and length of the served file
 * NAME;</li>
 * <li>{@code GET /files/NAME}: a served file, with its length; {@code Range: bytes=N-} gives 206;</li>
 * <li>{@code GET /group/v1/timestamp/milliseconds}: this machine's clock;</li>
 * <li>{@code POST /api/v1/configs/poi/comments/add}: success when the body has an
 * operationComment, error code 400 otherwise; the log line shows the body and the answer;</li>
 * <li>{@code GET /api/v1/cashier/health-check}: success;</li>
 * <li>{@code GET /api/v1/linkage/qrcode}: the app QR code URLs, the served files manage_qr.png and
 * waiter_qr.png (examples in stubs/standin) on the host asked.</li>
 * </ul>
 */
public class HttpStandIn {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(md5|size):([^}]+)}");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final HttpServer server;
    private final File planFile;
    private final Map<String, File> files = new LinkedHashMap<>();

    public HttpStandIn(int port, File planFile, File... served) throws IOException {
        this.planFile = planFile;
        for (File file : served) {
            files.put(file.getName(), file);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static void main(String[] args) throws IOException {
        File[] served = new File[args.length - 2];
        for (int i = 2; i < args.length; i++) {
            served[i - 2] = new File(args[i]);
        }
        HttpStandIn standIn = new HttpStandIn(Integer.parseInt(args[0]), new File(args[1]), served);
        standIn.start();
        System.out.println("HTTP stand-in on 127.0.0.1:" + standIn.getPort() + ", plan " + args[1]
                + ", files " + standIn.files.keySet());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int code;
        String comment = "";
        try {
            if (path.equals("/api/v1/support/pre-install-plans/2/query")) {
                code = sendJson(exchange, fillPlan(new String(Files.readAllBytes(planFile.toPath()), StandardCharsets.UTF_8)));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                code = sendFile(exchange, files.get(path.substring(7)));
            } else if (path.equals("/group/v1/timestamp/milliseconds")) {
                code = sendJson(exchange, "{\"currentMs\":\"" + System.currentTimeMillis() + "\"}");
            } else if (path.equals("/api/v1/configs/poi/comments/add") && method.equals("POST")) {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String answer = new JSONObject(request).optString("operationComment").isEmpty()
                        ? "{\"errorCode\":400,\"errorMsg\":\"operationComment is empty\"}"
                        : "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"result\":true}}";
                code = sendJson(exchange, answer);
                comment = " " + request + " => " + answer;
            } else if (path.equals("/api/v1/linkage/qrcode")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
                code = sendJson(exchange, "{\"manageQRCodeUrl\":\"" + base + "manage_qr.png\",\"waiterQRCodeUrl\":\"" + base + "waiter_qr.png\"}");
            } else if (path.equals("/api/v1/cashier/health-check")) {
                code = sendJson(exchange, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"result\":true}}");
            } else {
                code = 404;
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            code = 500;
            exchange.sendResponseHeaders(500, -1);
            e.printStackTrace();
        } finally {
            exchange.close();
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        System.out.println(method + " " + exchange.getRequestURI() + (range == null ? "" : " Range: " + range) + " -> " + code + comment);
    }

    private String fillPlan(String plan) throws Exception {
        Matcher m = PLACEHOLDER.matcher(plan);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            File file = files.get(m.group(2));
            String value = file == null ? "" : m.group(1).equals("md5") ? md5(file) : String.valueOf(file.length());
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }

    private static int sendJson(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        String acceptEncoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (acceptEncoding != null && acceptEncoding.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        return 200;
    }

    private static int sendFile(HttpExchange exchange, File file) throws IOException {
        long length = file.length();
        long start = 0;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches()) {
            start = Long.parseLong(m.group(1));
            if (start >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return 416;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(code, length - start);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            OutputStream out = exchange.getResponseBody();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return code;
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
