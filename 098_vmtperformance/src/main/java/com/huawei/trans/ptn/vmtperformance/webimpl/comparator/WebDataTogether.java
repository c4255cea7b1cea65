/*
 * Collapses groups of three related history records into one. The list is first sorted, then
 * scanned with a window of three consecutive indexes. When the three records share an indicator
 * group, monitored object and start time, and have extended types 2, 3 and 4 between them, the
 * type-2 record takes the other two data values as its max and min. The other two records are then
 * dropped from the returned list.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.comparator;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebDataTogether {

	List<WebHistoryData> records = new ArrayList<WebHistoryData>();
	
	public WebDataTogether(Object records) {
		// Unchecked cast: together() sorts this same list in place, so the caller's list is
		// reordered.
		this.records = (List<WebHistoryData>) records;
	}

	/**
	 * Only neighbouring positions are ever compared, so which records merge depends on the natural
	 * order WebHistoryData defines.
	 */
	public Object together() {
		Collections.sort(records);
		return togetherdata();
	}
	
	public List<WebHistoryData> togetherdata() {
		List<WebHistoryData> result = new ArrayList<WebHistoryData>();
		List<Integer> removeList = new ArrayList<Integer>();
		
		if(records.isEmpty()) {
			return records;
		}
		
		int length = records.size();
		// Fewer than three records cannot form a group, so the same list object is returned
		// unchanged.
		if(length < 3) {
			return records;
		}
		
		int i = 0;
		int j = 1;
		int k = 2;
		
		// With 7 records: if window (0,1,2) merges, the next window is (3,4,5). If it does not
		// merge and record 2 is a gauge that pairs with 1, the window slides by one to (1,2,3).
		// Otherwise it moves to (2,3,4). A non-gauge record at k is skipped by jumping three
		// places. The loop stops once any index reaches the length.
		while(i < length && j < length && k < length) {
			if(!merge_data_if_need(i, j, k, removeList) && isGuage(k)){
				if(can_merge(j, k)) {
					//check next two record
					i = j;
					j = k;
					k = k < length ? ++k : k;
				} else {
					//this record cant't merge ,check next three record
					i = k;
					j = ++k;
					k = k < length ? ++k : k;
				}
			} else {
				//data merged or this record isn't gauge ,check next three record
				i = ++k;
				j = k < length ? ++k : k;
				k = k < length ? ++k : k;
			}
		}
		
		// Rebuilds the list in sorted order, leaving out every index recorded for removal.
		for(i=0;i<length;i++) {
			if(!removeList.contains(i)) {
				result.add(records.get(i));
			}
		}
		return result;
	}
	
	/**
	 * A record is a gauge only when its indicator metadata exists and its extended type is 2, 3 or
	 * 4.
	 */
	boolean isGuage(int it) {
		WebHistoryData record = records.get(it);
		IndicatorData dataA = IndicatorParser.getIndicatorDataByName(record.getInstanceType(), record.getIndicatorName());
		
		if( (dataA != null) && (dataA.getIndicatorExType() == 2 || dataA.getIndicatorExType() == 3 || dataA.getIndicatorExType() == 4)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Merges only when all three pairs are mergeable. Mergeable pairs must have different extended
	 * types drawn from 2 to 4, so the three records hold one of each type.
	 */
	boolean merge_data_if_need(int iFirst, int iNext, int knext, List<Integer> removeList) {
		int iCur = -1;
		int iMax = -1;
		int iMin = -1;
	
		if(can_merge(iFirst, iNext) && can_merge(iNext, knext) && can_merge(iFirst, knext)) {
			iCur = get_extype_it(iFirst, iNext, knext, 2);
			iMax = get_extype_it(iFirst, iNext, knext, 3);
			iMin = get_extype_it(iFirst, iNext, knext, 4);
			if(iCur == -1 || iMax == -1 || iMin == -1) {
				return false;
			}
			
			WebHistoryData cur = records.get(iCur);
			WebHistoryData max = records.get(iMax);
			WebHistoryData min = records.get(iMin);
			
			// The type-2 record keeps its own value and is changed in place, so the caller's
			// objects see the new max and min.
			cur.setMaxValue(max.getDataValue());
			cur.setMinValue(min.getDataValue());
			
			//add to be deleted record
			removeList.add(iMax);
			removeList.add(iMin);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Both indicators must be known, both must have extended type 2 to 4, and the types must
	 * differ. The records must also share a group id, monitored object and start time.
	 */
	boolean can_merge(int first, int secend) {
		WebHistoryData recordA = records.get(first);
		WebHistoryData recordB = records.get(secend);
		IndicatorData dataA = IndicatorParser.getIndicatorDataByName(recordA.getInstanceType(), recordA.getIndicatorName());
		IndicatorData dataB = IndicatorParser.getIndicatorDataByName(recordB.getInstanceType(), recordB.getIndicatorName());

		if( (dataA != null) && (dataB != null) ) {
			if( (dataA.getIndicatorExType() == 2 || dataA.getIndicatorExType() == 3 || dataA.getIndicatorExType() == 4)
				&& (dataB.getIndicatorExType() == 2 || dataB.getIndicatorExType() == 3 || dataB.getIndicatorExType() == 4)
				&& dataA.getIndicatorGroupID().equals(dataB.getIndicatorGroupID())
				&& !dataA.getIndicatorExType().equals(dataB.getIndicatorExType())
				) {
					if(0 == recordA.getMonitoredObject().compareTo(recordB.getMonitoredObject())
							&& 0 == recordA.getStartTime().compareTo(recordB.getStartTime())){
						return true;
					}
				}
		}
		
		return false;
	}
	
	/**
	 * Checks the three indexes in argument order and returns the first whose indicator has the
	 * requested extended type, or -1 if none does.
	 */
	int get_extype_it(int iFirst, int iNext, int knext, int type) {
		WebHistoryData recordA = records.get(iFirst);
		WebHistoryData recordB = records.get(iNext);
		WebHistoryData recordC = records.get(knext);
		IndicatorData dataA = IndicatorParser.getIndicatorDataByName(recordA.getInstanceType(), recordA.getIndicatorName());
		IndicatorData dataB = IndicatorParser.getIndicatorDataByName(recordB.getInstanceType(), recordB.getIndicatorName());
		IndicatorData dataC = IndicatorParser.getIndicatorDataByName(recordC.getInstanceType(), recordC.getIndicatorName());
		
		if( (dataA != null) && (dataA.getIndicatorExType() == type)) {
			return iFirst;
		}
		else if ((dataB != null) && (dataB.getIndicatorExType() == type)) {
			return iNext;
		}
		else if( (dataC != null) && (dataC.getIndicatorExType() == type)) {
			return knext;
		}
		
		return -1;
	}
}
