/*
 * Request to reset current performance data, naming a user and mission and listing the entries to
 * reset.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmRstCurReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger misID;

    /**
     * Created empty at construction, while userID and misID start null.
     */
    public AsnServicePfmRstCurList rstCurList = new AsnServicePfmRstCurList();

    public AsnServicePfmRstCurReq() {
    }

    public AsnServicePfmRstCurReq(AsnServicePfmRstCurReq that) {
        super();
        this.copy(that);
    }

}
