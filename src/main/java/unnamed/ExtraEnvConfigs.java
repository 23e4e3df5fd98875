/*
 * Carries extra endpoint configs that EnvManager appends after its built-in one.
 */
package unnamed;

import java.util.List;

public final class ExtraEnvConfigs {

    private List<BaseEnvConfig> configs;

    public List<BaseEnvConfig> getConfigs() {
        return configs;
    }
}
