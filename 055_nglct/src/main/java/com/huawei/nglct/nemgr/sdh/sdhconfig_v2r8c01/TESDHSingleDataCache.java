/*
 * Caches one network element's query results: an element id (-1 until set), a service mode (0
 * until set) and four separate raw lists for protection cross-connects, IF1AB data, mxc data and
 * work cross-connects. Each list follows the same pattern: the setter stores the caller's
 * reference, the getter returns it, the size method reports 0 for a null list, and the empty
 * method sets the field back to null. "Empty" therefore means absent, not zero-length, and the
 * class itself places no order on these calls.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import java.util.ArrayList;

/**
 *
 * SDH 查询缓存总数据定义
 *
 *
 */
public class TESDHSingleDataCache 
{
    /**
     * 查询数据cache定义
     */
    
    private int m_neid = -1;
    
    /**
     * Protection cross-connect data; null until setprotectXCList is called and again after
     * emptyprotectXCList. The other three lists follow the same rule with their own setter and
     * empty method.
     */
    private ArrayList m_protectXCList = null;
    
    private ArrayList m_IF1ABList = null;
    
    private ArrayList m_mxcArrayList = null;

    private ArrayList m_workXCList = null;
    
    /**
     * Serves both as the starting service mode and as the size reported for any list that is null.
     */
    private static final int ZERO = 0;
    /*
     * 业务模式  绑定 解除绑定
     */
    private int m_serviceMode = ZERO;
    
    // 业务模式 华为模式
    private static final int HUAWEIMODE = ZERO;
    /**
     * ne id进行操作时使用 NE id
     * 
     * @return int NE ID
     */
    public int getNEID ()
    {
        return this.m_neid;
    }

    /**
     * 设置NE ID
     * 
     * @param neid
     */
    public void setNEID (int neid)
    {
        this.m_neid = neid;
    }
    
    public int getserviceMode()
    {
        return m_serviceMode;
    }
    
    public void setserviceMode(int serviceMode)
    {
        this.m_serviceMode = serviceMode;
    }

    /**
     * Getter and setter share the caller's list reference, so later changes made to that list by
     * others are visible through this cache.
     */
    public ArrayList getmxcArrayList(){
        return m_mxcArrayList;
    }
    public void setmxcArrayList(ArrayList mxcArrayList){
        this.m_mxcArrayList=mxcArrayList;
    }
    /**
     * 返回mxc数据是否为空
     */
    public boolean isEmptymxcArrayList ()
    {
        // True only for null: a list that was set but holds no elements gives false here, while
        // getmxcArrayListSize returns 0 for it.
        return this.m_mxcArrayList == null;
    }

    /**
     * 返回mxc数据的长度
     */
    public int getmxcArrayListSize() {
        if (this.m_mxcArrayList != null) {
            return m_mxcArrayList.size();
        }
        return ZERO;
    }
    
    /**
     * 清除mxc数据
     */
    public void emptymxcArrayList ()
    {
        // Only the field is set to null; the list object itself is left untouched, so anyone still
        // holding it keeps its elements.
        if (this.m_mxcArrayList != null)
        {
            this.m_mxcArrayList = null;
        }
    }
    
    /**
     * 返回普通连交叉信息
     */
    public ArrayList getworkXCList() {
        return this.m_workXCList;
    }
    
    /**
     * 设置普通交叉信息
     */
    public void setworkXCList(ArrayList workXCList) {
        this.m_workXCList = workXCList;
    }
    
    /**
     * 返回工作通道的长度
     */
    public int getworkXCListSize() {
        if (this.m_workXCList != null) {
            return m_workXCList.size();
        }
        return ZERO;
    }
    
    /**
     * 清除工作数据
     */
    public void emptyworkXCList ()
    {
        if (this.m_workXCList != null)
        {
            this.m_workXCList = null;
        }
    }
    
    /**
     * 返回保护通道
     */
    public ArrayList getprotectXCList(){
        return this.m_protectXCList;
    }
    /**
     * 返回工作通道是否为空
     */
    public boolean isEmptyworkXCList ()
    {
        return this.m_workXCList == null;
    }
    /**
     * 设置保护通道
     */
    public void setprotectXCList(ArrayList protectXCList) {
        this.m_protectXCList = protectXCList;
    }
    
    /**
     * 返回保护通道是否为空
     */
    public boolean isEmptyprotectXCList ()
    {
        return this.m_protectXCList == null;
    }
    
    /**
     * 返回保护通道的长度
     */
    public int getprotectXCListSize() {
        if (this.m_protectXCList != null) {
            return m_protectXCList.size();
        }
        return ZERO;
    }
    
    /**
     * 清除保护数据
     */
    public void emptyprotectXCList ()
    {
        if (this.m_protectXCList != null)
        {
            this.m_protectXCList = null;
        }
    }

    /**
     * 返回IF1AB 数据
     */
    public ArrayList getIF1ABList() {
        return this.m_IF1ABList;
    }
    
    /**
     * 设置IF1AB 数据
     */
    public void setIF1ABList(ArrayList IF1ABList) {
        this.m_IF1ABList = IF1ABList;
    }
    /**
     * 返回IF1AB是否为空
     */
    public boolean isEmptyIF1ABList ()
    {
        return this.m_IF1ABList == null;
    }
    
    /**
     * 返回IF1AB的长度
     */
    public int getIF1ABListSize() {
        if (this.m_IF1ABList != null) {
            return m_IF1ABList.size();
        }
        return ZERO;
    }
    
    /**
     * 清除IF1AB数据
     */
    public void emptyIF1ABList ()
    {
        if (this.m_IF1ABList != null)
        {
            this.m_IF1ABList = null;
        }
    }
    
}
