/*
 * Response to the switching-state query: the overall result, the switching states found, and a
 * result list for groups whose state could not be read. It uses the same state-list and
 * failure-list types as the full group query response.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <Description> M2000查询OTN保护倒换状态响应<br>
 *
 */
@NiClass
public class AsnQuerySWSNCPSWStateRsp extends BaseFStruct {

    /**
     * 返回值
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 保护倒换状态
     */
    public AsnSWSNCPSWStateList stateList = new AsnSWSNCPSWStateList();

    /**
     * 查询保护倒换状态失败的SW SNCP列表
     */
    public AsnSWSNCPResultList failSWSNCPList = new AsnSWSNCPResultList();

    public AsnQuerySWSNCPSWStateRsp() {
    }

    public AsnQuerySWSNCPSWStateRsp(AsnQuerySWSNCPSWStateRsp asnstructForSntp) {
        this.copy(asnstructForSntp);
    }
}
