package unnamed;

/**
 * GL entry points with multisampled render buffers.
 */
public interface GLExtFunctions extends GLFunctions {
    void renderbufferStorageMultisample(int target, int samples, int internalFormat, int width, int height);
}
