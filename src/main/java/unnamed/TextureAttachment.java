/*
 * GL_TEXTURE_2D attachment for the COLOR_TEXTURE, DEPTH_TEXTURE and STENCIL_TEXTURE types. The
 * first init generates and binds a texture and sets only the positive filter and wrap parameters.
 * It then allocates level 0 with texImage2D and no pixel data. A GL error before or after that
 * call deletes the texture and throws. free deletes the texture. The type queries mirror
 * ColorAttachment's: isTexture is true and asColorAttachment throws.
 */
package unnamed;

import com.jogamp.opengl.FBObject;
import com.jogamp.opengl.FBObject$Attachment;
import com.jogamp.opengl.FBObject$Attachment$Type;

public class TextureAttachment extends FBObject$Attachment implements Attachment {
    private static final int GL_NO_ERROR = 0;
    private static final int GL_TEXTURE_2D = 3553;
    private static final int GL_TEXTURE_MAG_FILTER = 10240;
    private static final int GL_TEXTURE_MIN_FILTER = 10241;
    private static final int GL_TEXTURE_WRAP_S = 10242;
    private static final int GL_TEXTURE_WRAP_T = 10243;

    /**
     * Passed to texImage2D as format and type along with null pixel data, and printed by toString.
     */
    public final int dataFormat;
    public final int dataType;
    /**
     * A value of 0 or below is never passed to texParameteri, so the texture keeps its GL default
     * for that parameter.
     */
    public final int magFilter, minFilter;
    public final int wrapS, wrapT;
    /**
     * GL_TEXTURE_2D attachment; filter and wrap parameters are only applied when greater than 0.
     *
     * @throws IllegalArgumentException if {@code type} is not one of the texture types
     */
    public TextureAttachment(FBObject$Attachment$Type type, int internalFormat, int texWidth, int texHeight,
                             int dataFormat, int dataType, int magFilter, int minFilter, int wrapS, int wrapT, int hashCode) {
        // validateType runs as the super argument, so a non-texture type throws before the
        // superclass constructor runs.
        super(validateType(type), internalFormat, texWidth, texHeight, hashCode);
        this.dataFormat = dataFormat;
        this.dataType = dataType;
        this.magFilter = magFilter;
        this.minFilter = minFilter;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }

    private static FBObject$Attachment$Type validateType(FBObject$Attachment$Type type) {
        switch (type) {
            case COLOR_TEXTURE:
            case DEPTH_TEXTURE:
            case STENCIL_TEXTURE:
                return type;
            default:
                throw new IllegalArgumentException("Invalid type: " + type);
        }
    }

    @Override
    public boolean init(GLFunctions gl) {
        // Runs only when d() is 0; otherwise it returns false without touching GL.
        final boolean firstInit = 0 == d();
        if (firstInit) {
            FBObject.a_16(gl);
            final int[] name = new int[] { -1 } ;
            gl.genTextures(1, name, 0);
            // A zero name throws before a(name[0]) is called, so there is no texture to delete.
            if(0 == name[0]) {
                throw new GLException("null texture, "+this);
            }
            a(name[0]);
            gl.bindTexture(GL_TEXTURE_2D, name[0]);
            if(0 < magFilter) {
                gl.texParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, magFilter);
            }
            if(0 < minFilter) {
                gl.texParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, minFilter);
            }
            if(0 < wrapS) {
                gl.texParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, wrapS);
            }
            if(0 < wrapT) {
                gl.texParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, wrapT);
            }
            // Allocate storage for texture
            boolean preTexImage2DExecuted = true;
            int err = gl.getError();
            if( GL_NO_ERROR == err ) {
                preTexImage2DExecuted = false;
                // Null pixels allocate level-0 storage without uploading any data.
                gl.texImage2D(GL_TEXTURE_2D,
                        0, // mip-level 0
                        a_2,
                        b(),
                        c(),
                        0,
                        dataFormat,
                        dataType,
                        null);
                err = gl.getError();
            }
            if(GL_NO_ERROR != err) {
                // Deletes the texture and calls a(0) before throwing, whichever of the two checks
                // found the error.
                gl.deleteTextures(1, name, 0);
                a(0);
                throw new GLException("GL Error " + FBObject.a(err) + " while creating (pre TexImage2D "+preTexImage2DExecuted+") " + this );
            }
            if (FBObject.a) {
                System.err.println("Attachment.init.X: " + this);
            }
        }
        return firstInit;
    }

    public void free(GLFunctions gl) {
        // Does nothing when d() is 0; otherwise it deletes the texture and calls a(0).
        final int[] name = new int[] { d() };
        if ( 0 != name[0] ) {
            if (FBObject.a) {
                System.err.println("Attachment.free.0: " + this);
            }
            gl.deleteTextures(1, name, 0);
            a(0);
        }
    }

    @Override
    public final boolean isTexture() {
        return true;
    }

    @Override
    public final TextureAttachment asTextureAttachment() {
        return this;
    }

    @Override
    public final ColorAttachment asColorAttachment() {
        throw new GLException("Not a ColorAttachment, but TextureAttachment");
    }
    @Override
    public String toString() {
        return getClass().getSimpleName()+"[type "+a+", target GL_TEXTURE_2D, level 0, format "+ FBObject.a(a_2)+
                ", "+b()+"x"+c()+", border 0, dataFormat "+ FBObject.a(dataFormat)+", dataType "+ FBObject.a(dataType)+
                "; min/mag "+ FBObject.a(minFilter)+"/"+ FBObject.a(magFilter)+", wrap S/T "+ FBObject.a(wrapS)+"/"+ FBObject.a(wrapT)+
                "; name " + FBObject.a(d()) + ", obj " + FBObject.a(e()) + "]";
    }

}
