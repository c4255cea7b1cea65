/*
 * Response to the protection-group release, carrying only an overall result, which starts as an
 * empty object.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <Description> 解托管OTN交叉到SWSNCP群组响应<br>
 * 
 */
@NiClass
public class AsnSWSNCP2EXCRsp extends BaseFStruct {

    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnSWSNCP2EXCRsp() {
    }

    /**
     * Copies another response through the inherited copy method.
     */
    public AsnSWSNCP2EXCRsp(AsnSWSNCP2EXCRsp asnSWSNCP2EXCRsp) {
        this.copy(asnSWSNCP2EXCRsp);
    }
}
