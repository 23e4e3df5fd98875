package unnamed;

/**
 * The user centre the title bar's user button opens.
 */
public interface UserCenterModule {
    void open();
}
