// Stand-in for the message-bus client's message header (outside code): the command code and the
// receiving process (static id and handle) of one request.
package com.huawei.communicate.core;

public class MSGHead {
    public int cmdCode;

    public char receiverProcID;

    public char receiverProcHandle;
}
