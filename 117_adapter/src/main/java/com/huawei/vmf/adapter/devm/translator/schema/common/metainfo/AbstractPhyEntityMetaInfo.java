/*
 * Defines the schema paths of the physical-entity leaves under /devm/phyEntitys/phyEntity, plus a
 * table that maps operational-state schema enum strings to PhyEntity.ENT_OPER_STATE_ENUM values.
 * The constructor hands that table to AbstractDevmEntityMetaInfo, so any subclass constructor runs
 * with it already passed up. The path constants are public so translators can refer to a leaf by
 * name instead of by literal path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

public class AbstractPhyEntityMetaInfo extends AbstractDevmEntityMetaInfo
{
    public static final String ENT_SOFTWARE_REV =
        "/devm/phyEntitys/phyEntity/entSoftwareRev";
    
    public static final String ENT_OPER_STATE =
        "/devm/phyEntitys/phyEntity/entOperState";
    
    public static final String ENT_DESCR =
        "/devm/phyEntitys/phyEntity/entDescr";
    
    public static final String ENT_CONTAINED_IN =
        "/devm/phyEntitys/phyEntity/entContainedIn";
    
    public static final String ENT_INDEX =
        "/devm/phyEntitys/phyEntity/entIndex";
    
    public static final String ENT_FIRMWARE_REV =
        "/devm/phyEntitys/phyEntity/entFirmwareRev";
    
    /**
     * Unlike the other leaves here, the BIOS and FPGA versions (ENT_BIOSVER, ENT_FPGAVER) sit one
     * level deeper, under the entVersion container.
     */
    public static final String ENT_BIOSVER =
        "/devm/phyEntitys/phyEntity/entVersion/entBiosver";
    
    public static final String BOARD_INDEX =
        "/devm/phyEntitys/phyEntity/boardIndex";
    
    public static final String ENT_HARDWARE_REV =
        "/devm/phyEntitys/phyEntity/entHardwareRev";
    
    public static final String ENT_ALIAS =
        "/devm/phyEntitys/phyEntity/entAlias";
    
    public static final String ENT_PARENT_REL_POS =
        "/devm/phyEntitys/phyEntity/entParentRelPos";
    
    public static final String ENT_SYSTEM_OID =
        "/devm/phyEntitys/phyEntity/entSystemOid";
    
    public static final String ENT_FPGAVER =
        "/devm/phyEntitys/phyEntity/entVersion/entFpgaver";
    
    public static final String ENT_VENDOR_TYPE =
        "/devm/phyEntitys/phyEntity/entVendorType";
    
    public static final String CHASSIS_INDEX =
        "/devm/phyEntitys/phyEntity/chassisIndex";
    
    public static final String ENT_CLASS =
        "/devm/phyEntitys/phyEntity/entClass";
    
    public static final String ENT_NAME =
        "/devm/phyEntitys/phyEntity/entName";
    
    public static final String ENT_STANDBY_STATE =
        "/devm/phyEntitys/phyEntity/entStandbyState";
    
    public static final String ENT_ADMIN_STATE =
        "/devm/phyEntitys/phyEntity/entAdminState";
    
    public static final String POSITION =
        "/devm/phyEntitys/phyEntity/position";
    
    public static final String PHY_ENTITY = "/devm/phyEntitys/phyEntity";
    
    /**
     * Each row pairs the string that getEnumStr returns for a devmEntityOperState schema value
     * with the PhyEntity enum constant it stands for. The array is built once at class
     * initialisation, before any constructor can pass it on.
     */
    private static final Object[][] ENT_OPER_STATE_ENUM_2 = {
        {getEnumStr("/devmEntityOperState/normal"), PhyEntity.ENT_OPER_STATE_ENUM.NORMAL},
        {getEnumStr("/devmEntityOperState/fault"), PhyEntity.ENT_OPER_STATE_ENUM.FAULT},
        {getEnumStr("/devmEntityOperState/unknown"), PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN},
        {getEnumStr("/devmEntityOperState/offline"), PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE},
        {getEnumStr("/devmEntityOperState/notSupported"),
            PhyEntity.ENT_OPER_STATE_ENUM.NOT_SUPPORTED},
        {getEnumStr("/devmEntityOperState/opticalNotEquipped"),
            PhyEntity.ENT_OPER_STATE_ENUM.OPTICAL_NOT_EQUIPPED}};
    
    /**
     * Extends the shared entity-class values with the cmuModule class. CMU and CMUMODULE are both
     * built from the same schema path, so they hold equal strings.
     */
    public final static class ENT_CLASS_VALUES extends
        AbstractDevmEntityMetaInfo.ENT_CLASS_VALUES_PUB
    {
        public final static String CMU = AbstractSchemaMetaInfoService.getEnumStr(
            "/devmEntityClassType/cmuModule");
        
        public final static String CMUMODULE = AbstractSchemaMetaInfoService.getEnumStr(
            "/devmEntityClassType/cmuModule");
    }
    
    public AbstractPhyEntityMetaInfo()
    {
        // Passes the oper-state table to the parent constructor. This has to be the first
        // statement, and the static array is already built by the time it runs.
        super(ENT_OPER_STATE_ENUM_2);
    }
}
