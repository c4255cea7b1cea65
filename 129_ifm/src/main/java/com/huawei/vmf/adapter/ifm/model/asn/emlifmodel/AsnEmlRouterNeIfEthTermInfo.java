/*
 * Groups the termination settings of an Ethernet interface into three optional parts: QinQ
 * termination data, a user termination mode and a VLAN swap status.
 * AsnEmlRouterNeIfEthLinkProtocolCtp holds it as its optional termination part.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

@NiClass
public class AsnEmlRouterNeIfEthTermInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthTermInfo()
    {
    }

    public AsnEmlRouterNeIfEthTermInfo(AsnEmlRouterNeIfEthTermInfo src)
    {
        copy(src);
    }

    /**
     * All three fields start null, so a new instance carries no termination data until a caller
     * assigns some.
     */
    @Optional(0)
    public AsnEmlRouterNeIfEthTermQinQInfo poTermQinQInfo;

    @Optional(1)
    public AsnEmlRouterNeIfStatusEnum poiUserTermMode;

    @Optional(2)
    public AsnEmlRouterNeIfStatusEnum poiVlanswap;
}
