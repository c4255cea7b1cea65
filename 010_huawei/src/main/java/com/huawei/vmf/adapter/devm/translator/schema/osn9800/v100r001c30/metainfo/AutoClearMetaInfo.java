/*
 * Holds the devm autoClear node paths for automatic loop release and pairs the autoClearType and
 * autoClearStatus enum paths, turned into keys by getEnumStr, with numeric codes. The constructor
 * registers both public tables in the inherited enumMap under their leaf names. The int constants
 * below repeat the codes of CLEAR_STATUS_ENUM, and ODU_LOOPBACK_TYPE holds 14, the same code the
 * table gives wdmpathloop.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 自动解自环功能.
 * 
 */
public class AutoClearMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * Root of the autoClear list; the type, status and time paths all extend it.
     */
    public static final String AUTO_CLEAR = "/devm/autoClears/autoClear";

    /**
     * Type leaf; its values are the devmAutoClearType paths that follow, coded by CLEAR_TYPE_ENUM.
     */
    public static final String CLEAR_TYPE = "/devm/autoClears/autoClear/autoClearType";

    public static final String CLEAR_TYPE_PORTLOOP = "/devmAutoClearType/portloop";

    public static final String CLEAR_TYPE_AU4LOOP = "/devmAutoClearType/au4loop";

    public static final String CLEAR_TYPE_VC3LOOP = "/devmAutoClearType/vc3loop";

    public static final String CLEAR_TYPE_ETHPORT = "/devmAutoClearType/ethport";

    /**
     * Named EFMPOR in Java, while the path ends in efmport; the table codes it 4.
     */
    public static final String CLEAR_TYPE_EFMPOR = "/devmAutoClearType/efmport";

    public static final String CLEAR_TYPE_ATMPORT = "/devmAutoClearType/atmport";

    /**
     * Coded 6 in CLEAR_TYPE_ENUM, which is not the value of ODU_LOOPBACK_TYPE.
     */
    public static final String CLEAR_TYPE_ODUMUTE = "/devmAutoClearType/odumute";

    public static final String CLEAR_TYPE_LSRCLOSE = "/devmAutoClearType/lsrclose";

    public static final String CLEAR_TYPE_VC12LOOP = "/devmAutoClearType/vc12loop";

    public static final String CLEAR_TYPE_VC11LOOP = "/devmAutoClearType/vc11loop";

    public static final String CLEAR_TYPE_TUNNELLOOP = "/devmAutoClearType/tunnelloop";

    public static final String CLEAR_TYPE_E1AIS = "/devmAutoClearType/e1ais";

    public static final String CLEAR_TYPE_VC12AIS = "/devmAutoClearType/vc12ais";

    /**
     * Coded 14 in CLEAR_TYPE_ENUM; no row uses 13, so the codes are not contiguous.
     */
    public static final String CLEAR_TYPE_WDMPATHLOOP = "/devmAutoClearType/wdmpathloop";

    /**
     * Status leaf; its values are the three devmAutoClearStatus paths below, coded 1, 0 and 2 to
     * match STATUS_ENABLED, STATUS_DISABLED and STATUS_ENABLEDAUTO.
     */
    public static final String CLEAR_STATUS = "/devm/autoClears/autoClear/autoClearStatus";

    public static final String CLEAR_STATUS_ENABLED = "/devmAutoClearStatus/enabled";

    public static final String CLEAR_STATUS_DISABLED = "/devmAutoClearStatus/disabled";

    public static final String CLEAR_STATUS_ENABLEDAUTO = "/devmAutoClearStatus/enabledAuto";

    /**
     * Time leaf; no enum table is registered for it.
     */
    public static final String CLEAR_TIME = "/devm/autoClears/autoClear/autoClearTime";

    /**
     * ODU环回类型.
     * 
     */
    public static final int ODU_LOOPBACK_TYPE = 14;

    /**
     * 已开启.
     * 
     */
    public static final int STATUS_ENABLED = 1;

    /**
     * 已关闭.
     * 
     */
    public static final int STATUS_DISABLED = 0;

    /**
     * 自动检测.
     * 
     */
    public static final int STATUS_ENABLEDAUTO = 2;

    /**
     * 自动解自环类型.
     * 
     */
    public static Object[][] CLEAR_TYPE_ENUM = new Object[][]{
        {getEnumStr(CLEAR_TYPE_PORTLOOP), 0},
        {getEnumStr(CLEAR_TYPE_AU4LOOP), 1},
        {getEnumStr(CLEAR_TYPE_VC3LOOP), 2},
        {getEnumStr(CLEAR_TYPE_ETHPORT), 3},
        {getEnumStr(CLEAR_TYPE_EFMPOR), 4},
        {getEnumStr(CLEAR_TYPE_ATMPORT), 5},
        {getEnumStr(CLEAR_TYPE_ODUMUTE), 6},
        {getEnumStr(CLEAR_TYPE_LSRCLOSE), 7},
        {getEnumStr(CLEAR_TYPE_VC12LOOP), 8},
        {getEnumStr(CLEAR_TYPE_VC11LOOP), 9},
        {getEnumStr(CLEAR_TYPE_TUNNELLOOP), 10},
        {getEnumStr(CLEAR_TYPE_E1AIS), 11},
        {getEnumStr(CLEAR_TYPE_VC12AIS), 12},
        {getEnumStr(CLEAR_TYPE_WDMPATHLOOP), 14},};

    /**
     * 自动解自环状态.
     * 
     */
    public static Object[][] CLEAR_STATUS_ENUM = new Object[][]{
        {getEnumStr(CLEAR_STATUS_ENABLED), 1},
        {getEnumStr(CLEAR_STATUS_DISABLED), 0},
        {getEnumStr(CLEAR_STATUS_ENABLEDAUTO), 2},};

    /**
     * There is no explicit super() call, so the implicit one runs first and sets up the inherited
     * enumMap before these puts.
     */
    public AutoClearMetaInfo() {
        // Registered under the leaf names, not under the full paths CLEAR_TYPE and CLEAR_STATUS.
        super.enumMap.put("autoClearType", CLEAR_TYPE_ENUM);
        super.enumMap.put("autoClearStatus", CLEAR_STATUS_ENUM);
    }
}
