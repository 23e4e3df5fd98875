package unnamed;

public interface Attachment {
    /**
     * Allocates the GL object of this attachment unless it already exists.
     *
     * @return true if the GL object was allocated by this call, false if it already existed
     */
    public boolean init(GLFunctions gl);

    public void a(CapabilitiesSpec caps, boolean flag);

    /**
     * When true, asTextureAttachment returns this and asColorAttachment throws GLException. When
     * false, the reverse holds.
     */
    public boolean isTexture();

    public TextureAttachment asTextureAttachment();

    public ColorAttachment asColorAttachment();

    public int a();

    /**
     * @return GL object name of this attachment, 0 if not allocated
     */
    public int d();
}
