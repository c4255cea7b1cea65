/*
 * Collects shared constants for the clock screens: command and fault codes, clock source IDs,
 * board type and alarm codes, the parameter keys used in input rows, and the path of the clock
 * resource file. LANGUAGE and LOG_RES are computed once, when the class is initialized, so LOG_RES
 * keeps the language that was in effect at that moment.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.HashSet;

public class TEClockConstant {

	/**
	 * 获取时钟相关常量定义
	 */
	public static final int NSCMD_CFG_GET_SYN_LOCK = 34500;

	public static final int NSCMD_CFG_GET_ALL_2MS1_EX2 = 34477;

	public static final int NSCMD_CFG_GET_PLLSYN_EXIST = 34478;
	/** 该同源时钟格式不支持 2M外时钟源1和时钟源2的查询 **/
	public static final int THE_2M_CS_NOT_EXIST = 0x97A7;

	/**
	 * Same number as INNERCLOCK written as eight lowercase hex digits, the form that TEClockSource
	 * returns for inner sources and uses as its fallback ID.
	 */
	public static final String INNER_CLOCKSOURCE = "00f10001";

	/**
	 * Factor for the management slot number, e.g. shelf 2 slot 5 is 205; TEClockSource declares
	 * its own constant with the same value and uses that one instead.
	 */
	public static final int SLOTCONSTATNS = 100;
	/** 线路盘类型 **/
	public static final int BDTYPE_TN11STG = 0x608;
	/** 默认槽位号 **/
	public static final String DEFAULT_SLOT_ID = "65535";
	/** 无效子盘的ID号 **/
	public static final String INVALID_SUB_SLOTID = "0";
	/** 无效子盘的ID号 **/
	public static final int INVALID_SUB_SLOTID_INT = 0;
	/** AIS劣化告警ID **/
	public static final int MS_AIS = 33;
	/** 环回错误交换时隙 **/
	public static final int B2_EXC = 35;
	
	public static final int ODU2_PM_DEG = 0x303E;
	
	public static final int ODU2_PM_AIS = 0x3042;
	
	public static final int ODU1_PM_DEG = 0x3030;
	
	public static final int ODU1_PM_AIS = 0x3034;
	
	public static final int OTU1_DEG = 0x301B;
	
	/*************************************时钟相关参数********************************************/
	/** 时钟槽位号 **/
	public static final String clockslotno_input = "clockslotno";
	/** 时钟编号 **/
	public static final String clockid_input = "clockid";
	/** 时钟编号(16进制) **/
	public static final String clockidhex_input = "clockidhex";
	/** 时钟锁定状态 **/
	public static final String lockstate_input = "lockstate";
	/** 槽位号 **/
	public static final String slotno_input = "slotno";
	/** 端口号 **/
	public static final String port_input = "port";
	/** 告警的ID */
	public static final String alarmid_input = "alarmid";
	/** 开启-1 关闭-2 **/
	public static final String flag_input = "flag";
	/** 是否手动倒换 **/
	public static final String isswitch_input = "isswitch";
	/** time时隙输出方向 输入-0;输出1-3  * */
	public static final String losaction_input = "losaction";
	/** 子盘标识 **/
	public static final String subboardno_input = "subboardno";
	
	
	/********************************* 数据配置常量相关 ***********************************************/
	/** 语言 **/
	public static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();
	/** 资源文件 **/
	public static final String LOG_RES = "wdm" + File.separator + "res" + File.separator
			+ "clock" + File.separator + "clockres_" + LANGUAGE + ".ini";
	/** OSN1900类型 **/
	public static final int OSN1900TYPE = 0x3a;
	/** OSN3900类型 **/
	public static final int OSN3900TYPE = 0x3b;
	/** 劣化告警 **/
	public static final int AISLAPSE = 1;
	/** 告警 **/
	public static final int LOFLAPSE = 2;
	/**1900同源时钟源1**/
	 public static final int extclockmode1= 0x00f00001;
	/**1900同源时钟源2**/
	 public static final int extclockmode2= 0x00f00002;
	 /**1900内时钟**/
	 public static final  int INNERCLOCK = 0x00f10001;
	 
	 /**ODU2_MS_AIS、OTU1_MS_AIS 告警**/
	 public static final int ALARMID_MSAIS = 33;
	
	/**
	 * Same value as B2_EXC, just as ALARMID_MSAIS repeats MS_AIS, so each pair stays equal only if
	 * both constants are changed together.
	 */
	public static final int ALARMID_B2EXC = 35;
	/**IFA盘**/
	public static final int IFABOARDTYPE = 0x408;
	/**IFB盘1033**/
	public static final int IFBBOARDTYPE = 0x409;
	/**PXC盘**/
	public static final int PXCBOARDTYPE = 0x401;
	
	/**
	 * Starts empty; final fixes only the reference, not the contents.
	 */
	public static final HashSet<?> clockboardtype = new HashSet<>();
}
