/*
 * Covers only render buffers and textures: creating, binding, allocating storage, setting texture
 * parameters and deleting names, plus error polling.
 */
package unnamed;

import java.nio.Buffer;

/**
 * The GL entry points the frame buffer attachments call; a GL binding implements them.
 */
public interface GLFunctions {
    int getError();

    /**
     * Creates n names and writes them into the array from offset on.
     */
    void genRenderbuffers(int n, int[] names, int offset);

    void bindRenderbuffer(int target, int name);

    void renderbufferStorage(int target, int internalFormat, int width, int height);

    void deleteRenderbuffers(int n, int[] names, int offset);

    void genTextures(int n, int[] names, int offset);

    void bindTexture(int target, int name);

    void texParameteri(int target, int pname, int param);

    void texImage2D(int target, int level, int internalFormat, int width, int height, int border,
                    int format, int type, Buffer pixels);

    void deleteTextures(int n, int[] names, int offset);
}
