// Stand-in for the message-bus client's request/reply service of one process (outside code).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.MSGSyncReceiver;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.communicate.util.receive.IReceiverReference;

import java.util.List;

import net.quarania.fstru.FStruct;

public interface IProxyService {
    /**
     * Sends req to the receiver named in head and fills rsp from its reply, waiting up to 30 s.
     *
     * @return 0 on success, else the reply's error code or -1 (not delivered, no reply in time,
     *     unreadable reply)
     */
    int sendMessage(MSGHead head, FStruct req, FStruct rsp);

    /**
     * As sendMessage(head, req, rsp), waiting up to timeout seconds.
     */
    int sendMessage(MSGHead head, FStruct req, FStruct rsp, int timeout);

    /**
     * Sends req without waiting; its reply goes to listener (null: dropped).
     *
     * @return 0 when sent, else -1
     */
    default int sendAsyncMessage(MSGHead head, FStruct req, ILiteReceiver listener) {
        // A proxy overrides this or sendAsyncMessage(head, req, MSGListener), which calls this one.
        MSGListener msgListener = (null == listener || listener instanceof MSGListener) ? (MSGListener) listener
            : new MSGListener() {
                @Override
                public boolean receiveMessage(MSGPacketExt msg) {
                    return listener.receiveMessage(msg);
                }

                @Override
                public void timeout(int cmdCode, Character cmdHandle) {
                    listener.timeout(cmdCode, cmdHandle);
                }
            };
        return sendAsyncMessage(head, req, msgListener);
    }

    /**
     * As sendAsyncMessage(head, req, listener), the reply awaited timeout seconds.
     */
    int sendAsyncMessage(MSGHead head, FStruct req, MSGListener listener, int timeout);

    /**
     * As sendAsyncMessage(head, req, listener, timeout) with a header of only the command code
     * (addressed to process 0: the router, or the hosted process of id 0).
     */
    default int sendAsyncMessage(int cmdCode, FStruct req, MSGListener listener, int timeout) {
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        return sendAsyncMessage(head, req, listener, timeout);
    }

    /**
     * Sends the reply rsp (null: no body) under a reply header (MSGHeadBuilder.convertToResoponseMSGHead).
     *
     * @return 0 when sent, else -1
     */
    int sendResponseMessage(MSGHead head, FStruct rsp);

    /**
     * As sendResponseMessage(head, rsp); a reply is not waited for, so timeout is not used.
     */
    int sendResponseMessage(MSGHead head, FStruct rsp, int timeout);

    /**
     * Sends req under cmdCode, without waiting, to every process of this JVM that receives that command.
     *
     * @return 0 when sent, else -1
     */
    int sendBroadcastMessage(int cmdCode, FStruct req);

    /**
     * Makes receiver the receiver of this process's requests of that command code.
     *
     * @return a reference to the registration, or null
     */
    IReceiverReference addMessageListener(int cmdCode, ILiteReceiver receiver);

    /**
     * Sends req to the process of NE neID and fills rsp from its reply, waiting up to timeout seconds.
     * A proxy of one process has no NE routing: -1.
     */
    default int sendMessage(int cmdCode, int neID, FStruct req, FStruct rsp, int timeout) {
        return -1;
    }

    /**
     * As sendMessage(cmdCode, neID, req, rsp, timeout), waiting up to 30 s.
     */
    default int sendMessage(int cmdCode, int neID, FStruct req, FStruct rsp) {
        return sendMessage(cmdCode, neID, req, rsp, 30);
    }

    /**
     * As sendMessage(head, req, rsp), the reply handed to recv. Here: -1 unless overridden.
     */
    default int sendMessage(MSGHead head, FStruct req, MSGSyncReceiver recv) {
        return -1;
    }

    /**
     * As sendAsyncMessage(head, req, listener, timeout) addressed by NE id. Here: -1 unless overridden.
     */
    default int sendAsyncMessage(int cmdCode, int neID, FStruct req, MSGListener listener, int timeout) {
        return -1;
    }

    /**
     * As sendAsyncMessage(head, req, listener) of a lite receiver.
     */
    default int sendAsyncMessage(MSGHead head, FStruct req, MSGListener listener) {
        return sendAsyncMessage(head, req, (ILiteReceiver) listener);
    }

    /**
     * Sends req under head to every process that receives the command. Here: -1 unless overridden.
     */
    default int sendBroadcastMessage(MSGHead head, FStruct req) {
        return -1;
    }

    /**
     * A multi-package handle sending req to the process of NE neID, replies to listener (null: none).
     */
    default AbstractMultiPkgCommHandle getAsyncCommHandle(int cmdCode, int neID, FStruct req,
        AbstractMultiPkgReceiver listener) {
        return null;
    }

    /**
     * A multi-package handle sending req to the processes head names, replies to listener (null: none).
     */
    default AbstractMultiPkgCommHandle getAsyncCommHandle(MSGHead head, FStruct req, AbstractMultiPkgReceiver listener) {
        return null;
    }

    /**
     * As getAsyncCommHandle(head, req, listener), send() waiting for all replies (null: none).
     */
    default AbstractMultiPkgCommHandle getCommHandle(MSGHead head, FStruct req, AbstractMultiPkgReceiver listener) {
        return null;
    }

    /**
     * A multi-package handle sending req, split per NE of neObjList (the NE id field named neIDName), send()
     * waiting for all replies (null: none).
     */
    default AbstractMultiPkgCommHandle getCommHandle(int cmdCode, FStruct req, AbstractMultiPkgReceiver listener,
        List neObjList, String neIDName, int cmdStrategy) {
        return null;
    }
}
