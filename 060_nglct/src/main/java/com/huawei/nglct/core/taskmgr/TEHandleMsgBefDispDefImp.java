/*
 * Passes each message to the given TETaskCreatorImpl's forwardCommand and returns its result. With
 * a null creator it returns 0 and forwards nothing.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

public class TEHandleMsgBefDispDefImp implements TEHandleMsgBefDisp {
    public int beforeDispatch(MSGPacketExt data) {
        if (creator != null) {
            return creator.forwardCommand(data);
        }
        else {
            return 0;
        }
    }

    public TEHandleMsgBefDispDefImp(TETaskCreatorImpl creator) {
        this.creator = creator;
    }

    private TETaskCreatorImpl creator;
}
