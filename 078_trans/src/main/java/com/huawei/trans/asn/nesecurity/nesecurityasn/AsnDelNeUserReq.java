/*
 * Requests deletion of NE users; it holds a user ID, the NE users to delete and a mission ID.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnDelNeUserReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNeUserList neUserList = new AsnNeUserList();
    public BigInteger missionID;

    public AsnDelNeUserReq() {
    }

    public AsnDelNeUserReq(AsnDelNeUserReq obj) {
        copy(obj);
    }

    /**
     * Returns a new Vector with the same elements, so adding to or removing from it leaves
     * neUserList unchanged.
     */
    public Vector<AsnNeUserType> getObjList() {
        return new Vector<>(neUserList);
    }

}
