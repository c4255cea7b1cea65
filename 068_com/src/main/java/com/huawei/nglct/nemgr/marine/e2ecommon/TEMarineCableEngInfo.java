/*
 * Holds the engineering data of one section: its cable, whether the cable runs with the section,
 * whether the section runs with the route, the section length and a list of detail entries.
 * Callers fill it through the setters and addDetailInfo, then read it back. getRPTVoltage searches
 * the repeater list of the stored cable, so setCable must be called before it.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 区间工程信息<br>
 *包括CABLE、UNIT、BU、STN的分离
 * 
 */
public class TEMarineCableEngInfo
{
    private TEMarineCablePO cable;
    
    private boolean isCableForward;
    
    /**
     * Starts as an empty list so add and clear work before any setter call; getDetailList returns
     * this same list object, so changes made by a caller show here.
     */
    private List<TEMarineEngineerInfoDetailPO> detailList = new ArrayList<TEMarineEngineerInfoDetailPO>();
    
    private double lengthOfEngInfo;
    
    private boolean isLstForward;
    
    
    public TEMarineCablePO getCable()
    {
        return cable;
    }

    public void setCable(TEMarineCablePO cable)
    {
        this.cable = cable;
    }

    /**
     * 区间CABLE方向是否正向，true：cable方向与区间方向一致<br>
     * false：cable方向与区间方相反
     */
    public boolean isCableForward()
    {
        return isCableForward;
    }
    
    public void setCableForward(boolean isCableForward)
    {
        this.isCableForward = isCableForward;
    }

    /**
     * 返回区间包括的BU、STN的详细信息
     */
    public List<TEMarineEngineerInfoDetailPO> getDetailList()
    {
        return detailList;
    }
    
    public void setDetailList(List<TEMarineEngineerInfoDetailPO> detailList)
    {
        // A null argument is ignored and the current list is kept, so this setter never makes
        // detailList null.
        if(null != detailList)
        {
            this.detailList = detailList;
        }
    }
    
    public void addDetailInfo(TEMarineEngineerInfoDetailPO detailInfo)
    {
        // Null entries are dropped rather than stored.
        if(null != detailInfo)
        {
            detailList.add(detailInfo);
        }
        
    }
    
    public void clearDetailInfo()
    {
        detailList.clear();
    }
    
    /**
     * 返回区间长度
     */
    public double getLengthOfEngInfo()
    {
        return lengthOfEngInfo;
    }

    
    public void setLengthOfEngInfo(double lengthOfEngInfo)
    {
        this.lengthOfEngInfo = lengthOfEngInfo;
    }

    /**
     * 区间方向是否正向，true：区间方向与路由方向一致<br>
     * false：区间方向与路由方向相反
     */
    public boolean isLstForward()
    {
        return isLstForward;
    }
    
    public void setLstForward(boolean isLstForward)
    {
        this.isLstForward = isLstForward;
    }

    /**
     * 根据被查的中继器节点名称，返回中继器节点电压
     */
    public int getRPTVoltage(String rptName)
    {
        // Stays 0 when no repeater matches, so 0 is also the result for an unknown name.
        int voltage_drop = 0;
        boolean isFind = false;
        TEMarineRepeaterPO rpt = null;
        // The loop does not stop at a match: if two repeaters share a name, the drop of the last
        // one in list order is returned.
        for(TEMarineRepeaterPO r : this.cable.getRPTList())
        {
            if(r.getName().equals(rptName))
            {
                rpt = r;
                voltage_drop = rpt.getVDrop();
                isFind = true;
            }
        }
        if(!isFind)
        {
            // A miss is only logged; the caller still gets 0.
            TELogFactory.getNormalLogger().error("Can not find the repeater, its name is "+rptName);   
        }
        return voltage_drop;
    }
    
    
}
