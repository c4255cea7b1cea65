/*
 * Lists the six kinds of file and directory change a poll can report, each with a camelCase name
 * returned by getType.
 */
package com.huawei.baize.monitor.file.model;

/**
 * 文件变更类型
 *
 */
public enum AlterationType {
    /**
     * 文件新建
     */
    FILE_CREATE("fileCreate"),


    /**
     * 文件变更
     */
    FILE_CHANGE("fileChange"),

    /**
     * 文件删除
     */
    FILE_DELETE("fileDelete"),

    /**
     * 文件夹新建
     */
    DIR_CREATE("dirCreate"),

    /**
     * 文件夹变更
     */
    DIR_CHANGE("dirChange"),

    /**
     * 文件夹删除
     */
    DIR_DELETE("dirDelete");

    /**
     * Fixed per constant, so FILE_CREATE gives fileCreate.
     */
    private final String type;

    AlterationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
