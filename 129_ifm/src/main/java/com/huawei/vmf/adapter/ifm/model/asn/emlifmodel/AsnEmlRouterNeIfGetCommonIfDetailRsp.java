/*
 * Bundles user info, a result and a single AsnEmlRouterNeIfCommonInfo record. All three are
 * created up front, so none is null on a new object.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmlRouterNeIfGetCommonIfDetailRsp extends BaseFStruct
{
    public AsnEmlRouterNeIfGetCommonIfDetailRsp()
    {
    }

    public AsnEmlRouterNeIfGetCommonIfDetailRsp(AsnEmlRouterNeIfGetCommonIfDetailRsp src)
    {
        copy(src);
    }

    /**
     * Same leading pair as AsnEmlRouterNeIfGetCommonIfRsp; only the payload differs, one record
     * here against a list there.
     */
    public AsnDmfUserInfo oUserInfo = new AsnDmfUserInfo(); 

    public AsnDmsUtilResult oResult = new AsnDmsUtilResult(); 

    public AsnEmlRouterNeIfCommonInfo oCommonIfInfo = new AsnEmlRouterNeIfCommonInfo(); 
}
