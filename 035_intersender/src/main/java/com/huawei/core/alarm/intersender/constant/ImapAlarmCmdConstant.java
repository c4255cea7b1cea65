package com.huawei.core.alarm.intersender.constant;

/**
 * 告警命令字定义
 */
public class ImapAlarmCmdConstant {
	/** 同步修改ack列其他值 **/
	public static final int FAULT_CMD_MODIFY_ACKALM_COLUMN_INFO = 0x11B5;

	/** 修改非ack列其他值 **/
	public static final int FAULT_CMD_MODIFY_ALM_INFO = 0x11B6;

	/** 同步手动恢复告警接口 **/
	public static final int FAULT_CMD_SYNC_MANUAL_RECOVER_ALM = 0x11C5;
}
