/*
 * Builds an MSGHead for an outgoing command. The caller gives the command code and, optionally,
 * the receiver module; the receiver process id and message type are fixed.
 */
package com.huawei.nglct.netable;

import com.huawei.communicate.core.MSGHead;

class MCProxyMSGHeadBuilder {
    static MSGHead buildMSGHead(final int cmdCode) {
        return buildMSGHead(cmdCode,AddressConstants.ProcessDefine.RECEIVERMODULEID);
    }

    static MSGHead buildMSGHead(final int cmdCode, final byte moduleID) {
        final MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = cmdCode;
        msgHead.receiverModule = moduleID;
        msgHead.receiverProcID = AddressConstants.ProcessDefine.U2KRECPROCID;
        msgHead.msgType = 6;
        return msgHead;
    }
}
