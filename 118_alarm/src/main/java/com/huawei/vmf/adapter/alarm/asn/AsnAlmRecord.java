/*
 * One history alarm record, covering identification, location, alarm classification, three
 * timestamps, end and acknowledgement types, reserved values and text. Numeric fields are
 * BigInteger and start null. The three AsnDateTimeType timestamps are created eagerly, so they are
 * never null on a new object even for an alarm that has not ended or been acknowledged. Text is
 * carried as raw byte arrays, and no character set is fixed here, so code converting them must
 * agree on the encoding.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnDateTimeType;

import java.math.BigInteger;

/**
 * <p>
 * 历史告警数据结构
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmRecord extends BaseFStruct {

    public AsnAlmRecord() {

    }

    public AsnAlmRecord(AsnAlmRecord arg) {
        super.copy(arg);
    }
    
    public BigInteger serialno;
	public BigInteger nodeid;
	public BigInteger nodetype;

	public BigInteger shelfid;
	public BigInteger slotid;
	public BigInteger cptype;
	public BigInteger fbtype;
	/**
	 * The numeric location sits next to six numbered location parts and the strLocation bytes, and
	 * this struct does not tie them together.
	 */
	public BigInteger location1;
	public BigInteger location2;
	public BigInteger location3;
	public BigInteger location4;
	public BigInteger location5;
	public BigInteger location6;
	public BigInteger location;
	public BigInteger direction;
	public BigInteger alarmid;
	public BigInteger eqtype;
	public BigInteger alarmclass;
	public BigInteger alarmlevel;
	public BigInteger alarmEffect;

	/**
	 * Each timestamp is a separate object, so copying a record must not leave two records sharing
	 * one.
	 */
	public AsnDateTimeType timefault = new AsnDateTimeType();
	public AsnDateTimeType timeend = new AsnDateTimeType();
	public AsnDateTimeType timeacked = new AsnDateTimeType();

	/**
	 * Plain BigInteger codes with no default value; they stay null unless the sender fills them.
	 */
	public BigInteger endtype;
	public BigInteger acktype;

	/** 清除或确认用户名 */
	public byte[] ackUserName;
	public BigInteger eqserial;

	/** 以下为各告警附带的预留信息 */
	public BigInteger common1;
	public BigInteger common2;
	public BigInteger common3;
	public BigInteger common4;

	public BigInteger param1;
	public BigInteger param2;
	public BigInteger param3;
	public BigInteger param4;
	public BigInteger param5;

	public BigInteger objectType;

	/**
	 * Text form of the location, held as bytes like the other text fields.
	 */
	public byte[] strLocation;
	
	/** 告警描述 */
	public byte[] description;
	/** 告警清除说明 */
	public byte[] memo;
	/** 告警确认说明 */
	public byte[] remark;
}
