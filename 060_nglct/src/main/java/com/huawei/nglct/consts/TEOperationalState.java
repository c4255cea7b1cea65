package com.huawei.nglct.consts;

/**
 * Operational state codes that fit in one byte and are grouped by range. 0x00–0x05 are general
 * states, 0x06–0x0E are CP states, 0x10–0x18 are path states, and 0xFE and 0xFF mark uninstalled
 * and unknown. The values 0x03, 0x04, 0x07, 0x0F and 0x17 are not defined, so a range test will
 * also accept these undefined codes.
 */
public class TEOperationalState {

	/**
	 * Enabled
	 */
	public static final int OS_ENABLED = 0x00;
	/**
	 * Disabled
	 */
	public static final int OS_DISABLED = 0x01;
	/**
	 * PHY Enabled
	 */
	public static final int OS_PHY_ENABLED = 0x02;
	/**
	 * FIX state
	 */
	public static final int OS_FIXSTATE = 0x05;
	/**
	 * CP Software download
	 */
	public static final int OS_CP_SWDL = 0x06;
	/**
	 * CP Enabled
	 */
	public static final int OS_CP_ENABLED = 0x08;
	/**
	 * CP Disabled
	 */
	public static final int OS_CP_DISABLED = 0x09;
	/**
	 * CP AINS
	 */
	public static final int OS_CP_AINS = 0x0a;
	/**
	 * CP Enabled/Removed
	 */
	public static final int OS_CP_ENABLED_REMOVED = 0x0b;
	/**
	 * CP Enabled/Failed
	 */
	public static final int OS_CP_ENABLED_FAILED = 0x0c;
	/**
	 * CP Not Provisioned
	 */
	public static final int OS_CP_NOT_PROVISIONED = 0x0d;
	/**
	 * CP Not Provisioned/Removed
	 */
	public static final int OS_CP_NOT_PROVISIONED_REMOVED = 0x0e;
	/**
	 * Path Enabled
	 */
	public static final int OS_PATH_ENABLED = 0x10;
	/**
	 * Path Disabled
	 */
	public static final int OS_PATH_DISABLED = 0x11;
	/**
	 * Path AINS
	 */
	public static final int OS_PATH_AINS = 0x12;
	/**
	 * Path Enabled/Removed
	 */
	public static final int OS_PATH_ENABLED_REMOVED = 0x13;
	/**
	 * Path Enabled/Failed
	 */
	public static final int OS_PATH_ENABLED_FAILED = 0x14;
	/**
	 * Path Not Provisioned
	 */
	public static final int OS_PATH_NOT_PROVISIONED = 0x15;
	/**
	 * Path Offline
	 */
	public static final int OS_PATH_OFFLINE = 0x16;
	/**
	 * Path Maintenance
	 */
	public static final int OS_PATH_MAINTENANCE = 0x18;
	/**
	 * Uninstall
	 */
	public static final int OS_UNINSTALL = 0xFE;
	/**
	 * Unknown
	 */
	public static final int OS_UNKNOWN = 0xFF;

}
