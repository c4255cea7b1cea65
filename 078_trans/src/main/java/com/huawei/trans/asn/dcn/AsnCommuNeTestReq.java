/*
 * Request to test NE communication for one user and a list of NE identifiers.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnCommuNeTestReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();

    public AsnCommuNeTestReq() {
    }

    public AsnCommuNeTestReq(AsnCommuNeTestReq friend) {
        copy(friend);
    }

    /**
     * Returns the request's own list, so edits made through the Vector show up in the request.
     */
    public Vector<Object> getObjList() {
        return this.neIdList;
    }
}
