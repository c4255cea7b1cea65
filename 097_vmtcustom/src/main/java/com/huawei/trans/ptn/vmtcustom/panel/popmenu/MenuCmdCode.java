package com.huawei.trans.ptn.vmtcustom.panel.popmenu;

/**
 * Holds popup-menu command codes: TEVMTJumpToSwingAction maps the three jump codes to function
 * IDs, and ResetOfflineConfigAction returns the reset code.
 */
public class MenuCmdCode {
	
	/**
	 * 跳转板卡信息指令码
	 */
	public static  final int JUMP_MANUFACTINFO_CMD = 1235;
	/**
	 * 跳E2E业务指令码
	 */
	public static  final int JUMP_E2ETUNNEL_CMD = 43211;
	/**
	 * 跳转光纤指令码
	 */
	public static  final int JUMPT_FIBER_CMD = 21311;
	/**
	 * reset offline config
	 */
	public static  final Integer RESETOFFLINECONFIG_CMD = 1236;
	
}
