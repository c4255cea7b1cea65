/*
 * Describes one alarm event setting. Name, module, OID and display name are byte arrays, type,
 * level and start/clear times are BigInteger, and mask and suppress are boolean flags. No field
 * has an initializer, so every reference field starts null and both booleans start false.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAlarmEventInfo extends BaseFStruct {

	/**
	 * 告警事件名称
	 */
	public byte[] alarmEventName;

	/**
	 * 告警类型
	 */
	public BigInteger alarmEventType;

	/**
	 * 告警级别
	 */
	public BigInteger alarmEventLevel;

	/**
	 * 起始时间
	 */
	public BigInteger startTime;

	/**
	 * 清除时间
	 */
	public BigInteger clearTime;

	/**
	 * 所属模块
	 */
	public byte[] module;

	/**
	 * 是否屏蔽
	 */
	public boolean isMask;

	/**
	 * 是否抑制
	 */
	public boolean isSuppress;

	/**
	 * alarmOid
	 */
	public byte[] alarmOid;

	/**
	 * 告警名字
	 */
	public byte[] alarmEventDisplayName;

	public AsnAlarmEventInfo() {

	}

	/**
	 * Fills this instance from src through the inherited copy.
	 */
	public AsnAlarmEventInfo(final AsnAlarmEventInfo src) {
		copy(src);
	}
}
