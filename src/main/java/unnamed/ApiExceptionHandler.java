/*
 * Classifies an ApiException by its error code, setting its ErrorType in place and returning
 * nothing. For session, permission, configuration, binding and version codes it also marks the
 * exception handled and posts a matching event on EventBus2 so other parts of the app can react.
 * Codes that are not listed keep whatever type the exception already has.
 */
package unnamed;

import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.network.event.AccountIsUnbindEvent;
import com.sankuai.ng.common.network.event.ConfigNotMatchEvent;
import com.sankuai.ng.common.network.event.CurrentPosUnbindEvent;
import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.network.event.MasterPosUnbindEvent;
import com.sankuai.ng.common.network.event.PermissionDeniedEvent;
import com.sankuai.ng.common.network.event.PosVersionHighEvent;
import com.sankuai.ng.common.network.event.PosVersionLowEvent;
import com.sankuai.ng.common.network.exception.ErrorType;

/**
 * 异常包装器
 */
public final class ApiExceptionHandler {

    /**
     * Must run after the code is set, for example from a response or status; a code left at -1
     * falls to default and changes nothing.
     */
    public static void handleException(ApiException apiException) {
        final int code = apiException.getErrorCode();
        switch (code) {
            // These codes are set to BUSINESS without marking the exception handled, so the caller
            // still has to process or show the error.
            case 400:
            case 500:
            case 601:
                apiException.errorType(ErrorType.BUSINESS);
                break;
            // Handled cases set isHandle to true alongside posting an event, so a caller checking
            // isHandle() can tell that a listener was already notified for this error.
            case 401:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.LOGIN_INVALID);
                EventBus2.getInstance().post(new LoginFailedEvent());
                break;
            case 402:
                apiException.errorType(ErrorType.PERMISSION_DENIED);
                apiException.setHandle(true);
                EventBus2.getInstance().post(new PermissionDeniedEvent());
                break;
            case 5005:
                apiException.errorType(ErrorType.CONFIG_ERROR);
                apiException.setHandle(true);
                EventBus2.getInstance().post(new ConfigNotMatchEvent());
                break;
            // 11107, 11108, 7004 and 7019 all map to LOGIN_INVALID like 401, but each posts a
            // different event class, so listeners can tell the situations apart by event type.
            case 11107:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.LOGIN_INVALID);
                EventBus2.getInstance().post(new CurrentPosUnbindEvent());
                break;
            case 11108:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.LOGIN_INVALID);
                EventBus2.getInstance().post(new MasterPosUnbindEvent());
                break;
            case 7004:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.LOGIN_INVALID);
                EventBus2.getInstance().post(new AccountIsKickEvent());
                break;
            case 7019:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.LOGIN_INVALID);
                EventBus2.getInstance().post(new AccountIsUnbindEvent());
                break;
            // Only the two version events carry the exception itself, so their subscribers can
            // read its code and message.
            case 606:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.VERSION);
                EventBus2.getInstance().post(new PosVersionLowEvent(apiException));
                break;
            case 607:
                apiException.setHandle(true);
                apiException.errorType(ErrorType.VERSION);
                EventBus2.getInstance().post(new PosVersionHighEvent(apiException));
                break;
            // Grouped as NETWORK and not marked handled, leaving the reaction to whoever catches
            // the exception.
            case 501:
            case 604:
            case 605:
            case 50200:
                apiException.errorType(ErrorType.NETWORK);
                break;
            default:
                break;
        }
    }
}
