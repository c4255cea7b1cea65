/*
 * Sorts a list of current performance records and folds each run of three gauge records (ex-types
 * 2, 3 and 4, which the code's comments label current, maximum and minimum) into one record.
 * together() sorts with PfmCurRecordSorter, then togetherdata() slides a three-index window over
 * the sorted list. In that window, merge_data_if_need uses can_merge and get_extype_it to copy the
 * maximum and minimum into the current record and to note the other two indices in a remove list.
 * The last pass copies every record whose index is not in that list. Every method works on the
 * shared records list, which the constructor stores as given, so sorting and merging change the
 * caller's list and objects.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PfmCurRecordTogether
{
    List<CurrentDataContent> records = new ArrayList<CurrentDataContent>();
    
    public PfmCurRecordTogether(List<CurrentDataContent> records)
    {
        this.records = records;
    }
    
    /**
     * togetherdata only compares records at neighbouring indices, so only triples that sit next to
     * each other after this sort can be merged.
     */
    public List<CurrentDataContent> together()
    {
        // 排序
        Collections.sort(records, new PfmCurRecordSorter());
        // 合并
        return togetherdata();
    }
    
    /*
     * 功能 :合并数据  :最大值、最小值、当前值收敛为一条
     */
    public List<CurrentDataContent> togetherdata()
    {
        // 收集所有需要合并的结果
        List<CurrentDataContent> result = new ArrayList<CurrentDataContent>();
        List<Integer> removeList = new ArrayList<Integer>();
        
        // 如果为空则返回,如果小于3则返回,判断不出需要合并的,返回所有数据
        if (records.isEmpty() || records.size() < 3)
        {
            return records;
        }
        
        int length = records.size();
        int iFirst = 0;
        int iNext = 1;
        int iLast = 2;
        
        // 按顺序每三条比较并合并
        while (iFirst < length && iNext < length && iLast < length)
        {
            // 未合并且第三个为计量时,按能否合并前进
            if (!merge_data_if_need(iFirst, iNext, iLast, removeList) && isGuage(iLast))
            {
                // 第二个如果不能与第三个合并,将前两个全部前进,否则前进一步
                if (!can_merge(iNext, iLast))
                {
                    // Slide past both compared records: the window (0,1,2) becomes (2,3,4), or
                    // stops when an index reaches length.
                    iFirst = iLast;
                    iLast++;
                    iNext = iLast;
                    iLast = ((iLast) < length) ? (++iLast) : iLast;
                    continue;
                }
                // Slide by one: the window (0,1,2) becomes (1,2,3).
                iFirst = iNext;
                iNext = iLast;
                iLast = ((iLast) < length) ? (++iLast) : iLast;
                continue;
            }
            
            // 数据被合并或第三个不是计量时,跳过这三条
            iLast++;
            iFirst = iLast;
            
            iNext = ((iLast) < length) ? (++iLast) : iLast;
            iLast = ((iLast) < length) ? (++iLast) : iLast;
        }
        
        // Rebuilds the list in sorted order without the removed maximum and minimum rows;
        // removeList.contains scans the list, so this pass is quadratic in the worst case.
        for (int i = 0; i < length; i++)
        {
            if (!removeList.contains(i))
            {
                result.add(records.get(i));
            }
        }
        
        return result;
    }
    
    // 判断是否为计量类指标(extype为2、3、4)
    boolean isGuage(int it)
    {
        // An indicator ID with no IndicatorData counts as not a gauge.
        CurrentDataContent ia = records.get(it);
        
        IndicatorData data = IndicatorParser.getSdhEventByID(ia.indicatorID);
        if (null != data
            && (data.getIndicatorExType() == 2 || data.getIndicatorExType() == 3 || data.getIndicatorExType() == 4))
        {
            return true;
        }
        return false;
    }
    
    boolean merge_data_if_need(int iFirst, int iNext, int iLast, List<Integer> removeList)
    {
        int iCur = -1;
        int iMax = -1;
        int iMin = -1;
        
        // can_merge requires the two ex-types to differ, so three records that pass all three
        // pairwise checks carry ex-types 2, 3 and 4 once each.
        if (can_merge(iFirst, iNext) && can_merge(iNext, iLast) && can_merge(iFirst, iLast))
        {
            // EX_PROPERTY2当前值
            iCur = get_extype_it(iFirst, iNext, iLast, 2);
            
            // EX_PROPERTY3最大值
            iMax = get_extype_it(iFirst, iNext, iLast, 3);
            
            // EX_PROPERTY4最小值
            iMin = get_extype_it(iFirst, iNext, iLast, 4);
            
            // 如果不能保证另合并为一条,退出
            if (iCur == -1 || iMax == -1 || iMin == -1)
            {
                return false;
            }
        }
        else
        {
            // 如果不能保证另合并为一条,退出
            return false;
        }
        
        // The current record is changed in place, so the caller's object holds the merged values.
        CurrentDataContent cur = records.get(iCur);
        CurrentDataContent max = records.get(iMax);
        CurrentDataContent min = records.get(iMin);
        
        // 将最大值、最小值填定为当前值的最大值、最小值
        cur.maxEvtID = max.indicatorID;
        cur.maxValue = max.value;
        cur.minEvtID = min.indicatorID;
        cur.minValue = min.value;
        
        // 将最大值、最小值删除，removeList中记录要删除的index
        removeList.add(iMax);
        removeList.add(iMin);
        
        return true;
    }
    
    /**
     * True only when both indicators are known gauges in the same indicator group with different
     * ex-types, and both records share obj, startTime and period; the check gives the same answer
     * whichever argument comes first.
     */
    boolean can_merge(int first, int secend)
    {
        CurrentDataContent ia = records.get(first);
        CurrentDataContent ib = records.get(secend);
        
        IndicatorData dataA = IndicatorParser.getSdhEventByID(ia.indicatorID);
        IndicatorData dataB = IndicatorParser.getSdhEventByID(ib.indicatorID);
        
        if (dataA == null || dataB == null)
        {
            return false;
        }
        
        if ((dataA.getIndicatorExType() == 2 || dataA.getIndicatorExType() == 3 || dataA.getIndicatorExType() == 4)
            && (dataB.getIndicatorExType() == 2 || dataB.getIndicatorExType() == 3 || dataB.getIndicatorExType() == 4)
            && dataA.getIndicatorGroupID().equals(dataB.getIndicatorGroupID())
            && !dataA.getIndicatorExType().equals(dataB.getIndicatorExType())
            && 0 == ia.obj.compareTo(ib.obj) && ia.startTime.equals(ib.startTime) && ia.period == ib.period)
        {
            return true;
        }
        return false;
    }
    
    /**
     * Checks first, next and last in that order and returns the first index whose ex-type equals
     * type, or -1 if none matches or no indicator is found.
     */
    int get_extype_it(int iFirst, int iNext, int iLast, int type)
    {
        CurrentDataContent ia = records.get(iFirst);
        CurrentDataContent ib = records.get(iNext);
        CurrentDataContent ic = records.get(iLast);
        
        IndicatorData dataA = IndicatorParser.getSdhEventByID(ia.indicatorID);
        IndicatorData dataB = IndicatorParser.getSdhEventByID(ib.indicatorID);
        IndicatorData dataC = IndicatorParser.getSdhEventByID(ic.indicatorID);
        
        if (dataA != null && dataA.getIndicatorExType() == type)
        {
            return iFirst;
        }
        else if (dataB != null && dataB.getIndicatorExType() == type)
        {
            return iNext;
        }
        else if (dataC != null && dataC.getIndicatorExType() == type)
        {
            return iLast;
        }
        
        return -1;
    }
}
