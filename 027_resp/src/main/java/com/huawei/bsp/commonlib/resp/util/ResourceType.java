/*
 * Names three communication resources, each holding the fixed lowercase string that getType
 * returns.
 */
package com.huawei.bsp.commonlib.resp.util;

/**
 * 通讯资源名称
 *
 */
public enum ResourceType {
    HOFS("hofs"), 
    WOODPECKER("woodpeckeragent"),
    WATCH("serviceawarewatchagent");
    private String type;

    /**
     * 获取type
     *
     * @return String
     */
    public String getType() {
        return type;
    }

    ResourceType(String type) {
        this.type = type;
    }
}
