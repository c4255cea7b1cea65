/*
 * Int enum for a weekday, numbered from Monday as 1 through Sunday as 7. There is no code 0, so an
 * instance built with no argument holds 0, which matches none of the constants.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * <p>
 * class for table AsnZoneDayOfWeek.<br>
 * </p>
 */

public class AsnZoneDayOfWeek extends BaseFStructEnum {
	/**周一***/
	public static final int IZONEMON = 1;
	/**周二***/
	public static final int IZONETUE = 2;
	/**周三***/
	public static final int IZONEWED = 3;
	/**周四***/
	public static final int IZONETHU = 4;
	/**周五***/
	public static final int IZONEFRI = 5;
	/**周六***/
	public static final int IZONESAT = 6;
	/**周日***/
	public static final int IZONESUN = 7;

	public int value;

	public AsnZoneDayOfWeek() {}


	public AsnZoneDayOfWeek(int value) {
		this.value = value;
	}


	public AsnZoneDayOfWeek(AsnZoneDayOfWeek that) {
		this.copy(that);
	}

}
