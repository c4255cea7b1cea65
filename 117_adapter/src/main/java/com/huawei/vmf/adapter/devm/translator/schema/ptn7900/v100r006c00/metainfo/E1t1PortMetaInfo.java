/*
 * Declares the XPath strings for an E1/T1 port's fields. For each enumerated field, it also builds
 * a table linking the device's value strings to constants of the E1t1Port model enums. Field paths
 * are built on E1T1_PORT, while value strings carry their own type prefix instead, such as
 * /devmE1ClockType/master. The constructor registers twelve of these tables in the inherited
 * enumMap, each keyed by the last segment of its field path. The channel set, idle time-slot
 * value, test period and error count paths get no table here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;

/**
 * xpath 映射的E1t1portMetaInfoService
 */
public class E1t1PortMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * Root of the E1/T1 field paths below; the others are concatenated from it during class
     * initialisation, so changing it moves all of them.
     */
    public static final String E1T1_PORT = "/devm/ports/port/e1t1Port";

    public static final String CHANNEL_SET = E1T1_PORT + "/channelsets/channelset";
    
    public static final String E1_IDLE_TS_VALUE = E1T1_PORT + "/e1IdleTsValue";

    /**
     * E1 PRBS相关xpath
     */
    public static final String E1PRBS = E1T1_PORT + "/e1PRBS";

    /**
     * The PRBS test parameters sit one level below E1PRBS; for example DIRECTION resolves to
     * /devm/ports/port/e1t1Port/e1PRBS/direction.
     */
    public static final String DIRECTION = E1PRBS + "/direction";

    public static final String ACTION = E1PRBS + "/action";
    
    public static final String TESTMODE = E1PRBS + "/testMode";

    public static final String TESTPERIOD = E1PRBS + "/testPeriod";

    /**
     * The error count sits two levels below E1PRBS, under prbsResult, unlike the other PRBS
     * fields.
     */
    public static final String ERRCOUNT = E1PRBS + "/prbsResult/errCount";
    
    /**
     * Value strings for the test mode field; they are absolute under their own type name and are
     * not built from E1PRBS or E1T1_PORT.
     */
    public static final String TESTMODE_SHORTTERM = "/devmStmportVcTestMode/shortterm";
    
    public static final String TESTMODE_LONGTERM = "/devmStmportVcTestMode/longterm";
    
    public static final String TESTMODE_LONGLONGTERM = "/devmStmportVcTestMode/longlongterm";

    public static final String ACTION_START = "/devmStmportVcAction/start";
    
    public static final String ACTION_STOP = "/devmStmportVcAction/stop";
    
    public static final String DIRECTION_UNI = "/devmPrbsDirection/uni";
    
    public static final String DIRECTION_NNI = "/devmPrbsDirection/nni";
    
    /**
     * Each row is a pair: the getEnumStr result for a value string at index 0 and the matching
     * model constant at index 1. Every table here shares the untyped Object[][] type, so nothing
     * at compile time checks that two-column shape.
     */
    private static final Object[][] TESTMODE_ENUM = {
        {getEnumStr(TESTMODE_SHORTTERM), E1t1Port.TEST_MODE_ENUM.SHORT_TERM},
        {getEnumStr(TESTMODE_LONGTERM), E1t1Port.TEST_MODE_ENUM.LONG_TERM},
        {getEnumStr(TESTMODE_LONGLONGTERM), E1t1Port.TEST_MODE_ENUM.LONG_LONG_TERM}
    };
    
    /**
     * Registered below under the key "action", cut from the ACTION path.
     */
    private static final Object[][] ACTION_ENUM_2 = {
        {getEnumStr(ACTION_START), E1t1Port.ACTION_ENUM.START},
        {getEnumStr(ACTION_STOP), E1t1Port.ACTION_ENUM.STOP}
    };
    
    private static final Object[][] DIRECTION_ENUM_2 = {
        {getEnumStr(DIRECTION_UNI), E1t1Port.DIRECTION_ENUM.UNI},
        {getEnumStr(DIRECTION_NNI), E1t1Port.DIRECTION_ENUM.NNI}
    };

    /**
     * Clock field path; its leaf "clock" becomes the enumMap key for CLOCK_ENUM_2.
     */
    public static final String CLOCK = E1T1_PORT + "/clock";

    public static final String CLOCK_MASTER = "/devmE1ClockType/master";

    public static final String CLOCK_SLAVE = "/devmE1ClockType/slave";

    private static final Object[][] CLOCK_ENUM_2 = {
        {getEnumStr(CLOCK_MASTER), E1t1Port.CLOCK_ENUM.MASTER},
        {getEnumStr(CLOCK_SLAVE), E1t1Port.CLOCK_ENUM.SLAVE}
    };
    
    public static final String E1FRAMETYPE_UNFRAME = "/devmStmportVc12E1FrameType/unframe";

    public static final String E1FRAMETYPE_DOUBLE = "/devmStmportVc12E1FrameType/double";

    public static final String E1FRAMETYPE_CRC_4 = "/devmStmportVc12E1FrameType/crc-4";

    public static final String E1_FRAME_TYPE = E1T1_PORT + "/e1FrameType";

    private static final Object[][] E1_FRAME_TYPE_ENUM_2 = {
        {getEnumStr(E1FRAMETYPE_CRC_4), E1t1Port.E1_FRAME_TYPE_ENUM.CRC_4}, 
        {getEnumStr(E1FRAMETYPE_DOUBLE), E1t1Port.E1_FRAME_TYPE_ENUM.DOUBLE},
        {getEnumStr(E1FRAMETYPE_UNFRAME), E1t1Port.E1_FRAME_TYPE_ENUM.UNFRAME}
    };

    public static final String CODE = E1T1_PORT + "/code";

    public static final String CODE_HDB3 = "/devmE1CodeType/hdb3";

    public static final String CODE_AMI = "/devmE1CodeType/ami";

    private static final Object[][] CODE_ENUM_2 = {
        {getEnumStr(CODE_HDB3), E1t1Port.CODE_ENUM.HDB3},
        {getEnumStr(CODE_AMI), E1t1Port.CODE_ENUM.AMI}
    };

    public static final String AVAIL_SLOT = E1T1_PORT + "/availSlot";

    public static final String AVAIL_SLOT_31 = "/devmStmportVc12E1AvailableSlot/31";

    public static final String AVAIL_SLOT_30 = "/devmStmportVc12E1AvailableSlot/30";

    private static final Object[][] AVAIL_SLOT_ENUM_2 = {
        {getEnumStr(AVAIL_SLOT_30), E1t1Port.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_30},
        {getEnumStr(AVAIL_SLOT_31), E1t1Port.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_31}
    };

    public static final String E1CRCEX = E1T1_PORT + "/e1CRCEx";

    /**
     * The CRC error threshold values keep their exponent text in the string, for example 1.E-4;
     * the dot is part of the value, not a separator.
     */
    public static final String E1CRCEX_1E4 = "/devmStmportVc12E1CrcErrorEx/1.E-4";

    public static final String E1CRCEX_5E4 = "/devmStmportVc12E1CrcErrorEx/5.E-4";

    public static final String E1CRCEX_1E3 = "/devmStmportVc12E1CrcErrorEx/1.E-3";

    public static final String E1CRCEX_5E3 = "/devmStmportVc12E1CrcErrorEx/5.E-3";

    public static final String E1CRCEX_1E2 = "/devmStmportVc12E1CrcErrorEx/1.E-2";

    public static final String E1CRCEX_1E1 = "/devmStmportVc12E1CrcErrorEx/1.E-1";

    public static final String E1CRCEX_3E1 = "/devmStmportVc12E1CrcErrorEx/3.E-1";

    /**
     * Seven thresholds, one row each, running from 1.E-4 up to 3.E-1.
     */
    private static final Object[][] E1CRCEX_ENUM = {
        {getEnumStr(E1CRCEX_1E4), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_4},
        {getEnumStr(E1CRCEX_5E4), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_4},
        {getEnumStr(E1CRCEX_1E3), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_3},
        {getEnumStr(E1CRCEX_5E3), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_3},
        {getEnumStr(E1CRCEX_1E2), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_2},
        {getEnumStr(E1CRCEX_1E1), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_1},
        {getEnumStr(E1CRCEX_3E1), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_3_E_1}
    };

    public static final String E1_LOOPMODE = E1T1_PORT + "/e1LoopMode";

    /**
     * 无环
     */
    public static final String E1_LOOPMODE_NOLOOP = "/devmStmportVcLoopMode/noloop";

    /**
     * 内环
     */
    public static final String E1_LOOPMODE_INLOOP = "/devmStmportVcLoopMode/inloop";

    /**
     * 外环
     */
    public static final String E1_LOOPMODE_OUTLOOP = "/devmStmportVcLoopMode/outloop";

    private static final Object[][] E1_LOOPMODE_ENUM = {
        {getEnumStr(E1_LOOPMODE_NOLOOP), E1t1Port.E1_LOOP_MODE_ENUM.NOLOOP},
        {getEnumStr(E1_LOOPMODE_INLOOP), E1t1Port.E1_LOOP_MODE_ENUM.INLOOP},
        {getEnumStr(E1_LOOPMODE_OUTLOOP), E1t1Port.E1_LOOP_MODE_ENUM.OUTLOOP}
    };

    public static final String E1_OHMVALUE = E1T1_PORT + "/e1OhmValue";

    public static final String E1_OHMVALUE_75 = "/devmE1portOHMValue/75";

    public static final String E1_OHMVALUE_120 = "/devmE1portOHMValue/120";

    private static final Object[][] E1_OHMVALUE_ENUM = {
        {getEnumStr(E1_OHMVALUE_75), E1t1Port.E1_OHM_VALUE_ENUM.E1_OHM_VALUE_ENUM_75},
        {getEnumStr(E1_OHMVALUE_120), E1t1Port.E1_OHM_VALUE_ENUM.E1_OHM_VALUE_ENUM_120}
    };

    public static final String FORCED_INSERT_AISUNI_EN = E1T1_PORT + "/forcedInsertAISUniEn";

    public static final String FORCED_INSERT_AISUNI_EN_ENABLE = "/devmStmportForcedInsertAISEn/Enable";

    public static final String FORCED_INSERT_AISUNI_EN_DISABLE = "/devmStmportForcedInsertAISEn/disable";

    private static final Object[][] FORCED_INSERT_AISUNI_EN_ENUM = {
        {getEnumStr(FORCED_INSERT_AISUNI_EN_ENABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.ENABLE},
        {getEnumStr(FORCED_INSERT_AISUNI_EN_DISABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.DISABLE}
    };

    public static final String FORCED_INSERT_AISNNI_EN = E1T1_PORT + "/forcedInsertAISNniEn";

    /**
     * These enable and disable strings equal their UNI counterparts, so the two AIS tables hold
     * the same two value strings. They differ only in the enumMap key they are registered under.
     */
    public static final String FORCED_INSERT_AISNNI_EN_ENABLE = "/devmStmportForcedInsertAISEn/Enable";

    public static final String FORCED_INSERT_AISNNI_EN_DISABLE = "/devmStmportForcedInsertAISEn/disable";

    private static final Object[][] FORCED_INSERT_AISNNI_EN_ENUM = {
        {getEnumStr(FORCED_INSERT_AISNNI_EN_ENABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.ENABLE},
        {getEnumStr(FORCED_INSERT_AISNNI_EN_DISABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.DISABLE}
    };

    /**
     * Fills enumMap on construction; the tables are static, so every instance registers the same
     * arrays.
     */
    public E1t1PortMetaInfo()
    {
        // Each key is the text after the last slash of a field path. For CLOCK, lastIndexOf("/")
        // finds the slash before "clock", adding 1 skips it, and substring returns "clock". Keys
        // are leaf names only, so a new field whose leaf matches one of the twelve keys here, such
        // as "code" or "action", would get the same key as an existing table.
        enumMap.put(CLOCK.substring(CLOCK.lastIndexOf("/") + 1), CLOCK_ENUM_2); // 时钟模式
        enumMap.put(E1_FRAME_TYPE.substring(E1_FRAME_TYPE.lastIndexOf("/") + 1), E1_FRAME_TYPE_ENUM_2); // 帧类型
        enumMap.put(CODE.substring(CODE.lastIndexOf("/") + 1), CODE_ENUM_2); // 编码格式
        enumMap.put(AVAIL_SLOT.substring(AVAIL_SLOT.lastIndexOf("/") + 1), AVAIL_SLOT_ENUM_2); // 时隙数量
        enumMap.put(E1CRCEX.substring(E1CRCEX.lastIndexOf("/") + 1), E1CRCEX_ENUM); // CRC误码响应门限
        enumMap.put(E1_LOOPMODE.substring(E1_LOOPMODE.lastIndexOf("/") + 1), E1_LOOPMODE_ENUM); // 环回模式
        enumMap.put(E1_OHMVALUE.substring(E1_OHMVALUE.lastIndexOf("/") + 1), E1_OHMVALUE_ENUM); // 阻抗

        // The two AIS switches have the leaves forcedInsertAISUniEn and forcedInsertAISNniEn,
        // which give distinct keys even though their tables hold identical value strings.
        enumMap.put(FORCED_INSERT_AISUNI_EN.substring(FORCED_INSERT_AISUNI_EN.lastIndexOf("/") + 1),
            FORCED_INSERT_AISUNI_EN_ENUM);
        enumMap.put(FORCED_INSERT_AISNNI_EN.substring(FORCED_INSERT_AISNNI_EN.lastIndexOf("/") + 1),
            FORCED_INSERT_AISNNI_EN_ENUM);

        // The PRBS fields register under the bare leaf names testMode, action and direction; their
        // e1PRBS parent is not part of the key.
        enumMap.put(TESTMODE.substring(TESTMODE.lastIndexOf("/") + 1), TESTMODE_ENUM);
        enumMap.put(ACTION.substring(ACTION.lastIndexOf("/") + 1), ACTION_ENUM_2);
        enumMap.put(DIRECTION.substring(DIRECTION.lastIndexOf("/") + 1), DIRECTION_ENUM_2);
    }
}
