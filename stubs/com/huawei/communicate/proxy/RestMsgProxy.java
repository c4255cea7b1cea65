// Stand-in for the message-bus client's REST receiving end (outside code): a message the bus router
// forwards to this process over HTTP, in the form CommHandle posts to the router (body: the message body;
// headers X-Cmd-Code, X-Sender-ProcID, X-Sender-ProcHandle, X-Receiver-ProcID, X-Receiver-ProcHandle as
// decimal numbers, 0 when absent), goes to the receiver of the addressed process hosted in this JVM, and
// its reply is the HTTP response: 200, the reply body and X-Result (the reply's error code, signed).
// A header that is not a number gets 400, a process not hosted here 404.
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.CommHandle;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class RestMsgProxy {
    private static final int TIMEOUT = 30;

    private RestMsgProxy() {
    }

    /**
     * Delivers the message of req and writes its reply to resp.
     *
     * @throws IOException when the message cannot be delivered or no reply comes within 30 s
     */
    public static void recvMrbMessage(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        MSGHead head = new MSGHead();
        ProcessInfo sender;
        try {
            head.cmdCode = number(req, "X-Cmd-Code");
            head.receiverProcID = (char) number(req, "X-Receiver-ProcID");
            head.receiverProcHandle = (char) number(req, "X-Receiver-ProcHandle");
            sender = new ProcessInfo((char) number(req, "X-Sender-ProcID"), (char) number(req, "X-Sender-ProcHandle"));
        } catch (NumberFormatException e) {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, "bad message header: " + e.getMessage());
            return;
        }
        if (!CommHandle.isHosted(head)) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND,
                "process " + (int) head.receiverProcID + "/" + (int) head.receiverProcHandle + " is not here");
            return;
        }
        byte[] body = req.getInputStream().readAllBytes();
        MSGPacketExt reply = CommHandle.getInstance(sender).sendRequest(new MSGPacketExt(head, body), TIMEOUT);
        resp.setStatus(HttpServletResponse.SC_OK);
        resp.setContentType("application/octet-stream");
        resp.setHeader("X-Result", String.valueOf((short) reply.mheader.errCode));
        resp.getOutputStream().write(reply.getData());
    }

    private static int number(HttpServletRequest req, String name) {
        String value = req.getHeader(name);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }
}
