package com.huawei.vmf.adapter.common.imap;

import com.huawei.communicate.core.MSGHead;

/**
 * Message header helpers.
 */
public final class MSGCommon
{
    private MSGCommon()
    {
    }

    /**
     * @return a header of cmdCode addressed to the process procID (any of its instances) and its
     *     task manager taskMgrID
     */
    public static MSGHead getMSGHead(char procID, byte taskMgrID, int cmdCode)
    {
        // Fields not set here keep MSGHead's defaults, which leave the receiver instance open.
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        head.receiverProcID = procID;
        // The task manager ID goes in receiverModule.
        head.receiverModule = taskMgrID;
        return head;
    }
}
