/*
 * Holds alarm filter criteria and applies them to a vector of alarms in successive passes:
 * start-time window, name, level, type, then slot. Each pass keeps the alarms matching any value
 * in its criterion list and passes the survivors to the next pass, so the criteria combine as AND
 * across kinds and OR within a kind. Criteria are set through the setters before filter is called,
 * and filter reads them without changing them. equals and hashCode let two filters be compared by
 * their criteria.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

/**
 * 描述：实现告警管理界面的过滤功能。<br> 
 * 
 */
public class TECurrentAlarmFilter
{
    
    /**
     * 当前告警名称过滤。
     */
    private ArrayList<String> alarmName = null;
    
    /**
     * 当前告警级别过滤。
     */
    private ArrayList<Integer> alarmLevel = null;
    
    /**
     * 当前告警类型过滤。
     */
    private ArrayList<Integer> alarmType = null;
    
    /**
     * 当前告警开始时间过滤-开始时间。
     */
    private String startFrom = null;
    
    /**
     * 当前告警开始时间过滤-结束时间。
     */
    private String startTo = null;
    
    /**
     * 当前告警槽位过滤。
     */
    private int[] slotId;
    
    /**
     * 当前告警端口过滤。
     */
    private int portId = 0;
    
    /**
     * 当前告警路径过滤。
     */
    private int pathId = 0;
    
    /**
     * 当前告警功能模块ID过滤。
     */
    private String funBlockID = null;
    
    /**
     * 当前告警功能模块Name过滤。
     */
    private String funBlockName = null;
    
    

    /**
     * Hashes only the name, level and type lists. equals also checks these three lists, so two
     * filters that are equal always get the same hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((alarmName == null) ? 0 : alarmName.hashCode());
        result = (prime * result) + ((alarmLevel == null) ? 0 : alarmLevel.hashCode());
        result = (prime * result) + ((alarmType == null) ? 0 : alarmType.hashCode());
        return result;
    }

    
    
    /**
     * Uses getClass, so an instance of a subclass is never equal to an instance of this class. The
     * function-block fields are not compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }
        if (obj.getClass() != getClass())
        {
            return false;
        }
        TECurrentAlarmFilter otherCur = (TECurrentAlarmFilter)obj;
        // 比较告警名称、级别及类型列表
        if ((null == otherCur.getAlarmName()) && (null != getAlarmName()))
        {
            return false;
        }
        
        // If the other list is non-null and this list is null, equals returns false. If both lists
        // are null, they count as equal. The same holds for level and type.
        if ((null != otherCur.getAlarmName()) && !otherCur.getAlarmName().equals(getAlarmName()))
        {
            return false;
        }
        if ((null == otherCur.getAlarmLevel()) && (null != getAlarmLevel()))
        {
            return false;
        }
        
        if ((null != otherCur.getAlarmLevel()) && !otherCur.getAlarmLevel().equals(getAlarmLevel()))
        {
            return false;
        }
        if ((null == otherCur.getAlarmType()) && (null != getAlarmType()))
        {
            return false;
        }
        
        if ((null != otherCur.getAlarmType()) && !otherCur.getAlarmType().equals(getAlarmType()))
        {
            return false;
        }
        // The slot arrays are compared with !=, so they match only when both filters hold the same
        // array instance, or both hold null.
        if (otherCur.slotId != slotId)
        {
            return false;
        }
        if (otherCur.portId != portId)
        {
            return false;
        }        
        if (otherCur.pathId != pathId)
        {
            return false;
        }
		
		// Null-safe comparison of the start-time bounds: two nulls are equal, while null and
		// non-null differ.
		if (null == otherCur.getStartFrom())
        {
            if (null != getStartFrom())
            {
                return false;
            }
        }
        else if (!otherCur.getStartFrom().equals(getStartFrom()))
        {
            return false;
        } 
        if (null == otherCur.getStartTo())
        {
            if (null != getStartTo())
            {
                return false;
            }
        }
        else if (!otherCur.getStartTo().equals(getStartTo()))
        {
            return false;
        } 
        return true;
    }

    /**
     * 过滤当前告警。
     * 
     * @param  currentAlarmVector 所有当前告警
     * @return  过滤后的当前告警
     */
    public Vector<TEAlarm> filter(Vector<TEAlarm> currentAlarmVector)
    {
        // The result is a new empty vector for null input.
        Vector<TEAlarm> filterAlarmList = new Vector<TEAlarm>();
        if (null == currentAlarmVector)
        {
            return filterAlarmList;
        }
        // The time window applies only when both bounds are set; one bound alone is ignored. Both
        // strings must be parseable by TEDateUtils.strToCalendar.
        if ((startFrom != null) && (startTo != null))
        {
            Calendar startToCalendar = TEDateUtils.strToCalendar(startTo);
            Calendar startFromCalendar = TEDateUtils.strToCalendar(startFrom);
            int size = currentAlarmVector.size();
            TEAlarm tempAlarm;
            Calendar startTime;
            
            for (int i = 0; i < size; i++)
            {
                tempAlarm = currentAlarmVector.get(i);
                startTime = tempAlarm.getStartTime();
                
                // Both ends are inclusive: an alarm starting exactly at startFrom or exactly at
                // startTo is kept.
                if ((startTime.compareTo(startToCalendar) <= 0)
                    && (startTime.compareTo(startFromCalendar) >= 0))
                {
                    filterAlarmList.add(tempAlarm);
                }
            }
        }
        else
        {
            // Without the window the caller's own vector is used as is. Later passes assign new
            // vectors instead of changing it, but if no pass runs, the caller gets back its input
            // object.
            filterAlarmList = currentAlarmVector;
        }
        
        TEAlarm tempAlarm;
        Vector<TEAlarm> tmpCurAlarmList = new Vector<TEAlarm>();
        
        // alarmName is dereferenced without a null check, so setAlarmName must have been given a
        // non-null list before filter is called; an empty list skips this pass.
        if (!alarmName.isEmpty())
        {
            int size = filterAlarmList.size();
            int size2 = 0;
            for (int i = 0; i < size; i++)
            {
                // 根据告警名称过滤
                size2 = alarmName.size();
                // The loop stops after a name match, so an alarm that matches several name
                // substrings is added only once.
                for (int j = 0; j < size2; j++)
                {
                    tempAlarm = filterAlarmList.get(i);
                    // Case-insensitive substring match: a criterion "los" keeps an alarm named
                    // "ETH_LOS_ALM".
                    if (tempAlarm.getAlarmName().toUpperCase().indexOf(
                        alarmName.get(j).toUpperCase()) != -1)
                    {
                        tmpCurAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            // Each pass copies its survivors into a new vector and clears the scratch list for
            // reuse by the next pass.
            filterAlarmList = new Vector<TEAlarm>(tmpCurAlarmList);
            tmpCurAlarmList.clear();
        }
        // Level and type passes use exact integer equality against each listed value.
        if ((alarmLevel != null) && (!alarmLevel.isEmpty()))
        {
            int size = filterAlarmList.size();
            int size2 = 0;
            for (int i = 0; i < size; i++)
            {
                size2 = alarmLevel.size();
                // 根据告警级别过滤
                for (int j = 0; j < size2; j++)
                {
                    tempAlarm = filterAlarmList.get(i);
                    if (tempAlarm.getAlarmLevel() == alarmLevel.get(j).intValue())
                    {
                        tmpCurAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            filterAlarmList = new Vector<TEAlarm>(tmpCurAlarmList);
            tmpCurAlarmList.clear();
        }
        if ((alarmType != null) && (!alarmType.isEmpty()))
        {
            // The type pass runs only when fewer than 6 types are selected; with 6 or more, type
            // filtering is skipped entirely.
            if (alarmType.size() < 6)
            {
                int size = filterAlarmList.size();
                int size2 = 0;
                for (int i = 0; i < size; i++)
                {
                    size2 = alarmType.size();
                    // 根据告警类型过滤
                    for (int j = 0; j < size2; j++)
                    {
                        tempAlarm = filterAlarmList.get(i);
                        if (tempAlarm.getAlarmType() == alarmType.get(j).intValue())
                        {
                            tmpCurAlarmList.add(tempAlarm);
                            break;
                        }
                    }
                }
                filterAlarmList = new Vector<TEAlarm>(tmpCurAlarmList);
                tmpCurAlarmList.clear();
            }
        }
        
        // A slot list never set through setSlotId, or a first slot of 0, turns off slot
        // filtering.
        if ((null != slotId) && (slotId.length != 0) && (slotId[0] != 0))
        {
            int size = filterAlarmList.size();
            int len = 0;
            for (int i = 0; i < size; i++)
            {
                tempAlarm = filterAlarmList.get(i);
                // 根据槽位过滤
                len = slotId.length;
                for (int j = 0; j < len; j++)
                {
                    if (tempAlarm.getSlotID() == slotId[j])
                    {
                        tmpCurAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            filterAlarmList = new Vector<TEAlarm>(tmpCurAlarmList);
            tmpCurAlarmList.clear();
        }
       
        return filterAlarmList;
    }
    
    /**
     * 获取告警列表名称。
     * 
     * @return  告警列表名称
     */
    public ArrayList<String> getAlarmName()
    {
        return alarmName;
    }
    
    /**
     * 设置告警名称。
     * 
     * @param  alarmName 告警名称
     */
    public void setAlarmName(ArrayList<String> alarmName)
    {
        this.alarmName = alarmName;
    }
    
    /**
     * 获取告警级别列表。
     * 
     * @return  告警级别列表
     */
    public ArrayList<Integer> getAlarmLevel()
    {
        return alarmLevel;
    }
    
    /**
     * 设置告警级别。
     * 
     * @param  alarmLevel 告警级别
     */
    public void setAlarmLevel(ArrayList<Integer> alarmLevel)
    {
        this.alarmLevel = alarmLevel;
    }
    
    /**
     * 获取告警类型。
     * 
     * @return 告警类型
     */
    public ArrayList<Integer> getAlarmType()
    {
        return alarmType;
    }
    
    /**
     * 设置告警类型。
     * 
     * @param  alarmType 告警类型
     */
    public void setAlarmType(ArrayList<Integer> alarmType)
    {
        this.alarmType = alarmType;
    }
    
    /**
     * 获取槽位ID。
     * 
     * @return 槽位ID
     */
    public int[] getSlotId()
    {
        return slotId;
    }
    
    /**
     * 设置槽位ID。
     * 
     * @param  slotId 槽位ID
     */
    public void setSlotId(String slotId)
    {
        // A value without a comma becomes a one-element array. Otherwise it is split on commas, so
        // "1,3,5" gives {1, 3, 5}. Any non-numeric part throws NumberFormatException, and a value
        // of "0" disables slot filtering in filter.
        if (-1 == slotId.indexOf(","))
        {
            this.slotId = new int[1];
            this.slotId[0] = Integer.parseInt(slotId);
        }
        else
        {
            String[] slots = slotId.split(",");
            int size = slots.length;
            this.slotId = new int[size];
            for (int i = 0; i < size; i++)
            {
                this.slotId[i] = Integer.parseInt(slots[i]);
            }
        }
    }
    
    /**
     * 设置槽位ID。
     * 
     * @param  slotId 槽位ID
     */
    public void setSlotId(int slotId)
    {
        // Replaces any earlier slot list with the single given slot.
        this.slotId = new int[1];
        this.slotId[0] = slotId;
    }
    
    /**
     * 获取开始时间。
     * 
     * @return 开始时间
     */
    public String getStartFrom()
    {
        return startFrom;
    }
    
    /**
     * 设置起始时间。
     * 
     * @param  startFrom 起始时间
     */
    public void setStartFrom(String startFrom)
    {
        // Stored as given; it is parsed only when filter runs and only if startTo is also set.
        this.startFrom = startFrom;
    }
    
    /**
     * 获取结束时间。
     * 
     * @return 结束时间
     */
    public String getStartTo()
    {
        return startTo;
    }
    
    /**
     * 设置结束时间。
     * 
     * @param  startTo 结束时间
     */
    public void setStartTo(String startTo)
    {
        this.startTo = startTo;
    }
    
    /**
     * 获取端口ID。
     * 
     * @return 端口ID
     */
    public int getPortId()
    {
        return portId;
    }

    /**
     * 设置端口ID。
     * 
     * @param  portId 端口ID
     */
    public void setPortId(int portId)
    {
        this.portId = portId;
    }

    /**
     * 获取路径ID。
     * 
     * @return 路径ID
     */
    public int getPathId()
    {
        return pathId;
    }

    /**
     * 设置路径ID。
     * 
     * @param  pathId 路径ID
     */
    public void setPathId(int pathId)
    {
        this.pathId = pathId;
    }
    
    /**
     * 获取功能模块ID。
     * 
     * @return 功能模块ID
     */
    public String getFunBlockID()
    {
        return funBlockID;
    }

    /**
     * 设置功能模块ID。
     * 
     * @param  funBlockID 功能模块ID
     */
    public void setFunBlockID(String funBlockID)
    {
        this.funBlockID = funBlockID;
    }

    /**
     * 获取模块名称。
     * 
     * @return 模块名称
     */
    public String getFunBlockName()
    {
        return funBlockName;
    }

    /**
     * 设置模块名称。
     * 
     * @param  funBlockName 模块名称
     */
    public void setFunBlockName(String funBlockName)
    {
        this.funBlockName = funBlockName;
    }
}
