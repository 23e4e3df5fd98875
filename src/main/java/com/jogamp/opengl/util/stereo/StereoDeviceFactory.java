/*
 * Abstract stereo device factory base that declares no members of its own.
 */
package com.jogamp.opengl.util.stereo;

public abstract class StereoDeviceFactory {
}
