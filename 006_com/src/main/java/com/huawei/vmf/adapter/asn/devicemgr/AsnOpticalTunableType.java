/*
 * Enum-like wrapper whose public int value is expected to hold one of the constants 1, 2 or 3; the
 * int constructor stores its argument without checking it, so other numbers are accepted.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnOpticalTunableType extends BaseFStructEnum
{

	public int value;

	/**
	 * 不支持波长显示，不支持波长检查
	 */
	public static final int NOTSUPPORTED = 1;

	/**
	 * 支持波长显示，不支持波长检查
	 */
	public static final int NOTTUNABLE = 2;

	/**
	 * 支持波长显示，支持波长检查
	 */
	public static final int TUNABLE = 3;

	public AsnOpticalTunableType()
	{
		super();
	}

	public AsnOpticalTunableType(int arg)
	{
		value = arg;
	}

	public AsnOpticalTunableType(AsnOpticalTunableType arg)
	{
		copy(arg);
	}
}
