// Stand-in for the message-bus client's process identity (outside code): a process's static id and
// handle on the bus, with its service name.
package com.huawei.communicate.core.info;

public class ProcessInfo {
    private final Character procID;

    private final Character procHandle;

    private final String procName;

    public ProcessInfo(Character procID, Character procHandle, String procName) {
        this.procID = procID;
        this.procHandle = procHandle;
        this.procName = procName;
    }

    public Character getProcID() {
        return procID;
    }

    public Character getProcHandle() {
        return procHandle;
    }

    public String getProcName() {
        return procName;
    }
}
