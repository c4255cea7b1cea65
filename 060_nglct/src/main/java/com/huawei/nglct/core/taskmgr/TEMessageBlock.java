/*
 * Wraps one MSGPacketExt for queueing; the no-argument constructor leaves it null, so getBase can
 * then return null.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

public class TEMessageBlock {

    private MSGPacketExt base;
    
    public TEMessageBlock() {
    }


    public TEMessageBlock(MSGPacketExt base) {
        this.base = base;
    }

    public MSGPacketExt getBase() {
        return base;
    }

}
