/*
 * Holds the schema paths for power-supply leaves and registers two tables that map devmCableState
 * and devmPowerWorkMode schema values to PowerSupply enum constants. It extends
 * AbstractSchemaMetaInfoService directly, so it passes no operational-state table to a parent and
 * adds no entity class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.PowerSupply;

public class AbstractPowerSupplyMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String POWER_SUPPLY =
        "/devm/powerSupplys/powerSupply";
    
    public static final String POSITION =
        "/devm/powerSupplys/powerSupply/position";
    
    public static final String ENT_INDEX =
        "/devm/powerSupplys/powerSupply/entIndex";
    
    public static final String POWER_STATE =
        "/devm/powerSupplys/powerSupply/powerState";
    
    public static final String MONITOR_CABLE_STATE =
        "/devm/powerSupplys/powerSupply/monitorCableState";
    
    public static final String MonitorCableState_PLUG =
        "/devmCableState/plug";
    
    public static final String MonitorCableState_UNPLUG =
        "/devmCableState/unplug";
    
    /**
     * The path constants this array reads are compile-time constant Strings, so their values are
     * fixed before the array is built at class initialisation.
     */
    private static final Object[][] MONITOR_CABLE_STATE_ENUM_2 = {
        {getEnumStr(MonitorCableState_PLUG), PowerSupply.MONITOR_CABLE_STATE_ENUM.PLUG},
        {getEnumStr(MonitorCableState_UNPLUG), PowerSupply.MONITOR_CABLE_STATE_ENUM.UNPLUG}};
    
    public static final String WORK_MODE =
        "/devm/powerSupplys/powerSupply/workMode";
    
    public static final String WorkMode_DC = "/devmPowerWorkMode/DC";
    
    public static final String WorkMode_AC = "/devmPowerWorkMode/AC";
    
    private static final Object[][] WORK_MODE_ENUM_2 = {
        {getEnumStr(WorkMode_DC), PowerSupply.WORK_MODE_ENUM.DC},
        {getEnumStr(WorkMode_AC), PowerSupply.WORK_MODE_ENUM.AC}};
    
    public AbstractPowerSupplyMetaInfo()
    {
        // Keys are the leaf names monitorCableState and workMode; powerState gets no table here.
        enumMap.put("monitorCableState", MONITOR_CABLE_STATE_ENUM_2);
        
        enumMap.put("workMode", WORK_MODE_ENUM_2);
    }
}
