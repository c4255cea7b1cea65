/*
 * Mutable bean that holds a bandwidth and two integer lists. The getters return the live lists, so
 * callers can add entries to them directly.
 */
package com.huawei.nglct.acmscope;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 带宽信息类: a bandwidth with its ACM values and the capacity of each
 * 
 */
public class Bandwidth
{
    private int bandwidth;

    /**
     * Starts empty, not null. setAcm replaces the list outright, and nothing here keeps acm and
     * capacity the same length.
     */
    private List<Integer> acm = new ArrayList<Integer>();

    private List<Integer> capacity = new ArrayList<Integer>();

    public int getBandwidth()
    {
        return bandwidth;
    }

    public void setBandwidth(int bandwidth)
    {
        this.bandwidth = bandwidth;
    }

    public List<Integer> getAcm()
    {
        return acm;
    }

    public void setAcm(List<Integer> acm)
    {
        this.acm = acm;
    }

    public List<Integer> getCapacity()
    {
        return capacity;
    }

    public void setCapacity(List<Integer> capacity)
    {
        this.capacity = capacity;
    }
}
