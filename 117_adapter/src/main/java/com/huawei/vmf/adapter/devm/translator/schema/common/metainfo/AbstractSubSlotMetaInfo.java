/*
 * Describes sub-slot container entities. A static set holds the getEnumStr strings of five
 * container type identities and is filled once at class load. Each instance adds the CONTAINER
 * entity class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import java.util.HashSet;
import java.util.Set;

public class AbstractSubSlotMetaInfo extends PhyEntityMetaInfo {

    private static Set<String> vendorTypes = new HashSet<String>();

    public static final String containerType_picSlot = "/devmContainerType/picSlot";
    public static final String containerType_ofcSlot = "/devmContainerType/ofcSlot";
    public static final String containerType_cfcardSlot = "/devmContainerType/cfcardSlot";
    public static final String containerType_virtualSlot = "/devmContainerType/virtualSlot";
    public static final String containerType_virtualSubSlot = "/devmContainerType/virtualSubSlot";
    public static final String containerType_cfSubSlot = "/devmContainerType/cfSubSlot";

    static
    {
    	//初始化静态的vendorTypes
    	vendorTypes.add(getEnumStr(containerType_picSlot));
    	// containerType_virtualSlot is the one declared container type not added to the set.
    	vendorTypes.add(getEnumStr(containerType_ofcSlot));
    	vendorTypes.add(getEnumStr(containerType_cfSubSlot));
    	vendorTypes.add(getEnumStr(containerType_virtualSubSlot));
    	vendorTypes.add(getEnumStr(containerType_cfcardSlot));
    }
    
    public AbstractSubSlotMetaInfo()
    {
        this.addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CONTAINER);

    }
    
    /**
     * Returns the shared set itself rather than a copy, so any change made through it is seen by
     * every later caller.
     */
    public static Set<String> getVendorTypes()
    {
    	return vendorTypes;
    }
}
