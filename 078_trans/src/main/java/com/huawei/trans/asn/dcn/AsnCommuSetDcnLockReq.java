/*
 * Request to set the DCN lock flag on a list of NEs for one user.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuSetDcnLockReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    /**
     * As a primitive boolean it starts false and can never be null.
     */
    public boolean isDcnLocked;

    public AsnCommuSetDcnLockReq() {
    }

    public AsnCommuSetDcnLockReq(AsnCommuSetDcnLockReq friend) {
        copy(friend);
    }

    /**
     * Returns the live neIdList, not a copy.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
