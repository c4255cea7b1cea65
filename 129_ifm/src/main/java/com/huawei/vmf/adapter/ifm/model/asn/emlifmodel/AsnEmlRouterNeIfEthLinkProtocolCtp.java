/*
 * Describes the link-layer side of an Ethernet interface: a switch-mode enum, a MAC address as raw
 * bytes, and twelve optional nested parts covering VLAN, local CE, termination, IP protocol,
 * statistics, PW tracking, monitor group and flap control data. AsnEmlRouterNeIfEthInfo holds it
 * as its optional link-protocol part.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfNetLayerEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

@NiClass
public class AsnEmlRouterNeIfEthLinkProtocolCtp extends BaseFStruct
{
    public AsnEmlRouterNeIfEthLinkProtocolCtp()
    {
    }

    public AsnEmlRouterNeIfEthLinkProtocolCtp(AsnEmlRouterNeIfEthLinkProtocolCtp src)
    {
        copy(src);
    }

    public AsnEmlRouterNeIfNetLayerEnum iPortSwitch = new AsnEmlRouterNeIfNetLayerEnum(); 

    /**
     * Raw bytes whose encoding this class does not fix; the field starts null.
     */
    public byte[] strMacAddress;

    /**
     * Optional indices here run from 1 to 12 in declaration order, and each optional field starts
     * null.
     */
    @Optional(1)
    public AsnEmlRouterNeIfEthVlanInfo poIfVlanInfo;

    @Optional(2)
    public AsnEmlRouterNeIfLocalCeInfo poLocalCE;

    @Optional(3)
    public AsnEmlRouterNeIfEthTermInfo poTermInfo;

    @Optional(4)
    public AsnEmlRouterNeIfIPProtocolInfo poIfIPProtocolInfo;

    /**
     * An enum used as an optional value, so unlike iPortSwitch it is not created up front and
     * stays null until set.
     */
    @Optional(5)
    public AsnEmlRouterNeIfStatusEnum poiMacUpdatePort;

    @Optional(6)
    public byte[] postrPEEthType;

    @Optional(7)
    public byte[] postrCEEthType;

    @Optional(8)
    public AsnEmlRouterIfStatisticInfo poStatisticInfo;

    @Optional(9)
    public AsnEmlRouterNeIfTrackPwInfo poTrackPwInfo;

    @Optional(10)
    public java.math.BigInteger poVlanPri;

    @Optional(11)
    public AsnEmlRouterTrackMGrpInfo poMonitorGroupInfo;

    @Optional(12)
    public AsnControlSapFlap poControlflap;
}
