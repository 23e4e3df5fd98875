/*
 * Render-buffer attachment with a sample count; it accepts only the COLOR, DEPTH, STENCIL and
 * DEPTH_STENCIL types. The first init creates and binds a render buffer and picks multisampled
 * storage when samples is above 0. On a GL error it deletes the buffer and throws; free deletes it
 * again. equals and hashCode extend the superclass versions with samples.
 */
package unnamed;

import com.jogamp.opengl.FBObject;
import com.jogamp.opengl.FBObject$Attachment;
import com.jogamp.opengl.FBObject$Attachment$Type;

public class SampledAttachment extends FBObject$Attachment {
    private static final int GL_RENDERBUFFER = 36161;
    private static final int GL_NO_ERROR = 0;

    /**
     * Part of equals and hashCode, so setSamples changes both; storage only picks up the new value
     * on the next first-time init.
     */
    private int samples;

    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(!(obj instanceof SampledAttachment))
            return false;
        else
            return super.equals(obj) && samples == ((SampledAttachment)obj).samples;
    }

    public int hashCode() {
        int i = super.hashCode();
        // (i << 5) - i equals 31 * i; for example, a super hash of 2 with 4 samples gives 62 + 4 =
        // 66.
        return (i << 5) - i + samples;
    }

    /**
     * Render buffer attachment; a sample count above 0 requests multisampled storage.
     *
     * @throws IllegalArgumentException if {@code type} is not a render buffer type
     */
    public SampledAttachment(FBObject$Attachment$Type type, int internalFormat, int samples, int width, int height, int hashCode) {
        // validateType runs as the super argument, so an invalid type throws before the superclass
        // constructor runs.
        super(validateType(type), internalFormat, width, height, hashCode);
    this.samples = samples;
    }

    public final void setSamples(int samples) {
        this.samples = samples;
    }

    private static FBObject$Attachment$Type validateType(FBObject$Attachment$Type type) {
        switch (type) {
            case COLOR:
            case DEPTH:
            case STENCIL:
            case DEPTH_STENCIL:
                return type;
            default:
                throw new IllegalArgumentException("Invalid type: " + type);
        }
    }

    public boolean init(GLFunctions gl) {
        // The allocation path runs only when d() is 0; otherwise the call does nothing and returns
        // false.
        boolean firstInit = 0 == d();
        if (firstInit) {
            FBObject.a_16(gl);
            final int[] name = new int[] { -1 };
            gl.genRenderbuffers(1, name, 0);
            a(name[0]);
            gl.bindRenderbuffer(GL_RENDERBUFFER, d());
            // The multisample call needs gl to also be a GLExtFunctions; otherwise the cast throws
            // ClassCastException.
            if (samples > 0)
            {
                ((GLExtFunctions)gl).renderbufferStorageMultisample(GL_RENDERBUFFER, samples, a_2, b(), c());
            } else {
                gl.renderbufferStorage(GL_RENDERBUFFER, a_2, b(), c());
            }
            // A single error check follows storage; on failure the generated render buffer is
            // deleted and a(0) is called before the GLException.
            final int err = gl.getError();
            if (GL_NO_ERROR != err) {
                gl.deleteRenderbuffers(1, name, 0);
                a(0);
                throw new GLException("GL Error " + FBObject.a(err) + " while creating " + this);
            }
            if (FBObject.a) {
                System.err.println("Attachment.init.X: " + this);
            }
        }
        return firstInit;
    }

    public void free(GLFunctions gl) {
        final int[] name = new int[] { d() };
        if ( 0 != name[0] ) {
            if (FBObject.a) {
                System.err.println("Attachment.free.0: " + this);
            }
            gl.deleteRenderbuffers(1, name, 0);
            a(0);
        }
    }

    public String toString() {
        return getClass().getSimpleName() +"[type "+a+", format "+ FBObject.a(a_2) + ", samples " + samples + ", "+b()+"x"+c()+", " +
               "name " + FBObject.a(d()) + ", obj " + FBObject.a(e()) + "]";
    }
}
