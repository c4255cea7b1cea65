// Stand-in for the message-bus client's header factory (outside code).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;

public final class MSGHeadBuilder {
    private MSGHeadBuilder() {
    }

    /**
     * @param cmdCode command code of the request
     * @return a header for that command; the caller sets the receiver
     */
    public static MSGHead createMSGHead(int cmdCode) {
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        return head;
    }

    /**
     * @return a header for that command to the receiver process
     */
    public static MSGHead buildMSGHead(int cmdCode, ProcessInfo receiver) {
        MSGHead head = createMSGHead(cmdCode);
        head.receiverProcID = receiver.getProcID() == null ? 0 : receiver.getProcID();
        head.receiverProcHandle = receiver.getProcHandle() == null ? 0 : receiver.getProcHandle();
        return head;
    }

    /**
     * @return a header for that command to the process that serves the NE's commands (see
     *     ProxyUtil.queryEMProcess; receiver 0 when none is found)
     */
    public static MSGHead buildMSGHead(int cmdCode, int neID) {
        ProcessInfo receiver = new ProcessInfo();
        ProxyUtil.queryEMProcess(cmdCode, neID, receiver);
        return buildMSGHead(cmdCode, receiver);
    }

    /**
     * @return a header for that command to module receiverModule of the receiver process, continuing
     *     the receiver's task of cmdHandle (0: new work)
     */
    public static MSGHead buildMSGHead(int cmdCode, ProcessInfo receiver, byte receiverModule, char cmdHandle) {
        MSGHead head = buildMSGHead(cmdCode, receiver);
        head.receiverModule = receiverModule;
        head.cmdHandle = cmdHandle;
        return head;
    }

    /**
     * @param request the header of a received request
     * @return the header of its reply: sender and receiver swapped, the requester's command handle
     *     as cmdHandle, errCode 0
     */
    public static MSGHead convertToResoponseMSGHead(MSGHead request) {
        MSGHead head = createMSGHead(request.cmdCode);
        head.response = true;
        head.receiverProcID = request.senderProcID;
        head.receiverProcHandle = request.senderProcHandle;
        head.receiverModule = request.senderModule;
        head.senderProcID = request.receiverProcID;
        head.senderProcHandle = request.receiverProcHandle;
        head.senderModule = request.receiverModule;
        head.cmdHandle = request.senderCmdHandle;
        head.senderCmdHandle = request.cmdHandle;
        return head;
    }
}
