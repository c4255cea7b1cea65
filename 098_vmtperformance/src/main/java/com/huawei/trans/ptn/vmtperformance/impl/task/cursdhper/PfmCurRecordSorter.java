/*
 * Orders current-performance records by object, then by period, then by start time, and finally by
 * indicator group ID. It has no state; both constructors do nothing.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;

import java.util.Comparator;

public class PfmCurRecordSorter implements Comparator<CurrentDataContent>{

	public PfmCurRecordSorter(boolean ascending) {
	}
	public PfmCurRecordSorter() {
	}
	@Override
	public int compare(CurrentDataContent arg0, CurrentDataContent arg1) {
		int rst = arg0.obj.compareTo(arg1.obj);
		if(0==rst)
		{
			if(arg0.period == arg1.period)
			{
				if(0 == arg0.startTime.compareTo(arg1.startTime))
				{
					boolean known0 = IndicatorParser.getSdhEventByID(arg0.indicatorID) != null;
					boolean known1 = IndicatorParser.getSdhEventByID(arg1.indicatorID) != null;
					// If either indicator is unknown, unknown sorts before known, and two unknown
					// indicators compare equal, so no group ID is looked up for them.
					if(!known0 || !known1)
					{
						return Boolean.compare(known0, known1);
					}
					int groupid0 = IndicatorParser.getSdhEventByID(arg0.indicatorID).getIndicatorGroupID();
					int groupid1 = IndicatorParser.getSdhEventByID(arg1.indicatorID).getIndicatorGroupID();
					return groupid0-groupid1;
				}
				else
				{
					return arg0.startTime.compareTo(arg1.startTime);	
				}
			}
			else
			{
				return arg0.period - arg1.period;
			}
			
		}
		return rst;
	}
}
