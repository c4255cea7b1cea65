/*
 * Collects the command codes, equipment and test type numbers, error codes and localized resource
 * access used by the ASN device management code, in a class that cannot be instantiated. When the
 * class is initialized, the resource file is first located from the current language and the
 * command map is then filled, in that textual order, so both are ready before outside code reads a
 * field. The map links each online test command index to the message code that carries it. Callers
 * can then turn a small index into a full code by lookup.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, the class is final and its only constructor is private, so it acts only
 * as a namespace. The resource field is built once when the class is initialized. Its path joins
 * marine, the profile directory constant, asnmgr and asnres_L.ini with the platform separator,
 * where L is the language read from the system manager singleton at that moment. A later language
 * change therefore does not alter it.
 */
public final class TEASNConstants
{
    
    /**
     * Private so no instance can be created from outside, and nothing inside this class creates
     * one either.
     */
    private TEASNConstants()
    {
    }
    
    /**
     * 资源
     */
    public static final TEResourceUtil RES = TEGetFilePath.getResource(0,
        "marine" + File.separator + TEPathManager.RESOURCE_PROFILE_PATH + File.separator + "asnmgr"
            + File.separator + "asnres_" + TESysManagerBean.getInstance().getlanguage() + ".ini");
    
    /**
     * 设备*********************************************
     */
    
    /**
     * 查询180LMU
     */
    public static final int TECMDCODE_ASN_QUERY_BU = 2181359;
    
    /**
     * 创建180LMU
     */
    public static final int TECMDCODE_ASN_CREATE_BU = 2181360;
    
    /**
     * 修改180LMU
     */
    public static final int TECMDCODE_ASN_MODIFY_BU = 2181361;
    
    /**
     * 删除180LMU
     */
    public static final int TECMDCODE_ASN_DELETE_BU = 2181362;
    
    /**
     * 查询180LMU的AMP
     */
    public static final int TECMDCODE_ASN_QUERY_BU_AMPLIFIER = 2181363;
    
    /**
     * 创建180LMU的AMP
     */
    public static final int TECMDCODE_ASN_CREATE_BU_AMPLIFIER = 2181364;
    
    /**
     * 修改180LMU的AMP
     */
    public static final int TECMDCODE_ASN_MODIFY_BU_AMPLIFIER = 2181365;
    
    /**
     * 删除180LMU的AMP
     */
    public static final int TECMDCODE_ASN_DELETE_BU_AMPLIFIER = 2181366;
    
    /**
     * 查询180LMU的ADDAMP
     */
    public static final int TECMDCODE_ASN_QUERY_BU_ADDAMPLIFIER = 2181367;
    
    /**
     * 创建180LMU的ADDAMP
     */
    public static final int TECMDCODE_ASN_CREATE_BU_ADDAMPLIFIER = 2181368;
    
    /**
     * 修改180LMU的ADDAMP
     */
    public static final int TECMDCODE_ASN_MODIFY_BU_ADDAMPLIFIER = 2181369;
    
    /**
     * 删除180LMU的ADDAMP
     */
    public static final int TECMDCODE_ASN_DELETE_BU_ADDAMPLIFIER = 2181370;
    
    /**
     * 查询180LMU下的180OLP
     */
    public static final int TECMDCODE_ASN_QUERY_RPT = 2181371;
    
    /**
     * 创建180LMU下的180OLP
     */
    public static final int TECMDCODE_ASN_CREATE_RPT = 2181372;
    
    /**
     * 修改180LMU下的180OLP
     */
    public static final int TECMDCODE_ASN_MODIFY_RPT = 2181373;
    
    /**
     * 删除180LMU下的180OLP
     */
    public static final int TECMDCODE_ASN_DELETE_RPT = 2181374;
    
    /**
     * 查询180LMU下的AMP和FIU
     */
    public static final int TECMDCODE_ASN_QUERY_RPT_AMPLIFIER = 2181375;
    
    /**
     * 创建180LMU下的AMP和FIU
     */
    public static final int TECMDCODE_ASN_CREATE_RPT_AMPLIFIER = 2181376;
    
    /**
     * 修改180LMU下的AMP和FIU
     */
    public static final int TECMDCODE_ASN_MODIFY_RPT_AMPLIFIER = 2181377;
    
    /**
     * 删除180LMU下的AMP和FIU
     */
    public static final int TECMDCODE_ASN_DELETE_RPT_AMPLIFIER = 2181378;
    
    /**
     * 查询180LMU下的ATEQ
     */
    public static final int TECMDCODE_ASN_QUERY_ATEQ = 2181379;
    
    /**
     * 创建180LMU下的ATEQ
     */
    public static final int TECMDCODE_ASN_CREATE_ATEQ = 2181380;
    
    /**
     * 修改180LMU下的ATEQ
     */
    public static final int TECMDCODE_ASN_MODIFY_ATEQ = 2181381;
    
    /**
     * 删除180LMU下的ATEQ
     */
    public static final int TECMDCODE_ASN_DELETE_ATEQ = 2181382;
    
    /**
     * 查询180LMU下的ATEQFILTER
     */
    public static final int TECMDCODE_ASN_QUERY_ATEQFILTER = 2181383;
    
    /**
     * 创建180LMU下的ATEQFILTER
     */
    public static final int TECMDCODE_ASN_CREATE_ATEQFILTER = 2181384;
    
    /**
     * 修改180LMU下的ATEQFILTER
     */
    public static final int TECMDCODE_ASN_MODIFY_ATEQFILTER = 2181385;
    
    /**
     * 删除180LMU下的ATEQFILTER
     */
    public static final int TECMDCODE_ASN_DELETE_ATEQFILTER = 2181386;
    
    /**
     * 查询180的海缆端口
     */
    public static final int TECMDCODE_ASN_QUERY_MARINELINE = 2181387;
    
    /**
     * 创建180的海缆端口
     */
    public static final int TECMDCODE_ASN_CREATE_MARINELINE = 2181388;
    
    /**
     * 修改180的海缆端口
     */
    public static final int TECMDCODE_ASN_MODIFY_MARINELINE = 2181389;
    
    /**
     * 删除180的海缆端口
     */
    public static final int TECMDCODE_ASN_DELETE_MARINELINE = 2181390;
    
    /**
     * 查询设备信息
     */
    public static final int TECMDCODE_ASN_QUERY_LINE_UNDERDEV = 2181472;
    
    /**
     * 创建设备信息
     */
    public static final int TECMDCODE_ASN_CREATE_LINE_UNDERDEV = 2181473;
    
    /**
     * 修改设备信息
     */
    public static final int TECMDCODE_ASN_MODIFY_LINE_UNDERDEV = 2181474;
    
    /**
     * 删除设备信息
     */
    public static final int TECMDCODE_ASN_DELETE_LINE_UNDERDEV = 2181475;
    
    /**
     * 获取设备版本信息
     */
    public static final int TECMDCODE_ASN_GET_EQPTVERLIST = 2181476;
    
    /**
     * 查询线路状态
     */
    public static final int TECMDCODE_ASN_GET_LINESTATE = 2181477;
    
    /*********************************** 命令下发相关命令 **************/
    
    /**
     * 配置器件
     */
    public static final int TECMDCODE_ASN_CFG_UNDERDEV = 2181478;
    
    /**
     * 设置泵浦级别
     */
    public static final int TECMDCODE_ASN_SET_AMP_PUMP = 2181479;
    
    /**
     * 设置AMP输出功率级别
     */
    public static final int TECMDCODE_ASN_SET_AMP_OUTPWR = 2181480;
    
    /**
     * 设置AMP重置IFF
     */
    public static final int TECMDCODE_ASN_SET_AMP_RESETIFF = 2181481;
    
    /**
     * 设置ATEQ斜率级别
     */
    public static final int TECMDCODE_ASN_SET_ATEQ_SLOPE = 2181482;
    
    /**
     * 设置ADDAMP输出功率级别
     */
    public static final int TECMDCODE_ASN_SET_ADDAMP_OUTPWR = 2181483;
    
    /**
     * 设置BU电源开关
     */
    public static final int TECMDCODE_ASN_SET_BU_POWERSWITCH = 2181484;
    
    /**
     * 设置BU锁定主路
     */
    public static final int TECMDCODE_ASN_SET_BU_LATCH = 2181485;
    
    /**
     * 手动添加AMP设备
     */
    public static final int TECMDCODE_ASN_ADD_AMP = 2181486;
    
    /**
     * 批量删除AMP设备
     */
    public static final int TECMDCODE_ASN_DEL_AMP = 2181487;
    
    /**
     * 获取AMP设备信息
     */
    public static final int TECMDCODE_ASN_GET_AMP = 2181488;
    
    /**
     * 设置单次测试的结果
     */
    public static final int TECMDCODE_ASN_SYNC_TESTDATA = 2181489;
    
    /**
     * 获取测试记录列表
     */
    public static final int TECMDCODE_ASN_GET_TESTDATA_LIST = 2181490;
    
    /**
     * 获取测试记录
     */
    public static final int TECMDCODE_ASN_GET_TESTDATA_INFO = 2181491;
    
    /**
     * 开始周期测量MW泵浦电流
     */
    public static final int TECMDCODE_ASN_START_PERIOD_TEST = 2181492;
    
    /**
     * 获取周期测量MW泵浦电流获取设备收光功率
     */
    public static final int TECMDCODE_ASN_GET_PERIOD_TEST = 2181493;
    
    /**
     * 停止周期测量MW泵浦电流获取设备收光功率
     */
    public static final int TECMDCODE_ASN_STOP_PERIOD_TEST = 2181494;
    
    /**
     * 手动下发测试任务
     */
    public static final int TECMDCODE_ASN_START_TEST = 2181495;
    
    /**
     * 停止测试命令
     */
    public static final int TECMDCODE_ASN_STOP_TEST = 2181496;
    
    /**
     * 设置基线
     */
    public static final int TECMDCODE_ASN_SET_BASELINE = 2181497;
    
    /**
     * 查询基线信息
     */
    public static final int TECMDCODE_ASN_GET_BASELINE_INFO = 2181498;
    
    /**
     * 导入测试记录
     */
    public static final int TECMDCODE_ASN_IMPORT_TESTDATA = 2181583;
    
    /**
     * 导出测试记录
     */
    public static final int TECMDCODE_ASN_EXPORT_TESTDATA = 2181584;
    
    /**
     * 获取ATEQStatus
     */
    public static final int TECMDCODE_ASN_GET_ATEQ_STATE = 2181585;
    
    /**
     * 创建ATEQ反向监控
     */
    public static final int TECMDCODE_ASN_SET_ATEQ_REVERSESH = 2181586;
    
    ////////////////////在线测试//////////////////////
    
    /**
     * 在线测试完成
     */
    public static final int TECMDCODE_SLM_IM_DONE = 2181500;
    
    /**
     * 在线测试异常
     */
    public static final int TECMDCODE_SLM_IM_EXCEPTION = 2181501;
    
    /**
     * 在线测试发送命令完成
     */
    public static final int TECMDCODE_SLM_IM_SENDCMD_DONE = 2181502;
    
    /**
     * 在线测试进度
     */
    public static final int TECMDCODE_SLM_IM_PROGRESS = 2181503;
    
    /**
     * TE收到设备响应异常
     */
    public static final int TECMDCODE_SLM_IM_RCV_RSP_EXCEPTION = 2181504;
    
    /**
     * TE收到设备响应超时
     */
    public static final int TECMDCODE_SLM_IM_SENDCMD_TIMEOUT = 2181505;
    
    /**
     * 线路状态修改
     */
    public static final int TECMDCODE_SLM_LINE_STATUS_CHANGE = 2181506;
    
    /*********************************** 命令下发相关NE命令 **************/
    
    /**
     * 设置泵浦级别
     */
    public static final int NSCMD_SLM_SET_IM_AMP_PUMP = 40737;
    
    /**
     * 设置AMP输出功率级别
     */
    public static final int NSCMD_SLM_SET_IM_AMP_OUTPWR = 40738;
    
    /**
     * 设置AMP重置IFF
     */
    public static final int NSCMD_SLM_SET_IM_AMP_RESETIFF = 40739;
    
    /**
     * 设置ATEQ斜率级别
     */
    public static final int NSCMD_SLM_SET_IM_ATEQ_SLOPE = 40740;
    
    /**
     * 设置ADDAMP输出功率级别
     */
    public static final int NSCMD_SLM_SET_IM_ADDAMP_OUTPWR = 40742;
    
    /**
     * 设置BU电源开关
     */
    public static final int NSCMD_SLM_SET_IM_BU_POWERSWITCH = 40741;
    
    /**
     * 设置BU锁定主路
     */
    public static final int NSCMD_SLM_SET_IM_BU_LATCH = 40743;
    
    /**
     * The equipment type numbers do not follow declaration order: RPT is 1, BU is 2 and ATEQ is 3.
     * The values 1 and 2 are reused by the sub-equipment and online test device types below, so a
     * bare number only has meaning together with the set it came from.
     */
    public static final int EQPM_TYPE_BU = 2;
    
    public static final int EQPM_TYPE_RPT = 1;
    
    public static final int EQPM_TYPE_ATEQ = 3;
    
    public static final int SUBEQPM_TYPE_AMP = 1;
    
    /**
     * Here 2 means ADDAMP and 1 means AMP, unlike the equipment type set above where 2 means BU
     * and 1 means RPT.
     */
    public static final int SUBEQPM_TYPE_ADDAMP = 2;
    
    /**
     * Its value is the same text as its name, so code matching on this marker must use exactly
     * that text.
     */
    public static final String UNKOWN = "UNKOWN";
    
    /**
     * Test type 1 marks a manual test and 2 a baseline test; 0 is not defined as a test type.
     */
    public static final int TESTTYPE_MANUAL = 1;
    
    public static final int TESTTYPE_BASELINE = 2;
    
    /********************* 错误码 ***************************/
    /**
     * ASN设备命名重复
     */
    public static final int TE_ERR_ASN_NAME_REPEAT = 1090615465;
    
    /**
     * ASN客户端更新错误
     */
    public static final int TE_ERR_ASN_CLIENT_NOT_REFRESH = 1090615466;
    
    /**
     * ASN获取资源文件错误
     */
    public static final int TE_ERR_ASN_GET_FILE_FAILED = 1090615467;
    
    /**
     * ASN参数错误
     */
    public static final int TE_ERR_ASN_PARAM_WRONG = 1090615468;
    
    /**
     * ASN地址不能重复
     */
    public static final int TE_ERR_ASN_ADDR_REPEAT = 1090615469;
    
    /********************* 类型 **********************/
    
    /**
     * 硬件创建时间偏移量
     */
    public static final int IM_CREAT_TIME_OFFSET = 10;
    
    /**
     * 硬件类型偏移量
     */
    public static final int IM_DEVTYPE_OFFSET = 20;
    
    /**
     * 取得线路测试文件
     */
    public static final int GETLINETESTFILE = 1;
    
    /**
     * 取得ATEQ测试文件
     */
    public static final int GEATEQTESTFILE = 5;
    
    /******************** 在线测试的命令*****************/
    
    public static final int PUMP = 0;
    
    /**
     * The online test command indices run from 0 (PUMP, declared just above) through 8 without
     * gaps. They are the keys of the command map below.
     */
    public static final int OUTPUTPOWERLEVEL = 1;
    
    public static final int RESETIFF = 2;
    
    /**
     * From this index on the targets change: indices 0 to 2 map to AMP setting codes, 3 to the
     * ATEQ slope code, 4 to the ADDAMP code and 5 and 6 to BU codes.
     */
    public static final int ATEQSLOPE = 3;
    
    public static final int ADDAMPOUTPUTLEVEL = 4;
    
    public static final int BUELECTRICSWITCH = 5;
    
    public static final int BU_MAIN_BRANCH_LOCK = 6;
    
    /**
     * Index 7 pairs with the ATEQ reverse monitoring code, not with the next setting code in
     * sequence.
     */
    public static final int ATEQ_RESERVE = 7;
    
    /**
     * This is the only index whose mapped code queries state rather than setting a value.
     */
    public static final int GETATEQSTATUS = 8;
    
    /**
     * 在线测试发消息的字段
     */
    public static final int IM_DEVTYPE_AMP = 1;
    
    /**
     * The online test device types use 1 for AMP and 2 for ATEQ, so they overlap numerically with
     * the sub-equipment types, which also use 1 and 2.
     */
    public static final int IM_DEVTYPE_ATEQ = 2;
    
    /**
     * 命令回显和原始值指令的对应关系
     */
    public static final Map<Integer, Integer> CMDIDFORTYPE = new HashMap<Integer, Integer>();
    
    /**
     * Runs once during class initialization. It must stay after the map declaration because static
     * initializers run in textual order and the map has to exist first. The map is a plain HashMap
     * filled only here. A get with an index outside 0 to 8 returns null, and unboxing that null
     * into an int throws NullPointerException.
     */
    static
    {
        // Indices 0 to 6 map to the consecutive codes 2181479 to 2181485; for example PUMP 0 gives
        // 2181479 and BU_MAIN_BRANCH_LOCK 6 gives 2181485. The last two entries break that
        // pattern, so a code cannot be computed as a base plus the index and must be looked up.
        CMDIDFORTYPE.put(PUMP, TECMDCODE_ASN_SET_AMP_PUMP);
        CMDIDFORTYPE.put(OUTPUTPOWERLEVEL, TECMDCODE_ASN_SET_AMP_OUTPWR);
        CMDIDFORTYPE.put(RESETIFF, TECMDCODE_ASN_SET_AMP_RESETIFF);
        CMDIDFORTYPE.put(ATEQSLOPE, TECMDCODE_ASN_SET_ATEQ_SLOPE);
        CMDIDFORTYPE.put(ADDAMPOUTPUTLEVEL, TECMDCODE_ASN_SET_ADDAMP_OUTPWR);
        CMDIDFORTYPE.put(BUELECTRICSWITCH, TECMDCODE_ASN_SET_BU_POWERSWITCH);
        CMDIDFORTYPE.put(BU_MAIN_BRANCH_LOCK, TECMDCODE_ASN_SET_BU_LATCH);
        // Index 7 maps to 2181586 and index 8 below to 2181585, so key order and code order run
        // opposite for these two entries.
        CMDIDFORTYPE.put(ATEQ_RESERVE, TECMDCODE_ASN_SET_ATEQ_REVERSESH);
        // Every key from 0 to 8 is put exactly once, so the map ends with nine entries and no put
        // overwrites another.
        CMDIDFORTYPE.put(GETATEQSTATUS, TECMDCODE_ASN_GET_ATEQ_STATE);
    }
}
