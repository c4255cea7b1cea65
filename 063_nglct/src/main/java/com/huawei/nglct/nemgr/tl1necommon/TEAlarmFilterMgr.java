package com.huawei.nglct.nemgr.tl1necommon;

import java.util.Vector;

/**
 * {@link TEAlarmFilterMgr} 功能描述：保存当前告警过滤条件及临时告警列表的单例
 *<br>
 */

public class TEAlarmFilterMgr
{

    /** tECurrentAlarmFilter */
    private TECurrentAlarmFilter tECurrentAlarmFilter = null;

    /** tempAlarmVector */
    private Vector tempAlarmVector = null;

    /** instance */
    private static TEAlarmFilterMgr instance = null;

    /**
     * TEAlarmFilterMgr
     */
    private TEAlarmFilterMgr()
    {
    }

    /**
     * TEAlarmFilterMgr
     * @return TEAlarmFilterMgr
     */
    public static synchronized TEAlarmFilterMgr getInstance()
    {

        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (instance == null)
        {
            instance = new TEAlarmFilterMgr();
        }

        return instance;
    }

    /**
     * 访问tECurrentAlarmFilter属性
     * 
     * @return TECurrentAlarmFilter tECurrentAlarmFilter
     */
    public TECurrentAlarmFilter getTECurrentAlarmFilter()
    {
        return tECurrentAlarmFilter;
    }

    /**
     * 设置 "CurrentAlarmFilter" 
     * @param TECurrentAlarmFilter currentAlarmFilter Specifies "CurrentAlarmFilter"
     */
    public void setTECurrentAlarmFilter(TECurrentAlarmFilter currentAlarmFilter)
    {
        tECurrentAlarmFilter = currentAlarmFilter;
    }

    /**
     * 访问tempAlarmVector属性
     * 
     * @return Vector tempAlarmVector
     */
    public Vector getTempAlarmVector()
    {
        return tempAlarmVector;
    }

    /**
     * 设置 "TempAlarmVector" 
     * @param Vector tempAlarmVector Specifies "TempAlarmVector"
     */
    public void setTempAlarmVector(Vector tempAlarmVector)
    {
        this.tempAlarmVector = tempAlarmVector;
    }

}
