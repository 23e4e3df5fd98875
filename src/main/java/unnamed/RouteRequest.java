/*
 * Holds the parts of a request to move to another screen or resource: a destination class or
 * action string, flags, an optional URI, a component and an extras bundle. Callers build it
 * through one of three constructors and then fill it in with setters.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class RouteRequest { private int flags = 0; private String action = "";
    private Class<?> destination;
    private BundleState extras;
    private DecodeSupport uri;
    private ComponentRef component;

    /**
     * The context argument is not stored; only the class is kept as the destination.
     */
    public RouteRequest(ContextBase aPackageContext, Class<?> aClass) {
        this.destination = aClass;
    }

    public RouteRequest() {
    }

    public RouteRequest(String aAction) {
        this.action = aAction;
    }

    public void setExtras(BundleState bundle) {
        extras = bundle;
    }

    public Class<?> getDestination() {
        return this.destination;
    }

    public void setFlags(int I) { flags = I;
    }

    /**
     * The bundle is created on first use, so extras stays null until putExtra or setExtras is
     * called.
     */
    public void putExtra(String key, int intNum) {
        if (extras == null) {
            extras = new BundleState();
        }
        extras.putInt(key, intNum);
    }

    public int getIntExtra(String key, int defaultValue) {
        // With no bundle yet, the caller's default comes back as given, e.g. getIntExtra("k", 5)
        // yields 5.
        if (extras == null) return defaultValue;
        return extras.getInt(key, defaultValue);
    }

    public DecodeSupport getUri() {
        return uri;
    }

    public BundleState getExtras() {
        return extras;
    }

    public void setUri(DecodeSupport url) {
        this.uri = url;
    }

    public void setPackageName(String obj) {
        // The package name is ignored.
    }


    @Nullable
    public ComponentRef getComponent() {
        return component;
    }

    /**
     * Replaces any earlier component and returns this request so calls can be chained.
     */
    @NonNull
    public RouteRequest setComponent(@NonNull ContextBase packageContext,  @NonNull String className) {
        this.component = new ComponentRef(packageContext, className);
        return this;
    }
}
