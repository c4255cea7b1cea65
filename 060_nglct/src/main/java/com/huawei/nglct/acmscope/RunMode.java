/*
 * One running mode and its bandwidth entries. It reports which bandwidths exist and which Acm
 * values, alone or paired with capacities, apply to one bandwidth, or to all of them when -1 is
 * passed. Results are built fresh on each call. removeDuplicateWithOrder keeps the first
 * occurrence of each value, so the order follows the bandwidth entries.
 */
package com.huawei.nglct.acmscope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * 运行模式信息类
 * 
 */
public class RunMode
{
    private int runningmode;

    private List<Bandwidth> bandwidths = new ArrayList<Bandwidth>();

    public int getRunningmode()
    {
        return runningmode;
    }

    public void setRunningmode(int runningmode)
    {
        this.runningmode = runningmode;
    }

    public List<Bandwidth> getBandwidths()
    {
        return bandwidths;
    }

    public void setBandwidths(List<Bandwidth> bandwidths)
    {
        this.bandwidths = bandwidths;
    }

    
    /**
     * Each bandwidth appears once, but HashSet iteration decides the order.
     */
    public List<Integer> getBandwidthRange()
    {
        Set<Integer> range = new HashSet<Integer>();
        List<Integer> rangeList = null;
        for (Bandwidth obj : bandwidths)
        {
            range.add(obj.getBandwidth());
        }
        rangeList = new ArrayList<Integer>();
        rangeList.addAll(range);
        return rangeList;
    }
    
    /**
     * 返回指定带宽下去重后的Acm列表, 带宽为-1时取全部带宽
     */
    public List<Integer> getAcmRange(int bandwidth)
    {
        // Collects the Acm lists of all matching entries in order, then deduplicates. Bandwidth 7
        // with Acm [1,2] and 14 with [2,3] give [1,2,3] for -1 and [2,3] for 14; an unknown
        // bandwidth gives an empty list.
        List<Integer> range = new ArrayList<Integer>();
        
        for (Bandwidth obj : bandwidths)
        {
            if(bandwidth == -1||(bandwidth != -1 && bandwidth == obj.getBandwidth()))
            {
                range.addAll(obj.getAcm());
            }
            
        }
        range=removeDuplicateWithOrder(range);
        return range;
    }

    /**
     * Compares with equals through contains, so the cost grows with the square of the list size;
     * the input list is not changed.
     */
    public static List removeDuplicateWithOrder(List list)
    {
        List newList = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            Object element = iter.next();
            if (!newList.contains(element))
            {
                newList.add(element);
            }
        }
        return newList;
    }
    /**
     * 返回指定带宽下"Acm-容量"形式的列表, 带宽为-1时取全部带宽
     */
    public List<String> getAcmAndCapacityRange(int bandwidth)
    {
        List<Integer> acmRange = new ArrayList<Integer>();
        List<Integer> capacityRange = new ArrayList<Integer>();
        List<String> acmAndCapacityRange = new ArrayList<String>();
        for (Bandwidth obj : bandwidths)
        {
            if(bandwidth == -1||(bandwidth != -1 && bandwidth == obj.getBandwidth()))
            {
                acmRange.addAll(obj.getAcm());
                capacityRange.addAll(obj.getCapacity());
            }
            
        }
        
        int acmRangeSize = acmRange.size();
        int capacityRangeSize = capacityRange.size();
        // Pairs Acm and capacity by position in the merged lists, so pairs stay aligned only while
        // each bandwidth has as many capacities as Acm values. For example, Acm [1] with
        // capacities [10,11], followed by Acm [2] with [20], gives "1-10" and "2-11". Acm values
        // past the end of the capacities appear alone, such as "3". Null Acm values are skipped
        // but keep their index.
        for (int i = 0; i < acmRangeSize; i++)
        {
            if (acmRange.get(i) != null)
            {
                if (i < capacityRangeSize)
                {
                    acmAndCapacityRange.add(acmRange.get(i) + "-" + capacityRange.get(i));
                }
                else
                {
                    acmAndCapacityRange.add(acmRange.get(i) + "");
                }
            }
        }
        acmAndCapacityRange = removeDuplicateWithOrder(acmAndCapacityRange);
        List<String> rangeList = new ArrayList<String>();
        rangeList.addAll(acmAndCapacityRange);
        return rangeList;
    }

    /**
     * Returns the first entry with that bandwidth, or null; unlike the range methods, -1 has no
     * special meaning here.
     */
    public Bandwidth getBandWidth(int bandwidth)
    {
        Bandwidth bandwidthObj = null;
        for (Bandwidth obj : bandwidths)
        {
            if (bandwidth == obj.getBandwidth())
            {
                bandwidthObj = obj;
                break;
            }
        }
        return bandwidthObj;
    }
}
