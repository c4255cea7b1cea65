/*
 * Collects schema paths for the E1/T1 settings nested under /devm/ports/port/e1t1Port, including
 * the PRBS test subtree. It also holds tables that pair each enum value path, through getEnumStr,
 * with an E1t1Port enum constant. Every attribute path appends a leaf to E1T1_PORT or E1PRBS,
 * while the value paths live under separate devm type roots. The constructor puts twelve of these
 * tables into the inherited enumMap, keyed by leaf name. The channel set, idle timeslot value,
 * test period and error count paths get no table.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;

public class E1t1PortMetaInfo extends AbstractSchemaMetaInfoService {
    
    /**
     * Every attribute path below extends this root, so changing it moves all of them.
     */
    public static final String E1T1_PORT = "/devm/ports/port/e1t1Port";
    
    /**
     * This resolves to "/devm/ports/port/e1t1Port/channelsets/channelset".
     */
    public static final String CHANNEL_SET = E1T1_PORT + "/channelsets/channelset";
    
    public static final String E1_IDLE_TS_VALUE = E1T1_PORT + "/e1IdleTsValue";
    
    /* E1PRBS属性 */
    public static final String E1PRBS = E1T1_PORT + "/e1PRBS";
    
    /* E1PRBS子属性 */
    public static final String DIRECTION = E1PRBS + "/direction";
    
    /**
     * Like DIRECTION, the action, test mode and test period paths extend E1PRBS, so each resolves
     * to e1t1Port/e1PRBS/<leaf>.
     */
    public static final String ACTION = E1PRBS + "/action";
    
    public static final String TESTMODE = E1PRBS + "/testMode";
    
    public static final String TESTPERIOD = E1PRBS + "/testPeriod";
    
    /* E1PRBS结果属性 */
    public static final String ERRCOUNT = E1PRBS + "/prbsResult/errCount";
    
    /**
     * The test mode values reuse the devmStmportVcTestMode type root rather than a root of their
     * own.
     */
    public static final String TESTMODE_SHORTTERM = "/devmStmportVcTestMode/shortterm";
    
    public static final String TESTMODE_LONGTERM = "/devmStmportVcTestMode/longterm";
    
    public static final String TESTMODE_LONGLONGTERM = "/devmStmportVcTestMode/longlongterm";
    
    /**
     * The action values likewise come from the devmStmportVcAction root.
     */
    public static final String ACTION_START = "/devmStmportVcAction/start";
    
    public static final String ACTION_STOP = "/devmStmportVcAction/stop";
    
    public static final String DIRECTION_UNI = "/devmPrbsDirection/uni";
    
    public static final String DIRECTION_NNI = "/devmPrbsDirection/nni";

    /**
     * Each row is {enum string, E1t1Port.TEST_MODE_ENUM constant}, and the table is registered
     * under the key "testMode".
     */
    public static Object[][] TESTMODE_ENUM = {
            {getEnumStr(TESTMODE_SHORTTERM), E1t1Port.TEST_MODE_ENUM.SHORT_TERM},
            {getEnumStr(TESTMODE_LONGTERM), E1t1Port.TEST_MODE_ENUM.LONG_TERM},
            {getEnumStr(TESTMODE_LONGLONGTERM), E1t1Port.TEST_MODE_ENUM.LONG_LONG_TERM}};
    
    /**
     * The table is registered under "action", the last segment of ACTION.
     */
    public static Object[][] ACTION_ENUM_2 = {
            {getEnumStr(ACTION_START), E1t1Port.ACTION_ENUM.START},
            {getEnumStr(ACTION_STOP), E1t1Port.ACTION_ENUM.STOP}            };

    /**
     * The table is registered under "direction"; uni and nni map to E1t1Port.DIRECTION_ENUM.UNI
     * and NNI.
     */
    public static Object[][] DIRECTION_ENUM_2 = {
            {getEnumStr(DIRECTION_UNI), E1t1Port.DIRECTION_ENUM.UNI},
            {getEnumStr(DIRECTION_NNI), E1t1Port.DIRECTION_ENUM.NNI}              };
    
    /* E1_CLOCK属性 */
    public static final String CLOCK = E1T1_PORT + "/clock";
    
    public static final String CLOCK_MASTER = "/devmE1ClockType/master";
    
    public static final String CLOCK_SLAVE = "/devmE1ClockType/slave";
    
    /**
     * The table is registered under "clock" and pairs master and slave with the
     * E1t1Port.CLOCK_ENUM constants.
     */
    public static Object[][] CLOCK_ENUM_2 = {
            {getEnumStr(CLOCK_MASTER), E1t1Port.CLOCK_ENUM.MASTER},
            {getEnumStr(CLOCK_SLAVE), E1t1Port.CLOCK_ENUM.SLAVE}            };
    
    /* E1_FRAMETYPE属性 */
    public static final String E1FRAMETYPE_UNFRAME = "/devmStmportVc12E1FrameType/unframe";
    
    public static final String E1FRAMETYPE_DOUBLE = "/devmStmportVc12E1FrameType/double";
    
    public static final String E1FRAMETYPE_CRC_4 = "/devmStmportVc12E1FrameType/crc-4";
    
    public static final String E1_FRAME_TYPE = E1T1_PORT + "/e1FrameType";
    
    /**
     * The rows run CRC-4, double, unframe, the reverse of the order in which the value paths are
     * declared; the table is registered under "e1FrameType".
     */
    public static Object[][] E1_FRAME_TYPE_ENUM_2 = {
            {getEnumStr(E1FRAMETYPE_CRC_4), E1t1Port.E1_FRAME_TYPE_ENUM.CRC_4},
            {getEnumStr(E1FRAMETYPE_DOUBLE), E1t1Port.E1_FRAME_TYPE_ENUM.DOUBLE},
            {getEnumStr(E1FRAMETYPE_UNFRAME), E1t1Port.E1_FRAME_TYPE_ENUM.UNFRAME}  };
    
    /* E1_CODE属性 */
    public static final String CODE = E1T1_PORT + "/code";
    
    public static final String CODE_HDB3 = "/devmE1CodeType/hdb3";
    
    public static final String CODE_AMI = "/devmE1CodeType/ami";
    
    /**
     * The table is registered under "code"; HDB3 and AMI map to the E1t1Port.CODE_ENUM constants.
     */
    public static Object[][] CODE_ENUM_2 = {{getEnumStr(CODE_HDB3), E1t1Port.CODE_ENUM.HDB3},
            {getEnumStr(CODE_AMI), E1t1Port.CODE_ENUM.AMI}   };
    
    /* AVAIL_SLOT属性 */
    public static final String AVAIL_SLOT = E1T1_PORT + "/availSlot";
    
    /**
     * The last segment of each value path is the slot count itself, 31 or 30.
     */
    public static final String AVAIL_SLOT_31 = "/devmStmportVc12E1AvailableSlot/31";
    
    public static final String AVAIL_SLOT_30 = "/devmStmportVc12E1AvailableSlot/30";
    
    /**
     * The table lists 30 before 31, the opposite of the declaration order, and is registered under
     * "availSlot".
     */
    public static Object[][] AVAIL_SLOT_ENUM_2 = {
            {getEnumStr(AVAIL_SLOT_30), E1t1Port.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_30},
            {getEnumStr(AVAIL_SLOT_31), E1t1Port.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_31}          };
    
    /* E1CRCEX属性 */
    public static final String E1CRCEX = E1T1_PORT + "/e1CRCEx";
    
    /**
     * Each threshold path ends in a value written in E notation; for example, "1.E-4" is 0.0001.
     */
    public static final String E1CRCEX_1E4 = "/devmStmportVc12E1CrcErrorEx/1.E-4";
    
    public static final String E1CRCEX_5E4 = "/devmStmportVc12E1CrcErrorEx/5.E-4";
    
    public static final String E1CRCEX_1E3 = "/devmStmportVc12E1CrcErrorEx/1.E-3";
    
    public static final String E1CRCEX_5E3 = "/devmStmportVc12E1CrcErrorEx/5.E-3";
    
    public static final String E1CRCEX_1E2 = "/devmStmportVc12E1CrcErrorEx/1.E-2";
    
    public static final String E1CRCEX_1E1 = "/devmStmportVc12E1CrcErrorEx/1.E-1";
    
    public static final String E1CRCEX_3E1 = "/devmStmportVc12E1CrcErrorEx/3.E-1";
    
    /**
     * The seven rows run in ascending order from 1.E-4 to 3.E-1, each mapped to the matching
     * E1_CRCEX_ENUM constant; the table is registered under "e1CRCEx".
     */
    public static Object[][] E1CRCEX_ENUM = {
            {getEnumStr(E1CRCEX_1E4), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_4},
            {getEnumStr(E1CRCEX_5E4), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_4},
            {getEnumStr(E1CRCEX_1E3), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_3},
            {getEnumStr(E1CRCEX_5E3), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_3},
            {getEnumStr(E1CRCEX_1E2), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_2},
            {getEnumStr(E1CRCEX_1E1), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_1},
            {getEnumStr(E1CRCEX_3E1), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_3_E_1}           };
    
    /* E1LOOPMODE属性 */
    public static final String E1_LOOPMODE = E1T1_PORT + "/e1LoopMode";
    
    /**
     * The loop mode values come from the devmStmportVcLoopMode root.
     */
    public static final String E1_LOOPMODE_NOLOOP = "/devmStmportVcLoopMode/noloop";
    
    public static final String E1_LOOPMODE_INLOOP = "/devmStmportVcLoopMode/inloop";
    
    public static final String E1_LOOPMODE_OUTLOOP = "/devmStmportVcLoopMode/outloop";
    
    /**
     * The table is registered under "e1LoopMode"; noloop, inloop and outloop map to the
     * E1_LOOP_MODE_ENUM constants.
     */
    public static Object[][] E1_LOOPMODE_ENUM = {
            {getEnumStr(E1_LOOPMODE_NOLOOP), E1t1Port.E1_LOOP_MODE_ENUM.NOLOOP},
            {getEnumStr(E1_LOOPMODE_INLOOP), E1t1Port.E1_LOOP_MODE_ENUM.INLOOP},
            {getEnumStr(E1_LOOPMODE_OUTLOOP), E1t1Port.E1_LOOP_MODE_ENUM.OUTLOOP}    };
    
    /* E1_OHMVALUE属性 */
    public static final String E1_OHMVALUE = E1T1_PORT + "/e1OhmValue";
    
    /**
     * The segment after devmE1portOHMValue is the ohm value itself, 75 or 120.
     */
    public static final String E1_OHMVALUE_75 = "/devmE1portOHMValue/75";
    
    public static final String E1_OHMVALUE_120 = "/devmE1portOHMValue/120";
    
    /**
     * The table is registered under "e1OhmValue" and maps 75 and 120 to the E1_OHM_VALUE_ENUM
     * constants.
     */
    public static Object[][] E1_OHMVALUE_ENUM = {
            {getEnumStr(E1_OHMVALUE_75), E1t1Port.E1_OHM_VALUE_ENUM.E1_OHM_VALUE_ENUM_75},
            {getEnumStr(E1_OHMVALUE_120), E1t1Port.E1_OHM_VALUE_ENUM.E1_OHM_VALUE_ENUM_120}         };
    
    /* FORCED_INSERT_AISUNI_EN属性 */
    public static final String FORCED_INSERT_AISUNI_EN = E1T1_PORT + "/forcedInsertAISUniEn";
    
    /**
     * The enable path ends in a capitalized "Enable", while the disable path ends in a lower-case
     * "disable".
     */
    public static final String FORCED_INSERT_AISUNI_EN_ENABLE = "/devmStmportForcedInsertAISEn/Enable";
    
    public static final String FORCED_INSERT_AISUNI_EN_DISABLE = "/devmStmportForcedInsertAISEn/disable";
    
    public static Object[][] FORCED_INSERT_AISUNI_EN_ENUM = {
            {getEnumStr(FORCED_INSERT_AISUNI_EN_ENABLE),
                    E1t1Port.FORCED_INSERT_AIS_EN_ENUM.ENABLE},
            {getEnumStr(FORCED_INSERT_AISUNI_EN_DISABLE),
                    E1t1Port.FORCED_INSERT_AIS_EN_ENUM.DISABLE}     };
    
    /* FORCED_INSERT_AISNNI_EN属性 */
    public static final String FORCED_INSERT_AISNNI_EN = E1T1_PORT + "/forcedInsertAISNniEn";
    
    /**
     * The NNI value paths are the same strings as the UNI ones, so the two tables hold identical
     * enum strings and constants.
     */
    public static final String FORCED_INSERT_AISNNI_EN_ENABLE = "/devmStmportForcedInsertAISEn/Enable";
    
    public static final String FORCED_INSERT_AISNNI_EN_DISABLE = "/devmStmportForcedInsertAISEn/disable";
    
    /**
     * This table is registered separately under "forcedInsertAISNniEn", even though its rows match
     * FORCED_INSERT_AISUNI_EN_ENUM.
     */
    public static Object[][] FORCED_INSERT_AISNNI_EN_ENUM = {
            {getEnumStr(FORCED_INSERT_AISNNI_EN_ENABLE),
                    E1t1Port.FORCED_INSERT_AIS_EN_ENUM.ENABLE},
            {getEnumStr(FORCED_INSERT_AISNNI_EN_DISABLE),
                    E1t1Port.FORCED_INSERT_AIS_EN_ENUM.DISABLE}    };
    
    public E1t1PortMetaInfo()
    {
        // Each key is the final segment of the matching attribute path; for example, "e1CRCEx"
        // comes from E1CRCEX. The last three keys are leaf names under E1PRBS, not directly under
        // E1T1_PORT.
        enumMap.put("clock", CLOCK_ENUM_2);
        enumMap.put("e1FrameType", E1_FRAME_TYPE_ENUM_2);
        enumMap.put("code", CODE_ENUM_2);
        enumMap.put("availSlot", AVAIL_SLOT_ENUM_2);
        enumMap.put("e1CRCEx", E1CRCEX_ENUM);
        enumMap.put("e1LoopMode", E1_LOOPMODE_ENUM);
        enumMap.put("e1OhmValue", E1_OHMVALUE_ENUM);
        enumMap.put("forcedInsertAISUniEn", FORCED_INSERT_AISUNI_EN_ENUM);
        enumMap.put("forcedInsertAISNniEn", FORCED_INSERT_AISNNI_EN_ENUM);
        enumMap.put("testMode", TESTMODE_ENUM);
        enumMap.put("action", ACTION_ENUM_2);
        enumMap.put("direction", DIRECTION_ENUM_2);
    }
    

}
