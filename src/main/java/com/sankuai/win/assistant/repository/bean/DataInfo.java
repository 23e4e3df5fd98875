package com.sankuai.win.assistant.repository.bean;

import lombok.Data;

/**
 * The data of the pre-install plan answer: {"appInfo": {...}}.
 */
@Data
public class DataInfo {
    private AppInfo appInfo;
}
