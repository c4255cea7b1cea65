/*
 * Identifies one VLAN group by numeric ID with a statistics status enum; QinQ mappings, tag
 * entries and AsnEmlRouterNeIfEthVlanGroupList refer to it.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

@NiClass
public class AsnEmlRouterNeIfEthVlanGroupInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthVlanGroupInfo()
    {
    }

    public AsnEmlRouterNeIfEthVlanGroupInfo(AsnEmlRouterNeIfEthVlanGroupInfo src)
    {
        copy(src);
    }

    /**
     * Starts null, while iStatistic is created up front.
     */
    public java.math.BigInteger iVlanGroupID;

    public AsnEmlRouterNeIfStatusEnum iStatistic = new AsnEmlRouterNeIfStatusEnum(); 
}
