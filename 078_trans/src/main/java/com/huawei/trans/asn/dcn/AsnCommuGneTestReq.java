/*
 * Request to test GNE communication for one user and a list of NE identifiers.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuGneTestReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();

    public AsnCommuGneTestReq() {
    }

    public AsnCommuGneTestReq(AsnCommuGneTestReq friend) {
        copy(friend);
    }

    /**
     * Hands back the live neIdList as a Vector, so a caller that adds or removes entries changes
     * this request.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
