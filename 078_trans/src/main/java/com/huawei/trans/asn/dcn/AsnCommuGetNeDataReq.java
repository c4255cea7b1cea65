/*
 * Request for NE communication data for one user and a list of NE identifiers.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuGetNeDataReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();

    public AsnCommuGetNeDataReq() {
    }

    public AsnCommuGetNeDataReq(AsnCommuGetNeDataReq friend) {
        copy(friend);
    }

    /**
     * Returns the request's own neIdList instance rather than a copy, so changes made through the
     * returned Vector alter the request.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
