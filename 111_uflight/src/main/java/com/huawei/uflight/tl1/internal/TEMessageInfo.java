/*
 * Records what belongs to one source message: the source itself, an aggregated sink message,
 * copied user data, the adapter, a timeout, and one TEMessageUnit for each pending sink message.
 * TEMessageAdapter.registerMessage creates these records and adds sink units as it registers
 * responses.
 */
package com.huawei.uflight.tl1.internal;

import java.util.ArrayList;
import java.util.List;

public class TEMessageInfo {
    public TEMessage srcMessage;

    public TEMessage sinkMessage;

    public byte[] pData;

    public TEMessageAdapter messageAdapter;

    int iTimeOut;

    /**
     * One unit per expected sink message, in the order added.
     */
    private final List<TEMessageUnit> sinkMessageList = new ArrayList<TEMessageUnit>();

    // constrcutor
    public TEMessageInfo() {
        srcMessage = null;
        sinkMessage = null;
        pData = null;
        messageAdapter = null;
        // The no-argument constructor uses 60 as the default timeout.
        iTimeOut = 60;
    }

    public TEMessageInfo(TEMessage pSource, TEMessageAdapter pMsgAdapter, TEMessage pSink,
                         int nTimeOut) {
        srcMessage = pSource;
        messageAdapter = pMsgAdapter;
        iTimeOut = nTimeOut;
        pData = null;
        sinkMessage = null;
        // When a sink is given, its serial and protocol type are recorded as the first unit of the
        // sink list, while sinkMessage itself stays null.
        if (null != pSink) {
            TEMessageUnit msgUnit = new TEMessageUnit();
            msgUnit.protocolType = pSink.getProtocolAdapter().getType();
            msgUnit.msgSerial = pSink.getMessageSerial();
            sinkMessageList.add(msgUnit);
        }
    }

    public void setUserData(byte[] pData) {
        if (pData == null) {
            this.pData = null;
        } else {
            // Keeps a copy so later changes to the caller's array do not reach this record.
            this.pData = pData.clone();
        }
    }

    public void addSinkMessage(TEMessageUnit sinkMsgUnit) {
        sinkMessageList.add(sinkMsgUnit);
    }

    public void deleteSinkMessage(TEMessageUnit sinkMsgUnit) {
        // Removal goes through TEMessageUnit.equals, so it drops the first unit with the same
        // serial and protocol type.
        sinkMessageList.remove(sinkMsgUnit);
    }

    public int getSinkMessageCount() {
        return sinkMessageList.size();
    }

    public TEMessageUnit getSinkMsgUnit(int index) {
        return sinkMessageList.get(index);
    }

}
