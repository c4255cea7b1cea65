/*
 * Defines the schema paths of an E1/T1 port node and the values its enumerated attributes can
 * take, then registers one lookup table per enumerated attribute in the inherited enumMap when an
 * instance is built. Each table is an array of two-element rows, and each row pairs getEnumStr
 * applied to a device enum path with the matching E1t1Port model enum constant. The tables are
 * static final, so they are built once at class initialization, before any constructor runs. Every
 * instance therefore registers the same array objects. Paths such as e1IdleTsValue, e1PRBS,
 * testPeriod, errCount and the channelset path have constants but no table, so they take no part
 * in enum registration.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;

/**
 * 
 * e1t1 port meta info<br/>  
 * 
 * <br/>
 **/
public class E1t1PortMetaInfo extends AbstractSchemaMetaInfoService
{

    //==========================================================================
    // PointName
    //==========================================================================

    /**
     * e1t1 port point 
     */
    public static final String E1T1_PORT = "/devm/ports/port/e1t1Port";
    
    /**
     * channel sets
     */
    public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channelsets/channelset";

    /**
	 * 空闲时段填充的E1物理口的空闲时隙值
	 */
	public static final String E1_IDLE_TS_VALUE = "/devm/ports/port/e1t1Port/e1IdleTsValue";
    
    
    /**
     * E1 口 PRBS 测试
     */
    public static final String E1PRBS   = "/devm/ports/port/e1t1Port/e1PRBS";
    
    /**
     * 测试方向
     */
    public static final String DIRECTION = "/devm/ports/port/e1t1Port/e1PRBS/direction";

    /**
     * 测试动作（start/stop）
     */
    public static final String ACTION    = "/devm/ports/port/e1t1Port/e1PRBS/action";
    
    /**
     * 测试模式
     */
    public static final String TESTMODE  = "/devm/ports/port/e1t1Port/e1PRBS/testMode";
    
    /**
     * 测试时间 
     */
    public static final String TESTPERIOD = "/devm/ports/port/e1t1Port/e1PRBS/testPeriod";
    
    /**
     * PRBS 测试结果：误码计数
     */
    public static final String ERRCOUNT  = "/devm/ports/port/e1t1Port/e1PRBS/prbsResult/errCount";
    
    /**
     * 测试模式 短时测试
     */
    public static final String TESTMODE_SHORTTERM = "/devmStmportVcTestMode/shortterm";
    
    /**
     * 测试模式 长时测试
     */
    public static final String TESTMODE_LONGTERM = "/devmStmportVcTestMode/longterm";
    
    /**
     * 测试模式 超长时测试
     */
    public static final String TESTMODE_LONGLONGTERM = "/devmStmportVcTestMode/longlongterm";
    
    /**
     * 检测动作 start
     */
    public static final String ACTION_START = "/devmStmportVcAction/start";
    
    /**
     * 检测动作 stop
     */
    public static final String ACTION_STOP = "/devmStmportVcAction/stop";
    
    /**
     * 测试方向
     */
    public static final String DIRECTION_UNI = "/devmPrbsDirection/uni";
    
    /**
     * 测试方向
     */
    public static final String DIRECTION_NNI = "/devmPrbsDirection/nni";
    
    /**
     * 枚举映射：testMode
     */
    private static final Object[][] TESTMODE_ENUM = {{getEnumStr(TESTMODE_SHORTTERM),
    E1t1Port.TEST_MODE_ENUM.SHORT_TERM}, {getEnumStr(TESTMODE_LONGTERM),
    E1t1Port.TEST_MODE_ENUM.LONG_TERM}, {getEnumStr(TESTMODE_LONGLONGTERM),
    E1t1Port.TEST_MODE_ENUM.LONG_LONG_TERM}};
    
    /**
     * 枚举映射：action
     */
    private static final Object[][] ACTION_ENUM_2 = {{getEnumStr(ACTION_START),
    E1t1Port.ACTION_ENUM.START}, {getEnumStr(ACTION_STOP),
    E1t1Port.ACTION_ENUM.STOP}};
    
    /**
     * 枚举映射：direction
     */
    private static final Object[][] DIRECTION_ENUM_2 = {{getEnumStr(DIRECTION_UNI),
    E1t1Port.DIRECTION_ENUM.UNI}, {getEnumStr(DIRECTION_NNI),
    E1t1Port.DIRECTION_ENUM.NNI}};

    /**
     * e1t1 clock 
     */
    public static final String CLOCK = "/devm/ports/port/e1t1Port/clock";
    
    /**
     * 时钟模式：主
     */
    public static final String CLOCK_MASTER = "/devmE1ClockType/master";
    
    /**
     * 时钟模式：从
     */
    public static final String CLOCK_SLAVE = "/devmE1ClockType/slave";
    
    /**
     * 枚举映射：clock
     */
    private static final Object[][] CLOCK_ENUM_2 = {{getEnumStr(CLOCK_MASTER),
            E1t1Port.CLOCK_ENUM.MASTER}, {getEnumStr(CLOCK_SLAVE),
            E1t1Port.CLOCK_ENUM.SLAVE}};
    
    /**
     * E1成帧类型 ：无
     */
    public static final String E1FRAMETYPE_UNFRAME = "/devmStmportVc12E1FrameType/unframe";
    
    /**
     * E1成帧类型 ：双复帧
     */
    public static final String E1FRAMETYPE_DOUBLE = "/devmStmportVc12E1FrameType/double";
    
    /**
     * E1成帧类型 ：CRC-4
     */
    public static final String E1FRAMETYPE_CRC_4 = "/devmStmportVc12E1FrameType/crc-4";

    /**
     * e1 frame type 
     */
    public static final String E1_FRAME_TYPE = "/devm/ports/port/e1t1Port/e1FrameType";
    
    /**
     * 枚举映射：e1FrameType
     */
    private static final Object[][] E1_FRAME_TYPE_ENUM_2 = {
    		{getEnumStr(E1FRAMETYPE_CRC_4), E1t1Port.E1_FRAME_TYPE_ENUM.CRC_4}
    		, {getEnumStr(E1FRAMETYPE_DOUBLE), E1t1Port.E1_FRAME_TYPE_ENUM.DOUBLE}
    		, {getEnumStr(E1FRAMETYPE_UNFRAME), E1t1Port.E1_FRAME_TYPE_ENUM.UNFRAME} };

    /**
     * e1 code type 
     */
    public static final String CODE = "/devm/ports/port/e1t1Port/code";
    
    /**
     * 枚举值：CODE HDB-3
     */
    public static final String CODE_HDB3 = "/devmE1CodeType/hdb3";
    
    /**
     * 枚举值：CODE AMI
     */
    public static final String CODE_AMI  = "/devmE1CodeType/ami";
    
    /**
     * 枚举映射：CODE
     */
    private static final Object[][] CODE_ENUM_2 = {{getEnumStr(CODE_HDB3),
            E1t1Port.CODE_ENUM.HDB3}, {getEnumStr(CODE_AMI),
            E1t1Port.CODE_ENUM.AMI}};

    /**
     * 2M可用性（时隙）
     */
    public static final String AVAIL_SLOT = "/devm/ports/port/e1t1Port/availSlot";
    
    /**
     * 枚举值：31个时隙
     */
    public static final String AVAIL_SLOT_31 = "/devmStmportVc12E1AvailableSlot/31";
    
    /**
     * 枚举值：30个时隙
     */
    public static final String AVAIL_SLOT_30 = "/devmStmportVc12E1AvailableSlot/30";
    
    /**
     * 枚举映射： 2M可用性（时隙）
     */
    private static final Object[][] AVAIL_SLOT_ENUM_2 = {
    	{getEnumStr(AVAIL_SLOT_30), E1t1Port.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_30}
    	, {getEnumStr(AVAIL_SLOT_31), E1t1Port.AVAIL_SLOT_ENUM.AVAIL_SLOT_ENUM_31} };

	/**
     * E1 口CRC 校验误码告警门限
     */
    public static final String E1CRCEX = "/devm/ports/port/e1t1Port/e1CRCEx";

	/**
     * E1CRC的门限值1.0E-4
     */
    public static final String E1CRCEX_1E4 = "/devmStmportVc12E1CrcErrorEx/1.E-4";

	/**
     * E1CRC的门限值5.0E-4
     */
    public static final String E1CRCEX_5E4 = "/devmStmportVc12E1CrcErrorEx/5.E-4";

	/**
     * E1CRC的门限值1.0E-3
     */
    public static final String E1CRCEX_1E3 = "/devmStmportVc12E1CrcErrorEx/1.E-3";

	/**
     * E1CRC的门限值5.0E-3
     */
    public static final String E1CRCEX_5E3 = "/devmStmportVc12E1CrcErrorEx/5.E-3";

	/**
     * E1CRC的门限值1.0E-2
     */
    public static final String E1CRCEX_1E2 = "/devmStmportVc12E1CrcErrorEx/1.E-2";

	/**
     * E1CRC的门限值1.0E-1
     */
    public static final String E1CRCEX_1E1 = "/devmStmportVc12E1CrcErrorEx/1.E-1";

	/**
     * E1CRC的门限值3.0E-1
     */
    public static final String E1CRCEX_3E1 = "/devmStmportVc12E1CrcErrorEx/3.E-1";
    /**
     * E1 口CRC 校验误码告警门限 枚举映射
     */
    private static final Object[][] E1CRCEX_ENUM = {
    	{getEnumStr(E1CRCEX_1E4), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_4}
    	, {getEnumStr(E1CRCEX_5E4), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_4}
    	, {getEnumStr(E1CRCEX_1E3), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_3}
    	, {getEnumStr(E1CRCEX_5E3), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_5_E_3}
    	, {getEnumStr(E1CRCEX_1E2), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_2}
    	, {getEnumStr(E1CRCEX_1E1), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_1_E_1}
    	, {getEnumStr(E1CRCEX_3E1), E1t1Port.E1_CRCEX_ENUM.E1_CRCEX_ENUM_3_E_1} };

	/**
     * E1 口loop 检测
     */
    public static final String E1_LOOPMODE = "/devm/ports/port/e1t1Port/e1LoopMode";
    
	/**
     * E1的loop检测：NOLOOP测试模式
     */
    public static final String E1_LOOPMODE_NOLOOP = "/devmStmportVcLoopMode/noloop";

	/**
     * E1的loop检测：INLOOP测试模式
     */
    public static final String E1_LOOPMODE_INLOOP = "/devmStmportVcLoopMode/inloop";

	/**
     * E1的loop检测：OUTLOOP测试模式
     */
    public static final String E1_LOOPMODE_OUTLOOP = "/devmStmportVcLoopMode/outloop";

    /**
     * E1 口loop 检测 枚举映射
     */
    private static final Object[][] E1_LOOPMODE_ENUM = {
    	{getEnumStr(E1_LOOPMODE_NOLOOP), E1t1Port.E1_LOOP_MODE_ENUM.NOLOOP}
    	, {getEnumStr(E1_LOOPMODE_INLOOP), E1t1Port.E1_LOOP_MODE_ENUM.INLOOP}
    	, {getEnumStr(E1_LOOPMODE_OUTLOOP), E1t1Port.E1_LOOP_MODE_ENUM.OUTLOOP} };

	/**
     * E1 口阻抗值
     */
    public static final String E1_OHMVALUE = "/devm/ports/port/e1t1Port/e1OhmValue";
    
	/**
     * 枚举值:75欧
     */
    public static final String E1_OHMVALUE_75 = "/devmE1portOHMValue/75";

	/**
     * 枚举值:120欧
     */
    public static final String E1_OHMVALUE_120 = "/devmE1portOHMValue/120";

    /**
     * E1 口阻抗值 枚举映射
     */
    private static final Object[][] E1_OHMVALUE_ENUM = {
    	{getEnumStr(E1_OHMVALUE_75), E1t1Port.E1_OHM_VALUE_ENUM.E1_OHM_VALUE_ENUM_75}
    	, {getEnumStr(E1_OHMVALUE_120), E1t1Port.E1_OHM_VALUE_ENUM.E1_OHM_VALUE_ENUM_120} };


	/**
     * 信号标识插入使能(UNI侧)
     */
    public static final String FORCED_INSERT_AISUNI_EN = "/devm/ports/port/e1t1Port/forcedInsertAISUniEn";
    
	/**
     * AIS使能
     */
    public static final String FORCED_INSERT_AISUNI_EN_ENABLE  = "/devmStmportForcedInsertAISEn/Enable";

	/**
     * 去使能
     */
    public static final String FORCED_INSERT_AISUNI_EN_DISABLE = "/devmStmportForcedInsertAISEn/disable";


    /**
     *  信号标识插入使能(UNI侧) 枚举映射
     */
    private static final Object[][] FORCED_INSERT_AISUNI_EN_ENUM = {
    	{getEnumStr(FORCED_INSERT_AISUNI_EN_ENABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.ENABLE}
    	, {getEnumStr(FORCED_INSERT_AISUNI_EN_DISABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.DISABLE} };

	/**
     * 信号标识插入使能(NNI侧)
     */
    public static final String FORCED_INSERT_AISNNI_EN = "/devm/ports/port/e1t1Port/forcedInsertAISNniEn";
    
	/**
     * AIS使能
     */
    public static final String FORCED_INSERT_AISNNI_EN_ENABLE = "/devmStmportForcedInsertAISEn/Enable";

	/**
     * 去使能
     */
    public static final String FORCED_INSERT_AISNNI_EN_DISABLE  = "/devmStmportForcedInsertAISEn/disable";

    /**
     *  信号标识插入使能(NNI侧) 枚举映射
     */
    private static final Object[][] FORCED_INSERT_AISNNI_EN_ENUM = {
    	{getEnumStr(FORCED_INSERT_AISNNI_EN_ENABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.ENABLE}
    	, {getEnumStr(FORCED_INSERT_AISNNI_EN_DISABLE), E1t1Port.FORCED_INSERT_AIS_EN_ENUM.DISABLE} };

    //==========================================================================
    // Description:Construction
    //==========================================================================

    /**
     * 
     * Default Construction
     * 
     */
    public E1t1PortMetaInfo()
    {
    	// Keys are the leaf names of the attribute paths above, e.g. "clock" for CLOCK =
    	// /devm/ports/port/e1t1Port/clock. This table has two rows, the master and slave paths,
    	// paired with E1t1Port.CLOCK_ENUM.MASTER and SLAVE.
    	enumMap.put("clock", CLOCK_ENUM_2);
    	
    	// Three rows in the order crc-4, double, unframe. This is the reverse of the order in
    	// which the value constants are declared, and each row pairs a path with the model
    	// constant of the same name.
    	enumMap.put("e1FrameType", E1_FRAME_TYPE_ENUM_2);
    	
    	// Two line-code rows, hdb3 and ami, each paired with the E1t1Port.CODE_ENUM constant of
    	// the matching name.
    	enumMap.put("code", CODE_ENUM_2);

    	// The available-slot table lists 30 before 31: the path segment /30 pairs with
    	// AVAIL_SLOT_ENUM_30 and /31 pairs with AVAIL_SLOT_ENUM_31.
    	enumMap.put("availSlot", AVAIL_SLOT_ENUM_2);

    	// Seven CRC error thresholds ordered from 1.E-4 up to 3.E-1. For example, the segment
    	// 5.E-4 pairs with E1_CRCEX_ENUM_5_E_4. The path segments are spelled 1.E-4, not 1.0E-4 as
    	// in the field comments, so a new row has to match the path text exactly as written.
    	enumMap.put("e1CRCEx", E1CRCEX_ENUM);

    	// Loop mode has three rows, noloop, inloop and outloop, mapped to the E1_LOOP_MODE_ENUM
    	// constants with the same names.
    	enumMap.put("e1LoopMode", E1_LOOPMODE_ENUM);

    	// Impedance has two rows, the 75 and 120 path segments, paired with E1_OHM_VALUE_ENUM_75
    	// and E1_OHM_VALUE_ENUM_120.
    	enumMap.put("e1OhmValue", E1_OHMVALUE_ENUM);

    	// The UNI and NNI tables are built from identical path strings, .../Enable and .../disable
    	// with differing capitalisation, and map to the same E1t1Port.FORCED_INSERT_AIS_EN_ENUM
    	// constants. They are still registered under separate keys, so each side has its own
    	// entry.
    	enumMap.put("forcedInsertAISUniEn", FORCED_INSERT_AISUNI_EN_ENUM);

    	// NNI-side counterpart of the entry above. The two tables are distinct array objects with
    	// equal contents, so editing one leaves the other as it was.
    	enumMap.put("forcedInsertAISNniEn", FORCED_INSERT_AISNNI_EN_ENUM);
    	
    	// The testMode, action and direction tables serve the e1PRBS child attributes. Their keys
    	// are leaf names only, without the e1PRBS segment; for example, "testMode" corresponds to
    	// /devm/ports/port/e1t1Port/e1PRBS/testMode. The three test-mode values come from
    	// devmStmportVcTestMode paths.
    	enumMap.put("testMode", TESTMODE_ENUM);
    	
    	// Action has two rows: the start and stop paths, paired with E1t1Port.ACTION_ENUM.START
    	// and STOP.
    	enumMap.put("action", ACTION_ENUM_2);
    	
    	// Direction pairs uni and nni with E1t1Port.DIRECTION_ENUM.UNI and NNI. This is the last
    	// registration, and this constructor puts nothing into any other map.
    	enumMap.put("direction", DIRECTION_ENUM_2);
    	
    }

}
