/*
 * Holds optional alarm criteria and narrows a vector of history alarms to those meeting all of
 * them, each set criterion acting as a further AND stage. Setters fill the fields, then filter
 * applies the raised-time and cleared-time windows first, then the name, level and type lists, and
 * finally the slot list. After each stage the survivors are copied into a fresh vector. Within one
 * list a single matching entry is enough, so each list works as an OR of its entries. equals and
 * hashCode cover the same fields, so two filters with the same settings compare and hash alike.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.util.datetime.TEDateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Vector;

/**
 * 历史告警过滤器，过滤条件之间为与的关系<br>
 * 
 */
public class TEHistoryAlarmFilter
{
    /**
     * 告警名列表
     */
    private ArrayList<String> alarmName = null;
    
    /**
     * 告警级别列表
     */
    private ArrayList<Integer> alarmLevel = null;
    
    /**
     * 告警类型列表
     */
    private ArrayList<Integer> alarmType = null;
    
    /**
     * 开始时间
     */
    private String startFrom = null;
    
    /**
     * 结束时间
     */
    private String startTo = null;
    
    /**
     * 清除开始 时间
     */
    private String endFrom = null;
    
    /**
     * 结束时间
     */
    private String endTo = null;
    
    /**
     * 槽位id
     */
    private int[] slotId = {0};
    
    /**
     * Two filters are equal when each list, each time string and the slot array match, and a null
     * list or string matches only null.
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
        
        TEHistoryAlarmFilter other = (TEHistoryAlarmFilter)obj;
        // This check only covers the case where the other side is null and this side is not.
        // Further down, equals is called on other's list only when it is set.
        if (null == other.getAlarmName() && null != getAlarmName())
        {
            return false;
        }
        if (null != other.getAlarmName() && !other.getAlarmName().equals(getAlarmName()))
        {
            return false;
        }
        
        if (null == other.getAlarmLevel() && null != getAlarmLevel())
        {
            return false;
        }
        if (null != other.getAlarmLevel() && !other.getAlarmLevel().equals(getAlarmLevel()))
        {
            return false;
        }
        
        if (null == other.getAlarmType() && null != getAlarmType())
        {
            return false;
        }
        if (null != other.getAlarmType() && !other.getAlarmType().equals(getAlarmType()))
        {
            return false;
        }
        
        // Time strings are compared as exact text, so the same instant written in two formats
        // counts as different.
        if (null == other.getStartFrom())
        {
            if (null == getStartFrom())
            {
                // 相等
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (!other.getStartFrom().equals(getStartFrom()))
            {
                return false;
            }
        }
        
        if (null == other.getStartTo())
        {
            if (null == getStartTo())
            {
                // 相等
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (!other.getStartTo().equals(getStartTo()))
            {
                return false;
            }
        }
        
        if (null == other.getEndFrom())
        {
            if (null == getEndFrom())
            {
                // 相等
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (!other.getEndFrom().equals(getEndFrom()))
            {
                return false;
            }
        }
        
        if (null == other.getEndTo())
        {
            if (null == getEndTo())
            {
                // 相等
            }
            else
            {
                return false;
            }
        }
        else
        {
            if (!other.getEndTo().equals(getEndTo()))
            {
                return false;
            }
        }
        
        // Arrays.equals compares slot ids element by element and in order, so {1,2} and {2,1}
        // differ.
        if (!Arrays.equals(this.slotId, other.slotId))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * Uses the 17/37 multiply-and-add scheme over the same fields that equals checks, so filters
     * that are equal always hash alike.
     */
    @Override
    public int hashCode()
    {
        int result = 17;
        
        // Every list and time field is mixed in here. An unset field contributes 0.
        result = 37 * result + (alarmName == null ? 0 : alarmName.hashCode());
        result = 37 * result + (alarmLevel == null ? 0 : alarmLevel.hashCode());
        result = 37 * result + (alarmType == null ? 0 : alarmType.hashCode());
        result = 37 * result + (startFrom == null ? 0 : startFrom.hashCode());
        result = 37 * result + (startTo == null ? 0 : startTo.hashCode());
        result = 37 * result + (endFrom == null ? 0 : endFrom.hashCode());
        result = 37 * result + (endTo == null ? 0 : endTo.hashCode());
        // Arrays.hashCode hashes the slot contents rather than the array identity, matching the
        // Arrays.equals test in equals.
        result = 37 * result + Arrays.hashCode(slotId);
        
        return result;
    }

    /**
     * Returns the alarms that pass every set criterion, keeping their input order, and a null
     * input gives an empty vector.
     */
    public Vector<TEAlarm> filter(Vector<TEAlarm> historyAlarmVector)
    {
        Vector<TEAlarm> filterAlarmList = new Vector<TEAlarm>();
        
        if (null == historyAlarmVector)
        {
            return filterAlarmList;
        }
        
        // The time stage picks one of four branches by which of startFrom and endFrom is set.
        // startTo and endTo are read only as the upper bound paired with their From field.
        if (startFrom != null && endFrom != null)
        {
            Calendar startToCalendar = TEDateUtils.strToCalendar(startTo);
            Calendar startFromCalendar = TEDateUtils.strToCalendar(startFrom);
            Calendar endToCalendar = TEDateUtils.strToCalendar(endTo);
            Calendar endFromCalendar = TEDateUtils.strToCalendar(endFrom);
            
            int size = historyAlarmVector.size();
            for (int i = 0; i < size; i++)
            {
                TEAlarm tempAlarm = historyAlarmVector.get(i);
                Calendar startTime = tempAlarm.getStartTime();
                Calendar endTime = tempAlarm.getEndTime();
                
                // Both ends are inclusive, so an alarm raised exactly at startFrom or at startTo
                // passes. It must also have been cleared within the endFrom to endTo window.
                if (startTime.compareTo(startToCalendar) <= 0 && startTime.compareTo(startFromCalendar) >= 0
                    && endTime.compareTo(endToCalendar) <= 0 && endTime.compareTo(endFromCalendar) >= 0)
                {
                    filterAlarmList.add(tempAlarm);
                }
            }
        }
        else if (startFrom != null && endFrom == null)
        {
            Calendar startToCalendar = TEDateUtils.strToCalendar(startTo);
            Calendar startFromCalendar = TEDateUtils.strToCalendar(startFrom);
            
            int size = historyAlarmVector.size();
            for (int i = 0; i < size; i++)
            {
                TEAlarm tempAlarm = historyAlarmVector.get(i);
                Calendar startTime = tempAlarm.getStartTime();
                
                // Only the raised time is tested here, so the alarm's cleared time is not read.
                if (startTime.compareTo(startToCalendar) <= 0 && startTime.compareTo(startFromCalendar) >= 0)
                {
                    filterAlarmList.add(tempAlarm);
                }
            }
        }
        else if (startFrom == null && endFrom != null)
        {
            Calendar endToCalendar = TEDateUtils.strToCalendar(endTo);
            Calendar endFromCalendar = TEDateUtils.strToCalendar(endFrom);
            
            int size = historyAlarmVector.size();
            for (int i = 0; i < size; i++)
            {
                TEAlarm tempAlarm = historyAlarmVector.get(i);
                Calendar endTime = tempAlarm.getEndTime();
                
                // Only the cleared time is tested here, so the raised time plays no part.
                if (endTime.compareTo(endToCalendar) <= 0 && endTime.compareTo(endFromCalendar) >= 0)
                {
                    filterAlarmList.add(tempAlarm);
                }
            }
        }
        else
        {
            // With no time window the caller's own vector is used as is. Later stages copy into
            // new vectors, but if none of them applies, this same vector is what gets returned.
            filterAlarmList = historyAlarmVector;
        }
        
        Vector<TEAlarm> tmpAlarmList = new Vector<TEAlarm>();
        
        // An empty name list is treated like an unset one and filters nothing.
        if (alarmName != null && alarmName.size() > 0)
        {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++)
            {
                int size2 = alarmName.size();
                
                for (int j = 0; j < size2; j++)
                {
                    TEAlarm tempAlarm = filterAlarmList.get(i);
                    
                    // Names match as case-insensitive substrings, so a filter entry "link" keeps
                    // an alarm named "ETH_LINK_DOWN".
                    if (tempAlarm.getAlarmName().toUpperCase().indexOf(alarmName.get(j).toUpperCase()) != -1)
                    {
                        tmpAlarmList.add(tempAlarm);
                        // Breaking after the first match stops an alarm from being added once for
                        // each entry it matches.
                        break;
                    }
                }
            }
            
            // The survivors are copied before tmpAlarmList is cleared, because the same temporary
            // vector is reused by the next stage.
            filterAlarmList = new Vector<TEAlarm>(tmpAlarmList);
            tmpAlarmList.clear();
        }
        
        if (alarmLevel != null && alarmLevel.size() > 0)
        {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++)
            {
                int size2 = alarmLevel.size();
                
                for (int j = 0; j < size2; j++)
                {
                    TEAlarm tempAlarm = filterAlarmList.get(i);
                    
                    // Levels match by exact int value, and each Integer entry is unboxed, so list
                    // entries must be non-null.
                    if (tempAlarm.getAlarmLevel() == alarmLevel.get(j).intValue())
                    {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            
            filterAlarmList = new Vector<TEAlarm>(tmpAlarmList);
            tmpAlarmList.clear();
        }
        
        if (alarmType != null && alarmType.size() > 0)
        {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; i++)
            {
                int size2 = alarmType.size();
                
                for (int j = 0; j < size2; j++)
                {
                    TEAlarm tempAlarm = filterAlarmList.get(i);
                    
                    // Types follow the same exact-match rule as levels.
                    if (tempAlarm.getAlarmType() == alarmType.get(j).intValue())
                    {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            
            filterAlarmList = new Vector<TEAlarm>(tmpAlarmList);
            tmpAlarmList.clear();
        }
        
        // A first slot entry of 0 switches slot filtering off, which is the default {0} state.
        // Later entries are then ignored even if they are nonzero.
        if (slotId.length == 0 || slotId[0] == 0)
        {
            
            // 不作处理
            
        }
        else
        {
            int size = filterAlarmList.size();
            
            for (int i = 0; i < size; i++)
            {
                TEAlarm tempAlarm = filterAlarmList.get(i);
                
                int len = slotId.length;
                
                for (int j = 0; j < len; j++)
                {
                    // An alarm passes when its slot equals any listed slot.
                    if (tempAlarm.getSlotID() == slotId[j])
                    {
                        tmpAlarmList.add(tempAlarm);
                        break;
                    }
                }
            }
            
            filterAlarmList = new Vector<TEAlarm>(tmpAlarmList);
            tmpAlarmList.clear();
        }
        
        return filterAlarmList;
    }
    
    /**
     * Parses "3,5" into {3,5} and "4" into {4}. Every part goes through Integer.parseInt, so
     * spaces or non-numeric text throw NumberFormatException.
     */
    public void setSlotId(String slotID)
    {
        if (-1 != slotID.indexOf(","))
        {
            // String.split drops trailing empty strings, so "3,5," still yields two slots, while
            // an empty middle part as in "3,,5" makes parseInt throw.
            String[] slots = slotID.split(",");
            
            int size = slots.length;
            
            slotId = new int[size];
            
            for (int i = 0; i < size; i++)
            {
                slotId[i] = Integer.parseInt(slots[i]);
            }
        }
        else
        {
            slotId = new int[1];
            // Passing "0" restores the state in which filter skips slot filtering.
            slotId[0] = Integer.parseInt(slotID);
        }
    }
    
    public ArrayList<String> getAlarmName()
    {
        return alarmName;
    }
    
    public ArrayList<Integer> getAlarmLevel()
    {
        return alarmLevel;
    }
    
    public ArrayList<Integer> getAlarmType()
    {
        return alarmType;
    }
    
    public String getStartFrom()
    {
        return startFrom;
    }
    
    public String getStartTo()
    {
        return startTo;
    }
    
    public String getEndFrom()
    {
        return endFrom;
    }
    
    public String getEndTo()
    {
        return endTo;
    }
    
    public int[] getSlotId()
    {
        return slotId;
    }
    
    /**
     * The list is kept by reference, so later changes the caller makes to it show up in filtering
     * and in equals and hashCode.
     */
    public void setAlarmName(ArrayList<String> alarmName)
    {
        this.alarmName = alarmName;
    }
    
    public void setAlarmLevel(ArrayList<Integer> alarmLevel)
    {
        this.alarmLevel = alarmLevel;
    }
    
    public void setAlarmType(ArrayList<Integer> alarmType)
    {
        this.alarmType = alarmType;
    }
    
    /**
     * Time strings are turned into Calendar values by TEDateUtils.strToCalendar only when filter
     * runs, not here.
     */
    public void setStartFrom(String startFrom)
    {
        this.startFrom = startFrom;
    }
    
    public void setStartTo(String startTo)
    {
        this.startTo = startTo;
    }
    
    public void setEndFrom(String endFrom)
    {
        this.endFrom = endFrom;
    }
    
    public void setEndTo(String endTo)
    {
        this.endTo = endTo;
    }
}
