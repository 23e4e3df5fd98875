package com.jogamp.opengl;

import unnamed.CapabilitiesSpec;

/**
 * Common part of a frame buffer attachment: type, internal format, size and GL object name.
 */
public class FBObject$Attachment {
    public final FBObject$Attachment$Type a;
    public final int a_2;
    private final int width;
    private final int height;
    private int name;

    protected FBObject$Attachment(FBObject$Attachment$Type type, int internalFormat, int width, int height, int name) {
        this.a = type;
        this.a_2 = internalFormat;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** Nothing calls this; the capability bits are not tracked. */
    public void a(CapabilitiesSpec caps, boolean flag) {
    }

    /** @return internal format */
    public final int a() {
        return a_2;
    }

    /** @return width */
    public final int b() {
        return width;
    }

    /** @return height */
    public final int c() {
        return height;
    }

    /** @return GL object name, 0 if not allocated */
    public final int d() {
        return name;
    }

    /** Sets the GL object name. */
    public final void a(int name) {
        this.name = name;
    }

    /** @return identity hash of this object */
    public final int e() {
        return System.identityHashCode(this);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FBObject$Attachment)) {
            return false;
        }
        final FBObject$Attachment o = (FBObject$Attachment) obj;
        return a == o.a && a_2 == o.a_2 && width == o.width && height == o.height && name == o.name;
    }

    public int hashCode() {
        int h = 31 + a.hashCode();
        h = 31 * h + a_2;
        h = 31 * h + width;
        h = 31 * h + height;
        return 31 * h + name;
    }
}
