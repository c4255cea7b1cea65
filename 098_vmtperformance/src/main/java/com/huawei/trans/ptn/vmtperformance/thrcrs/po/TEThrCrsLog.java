/*
 * Serializable, cloneable bean for one threshold-crossing log entry: record ID, a second network
 * element ID (oNeID), the logged network element, slot, board type, port, object type, path, TTP
 * ID, event ID, a byte period and ended flag, int start and end times, a float value and an object
 * description. It has no equals or hashCode, so instances compare by identity. toString prints
 * only the description, event, period and value, and clone returns a field-for-field copy. Only
 * some fields have a public constant holding their name as text.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs.po;

import java.io.Serializable;

public class TEThrCrsLog implements Serializable,Cloneable
{

    private static final long serialVersionUID = 6002295731344505544L;
    
    /*---------------------Member Attribute----------------------------*/
    //日志记录ID
    private int               rID;
    /**
     * Holds "oNeID", the name of the field declared after rID, not of rID; rID itself has no name
     * constant.
     */
    public static final String ONEID_STR = "oNeID";
    public int getrID()
    {
        return rID;
    }

    public void setrID(int rID)
    {
        this.rID = rID;
    }
    
    //镜像所在的网元号
    private int               oNeID;

    public int getoNeID()
    {
        return oNeID;
    }

    public void setoNeID(int oNeID)
    {
        this.oNeID = oNeID;
    }

    
    //日志网元ID
    private int               neID;
    public static final String NEID_STR = "neID";  
    
    //日志槽位号
    private int               slotID;
    public static final String SLOTID_STR = "slotID";  
    
    //逻辑的板类型
    private short               bdType;
    public static final String BDTYPE_STR = "bdType";  
    
    //port
    private int              port;
    public static final String PORT_STR = "port";  
    
    //日志对象类型
    private short               moType;
    
  //path 
    private int               path;
    public static final String PATH_STR = "path";  
    
    //ttpid
    private short               ttpID;
    
    //日志事件ID
    private int               eventID;
    public static final String EVENTID_STR = "eventID";
    
    //日志性能周期
    private byte               period;
    public static final String PERIOD_STR = "period";
    
   //是否为老化越限
    private byte                ended;
    public static final String ENDED_STR = "ended";
    
    //日志开始时间
    private int                 startTime;
    
    //老化时间
    private int                 endTime;
    public static final String ENDTIME_STR = "endTime";
    
    /**
     * 当前值
     */
    private float value;
    
   //对象描述
    private String            desPos;
    public static final String DESPOS_STR = "desPos";


    
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    public void setBdType(short bdType)
    {
        this.bdType = bdType;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public void setMoType(short moType)
    {
        this.moType = moType;
    }

    public void setPath(int path)
    {
        this.path = path;
    }

    public void setTtpID(short ttpID)
    {
        this.ttpID = ttpID;
    }

    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }

    /**
     * Takes a byte; an int period code must be cast, which keeps only the low 8 bits of values
     * outside -128..127.
     */
    public void setPeriod(byte period)
    {
        this.period = period;
    }

    public void setEnded(byte ended)
    {
        this.ended = ended;
    }

    /**
     * startTime and endTime are int here, unlike the long times of TEServiceThrCrsLog, so values
     * outside the int range cannot be stored.
     */
    public void setStartTime(int startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime)
    {
        this.endTime = endTime;
    }

    public void setValue(float value)
    {
        this.value = value;
    }

    public void setDesPos(String desPos)
    {
        this.desPos = desPos;
    }

    /**
     * Example: desPos "P1", eventID 5, period 1, value 2.5 give "monobj:P1 event:5 period:1
     * value:2.5"; a null desPos prints as "null", and the other twelve fields are left out.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("monobj:").append(desPos).append(" ");
        sb.append("event:").append(eventID).append(" ");
        sb.append("period:").append(period).append(" ");
        sb.append("value:").append(value);
        
        
        return sb.toString();
    }
    
    /**
     * Because the class implements Cloneable, super.clone does not throw the declared
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies each of the sixteen fields; the setter calls below assign every one
        // the value it already holds, so the copy shares the desPos string with the original, and
        // a field added later is copied by super.clone even without a line here.
        TEThrCrsLog thrCrs = (TEThrCrsLog) super.clone();
        thrCrs.setBdType(this.bdType);
        thrCrs.setDesPos(this.desPos);
        thrCrs.setEnded(this.ended);
        thrCrs.setEndTime(this.endTime);
        thrCrs.setStartTime(this.startTime);
        thrCrs.setEventID(this.eventID);
        thrCrs.setMoType(this.moType);
        thrCrs.setNeID(this.neID);
        thrCrs.setoNeID(this.oNeID);
        thrCrs.setPath(this.path);
        thrCrs.setPeriod(this.period);
        thrCrs.setPort(this.port);
        thrCrs.setSlotID(this.slotID);
        thrCrs.setrID(this.rID);
        thrCrs.setTtpID(this.ttpID);
        thrCrs.setValue(this.value);
        return thrCrs;
    }

    public int getNeID()
    {
        return neID;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public short getBdType()
    {
        return bdType;
    }

    public int getPort()
    {
        return port;
    }

    public short getMoType()
    {
        return moType;
    }

    public int getPath()
    {
        return path;
    }

    public short getTtpID()
    {
        return ttpID;
    }

    public  int getEventID()
    {
        return eventID;
    }

    public byte getPeriod()
    {
        return period;
    }

    public byte getEnded()
    {
        return ended;
    }

    public int getStartTime()
    {
        return startTime;
    }

    public int getEndTime()
    {
        return endTime;
    }

    public float getValue()
    {
        return value;
    }

    public String getDesPos()
    {
        return desPos;
    }

}
