/*
 * Maps auto-clear schema enum values to codes. The constructor registers two tables in the
 * inherited enumMap, keyed autoClearType and autoClearStatus. Each row pairs the getEnumStr result
 * of an enum path with its code. Path constants name the autoClear node and its type, status and
 * time children.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;

public class AutoClearMetaInfo extends AbstractSchemaMetaInfoService
{
    //节点名称
    public static final String AUTO_CLEAR = "/devm/autoClears/autoClear";

    /**
     * The child paths are built by appending to AUTO_CLEAR, so CLEAR_TYPE is
     * "/devm/autoClears/autoClear/autoClearType".
     */
    public static final String CLEAR_TYPE = AUTO_CLEAR + "/autoClearType";

    /**
     * These enum paths sit under /devmAutoClearType, not under AUTO_CLEAR, and only what
     * getEnumStr returns from them goes into the table.
     */
    public static final String clear_type_portloop = "/devmAutoClearType/portloop";// 端口环回

    public static final String clear_type_au4loop ="/devmAutoClearType/au4loop";// AU4环回

    public static final String clear_type_vc3loop ="/devmAutoClearType/vc3loop";// VC3环回

    public static final String clear_type_ethport ="/devmAutoClearType/ethport";// 以太网端口

    public static final String clear_type_efmport = "/devmAutoClearType/efmport";// EFM端口

    public static final String clear_type_atmport = "/devmAutoClearType/atmport";// ATM端口

    public static final String clear_type_odumute = "/devmAutoClearType/odumute";// ODU静默

    public static final String clear_type_lsrclose = "/devmAutoClearType/lsrclose";// 激光关闭

    public static final String clear_type_vc12loop = "/devmAutoClearType/vc12loop";// VC12环回

    public static final String clear_type_vc11loop = "/devmAutoClearType/vc11loop";// VC11环回

    public static final String clear_type_tunnelloop = "/devmAutoClearType/tunnelloop";// 隧道环回

    public static final String clear_type_uniloop = "/devmAutoClearType/uniloop";// UNI环回

    public static final String clear_type_e1ais = "/devmAutoClearType/e1ais";// E1 AIS

    public static final String clear_type_vc12ais = "/devmAutoClearType/vc12ais";// VC12 AIS

    public static final String clear_type_phymode = "/devmAutoClearType/physicalmode";// 物理模式

    public static final String CLEAR_STATUS = AUTO_CLEAR + "/autoClearStatus";

    public static final String CLEAR_TIME = AUTO_CLEAR +"/autoClearTime";

    /**
     * The status enum paths follow the same /devmAutoClearStatus form as the type paths above.
     */
    public static final String CLEAR_STATUS_DISABLED = "/devmAutoClearStatus/disabled";// 禁止

    public static final String CLEAR_STATUS_ENABLED ="/devmAutoClearStatus/enabled";// 使能

    /**
     * Each row is {enum string, code}. The codes run 0 to 12, then 15 and 16, so 13 and 14 have no
     * entry. Rows are not in code order: uniloop with 15 comes before vc12ais with 12.
     */
    static Object[][] CLEAR_TYPE_ENUM =
    {
        {getEnumStr(clear_type_portloop), 0 },
        {getEnumStr(clear_type_au4loop), 1 },
        {getEnumStr(clear_type_vc3loop), 2},
        {getEnumStr(clear_type_ethport), 3 },
        {getEnumStr(clear_type_efmport), 4},
        {getEnumStr(clear_type_atmport), 5 },
        {getEnumStr(clear_type_odumute), 6},
        {getEnumStr(clear_type_lsrclose), 7},
        {getEnumStr(clear_type_vc12loop), 8},
        {getEnumStr(clear_type_vc11loop), 9},
        {getEnumStr(clear_type_tunnelloop), 10},
        {getEnumStr(clear_type_e1ais), 11},
        {getEnumStr(clear_type_uniloop), 15},
        {getEnumStr(clear_type_vc12ais), 12},
        {getEnumStr(clear_type_phymode), 16}

    };

    /**
     * Status values map to AutoClear.OPT_ALS_STATUS_ENUM constants, DISABLED and ENABLED, rather
     * than to integer literals.
     */
    static final Object[][] CLEAR_STATUS_ENUM =
    {{getEnumStr(CLEAR_STATUS_DISABLED), AutoClear.OPT_ALS_STATUS_ENUM.DISABLED},{getEnumStr(CLEAR_STATUS_ENABLED), AutoClear.OPT_ALS_STATUS_ENUM.ENABLED}};
    
    
    public AutoClearMetaInfo()
    {
        // The keys match the leaf names of CLEAR_TYPE and CLEAR_STATUS. No table is registered for
        // autoClearTime.
        this.enumMap.put("autoClearType", CLEAR_TYPE_ENUM);
        this.enumMap.put("autoClearStatus", CLEAR_STATUS_ENUM);
    }
}
