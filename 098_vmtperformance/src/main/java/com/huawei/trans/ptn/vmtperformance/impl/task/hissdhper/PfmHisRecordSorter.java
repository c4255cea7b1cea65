/*
 * Orders history records by object, then period, then end time, and finally by the indicator group
 * looked up through IndicatorParser. This puts records of one instance, period, time and group
 * next to each other, which PfmHisRecordTogether relies on when it merges neighbours.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;

import java.util.Comparator;

/*
 * 根据obj-period-endtime排序
 * obj相同根据period排序
 * period相同根据endtime排序
 * endtime相同根据指标组排序
 */
public class PfmHisRecordSorter implements Comparator<HisDataContent> {
	
	public PfmHisRecordSorter(boolean ascending) {
	}
	
	@Override
	public int compare(HisDataContent first, HisDataContent second) {
		int rst = first.obj.compareTo(second.obj);
		if (0 == rst) {
			if (first.period == second.period) {
				rst = first.endTime.compareTo(second.endTime);
				if (0 == rst) {
					// 同组指标相邻存放
					IndicatorData indicatorData0 = IndicatorParser.getSdhEventByID(first.indicatorID);
					IndicatorData indicatorData1 = IndicatorParser.getSdhEventByID(second.indicatorID);
					int groupid0 = 0, groupid1 = 0;
					if (null != indicatorData0) {
						groupid0 = indicatorData0.getIndicatorGroupID();
					}
					if (null != indicatorData1) {
						groupid1 = indicatorData1.getIndicatorGroupID();
					}
					// A missing indicator definition on either side gives 0, so such
					// records sort as group 0 within the same end time.
					return Integer.compare(groupid0, groupid1);
				}
				else {
					return first.endTime.compareTo(second.endTime);
				}
			}
			else {
				// For the same object a record with period 1 comes before one with period 2; end
				// time decides only when the periods are equal.
				return first.period - second.period; // 周期小的在前
	        }
		}
		else {
			return rst;
		}
	}
	
	public PfmHisRecordSorter() {
	}
}
