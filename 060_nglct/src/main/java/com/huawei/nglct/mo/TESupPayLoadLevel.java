package com.huawei.nglct.mo;

/**
FBSup Enum
不支持时必须显示写TE_FB_SUP_NOT
=0 表示不支持
SUP_VC4 = 1; <--- 表示 1<<0 位对应的是 VC4 的级别   <1列>
SUP_VC3 = 2;       表示 1<<1 位对应的是 VC3 的级别   <2列>
SUP_VC12 = 4;      表示 1<<2 位对应的是 VC12 的级别  <3列>

* */

public class TESupPayLoadLevel {
	public static final int SUP_NOT = 0;
	public static final int SUP_VC4 = 1;
	public static final int SUP_VC3 =2;
	public static final int SUP_VC12 = 4;
	
	/**
	 * This value is not a single bit among 1, 2 and 4, so it cannot be confused with a level mask.
	 * For example, SUP_VC4|SUP_VC12 is 5.
	 */
	public static final int SUP_NOT_PAYLOAD = 128;
	
}
