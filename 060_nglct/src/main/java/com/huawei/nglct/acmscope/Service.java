/*
 * One service type and its running modes. Its queries gather run modes, bandwidths and Acm values
 * across those modes, and it looks up a run mode by number. For the bandwidth and Acm queries, -1
 * stands for every run mode or every bandwidth.
 */
package com.huawei.nglct.acmscope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * 业务类
 * 
 */
public class Service
{
    /**
     *  业务类型<br>
     */
    private int service;

    /**
     * 运行模式{运行模式-带宽-Acm}<br>
     */
    private List<RunMode> runningmodes = new ArrayList<RunMode>();

    public int getService()
    {
        return service;
    }

    public void setService(int service)
    {
        this.service = service;
    }

    public List<RunMode> getRunningmodes()
    {
        return runningmodes;
    }

    public void setRunningmodes(List<RunMode> runningmodes)
    {
        this.runningmodes = runningmodes;
    }

    /**
     * Distinct run modes, in HashSet order.
     */
    public List<Integer> getRunModeRange()
    {
        Set<Integer> range = new HashSet<Integer>();
        List<Integer> rangeList = null;
        for (RunMode obj : runningmodes)
        {
            range.add(obj.getRunningmode());
        }
        rangeList = new ArrayList<Integer>();
        rangeList.addAll(range);
        return rangeList;
    }

    public List<Integer> getBandwidthRange(int runMode)
    {
        Set<Integer> range = new HashSet<Integer>();
        List<Integer> rangeList = null;
        for (RunMode obj : runningmodes)
        {
            // With -1 the bandwidths of all run modes are joined; any other value takes only
            // matching run modes, and an unknown one gives an empty list. The order comes from the
            // HashSet.
            if (runMode == -1|| (runMode != -1 && runMode == obj.getRunningmode()))
            {
                range.addAll(obj.getBandwidthRange());
            }
            
        }
        rangeList = new ArrayList<Integer>();
        rangeList.addAll(range);
        return rangeList;
    }
    
    public List<Integer> getAllAcmRange(int bandwidth)
    {
        List<Integer> rangeList = null;
        rangeList = new ArrayList<Integer>();
        // Each run mode's Acm list is deduplicated on its own, but the lists are only appended, so
        // run modes with [1,2] and [2,3] for the same bandwidth give [1,2,2,3].
        for (RunMode obj : runningmodes)
        {
            rangeList.addAll(obj.getAcmRange(bandwidth));
        }
        return rangeList;
    }
    /**
     * Returns the first run mode with that number, or null; -1 has no special meaning here.
     */
    public RunMode getRunModeObj(int runmode)
    {
        RunMode runmodeObj = null;
        for (RunMode obj : runningmodes)
        {
            if (runmode == obj.getRunningmode())
            {
                runmodeObj = obj;
                break;
            }
        }
        return runmodeObj;
    }
}
