/*
 * Int enum for a daylight-saving switch style. Code 0 means an absolute date, 1 a relative week,
 * and 2 a mode where the relative-date and relative-week switch times are the same.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * <p>
 * class for table AsnZoneDayLightType.<br>
 * </p>
 */

public class AsnZoneDayLightType extends BaseFStructEnum {
	/** 绝对日期方式 ***/
	public static final int IZONEDATE = 0;
	/** 相对周方式 ***/
	public static final int IZONEWEEK = 1;
	/** 相对日期的交换时刻与相对星期的交换时刻相同的方式 ***/
	public static final int IZONEDATEWEEK = 2;

	public int value;

	public AsnZoneDayLightType() {}


	public AsnZoneDayLightType(int value) {
		this.value = value;
	}


	public AsnZoneDayLightType(AsnZoneDayLightType that) {
		this.copy(that);
	}

}
