/*
 * Request to set whether DCN restore is allowed on a list of NEs for one user.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuSetDcnRestoreReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    /**
     * As a primitive boolean it starts false on a new request until it is set to true.
     */
    public boolean isRestoreAllowed;

    public AsnCommuSetDcnRestoreReq() {
    }

    public AsnCommuSetDcnRestoreReq(AsnCommuSetDcnRestoreReq friend) {
        copy(friend);
    }

    /**
     * Returns the live neIdList, not a copy.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
