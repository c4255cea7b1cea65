/*
 * Carries one sync-state record between FrameDynamicDBDao and its mapper for insert, update and
 * list calls. It has three int fields and a time field.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.pojo;

/**
 * 操作tbl_nesyncstate表实体类.
 * 
 *
 */
public class NeSyncStatePojo {

    private int cNeid;

    private int cUnsyncitem;

    private int cReason;

    /**
     * The time is kept as a String with no parsing or format check.
     */
    private String cTime;

    public int getcNeid() {
        return cNeid;
    }

    public void setcNeid(int cNeid) {
        this.cNeid = cNeid;
    }

    public int getcUnsyncitem() {
        return cUnsyncitem;
    }

    public void setcUnsyncitem(int cUnsyncitem) {
        this.cUnsyncitem = cUnsyncitem;
    }

    public int getcReason() {
        return cReason;
    }

    public void setcReason(int cReason) {
        this.cReason = cReason;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
