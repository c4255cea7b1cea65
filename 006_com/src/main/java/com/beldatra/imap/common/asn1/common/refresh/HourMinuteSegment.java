/*
 * Time-of-day window made of four BigIntegers, from beginHour:beginMinute to endHour:endMinute.
 * For example, the values 8, 30, 17 and 0 describe 08:30 to 17:00.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class HourMinuteSegment extends BaseFStruct
{
	public BigInteger beginHour;
	public BigInteger beginMinute;
	public BigInteger endHour;
	public BigInteger endMinute;
	
	public HourMinuteSegment()
	{
	}
	
	public HourMinuteSegment(final HourMinuteSegment arg)
	{
		this.copy(arg);
	}
}
