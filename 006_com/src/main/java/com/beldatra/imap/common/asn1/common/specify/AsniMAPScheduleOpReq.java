/*
 * Message structure pairing raw user bytes with a list of schedule names; the copying constructor
 * first builds an empty instance, then fills it from the peer.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsniMAPScheduleOpReq extends BaseFStruct{
    public AsniMAPScheduleOpReq() {
        super();
    }

    public AsniMAPScheduleOpReq(AsniMAPScheduleOpReq peerFrom) {
        super();
        copy(peerFrom);
    }

    public byte[] userInfo;
    /**
     * Starts as an empty list rather than null, so names can be added straight away.
     */
    public AsniMAPScheduleStrList scheduleNameList = new AsniMAPScheduleStrList();
}
