/*
 * Forwards each message as an event posted to the shared TEEventMgrEx instance, passing the event
 * ID and content unchanged and 0 between them.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.core.event.TEEventMgrEx;
import com.huawei.vmf.extendpoint.framework.IMessageCommMgr;

import net.quarania.fstru.FStruct;

public class TEMessageCommMgr implements IMessageCommMgr
{
    public void sendMessageToE2E(int eventID, FStruct content)
    {
        TEEventMgrEx.instance().postEvent(eventID, 0,content);
    }
}
