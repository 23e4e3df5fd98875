/*
 * Extends the media player contract with general and native debug switches, each read once from
 * FlagUtils.
 */
package com.jogamp.opengl.util.av;

import unnamed.FlagUtils;
import unnamed.MediaPlayer;

public interface GLMediaPlayer extends MediaPlayer {

    public static final boolean DEBUG = FlagUtils.isEnabled("GLMediaPlayer");

    public static final boolean DEBUG_NATIVE = FlagUtils.isEnabled("GLMediaPlayer.Native");

}
