package com.jogamp.opengl;

import unnamed.FlagUtils;
import unnamed.GLFunctions;

/**
 * Frame buffer object helpers used by its attachments.
 */
public class FBObject {
    /** Debug switch for the attachments, read once. */
    public static final boolean a = FlagUtils.isEnabled("FBObject");

    /** Hex text of a GL enum, name or error code. */
    public static String a(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Takes an earlier GL error off the queue, so that the next check sees only new errors. */
    public static void a_16(GLFunctions gl) {
        final int err = gl.getError();
        if (0 != err && a) {
            System.err.println("FBObject: pre-existing GL error " + a(err));
        }
    }
}
