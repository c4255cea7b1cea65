/*
 * Returns one overall result and an AsnDelMEPList, the same list type the request carries, each
 * entry having an optional errorCode.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * [描述]:<br>
 * 删除MEP响应
 */

@NiClass
public class AsnDelMEPRsp extends BaseFStruct {
    public AsnDelMEPRsp() {
    }

    public AsnDelMEPRsp(AsnDelMEPRsp other) {
        this.copy(other);
    }

    /**
     * Both are built at construction, so a fresh response holds non-null members.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDelMEPList delMepList = new AsnDelMEPList();
}
