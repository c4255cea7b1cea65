/*
 * Holds the vendor type strings that identify sub-slot entities, shared by every instance through
 * a static set, and registers the CONTAINER entity class on each instance.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * 子槽位的元信息
 */
public class SubSlotMetaInfo extends PhyEntityMetaInfo
{
    /**
     * Filled once by the static block below and shared by all users; getVendorTypes hands out this
     * same set object, not a copy.
     */
    private static Set<String> vendorTypes = new HashSet<String>();
    
    /**
     * devmContainerType/phyFanSlot
     */
    public final static String containerType_phyFanSlot = "/devmContainerType/phyFanSlot";
    
    /**
     * devmContainerType/phyPowerSlot
     */
    public final static String containerType_phyPowerSlot = "/devmContainerType/phyPowerSlot";

    static
    {
        vendorTypes.add("picSlot");
        vendorTypes.add("ofcSlot");
        vendorTypes.add("cfSubSlot");
        vendorTypes.add("virtualSubSlot");
        vendorTypes.add("cfcardSlot");
        // The fan and power slot entries come from the container type paths passed through
        // getEnumStr.
        vendorTypes.add(getEnumStr(containerType_phyFanSlot));
        vendorTypes.add(getEnumStr(containerType_phyPowerSlot));
    }
    
    public SubSlotMetaInfo()
    {
        super();
        // CONTAINER is the only entity class this metadata adds.
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CONTAINER);
    }
    
    public static Set<String> getVendorTypes()
    {
        return vendorTypes;
    }
}
