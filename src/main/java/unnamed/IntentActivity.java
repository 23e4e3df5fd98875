/*
 * RouteContext that returns whatever route request was last set, while its lifecycle hooks do
 * nothing.
 */
package unnamed;

public class IntentActivity extends RouteContext{
    private RouteRequest intent;
    @Override
    public RouteRequest getIntent() {
        // Null until setIntent is called.
        return intent;
    }

    public void setIntent(RouteRequest intent) {
        this.intent = intent;
    }

    public void restoreState(BundleState savedInstanceState) {
    }

    public void overrideTransition(int animEnter, int animExit) {

    }

    public void onPrepare() {

    }

    public void onStop(){

    }
}
