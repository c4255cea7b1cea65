/*
 * Named int codes for C2 byte values, written in decimal and all within one unsigned byte, 0 to
 * 255.
 */
package com.huawei.nglct.mo;

public class TEC2Byte {
	public static final int C2_NOTLOAD       = 0;
	public static final int C2_LOADNOTSPECIAL = 1;
	public static final int C2_TUG            = 2;
	public static final int C2_LOCKTU         = 3;
	public static final int C2_BITS34M44MTOC3  = 4;
	public static final int C2_DEVELOP        = 5;
	/**
	 * Codes jump from 5 to 18 here; 18 is 0x12, and the later 255 is 0xFF.
	 */
	public static final int C2_BITS139MTOC4    = 18;
	public static final int C2_ATM            = 19;
	public static final int C2_MANDQDB        = 20;
	public static final int C2_FDDI           = 21;
	public static final int C2_PPP            = 22;
	public static final int C2_SYNSDL         = 23;
	public static final int C2_LAPS           = 24;
	public static final int C2_SETSDL         = 25;
	public static final int C2_ENET           = 26;
	public static final int C2_FTDL           = 27;
	/**
	 * The three RESV codes are separate values: 207, 225 and 252 are 0xCF, 0xE1 and 0xFC.
	 */
	public static final int C2_RESV           = 207;
	public static final int C2_RESV1           = 225;
	public static final int C2_RESV2           = 252;
	public static final int C2_TEST           = 254;
	public static final int C2_AIS		    = 255;
}
