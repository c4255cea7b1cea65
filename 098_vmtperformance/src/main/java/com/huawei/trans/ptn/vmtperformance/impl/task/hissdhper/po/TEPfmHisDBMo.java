/*
 * Holds one historical performance record as a mutable bean: identifier fields (ONEID, NEID,
 * BrdID, BrdType, PortID, MOType, PathID, TTPID), an event ID, a collection period, an end time, a
 * float value, a DesPos text and a Valid flag. Every field has a getter and a setter. All setters
 * except setNEID are final, so subclasses such as TEPfmLog15m and TEPfmLog24h inherit the same
 * storage. clone produces a field-for-field copy of the same runtime class, and toString reports
 * only the event ID.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po;

import java.io.Serializable;

/**
 *      历史性能处理总表
 */
public class TEPfmHisDBMo implements Serializable, Cloneable
{

	/**
	 * The fixed serial version keeps serialized instances readable across rebuilds while the field
	 * layout stays compatible; each subclass declares its own value.
	 */
	private static final long serialVersionUID = 6359101934453752467L;

	/**
     * 主键自增
     */
    private int RecordID;

    private int ONEID;

    /**
     * Each constant holds the exact text of its field's name, e.g. VAILD is "Valid", so a field
     * and its constant must be renamed together to stay in step.
     */
    public static final String ONEID_D = "ONEID";

    /**
     * NEID is set only through setNEID at the end of the class; clone does not call that setter,
     * yet the copy still carries NEID because super.clone copies every field.
     */
    private int NEID;

    public static final String NEID_D = "NEID";

    private int BrdID;

    public static final String BOARDID = "BrdID";

    private int BrdType;

    public static final String BRDTYPE = "BrdType";

    private int PortID;

    public static final String PORTID = "PortID";

    private int MOType;

    public static final String MOTYPE = "MOType";

    private int PathID;

    public static final String PATHID = "PathID";

    private int TTPID;

    public static final String TTPID_D = "TTPID";

    /**
     * PFM_EVENT_TABLE 表中定义
     */
    private int EventID;

    public static final String EVENTID = "EventID";

    /**
     * 采集周期,单位（秒/分/小时/天）
     */
    private int Period;

    public static final String PERIOD = "Period";

    /**
     * 记录时刻，结束时间
     */
    private long EndTime;

    public static final String ENDTIME = "EndTime";

    /**
     * 周期内对应性能值。在原始性能表中，为本周期内的累计值；在后续因为性能表中，为本周期的周期量。
     */
    private float Value;

    public static final String VALUE = "Value";

    /**
     * 描述性信息,如光口:传输类型{SLTYPE},波长{HWL},收发模式:{RXRXMODE}<br>
     * 电口:</br> 单盘重启:
     */
    private String DesPos;

    public static final String DESPOS = "DesPos";

    /**
     * 有效位
     */
    private int Valid;

    public static final String VAILD = "Valid";

    /**
     * 事件ID set方法
    * @param eventID 事件ID 
    */
    public final void setEventID(int eventID)
    {
        this.EventID = eventID;
    }

    /**
     * toString
     * @return toString
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Only EventID appears in the text, e.g. an event ID of 42 yields "EventID:42 " with a
        // trailing space.
        sb.append("EventID").append(':').append(this.EventID).append(' ');
        return sb.toString();
    }

    /**
     * 重写clone函数
     * @throws CloneNotSupportedException
     *             异常
     * @return 复制对象
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone makes a shallow copy of the actual runtime class, so cloning a TEPfmLog15m
        // yields a TEPfmLog15m; the setter calls below re-assign values the copy already holds,
        // and DesPos refers to the same immutable String in both.
        TEPfmHisDBMo hisData = (TEPfmHisDBMo) super.clone();
        hisData.setRecordID(RecordID);
        hisData.setONEID(ONEID);
        hisData.setBrdID(BrdID);
        hisData.setBrdType(BrdType);
        hisData.setPortID(PortID);
        hisData.setMOType(MOType);
        hisData.setPathID(PathID);
        hisData.setTTPID(TTPID);
        hisData.setEventID(EventID);
        hisData.setPeriod(Period);
        hisData.setEndTime(EndTime);
        hisData.setValue(Value);
        hisData.setDesPos(DesPos);
        hisData.setValid(Valid);
        return hisData;
    }

    /**
     * 网关ID  set方法
     * @param aONEID aONEID
     */
    public final void setONEID(int aONEID)
    {
        this.ONEID = aONEID;
    }

    /**
     * 单盘ID  set方法
     * @param aBrdID aBrdID
     */
    public final void setBrdID(int aBrdID)
    {
        this.BrdID = aBrdID;
    }

    /**
     * 单盘类型 set方法
     * @param aBoardType aBoardType
     */
    public final void setBrdType(int aBoardType)
    {
        this.BrdType = aBoardType;
    }

    /**
     * 端口ID  set方法
     * @param aPortID aPortID
     */
    public final void setPortID(int aPortID)
    {
        this.PortID = aPortID;
    }

    /**
     * MO类型 set方法
     * @param aMOType aMOType
     */
    public final void setMOType(int aMOType)
    {
        this.MOType = aMOType;
    }

    /**
     * 通道ID  set方法
     * @param aPathID aPathID
     */
    public final void setPathID(int aPathID)
    {
        this.PathID = aPathID;
    }

    /**
     * TTP ID  set方法
     * @param aTTPID aTTPID
     */
    public final void setTTPID(int aTTPID)
    {
        this.TTPID = aTTPID;
    }

    /**
     * 采集周期 set方法
     * @param aPeriod aPeriod
     */
    public final void setPeriod(int aPeriod)
    {
        this.Period = aPeriod;
    }

    /**
     * 记录时刻 set方法
     * @param aEndTime aEndTime
     */
    public final void setEndTime(long aEndTime)
    {
        this.EndTime = aEndTime;
    }

    /**
     * 周期内对应性能值 set方法
     * @param aValue aValue
     */
    public final void setValue(float aValue)
    {
        this.Value = aValue;
    }

    /**
     * 描述性信息 set方法
     * @param aDesPos aDesPos
     */
    public final void setDesPos(String aDesPos)
    {
        this.DesPos = aDesPos;
    }

    /**
     *  get方法
     * @return DesPos
     */
    public String getDesPos()
    {
        return DesPos;
    }

    /**
     * 有效位 set方法
     * @param aValid aValid
     */
    public final void setValid(int aValid)
    {
        this.Valid = aValid;
    }

    /**
     * 主键 set方法
     * @param aRecordID aRecordID
     */
    public final void setRecordID(int aRecordID)
    {
        this.RecordID = aRecordID;
    }

    /**
     * Getters return stored values unchanged; unset ints read as 0, EndTime as 0L, Value as 0.0f
     * and DesPos as null.
     */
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

    public int getPeriod()
    {
        return Period;
    }

    public long getEndTime()
    {
        return EndTime;
    }

    public float getValue()
    {
        return Value;
    }

    public int getValid()
    {
        return Valid;
    }

	/**
	 * Unlike the other setters this one is not final, so a subclass may override it.
	 */
	public void setNEID(int nEID) {
		this.NEID = nEID;
	}
}
