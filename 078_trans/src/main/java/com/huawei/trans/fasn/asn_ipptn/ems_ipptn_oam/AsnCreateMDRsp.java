/*
 * Returns an AsnSingleReturn result with an AsnMDInfo structure, both built at construction so a
 * new response holds neither as null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * [描述]:<br>
 * 创建MD响应
 */

@NiClass
public class AsnCreateMDRsp extends BaseFStruct {
    public AsnCreateMDRsp() {
    }

    /**
     * Copies other through the inherited copy method.
     */
    public AsnCreateMDRsp(AsnCreateMDRsp other) {
        this.copy(other);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMDInfo mdInfo = new AsnMDInfo();
}
