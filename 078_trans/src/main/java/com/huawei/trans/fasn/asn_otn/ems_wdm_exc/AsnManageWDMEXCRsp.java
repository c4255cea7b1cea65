/*
 * Response to the manage request, reporting an overall result together with the cross-connects
 * accepted and a separate result list for those rejected.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * M2000管理OTN交叉响应<br>
 * 
 */
@NiClass
public class AsnManageWDMEXCRsp extends BaseFStruct {
    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 托管成功的列表
     */
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    /**
     * 托管失败的列表
     */
    public AsnWDMEXCResultList failXCList = new AsnWDMEXCResultList();

    /**
     * All three fields start as empty objects rather than null.
     */
    public AsnManageWDMEXCRsp() {
    }

    public AsnManageWDMEXCRsp(AsnManageWDMEXCRsp asnManageWDMEXCRsp) {
        this.copy(asnManageWDMEXCRsp);
    }
}
