/*
 * Base metadata for logical entities read from the device model, shared by the board and chassis
 * subclasses. It defines string paths for entity classes and for admin, oper and standby states,
 * plus the field paths of a logical entity entry, all built on one list path. The constructor
 * registers three tables that pair getEnumStr of a state path with an inventory enum value, under
 * the keys adminStatus, operStatus and standbyStatus. Subclass constructors then add their own
 * tables and call addEntClazz, and getEntClazzes hands back the accumulated class set.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Logical entity meta information service
 */
public class LogicEntityMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * :cfModule
     */
    public static final String entityClassType_cfModule = "/devmEntityClassType/cfModule";
    
    /**
     * :unknown
     */
    public static final String entityClassType_unknown = "/devmEntityClassType/unknown";
    
    /**
     * :chassis
     */
    public static final String entityClassType_chassis = "/devmEntityClassType/chassis";
    
    /**
     * backplane:背板
     */
    public static final String entityClassType_backplane = "/devmEntityClassType/backplane";
    
    /**
     * :container
     */
    public static final String entityClassType_container = "/devmEntityClassType/container";
    
    /**
     * :powerSupply
     */
    public static final String entityClassType_powerSupply = "/devmEntityClassType/powerSupply";
    
    /**
     * :fan
     */
    public static final String entityClassType_fan = "/devmEntityClassType/fan";
    
    /**
     * :sensor
     */
    public static final String entityClassType_sensor = "/devmEntityClassType/sensor";
    
    /**
     * :mpuModule
     */
    public static final String entityClassType_mpuModule = "/devmEntityClassType/mpuModule";
    
    /**
     * :lpuModule
     */
    public static final String entityClassType_lpuModule = "/devmEntityClassType/lpuModule";
    
    /**
     * :sfuModule
     */
    public static final String entityClassType_sfuModule = "/devmEntityClassType/sfuModule";
    
    /**
     * :ecuModule
     */
    public static final String entityClassType_ecuModule = "/devmEntityClassType/ecuModule";
    
    /**
     * :icuModule
     */
    public static final String entityClassType_icuModule = "/devmEntityClassType/icuModule";
    
    /**
     * :clockModule
     */
    public static final String entityClassType_clockModule = "/devmEntityClassType/clockModule";
    
    /**
     * :port
     */
    public static final String entityClassType_port = "/devmEntityClassType/port";
    
    /**
     * :cmuModule
     */
    public static final String entityClassType_cmuModule = "/devmEntityClassType/cmuModule";
    
    /**
     * :flexibleCardModule
     */
    public static final String entityClassType_flexibleCardModule = "/devmEntityClassType/flexibleCardModule";
    
    /**
     * :PhyXcsBrd
     */
    public static final String entityClassType_PhyXcsBrd = "/devmEntityClassType/PhyXcsBrd";
    
    /**
     * :Efi
     */
    public static final String entityClassType_Efi = "/devmEntityClassType/Efi";
    
    /**
     * :lcd
     */
    public static final String entityClassType_lcd = "/devmEntityClassType/lcd";
    
    /**
     * :PMU
     */
    public static final String entityClassType_PMU = "/devmEntityClassType/PMU";

    /**
     * :other
     */
    public static final String entityClassType_other = "/devmEntityClassType/other";
   
    /**
     * adminState 有3个 active:active
     */
    public static final String adminState_active = "/devmEntityAdminState/active";
    
    /**
     * :inactive 
     */
    public static final String adminState_inactive = "/devmEntityAdminState/inactive"; 
    
    /**
     * :notSupported
     */
    public static final String adminState_notSupported = "/devmEntityAdminState/notSupported";
    
    
    /**operState 有6个 
     *:normal 
     */
    public static final String operState_normal = "/devmEntityOperState/normal";
    
    /**
     *:fault 
     */
    public static final String operState_fault = "/devmEntityOperState/fault";
    
    /**
     *:unknown 
     */
    public static final String operState_unknown = "/devmEntityOperState/unknown"; 
    
    /**
     *:offline 
     */
    public static final String operState_offline = "/devmEntityOperState/offline";
    
    /**
     *:notSupported  
     */
    public static final String operState_notSupported = "/devmEntityOperState/notSupported";
    
    /**
     * :opticalNotEquipped  
     */
    public static final String operState_opticalNotEquipped = "/devmEntityOperState/opticalNotEquipped";
    
    /**
     *:slave 
     */
    public static final String standbyStat_slave = "/devmEntityStandbyState/slave";
    
    /**
     *:notSupported
     */
    public static final String standbyStat_notSupported = "/devmEntityStandbyState/notSupported";
    
    /**
     *:master
     */
    public static final String standbyStat_master = "/devmEntityStandbyState/master";
    
    /**
     *:systemMaster
     */
    public static final String standbyStat_systemMaster = "/devmEntityStandbyState/systemMaster";
    
    /**
     *:systemSlave
     */
    public static final String standbyStat_systemSlave = "/devmEntityStandbyState/systemSlave";
    
    /**
     * Root path of the logical entity list; each field constant below appends one leaf, e.g.
     * ENT_NAME becomes /devm/logicEntitys/logicEntity/entName.
     */
    public static final String PHY_ENTITY="/devm/logicEntitys/logicEntity";

    public static final String ENT_INDEX = PHY_ENTITY+"/entIndex";

    public static final String ENT_DESCR = PHY_ENTITY+"/entDescr";

    public static final String ENT_VENDOR_TYPE = PHY_ENTITY+"/entVendorType";

    /**
     * The constant name says contained-in, but the leaf it points to is entParentIndex.
     */
    public static final String ENT_CONTAINED_IN = PHY_ENTITY+"/entParentIndex";

    public static final String ENT_NAME = PHY_ENTITY+"/entName";

    public static final String ENT_HARDWARE_REV = PHY_ENTITY+"/entHardwareRev";

    public static final String ENT_FIRMWARE_REV = PHY_ENTITY+"/entFirmwareRev";

    public static final String ENT_SOFTWARE_REV = PHY_ENTITY+"/entSoftwareRev";

    public static final String ENT_SERIALNO =PHY_ENTITY+"/entSerialNo";

    public static final String ENT_OPER_STATE=PHY_ENTITY+"/entOperState";

    public static final String ENT_ADMIN_STATE=PHY_ENTITY+"/entAdminState";

    public static final String ENT_SYSTEM_OID=PHY_ENTITY+"/entSystemOid";

    public static final String ENT_CLASS=PHY_ENTITY+"/entClass";

    public static final String ENT_STANDBY_STATE=PHY_ENTITY+"/entStandbyState";

    public static final String CHASSIS_INDEX=PHY_ENTITY+"/chassisIndex";
    
    public static final String ENT_ALIAS =PHY_ENTITY+"/entAlias";
   
    /**
     * Same string as ENT_INDEX, so both constants address the entIndex leaf.
     */
    public static final String BOARD_INDEX=PHY_ENTITY+"/entIndex";
    
    public static final String ENT_PARENT_REL_POS=PHY_ENTITY+"/entParentRelPos";
    
    public static final String POSITION = PHY_ENTITY+"/position";
    
 
    /**
     * Admin state rows use Port.ENT_ADMIN_STATE_ENUM while the oper and standby tables use
     * PhyEntity enums; three rows cover active, inactive and notSupported.
     */
    private static final Object[][] ENT_ADMIN_STATE_ENUM_MAP = {
        { getEnumStr(adminState_active), Port.ENT_ADMIN_STATE_ENUM.ACTIVE },   
        { getEnumStr(adminState_inactive), Port.ENT_ADMIN_STATE_ENUM.INACTIVE }, 
        { getEnumStr(adminState_notSupported), Port.ENT_ADMIN_STATE_ENUM.NOT_SUPPORTED } };
      

    /**
     * Five rows pairing the normal, fault, unknown, offline and notSupported paths with
     * PhyEntity.ENT_OPER_STATE_ENUM values.
     */
    private static final Object[][] ENT_OPER_STATE_ENUM_MAP = {
        {getEnumStr(operState_normal), PhyEntity.ENT_OPER_STATE_ENUM.NORMAL}, 
        {getEnumStr(operState_fault), PhyEntity.ENT_OPER_STATE_ENUM.FAULT}, 
        {getEnumStr(operState_unknown), PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN}, 
        {getEnumStr(operState_offline), PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE}, 
        {getEnumStr(operState_notSupported), PhyEntity.ENT_OPER_STATE_ENUM.NOT_SUPPORTED}};
  
    /**
     * The master and slave paths and their system-level forms each map to a separate
     * PhyEntity.ENT_STANDBY_STATE_ENUM value, so master and systemMaster stay distinct.
     */
    private static final Object[][] ENT_STANDBY_STATE_ENUM_MAP = {
        {getEnumStr(standbyStat_notSupported), PhyEntity.ENT_STANDBY_STATE_ENUM.NOT_SUPPORTED}, 
        {getEnumStr(standbyStat_master), PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER},
        {getEnumStr(standbyStat_slave), PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE},
        {getEnumStr(standbyStat_systemMaster), PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER},
        {getEnumStr(standbyStat_systemSlave), PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_SLAVE} };

    /**
     * Memo leaf under the same list path, declared after the tables but built the same way as the
     * other field paths.
     */
    public static final String ENT_MEMO=PHY_ENTITY+"/entMemo";   

    /**
     * Per-instance set of entity class strings; this initializer runs before any subclass
     * constructor body, so addEntClazz calls made there find a ready set, and HashSet drops
     * duplicates and keeps no order.
     */
    private Set<String> entClazzes = new HashSet<String>();

    /**
     * Get the mapping relationship strings between the resource instance of logical resource entity and entClazz value
     * of this set or the classification of resource instance set. The set can have multiple enClazz values.
     * 
     * @return Uniform resource identifier
     */
    public Set<String> getEntClazzes()
    {
        // Returns the field itself, not a copy, so a caller that adds or removes entries changes
        // what this instance reports afterwards; LogicChassisMetaInfo overrides this and never
        // reads the set.
        return entClazzes;
    }

    /**
     * Add entClazz value
     * 
     * @param entClazz entity clazz
     */
    protected void addEntClazz(String entClazz)
    {
        // Protected, so subclasses and classes in this package can fill the set, as
        // LogicBoardMetaInfo does from its constructor with ENT_CLASS_VALUES strings.
        entClazzes.add(entClazz);
    }

    /**
     * constructor of LogicEntityMetaInfo
     */
    public LogicEntityMetaInfo()
    {
        // Registers the three state tables under fixed keys; Java runs this body before any
        // subclass constructor body, so a subclass such as LogicBoardMetaInfo adds its tables to a
        // map that already holds these three.
        enumMap.put("adminStatus", ENT_ADMIN_STATE_ENUM_MAP);
        enumMap.put("operStatus", ENT_OPER_STATE_ENUM_MAP);
        enumMap.put("standbyStatus", ENT_STANDBY_STATE_ENUM_MAP);
    }
    
    /**
     * Holds the getEnumStr form of each entity class path, computed once when this nested class is
     * initialized; these converted strings, not the raw paths, are what subclasses store through
     * addEntClazz.
     */
    public static final class ENT_CLASS_VALUES 
    {
        /**
         * Eighteen class strings follow, one per entity class path except unknown, sensor,
         * cmuModule and other, which have no converted form here.
         */
        public static final String MPUMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_mpuModule);
      
        public static final String LPUMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_lpuModule);

        public static final String CFMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_cfModule);
      
        public static final String ECUMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_ecuModule);
      
        public static final String ICUMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_icuModule);

        public static final String CLOCKMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_clockModule);
            
        public static final String SFUMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_sfuModule);
        
        public static final String FAN = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_fan);
   
        public static final String POWERSUPPLY = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_powerSupply);
 
        public static final String BACKPLANE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_backplane);

        /**
         * Chassis class string in converted form; LogicChassisMetaInfo reports the plain literal
         * chassis instead and does not use this value.
         */
        public static final String CHASSIS = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_chassis);
         
        public static final String PORT = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_port);
        
        public static final String CONTAINER = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_container);
        
        public static final String FLEXIBLECARDMODULE = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_flexibleCardModule);
        
        /**
         * Added by LogicBoardMetaInfo together with EFI, LCD and PMU, so those entity classes are
         * covered by the board metadata there.
         */
        public static final String PHYXCSBRD = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_PhyXcsBrd);
        
        public static final String EFI = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_Efi);
        
        public static final String LCD = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_lcd);
        
        /**
         * Last of the converted strings; a new entity class needs its path defined above and its
         * getEnumStr form here before a subclass can register it.
         */
        public static final String PMU = AbstractSchemaMetaInfoService.getEnumStr(entityClassType_PMU);
    }
}
