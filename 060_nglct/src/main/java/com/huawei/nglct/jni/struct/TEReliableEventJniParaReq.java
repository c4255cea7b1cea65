/*
 * Parameter holder with an event id, an int cParam and a byte payload. TEJsonBase gives it JSON
 * conversion, and the public fields can also be reached through plain getters and setters.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

public class TEReliableEventJniParaReq extends TEJsonBase {


    public int eventId;
    public int cParam;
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

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
