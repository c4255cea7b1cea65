/*
 * Holds one QinQ block entry with required PE and CE VLAN IDs and three optional numeric values,
 * all as BigInteger; AsnEmlRouterNeIfEthQinQBlockList collects these entries.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEmlRouterNeIfEthQinQBlock extends BaseFStruct
{
    public AsnEmlRouterNeIfEthQinQBlock()
    {
    }

    public AsnEmlRouterNeIfEthQinQBlock(AsnEmlRouterNeIfEthQinQBlock src)
    {
        copy(src);
    }

    /**
     * Both required IDs start null, and BigInteger puts no bound on them, so any VLAN range has to
     * be checked by callers.
     */
    public java.math.BigInteger iPEVlanID;

    public java.math.BigInteger iCEVlanID;

    @Optional(0)
    public java.math.BigInteger poiCEToVlanID;

    @Optional(1)
    public java.math.BigInteger poiPEProtocol;

    @Optional(2)
    public java.math.BigInteger poiCEProtocol;
}
