/*
 * Tests the comment save request from end to end. A local HTTP server, set as the HTTP proxy,
 * records the method, URI, headers and body of every request and answers each one with the JSON
 * held in answer. The tests check the request's host, path, body, headers and signed query, and
 * the mapping of an error code to ApiException plus a login event. They also drive a tag row whose
 * text input saves its comment through the same service and shows a refused save as a toast. The
 * UI test reuses the window and click helpers of DialogControlsTest.
 */
package unnamed;

import static unnamed.SwingTestSupport.onUi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.win.adapter.TagAdapter;
import com.sankuai.win.network.LabelService;
import com.sankuai.win.network.bean.CommentReq;
import com.sun.net.httpserver.HttpServer;

import java.awt.Container;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The comment save through the rmsAPI service the initializers register, against a server that
 * records what arrives, reached through the proxy settings as the program reaches its hosts.
 */
class LabelServiceTest {
    static HttpServer server;
    /**
     * The JSON returned for every request. Each test sets it before sending, and it is volatile
     * because the server thread reads it.
     */
    static volatile String answer;
    /**
     * Method and URI of each request in arrival order. Through an HTTP proxy the request URI is
     * the full URL, which is why the host can be read from it.
     */
    static final List<String> requests = new ArrayList<>();
    /**
     * Headers of the latest request, with keys lower-cased so lookups do not depend on the
     * client's spelling.
     */
    static volatile Map<String, String> headers;
    static volatile String body;

    @BeforeAll
    static void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> h = new HashMap<>();
            // Only the first value of each header is kept.
            exchange.getRequestHeaders().forEach((k, v) -> h.put(k.toLowerCase(), v.get(0)));
            headers = h;
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // With these properties set, plain HTTP requests to any host go to this server, so the
        // test host name never has to resolve.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        GlobalConfig.cacheSize = 3;
        // The environment initializer runs before the network one, and the host that requests are
        // expected to reach comes from the environment.
        new EnvInitializer().init();
        new NetworkInitializer().init();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        // Clears the proxy so later tests in the same JVM connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Sends one comment save and waits up to 10 seconds for it to end. The transformer turns the
     * response either into its data value or into an error.
     */
    static TestObserver<Object> saveComment() {
        CommentReq req = new CommentReq();
        req.operationType = 5;
        req.operationComment = "too cold";
        req.preOperationComment = "cold";
        TestObserver<Object> observer = new TestObserver<>();
        NetworkManager.getService(LabelService.class).saveComment(req)
                .compose(ApiResponseTransformer.transformer()).subscribe(observer);
        observer.awaitDone(10, TimeUnit.SECONDS);
        return observer;
    }

    @Test
    void saveCommentSendsSignedJsonToTheEnvironmentsHost() throws Exception {
        answer = "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"result\":true}}";

        saveComment().assertValue(v -> ((com.sankuai.win.network.bean.LabelResponseBean) v).result);

        // Each recorded line is "POST " plus the URI, so substring(5) drops the method and its
        // space.
        URI uri = URI.create(requests.get(requests.size() - 1).substring(5));
        assertTrue(requests.get(requests.size() - 1).startsWith("POST "));
        assertEquals("rms.test.example", uri.getHost());
        assertEquals("/api/v1/configs/poi/comments/add", uri.getPath());
        // The body is the three request fields as compact JSON in this exact order, and the
        // signature below is computed over it.
        assertEquals("{\"operationType\":5,\"operationComment\":\"too cold\",\"preOperationComment\":\"cold\"}", body);
        assertEquals("application/json; charset=UTF-8", headers.get("content-type"));
        assertEquals("gzip", headers.get("accept-encoding"));
        Map<String, String> query = new HashMap<>();
        // Splits the raw query into pairs at the first = sign and URL-decodes each value, since a
        // Base64 sign can contain characters that are escaped in a URL.
        for (String pair : uri.getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        long token = Long.parseLong(query.get("token"));
        // The token is the send time in seconds and must be within 10 seconds of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - token) < 10);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("YOUR_SIGN_SECRET".getBytes(), "HmacSHA1"));
        // The sign is HMAC-SHA1 over the body text directly followed by the token's decimal
        // digits, then Base64-encoded.
        assertEquals(Base64Codec2.encode(mac.doFinal((body + token).getBytes())), query.get("sign"));
    }

    @Test
    void errorCodeBecomesApiExceptionAndItsEvent() {
        // A non-zero errorCode with a message, which must be turned into an error instead of a
        // value.
        answer = "{\"errorCode\":401,\"errorMsg\":\"login expired\"}";
        List<Object> events = new ArrayList<>();
        Disposable d = EventBus2.getInstance().observe(LoginFailedEvent.class).subscribe(events::add);

        TestObserver<Object> observer = saveComment();
        d.dispose();

        // Code 401 must map to LOGIN_INVALID, be marked as handled and keep the server's message.
        // Exactly one LoginFailedEvent must also be posted.
        observer.assertError(e -> e instanceof ApiException
                && ((ApiException) e).getErrorType() == ErrorType.LOGIN_INVALID
                && ((ApiException) e).isHandle()
                && ((ApiException) e).getErrorMsg().equals("login expired"));
        assertEquals(1, events.size());
    }

    /**
     * Opens the tag's text input, clicks 保存为备注 if asked, enters the text and closes the input
     * with 完成; gives back whether the box was checked when the input opened.
     */
    static boolean edit(TagAdapter tag, boolean clickBox, String text) throws Exception {
        UiContext context = DialogControlsTest.context;
        // The tag's input button opens the text input under the shared window's root layout.
        DialogControlsTest.click(onUi(() -> tag.getItemView().findViewById(MessageCodes.inputButton)));
        // The INPUT_CONFIRM view is the 保存为备注 box, and its checked state is read before any click.
        boolean checked = onUi(() -> ((ControlView) context.getRootLayout().findViewById(MessageCodes.INPUT_CONFIRM)).isChecked());
        if (clickBox) {
            DialogControlsTest.click(MessageCodes.INPUT_CONFIRM);
        }
        onUi(() -> {
            ((TextViewHost) context.getRootLayout().findViewById(MessageCodes.INPUT_TEXT)).setText(text);
            return null;
        });
        // The request count taken before closing lets the loop wait, up to 100 tries of 100 ms,
        // for a request caused by the close. If no request comes, the method returns anyway.
        int sent = requests.size();
        DialogControlsTest.click(MessageCodes.INPUT_CLOSE);
        for (int i = 0; i < 100 && requests.size() == sent; i++) {
            Thread.sleep(100);
        }
        return checked;
    }

    @Test
    void tagRowTogglesAndSavesItsCommentWhileTheBoxIsChecked() throws Exception {
        // window() builds a fresh window and replaces the shared context, so this test does not
        // rely on DialogControlsTest having run first.
        DialogControlsTest.window();
        UiContext context = DialogControlsTest.context;
        // The UI scheduler and the context holder are pointed at this window before any adapter is
        // created.
        ThreadConfig.setUiScheduler(new UiScheduler(context.getUi()));
        ContextHolder.setUiContext(context);
        TagVO plain = new TagVO();
        // State 1 is the plain tag before the click, and the click below moves it to 2.
        plain.setState(1);
        plain.setContent("少辣");
        TagVO custom = new TagVO();
        // State 3 is the custom tag before its edit, and a successful save moves it to 4.
        custom.setState(3);
        TagAdapter plainTag = onUi(() -> new TagAdapter(context));
        TagAdapter customTag = onUi(() -> new TagAdapter(context));
        onUi(() -> {
            plainTag.bind(plain);
            customTag.setDefaultContent("自定义");
            customTag.bind(custom);
            return null;
        });

        // a click checks the tag and shows it checked
        ViewObject unchecked = onUi(() -> plainTag.getItemView().findViewById(MessageCodes.toggleButton));
        DialogControlsTest.click(unchecked);
        assertEquals(2, plain.getState());
        // The toggle view is replaced rather than updated, so the view found after the click is a
        // different object.
        assertNotSame(unchecked, onUi(() -> plainTag.getItemView().findViewById(MessageCodes.toggleButton)));

        // with 保存为备注 checked the edit saves the trimmed comment, and the tag shows the text
        answer = "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"result\":true}}";
        // The box starts unchecked and is clicked. The comment is then sent trimmed, with
        // operationType 0 and no preOperationComment, while the tag shows the text with its
        // trailing space.
        assertFalse(edit(customTag, true, "less ice "));
        assertEquals("{\"operationType\":0,\"operationComment\":\"less ice\"}", body);
        assertEquals(4, custom.getState());
        assertEquals("less ice ", onUi(() -> ((TextViewHost) customTag.getItemView().findViewById(MessageCodes.tagTextView)).getText()));

        // reopened, the box is as it was left; a blank comment gets the server's refusal as a toast
        answer = "{\"errorCode\":400,\"errorMsg\":\"operationComment is empty\"}";
        assertTrue(edit(customTag, false, " "));
        // A single space is trimmed to an empty operationComment, which the server's 400 answer
        // refuses.
        assertEquals("{\"operationType\":0,\"operationComment\":\"\"}", body);
        Container window = (Container) context.getFrame().getNativeWindow();
        // Polls up to 50 times at 100 ms intervals for a label showing the server's message, since
        // the toast appears some time after the close.
        for (int i = 0; i < 50 && onUi(() -> UiToolkitTest.shownLabel(window, "operationComment is empty")) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(onUi(() -> UiToolkitTest.shownLabel(window, "operationComment is empty")));

        // a text over 40 bytes but under 40 characters is shown whole
        plain.setContent("不要香菜不要葱花不要蒜末不要辣椒多放醋少盐");
        onUi(() -> {
            plainTag.bind(plain);
            return null;
        });
        // This text has 21 characters, which take 63 bytes in UTF-8 at three bytes each, and the
        // tag still shows it whole.
        assertEquals(plain.getContent(), onUi(() -> ((TextViewHost) plainTag.getItemView().findViewById(MessageCodes.tagTextView)).getText()));
    }
}
