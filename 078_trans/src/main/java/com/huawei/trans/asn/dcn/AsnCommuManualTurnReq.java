/*
 * Request for a manual turn of the listed NEs. It carries the user, the NE identifier list and an
 * AsnNeGneState value.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuManualTurnReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    /**
     * Created as a fresh AsnNeGneState, so it is never null on a new request.
     */
    public AsnNeGneState neCurrGne = new AsnNeGneState();

    public AsnCommuManualTurnReq() {
    }

    public AsnCommuManualTurnReq(AsnCommuManualTurnReq friend) {
        copy(friend);
    }

    /**
     * Returns the same list object, not a copy.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
