// Stand-in for the message-bus client's communication service seen by the multi-package handles
// (outside code).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.AppAidedMsgSyncReceiver;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGSyncReceiver;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.communicate.util.receive.IReceiverReference;

import net.quarania.fstru.FStruct;

public interface ICommServiceAdapter {
    int sendMessage(MSGHead head, FStruct data, MSGSyncReceiver recv);

    int sendMessage(MSGHead msgHead, FStruct request, MSGSyncReceiver recv, int timeOut);

    int sendMessage(MSGHead msgHead, FStruct request, AppAidedMsgSyncReceiver receiver, int timeOut);

    int sendAsyncMessage(MSGHead head, FStruct data, MSGListener listener);

    int sendAsyncMessage(MSGHead msghead, FStruct req, MSGListener msglistener, int timeOut);

    IReceiverReference addMessageListener(int cmdCode, ILiteReceiver receiver);

    /**
     * @return seconds
     */
    int getDefaultTimeOut();
}
