/*
 * Holds shared managed-object constants: time-slot flag bits, with VC3 on bits 1 to 3 and VC12 on
 * bits 4 to 66 (0x42), sentinels for invalid slot, location, port and TTP, and a location depth
 * limit of 6.
 */
package com.huawei.nglct.consts;

/**
 * Extending TEAttrIDType makes its constants reachable through this class name too.
 */
public class TEMOConstants extends TEAttrIDType {
	/**
	 * TSFLAG_VC4
	 */
	public static final int TSFLAG_VC4_BIT = 0x00;
	
	/**
	 * TSFLAG_VC3_BEGIN
	 */
	public static final int TSFLAG_VC3_BEGIN_BIT = 0x01;
	/**
	 * TSFLAG_VC3_END
	 */
	public static final int TSFLAG_VC3_END_BIT = 0x03;
	/**
	 * TSFLAG_VC12_BEGIN
	 */
	public static final int TSFLAG_VC12_BEGIN_BIT = 0x04;
	/**
	 * TSFLAG_VC12_END
	 */
	public static final int TSFLAG_VC12_END_BIT = 0x42;
	/**
	 * INVALID_AID_SLOT_NUM
	 */	
	public final static int INVALID_AID_SLOT_NUM = 0xFF;
    /**
	 * INVALID_AID_LOCATION_NUM
	 */
	public final static int  INVALID_AID_LOCATION_NUM = 0;
    /**
	 * MAX_AID_LOCATION_DEEPTH
	 */
	public final static int MAX_AID_LOCATION_DEEPTH = 6;
	/**
	 * PORTID_NULL
	 */
	public final static int PORTID_NULL             = 0xffff;
	/**
	 * TTPID_NULL
	 */
	public final static int TTPID_NULL              = 0xffff;
	/**
	 * MIT ROOT
	 */
	public final static String MITROOT       = "TE";
	
}
