/*
 * Returns an AsnSingleReturn result and an AsnMEPInfo, the same MEP type that AsnCreateMEPReq
 * sends, both built at construction.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * [描述]:<br>
 * 创建MEP响应
 */

@NiClass
public class AsnCreateMEPRsp extends BaseFStruct {
    public AsnCreateMEPRsp() {
    }

    /**
     * Copies other through the inherited copy method.
     */
    public AsnCreateMEPRsp(AsnCreateMEPRsp other) {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMEPInfo mepInfo = new AsnMEPInfo();
}
