/*
 * Holds the shared constants of the one-step maintenance tests: integer codes and name IDs for
 * each test item, keys for input parameters and result rows, report and resource file names, the
 * QX command names sent to the NE, NE model codes, and the column key arrays that test classes
 * return from getHeads. The column arrays need the most care when editing. TETestBase uses each
 * entry both as the resource key for a column title and as the key for that column's value in
 * every result row, so each entry must equal the key under which the values are stored.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import java.io.File;

public class TEMaintenanceConstants {

    // 可供选择的测试项类型
    public static final Integer NEATTR_TEST_ITEM = Integer.valueOf(1);

    public static final Integer ALARM_TEST_ITEM = Integer.valueOf(2);

    public static final Integer ODUATTR_TEST_ITEM = Integer.valueOf(3);

    public static final Integer AM_TEST_ITEM = Integer.valueOf(4);

    public static final Integer HSB_TEST_ITEM = Integer.valueOf(5);

    public static final Integer AUTOAM_TEST_ITEM = Integer.valueOf(6);

    /**
     * TEST_END is 8 while the last item code is 6, so the codes do not form an unbroken range that
     * ends at TEST_END.
     */
    public static final Integer TEST_END = Integer.valueOf(8);

    // 测试项名称ID
    public static final String NEATTR_TEST = "NeAttr";

    /**
     * Putting IMPL_CLASSNAME_REFIX in front of ALARM_TEST spells
     * com.huawei.nglct.nemgr.rtn.maintenance.TETestForAlarm, which is the name of the alarm test
     * class.
     */
    public static final String ALARM_TEST = "Alarm";

    public static final String ODUATTR_TEST = "ODUAttr";

    public static final String HSB_TEST = "HSB";

    public static final String AUTOAM_TEST = "AutoAM";

    // 实现类名字前缀
    public static final String IMPL_CLASSNAME_REFIX 
        = "com.huawei.nglct.nemgr.rtn.maintenance.TETestFor";

    // 参数对应的KEY
    public static final String PARAM_ITEM = "item";

    public static final String PARAM_CONTENT = "content";
    
    public static final String PARAM_neid = "neid";

    public static final String PARAM_slotid = "slotid";

    public static final String PARAM_port = "port";

    public static final String PARAM_path = "path";
    
    public static final String PARAM_SWITCHMODE = "switchMode";
    
    public static final String PARAM_DIRECTION = "direction";
    
    /**
     * FORCE_SWITCH and SWITCH_TO_WORK are both the string "1", so the value alone cannot tell them
     * apart; only the key it is stored under can.
     */
    public static final String FORCE_SWITCH = "1";

    public static final String CLEAR_SWITCH = "3";

    public static final String SWITCH_TO_PROTECTION = "0";

    public static final String SWITCH_TO_WORK = "1";
    
    public static final String PARAM_portid = "portid";
    
    // 参数默认值
    public static final Integer PARAM_DEFAULT_VALUE = NEATTR_TEST_ITEM;

    // 网关相关参数
    public static final String PARAM_gneType = "gneType";

    /**
     * gneType, gneAddress and gnePort are repeated as literals in the last three NEATTR_TAB_HEADS
     * entries, so renaming one of these keys means changing that array as well.
     */
    public static final String PARAM_gneAddress = "gneAddress";

    public static final String PARAM_gnePort = "gnePort";
    
    //生成报表信息
    public static final String DIR_REPORT = "report";
    
    //生成测试日志信息
    public static final String DIR_INTE_TEST = "inteTest";
    
    /**
     * REPORT_NAME already ends in the same ".txt" that FILE_SUFFIX holds.
     */
    public static final String FILE_SUFFIX = ".txt";

    public static final String REPORT_NAME = "Report.txt";

    /**
     * Built with File.separator, so it reads rtn/res/maintenance/testbyonestep_ on Unix-like
     * systems and uses backslashes on Windows. The trailing underscore makes it a name prefix, not
     * a complete file path.
     */
    public static final String RES_PATH = "rtn" + File.separator + "res" + File.separator 
                                            + "maintenance" + File.separator + "testbyonestep_";
    
    //配置文件后缀
    public static final String INIFILE_SUFFIX = ".ini";
    
    // 测试一键通项目中设备登陆信息表的表头
    protected static final String[] NEATTR_TAB_HEADS = { "deviceType", "baseid", "eid", "neName", "neMeno", 
                                                        "shelfType", "gneType", "gneAddress", "gnePort" };
    
    // 列之间的间隔空格数
    public static final Integer SPACE_LEN = 4;
    
    // 生成文件时使用的特殊参数
    public static final int SPECIAL_PARAM1 = 128;
    
    public static final int SPECIAL_PARAM2 = 2;
    
    public static final int SPECIAL_PARAM3 = 0;
    
    public static final String QUERY_NULL1 = "38410";
    
    public static final String QUERY_NULL2 = "38662";
    
    public static final String QUERY_NULL3 = "38153";
    
    public static final String QUERY_NULL4 = "40357";
    
    public static final String QUERY_NULL5 = "39326";
    
    public static final String SPECIAL_PARAM4 = " ";
    
    /**
     * SPECIAL_PARAM5 is the system property key for the line separator, the same key TETestBase
     * reads into lineSep.
     */
    public static final String SPECIAL_PARAM5 = "line.separator";
    
    /**
     * SPECIAL_PARAM6 frames section titles: TETestForAlarm writes "####", then the localized
     * NEALARM_REMARK text, then "####" and a line break.
     */
    public static final String SPECIAL_PARAM6 = "####";

    public static final String SPECIAL_PARAM7 = "(";
    
    public static final String SPECIAL_PARAM8 = ")";
    
    public static final String SPECIAL_PARAM9 = ",";
    
    public static final String SPECIAL_PARAM10 = "COM";
    
    public static final String SPECIAL_PARAM11 = ";";

    public static final String SPECIAL_PARAM12 = "-";

    /****** NE属性文件的参数配置 *************/

    public static final String PARAM_neName = "neName";

    /**
     * PARAM_NENAME ("nename") and PARAM_neName ("neName") differ only in letter case, so they are
     * distinct strings and one cannot stand in for the other.
     */
    public static final String PARAM_NENAME = "nename";

    public static final String PARAM_BDNAME = "boardname";

    public static final String PARAM_PORTNAME = "portname";

    public static final String NEATTR_REMARK = "ne_basic_attr";

    /**
     * The *_REMARK values are resource keys, not display text; TETestForAlarm passes
     * NEALARM_REMARK to resourceUtil.getString to get its section title.
     */
    public static final String NEALARM_REMARK = "ne_alarm_attr";

    public static final String ODUATTR_REMARK = "ne_odu_attr";

    public static final String AMTEST_REMARK = "ne_am_test";

    public static final String AMACTEST_REMARK = "ne_amac_test";

    public static final String HSBTEST_REMARK = "ne_hsb_test";

    public static final String AM_TEST = "AM";

    // 取得NE基本属性所用的QX命令
    // 设备名称
    public static final String NEATTR_QX1 = "NSCMD_CFG_GET_NE_NAMEEX";

    // 设备型号
    public static final String NEATTR_QX2 = "NSCMD_CFG_GET_DEVICE_TYPE";

    // 设备备注
    public static final String NEATTR_QX3 = "NSCMD_CFG_GET_NE_MEMO";

    // NEID
    public static final String NEATTR_QX4 = "NSCMD_CM_GET_NEID";

    // 取得ODU本体属性所用的QX命令
    // ODU 频率
    public static final String ODUTTR_QX1 = "NSCMD_CFG_GET_ODU_RFREQ";

    // ODU 功率
    public static final String ODUTTR_QX2 = "NSCMD_CFG_GET_ODU_RPOWER";

    // 自适应调制的QX命令
    // 获取自适应调制与自动功率协商状态
    public static final String AMTEST_QX1 = "NSCMD_CFG_GET_AM_PARAM";

    // 配置自适应调制与自动功率协商状态
    public static final String AMTEST_QX2 = "NSCMD_CFG_SET_AM_PARAM";

    // 查询自适应调制PM性能数据
    public static final String AMTEST_QX3 = "NSCMD_PER_GET_CURDATA_NEW";

    // 清除自适应调制PM性能
    public static final String AMTEST_QX4 = "NSCMD_PER_CLEAR_CURDATA_NEW";

    // 一键通测试所用到的NE QX命令
    // 获取1+1保护组状态信息
    public static final String HSBTEST_QX1 = "NSCMD_CFG_GET_RADIO_1J1PG_STATE";
    
    // 对1+1保护组下达倒换指令
    public static final String HSBTEST_QX2 = "NSCMD_CFG_RADIO_1J1PG_EXT_SWCMD";
    
    // RTN 获取1+1保护组状态信息
    public static final String HSBTEST_QX3 = "NSCMD_RTN_CFG_GET_RADIO_1J1PG_STATE";
    
    // RTN 对1+1保护组下达倒换指令
    public static final String HSBTEST_QX4 = "NSCMD_RTN_CFG_RADIO_1J1PG_EXT_SWCMD";
    
    // 设置ACM开关的QX命令
    public static final String AMAUTOTEST_QX1 = "NSCMD_CFG_SET_ACM_SWITCH";

    // 配置文件中单板类型等相关的参数
    public static final String PARAM_deviceType = "deviceType";

    /**
     * PARAM_deviceType, PARAM_shelfType, PARAM_neMeno, PARAM_eid, PARAM_baseid, PARAM_neName and
     * the three gateway keys are the nine NEATTR_TAB_HEADS entries, written there again as
     * literals.
     */
    public static final String PARAM_shelfType = "shelfType";

    public static final String PARAM_neMeno = "neMeno";

    public static final String PARAM_eid = "eid";

    public static final String PARAM_baseid = "baseid";

    /******* 告警属性文件的参数配置 ********************/

    // 一键通测试表的表头
    protected static final String[] NEALARM_TAB_HEADS = { "alarmLevel", "alarmName", "monObj", "startTime", "alarmType" };

    /******* ODU属性文件的参数配置 *********************/

    // ODU本体所在的单板位置信息
    public static final String PARAM_ODU_OPEROBJ = "board";

    // 标识ODU属性列表中DATA字段中属性的ID
    public static final String PARAM_ODU_ATTRID = "attrId";

    // ODU发送单元频率值
    public static final String PARAM_FRE_S = "W32BRD_ATTR_ACTTRANSMITFRE";

    // ODU接收单元频率值
    public static final String PARAM_FRE_R = "W32BRD_ATTR_ACTTRECEIVEFRE";

    // ODU发送单元功率值
    public static final String PARAM_POWER_S = "W32BRD_ATTR_ACTTRANSMITPOWER";

    // ODU接收单元功率值
    public static final String PARAM_POWER_R = "W32BRD_ATTR_ACTRECEIVEPOWER";

    // 对应ODU属性一键通测试表的表头
    protected static final String[] ODUATTR_TAB_HEADS = { "board", "W32BRD_ATTR_ACTTRANSMITFRE",
            "W32BRD_ATTR_ACTTRECEIVEFRE", "W32BRD_ATTR_ACTTRANSMITPOWER", "W32BRD_ATTR_ACTRECEIVEPOWER" };

    // 自适应调制的属性列表
    public static final String PARAM_amstate = "amstate";

    // 自适应调制中FIXED属性列表
    public static final String PARAM_ensuremode = "ensuremode";

    // 自适应调制中FULL属性列表
    public static final String PARAM_fullmode = "fullmode";

    // 自适应调制中MANUAL属性列表
    public static final String PARAM_manualmode = "manualmode";

    // 查询PM性能的起始时间
    public static final String PARAM_startTime = "startTime";

    // 性能监控对象ID
    public static final String PARAM_peid = "peid";

    // 性能监控周期
    public static final String PARAM_period = "period";

    // 性能监控对象预留字段
    public static final String PARAM_reserve = "reserve";

    // 性能监控对象类型
    public static final String PARAM_objtype = "objtype";

    // 性能监控对象内容长度
    public static final String PARAM_paralen = "paralen";

    // 性能监控对象内容值的低位字段
    public static final String PARAM_objpara = "objpara";

    public static final String PARAM_peValue = "peValue";

    public static final String PARAM_validFlag = "validFlag";

    public static final String PARAM_TESTRESULT = "test_result";

    public static final String PARAM_CHECKRERSULT = "check_result";

    public static final String PARAM_GROUP = "group";

    // 自适应调制变更前的值
    public static final String PARAM_amChange1 = "amChange1";

    // 自适应调制变更后的值
    public static final String PARAM_amChange2 = "amChange2";

    // 自适应调制AMAC自动变更前的值
    public static final String PARAM_amacChange1 = "amacChange1";

    // 自适应调制AMAC自动变更后的值
    public static final String PARAM_amacChange2 = "amacChange2";

    public static final String PARAM_reverse1 = "reverse1";

    public static final String PARAM_reverse2 = "reverse2";

    /**
     * INVALID is the text "255", so an equals check against an int or Integer never matches it.
     */
    public static final String INVALID = "255";

    public static final int FEC_BEF_COR_ER = 252;

    // FEC 不可纠错块数
    public static final int FEC_UNCOR_BLOCK_CNT = 136;

    // 接口对象
    public static final String OBJ_IF_PORT = "110";

    public static final Integer FB_FEC = Integer.valueOf(15);

    public  static final int FB_PTN_IF = 919;

    public static final long AJUST_TIME = 10000L;

    // 报告中用到的key
    public static final String PARAM_pfmMonObj = "pfmMonObj";

    /**
     * PARAM_pfmMonObj, PARAM_peName, PARAM_period, PARAM_beginTime and PARAM_peValue hold the same
     * strings as the five AMTEST_TAB_HEADS entries, so PM rows must use these keys for the table
     * to be filled.
     */
    public static final String PARAM_peName = "peName";

    public static final String PARAM_beginTime = "beginTime";

    /**
     * The value of this constant is "switchStatus", not a mute word, and it matches the first
     * HSBTEST_TAB_HEADS entry. Likewise PARAM_activeSlotId is "equipSlotId" and PARAM_activePortId
     * is "equipport". It is the values, not the names, that must match the row keys.
     */
    public static final String PARAM_muteStatus = "switchStatus";

    public static final String PARAM_groupId = "groupId";

    // 区分NE型号: RTN620
    public static final int RTN620 = 55;

    // 区分NE型号: RTN950
    public static final int RTN950 = 77;

    // 区分NE型号: RTN910
    public static final int RTN910 = 76;

    // 区分NE型号: RTN910 NA
    public static final int RTN910NA = 89;

    // 区分NE型号: RTN950 NA
    public static final int RTN950NA = 90;

    // 区分NE型号: RTN605
    public static final int RTN605 = 60;
    
    // 表示工作槽位
    public static final String PARAM_workingSlotId = "workingSlotId";
    
    // 表示工作端口
    public static final String PARAM_workingPortId = "workingPortId";
    
    // 表示保护槽位
    public static final String PARAM_protectionSlotId = "protectionSlotId";
    
    // 取到当前 HSB 倒换的活动槽位
    public static final String PARAM_activeSlotId = "equipSlotId";
    
    // 取到当前 HSB 倒换的活动端口
    public static final String PARAM_activePortId = "equipport";
    
    // 设备所在 NE 的 ID
    public static final String PARAM_equipneid = "equipneid";
    
    // NE的发端状态
    public static final String PARAM_TX_STATUS = "W32BRD_ATTR_WORKSTATUS";
    
    // 存放静默和解静默的值
    public static final String MUTE = "0";
    
    public static final String UNMUTE = "1";

    // PM性能监控结果表头
    public static final String AMTEST_TAB_HEADS[] = { "pfmMonObj", "peName", "period", "beginTime", "peValue" };
    
    // 1+1测试结果表头，包含保护组的状态
    public static final String HSBTEST_TAB_HEADS[] = { "switchStatus", "groupId", 
                                                      "equipSlotId", "equipport" };
    
    // 需要自适应调制使能信息的错误标识
    public static final String ERRINFO_NEED_AMENABLE_HYBRID = "need_amenable";
}
