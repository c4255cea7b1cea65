/*
 * Lists the operations run to start, stop, delete and clear a measurement, with one list per kind.
 * All four lists start empty and are returned by reference, so callers add entries through the
 * getters. Each setter replaces its list outright.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量操作数据.
 * 
 * 
 */
public class OperarionData
{

    // 启动测量对应的操作。
    private List<StartTestOper> startTestOpers = new ArrayList<StartTestOper>();

    // 停止测量对应的操作信息。
    private List<StopTestOper> stopTestOpers = new ArrayList<StopTestOper>();

    // 删除测量对应的操作信息。
    private List<DelTestOper> delTestOpers = new ArrayList<DelTestOper>();

    // 清除测量对应的操作信息。
    private List<ClearTestOper> clearTestOpers = new ArrayList<ClearTestOper>();

    public List<StartTestOper> getStartTestOpers()
    {
        return startTestOpers;
    }

    public List<StopTestOper> getStopTestOpers()
    {
        return stopTestOpers;
    }

    public List<DelTestOper> getDelTestOpers()
    {
        return delTestOpers;
    }

    public List<ClearTestOper> getClearTestOpers()
    {
        return clearTestOpers;
    }
    
    /**
     * Passing null to any of these setters makes the matching getter return null, so a loop over
     * that result would throw.
     */
    public void setStartTestOpers(List<StartTestOper> startTestOpers)
    {
        this.startTestOpers = startTestOpers;
    }
    
    public void setStopTestOpers(List<StopTestOper> stopTestOpers)
    {
        this.stopTestOpers = stopTestOpers;
    }
    
    public void setDelTestOpers(List<DelTestOper> delTestOpers)
    {
        this.delTestOpers = delTestOpers;
    }
    
    public void setClearTestOpers(List<ClearTestOper> clearTestOpers)
    {
        this.clearTestOpers = clearTestOpers;
    }
}
