/*
 * Top-level Ethernet interface record with a required base-info structure and CRC value, plus up
 * to five optional parts, including the physical-port and link-protocol structures defined in this
 * package.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlRouterNeIfEthInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthInfo()
    {
    }

    public AsnEmlRouterNeIfEthInfo(AsnEmlRouterNeIfEthInfo src)
    {
        copy(src);
    }

    /**
     * Created up front, so it is non-null on a new object, while iEthInfoCRC starts null.
     */
    public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo(); 

    public java.math.BigInteger iEthInfoCRC;

    @Optional(0)
    public AsnEmlRouterNeIfEthIfPhysicalPtp poPhysicalPtp;

    @Optional(1)
    public AsnEmlRouterNeIfEthLinkProtocolCtp poLinkProtocolCtp;

    @Optional(2)
    public AsnDmsUtilDevCapability poDevCapability;

    /**
     * Same type as oBaseInfo but optional, so it stays null unless a caller assigns it.
     */
    @Optional(3)
    public AsnEmlNeIfBaseInfo poTrunkInfo;

    @Optional(4)
    public AsnEmlRouterNeIfPhyExtInfo poPhyExtInfo;
}
