/*
 * Parameter bean for an event-report call into native code. It holds an event ID, a parameter
 * value, a wait flag and a byte payload, and is serialisable through its JSON base.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 *<p> TEEventExJniParaReq Class </P>
 * 
 * <p>消息上报JNI入参对象<P>
 * 
 */
public class TEEventExJniParaReq extends TEJsonBase {
    
    public int eventId;
    
    public int cParam;
    
    public int usWaitMark;
    
    /**
     * The setter stores the caller's array reference, so later changes made by the caller show
     * through here.
     */
    public byte[] data;
    
    public int getEventId() {
        return eventId;
    }
    
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
    
    public int getcParam() {
        return cParam;
    }
    public void setcParam(int cParam) {
        this.cParam = cParam;
    }
    
    public int getUsWaitMark() {
        return usWaitMark;
    }
    
    public void setUsWaitMark(int usWaitMark) {
        this.usWaitMark = usWaitMark;
    }
    
    public byte[] getData() {
        return data;
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
}
