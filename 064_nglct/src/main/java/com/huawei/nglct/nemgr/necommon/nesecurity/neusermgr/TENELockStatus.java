/*
 * Holds the lock state of one user on one network element in public fields: the element id,
 * whether the user is locked or locked for good, the user name, the remaining lock time and a
 * module id.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

public class TENELockStatus {
    /**
     * 网元ID
     */
    public int neID = -1;
    /**
     * 锁定状态
     */
    public boolean status = false;
    /**
     * 永久锁定状态
     */
    public boolean isForeverlock = false;
    /**
     * 用户名
     */
    public String userName = "";
    /**
     * 锁定剩余时长
     */
    public int leaveTime = 0;
    
    /**
     * 逻辑ID
     */
    public int modId = 0;
}
