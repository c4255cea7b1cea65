/*
 * Response to an Ethernet interface detail query. It pairs user info and a return code with the
 * Ethernet interface data, and creates all three as new objects, so callers can set nested fields
 * without null checks.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifoper;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfEthInfo;

@NiClass
public class AsnEmlNeIfGetEthDetailRsp extends BaseFStruct
{
    public AsnDmfUserInfo 				 oUserInfo = new AsnDmfUserInfo();	/*用户信息*/
    public AsnDmsUtilResult 			 oResult = new AsnDmsUtilResult();	/*返回码*/
    public AsnEmlRouterNeIfEthInfo 	 	 oEthIfInfo = new AsnEmlRouterNeIfEthInfo();	/*ETH接口信息（基本+模型状态）*/

    public AsnEmlNeIfGetEthDetailRsp()
    {
    }

    /**
     * Builds a duplicate by passing obj to the inherited copy routine.
     */
    public AsnEmlNeIfGetEthDetailRsp(AsnEmlNeIfGetEthDetailRsp obj)
    {
        this.copy(obj);
    }
}
