/*
 * Declares the schema paths for the fields of a logical entity under
 * /devm/logicEntitys/logicEntity, and passes the operational state translation table to
 * AbstractDevmEntityMetaInfo through its constructor. AbstractLogicBoardMetaInfo inherits these
 * paths and the nested ENT_CLASS_VALUES class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractDevmEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

/**
 * LOGIC_ENTITY实体扩展属性映射定义类。<br/> 
 * 
 */
public class AbstractLogicEntityMetaInfo extends AbstractDevmEntityMetaInfo {
    /**
     * Every field path below is this prefix plus one leaf; for example, ENT_NAME is
     * /devm/logicEntitys/logicEntity/entName.
     */
    public static final String PHY_ENTITY = "/devm/logicEntitys/logicEntity";

    public static final String ENT_INDEX = PHY_ENTITY + "/entIndex";

    public static final String ENT_SYSTEM_OID = PHY_ENTITY + "/entSystemOid";

    public static final String CHASSIS_INDEX = PHY_ENTITY + "/chassisIndex";

    public static final String ENT_ADMIN_STATE = PHY_ENTITY + "/entAdminState";

    public static final String ENT_ALIAS = PHY_ENTITY + "/entAlias";

    /**
     * ENT_CONTAINED_IN reads the entParentIndex leaf, so the leaf name does not follow the
     * constant name.
     */
    public static final String ENT_CONTAINED_IN = PHY_ENTITY + "/entParentIndex";

    /**
     * Resolves to the same path as ENT_INDEX, so both names select the same entIndex element.
     */
    public static final String BOARD_INDEX = PHY_ENTITY + "/entIndex";

    public static final String ENT_CLASS = PHY_ENTITY + "/entClass";

    public static final String ENT_DESCR = PHY_ENTITY + "/entDescr";

    public static final String ENT_FIRMWARE_REV = PHY_ENTITY + "/entFirmwareRev";

    public static final String ENT_HARDWARE_REV = PHY_ENTITY + "/entHardwareRev";

    public static final String ENT_NAME = PHY_ENTITY + "/entName";

    public static final String ENT_OPER_STATE = PHY_ENTITY + "/entOperState";

    public static final String ENT_SOFTWARE_REV = PHY_ENTITY + "/entSoftwareRev";

    public static final String ENT_VENDOR_TYPE = PHY_ENTITY + "/entVendorType";

    public static final String ENT_STANDBY_STATE = PHY_ENTITY + "/entStandbyState";

    public static final String ENT_PARENT_REL_POS = PHY_ENTITY + "/entParentRelPos";

    public static final String POSITION = PHY_ENTITY + "/position";

    /**
     * Five rows map the /devmEntityOperState values to PhyEntity.ENT_OPER_STATE_ENUM. The table is
     * built at class load, so it exists before the constructor passes it to the parent.
     */
    private static final Object[][] ENT_OPER_STATE_ENUM_2 = new Object[][] {
            { getEnumStr("/devmEntityOperState/normal"), PhyEntity.ENT_OPER_STATE_ENUM.NORMAL },
            { getEnumStr("/devmEntityOperState/fault"), PhyEntity.ENT_OPER_STATE_ENUM.FAULT },
            { getEnumStr("/devmEntityOperState/unknown"), PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN },
            { getEnumStr("/devmEntityOperState/offline"), PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE },
            { getEnumStr("/devmEntityOperState/notSupported"), PhyEntity.ENT_OPER_STATE_ENUM.NOT_SUPPORTED }
    };

    public AbstractLogicEntityMetaInfo() {
        super(ENT_OPER_STATE_ENUM_2);
    }

    /**
     * Declares no members; constants used through it, such as MPUMODULE in
     * AbstractLogicBoardMetaInfo, are inherited from ENT_CLASS_VALUES_PUB.
     */
    public static final class ENT_CLASS_VALUES extends AbstractDevmEntityMetaInfo.ENT_CLASS_VALUES_PUB {
    }

}
