/*
 * Alarm setting template: name and description bytes, BigInteger create, modify,
 * suppression-window and domain values, the template's alarm event list, a default flag and an
 * oid. Only alarmEventInfoList is initialized, to an empty list. The other references start null
 * and isDeFault starts false. The template is embedded in AsnSaveAndSaveAsTemplateReq and listed
 * in AsnGetTemplateRsp.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 告警设置模板的属性信息
 * 
 *
 */
@NiClass
public class AsnAlarmEventTemplate extends BaseFStruct{
	
	/**
	 * 告警模板名称
	 */
	public byte[] templateName;
	
	/**
	 * 告警模板描述
	 */
	public byte[] templateDesc;
	
	/**
	 * 创建时间
	 */
	public BigInteger createTime;
	
	 /**
	  * 更新时间
	  */
	public BigInteger modifyTime;
	
	/**
	 * 开始抑制时间
	 */
	public BigInteger supressStartTime;
	
	
	/**
	 * 结束抑制时间 
	 */
	public BigInteger supressEndTime;
	
	
	/**
	 * 所属域
	 */
	
	public BigInteger domainType;
	
	/**
	 * 告警设置模板信息
	 */
	
	public AsnAlarmEventInfoList  alarmEventInfoList = new AsnAlarmEventInfoList ();
	/**
	 * 是否默认模板
	 */
	
	public boolean isDeFault;
	
	/**
	 * Identifier of this template, left null until assigned.
	 */
	public BigInteger oid;
	
	public AsnAlarmEventTemplate(){
		
	}
	
	/**
	 * The empty alarmEventInfoList exists before the inherited copy fills this instance from src.
	 */
	public AsnAlarmEventTemplate(final AsnAlarmEventTemplate src){
		copy(src);
	}

}
