/*
 * Five named operation states, declared as constants with no fields or methods.
 */
package com.sankuai.win.assistant.model;

public enum OpEnum {
    JUST_OPEN,
    USE_REMOTE,
    USE_LOCAL,
    DOWNLOADING,
    INSTALLING,
}
