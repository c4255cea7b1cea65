/*
 * Holds control-VLAN settings for Ethernet termination: the control VLAN ID, its termination mode
 * and flag, a flexible flag, an ARP broadcast status and an optional VLAN swap status.
 * AsnEmlRouterNeIfEthTermQinQInfo holds it as its optional control-VLAN part.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCtrlVlanFlagEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfQinQTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

@NiClass
public class AsnEmlRouterNeIfEthTermControlVlanInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthTermControlVlanInfo()
    {
    }

    public AsnEmlRouterNeIfEthTermControlVlanInfo(AsnEmlRouterNeIfEthTermControlVlanInfo src)
    {
        copy(src);
    }

    public java.math.BigInteger iCtrlVlanID;

    /**
     * The three enum fields are created up front and are non-null on a new object, while
     * iCtrlVlanID and iFlexibleFlag start null.
     */
    public AsnEmlRouterNeIfQinQTypeEnum iTermMode = new AsnEmlRouterNeIfQinQTypeEnum(); 

    public AsnEmlRouterNeIfCtrlVlanFlagEnum iCtrlVlanFlag = new AsnEmlRouterNeIfCtrlVlanFlagEnum(); 

    public java.math.BigInteger iFlexibleFlag;

    public AsnEmlRouterNeIfStatusEnum iArpBroadcast = new AsnEmlRouterNeIfStatusEnum(); 

    /**
     * Uses the same enum type as iArpBroadcast but is optional, so it stays null until set.
     */
    @Optional(0)
    public AsnEmlRouterNeIfStatusEnum poiVlanswap;
}
