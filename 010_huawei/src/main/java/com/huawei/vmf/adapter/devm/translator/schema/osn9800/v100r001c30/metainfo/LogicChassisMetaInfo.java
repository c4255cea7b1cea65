/*
 * Chassis metadata that reuses the parent's state tables and adds a chassis type table, keyed by
 * devmChassisType, that maps six shelf type paths to LogicChassis.CHASSIS_TYPE_ENUM values.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;

import java.util.HashSet;
import java.util.Set;

public class LogicChassisMetaInfo extends LogicEntityMetaInfo
{
    
    public static final String CHASSIS_TYPE_9800U16 = "/devmChassisType/shelf9800u16";
   
    public static final String CHASSIS_TYPE_9800U32 = "/devmChassisType/shelf9800u32";
   
    public static final String CHASSIS_TYPE_9800U64 = "/devmChassisType/shelf9800u64";
   
    public static final String CHASSIS_TYPE_9600U16 = "/devmChassisType/shelf9600u16";
    
    public static final String CHASSIS_TYPE_9600U32 = "/devmChassisType/shelf9600u32";
    
    public static final String CHASSIS_TYPE_9600U64 = "/devmChassisType/shelf9600u64";
    
    /**
     * 机框类型的枚举键
     */
    public static final String CHASSIS_TYPE = "devmChassisType";
    
    /**
     * Rows pair the getEnumStr form of each shelf path with its enum value; no default is
     * registered for this key, unlike boardType in LogicBoardMetaInfo.
     */
    private static final Object[][] CHASSIS_TYPE_ENUM_MAP =
    {
        {getEnumStr(CHASSIS_TYPE_9600U16), LogicChassis.CHASSIS_TYPE_ENUM.SHELF9600_U16},
        {getEnumStr(CHASSIS_TYPE_9600U32), LogicChassis.CHASSIS_TYPE_ENUM.SHELF9600_U32},
        {getEnumStr(CHASSIS_TYPE_9600U64), LogicChassis.CHASSIS_TYPE_ENUM.SHELF9600_U64},
        {getEnumStr(CHASSIS_TYPE_9800U16), LogicChassis.CHASSIS_TYPE_ENUM.SHELF9800_U16},
        {getEnumStr(CHASSIS_TYPE_9800U32), LogicChassis.CHASSIS_TYPE_ENUM.SHELF9800_U32},
        {getEnumStr(CHASSIS_TYPE_9800U64), LogicChassis.CHASSIS_TYPE_ENUM.SHELF9800_U64}
    };
    
    /**
     * A plain literal, not built through getEnumStr like the parent's ENT_CLASS_VALUES.CHASSIS.
     */
    public static final String ENT_CLASS_CHASSIS = "chassis";
   
    /**
     * 获取该元数据描述的资源实体的类型
     *
     * @return 资源实体类型的集合
     */
    @Override
    public Set<String> getEntClazzes()
    {
        // Builds a new one-element set on every call instead of returning the inherited
        // entClazzes, so addEntClazz has no effect on what this class reports, and a caller
        // changing the returned set touches nothing shared.
        Set<String> entClasses = new HashSet<String>();
        entClasses.add(ENT_CLASS_CHASSIS);
        return entClasses;
    }
   
    public LogicChassisMetaInfo()
    {
        // Only the chassis type table is added here; the three state tables are already present
        // because the parent constructor ran first.
        enumMap.put(CHASSIS_TYPE, CHASSIS_TYPE_ENUM_MAP);
    }
}
