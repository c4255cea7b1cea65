/*
 * Folds the current, maximum and minimum records of one gauge indicator group into a single
 * record. together sorts the records list in place with PfmHisRecordSorter so that related records
 * are adjacent, then togetherdata slides a three-index window over it. When all three records
 * pairwise pass can_merge, the ex type 2 record takes the IDs and values of the type 3 and 4
 * records, which are left out of the returned list.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * 找到相同inst、period、endtime的相邻记录
 * 合并该组中扩展类型为当前、最大、最小的记录为一条，同时删除max、min
 */
public class PfmHisRecordTogether {
	/**
	 * This is the same list object as the one passed to the constructor; together reorders it in
	 * place and togetherdata reads it by index.
	 */
	List<HisDataContent> records = new ArrayList<HisDataContent>();
	
	public List<HisDataContent> together() {
		Collections.sort(records,new PfmHisRecordSorter());
		return togetherdata();
	}
	
	/*
	 * 将当前值及最大最小值的结果合并到一条数据中
	 * 被合并的最大、最小值记录先登记在removeList中，最后统一剔除
	 */
	public List<HisDataContent> togetherdata() {
		List<HisDataContent> result = new ArrayList<HisDataContent>();
		List<Integer> removeList = new ArrayList<Integer>();
		
		if (records.isEmpty())
			return records;
		
		int length = records.size();
		
		// With fewer than three records no triple exists, and the input list itself is returned
		// rather than a copy.
		if (length < 3)
			return records;
		
		int iLast,iFirst,iNext;
	
		iFirst = 0;
		iNext  = 1;
		iLast  = 2;
		
		while (iFirst < length && iNext < length && iLast < length) {
			//component merge
			if (merge_data_if_need(iFirst,iNext,iLast,removeList)) {
				// After a merge the window jumps past the whole triple: (0,1,2) becomes (3,4,5),
				// so merged records are never reused.
				iLast++;
				iFirst = iLast;
				
				if (iLast < length) {
					iLast++; 
				}
				iNext = iLast;
				if (iLast < length) {
					iLast++; 
				}
				continue;
			}
		
			// If the last record is not of ex type 2, 3 or 4, no triple containing it can merge,
			// so the window also jumps from (0,1,2) to (3,4,5).
			if (!isGuage(iLast)) { // 非利率特殊类型
				iLast++;
				iFirst = iLast;
				
				if (iLast < length) {
					iLast++; 
				}
				iNext = iLast;
				if (iLast < length) {
					iLast++; 
				}
				
				continue;
			}
		
			//exinfo type check
			if (can_merge(iNext,iLast)) {
				// Only the first pair failed, so the window slides by one: (0,1,2) becomes
				// (1,2,3), and the two compatible records may still join the next one.
				iFirst = iNext;
				iNext = iLast;
				if (iLast < length) {
					iLast++;
				}
				continue;			
			}
			
			// Otherwise the window restarts at the last record: (0,1,2) becomes (2,3,4).
			iFirst = iLast;
			if (iLast < length) {
				iLast++;
			}
			iNext = iLast;
			if (iLast < length) {
				iLast++;
			}
		    
		}
		// remove
		for (int i = 0; i < length; ++i) {
			if (!removeList.contains(i)) {
				result.add(records.get(i));
			}
		}
		
		return result;
	}
	
	boolean isGuage(int it) {
		HisDataContent record = records.get(it);
		IndicatorData dataA = IndicatorParser.getSdhEventByID(record.indicatorID);
		if ((null != dataA)&&
			(dataA.getIndicatorExType() == 2 ||
			 dataA.getIndicatorExType() == 3 ||
			 dataA.getIndicatorExType() == 4)) {
			return true;
		}
		return false;
	}
	
	boolean merge_data_if_need(int iFirst,int iNext,int iLast, List<Integer> removeList) {
		int iCur = -1,iMax = -1,iMin = -1;
		
		// Three pairwise passes mean three distinct ex types out of 2, 3 and 4, so each lookup
		// below finds exactly one index.
		if (!can_merge(iFirst,iNext)) {
			return false;
		}
		if (!can_merge(iNext,iLast)) {
			return false;
		}
		if (!can_merge(iFirst,iLast)) {
			return false;
		}
		
		iCur = get_extype_it(iFirst,iNext,iLast,2);
		iMax = get_extype_it(iFirst,iNext,iLast,3);
		iMin = get_extype_it(iFirst,iNext,iLast,4);
		
		if (iCur == -1 || iMax == -1 || iMin == -1) {
			return false;
		}
		
		HisDataContent cur = records.get(iCur);
		HisDataContent max = records.get(iMax);
		HisDataContent min = records.get(iMin);
		
		cur.maxEvtID = max.indicatorID;
		cur.maxValue = max.value;
		
		cur.minEvtID = min.indicatorID;
		cur.minValue = min.value;
		
		//最后会删除max和min
		removeList.add(iMax);
		removeList.add(iMin);
		return true;
	}
	
	/**
	 * Two records merge only if both indicators are known, both have ex type 2, 3 or 4, they share
	 * a group but differ in ex type, and they have the same object, end time and period.
	 */
	boolean can_merge(int first,int secend) {
		HisDataContent recordA = records.get(first);
		HisDataContent recordB = records.get(secend);
		IndicatorData dataA = IndicatorParser.getSdhEventByID(recordA.indicatorID);
		IndicatorData dataB = IndicatorParser.getSdhEventByID(recordB.indicatorID);
		
		if (null == dataA || null == dataB) {
			return false;
		}
		
		// 不是(平均的、最大的、最小的) 返回不能同种累计
		if (!((dataA.getIndicatorExType()==2||dataA.getIndicatorExType()==3||dataA.getIndicatorExType()==4)) ||
			!((dataB.getIndicatorExType()==2||dataB.getIndicatorExType()==3||dataB.getIndicatorExType()==4))) {
			return false;
		}
		
		if (!(dataA.getIndicatorGroupID().equals(dataB.getIndicatorGroupID()))) {
			return false;
		}
		
		if (dataA.getIndicatorExType().equals(dataB.getIndicatorExType())) {
			return false;
		}
		
		if (0 != recordA.obj.compareTo(recordB.obj)
				||!recordA.endTime.equals(recordB.endTime)
				|| recordA.period != recordB.period) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns the first of the three indexes whose indicator has the given ex type, checked in
	 * window order, or -1 when none has it.
	 */
	int get_extype_it(int iFirst,int iNext,int iLast, int type) {
		HisDataContent recordA = records.get(iFirst);
		HisDataContent recordB = records.get(iNext);
		HisDataContent recordC = records.get(iLast);
		IndicatorData dataA = IndicatorParser.getSdhEventByID(recordA.indicatorID);
		IndicatorData dataB = IndicatorParser.getSdhEventByID(recordB.indicatorID);
		IndicatorData dataC = IndicatorParser.getSdhEventByID(recordC.indicatorID);
		if (null != dataA) {//非空才校验
			if (dataA.getIndicatorExType() == type) {
				return iFirst;
			}
		}
		if (null != dataB) {
			if (dataB.getIndicatorExType() == type) {
				return iNext;
			}
		}
		if (null != dataC) {
			if (dataC.getIndicatorExType() == type) {
				return iLast;
			}
		}
		return -1;
	}
	
	public PfmHisRecordTogether(List<HisDataContent> records) {
		this.records = records;
	}
}
