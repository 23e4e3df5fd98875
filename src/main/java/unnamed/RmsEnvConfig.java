/*
 * Supplies the built-in rmsAPI endpoint that EnvManager always lists first, with one fixed base
 * address per environment. Beta and test share the same address.
 */
package unnamed;

public class RmsEnvConfig extends BaseEnvConfig {
    @Override
    public String getUniqueKey() {
        return "rmsAPI";
    }

    @Override
    public String getDevUrl() {
        return "http://rms.dev.example";
    }

    @Override
    public String getBetaUrl() {
        return "http://rms.test.example";
    }

    @Override
    public String getTestUrl() {
        return "http://rms.test.example";
    }

    @Override
    public String getStageUrl() {
        return "http://rms.stage.example";
    }

    @Override
    public String getProdUrl() {
        return "https://pos.example";
    }
}
