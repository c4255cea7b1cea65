/*
 * Response to cross-connect creation, splitting the outcome into an overall result, the
 * cross-connects created and a separate result list for those that failed.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建交叉连接响应<br>
 * 
 */
@NiClass
public class AsnCreateWDMEXCRsp extends BaseFStruct {
    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 创建成功的EXC列表
     */
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    /**
     * 创建失败的EXC列表
     */
    public AsnWDMEXCResultList failXCList = new AsnWDMEXCResultList();

    /**
     * Leaves every field at its initializer, so all three start as empty objects rather than null.
     */
    public AsnCreateWDMEXCRsp() {
    }

    public AsnCreateWDMEXCRsp(AsnCreateWDMEXCRsp asnCreateWDMEXCRsp) {
        this.copy(asnCreateWDMEXCRsp);
    }
}
