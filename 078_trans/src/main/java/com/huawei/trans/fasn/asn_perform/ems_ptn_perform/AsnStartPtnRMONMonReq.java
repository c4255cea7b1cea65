/*
 * Request to start RMON monitoring of one object, carrying user and mission IDs, the object ID, a
 * list of event IDs and a period.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmEventIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnStartPtnRMONMonReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger missionID;

    /**
     * moID and evtIDList are created here, while userID, missionID and period stay null until
     * assigned.
     */
    public AsnMonObjectID moID = new AsnMonObjectID();

    public AsnPfmEventIDList evtIDList = new AsnPfmEventIDList();

    public BigInteger period;

    public AsnStartPtnRMONMonReq() {
    }

    public AsnStartPtnRMONMonReq(AsnStartPtnRMONMonReq that) {
        super();
        this.copy(that);
    }

}
