// Stand-in for the message-bus client's request/reply service of one process (outside code).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.util.receive.ILiteReceiver;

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
    int sendAsyncMessage(MSGHead head, FStruct req, ILiteReceiver listener);

    /**
     * As sendAsyncMessage(head, req, listener), the reply awaited timeout seconds.
     */
    int sendAsyncMessage(MSGHead head, FStruct req, MSGListener listener, int timeout);

    /**
     * As sendAsyncMessage(head, req, listener, timeout) with a header of only the command code
     * (addressed to process 0: the router, or the hosted process of id 0).
     */
    int sendAsyncMessage(int cmdCode, FStruct req, MSGListener listener, int timeout);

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
     */
    void addMessageListener(int cmdCode, ILiteReceiver receiver);
}
