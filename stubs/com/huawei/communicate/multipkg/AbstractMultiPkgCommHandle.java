// Stand-in for the message-bus client's multi-package handle (outside code): sends sub requests to
// several processes and hands each reply to an AbstractMultiPkgReceiver. The sending is done by
// the subclass.
package com.huawei.communicate.multipkg;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.ICommServiceAdapter;

import net.quarania.fstru.FStruct;

import java.util.List;

public abstract class AbstractMultiPkgCommHandle {
    public AbstractMultiPkgCommHandle(ICommServiceAdapter commService, MSGHead msgHead,
            List<MultiPkgRequest> subReqList, AbstractMultiPkgReceiver receiver, int waitStrategy) {
        if (null != receiver) {
            receiver.commHandle = this;
        }
    }

    /**
     * Message type the sub requests go with.
     */
    public abstract void setSendType(int sendType);

    /**
     * 0 waits in send() for all replies, 1 returns at once.
     */
    public abstract void setWaitStrategy(int waitStrategy);

    public abstract void send();

    /**
     * @param timeout seconds
     */
    public abstract void send(int timeout);

    /**
     * Decodes the reply being handled into asnData.
     *
     * @return 0 on success
     */
    public abstract int getCurrRsp(FStruct asnData);

    public abstract boolean hasReqUnfinished();
}
