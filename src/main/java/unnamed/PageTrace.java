/*
 * Static entry points that forward page, custom and exposure events to AnalysisManager's default
 * analysis. The object overloads turn the object into a key with ObjectIdentity.identityString,
 * and the ByKey overloads take the key as given. Overloads without labels delegate with null
 * labels. After forwarding, each call logs the key and ids under the TraceUtils tag when
 * GlobalConfig.debugEnabled is set. Lombok @NonNull adds a null check that throws
 * NullPointerException before the body runs, so only labels may be null.
 */
package unnamed;

import java.util.Map;

import lombok.NonNull;

public class PageTrace {
    public static void pageEvent(@NonNull Object object, @NonNull String cid) {
        // Delegates with null labels, so the analysis receives null rather than an empty map.
        pageEventWithLabels(object, cid, null);
    }

    public static void pageEventByKey(@NonNull String pageInfoKey, @NonNull String cid) {
        pageEventByKeyWithLabels(pageInfoKey, cid, null);
    }

    public static void pageEventWithLabels(@NonNull Object object,
                                           @NonNull String cid,
                                           Map<String, Object> labels) {
        // The key is computed here and then a second time for the debug log line.
        AnalysisManager.getInstance()
                .getDefaultAnalysis()
                .pageEvent(ObjectIdentity.identityString(object), cid, labels);
        // Logging comes after the forward, so an exception from the analysis skips the debug line.
        if (GlobalConfig.debugEnabled) {
            Log.debug("TraceUtils",
                    "pageInfoKey = " + ObjectIdentity.identityString(object) + ",Cid = "
                            + cid);
        }
    }

    public static void pageEventByKeyWithLabels(@NonNull String pageInfoKey, @NonNull String cid,
                                                Map<String, Object> labels) {
        AnalysisManager.getInstance().getDefaultAnalysis().pageEvent(pageInfoKey, cid, labels);
        if (GlobalConfig.debugEnabled) {
            Log.debug("TraceUtils", "pageInfoKey = " + pageInfoKey + ",Cid = " + cid);
        }
    }

    public static void customEvent(@NonNull Object object, @NonNull String bid,
                                   @NonNull String cid) {
        // Same null-label delegation as pageEvent, here for the custom event with two ids.
        customEventWithLabels(object, bid, cid, null);
    }

    public static void customEventByKey(@NonNull String pageInfoKey, @NonNull String bid,
                                        @NonNull String cid) {
        customEventByKeyWithLabels(pageInfoKey, bid, cid, null);
    }

    public static void customEventWithLabels(@NonNull Object object, @NonNull String bid,
                                             @NonNull String cid, Map<String, Object> labels) {
        // Custom events pass bid before cid, in both the forward and the log line.
        AnalysisManager.getInstance()
                .getDefaultAnalysis()
                .customEvent(ObjectIdentity.identityString(object), bid, cid, labels);
        if (GlobalConfig.debugEnabled) {
            Log.debug("TraceUtils",
                    "pageInfoKey = " + ObjectIdentity.identityString(object) + ",Bid = "
                            + bid + ",Cid = " + cid);
        }
    }

    public static void customEventByKeyWithLabels(@NonNull String pageInfoKey,
                                                  @NonNull String bid,
                                                  @NonNull String cid,
                                                  Map<String, Object> labels) {
        AnalysisManager.getInstance().getDefaultAnalysis().customEvent(pageInfoKey, bid, cid,
                labels);
        if (GlobalConfig.debugEnabled) {
            Log.debug("TraceUtils",
                    "pageInfoKey = " + pageInfoKey + ",Bid = " + bid + ",Cid = " + cid);
        }
    }

    public static void pageExposure(@NonNull Object object, @NonNull String bid,
                                    @NonNull String cid) {
        // Exposure has only the object form; this class has no key-based exposure overload.
        pageExposureWithLabels(object, bid, cid, null);
    }

    public static void pageExposureWithLabels(@NonNull Object object, @NonNull String bid,
                                              @NonNull String cid, Map<String, Object> labels) {
        // Same flow as customEventWithLabels, but it calls pageExposure on the analysis.
        AnalysisManager.getInstance()
                .getDefaultAnalysis()
                .pageExposure(ObjectIdentity.identityString(object), bid, cid, labels);
        if (GlobalConfig.debugEnabled) {
            Log.debug("TraceUtils",
                    "pageInfoKey = " + ObjectIdentity.identityString(object) + ",Bid = "
                            + bid + ",Cid = " + cid);
        }
    }
}
