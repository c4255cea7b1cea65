/*
 * Response to a reset-current request, returning a numeric result together with a list of reset
 * entries.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmRstCurRsp extends BaseFStruct {

    public BigInteger result;

    /**
     * Instantiated here; result starts null until the response is filled.
     */
    public AsnServicePfmRstCurList rstCurList = new AsnServicePfmRstCurList();

    public AsnServicePfmRstCurRsp() {
    }

    public AsnServicePfmRstCurRsp(AsnServicePfmRstCurRsp that) {
        super();
        this.copy(that);
    }

}
