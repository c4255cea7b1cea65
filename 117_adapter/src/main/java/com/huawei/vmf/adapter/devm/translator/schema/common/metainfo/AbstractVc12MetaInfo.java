/*
 * Defines the schema paths for a VC12 entry under an STM port's VC4 and links each enumerated
 * leaf's value strings to Vc12 model constants. Every attribute path is the VC12 root plus a
 * suffix. Every value-table row pairs getEnumStr of a value path with the matching Vc12 enum
 * constant. The tables are static, built once when the class loads, and the constructor registers
 * them in the inherited enumMap. Each is keyed by the part of its attribute path after the last
 * slash. Attributes without a table, such as sendJ2Value or errCount, exist here only as path
 * constants.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;

public class AbstractVc12MetaInfo extends AbstractSchemaMetaInfoService {
    /**
     * Root path for every attribute constant below, so changing it moves all of them together.
     */
    public static final String VC12 = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12";
    
    /**
     * Path of the channel-set list nested under a VC12; the constructor gives it no value table.
     */
    public static final String CHANNELSET = VC12 + "/channelsets/channelset";
    
    public static final String VC12_NUMBER = VC12 + "/vc12Number";
    
    public static final String VC12IFNAME = VC12 + "/vc12IfName";
    
    public static final String E1FRAMETYPE = VC12 + "/e1FrameType";
    
    /**
     * The PRBS attributes share the vc12PRBS segment that VC12PRBS also names. Direction, action,
     * testMode and framMode get value tables in the constructor, while testPeriod and errCount do
     * not.
     */
    public static final String DIRECTION = VC12 + "/vc12PRBS/direction";
    
    public static final String ACTION = VC12 + "/vc12PRBS/action";
    
    public static final String TESTMODE = VC12 + "/vc12PRBS/testMode";
    
    public static final String TESTPERIOD = VC12 + "/vc12PRBS/testPeriod";
    
    public static final String FRAMMODE = VC12 + "/vc12PRBS/framMode";
    
    public static final String ERRCOUNT = VC12 + "/vc12PRBS/prbsResult/errCount";
    
    public static final String VC12PRBS = VC12 + "/vc12PRBS";
    
    /**
     * Value paths like this one carry no VC12 prefix: they name a value type and one of its
     * values. In this class they are read only through getEnumStr to build table rows.
     */
    public static final String FRAMMODE_FRAME = "/devmStmportVc12FramMode/frame";
    
    public static final String FRAMMODE_UNFRAME = "/devmStmportVc12FramMode/un-frame";
    
    public static final String TESTMODE_SHORTTERM = "/devmStmportVc12TestMode/shortterm";
    
    public static final String TESTMODE_LONGTERM = "/devmStmportVc12TestMode/longterm";
    
    public static final String TESTMODE_LONGLONGTERM = "/devmStmportVc12TestMode/longlongterm";
    
    public static final String ACTION_START = "/devmStmportVc12Action/start";
    
    public static final String ACTION_STOP = "/devmStmportVc12Action/stop";
    
    public static final String DIRECTION_UNI = "/devmStmportVc12Direction/uni";
    
    public static final String DIRECTION_NNI = "/devmStmportVc12Direction/nni";
    
    public static final String E1FRAMETYPE_UNFRAME = "/devmStmportVc12E1FrameType/unframe";
    public static final String E1FRAMETYPE_DOUBLE = "/devmStmportVc12E1FrameType/double";
    public static final String E1FRAMETYPE_CRC_4 = "/devmStmportVc12E1FrameType/crc-4";
    
    /**
     * Each row is {getEnumStr(value path), Vc12 constant}; rows are Object[] so both kinds fit,
     * and readers must cast each cell. The table is filled when the class loads, before any
     * constructor runs.
     */
    private static final Object[][] FRAMMODE_ENUM = new Object[][] {
            { getEnumStr(FRAMMODE_FRAME), Vc12.FRAM_MODE_ENUM.FRAME },
            { getEnumStr(FRAMMODE_UNFRAME), Vc12.FRAM_MODE_ENUM.UN_FRAME } };
    private static final Object[][] TESTMODE_ENUM = new Object[][] {
            { getEnumStr(TESTMODE_SHORTTERM), Vc12.TEST_MODE_ENUM.SHORT_TERM },
            { getEnumStr(TESTMODE_LONGTERM), Vc12.TEST_MODE_ENUM.LONG_TERM },
            { getEnumStr(TESTMODE_LONGLONGTERM), Vc12.TEST_MODE_ENUM.LONG_LONG_TERM } };
    /**
     * Table for the PRBS start and stop action, registered under the key action.
     */
    private static final Object[][] ACTION_ENUM_2 = new Object[][] {
            { getEnumStr(ACTION_START), Vc12.ACTION_ENUM.START },
            { getEnumStr(ACTION_STOP), Vc12.ACTION_ENUM.STOP } };
    /**
     * Table for the PRBS uni and nni direction, registered under the key direction.
     */
    private static final Object[][] DIRECTION_ENUM_2 = new Object[][] {
            { getEnumStr(DIRECTION_UNI), Vc12.DIRECTION_ENUM.UNI },
            { getEnumStr(DIRECTION_NNI), Vc12.DIRECTION_ENUM.NNI } };
	
    public static final String VC12LOOPMODE = VC12 + "/vc12LoopMode";
    public static final String VC12LOOPMODE_NOLOOP = "/devmStmportVc12LoopModeType/noloop";
    public static final String VC12LOOPMODE_INLOOP = "/devmStmportVc12LoopModeType/inloop";
    public static final String VC12LOOPMODE_OUTLOOP = "/devmStmportVc12LoopModeType/outloop";
    /**
     * Rows run noloop, outloop, inloop, not in the order the constants above are declared, so code
     * that reads rows by position sees that order.
     */
    private static final Object[][] VC12LOOPMODE_ENUM = new Object[][] {
            { getEnumStr(VC12LOOPMODE_NOLOOP), Vc12.VC12_LOOP_MODE_ENUM.NOLOOP },
            { getEnumStr(VC12LOOPMODE_OUTLOOP), Vc12.VC12_LOOP_MODE_ENUM.OUTLOOP },
            { getEnumStr(VC12LOOPMODE_INLOOP), Vc12.VC12_LOOP_MODE_ENUM.INLOOP } };
    /**
     * Holds the three e1FrameType values; the constructor registers it under the key e1FrameType.
     */
    private static final Object[][] VC4MULTIPLEXTYPE_ENUM = new Object[][] {
            { getEnumStr(E1FRAMETYPE_UNFRAME), Vc12.E1_FRAME_TYPE_ENUM.UNFRAME },
            { getEnumStr(E1FRAMETYPE_DOUBLE), Vc12.E1_FRAME_TYPE_ENUM.DOUBLE },
            { getEnumStr(E1FRAMETYPE_CRC_4), Vc12.E1_FRAME_TYPE_ENUM.CRC_4 } };
    
    public static final String SENDJ2MODE = VC12 + "/sendJ2Mode";
    public static final String SENDJ2MODE_SDH = "/devmStmportVc12SendJ2Mode/SDH";
    public static final String SENDJ2MODE_SINGLEOCTET = "/devmStmportVc12SendJ2Mode/SingleOctet";
    /**
     * Two send J2 modes. The sendJ2Value path right after it has no table, so the J2 value itself
     * is not mapped to a constant.
     */
    private static final Object[][] SENDJ2MODE_ENUM = new Object[][] {
            { getEnumStr(SENDJ2MODE_SDH), Vc12.SEND_J2_MODE_ENUM.SDH },
            { getEnumStr(SENDJ2MODE_SINGLEOCTET), Vc12.SEND_J2_MODE_ENUM.SINGLE_OCTET } };	
    public static final String SENDJ2VALUE = VC12 + "/sendJ2Value";
    
    public static final String SHOULDRECVJ2MODE = VC12 + "/shouldRecvJ2Mode";
    public static final String SHOULDRECVJ2MODE_SDH = "/devmStmportVc12ShouldRecvJ2Mode/SDH";
    public static final String SHOULDRECVJ2MODE_SINGLEOCTET = "/devmStmportVc12ShouldRecvJ2Mode/SingleOctet";
    public static final String SHOULDRECVJ2MODE_PROHIBITED = "/devmStmportVc12ShouldRecvJ2Mode/Prohibited";
    /**
     * Three expected-receive J2 modes, including Prohibited; the paired shouldRecvJ2Value path has
     * no table.
     */
    private static final Object[][] SHOULDRECVJ2MODE_ENUM = new Object[][] {
            { getEnumStr(SHOULDRECVJ2MODE_SDH), Vc12.SHOULD_RECV_J2_MODE_ENUM.SDH },
            { getEnumStr(SHOULDRECVJ2MODE_SINGLEOCTET), Vc12.SHOULD_RECV_J2_MODE_ENUM.SINGLE_OCTET },
            { getEnumStr(SHOULDRECVJ2MODE_PROHIBITED), Vc12.SHOULD_RECV_J2_MODE_ENUM.PROHIBITED } };
    public static final String SHOULDRECVJ2VALUE = VC12 + "/shouldRecvJ2Value";
    
    public static final String REALRECVJ2MODE = VC12 + "/realRecvJ2Mode";
    public static final String REALRECVJ2MODE_SDH = "/devmStmportRealRecvJ2Mode/SDH";
    public static final String REALRECVJ2MODE_SINGLEOCTET = "/devmStmportRealRecvJ2Mode/SingleOctet";
    public static final String REALRECVJ2MODE_PROHIBITED = "/devmStmportRealRecvJ2Mode/Prohibited";
    /**
     * Three actually-received J2 modes, registered under realRecvJ2Mode; realRecvJ2Value below has
     * no table.
     */
    private static final Object[][] REALRECVJ2MODE_ENUM = new Object[][] {
        { getEnumStr(REALRECVJ2MODE_SDH), Vc12.REAL_RECV_J2_MODE_ENUM.SDH },
        { getEnumStr(REALRECVJ2MODE_SINGLEOCTET), Vc12.REAL_RECV_J2_MODE_ENUM.SINGLE_OCTET },
        { getEnumStr(REALRECVJ2MODE_PROHIBITED), Vc12.REAL_RECV_J2_MODE_ENUM.PROHIBITED } };
    
    public static final String REALRECVJ2VALUE = VC12 + "/realRecvJ2Value";
    
    public static final String AVAILSLOT = VC12 + "/availSlot";
    public static final String AVAILSLOT_30 = "/devmStmportVc12E1AvailableSlot/30";
    public static final String AVAILSLOT_31 = "/devmStmportVc12E1AvailableSlot/31";
    /**
     * The two available-slot values, 30 and 31, each map to their own Vc12 constant.
     */
    private static final Object[][] AVAILSLOT_ENUM = new Object[][] {
        { getEnumStr(AVAILSLOT_30), Vc12.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_30 },
        { getEnumStr(AVAILSLOT_31), Vc12.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_31 } };
    
    public static final String E1CRCEX = VC12 + "/e1CRCEx";
    public static final String E1CRCEX_1E4 = "/devmStmportVc12E1CrcErrorEx/1.E-4";
    public static final String E1CRCEX_5E4 = "/devmStmportVc12E1CrcErrorEx/5.E-4";
    public static final String E1CRCEX_1E3 = "/devmStmportVc12E1CrcErrorEx/1.E-3";
    public static final String E1CRCEX_5E3 = "/devmStmportVc12E1CrcErrorEx/5.E-3";
    public static final String E1CRCEX_1E2 = "/devmStmportVc12E1CrcErrorEx/1.E-2";
    public static final String E1CRCEX_1E1 = "/devmStmportVc12E1CrcErrorEx/1.E-1";
    public static final String E1CRCEX_3E1 = "/devmStmportVc12E1CrcErrorEx/3.E-1";
    /**
     * Seven CRC error thresholds. The last segment of each value path, for example 1.E-4, stays
     * text and is only paired with a constant; no number is parsed here.
     */
    private static final Object[][] E1CRCEX_ENUM = new Object[][] {
        { getEnumStr(E1CRCEX_1E4), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_4 },
        { getEnumStr(E1CRCEX_5E4), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_4 },
        { getEnumStr(E1CRCEX_1E3), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_3 },
        { getEnumStr(E1CRCEX_5E3), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_3 },
        { getEnumStr(E1CRCEX_1E2), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_2 },
        { getEnumStr(E1CRCEX_1E1), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_1 },
        { getEnumStr(E1CRCEX_3E1), Vc12.E1_CRCEX_ENUM.E1_CRCEX_ENUM_3_E_1 } };
    
    public static final String FORCEDINSERTAISUNIEN = VC12 + "/forcedInsertAISUniEn";
    
    public static final String FORCEDINSERTAISNNIEN = VC12 + "/forcedInsertAISNniEn";
    public static final String FORCEDINSERTAISEN_ENABLE = "/devmStmportForcedInsertAISEn/Enable";
    public static final String FORCEDINSERTAISEN_DISABLE = "/devmStmportForcedInsertAISEn/disable";
    /**
     * One table for the enable and disable values, shared by forcedInsertAISUniEn and
     * forcedInsertAISNniEn in the constructor.
     */
    private static final Object[][] FORCEDINSERTAISEN_ENUM = new Object[][] {
        { getEnumStr(FORCEDINSERTAISEN_ENABLE), Vc12.FORCED_INSERT_AIS_EN_ENUM.ENABLE },
        { getEnumStr(FORCEDINSERTAISEN_DISABLE), Vc12.FORCED_INSERT_AIS_EN_ENUM.DISABLE } };
    
    public static final String SENDV5VALUE = VC12 + "/sendV5Value";
    
    public static final String RECVV5VALUE = VC12 + "/recvV5Value";
    public static final String V5VALUE_0X00 = "/devmStmportVc12V5Value/0x00";
    public static final String V5VALUE_0X01 = "/devmStmportVc12V5Value/0x01";
    public static final String V5VALUE_0X02 = "/devmStmportVc12V5Value/0x02";
    public static final String V5VALUE_0X03 = "/devmStmportVc12V5Value/0x03";
    public static final String V5VALUE_0X04 = "/devmStmportVc12V5Value/0x04";
    public static final String V5VALUE_0X05 = "/devmStmportVc12V5Value/0x05";
    public static final String V5VALUE_0X06 = "/devmStmportVc12V5Value/0x06";
    public static final String V5VALUE_0X07 = "/devmStmportVc12V5Value/0x07";
    public static final String V5VALUE_0X08 = "/devmStmportVc12V5Value/0x08";
    public static final String V5VALUE_0X09 = "/devmStmportVc12V5Value/0x09";
    public static final String V5VALUE_0X0a = "/devmStmportVc12V5Value/0x0a";
    public static final String V5VALUE_0X0b = "/devmStmportVc12V5Value/0x0b";
    public static final String V5VALUE_0X0c = "/devmStmportVc12V5Value/0x0c";
    public static final String V5VALUE_0X0d = "/devmStmportVc12V5Value/0x0d";
    /**
     * Fourteen rows, 0x00 through 0x09 then 0x0a through 0x0d. sendV5Value and recvV5Value both
     * point to this one array.
     */
    private static final Object[][] V5VALUE_ENUM = new Object[][] {
        { getEnumStr(V5VALUE_0X00), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X00 },
        { getEnumStr(V5VALUE_0X01), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X01 },
        { getEnumStr(V5VALUE_0X02), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X02 },
        { getEnumStr(V5VALUE_0X03), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X03 },
        { getEnumStr(V5VALUE_0X04), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X04 },
        { getEnumStr(V5VALUE_0X05), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X05 },
        { getEnumStr(V5VALUE_0X06), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X06 },
        { getEnumStr(V5VALUE_0X07), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X07 },
        { getEnumStr(V5VALUE_0X08), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X08 },
        { getEnumStr(V5VALUE_0X09), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X09 },
        { getEnumStr(V5VALUE_0X0a), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X0A },
        { getEnumStr(V5VALUE_0X0b), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X0B },
        { getEnumStr(V5VALUE_0X0c), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X0C },
        { getEnumStr(V5VALUE_0X0d), Vc12.V5_VALUE_ENUM.V5_VALUE_ENUM_0_X0D } };
    
    /**
     * Each put key is the leaf after the final slash. For FRAMMODE, lastIndexOf('/') finds the
     * slash before framMode, and substring from the next index gives framMode. Only the leaf is
     * the key, so every registered attribute needs a distinct last segment; the fifteen keys here
     * are all different. Every instance stores the same static arrays, so changing a row would
     * affect them all.
     */
    public AbstractVc12MetaInfo() {
        enumMap.put(FRAMMODE.substring(FRAMMODE.lastIndexOf('/') + 1),
                FRAMMODE_ENUM);
        enumMap.put(TESTMODE.substring(TESTMODE.lastIndexOf('/') + 1),
                TESTMODE_ENUM);
        enumMap.put(ACTION.substring(ACTION.lastIndexOf('/') + 1),
                ACTION_ENUM_2);
        enumMap.put(DIRECTION.substring(DIRECTION.lastIndexOf('/') + 1),
                DIRECTION_ENUM_2);
        // The e1FrameType key gets the VC4MULTIPLEXTYPE_ENUM table, whose rows hold the E1 frame
        // type values.
        enumMap.put(E1FRAMETYPE.substring(E1FRAMETYPE.lastIndexOf('/') + 1),
                VC4MULTIPLEXTYPE_ENUM);
        enumMap.put(SENDJ2MODE.substring(SENDJ2MODE.lastIndexOf('/') + 1),
                SENDJ2MODE_ENUM);
        enumMap.put(SHOULDRECVJ2MODE.substring(SHOULDRECVJ2MODE.lastIndexOf('/') + 1),
                SHOULDRECVJ2MODE_ENUM);
        enumMap.put(REALRECVJ2MODE.substring(REALRECVJ2MODE.lastIndexOf('/') + 1),
                REALRECVJ2MODE_ENUM);
        enumMap.put(VC12LOOPMODE.substring(VC12LOOPMODE.lastIndexOf('/') + 1),
                VC12LOOPMODE_ENUM);

        enumMap.put(AVAILSLOT.substring(AVAILSLOT.lastIndexOf('/') + 1), AVAILSLOT_ENUM);
        enumMap.put(E1CRCEX.substring(E1CRCEX.lastIndexOf('/') + 1), E1CRCEX_ENUM);
        // Both AIS enable keys map to the same FORCEDINSERTAISEN_ENUM array instance.
        enumMap.put(FORCEDINSERTAISUNIEN.substring(FORCEDINSERTAISUNIEN.lastIndexOf('/') + 1), FORCEDINSERTAISEN_ENUM);
        enumMap.put(FORCEDINSERTAISNNIEN.substring(FORCEDINSERTAISNNIEN.lastIndexOf('/') + 1), FORCEDINSERTAISEN_ENUM);
        // Send and receive V5 keys share V5VALUE_ENUM, so both accept the same fourteen values.
        enumMap.put(SENDV5VALUE.substring(SENDV5VALUE.lastIndexOf('/') + 1), V5VALUE_ENUM);
        enumMap.put(RECVV5VALUE.substring(RECVV5VALUE.lastIndexOf('/') + 1), V5VALUE_ENUM);
    }
}
