/*
 * Holds schema paths for auto-clear alarm entries under /devm/autoClears/autoClear. It also holds
 * two tables that pair each enum value path, through getEnumStr, with a model value. The
 * constructor puts both tables into the inherited enumMap under the leaf names autoClearType and
 * autoClearStatus, so every instance carries the same two mappings. Only the type and status
 * attributes get tables; the clear time path has none.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;

public class AutoClearMetaInfo extends AbstractSchemaMetaInfoService {
    /* 自动清告警 */
    public static final String AUTO_CLEAR = "/devm/autoClears/autoClear";
    
    /**
     * Each leaf path appends to AUTO_CLEAR, so CLEAR_TYPE resolves to
     * "/devm/autoClears/autoClear/autoClearType".
     */
    public static final String CLEAR_TYPE = AUTO_CLEAR + "/autoClearType";
    
    /**
     * The type value paths sit under their own /devmAutoClearType root, not under AUTO_CLEAR, and
     * CLEAR_TYPE_ENUM below turns each one into its enum string through getEnumStr.
     */
    public static final String clear_type_portloop = "/devmAutoClearType/portloop";
    
    public static final String clear_type_au4loop = "/devmAutoClearType/au4loop";
    
    public static final String clear_type_vc3loop = "/devmAutoClearType/vc3loop";
    
    public static final String clear_type_ethport = "/devmAutoClearType/ethport";
    
    public static final String clear_type_efmport = "/devmAutoClearType/efmport";
    
    public static final String clear_type_atmport = "/devmAutoClearType/atmport";
    
    public static final String clear_type_odumute = "/devmAutoClearType/odumute";
    
    public static final String clear_type_lsrclose = "/devmAutoClearType/lsrclose";
    
    public static final String clear_type_vc12loop = "/devmAutoClearType/vc12loop";
    
    public static final String clear_type_vc11loop = "/devmAutoClearType/vc11loop";
    
    public static final String clear_type_tunnelloop = "/devmAutoClearType/tunnelloop";
    
    public static final String clear_type_e1ais = "/devmAutoClearType/e1ais";
    
    public static final String clear_type_vc12ais = "/devmAutoClearType/vc12ais";
    
    public static final String CLEAR_STATUS = AUTO_CLEAR + "/autoClearStatus";
    
    public static final String CLEAR_TIME = AUTO_CLEAR + "/autoClearTime";
    
    public static final String CLEAR_STATUS_DISABLED = "/devmAutoClearStatus/disabled";
    
    public static final String CLEAR_STATUS_ENABLED = "/devmAutoClearStatus/enabled";
    
    /**
     * Each row is {enum string, model value}. For types the value is a plain integer equal to the
     * row position, from portloop as 0 to vc12ais as 12, so vc12loop maps to 8.
     */
    static Object[][] CLEAR_TYPE_ENUM = {
            {getEnumStr(clear_type_portloop), 0},
            {getEnumStr(clear_type_au4loop), 1},
            {getEnumStr(clear_type_vc3loop), 2},
            {getEnumStr(clear_type_ethport), 3},
            {getEnumStr(clear_type_efmport), 4},
            {getEnumStr(clear_type_atmport), 5},
            {getEnumStr(clear_type_odumute), 6},
            {getEnumStr(clear_type_lsrclose), 7},
            {getEnumStr(clear_type_vc12loop), 8},
            {getEnumStr(clear_type_vc11loop), 9},
            {getEnumStr(clear_type_tunnelloop), 10},
            {getEnumStr(clear_type_e1ais), 11},
            {getEnumStr(clear_type_vc12ais), 12}};
    
    /**
     * The status rows map to AutoClear.OPT_ALS_STATUS_ENUM constants rather than integers, with
     * disabled listed first.
     */
    static final Object[][] CLEAR_STATUS_ENUM = {
            {getEnumStr(CLEAR_STATUS_DISABLED), AutoClear.OPT_ALS_STATUS_ENUM.DISABLED},
            {getEnumStr(CLEAR_STATUS_ENABLED), AutoClear.OPT_ALS_STATUS_ENUM.ENABLED}};
    
    public AutoClearMetaInfo()
    {
        // The keys match the last segment of CLEAR_TYPE and CLEAR_STATUS.
        enumMap.put("autoClearType", CLEAR_TYPE_ENUM);
        enumMap.put("autoClearStatus", CLEAR_STATUS_ENUM);
    }
    
}
