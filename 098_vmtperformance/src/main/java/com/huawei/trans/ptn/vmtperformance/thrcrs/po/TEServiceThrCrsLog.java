/*
 * Serializable, cloneable record of one service threshold-crossing log entry: record ID, network
 * element, slot, path and port location, type and event IDs, a period code, an ended flag, start
 * and end times as long, a float value and two text parameters. It has no equals or hashCode, so
 * two instances are equal only when they are the same object. toString reports only the event ID,
 * and each field except RecordID has a public constant holding its name as text.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.po;

import java.io.Serializable;

public class TEServiceThrCrsLog implements Serializable, Cloneable
{


    public void setEventID(int eventID)
    {
        EventID = eventID;
    }

    /**
     * Example: EventID 42 yields "EventID:42 " with a trailing space; every other field is
     * omitted.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("EventID:").append(EventID).append(" ");

        return sb.toString();
    }
    
    /**
     * Because the class implements Cloneable, super.clone does not throw the declared
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone already copies each field, including both String references; the fourteen
        // setter calls below assign each field the value it already holds, so the copy shares its
        // strings with the original.
        TEServiceThrCrsLog hisData = (TEServiceThrCrsLog) super.clone();
        hisData.setRecordID(RecordID);
        hisData.setNEID(NEID);
        hisData.setSlotID(SlotID);
        hisData.setPathID(PathID);
        hisData.setPortID(PortID);
        hisData.setTypeID(TypeID);
        hisData.setEventID(EventID);
        hisData.setPeriod(Period);
        hisData.setEnded(Ended);
        hisData.setStartTime(StartTime);
        hisData.setEndTime(EndTime);
        hisData.setValue(Value);
        hisData.setStrorienPara(StrorienPara);
        hisData.setStrparsePara(StrparsePara);
        
        return hisData;
    }


    /**
     * Fields start at 0, 0.0f or null until their setters are called.
     */
    public TEServiceThrCrsLog()
    {
    }
    
    /**
     * Fixes the version of the serialized form; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7299923696814649844L;
    
    //业务越限日志表RecordID
    private int RecordID;

    public void setRecordID(int recordID)
    {
        RecordID = recordID;
    }

    //网元序号
    private int NEID;
    public static final String NEID_D = "NEID";

    public void setNEID(int NeID)
    {
        this.NEID = NeID;
    }
    
    //槽位号
    private int SlotID;
    public static final String SlotID_D = "SlotID";

    public void setSlotID(int slotID)
    {
        SlotID = slotID;
    }

    //路径ID
    private int PathID;
    
    public static final String PATHID = "PathID";

    public void setPathID(int pathID)
    {
        PathID = pathID;
    }
    
    //PortID
    private int PortID;
    
    public static final String PORTID = "PortID";

    public void setPortID(int portID)
    {
        PortID = portID;
    }

    //类型ID
    private int TypeID;
    
    public static final String TYPEID = "TypeID";

    public void setTypeID(int typeID)
    {
        TypeID = typeID;
    }

    //事件ID
    private int EventID;
    
    public static final String EVENTID = "EventID";

    //统计周期 
    //0：30 秒 
    //1：15 分钟 
    //2：1 小时 
    //3：24 小时 
    //4：其他（实时监控、突发监控、入门限等）
    private int Period;
    public static final String PERIOD = "Period";

    //0：正常越限 
    //1：老化越限
    private int Ended;
    public static final String ENDED = "Ended";
    
    //开始时间
    private long StartTime;
    
    /**
     * StartTime and EndTime are long here, while TEThrCrsLog keeps its times as int.
     */
    public static final String STARTTIME = "StartTime";
    //结束时间
    private long EndTime;
    public static final String ENDTIME = "EndTime";
    
  //阀值下浮点数
    private float Value;
    public static final String VALUE = "Value";
    
    //门限参数（用于对本门限参数进行描述，比如，告警周期为15min，或RMon的刷新间隔与日志记录的开始时间匹配等）
    private String StrorienPara;
    public static final String STRORIENPARA = "StrorienPara";
    
    //性能参数
    private String StrparsePara;
    public static final String STRPARSEPARA = "StrparsePara";

    

    public void setPeriod(int period)
    {
        Period = period;
    }

    public void setEnded(int ended)
    {
        Ended = ended;
    }
    
    public void setEndTime(long endTime)
    {
        EndTime = endTime;
    }
    public void setStartTime(long startTime)
    {
        StartTime = startTime;
    }
    public void setValue(float value)
    {
        Value = value;
    }
    
    public void setStrorienPara(String strorienPara)
    {
        StrorienPara = strorienPara;
    }
    public void setStrparsePara(String strparsePara)
    {
        StrparsePara = strparsePara;
    }
    
    public int getRecordID()
    {
        return RecordID;
    }
    
    public int getNEID()
    {
        return NEID;
    }

    public int getSlotID()
    {
        return SlotID;
    }

    public int getPathID()
    {
        return PathID;
    }

    public int getPortID()
    {
        return PortID;
    }

    public int getTypeID()
    {
        return TypeID;
    }

    public int getEventID()
    {
        return EventID;
    }

    public int getPeriod()
    {
        return Period;
    }

    public int getEnded()
    {
        return Ended;
    }
    
    public long getStartTime()
    {
        return StartTime;
    }
    public long getEndTime()
    {
        return EndTime;
    }
    
    public float getValue()
    {
        return Value;
    }
    
    public String getStrorienPara()
    {
        return StrorienPara;
    }
    public String getStrparsePara()
    {
        return StrparsePara;
    }

}
