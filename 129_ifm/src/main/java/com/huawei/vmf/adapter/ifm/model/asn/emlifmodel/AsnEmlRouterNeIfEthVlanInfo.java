/*
 * Holds the dot1q and QinQ VLAN values of an Ethernet interface, with optional flexible VLAN data;
 * AsnEmlRouterNeIfEthLinkProtocolCtp holds it as its optional VLAN part.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlRouterNeIfEthVlanInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthVlanInfo()
    {
    }

    public AsnEmlRouterNeIfEthVlanInfo(AsnEmlRouterNeIfEthVlanInfo src)
    {
        copy(src);
    }

    /**
     * Both required IDs start null until a caller assigns them.
     */
    public java.math.BigInteger iDot1qID;

    public java.math.BigInteger iQinQVlan;

    @Optional(0)
    public AsnEmlRouterNeIfEthFlexibleVlanInfo poFlexibleVlanInfo;
}
