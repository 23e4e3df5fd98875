package unnamed;

/**
 * Gives ImageLoader the app version and its disk cache path.
 */
public class ImageLoaderInitializer extends AbstractModuleInit {

    @Override
    public String getDescription() {
        return "图片加载初始化";
    }

    @Override
    public void onInit() {
        ImageLoader.init(70, System.getProperty("user.dir") + "/cache/image");
    }
}
