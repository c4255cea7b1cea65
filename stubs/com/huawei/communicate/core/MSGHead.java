// Stand-in for the message-bus client's message header (outside code): the command code, the
// sending and receiving process (static id, handle, module) and the command handles that pair a
// request with its reply. A reply header (see MSGHeadBuilder.convertToResoponseMSGHead) carries the
// requester's handle in cmdHandle and the result in errCode (0 = success).
package com.huawei.communicate.core;

import java.nio.charset.StandardCharsets;

public class MSGHead {
    public int cmdCode;

    public char receiverProcID;

    public char receiverProcHandle;

    public byte receiverModule;

    public char senderProcID;

    public char senderProcHandle;

    public byte senderModule;

    /** The desk (client workstation) of the receiving and of the sending process (0: none). */
    public char receiverDeskID;

    public char senderDeskID;

    /** The sender's handle of this command; the reply comes back under it. */
    public char senderCmdHandle;

    /** The receiver's handle: 0 starts new work, else it continues the receiver's task of that handle. */
    public char cmdHandle;

    public char errCode;

    /** The kind of message (e.g. 6 request, 7 response, 1 notification). */
    public int msgType;

    /** Flags of the message (-128: a partial result, more follow). */
    public byte commFlag;

    /** Length of the body the header announces. */
    public int contentLength;

    /** The sender's node address as a 32-bit IPv4 number (0: not known). */
    public int senderProcIP;

    /** Version of the body's encoding (10: ASN.1 BER, 11: the compact form). */
    public byte protocolVer;

    /** Four bytes the sender's application may use (e.g. a sequence number). */
    public byte[] reserved = new byte[4];

    /** The sender's node address (senderProcIP). */
    public int getSenderIP() {
        return senderProcIP;
    }

    /** True for a reply: the bus hands it to the waiting requester, not to a command listener. */
    public boolean response;

    /** The caller's session token, when the message comes from a client. */
    public byte[] token;

    /** Data carried beside the body. */
    public byte[] extendData;

    public boolean hasToken() {
        return token != null && token.length > 0;
    }

    public byte[] getTokenByte() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    /** The token as text (UTF-8), null when there is none. */
    public String getTokenString() {
        return hasToken() ? new String(token, StandardCharsets.UTF_8).trim() : null;
    }

    public boolean hasExtendData() {
        return extendData != null && extendData.length > 0;
    }

    public int getExtendDataLength() {
        return extendData == null ? 0 : extendData.length;
    }

    @Override
    public String toString() {
        return "MSGHead(cmdCode=" + cmdCode + ", sender=" + (int) senderProcID + "/" + (int) senderProcHandle + "/"
            + senderModule + ", receiver=" + (int) receiverProcID + "/" + (int) receiverProcHandle + "/" + receiverModule
            + ", senderCmdHandle=" + (int) senderCmdHandle + ", cmdHandle=" + (int) cmdHandle + ", errCode="
            + (int) errCode + ", response=" + response + ")";
    }
}
