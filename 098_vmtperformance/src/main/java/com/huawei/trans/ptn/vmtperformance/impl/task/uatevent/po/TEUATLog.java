/*
 * Persistent row for one UAT log entry. It holds board, port, path and event ids, the ended flag,
 * start and end times in epoch seconds, and a tab-separated description. Each string constant's
 * value equals the private field it names (BOARDID is "BrdID"), and these constants are passed to
 * UatDataDBOpr as the field lists for matching and partial updates. TEUatEventHandler fills
 * instances through the setters.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.po;

import java.io.Serializable;

public class TEUATLog implements Serializable, Cloneable
{

    /**
     * serialVersionUID [long]
     */
    private static final long serialVersionUID = 3176606558205873054L;
    
    /**
     * 性能数据序号
     */
    private int RecordID;
    
    /**
     * TEUatEventHandler sets this to 0 for every record it builds.
     */
    private int ONEID;
    
    public static final String ONEID_D = "ONEID";
    
    /**
     * 网元ID
     */
    private int NEID;
    
    /**
     * 网元ID
     */
    public static final String NEID_D = "NEID";
    
    /**
     * 板卡
     */
    private int BrdID;
    
    /**
     * 板卡
     */
    public static final String BOARDID = "BrdID";
    
    /**
     * 板卡类型
     */
    private int BrdType;
    
    /**
     * 板卡类型
     */
    public static final String BRDTYPE = "BrdType";
    
    /**
     * 端口ID
     */
    private int PortID;
    
    /**
     * 端口ID
     */
    public static final String PORTID = "PortID";
    
    /**
     * MO类型
     */
    private int MOType;
    
    /**
     * MO类型
     */
    public static final String MOTYPE = "MOType";
    
    /**
     * 路径ID
     */
    private int PathID;
    
    /**
     * 路径ID
     */
    public static final String PATHID = "PathID";
    
    /**
     * TTPID
     */
    private int TTPID;
    
    /**
     * TTPID
     */
    public static final String TTPID_D = "TTPID";
    
    /**
     * 性能事件索引
     */
    private int EventID;
    
    /**
     * 性能事件索引
     */
    public static final String EVENTID = "EventID";

    /**
     * 结束标志(1表示未结束，2表示已结束)
     */
    private int Ended;
    
    /**
     * 结束标志
     */
    public static final String ENDED = "Ended";
    
    /**
     * 结束时间
     */
    private long EndTime;
    /**
     * Column name used when a closing event writes back the end time.
     */
    public static final String ENDTIME = "EndTime";
    
    /**
     * 开始时间
     */
    private long StartTime;
    
    /**
     * 开始时间
     */
    public static final String STARTTIME = "StartTime";
    
    /**
     * 描述、位置
     */
    private String DesPos;
    
    /**
     * Column name for the description, which is rewritten when a record is closed.
     */
    public static final String DESPOS = "DesPos";
    
    public final void setEventID(int eventID)
    {
        this.EventID = eventID;
    }
    
    /**
     * Prints only the event id, which is all that UatDataDBOpr and TEUatEventHandler log for a
     * record.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append("EventID:").append(EventID).append(" ");

        return sb.toString();
    }
    
    /**
     * 复制Log
     * @return object
     * @throws CloneNotSupportedException exception
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone already copies every field, including NEID, which is not set again here. The
        // setter calls below copy the same values a second time, and DesPos stays a shared
        // reference to the same immutable String.
        TEUATLog hisData = (TEUATLog) super.clone();
        
        hisData.setRecordID(this.RecordID);
        hisData.setONEID(this.ONEID);
        hisData.setBrdID(this.BrdID);
        hisData.setBrdType(this.BrdType);
        hisData.setPortID(this.PortID);
        hisData.setMOType(this.MOType);
        hisData.setPathID(this.PathID);
        hisData.setTTPID(this.TTPID);
        hisData.setEnded(this.Ended);
        hisData.setEventID(this.EventID);
        hisData.setStartTime(this.StartTime);
        hisData.setEndTime(this.EndTime);
        hisData.setDesPos(this.DesPos);
        
        return hisData;
    }
    
    public final void setONEID(int oNEID)
    {
        this.ONEID = oNEID;
    }
    
    public final void setBrdID(int brdID)
    {
        this.BrdID = brdID;
    }

    public final void setBrdType(int brdType)
    {
        this.BrdType = brdType;
    }

    public final void setPortID(int portID)
    {
        this.PortID = portID;
    }

    public final void setMOType(int mOType)
    {
        this.MOType = mOType;
    }

    public final void setPathID(int pathID)
    {
        this.PathID = pathID;
    }

    public final void setTTPID(int tTPID)
    {
        this.TTPID = tTPID;
    }

    public final void setEndTime(long endTime)
    {
        this.EndTime = endTime;
    }

    public final void setDesPos(String desPos)
    {
        this.DesPos = desPos;
    }
    
    /**
     * 记录编号
     */  
    public final void setRecordID(int recordID)
    {
        RecordID = recordID;
    }

    /**
     * Takes an int, although TEUatEventHandler passes a byte-cast value. The handler stores only 1
     * (open) or 2 (closed), since a closing event with value 3 is saved as 2.
     */
    public final void setEnded(int ended)
    {
        Ended = ended;
    }

    public final void setStartTime(long startTime)
    {
        StartTime = startTime;
    }
    
    public int getRecordID()
    {
        return RecordID;
    }

    public int getONEID()
    {
        return ONEID;
    }

    public int getNEID()
    {
        return NEID;
    }

    public int getBrdID()
    {
        return BrdID;
    }

    public int getBrdType()
    {
        return BrdType;
    }

    public int getPortID()
    {
        return PortID;
    }
    public int getMOType()
    {
        return MOType;
    }

    public int getPathID()
    {
        return PathID;
    }

    public int getTTPID()
    {
        return TTPID;
    }

    public int getEventID()
    {
        return EventID;
    }

    public int getEnded()
    {
        return Ended;
    }
    /**
     * Seconds since the epoch; 0 while the record is open or when the end time did not parse.
     */
    public long getEndTime()
    {
        return EndTime;
    }

    /**
     * Seconds since the epoch from getTimeFormNe; also one of the fields that match a closing
     * event to its open record.
     */
    public long getStartTime()
    {
        return StartTime;
    }

    /**
     * Tab-separated object, start time and end column; the last column holds the not-ended text
     * until the record is closed.
     */
    public String getDesPos()
    {
        return DesPos;
    }

    public void setNEID(int NEID)
    {
        this.NEID = NEID;
    }
}
