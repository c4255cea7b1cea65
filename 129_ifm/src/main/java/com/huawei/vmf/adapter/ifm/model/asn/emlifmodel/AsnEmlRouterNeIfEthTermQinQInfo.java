/*
 * Holds QinQ termination data as a required QinQ type and subscriber byte string plus optional
 * tag, extension, control-VLAN, VLAN-group, mapping and block parts. Four of those optional parts
 * are typed lists of entry structures defined in this package.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfQinQTypeEnum;

@NiClass
public class AsnEmlRouterNeIfEthTermQinQInfo extends BaseFStruct
{
    public AsnEmlRouterNeIfEthTermQinQInfo()
    {
    }

    public AsnEmlRouterNeIfEthTermQinQInfo(AsnEmlRouterNeIfEthTermQinQInfo src)
    {
        copy(src);
    }

    /**
     * The only field created up front; every other field starts null.
     */
    public AsnEmlRouterNeIfQinQTypeEnum iQinQType = new AsnEmlRouterNeIfQinQTypeEnum(); 

    @Optional(0)
    public AsnEmlRouterNeIfEthQinQTagList polstEthQinQTag;

    @Optional(1)
    public AsnEmlRouterNeIfEthQinQExtInfo poEthQinQExtInfo;

    @Optional(2)
    public AsnEmlRouterNeIfEthTermControlVlanInfo poControlVlanInfo;

    @Optional(3)
    public AsnEmlRouterNeIfEthVlanGroupList polstVlanGroup;

    /**
     * A required field placed between optional indices 3 and 4; it carries no index and starts
     * null.
     */
    public byte[] strSubscriber;

    @Optional(4)
    public AsnEmlRouterNeIfEthQinQMappingList polstEthQinQMapping;

    @Optional(5)
    public AsnEmlRouterNeIfEthQinQBlockList polstEthQinQBlock;
}
