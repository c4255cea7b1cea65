/*
 * Describes one QinQ tag entry by a start and end VLAN ID and a PE VLAN ID range, with optional
 * VLAN group and flexible VLAN data; AsnEmlRouterNeIfEthQinQTagList gathers these entries.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlRouterNeIfEthQinQTagInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthQinQTagInfo()
    {
    }

    public AsnEmlRouterNeIfEthQinQTagInfo(AsnEmlRouterNeIfEthQinQTagInfo src)
    {
        copy(src);
    }

    /**
     * Nothing in this class keeps a start ID at or below its end ID, and all four IDs start null.
     */
    public java.math.BigInteger iStartVlanID;

    public java.math.BigInteger iEndVlanID;

    public java.math.BigInteger iPEVlanID;

    public java.math.BigInteger iEndPEVlanID;

    @Optional(0)
    public AsnEmlRouterNeIfEthVlanGroupInfo poVlanGroupInfo;

    @Optional(1)
    public AsnEmlRouterNeIfEthFlexibleVlanInfo poFlexibleVlanInfo;
}
