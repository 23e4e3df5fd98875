/*
 * Render-buffer color attachment: it passes the COLOR type to SampledAttachment, which does the GL
 * allocation, and answers the type queries so callers can branch on isTexture instead of casting.
 */
package unnamed;

import com.jogamp.opengl.FBObject$Attachment$Type;

public class ColorAttachment extends SampledAttachment implements Attachment  {
    
    public ColorAttachment(int internalFormat, int samples, int width, int height, int hashCode) {
        super(FBObject$Attachment$Type.COLOR, internalFormat, samples, width, height, hashCode);
    }

    @Override
    public final boolean isTexture() {
        return false;
    }
    
    @Override
    public final TextureAttachment asTextureAttachment() {
        // Always fails with a GLException, so check isTexture first.
        throw new GLException("Not a TextureAttachment, but ColorAttachment");
    }

    @Override
    public final ColorAttachment asColorAttachment() {
        return this;
    }
}
