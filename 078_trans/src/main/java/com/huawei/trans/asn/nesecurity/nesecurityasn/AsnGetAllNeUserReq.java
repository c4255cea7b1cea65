/*
 * Requests all NE users through a bulk request plus a mission ID; userInfo starts as an empty
 * AsnBulkRequest.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetAllNeUserReq extends BaseFStruct {
    public AsnBulkRequest userInfo = new AsnBulkRequest();

    public BigInteger missionID;

    public AsnGetAllNeUserReq() {
    }

    public AsnGetAllNeUserReq(AsnGetAllNeUserReq obj) {
        copy(obj);
    }

    /**
     * Delegates to userInfo, so the list returned is whatever AsnBulkRequest.getObjList yields.
     */
    public Vector<Object> getObjList() {
        return userInfo.getObjList();
    }
}
