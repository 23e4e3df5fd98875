/*
 * Shows a toast through the current UiContext's dialog manager and logs the message. With no
 * context it logs an error and shows nothing.
 */
package unnamed;

public class ToastUtil
{
    public static void show(final String msg)
    {
        UiContext simpleUiContext = ContextHolder.getUiContext();
        if (simpleUiContext != null)
        {
            simpleUiContext.getDialogManager().showToast(msg);
            Log.info("ToastUtil", msg);
        }
        else
        {
            Log.error("ToastUtil", "simpleUiContext == null");
        }
    }
}
