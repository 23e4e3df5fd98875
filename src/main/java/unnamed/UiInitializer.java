package unnamed;

/**
 * Keeps the program's arguments and, as an init item, opens the main window on the first page:
 * /pos/main, or the route path given as the first argument.
 */
public class UiInitializer extends AbstractModuleInit {
    private static String[] args = new String[0];

    public static void init(String[] args) {
        if (args != null) {
            UiInitializer.args = args;
        }
        ImageUtils.initLookAndFeel();
    }

    @Override
    public String getDescription() {
        return "ui";
    }

    @Override
    public void onInit() {
        String firstPage = args.length > 0 && args[0].startsWith("/") ? args[0] : "/pos/main";
        new AppLauncher(firstPage, "收银台").setDebug(GlobalConfig.debugEnabled).start();
    }
}
