package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * Statistic page and history page data cache.
 */
public class TERmonStatisticHistoryData
{
    /** 单例 */
    private static TERmonStatisticHistoryData instance = null;
    private Datainterface rmonStatisticData = new Datainterface();
    private Datainterface rmonHistoryData = new Datainterface();
    
    /**
     * Each cache gets its own BussinessParams up front, so the clear and add methods can call
     * getBussinessParams without a null check.
     */
    private TERmonStatisticHistoryData()
    {
        BussinessParams statisbussiness = new BussinessParams();
        rmonStatisticData.setBussinessParams(statisbussiness);
        BussinessParams historybussiness = new BussinessParams();
        rmonHistoryData.setBussinessParams(historybussiness);
    }
    
    public static synchronized TERmonStatisticHistoryData getInstance()
    {
        if (instance == null)
        {
            instance = new TERmonStatisticHistoryData();
        }
        return instance;
    }
    
    /**
     * Clear Datainterface data cache
     */
    public void clearStatisticData()
    {
        rmonStatisticData.getBussinessParams().clearRowParams();
    }
    
    /**
     * clear history data
     */
    public void clearHistoryData()
    {
        rmonHistoryData.getBussinessParams().clearRowParams();
    }
    
    /**
     * add RMON statistic data
     * @param rowData Row param
     */
    public void addStatisticData(RowParams rowData)
    {
        rmonStatisticData.getBussinessParams().addRowParams(rowData);
    }
    
    /**
     * add RMON history data
     * @param rowData Row param
     */
    public void addHistoryData(RowParams rowData)
    {
        rmonHistoryData.getBussinessParams().addRowParams(rowData);
    }
    
    /**
     * 
     * MethodName: getRmonStatisticOutputData
     * Description：get RMON statistic output data
     * @return Output data cache
     */
    public Datainterface getRmonStatisticOutputData()
    {
        // Returns the live cache, not a copy, so later clear or add calls change what holders of
        // this reference see.
        return rmonStatisticData;
    }
    
    /**
     * 
     * MethodName: getRmonHistoryOutputData
     * Description：get RMON history output data
     * @return Output data cache
     */
    public Datainterface getRmonHistoryOutputData()
    {
        return rmonHistoryData;
    }
}
