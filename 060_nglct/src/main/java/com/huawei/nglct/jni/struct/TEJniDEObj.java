package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 * Message object exchanged over the JNI bridge; it extends TEJsonBase so it can be turned into
 * JSON text and filled back from it.
 */
public class TEJniDEObj extends TEJsonBase
{
    /**
     * client identification
     * */
    public int userID = -1;

    /**
     * command delivered
     * */
    public int cmdCode;

    /**
     * NE ID
     * */
    public int neID;

    /**
     * process ID
     * */
    public int procID;

    /**
     * Handle of the process, carried as given and shown in toString().
     */
    public int procHandle;

    /**
     * receiving module
     * */
    public byte receiverModule;

    /**
     * IP address of the sending process
     * */
    public long senderProcIP = -1;

    public int timeout;

    public int result;

    /**
     * message type, -1 until set
     * */
    public int msgType = -1;

    /**
     * Set through setCmdHandle(), which sits at the end of the class.
     */
    public int cmdHandle;

    public byte[] head;

    public byte[] data;

    public byte[] token;

    /**
     * Defaults to true, so needResponse() depends only on msgType unless a caller turns this off.
     */
    public boolean  isNeedRspInfo = true;


    /**
     * True only when a response is wanted and msgType is 1 or 6; the default msgType of -1
     * therefore never asks for one.
     */
    public boolean needResponse()
    {
        return isNeedRspInfo && (1 == msgType || 6 == msgType);
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("userID---->").append(userID).append(",  ");
        sb.append("cmdCode---->").append(cmdCode).append(",  ");
        sb.append("neID------->").append(neID).append(",  ");
        sb.append("procID----->").append(procID).append(",  ");
        sb.append("procHandle->").append(procHandle).append(",  ");
        sb.append("senderProcIP----->").append(senderProcIP).append(",  ");
        sb.append("receiverModule->").append(receiverModule).append(",  ");
        sb.append("msgType---->").append(msgType).append(",  ");
        sb.append("cmdHandle-->").append(cmdHandle).append(",  ");
        sb.append("result----->").append(result);
        return sb.toString();
    }

    /**
     * @return the userID
     * */
    public int getUserID() {
        return userID;
    }

    /**
     * @param userID the userID to set
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * @return the cmdCode
     */
    public int getCmdCode() {
        return cmdCode;
    }

    /**
     * @param cmdCode the cmdCode to set
     */
    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    /**
     * @return the neID
     */
    public int getNeID() {
        return neID;
    }

    /**
     * @param neID the neID to set
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * @return the procID
     */
    public int getProcID() {
        return procID;
    }

    /**
     * @param procID the procID to set
     */
    public void setProcID(int procID) {
        this.procID = procID;
    }

    /**
     * @return the procHandle
     */
    public int getProcHandle() {
        return procHandle;
    }

    /**
     * @param procHandle the procHandle to set
     */
    public void setProcHandle(int procHandle) {
        this.procHandle = procHandle;
    }

    /**
     * @return the receiverModule
     */
    public byte getReceiverModule() {
        return receiverModule;
    }

    /**
     * @param receiverModule the receiverModule to set
     */
    public void setReceiverModule(byte receiverModule) {
        this.receiverModule = receiverModule;
    }

    /**
     * @return the senderProcIP
     */
    public long getSenderProcIP() {
        return senderProcIP;
    }

    /**
     * @param senderProcIP the senderProcIP to set
     */
    public void setSenderProcIP(long senderProcIP) {
        this.senderProcIP = senderProcIP;
    }

    /**
     * @return the timeout
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * @param timeout the timeout to set
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * @return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * @return the msgType
     */
    public int getMsgType() {
        return msgType;
    }

    /**
     * @param msgType the msgType to set
     */
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * @return the cmdHandle
     */
    public int getCmdHandle() {
        return cmdHandle;
    }
    /**
     * @return the head
     */
    public byte[] getHead() {
        return head;
    }

    /**
     * @param head the head to set
     */
    public void setHead(byte[] head) {
        this.head = head;
    }


    /**
     * @return the data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }
    /**
     * @return the isNeedRspInfo
     */
    public boolean isNeedRspInfo() {
        return isNeedRspInfo;
    }

    /**
     * @param isNeedRspInfo the isNeedRspInfo to set
     */
    public void setNeedRspInfo(boolean isNeedRspInfo) {
        this.isNeedRspInfo = isNeedRspInfo;
    }

    /**
     * @param cmdHandle the cmdHandle to set
     */
    public void setCmdHandle(int cmdHandle) {
        this.cmdHandle = cmdHandle;
    }
}
