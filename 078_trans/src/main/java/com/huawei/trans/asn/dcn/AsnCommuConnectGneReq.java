package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * AsnCommuConnectGneReq to store the NE connect to gne info of request
 */
@NiClass
public class AsnCommuConnectGneReq extends BaseFStruct {
    public BigInteger userId;
    /**
     * Begins as an empty list rather than null; callers add the NE IDs to connect before the
     * request is sent.
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /** the construction */
    public AsnCommuConnectGneReq() {
    }

    /**
     * the construction
     * 
     * @param friend AsnCommuConnectGneReq info
     */
    public AsnCommuConnectGneReq(AsnCommuConnectGneReq friend) {
        copy(friend);
    }

    /**
     * return the list of object
     * 
     * @return Vector
     */
    public Vector<Object> getObjList() {
        // Hands back the live neIdList; adding or removing through the returned Vector edits this
        // request directly.
        return this.neIdList;
    }
}
