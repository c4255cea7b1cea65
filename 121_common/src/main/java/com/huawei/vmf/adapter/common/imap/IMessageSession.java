package com.huawei.vmf.adapter.common.imap;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * A process's messaging towards other processes and clients: requests (synchronous and
 * asynchronous), responses, notifications and events. Methods that return an int give the message
 * bus's result, 0 for success.
 */
public interface IMessageSession
{
    /**
     * Drops the notifications buffered by sendNotification(AsnNotifyMessage) without sending them.
     */
    void clear();

    /**
     * Sends notify at once as a reliable event under head's command code.
     */
    void emitNotification(MSGHead head, FStruct notify);

    /**
     * Sends the notifications buffered by sendNotification(AsnNotifyMessage).
     */
    void flush();

    /**
     * Sends req asynchronously to task manager taskMgrID of process procID. It returns the bus
     * result, 0 for success.
     */
    int sendAyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req);

    /**
     * Same as the targeted send, but no receiver process or task manager is given.
     */
    int sendAyncMessage(int cmdCode, FStruct req);

    /**
     * Sends req under head; its reply goes to listener, which is told of a timeout after timeOut.
     */
    int sendAyncMessage(int timeOut, MSGHead head, FStruct req, MSGListener listener);

    /**
     * Failures are thrown as VMFException, not returned as a code.
     */
    void sendMessageToClient(int cmdCode, FStruct message) throws VMFException;

    /**
     * Sends req under head and fills resp from the reply.
     *
     * @throws MdpCommunicationException when the bus reports a failure
     */
    void sendMessage(MSGHead head, FStruct req, FStruct resp, int timeout) throws MdpCommunicationException;

    void sendNoReliableEvent(int eventID, FStruct content) throws VMFException;

    /**
     * Buffers message until flush.
     */
    void sendNotification(AsnNotifyMessage message);

    /**
     * Unlike the buffered overload, this one sends at once and throws on a bus failure.
     */
    void sendNotification(MSGHead head, FStruct notify) throws MdpCommunicationException;

    void sendReliableEvent(int eventID, FStruct content) throws VMFException;

    void sendReliableEvent(int eventID, FStruct content, List<Integer> neids) throws VMFException;

    /**
     * Sends resp as a reply to the given process and task manager, and returns the bus result.
     */
    int sendResponseMessage(char procID, byte taskMgrID, int cmdCode, FStruct resp);

    /**
     * Sends rsp as the reply to the request task serves.
     */
    int sendResponseMessage(Task task, FStruct rsp);

    /**
     * Sends rsp as a (partial, unless isFinished) result of the request task serves.
     */
    void sendRspResult(FStruct rsp, Task task, boolean isFinished) throws VMFException;

    /**
     * Sends req and waits, filling resp from the reply. It returns the bus result, 0 for success.
     */
    int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req, FStruct resp);

    /**
     * Same as the call above, with an explicit timeout for the wait.
     */
    int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req, FStruct resp, int timeout);
}
