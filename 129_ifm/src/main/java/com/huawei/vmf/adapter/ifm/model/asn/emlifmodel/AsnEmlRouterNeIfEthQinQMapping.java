/*
 * Describes one QinQ VLAN mapping from a PE VLAN, with an optional CE VLAN, to a mapped PE VLAN
 * ID. It also has optional mapped CE VLAN, Ethernet types, a VLAN group, an upper CE VLAN,
 * protocol values and a mode. AsnEmlRouterNeIfEthQinQMappingList gathers these entries.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlRouterNeIfEthQinQMapping extends BaseFStruct
{
    public AsnEmlRouterNeIfEthQinQMapping()
    {
    }

    public AsnEmlRouterNeIfEthQinQMapping(AsnEmlRouterNeIfEthQinQMapping src)
    {
        copy(src);
    }

    public java.math.BigInteger iPEVlanID;

    /**
     * Optional and required fields are interleaved here; the optional indices still run 0 to 9 in
     * declaration order and skip the required fields in between.
     */
    @Optional(0)
    public java.math.BigInteger poiCEVlanID;

    /**
     * Required like iPEVlanID, yet it starts null, as every BigInteger field in this class does.
     */
    public java.math.BigInteger iMapPEVlanID;

    @Optional(1)
    public byte[] postrMapPEEthType;

    @Optional(2)
    public java.math.BigInteger poiMapCEVlanID;

    @Optional(3)
    public byte[] postrMapCEEthType;

    @Optional(4)
    public AsnEmlRouterNeIfEthVlanGroupInfo poVlanGroup;

    @Optional(5)
    public java.math.BigInteger poiHighCEVlanID;

    @Optional(6)
    public java.math.BigInteger poiPEProtocol;

    @Optional(7)
    public java.math.BigInteger poiCEProtocol;

    @Optional(8)
    public java.math.BigInteger poiCeToPeFlag;

    @Optional(9)
    public java.math.BigInteger poiModeValue;
}
