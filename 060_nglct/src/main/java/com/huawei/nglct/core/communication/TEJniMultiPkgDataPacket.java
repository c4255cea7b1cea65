/*
 * Holds one queued sub-request outcome: the process it came from, a result code where 0 means
 * success, and the received packet, which is null for failure entries.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;

/**
 * 回复结果包装类
 * 
 */
class TEJniMultiPkgDataPacket {
    private int result;
    private MSGPacketExt data = null;
    private ProcessInfo processInfo = null;
    
    public int getResult() {
        return result;
    }
    
    public void setResult(int result) {
        this.result = result;
    }
    
    /**
     * The reason is the numeric result as text; for example, -2 gives "-2".
     */
    public String getReason() {
        return String.valueOf(result);
    }
    
    void setData(MSGPacketExt data) {
        this.data = data;
        
    }
    
    /**
     * Without a packet this gives an empty array, not null.
     */
    public byte[] getData() {
        if (data != null) {
            return data.getData();
        }
        return new byte[0];
    }
    
    /**
     * Null when no packet was received.
     */
    public MSGHead getMSGHead() {
        if (data != null) {
            return data.mheader;
        }
        return null;
    }
    
    public ProcessInfo getProcessInfo() {
        return processInfo;
    }
    
    public void setProcessInfo(ProcessInfo processInfo) {
        this.processInfo = processInfo;
    }
}
