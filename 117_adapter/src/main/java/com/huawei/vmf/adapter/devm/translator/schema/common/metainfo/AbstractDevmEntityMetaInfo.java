/*
 * Collects the device-entity path constants for admin, operational and standby state and for
 * entity class type. It pairs the admin and standby paths with model enum constants in two-column
 * tables. The constructor registers the admin and standby tables in the inherited enumMap under
 * adminStatus and standbyStatus, and stores a table supplied by the caller under operStatus, so
 * each subclass chooses its own operational-state mapping. A subclass may also record entity class
 * names through addEntClazz, and these are read back as one set through getEntClazzes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * DevmEntity 通用类字段的meta信息
 *
 */
public abstract class AbstractDevmEntityMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * 维护、停止维护
     */
    public static final String adminState_active = "/devmEntityAdminState/active"; //$NON-NLS-1$

    public static final String adminState_inactive = "/devmEntityAdminState/inactive"; //$NON-NLS-1$

    public static final String adminState_notSupported = "/devmEntityAdminState/notSupported"; //$NON-NLS-1$

    /**
     * Column 0 of each row holds the getEnumStr form of an admin-state path and column 1 the
     * matching Port enum constant. The rows follow active, inactive, notSupported, so a new admin
     * state needs both a constant above and a row here.
     */
    private static final Object[][] ENT_ADMIN_STATE_ENUM_2 = { //
            { getEnumStr(adminState_active), Port.ENT_ADMIN_STATE_ENUM.ACTIVE }, //
            { getEnumStr(adminState_inactive), Port.ENT_ADMIN_STATE_ENUM.INACTIVE }, //
            { getEnumStr(adminState_notSupported), Port.ENT_ADMIN_STATE_ENUM.NOT_SUPPORTED }, //
    };

    /**
     * 实体故障状态
     */
    public static final String operState_normal = "/devmEntityOperState/normal"; //$NON-NLS-1$

    /**
     * No table for these operational-state paths is built in this class. The operStatus entry is
     * whatever table a subclass hands to the constructor, which may or may not use these paths.
     */
    public static final String operState_fault = "/devmEntityOperState/fault"; //$NON-NLS-1$

    public static final String operState_offline = "/devmEntityOperState/offline"; //$NON-NLS-1$

    public static final String operState_notSupported = "/devmEntityOperState/notSupported"; //$NON-NLS-1$

    public static final String operState_unknown = "/devmEntityOperState/unknown"; //$NON-NLS-1$

    //光模块不在位
    public static final String operState_opticalNotEquipped = "/devmEntityOperState/opticalNotEquipped"; //$NON-NLS-1$

    /**
     * 主备状态
     */
    public static final String standbyStat_notSupported = "/devmEntityStandbyState/notSupported"; //$NON-NLS-1$

    public static final String standbyStat_master = "/devmEntityStandbyState/master"; //$NON-NLS-1$

    public static final String standbyStat_slave = "/devmEntityStandbyState/slave"; //$NON-NLS-1$

    public static final String standbyStat_systemMaster = "/devmEntityStandbyState/systemMaster"; //$NON-NLS-1$

    public static final String standbyStat_systemSlave = "/devmEntityStandbyState/systemSlave"; //$NON-NLS-1$

    /**
     * The standby table maps to PhyEntity enum constants, while the admin table maps to Port
     * constants. It has five rows in the order of the standby constants above.
     */
    private static final Object[][] ENT_STANDBY_STATE_ENUM_2 = { //
            { getEnumStr(standbyStat_notSupported), PhyEntity.ENT_STANDBY_STATE_ENUM.NOT_SUPPORTED }, //
            { getEnumStr(standbyStat_master), PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER }, //
            { getEnumStr(standbyStat_slave), PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE }, //
            { getEnumStr(standbyStat_systemMaster), PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER }, //
            { getEnumStr(standbyStat_systemSlave), PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_SLAVE }, //
    };

    /**
     * None of the class-type paths is placed in an enum table here. Unlike the other class types,
     * other and unknown have no counterpart in ENT_CLASS_VALUES_PUB.
     */
    public static final String entityClassType_other = "/devmEntityClassType/other"; //$NON-NLS-1$

    public static final String entityClassType_unknown = "/devmEntityClassType/unknown"; //$NON-NLS-1$

    public static final String entityClassType_chassis = "/devmEntityClassType/chassis"; //$NON-NLS-1$

    public static final String entityClassType_backplane = "/devmEntityClassType/backplane"; //$NON-NLS-1$

    public static final String entityClassType_container = "/devmEntityClassType/container"; //$NON-NLS-1$

    public static final String entityClassType_powerSupply = "/devmEntityClassType/powerSupply"; //$NON-NLS-1$

    public static final String entityClassType_fan = "/devmEntityClassType/fan"; //$NON-NLS-1$

    public static final String entityClassType_sensor = "/devmEntityClassType/sensor"; //$NON-NLS-1$

    public static final String entityClassType_lpuModule = "/devmEntityClassType/lpuModule"; //$NON-NLS-1$

    public static final String entityClassType_sfuModule = "/devmEntityClassType/sfuModule"; //$NON-NLS-1$

    public static final String entityClassType_cmuModule = "/devmEntityClassType/cmuModule"; //$NON-NLS-1$

    public static final String entityClassType_icuModule = "/devmEntityClassType/icuModule"; //$NON-NLS-1$

    public static final String entityClassType_ecuModule = "/devmEntityClassType/ecuModule"; //$NON-NLS-1$

    public static final String entityClassType_mpuModule = "/devmEntityClassType/mpuModule"; //$NON-NLS-1$

    public static final String entityClassType_cfModule = "/devmEntityClassType/cfModule"; //$NON-NLS-1$

    public static final String entityClassType_clockModule = "/devmEntityClassType/clockModule"; //$NON-NLS-1$

    public static final String entityClassType_flexibleCardModule = "/devmEntityClassType/flexibleCardModule"; //$NON-NLS-1$

    public static final String entityClassType_port = "/devmEntityClassType/port"; //$NON-NLS-1$

    public static final String entityClassType_lcd = "/devmEntityClassType/lcd"; //$NON-NLS-1$

    public static final String entityClassType_PMU = "/devmEntityClassType/PMU"; //$NON-NLS-1$

    public static final String entityClassType_DMU = "/devmEntityClassType/DMU"; //$NON-NLS-1$

    public static final String entityClassType_DACS = "/devmEntityClassType/DACS"; //$NON-NLS-1$

    public static final String entityClassType_PDU = "/devmEntityClassType/PDU"; //$NON-NLS-1$

    public static final String entityClassType_PhyXcsBrd = "/devmEntityClassType/PhyXcsBrd"; //$NON-NLS-1$

    public static final String entityClassType_Efi = "/devmEntityClassType/Efi"; //$NON-NLS-1$

    public static final String entityClassType_PM = "/devmEntityClassType/PM"; //$NON-NLS-1$

    /**
     * 属性静态值
     */
    public static class ENT_CLASS_VALUES_PUB {

        /**
         * Each value is the getEnumStr form of the same literal path held by the matching
         * entityClassType_ constant. The literal is written out again here, so a changed path must
         * be edited in both places to keep the pair equal.
         */
        public static final String BACKPLANE = getEnumStr("/devmEntityClassType/backplane"); //$NON-NLS-1$

        public static final String CFMODULE = getEnumStr("/devmEntityClassType/cfModule"); //$NON-NLS-1$

        public static final String CHASSIS = getEnumStr("/devmEntityClassType/chassis"); //$NON-NLS-1$

        public static final String CLOCKMODULE = getEnumStr("/devmEntityClassType/clockModule"); //$NON-NLS-1$

        public static final String CONTAINER = getEnumStr("/devmEntityClassType/container"); //$NON-NLS-1$

        public static final String ECUMODULE = getEnumStr("/devmEntityClassType/ecuModule"); //$NON-NLS-1$

        public static final String EFI = getEnumStr("/devmEntityClassType/Efi"); //$NON-NLS-1$

        public static final String FAN = getEnumStr("/devmEntityClassType/fan"); //$NON-NLS-1$

        public static final String FLEXIBLECARDMODULE = getEnumStr("/devmEntityClassType/flexibleCardModule"); //$NON-NLS-1$

        public static final String ICUMODULE = getEnumStr("/devmEntityClassType/icuModule"); //$NON-NLS-1$

        public static final String LCD = getEnumStr("/devmEntityClassType/lcd"); //$NON-NLS-1$

        public static final String LPUMODULE = getEnumStr("/devmEntityClassType/lpuModule"); //$NON-NLS-1$

        public static final String MPUMODULE = getEnumStr("/devmEntityClassType/mpuModule"); //$NON-NLS-1$

        public static final String PHYXCSBRD = getEnumStr("/devmEntityClassType/PhyXcsBrd"); //$NON-NLS-1$

        public static final String PMU = getEnumStr("/devmEntityClassType/PMU"); //$NON-NLS-1$

        public static final String DMU = getEnumStr("/devmEntityClassType/DMU"); //$NON-NLS-1$

        public static final String DACS = getEnumStr("/devmEntityClassType/DACS"); //$NON-NLS-1$

        public static final String PDU = getEnumStr("/devmEntityClassType/PDU"); //$NON-NLS-1$

        public static final String PORT = getEnumStr("/devmEntityClassType/port"); //$NON-NLS-1$

        public static final String POWERSUPPLY = getEnumStr("/devmEntityClassType/powerSupply"); //$NON-NLS-1$

        public static final String SENSOR = getEnumStr("/devmEntityClassType/sensor"); //$NON-NLS-1$

        public static final String SFUMODULE = getEnumStr("/devmEntityClassType/sfuModule"); //$NON-NLS-1$

        public static final String PM = getEnumStr("/devmEntityClassType/PM"); //$NON-NLS-1$
    }

    /**
     * Registers three tables in the inherited enumMap, and the key operStatus receives the
     * caller's table as given. That table is expected to follow the same two-column shape as the
     * admin and standby tables. Field initializers, including entClazzes, run before this body, so
     * a subclass constructor may call addEntClazz right after super.
     */
    public AbstractDevmEntityMetaInfo(Object[][] ENT_OPER_STATE_ENUM) {
        enumMap.put("adminStatus", ENT_ADMIN_STATE_ENUM_2); //$NON-NLS-1$
        enumMap.put("operStatus", ENT_OPER_STATE_ENUM); //$NON-NLS-1$
        enumMap.put("standbyStatus", ENT_STANDBY_STATE_ENUM_2); //$NON-NLS-1$
    }

    /** entClazz 集合 */
    private final Set<String> entClazzes = new HashSet<String>();

    /**
     * 添加 entClass
     *
     */
    protected void addEntClazz(String entClazz) {
        // HashSet ignores a repeat, so adding the same class name twice leaves one entry, and
        // insertion order is not kept.
        entClazzes.add(entClazz);
    }

    public Set<String> getEntClazzes() {
        // Returns the set held by this instance, not a copy, so a caller that adds or removes
        // names changes what later calls and addEntClazz see.
        return entClazzes;
    }
}
