/*
 * Lists three kinds of stereo device as plain enum constants.
 */
package com.jogamp.opengl.util.stereo;

public enum StereoDeviceFactory$DeviceType {
        Default,
        Generic,
        OculusVR
    }
