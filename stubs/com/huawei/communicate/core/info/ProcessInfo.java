// Stand-in for the message-bus client's process identity (outside code): a process's static id and
// handle on the bus, with its service name. Two identities are equal when id and handle are.
package com.huawei.communicate.core.info;

import java.util.Objects;

public class ProcessInfo {
    private Character procID;

    private Character procHandle;

    private String procName;

    /**
     * Receiver module the process's requests are addressed to (MSGHead.receiverModule).
     */
    private byte reserved;

    public ProcessInfo() {
        this((char) 0, (char) 0, null);
    }

    public ProcessInfo(Character procID, Character procHandle) {
        this(procID, procHandle, null);
    }

    public ProcessInfo(Character procID, Character procHandle, String procName) {
        this.procID = procID;
        this.procHandle = procHandle;
        this.procName = procName;
    }

    public Character getProcID() {
        return procID;
    }

    public void setProcID(Character procID) {
        this.procID = procID;
    }

    public void setProcHandle(Character procHandle) {
        this.procHandle = procHandle;
    }

    public Character getProcHandle() {
        return procHandle;
    }

    public String getProcName() {
        return procName;
    }

    /**
     * Makes this identity a copy of other's (id, handle, name and module).
     */
    public void resetProcessInfo(ProcessInfo other) {
        this.procID = other.procID;
        this.procHandle = other.procHandle;
        this.procName = other.procName;
        this.reserved = other.reserved;
    }

    public byte getReserved() {
        return reserved;
    }

    public void setReserved(byte reserved) {
        this.reserved = reserved;
    }

    /**
     * @return true when the identity names a process (a nonzero id)
     */
    public boolean isValid() {
        return procID != null && procID.charValue() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessInfo)) {
            return false;
        }
        ProcessInfo other = (ProcessInfo) obj;
        return Objects.equals(procID, other.procID) && Objects.equals(procHandle, other.procHandle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(procID, procHandle);
    }

    @Override
    public String toString() {
        return "ProcessInfo(" + (procID == null ? null : (int) procID.charValue()) + "/"
            + (procHandle == null ? null : (int) procHandle.charValue()) + (procName == null ? "" : " " + procName) + ")";
    }
}
