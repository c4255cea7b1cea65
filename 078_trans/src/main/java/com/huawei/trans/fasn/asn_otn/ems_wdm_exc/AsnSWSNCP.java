/*
 * Pairs a working and a protecting cross-connect structure, both created empty, as one SWSNCP
 * entry.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSWSNCP extends BaseFStruct {
    /**
     * 工作交叉
     */
    public AsnWDMEXC workXC = new AsnWDMEXC();
    /**
     * 保护交叉 打包保护方向S侧为工作交叉
     */
    public AsnWDMEXC protectXC = new AsnWDMEXC();

    public AsnSWSNCP() {
    }

    /**
     * Copies another pair through the inherited copy method.
     */
    public AsnSWSNCP(AsnSWSNCP asnSWSNCP) {
        this.copy(asnSWSNCP);
    }
}
