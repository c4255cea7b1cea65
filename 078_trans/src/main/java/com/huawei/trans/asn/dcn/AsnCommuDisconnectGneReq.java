package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * AsnCommuDisconnectGneReq to store the NE disconnect GNE info of request
 */
@NiClass
public class AsnCommuDisconnectGneReq extends BaseFStruct {
    public BigInteger userId;
    /**
     * Begins as an empty list rather than null, so a new request names no NE until IDs are added.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /** the construction */
    public AsnCommuDisconnectGneReq() {
    }

    /**
     * the construction
     * 
     * @param friend AsnCommuDisconnectGneReq info
     */
    public AsnCommuDisconnectGneReq(AsnCommuDisconnectGneReq friend) {
        copy(friend);
    }

    /**
     * return the list of object
     * 
     * @return Vector
     */
    public Vector<Object> getObjList() {
        // Returns the same list object held by the request, so callers share it rather than
        // getting a copy.
        return this.neIdList;
    }
}
