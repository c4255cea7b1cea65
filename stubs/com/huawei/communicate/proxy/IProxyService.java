// Stand-in for the message-bus client's request/reply service (outside code).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;

import net.quarania.fstru.FStruct;

public interface IProxyService {
    /**
     * Sends req to the receiver named in head and fills rsp from its reply.
     *
     * @return 0 on success, else the bus's or the transport's error code
     */
    int sendMessage(MSGHead head, FStruct req, FStruct rsp);
}
