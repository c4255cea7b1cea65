/*
 * Response to a start-monitoring request that carries only an AsnSingleReturn result.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnStartPtnRMONMonRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnStartPtnRMONMonRsp() {
    }

    /**
     * Delegates to the inherited copy method with that as the source.
     */
    public AsnStartPtnRMONMonRsp(AsnStartPtnRMONMonRsp that) {
        super();
        this.copy(that);
    }

}
