/*
 * Defines the schema paths for the autoClear list and its type, status and time leaves. It also
 * maps the enumeration strings of the autoClearType and autoClearStatus leaves to device values.
 * The constructor registers both tables in the inherited enumMap, keyed by leaf name. Each table
 * row is a pair of the enum string produced by getEnumStr and its device value. Lookups through
 * the inherited meta info service therefore convert between schema text and device codes for those
 * two leaves only.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;

public class AutoClearMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String AUTO_CLEAR = "/devm/autoClears/autoClear";

    public static final String CLEAR_TYPE = AUTO_CLEAR + "/" + "autoClearType";

    /**
     * The type value paths sit under /devmAutoClearType, not under AUTO_CLEAR. Each one is passed
     * through getEnumStr when the type table is built.
     */
    public static final String clear_type_portloop = "/devmAutoClearType"+"/"+ "portloop";

    public static final String clear_type_au4loop = "/devmAutoClearType"+"/"+ "au4loop";

    public static final String clear_type_vc3loop = "/devmAutoClearType" +"/"+ "vc3loop";

    public static final String clear_type_ethport = "/devmAutoClearType"+"/"+ "ethport";

    public static final String clear_type_efmport = "/devmAutoClearType"+"/"+ "efmport";

    public static final String clear_type_atmport = "/devmAutoClearType"+"/"+ "atmport";

    public static final String clear_type_odumute = "/devmAutoClearType"+"/"+ "odumute";

    public static final String clear_type_lsrclose = "/devmAutoClearType"+"/"+ "lsrclose";

    public static final String clear_type_vc12loop = "/devmAutoClearType"+"/"+ "vc12loop";

    public static final String clear_type_vc11loop = "/devmAutoClearType"+"/"+ "vc11loop";

    /**
     * The type table maps uniloop to code 15. It has no entries for 13 or 14, so the codes are not
     * contiguous.
     */
    public static final String clear_type_uniloop = "/devmAutoClearType"+"/"+ "uniloop";
    
    public static final String clear_type_tunnelloop = "/devmAutoClearType"+"/"+ "tunnelloop";

    public static final String clear_type_e1ais = "/devmAutoClearType"+"/"+ "e1ais";

    /**
     * The type table maps vc12ais to code 12, although this row comes after uniloop in the table.
     */
    public static final String clear_type_vc12ais = "/devmAutoClearType"+"/"+ "vc12ais";

    /**
     * The leaf text here is physicalmode, not phymode, and the type table maps it to code 16.
     */
    public static final String clear_type_phymode = "/devmAutoClearType"+"/"+"physicalmode";

    public static final String CLEAR_STATUS = AUTO_CLEAR + "/" + "autoClearStatus";

    public static final String CLEAR_TIME = AUTO_CLEAR + "/" + "autoClearTime";

    // values of autoClearStatus
    /* ALS disabled. */
    public static final String CLEAR_STATUS_DISABLED = "/devmAutoClearStatus"+"/"+"disabled";

    /* ALS enabled. */
    public static final String CLEAR_STATUS_ENABLED = "/devmAutoClearStatus"+"/"+"enabled";

    // Enumeration mapping
    private static final Object[][] CLEAR_TYPE_ENUM =
        {{getEnumStr(clear_type_portloop), 0},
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
            {getEnumStr(clear_type_uniloop), 15},
            {getEnumStr(clear_type_vc12ais), 12},
            {getEnumStr(clear_type_phymode), 16}};

    /**
     * Status strings map to AutoClear.OPT_ALS_STATUS_ENUM constants rather than to plain integers,
     * unlike the type table.
     */
    private static final Object[][] CLEAR_STATUS_ENUM =
        {{getEnumStr(CLEAR_STATUS_DISABLED), AutoClear.OPT_ALS_STATUS_ENUM.DISABLED},
            {getEnumStr(CLEAR_STATUS_ENABLED), AutoClear.OPT_ALS_STATUS_ENUM.ENABLED}};

    public AutoClearMetaInfo() {
        // The keys are bare leaf names, not full paths such as CLEAR_TYPE, so a lookup must use
        // the leaf name.
        enumMap.put("autoClearType", CLEAR_TYPE_ENUM);
        enumMap.put("autoClearStatus", CLEAR_STATUS_ENUM);
    }
}
