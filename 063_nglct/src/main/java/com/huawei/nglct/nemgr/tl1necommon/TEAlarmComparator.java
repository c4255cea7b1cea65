package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Comparator;

/**
 * {@link TEAlarmComparator} 功能描述：  告警比较类，用于告警的排序
 *             内部保存了多个排序条件标签，用于自由选择排序条件
 *<br>
 */

public class TEAlarmComparator implements Comparator,Serializable
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6710550461752844056L;
  
     /** DEFAULT_VALUE */
    private static final int DEFAULT_VALUE=-1;
    /** ALARMLEVEL_VALUE */
    private static final int ALARMLEVEL_VALUE = 1;
    /** ALARMNAME_VALUE */
    private static final int ALARMNAME_VALUE = 2;
    /** ALARMLOCATION_VALUE */
    private static final int ALARMLOCATION_VALUE = 3;
    /** ALARMDIRECTION_VALUE */
    private static final int ALARMDIRECTION_VALUE = 4;
    /** ALARMMON_VALUE */
    private static final int ALARMMON_VALUE = 5;
    /** STARTTIME_VALUE */
    private static final int STARTTIME_VALUE = 6;
    /** ALARMTYPE_VALUE */
    private static final int ALARMTYPE_VALUE = 7;

    /** sortby，0代表升序，非0为降序 */
    private int sortby = 0;

    /** colSort，用于查找排序条件的标签 */
    private int colSort = DEFAULT_VALUE;

    /**
     * 设置sortby，0代表升序，非0为降序
     * @param sortby 排序方式
     */
    public void setSortBy (int sortby)
    {
        this.sortby = sortby;
    }

    /**
     * 获得sortby，0代表升序，非0为降序
     * @return 返回 int sortby
     */
    public int getSortBy ()
    {
        return sortby;
    }

    /**
     * 设置colSort，用于查找排序条件的标签 
     * @param colSort 用于查找排序条件的标签
     */
    public void setcolSort (int colSort)
    {
        this.colSort = colSort;
    }

    /**
     * 获得colSort，用于查找排序条件的标签 
     * @return 返回 int colSort
     */
    public int getColSort ()
    {
        return colSort;
    }

    /**
     * 比较两个对象，
     * 排序条件由colSort决定，比较方式的控制由sortBy产生
     *
     * @param Object o1  被比较的第一个对象
     * @param Object o2  被比较的第二个对象
     * @return 返回负数，如果o1小于o2；返回0，如果o1等于o2；返回正数，如果o1大于o2
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        
        TETL1Alarm obj1 = (TETL1Alarm) o1;
        TETL1Alarm obj2 = (TETL1Alarm) o2;
        // Any colSort outside 1 to 7, including the default -1, returns 0 for every pair, so
        // all alarms compare as equal.
        switch(colSort)
        {
            case DEFAULT_VALUE: return 0;
            case ALARMLEVEL_VALUE:  return alarmLevelCompare(obj1,obj2);
            case ALARMNAME_VALUE:   return alarmNameCompare(obj1,obj2);
            case ALARMLOCATION_VALUE:    return alarmLocationCompare(obj1, obj2);
            case ALARMDIRECTION_VALUE:    return alarmDirectionCompare(obj1,obj2);
            case ALARMMON_VALUE:    return alarmMonObjCompare(obj1, obj2);
            case STARTTIME_VALUE:    return startTimeCompare(obj1, obj2);
	        case ALARMTYPE_VALUE:    return alarmTypeCompare(obj1, obj2);
            default: return 0;   
        }
        
      
    }
    
    /**
     * 比较两个告警的方向 
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int alarmDirectionCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        // Ascending when sortby is 0; any other value swaps the operands to reverse the order.
        if (this.sortby == 0)
        {
            // Ranks come from TETL1FaultUtil; subtraction is used, so they must stay small enough
            // not to overflow int.
            return TETL1FaultUtil.getTL1AlarmDirection(obj1.getAlarmDirection())
                       - TETL1FaultUtil.getTL1AlarmDirection(obj2.getAlarmDirection());
        }
        else
        {
            return TETL1FaultUtil.getTL1AlarmDirection(obj2.getAlarmDirection())
                       - TETL1FaultUtil.getTL1AlarmDirection(obj1.getAlarmDirection());
        }
    }
    
    /**
     * 比较两个告警的位置 
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int alarmLocationCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        if (this.sortby == 0)
        {
            return TETL1FaultUtil.getTL1AlarmLocation(obj1.getAlarmLocation())
                       - TETL1FaultUtil.getTL1AlarmLocation(obj2.getAlarmLocation());
        }
        else
        {
            return TETL1FaultUtil.getTL1AlarmLocation(obj2.getAlarmLocation())
                       - TETL1FaultUtil.getTL1AlarmLocation(obj1.getAlarmLocation());
        }
    }
    
    /**
     * 比较两个告警的级别
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int alarmLevelCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        if (this.sortby == 0)
        {
            // Descending is the bean's default, so with sortCol 1 the alarms come out with the
            // higher mapped level first.
            return TETL1FaultUtil.getTL1AlarmLevel(obj1.getAlarmLevel())
                       - TETL1FaultUtil.getTL1AlarmLevel(obj2.getAlarmLevel());
        }
        else
        {
            return TETL1FaultUtil.getTL1AlarmLevel(obj2.getAlarmLevel())
                       - TETL1FaultUtil.getTL1AlarmLevel(obj1.getAlarmLevel());
        }
    }
    
    /**
     * 比较两个告警的名称
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int alarmNameCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        // Names are compared with String.compareTo, so a null name on obj1 or obj2 throws.
        String s1 = obj1.getAlarmName();
        String s2 = obj2.getAlarmName();
       
        if (this.sortby == 0)
        {
	         return s1.compareTo(s2);
        }
        else
        {
	         return s2.compareTo(s1);
        }
    }
    
    /**
     * 比较两个告警的对象
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int alarmMonObjCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        if (this.sortby == 0)
        {
            // Descending simply swaps the arguments, which keeps the slot and monitored-object
            // tie-break consistent in both directions.
            return monObjCompare(obj1, obj2);
        }
        else
        {
            return monObjCompare(obj2, obj1);
        }
    }

    /**
     * 比较两个告警的对象
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int monObjCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        //先按SlotID排序，如果SlotID相同的情况下，按控制对象排序
        if (obj1.getSlotID() == obj2.getSlotID())
        {
            return obj1.getMonObject().compareTo(obj2.getMonObject());
        }
        else
        {
            return obj1.getSlotID() - obj2.getSlotID();
        }
    }
    
    /**
     * 比较两个告警的开始时间
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int startTimeCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        // Compared with before and after instead of subtracting millis, which avoids int overflow
        // on long time spans.
        Calendar s1 = obj1.getStartDateTime();
        Calendar s2 = obj2.getStartDateTime();
        if (this.sortby == 0)
            {
            if (s1.after(s2))
            {
                return 1;
            }
            else if (s1.before(s2))
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
        else
        {
            if (s1.before(s2))
            {
                return 1;
            }
            else if (s1.after(s2))
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
    }
    
    /**
     * 比较两个告警的类型
     * @param TETL1Alarm  obj1 被比较的第一个告警
     * @param TETL1Alarm obj2  用于比较的第二个告警
     * @return int 比较结果
     */
    private int alarmTypeCompare(TETL1Alarm obj1, TETL1Alarm obj2)
    {
        if (this.sortby == 0)
        {
            // Alarm types are subtracted directly, e.g. type 3 against type 1 gives 2, meaning
            // obj1 sorts after obj2 when ascending.
            return obj1.getAlarmType() - obj2.getAlarmType();
        }
        else
        {
            return obj2.getAlarmType() - obj1.getAlarmType();
        }
    }
}
