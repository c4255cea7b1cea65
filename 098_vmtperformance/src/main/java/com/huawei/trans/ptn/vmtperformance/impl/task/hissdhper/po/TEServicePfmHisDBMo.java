package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po;

import java.io.Serializable;

/**
*      历史性能业务总表
*/
public class TEServicePfmHisDBMo implements Serializable, Cloneable
{

	/**
	 * The serialVersionUID must stay fixed while stored serialized instances of this class or its
	 * subclasses may still be deserialized.
	 */
	private static final long serialVersionUID = 2943665944135423737L;

	/**
	 * 主键，采集标识号，自增
	 */
	private int RecordID;

	private int NEID;

	public static final String NEID_D = "NEID";

	/**
	 * 单盘ID
	 */
	private int SlotID;

	/**
	 * Unlike the other constants, this one keeps the field's mixed-case name. Its value is still
	 * the exact column name.
	 */
	public static final String SlotID_D = "SlotID";

	/**
	 * 通道（VC12通道、VC3通道、VC4通道）标识
	 */
	private int PathID;

	public static final String PATHID = "PathID";

	/**
	 * 端口（光口）标识
	 */
	private int PortID;

	public static final String PORTID = "PortID";

	/**
	 * MO类型，具体参见MOTypeEnumPtn
	 */
	private int TypeID;

	public static final String TYPEID = "TypeID";

	/**
	 * 事件ID,指定那一个或哪一个方向上的性能采集<br>
	 * <li>EventID值等于100X300070表示PerfType值等于East_Receive或Unknown_Receive</li> <li>EventID值等于100X300071表示PerfType值等于East_Transmit或Unknown_Transmit</li> <li>EventID值等于100X300072表示PerfType值等于West_Transmit或Unknown_Transmit</li>
	 * <li>EventID值等于100X300073表示PerfType值等于West_Receive或Unknown_Receive</li> <br>
	 * <li>
	 * PFM_EVENT_TABLE 表中定义
	 * </li>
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
	private String StrorienPara;

	public static final String STRORIENPARA = "StrorienPara";

	/**
	 * 专门为硬重启、复位、软重启的，记录重启时长。
	 */
	private String StrparsePara;

	public static final String STRPARSEPARA = "StrparsePara";

	/**
	 * 有效位
	 */
	private int Valid;

	/**
	 * The constant name is spelled VAILD, but its value is the column name "Valid".
	 */
	public static final String VAILD = "Valid";

	/**
	 * 事件ID set方法
	 * @param eventID
	 *            事件ID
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
		// Only EventID is printed, so records that share an EventID log the same text.
		StringBuilder sb = new StringBuilder();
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
		// super.clone() already copies every field, so the setters below copy them again. Both
		// String fields stay shared with the original.
		TEServicePfmHisDBMo hisData = (TEServicePfmHisDBMo) super.clone();
		hisData.setRecordID(RecordID);
		hisData.setNEID(NEID);
		hisData.setSlotID(SlotID);
		hisData.setPathID(PathID);
		hisData.setPortID(PortID);
		hisData.setTypeID(TypeID);
		hisData.setEventID(EventID);
		hisData.setPeriod(Period);
		hisData.setEndTime(EndTime);
		hisData.setValue(Value);
		hisData.setStrorienPara(StrorienPara);
		hisData.setStrparsePara(StrparsePara);
		hisData.setValid(Valid);
		return hisData;
	}

	/**
	 * 主键，采集标识号，自增 set方法
	 * @param aRecordID
	 *            aRecordID
	 */

	public final void setRecordID(int aRecordID)
	{
		this.RecordID = aRecordID;
	}

	/**
	 * 网元ID set方法
	 * @param NeID
	 *            网元ID
	 */
	public final void setNEID(int NeID)
	{
		this.NEID = NeID;
	}

	/**
	 * 单盘ID set方法
	 * @param aSlotID
	 *            单盘ID
	 */
	public final void setSlotID(int aSlotID)
	{
		this.SlotID = aSlotID;
	}

	/**
	 * 通道（VC12通道、VC3通道、VC4通道）标识 set方法
	 * @param aPathID
	 *            通道（VC12通道、VC3通道、VC4通道）标识
	 */
	public final void setPathID(int aPathID)
	{
		this.PathID = aPathID;
	}

	/**
	 * 端口（光口）标识 set方法
	 * @param aPortID
	 *            端口（光口）标识
	 */
	public final void setPortID(int aPortID)
	{
		this.PortID = aPortID;
	}

	/**
	 * MO类型; 具体参见MOType_Enum_Ptn  set方法
	 * @param aTypeID
	 *            MO类型
	 */
	public final void setTypeID(int aTypeID)
	{
		this.TypeID = aTypeID;
	}

	/**
	 * 采集周期 set方法
	 * @param aPeriod
	 *            采集周期
	 */
	public final void setPeriod(int aPeriod)
	{
		this.Period = aPeriod;
	}

	/**
	 * 记录时刻 set方法
	 * @param aEndTime
	 *            记录时刻
	 */
	public final void setEndTime(long aEndTime)
	{
		this.EndTime = aEndTime;
	}

	/**
	 * 周期内对应性能值 set方法
	 * @param aValue
	 *            周期内对应性能值
	 */
	public final void setValue(float aValue)
	{
		this.Value = aValue;
	}

	/**
	 * 描述性信息,如光口:传输类型{SLTYPE},波长{HWL},收发模式:{RXRXMODE};电口:; 单盘重启: set方法
	 * @param aStrorienPara
	 *            描述性信息
	 */
	public final void setStrorienPara(String aStrorienPara)
	{
		this.StrorienPara = aStrorienPara;
	}

	/**
	 * 专门为硬重启、复位、软重启的，记录重启时长。 set方法
	 * @param aStrparsePara
	 *            专门为硬重启、复位、软重启的，记录重启时长
	 */
	public final void setStrparsePara(String aStrparsePara)
	{
		this.StrparsePara = aStrparsePara;
	}

	/**
	 * 有效位 set方法
	 * @param aValid
	 *            有效位
	 */
	public final void setValid(int aValid)
	{
		this.Valid = aValid;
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

	public int getValid()
	{
		return Valid;
	}
}
