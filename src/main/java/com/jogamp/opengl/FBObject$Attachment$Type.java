package com.jogamp.opengl;

/** Kind of a frame buffer attachment: render buffers and textures. */
public enum FBObject$Attachment$Type {
    COLOR, DEPTH, STENCIL, DEPTH_STENCIL, COLOR_TEXTURE, DEPTH_TEXTURE, STENCIL_TEXTURE
}
