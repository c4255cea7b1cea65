/*
 * Returns an AsnSingleReturn result with an AsnMAInfo structure; both are built at construction,
 * so neither is null on a new response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * [描述]:<br>
 * 创建MA响应
 */

@NiClass
public class AsnCreateMARsp extends BaseFStruct {
    public AsnCreateMARsp() {
    }

    /**
     * Fills the new response from other via the inherited copy method.
     */
    public AsnCreateMARsp(AsnCreateMARsp other) {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMAInfo maInfo = new AsnMAInfo();
}
