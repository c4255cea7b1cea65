package com.huawei.nce.hfs.client.model;

/**
 * 文件服务端的文件元数据
 */
public class FileMetaData {
    // HFS路径
    private String filePath;

    // 是否为目录
    private boolean dir = false;

    // 最后修改时间(ISO-8601带时区偏移)
    private String lastModifiedTime;

    // 文件大小
    private long size;

    // 权限位
    private int mod;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isDir() {
        return dir;
    }

    public void setDir(boolean dir) {
        this.dir = dir;
    }

    /**
     * The time is kept as text. Instants compare correctly only after parsing, since equal times
     * can carry different offsets.
     */
    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * These are raw permission bits, stored without any checking.
     */
    public int getMod() {
        return mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }
}
