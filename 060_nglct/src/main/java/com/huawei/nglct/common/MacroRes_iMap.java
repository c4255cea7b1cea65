/*
 * Holds integer command codes. SECU_CMD_GET_ALL_LICENSE_INFO is derived from its base: 0x400 +
 * 0x54 = 0x454.
 */
package com.huawei.nglct.common;

public class MacroRes_iMap
{
    public static final int iMapTopoMoveShelfCmd = 0x154;
    /**
	 * 设备余量检查
	 */
	public static final int SS_APPLY_LICENSE_INFO = 0x49C;

    public static final int TOPO_CMD_DEL_DEV = 0x67;
	
	public static final int TOPO_CMD_UPDATE_DEVICE_BY_EMS = 0x13;
	
	public static final int SECU_CMDCODE_BASE = 0x400;
	public static final int SECU_CMD_GET_ALL_LICENSE_INFO = SECU_CMDCODE_BASE + 0X54;
}
