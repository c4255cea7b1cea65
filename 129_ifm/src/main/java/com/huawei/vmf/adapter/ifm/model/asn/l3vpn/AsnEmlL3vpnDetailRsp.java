/*
 * Response to a VRF detail request: the VRF record plus the processing result, both created
 * eagerly so a fresh response can be filled in directly.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmlL3vpnDetailRsp extends BaseFStruct
{
    public AsnEmlL3vpnVrf oVrf = new AsnEmlL3vpnVrf();//VRF信息
    public AsnDmsUtilResult oResult = new AsnDmsUtilResult();//处理结果信息

    public AsnEmlL3vpnDetailRsp()
    {
    }

    public AsnEmlL3vpnDetailRsp(AsnEmlL3vpnDetailRsp obj)
    {
        this.copy(obj);
    }
}
