package com.sankuai.win.assistant.repository.bean;

import java.util.ArrayList;

import lombok.Data;

/**
 * The package of a pre-install plan: download url, version, size in bytes, creation time in epoch
 * milliseconds, description, md5 and image urls (the first is the icon).
 */
@Data
public class AppInfo {
    private String url;
    private String version;
    private long apkSize;
    private long createdTime;
    private String comment;
    private String md5;
    private ArrayList<String> imageUrls;
}
