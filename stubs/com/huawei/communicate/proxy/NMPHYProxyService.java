// Stand-in for the message-bus client's cross-domain (EM to NM) NE process channel (outside code).
// There is no such channel here: every command fails.
package com.huawei.communicate.proxy;

import net.quarania.fstru.FStruct;

public final class NMPHYProxyService {
    private NMPHYProxyService() {
    }

    /**
     * Sends req to the NE process procID of the NE neuuid and fills rsp from its reply.
     *
     * @return 0 on success, else an error code (here always -1: no channel)
     */
    public static int sendPhyCommand(int msgType, FStruct req, FStruct rsp, String neuuid, Object procID,
            int[] timeouts) {
        return -1;
    }
}
