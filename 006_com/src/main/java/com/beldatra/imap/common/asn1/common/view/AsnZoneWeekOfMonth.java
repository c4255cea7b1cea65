/*
 * Int enum for which week of a month applies. Codes 1 to 4 mean the first to the fourth week and
 * -1 means the last week, so the codes are not one contiguous range, and a no-argument instance
 * holds 0, which matches no constant.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * <p>
 * class for table AsnZoneWeekOfMonth.<br>
 * </p>
 */

public class AsnZoneWeekOfMonth extends BaseFStructEnum {
	/** 每月第一个星期 ***/
	public static final int IZONEFIRST = 1;
	/** 每月第二个星期 ***/
	public static final int IZONESECOND = 2;
	/** 每月第三个星期 ***/
	public static final int IZONETHIRD = 3;
	/** 每月第四个星期 ***/
	public static final int IZONEFOURTH = 4;
	/** 每月最后一个星期 ***/
	public static final int IZONELAST = -1;

	public int value;

	public AsnZoneWeekOfMonth() {}


	public AsnZoneWeekOfMonth(int value) {
		this.value = value;
	}


	public AsnZoneWeekOfMonth(AsnZoneWeekOfMonth that) {
		this.copy(that);
	}

}
