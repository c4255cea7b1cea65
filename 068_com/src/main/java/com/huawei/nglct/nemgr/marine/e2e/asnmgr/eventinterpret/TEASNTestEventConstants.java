/*
 * Holds the bundle name, the path of the event description file and the command keys that
 * TEASNTestEventHandler switches on. The path is joined with File.separator, so it uses the
 * separator of the platform it runs on.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret;

import java.io.File;

public class TEASNTestEventConstants {
	
	 /** 插件包名 */
	public static final String MARINE_BOUDLE_NAME = "com.huawei.weblct.marine_dev";
	
	/**
	 * 事件描述文件路径
	 */
	public static final String EVENT_QXDESCRIB = "nemgr" + File.separator + "device" + File.separator + "marine"
	        + File.separator + "ne_181" + File.separator + "conf" + File.separator + "eventqxdescrib.xml";
	
	/**
	 * 表示测试完成事件
	 */
	public static final int NSEVT_SLM_IM_DONE = 0x48e6;
	
	/**
	 * 表示测试异常事件
	 */
	public static final int NSEVT_SLM_IM_EXCEPTION = 0x48e7;
	
	/**
	 * 表示发送命令结束事件
	 */
	public static final int NSEVT_SLM_IM_SENDCMD_DONE = 0x48e8;
	
	/**
	 * 表示测试进度变化事件
	 */
	public static final int NSEVT_SLM_IM_PROGRESS = 0x48e9; 
	
	/**
	 * 表示接收不合法事件
	 */
	public static final int NSEVT_SLM_IM_RCV_RSP_EXCEPTION = 0x48ea;
	
	/**
	 * 表示测试超时事件
	 */
	public static final int NSEVT_SLM_IM_SENDCMD_TIMEOUT = 0x48eb;
	
	/**
	 * 设置测试光放大器回复事件
	 */
	public static final int EVT_SLM_IM_SETAMP_RESULT = 0x4944;
	
	
}
