/*
 * Request to set the main GNE for a list of NEs. It carries the user and the main GNE identifier.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuSetMainGneReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    /**
     * Starts null; unlike neIdList, it is not created at construction.
     */
    public BigInteger mainGneId;

    public AsnCommuSetMainGneReq() {
    }

    public AsnCommuSetMainGneReq(AsnCommuSetMainGneReq friend) {
        copy(friend);
    }

    /**
     * Returns the request's own list, not a copy.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
