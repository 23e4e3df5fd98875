/*
 * Holds the size, border, pixel attributes, internal format, row layout and estimated size of an
 * incoming image, and prints them for debugging.
 */
package com.jogamp.opengl.util.texture;

import unnamed.PixelAttributes;

/** This is a thin wrapper class around some details of an incoming
    image. */

public class TextureData {
  protected int height;
  protected int width;
  private int border;
  protected PixelAttributes pixelAttributes;
  protected int internFormat;
  protected boolean yFlip;
  protected int rowLength;
  protected int alignment;
  protected int estimatedSize;

  @Override
  public String toString() {
      // Prints the internal format in hex, for example 6408 becomes 0x1908.
      return "TextureData["+width+"x"+height+", y-flip "+yFlip+", internFormat 0x"+Integer.toHexString(internFormat)+
             ", "+pixelAttributes+", border "+border+", estSize "+estimatedSize+", alignment "+alignment+", rowlen "+rowLength;
  }
}
