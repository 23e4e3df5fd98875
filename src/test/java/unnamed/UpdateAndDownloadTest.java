/*
 * Checks the update flow against a local HttpStandIn that serves the plan file, the package and
 * the icon from a temporary directory shared by the whole class. The JVM's HTTP proxy properties
 * send the program's requests to it. The plan is a JSON template whose errorCode each test fills
 * with String.format; the ${size:...} and ${md5:...} tokens stay in the file, and the tests expect
 * them to arrive as the package's size and MD5. Tests call the update check, the downloader and
 * the version repository directly. Two go through AssistantPresenter with a view that records its
 * calls, each under its own GlobalConfig.brandName so their files do not collide.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sankuai.ng.common.network.event.ConfigNotMatchEvent;
import com.sankuai.win.assistant.repository.bean.NetInfoBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.HttpStandIn;

/**
 * The assistant page's update check and package download against the HTTP stand-in, reached as the
 * program reaches it: through the proxy settings.
 */
class UpdateAndDownloadTest {
    /**
     * Holds a single format specifier, %d for errorCode; the ${...} tokens contain no % sign, so
     * String.format leaves them as written.
     */
    static final String PLAN = "{\"errorCode\":%d,\"errorMsg\":\"\",\"data\":{\"appInfo\":{"
            + "\"url\":\"http://pos.acme.example/files/winpos_install.exe\",\"version\":\"2.8.0\","
            + "\"apkSize\":${size:winpos_install.exe},\"createdTime\":1700000000000,\"comment\":\"new things\","
            + "\"md5\":\"${md5:winpos_install.exe}\",\"imageUrls\":[\"http://pos.acme.example/files/icon.png\"]}}}";

    /**
     * Static, so JUnit creates one directory before start and shares it across all tests of the
     * class.
     */
    @TempDir
    static File dir;
    static File plan;
    static File pkg;
    static File icon;
    static HttpStandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        plan = new File(dir, "plan.json");
        pkg = new File(dir, "winpos_install.exe");
        // A fixed seed gives the same 300,000 bytes each run; that size comes back as the expected
        // apkSize and download total.
        byte[] bytes = new byte[300_000];
        new Random(1).nextBytes(bytes);
        Files.write(pkg.toPath(), bytes);
        icon = new File(dir, "icon.png");
        Files.write(icon.toPath(), new byte[]{1, 2, 3});
        standIn = new HttpStandIn(0, plan, pkg, icon);
        standIn.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(standIn.getPort()));
        System.setProperty("cashier.downloadDir", new File(dir, "download").getPath());
    }

    @AfterAll
    static void stop() {
        standIn.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("cashier.downloadDir");
    }

    @Test
    void updateCheckShowsThePlan() throws Exception {
        Files.write(plan.toPath(), String.format(PLAN, 0).getBytes(StandardCharsets.UTF_8));

        // blockingFirst waits on the test thread for the first emitted result.
        NetInfoWrap info = UpdateInfoProvider.checkLastVersion().blockingFirst();

        NetInfoBean bean = info.getMNetInfoBean();
        assertEquals("2.8.0", bean.getVersion());
        assertEquals("300000", bean.getSize());
        assertEquals("2023/11/15", bean.getTime());
        assertEquals("new things", bean.getDesc());
        // The plan's MD5 must be the package's own, which is how the ${md5:...} token is expected
        // to be served.
        assertTrue(FileUtils.checkMd5(pkg, bean.getMd5()));
        assertEquals("http://pos.acme.example/files/icon.png", bean.getIconUrl());
    }

    @Test
    void planErrorCodeFailsTheCheckAndPostsItsEvent() throws Exception {
        Files.write(plan.toPath(), String.format(PLAN, 5005).getBytes(StandardCharsets.UTF_8));
        List<Object> events = new ArrayList<>();
        // Subscribed before the check so the event cannot be missed, and disposed right after it
        // so later events do not reach this list.
        Disposable d = EventBus2.getInstance().observe(ConfigNotMatchEvent.class).subscribe(events::add);

        NetInfoWrap info = UpdateInfoProvider.checkLastVersion().blockingFirst();
        d.dispose();

        assertTrue(info.isNetInfoFail());
        assertNull(info.getMNetInfoBean());
        // A nonzero errorCode must yield a failed result with no bean and exactly one
        // ConfigNotMatchEvent.
        assertEquals(1, events.size());
    }

    @Test
    void downloadResumesAfterTheBytesAlreadyThere() throws Exception {
        byte[] whole = Files.readAllBytes(pkg.toPath());
        File target = new File(dir, "resume/winpos_install.exe");
        target.getParentFile().mkdirs();
        // The first 100,000 bytes already sit in the .tmp file beside the target, the partial file
        // the downloader is to continue from.
        Files.write(new File(target.getPath() + ".tmp").toPath(), Arrays.copyOf(whole, 100_000));
        CompletableFuture<String> done = new CompletableFuture<>();
        List<long[]> progress = new ArrayList<>();

        FileDownloader.download("http://pos.acme.example/files/winpos_install.exe", target.getPath(), true, "",
                new DownloadListener() {
                    public void onStart(String url) {
                    }

                    public void onProgress(String url, long current, long total) {
                        progress.add(new long[]{current, total});
                    }

                    public void onSuccess(String url, String filePath) {
                        done.complete(filePath);
                    }

                    public void onError(String url, DownloadException exception) {
                        done.completeExceptionally(exception);
                    }
                });

        // Waits up to 20 s; onError completes the future exceptionally, so get then throws instead
        // of returning the path.
        assertEquals(target.getPath(), done.get(20, TimeUnit.SECONDS));
        assertArrayEquals(whole, Files.readAllBytes(target.toPath()));
        // The first progress report already counts the existing bytes, so current is above
        // 100,000, and total is the whole 300,000, not the 200,000 still to fetch.
        assertTrue(progress.get(0)[0] > 100_000);
        assertEquals(300_000, progress.get(0)[1]);
    }

    @Test
    void downloadedPackageIsOfferedOnlyWhenItsMd5Matches() throws Exception {
        GlobalConfig.brandName = "md5test";
        NetInfoBean bean = new NetInfoBean();
        bean.setVersion("2.8.0");
        // Files.copy without REPLACE_EXISTING throws if the download file is already there.
        Files.copy(pkg.toPath(), FileUtils.getDownloadFile("md5test", "2.8.0").toPath());
        File record = FileUtils.getRecordFile("md5test", "2.8.0");

        // A 32-digit hex value other than the package's MD5; with it, the record must not lead to
        // an offered version.
        bean.setMd5("0123456789abcdef0123456789abcdef");
        Files.write(record.toPath(), JsonUtils.toJson(bean).getBytes(StandardCharsets.UTF_8));
        assertNull(SafeVersionRepository.findVersionInfo("2.8.0"));

        bean.setMd5(md5(pkg));
        Files.write(record.toPath(), JsonUtils.toJson(bean).getBytes(StandardCharsets.UTF_8));
        NetInfoWrap found = SafeVersionRepository.findVersionInfo("2.8.0");
        assertNotNull(found);
        // With the matching MD5 the repository offers the downloaded file itself as the installer.
        assertEquals(FileUtils.getDownloadFile("md5test", "2.8.0"), found.getMInstallExe());
    }

    /** The assistant page as its presenter sees it: what it was told, in order. */
    static class RecordingView implements AssistantView {
        /**
         * Synchronized because the presenter calls the view from the scheduler thread set in
         * downloadThroughThePage while the test thread reads the list.
         */
        final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());
        /**
         * Completed by showError; downloadThroughThePage blocks on it, so each page flow has to
         * end in an error message.
         */
        final CompletableFuture<String> error = new CompletableFuture<>();

        public AssistantOperator getPresenter() {
            return null;
        }

        public void showLoading() {
            calls.add("loading");
        }

        public void showItem(SupportDataModel model) {
            calls.add("item " + model.getState() + " " + model.getNetInfoWrap().getMNetInfoBean().getVersion());
        }

        public void hideLoading() {
        }

        public void updateProgress(long progress, long progressMax) {
            calls.add("progress " + progress + "/" + progressMax);
        }

        public void showEmpty() {
        }

        public void removeItem(SupportDataModel model) {
            calls.add("state " + model.getState());
        }

        /**
         * Recorded with the prefix icon; downloadThroughThePage waits for such an entry before it
         * submits.
         */
        public void showMessage(String msg) {
            calls.add("icon " + msg);
        }

        public void showError(String error) {
            calls.add("error " + error);
            this.error.complete(error);
        }
    }

    /**
     * Runs one whole page flow: writes a plan whose MD5 is replaced by the given value and
     * attaches a fresh presenter. It waits up to 200 × 50 ms = 10 s for a showMessage call, then
     * submits anyway, and waits up to 20 s for showError, throwing TimeoutException if none comes.
     */
    static RecordingView downloadThroughThePage(String brand, String planMd5) throws Exception {
        Files.write(plan.toPath(), String.format(PLAN, 0).replace("${md5:winpos_install.exe}", planMd5)
                .getBytes(StandardCharsets.UTF_8));
        GlobalConfig.brandName = brand;
        // UI work goes to a single RxJava thread, and executor tasks run inline on the thread that
        // hands them over.
        ThreadConfig.setUiScheduler(io.reactivex.schedulers.Schedulers.single());
        ThreadConfig.setExecutor(Runnable::run);
        RecordingView view = new RecordingView();
        AssistantPresenter presenter = new AssistantPresenter();
        presenter.attachView(view);
        for (int i = 0; i < 200 && !view.calls.toString().contains("icon "); i++) {
            Thread.sleep(50);
        }
        presenter.submit();
        view.error.get(20, TimeUnit.SECONDS);
        return view;
    }

    @Test
    void pageDownloadsWithProgressAndChecksTheMd5() throws Exception {
        RecordingView view = downloadThroughThePage("page-right", md5(pkg));

        String calls = view.calls.toString();
        assertTrue(calls.contains("item USE_REMOTE 2.8.0"), calls);
        // The download must be reported through to all 300,000 of 300,000 bytes before its outcome
        // is shown.
        assertTrue(calls.contains("progress 300000/300000"), calls);
        assertTrue(calls.contains("state INSTALLING"), calls);
        // no installer runs on this machine, so the checked package ends in the install error
        assertEquals("安装出错，请重新安装", view.error.get());
        // The checked package leaves a non-empty record file for this brand and version.
        assertTrue(FileUtils.getRecordFile("page-right", "2.8.0").length() > 0);
    }

    @Test
    void pageRejectsADownloadWithTheWrongMd5() throws Exception {
        RecordingView view = downloadThroughThePage("page-wrong", "0123456789abcdef0123456789abcdef");

        assertTrue(view.calls.toString().contains("progress 300000/300000"), view.calls.toString());
        assertEquals("下载失败，请重新尝试下载安装", view.error.get());
        // After the failed MD5 check no download file remains for this brand and version.
        assertTrue(!FileUtils.getDownloadFile("page-wrong", "2.8.0").exists());
    }

    /**
     * Lowercase hex, two digits per byte: %x on a Byte treats a negative value as unsigned 8-bit,
     * so -1 gives ff and 10 gives 0a, 32 characters for the 16-byte digest.
     */
    static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
