package com.sankuai.win.assistant.repository.bean;

import lombok.Data;

/**
 * The install package the assistant page offers, as shown and as saved next to a downloaded
 * package (winpos_install_*.json).
 */
@Data
public class NetInfoBean {
    private String url;
    private String name;
    private String version;
    private String size;
    private String time;
    private String desc;
    private String md5;
    private String iconUrl;
}
