/*
 * Maps an environment to one of five URLs that subclasses supply for one service key.
 */
package unnamed;

import com.sankuai.ng.common.env.AppEnv;

/**
 * The base URLs of one service key, one per environment.
 */
public abstract class BaseEnvConfig {

    public abstract String getUniqueKey();

    public abstract String getDevUrl();

    public abstract String getBetaUrl();

    public abstract String getTestUrl();

    public abstract String getStageUrl();

    public abstract String getProdUrl();

    public String getUrl(AppEnv appEnv) {
        switch (appEnv) {
            case DEV:
                return getDevUrl();
            case BETA:
                return getBetaUrl();
            case TEST:
                return getTestUrl();
            case STAGE:
                return getStageUrl();
            // PROD and any other environment get the production URL; a null environment fails in
            // the switch.
            default:
                return getProdUrl();
        }
    }
}
