package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.ArrayList;

/**
 * 功能描述：历史性能的过滤条件
 */
public class TEHisPfmFilter extends PfmFilter implements Cloneable
{
    private int period = 0;
    private ArrayList<?> mainTypeList = null;
    private ArrayList<?> extTypeList = null;
    private ArrayList<?> subTypeList = null;
    private boolean isFb = false;
    private String startTime = null;
    private String endTime = null;

    /**
     * 功能描述：
     * <p>
     * 参数： @param extTypeLists 过滤数据
     */
    public void setExtTypeList(String extTypeLists)
    {
        // The string form replaces the list with tokens; later filtering parses each token as an
        // int, so each must be a decimal integer string.
        extTypeList = TEPfmUtility.getTokensFromStr(extTypeLists);
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param extTypeLists 集合
     */
    public final void setExtTypeList(ArrayList<?> extTypeLists)
    {
        extTypeList = extTypeLists;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param mainTypeLists 过滤器数据
     */
    public void setMainTypeList(String mainTypeLists)
    {
        mainTypeList = TEPfmUtility.getTokensFromStr(mainTypeLists);
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param mainTypeLists 过滤器数据
     */
    public final void setMainTypeList(ArrayList<?> mainTypeLists)
    {
        mainTypeList = mainTypeLists;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param periods 重要参数
     */
    public final void setPeriod(int periods)
    {
        this.period = periods;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param subTypeLists 过滤器数据
     */
    public void setSubTypeList(String subTypeLists)
    {
        subTypeList = TEPfmUtility.getTokensFromStr(subTypeLists);
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param subTypeLists 过滤器数据
     */
    public final void setSubTypeList(ArrayList<?> subTypeLists)
    {
        subTypeList = subTypeLists;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param endTimeTemp 设置结束时间
     */
    public final void setEndTime(String endTimeTemp)
    {
        this.endTime = endTimeTemp;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param startTimes 过滤器数据
     */
    public final void setStartTime(String startTimes)
    {
        this.startTime = startTimes;
    }

    /**
     * 功能描述：根据给出数据过滤
     * <p>
     * 功能描述：根据给出数据过滤
     * <p>
     * 参数： @param event 多个数据
     * <p>
     * 参数： @param record 实体数据
     * <p>
     * 参数： @param pfmMonObjIDs 监控对象
     * <p>
     * 参数： @param eventList 事件集合
     * <p>
     * 参数： @return boolean
     */
    public boolean filter(TEPfmBsEvent event, TEHisPfmRecord record, ArrayList<TEPfmMonObjID> pfmMonObjIDs,
        ArrayList<Integer> eventList)
    {
        // Without an object type manager, FB matching relies only on equality of the monitor
        // object IDs.
        return filter(null, event, record, pfmMonObjIDs, eventList);
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @param objTypeMgr 类型
     * <p>
     * 参数： @param event 事件
     * <p>
     * 参数： @param record 实体数据
     * <p>
     * 参数： @param pfmMonObjIDs 实体数据
     * <p>
     * 参数： @param eventList 任务事件
     * <p>
     * 参数： @return true
     */
    public boolean filter(TELParamMgr objTypeMgr, TEPfmBsEvent event, TEHisPfmRecord record,
        ArrayList<TEPfmMonObjID> pfmMonObjIDs, ArrayList<Integer> eventList)
    {
        // Records on another slot are rejected before any other check.
        if (record.pfmmonobj.m_usSlotID!= getPfmmonobj().m_usSlotID)
        {
            return false;
        }

        // The record PE id must be in eventList; an empty list rejects every record.
        if (!eventList.contains(record.peid))
        {
            return false;
        }

        // In FB mode the record must equal this filter's own monitor object and, when a manager is
        // given, have the same object type; otherwise it must appear in pfmMonObjIDs.
        if (isFb)
        {
            if (((objTypeMgr != null) && !objTypeMgr.getObjectType(record.pfmmonobj).equals(
                objTypeMgr.getObjectType(getPfmmonobj())))
                || !record.pfmmonobj.equals(pfmmonobj))
            {
                return false;
            }

            // This overwrites fbID1 and fbID2 on the passed-in record, even if a later check still
            // rejects it.
            record.pfmmonobj.fbID1 = pfmmonobj.fbID1;
            record.pfmmonobj.fbID2 = pfmmonobj.fbID2;
        }
        else
        {
            int index = pfmMonObjIDs.indexOf(record.pfmmonobj);
            if (index < 0)
            {
                return false;
            }

            // The FB ids come from the first matching entry found by indexOf, which uses equals.
            record.pfmmonobj.fbID1 = pfmMonObjIDs.get(index).fbID1;
            record.pfmmonobj.fbID2 = pfmMonObjIDs.get(index).fbID2;
        }

        if (record.period!= period)
        {
            return false;
        }

        // Time bounds compare the record end time as text, ignoring case, and both bounds are
        // inclusive; a null bound is not checked. The record end time must not be null when a
        // bound is set.
        if ((null!= startTime) && (record.endTime.compareToIgnoreCase(startTime) < 0))
        {
            return false;
        }

        if ((null!= endTime) && (record.endTime.compareToIgnoreCase(endTime) > 0))
        {
            return false;
        }

        // The main type is checked before the extended type; subTypeList is stored but not used by
        // this filter.
        boolean blResult = filterMainTypeList(event);
        if (!blResult)
        {
            return blResult;
        }

        blResult = filterExtTypeList(event);
        if (!blResult)
        {
            return blResult;
        }

        return true;
    }

    /**
     * 功能描述：进行主类型过滤
     * <p>
     * 功能描述：进行主类型过滤
     * <p>
     * 参数： @param event 过滤事件
     * <p>
     * 参数： @return true
     */
    private boolean filterMainTypeList(TEPfmBsEvent event)
    {
        // A null or empty main type list accepts every event.
        if ((null!= mainTypeList) && !mainTypeList.isEmpty())
        {
            boolean bContains = false;
            int size = mainTypeList.size();
            for (int i = 0; i < size; i++)
            {
                // A token that is not an int throws NumberFormatException instead of failing the
                // match.
                int tmp = Integer.parseInt((String) mainTypeList.get(i));
                if (event.m_usMainType == tmp)
                {
                    bContains = true;
                    break;
                }
            }

            if (!bContains)
            {
                return false;
            }
            return true;
        }

        return true;
    }

    /**
     * 功能描述：进行扩展过滤
     * <p>
     * 功能描述：进行扩展过滤
     * <p>
     * 参数： @param event 过滤事件
     * <p>
     * 参数： @return true
     */
    private boolean filterExtTypeList(TEPfmBsEvent event)
    {
        // An extended type of 0 always passes, whatever the extended type list holds.
        if (event.m_usExType == 0)
        {
            return true;
        }

        if ((null!= extTypeList) && !extTypeList.isEmpty())
        {
            boolean bContains = false;
            int size = extTypeList.size();
            for (int i = 0; i < size; i++)
            {
                int tmp = Integer.parseInt((String) extTypeList.get(i));
                if (event.m_usExType == tmp)
                {
                    bContains = true;
                    break;
                }
            }

            if (!bContains)
            {
                return false;
            }
            return true;
        }

        return true;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return isFb
     */
    public boolean isFb()
    {
        return isFb;
    }

    /**
     * 功能描述：设置是否通道
     * <p>
     * 功能描述：设置是否通道
     * <p>
     * 参数： @param isFb true
     */
    public final void setFb(boolean isFb)
    {
        this.isFb = isFb;
    }

    /**
     * 功能描述：clone()
     * <p>
     * 功能描述：clone()
     * <p>
     * 参数： @return para
     */
    @Override
    public Object clone()
    {
        try
        {
            // The lists, time strings and monitor object are assigned by reference, so the clone
            // shares them with this filter.
            TEHisPfmFilter para = (TEHisPfmFilter) super.clone();
            para.setExtTypeList(extTypeList);
            para.setEndTime(endTime);
            para.setFb(isFb);
            para.setMainTypeList(mainTypeList);
            para.setPeriod(period);
            para.setPfmmonobj(pfmmonobj);
            para.setStartTime(startTime);
            para.setSubTypeList(subTypeList);
            return para;
        }
        catch (CloneNotSupportedException cpe)
        {
            // The class implements Cloneable, so this branch is reached only if a superclass
            // refuses to clone.
            throw new InternalError();
        }
    }

    /**
     * 功能描述：返回局部变量
     * <p>
     * 功能描述：返回局部变量
     * <p>
     * 参数： @return period
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return mainTypeList
     */
    public ArrayList<?> getMainTypeList()
    {
        return mainTypeList;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return extTypeList
     */
    public ArrayList<?> getExtTypeList()
    {
        return extTypeList;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return subTypeList
     */
    public ArrayList<?> getSubTypeList()
    {
        return subTypeList;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * 功能描述：
     * <p>
     * 参数： @return endTime
     */
    public String getEndTime()
    {
        return endTime;
    }
}
