/*
 * Signals that fetching a resource failed; being a FileNotFoundException, it is also caught by
 * IOException handlers.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 获取资源时因某种原因失败
 *
 */
public class ResourceNotFoundException extends FileNotFoundException {
    private static final long serialVersionUID = 2837077L;

    public ResourceNotFoundException() {
        super();
    }

    public ResourceNotFoundException(String detailMessage) {
        super(detailMessage);
    }

}
