package com.huawei.nce.hfs.client.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * HFS文件节点信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HFSFileInfo {

    /**
     * Properties missing from the JSON keep these defaults: null path and hash, false isFile, and
     * zero size, time and mode.
     */
    @JsonProperty("hfsPath")
    private String hfsPath = null;

    @JsonProperty("isFile")
    private boolean isFile = false;

    @JsonProperty("size")
    private long size = 0L;

    @JsonProperty("lastModifyTime")
    private long lastModifyTime = 0L;

    @JsonProperty("mode")
    private int mode = 0;

    /**
     * "algorithm:HEX", as built by HFSTools.getLocalFileInfo.
     */
    @JsonProperty("hash")
    private String hash = null;

    /**
     * 0 means the info is valid; otherwise the error code of the failed query (e.g. -11: not
     * found on server).
     */
    @JsonIgnore
    private int errNo = 0;

    public String getHfsPath() {
        return hfsPath;
    }

    public void setHfsPath(String hfsPath) {
        this.hfsPath = hfsPath;
    }

    /**
     * Without this, Jackson would derive the property name "file" from the getter instead of
     * "isFile".
     */
    @JsonProperty("isFile")
    public boolean isFile() {
        return isFile;
    }

    public void setIsFile(boolean isFile) {
        this.isFile = isFile;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * This is never read from or written to JSON and stays 0 unless set locally.
     */
    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }
}
