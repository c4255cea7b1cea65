/*
 * Mutable holder for a sender's process ID and handle, a receiver's process ID and handle, and a
 * policy char. Values are set through the constructors or setters and read back through getters,
 * with no validation or derived state.
 */
package com.huawei.commextend.reliableevent.model;

public class ForwardPolicyTarget {
    private char senderProcID;
    private char senderProcHandle;
    private char receiverProcID;
    private char receiverProcHandle;
    private char policy;

    /**
     * Leaves policy unset; use the five-argument form or setPolicy to give it a value.
     */
    public ForwardPolicyTarget(char senderProcID, char senderProcHandle, char receiverProcID,
            char receiverProcHandle) {
        this.senderProcID = senderProcID;
        this.senderProcHandle = senderProcHandle;
        this.receiverProcID = receiverProcID;
        this.receiverProcHandle = receiverProcHandle;

    }

    public ForwardPolicyTarget(char senderProcID, char senderProcHandle, char receiverProcID, char receiverProcHandle,
            char policy) {
        this.senderProcID = senderProcID;
        this.senderProcHandle = senderProcHandle;
        this.receiverProcID = receiverProcID;
        this.receiverProcHandle = receiverProcHandle;
        this.policy = policy;
    }

    public char getSenderProcID() {
        return this.senderProcID;
    }

    public char getSenderProcHandle() {
        return this.senderProcHandle;
    }

    public char getReceiverProcID() {
        return this.receiverProcID;
    }

    public char getReceiverProcHandle() {
        return this.receiverProcHandle;
    }

    public char getPolicy() {
        return this.policy;
    }

    /**
     * Setters accept any char and do not touch the other fields.
     */
    public void setSenderProcID(char senderProcID) {
        this.senderProcID = senderProcID;
    }

    public void setSenderProcHandle(char senderProcHandle) {
        this.senderProcHandle = senderProcHandle;
    }

    public void setReceiverProcID(char receiverProcID) {
        this.receiverProcID = receiverProcID;
    }

    public void setReceiverProcHandle(char receiverProcHandle) {
        this.receiverProcHandle = receiverProcHandle;
    }

    public void setPolicy(char policy) {
        this.policy = policy;
    }
}
