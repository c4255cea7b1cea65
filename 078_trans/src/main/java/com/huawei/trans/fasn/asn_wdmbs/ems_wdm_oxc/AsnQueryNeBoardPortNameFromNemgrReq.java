/*
 * Carries one board port name info list as a framework struct, which is created empty or filled
 * from another instance through the inherited copy.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 请求query NemgrList 的BoardPort name  input参数<br>
 * 原始定义是{SEQ 获取参数 }
 */
@NiClass
public class AsnQueryNeBoardPortNameFromNemgrReq extends BaseFStruct {

    /**
     * Starts as an empty list, so it is not null after construction unless reassigned.
     */
    public AsnNeBoardPortNameInfoList nameInfoList = new AsnNeBoardPortNameInfoList();

    public AsnQueryNeBoardPortNameFromNemgrReq() {
    }

    public AsnQueryNeBoardPortNameFromNemgrReq(AsnQueryNeBoardPortNameFromNemgrReq param) {
        this.copy(param);
    }
}
