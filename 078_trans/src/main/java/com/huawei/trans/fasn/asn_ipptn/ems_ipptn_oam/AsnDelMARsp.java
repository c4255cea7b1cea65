/*
 * Returns one overall result plus an AsnDelMAList, the same list type the request sends, whose
 * entries each carry an optional errorCode.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * [描述]:<br>
 * 删除MA响应
 */

@NiClass
public class AsnDelMARsp extends BaseFStruct {
    public AsnDelMARsp() {
    }

    public AsnDelMARsp(AsnDelMARsp other) {
        this.copy(other);
    }

    /**
     * Both members are built at construction, so neither is null on a new response.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnDelMAList delMaList = new AsnDelMAList();
}
