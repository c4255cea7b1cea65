/*
 * Describes slot entities as physical entities of the container class, and keeps one shared set of
 * vendor slot-type strings. The constructor runs the common PhyEntityMetaInfo setup and then adds
 * CONTAINER through addEntClazz. The static block runs once, when the class is initialised. It
 * passes each containerType path constant through getEnumStr into vendorTypes. getVendorTypes
 * hands that set to callers.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;

import java.util.HashSet;
import java.util.Set;

public class SlotEntityMetaInfo extends
        com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo {
    /**
     * The set is static, so every instance shares it, and only the static block below fills it.
     * That block must stay after this declaration, because static initializers run in textual
     * order and the set must exist before anything is added.
     */
    private static Set<String> vendorTypes = new HashSet<String>();

    public SlotEntityMetaInfo() {
        super();
        // This runs after super(), so the container class is added on top of whatever the common
        // constructor sets up.
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CONTAINER);

    }

    /**
     * 用于拿厂商提供的EntityType
     */
    public static final String containerType_boardSlot = "/devmContainerType/boardSlot";

    public static final String containerType_mpuSlot = "/devmContainerType/mpuSlot";

    public static final String containerType_lpuSlot = "/devmContainerType/lpuSlot";

    public static final String containerType_sfuSlot = "/devmContainerType/sfuSlot";

    public static final String containerType_icuSlot = "/devmContainerType/icuSlot";

    public static final String containerType_ecuSlot = "/devmContainerType/ecuSlot";

    public static final String containerType_clkSlot = "/devmContainerType/clkSlot";

    public static final String containerType_cmuSlot = "/devmContainerType/cmuSlot";

    public static final String containerType_fanSlot = "/devmContainerType/fanSlot";

    public static final String containerType_powerSlot = "/devmContainerType/powerSlot";

    public static final String containerType_PmuSlot = "/devmContainerType/PmuSlot";

    public static final String containerType_lcdSlot = "/devmContainerType/lcdSlot";

    public static final String containerType_lpicSlot = "/devmContainerType/picSlot";

    public static final String containerType_xcsSlot = "/devmContainerType/XcsSlot";

    public static final String containerType_EfiSlot = "/devmContainerType/EfiSlot";

    public static final String containerType_SccSlot = "/devmContainerType/SccSlot";

    static {
        // All sixteen containerType constants are added here. A new slot-type constant needs its
        // own add line, or it is left out of the set. Because this is a HashSet, keys that are
        // equal after getEnumStr collapse into a single entry.
        vendorTypes.add(getEnumStr(containerType_boardSlot));
        vendorTypes.add(getEnumStr(containerType_mpuSlot));
        vendorTypes.add(getEnumStr(containerType_lpuSlot));
        vendorTypes.add(getEnumStr(containerType_sfuSlot));
        vendorTypes.add(getEnumStr(containerType_icuSlot));
        vendorTypes.add(getEnumStr(containerType_ecuSlot));
        vendorTypes.add(getEnumStr(containerType_clkSlot));
        vendorTypes.add(getEnumStr(containerType_cmuSlot));
        vendorTypes.add(getEnumStr(containerType_fanSlot));
        vendorTypes.add(getEnumStr(containerType_powerSlot));
        vendorTypes.add(getEnumStr(containerType_PmuSlot));
        vendorTypes.add(getEnumStr(containerType_lcdSlot));
        vendorTypes.add(getEnumStr(containerType_lpicSlot));
        vendorTypes.add(getEnumStr(containerType_SccSlot));
        vendorTypes.add(getEnumStr(containerType_xcsSlot));
        vendorTypes.add(getEnumStr(containerType_EfiSlot));

    }

    /**
     * Returns the field itself, not a copy, so a change made by one caller is seen by every other
     * caller and instance.
     */
    public static Set<String> getVendorTypes() {
        return vendorTypes;
    }

}
