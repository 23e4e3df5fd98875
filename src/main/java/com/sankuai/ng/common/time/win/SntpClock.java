/*
 * Keeps a network-corrected clock in static state shared by all callers. sync fetches a remote
 * millisecond timestamp through SharkService when one was given, else by a plain URLConnection
 * GET, feeds it to ElapseTimeSync and stores its difference from system time as offset; any
 * failure yields ERROR_TIME_TAG and resets offset to 0. currentTimeMillis reads ElapseTimeSync,
 * re-syncing when it was never synced or drifts over MAX_DIFF_TIME, with TimeChecker throttling
 * those re-syncs. init must run first.
 */
package com.sankuai.ng.common.time.win;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.time.win.timetools.ElapseTimeSync;
import com.sankuai.ng.common.time.win.timetools.TimeChecker;
import com.sankuai.ng.common.time.win.timetools.Tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import unnamed.HttpRequest2;
import unnamed.HttpResponse2;
import unnamed.Logger3;
import unnamed.RequestBuilder;
import unnamed.SharkService;
import unnamed.StringUtils3;

/**
 * 精简版SNTPClock
 */
public class SntpClock {

    private static Logger3 logger;
    private static long offset;
    /**
     * volatile so a flag set by init on one thread is seen by sync on another; sync refuses to run
     * until it is true.
     */
    private static volatile boolean init = false;
    private static Gson gson = new Gson();
    private static final String pingUrl = "http://time.example/group/v1/timestamp/milliseconds";
    private static SharkService sharkService;
    private static String TAG = "SntpClock";
    /**
     * Used for both connect and read timeouts, so one HTTP attempt can block for up to about two
     * minutes.
     */
    private static int TIMEOUT_LIMIT = 60 * 1000;

    //获取远程时间失败时的标记值
    private static final long ERROR_TIME_TAG = -9223372036854775808L;

    private static ElapseTimeSync sElapseTimeSync = new ElapseTimeSync();

    //发现超过此值 则认为时间需要重新同步
    private static final long MAX_DIFF_TIME = 10000;

    //同步发生的频度很高时需要检测，内部进行适当的限制避免重复同步
    private static TimeChecker mTimeChecker = new TimeChecker();

    public static void init(Logger3 logger, SharkService sharkService) {
        SntpClock.logger = logger;
        SntpClock.sharkService = sharkService;
        init = true;
    }

    /**
     * synchronized so concurrent callers, including autoSync from currentTimeMillis, run one fetch
     * at a time.
     */
    public static synchronized void sync(){
        if(!init){
            if (logger != null) {
                logger.log(LogLevel.ERROR,TAG,"cannot sync before init");
            }
            return;
        }

        // System time is sampled before the network call, so offset also absorbs the request's
        // latency.
        long curTime = System.currentTimeMillis();
        long remoteTime;

        if (sharkService == null) {
            remoteTime = getRemoteTimeByHttp(ERROR_TIME_TAG);
        } else {
            remoteTime = getRemoteTimeByShark(ERROR_TIME_TAG);
        }

        // On failure offset drops to 0 and ElapseTimeSync is left untouched; otherwise, e.g.,
        // remote 1,005,000 minus cur 1,000,000 gives offset 5000.
        if (remoteTime == ERROR_TIME_TAG) {
            offset = 0;
        } else {
            sElapseTimeSync.syncTime(remoteTime);
            offset = remoteTime - curTime;
        }

        logger.log(LogLevel.INFO,TAG,"remoteTime= "+remoteTime+" curTime="+curTime+" offset = "+offset);

    }

    /**
     * An empty body or any exception, including a parse failure inside parseRemoteTime, falls back
     * to the HTTP path instead of returning the sentinel directly.
     */
    private static long getRemoteTimeByShark(long remoteTime) {

        try {
            HttpRequest2 request = new RequestBuilder().url(pingUrl).build();
            HttpResponse2 resp = sharkService.execSync(request);
            if (resp == null || resp.getBody() == null || resp.getBody().length == 0) {
                logger.log(LogLevel.INFO,TAG,"get remote time response is null ");
                return getRemoteTimeByHttp(remoteTime);
            }
            logger.log(LogLevel.INFO,TAG,"get remote time response body "+ new String(resp.getBody()));

            return parseRemoteTime(new String(resp.getBody()), remoteTime);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR,TAG,"get remote time by shark error",e);

            return getRemoteTimeByHttp(remoteTime);
        }
    }

    private static long getRemoteTimeByHttp(long remoteTime) {
        try {
            String response = connectMeituanServer(pingUrl);
            logger.log(LogLevel.INFO,TAG,"get remote time response "+ response);

            if (StringUtils3.isEmpty(response)) {
                return remoteTime;
            }

            return parseRemoteTime(response, remoteTime);
        } catch (Exception e) {
            logger.log(LogLevel.ERROR,TAG,"get remote time by http error",e);
            return remoteTime;
        }

    }

    /**
     * Swallows every exception and returns whatever was read, so a failed connection yields an
     * empty string; lines are joined without separators.
     */
    private static String connectMeituanServer(String url) {
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();
            //设置连接超时
            conn.setConnectTimeout(TIMEOUT_LIMIT);
            //设置读取超时
            conn.setReadTimeout(TIMEOUT_LIMIT);
            //设置请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            //连接
            conn.connect();
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Expects a JSON object of string values; a missing currentMs key returns the default, while a
     * non-numeric value throws NumberFormatException to the caller's catch.
     */
    private static long parseRemoteTime(String resp, final long remoteTime) {
        Map responseMap = gson.fromJson(resp, new TypeToken<Map<String, String>>() {
        }.getType());

        if (!responseMap.containsKey("currentMs")) {
            return remoteTime;
        }

        return Long.parseLong((String) responseMap.get("currentMs"));

    }

    /**
     * Worked case: offset 5000 and system time 1,000,000 give an expected 1,005,000; an
     * ElapseTimeSync reading of 1,016,000 differs by 11,000, over 10,000, and triggers autoSync.
     * The returned value always comes from ElapseTimeSync, even when the sync was skipped or
     * failed.
     */
    public static long currentTimeMillis() {
        if (!sElapseTimeSync.isSync()) {
            autoSync();
        } else {
            //验证一下结果，不能超过阈值
            long actualTime = sElapseTimeSync.getCurrentTime();
            long expectedSystemTime = System.currentTimeMillis() + offset;

            if (Math.abs(actualTime - expectedSystemTime) > MAX_DIFF_TIME) {
                logger.log(LogLevel.WARN,TAG,"mistake is too large, sync time for actualTime:" + actualTime + ", syncTime:" + expectedSystemTime);
                autoSync();
            }
        }

        return sElapseTimeSync.getCurrentTime();
    }

    /**
     * Skips the sync and only logs when TimeChecker reports calls are too frequent, judged from a
     * nanosecond timestamp.
     */
    private static void autoSync() {
        if (mTimeChecker.isTooFrequently(Tools.getNanoTime())) {
            logger.log(LogLevel.INFO,TAG,"sync times too much, wait for a moment.");
        } else {
            SntpClock.sync();
        }
    }
}
