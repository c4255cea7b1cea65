/*
 * Mutable pair of ints for one network element soft-parameter item waiting for sync and its
 * unsynced reason code; both start at 0 and the setters accept any value.
 */
package com.huawei.commextend.nesyncstatemgr;

/**
 * 中文类名: 待同步项 <br>
 * 功能描述: 网元的一个待同步软参项及其未同步原因 <br>
 */
public class CUnSyncItem {
    
    /** 软参项ID **/
    private int mItemID = 0;
    
    /** 未同步原因 **/
    private int mReason = 0;
    
    public int getItemID() {
        return mItemID;
    }
    
    public void setItemID(int itemID) {
        mItemID = itemID;
    }
    
    public int getReason() {
        return mReason;
    }
    
    public void setReason(int reason) {
        mReason = reason;
    }
}
