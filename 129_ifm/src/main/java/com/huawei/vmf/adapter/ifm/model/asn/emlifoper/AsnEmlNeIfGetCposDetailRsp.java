/*
 * Response to a CPOS interface detail query. It holds the caller's user info, a return value and
 * the CPOS interface data, and creates all three eagerly, so a new response has no null member to
 * fill.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifoper;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfCposInfo;

@NiClass
public class AsnEmlNeIfGetCposDetailRsp extends BaseFStruct
{
    public AsnDmfUserInfo                oUserInfo = new AsnDmfUserInfo();  /*用户信息*/
    public AsnDmsUtilResult              oResult = new AsnDmsUtilResult();  /*返回值*/
    public AsnEmlRouterNeIfCposInfo      oCposIfInfo = new AsnEmlRouterNeIfCposInfo();/*CPOS接口信息*/

    public AsnEmlNeIfGetCposDetailRsp()
    {
    }

    /**
     * Builds a duplicate by passing obj to the inherited copy routine.
     */
    public AsnEmlNeIfGetCposDetailRsp(AsnEmlNeIfGetCposDetailRsp obj)
    {
        this.copy(obj);
    }
}
