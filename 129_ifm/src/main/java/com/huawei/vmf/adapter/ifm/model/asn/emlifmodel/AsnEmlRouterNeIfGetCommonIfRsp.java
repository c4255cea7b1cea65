/*
 * Bundles user info, a result and a list of common interface records, which makes it the list form
 * of AsnEmlRouterNeIfGetCommonIfDetailRsp, where a single record is held.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmlRouterNeIfGetCommonIfRsp extends BaseFStruct
{
    public AsnEmlRouterNeIfGetCommonIfRsp()
    {
    }

    public AsnEmlRouterNeIfGetCommonIfRsp(AsnEmlRouterNeIfGetCommonIfRsp src)
    {
        copy(src);
    }

    public AsnDmfUserInfo oUserInfo = new AsnDmfUserInfo(); 

    public AsnDmsUtilResult oResult = new AsnDmsUtilResult(); 

    /**
     * Starts as a new list object rather than null, like the two fields above it.
     */
    public AsnEmlRouterNeIfCommonInfoList lstCommonIfInfo = new AsnEmlRouterNeIfCommonInfoList(); 
}
