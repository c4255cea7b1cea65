/*
 * List of HourMinuteSegment windows. It declares only constructors, so all list behaviour is
 * inherited from its base class.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class ValidHourMinuteSegmentList extends BaseFStructList<HourMinuteSegment>
{
	private static final long serialVersionUID = -4528532236046880910L;
	
	public ValidHourMinuteSegmentList()
	{
	}
	
	public ValidHourMinuteSegmentList(final ValidHourMinuteSegmentList arg)
	{
		this.copy(arg);
	}
}
