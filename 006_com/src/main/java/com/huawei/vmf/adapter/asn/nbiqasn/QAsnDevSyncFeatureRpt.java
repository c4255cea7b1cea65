/*
 * Report for one device: its feature info, an integer sync status, and three optional members
 * numbered 0 to 2 by @Optional (return value, extension attributes, task flag). devFeature is
 * created empty, the three optional fields start null, and devSyncStatus starts at 0 until
 * assigned.
 */
package com.huawei.vmf.adapter.asn.nbiqasn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 设备侧设备与前台设备匹配上报
 * 
 */
@NiClass
public class QAsnDevSyncFeatureRpt extends BaseFStruct {
	/**
	 * 设备信息和特性信息
	 */
	public QAsnDevAndFeatureInfo devFeature = new QAsnDevAndFeatureInfo();
	/**
	 * 设备同步状态
	 */
	public int devSyncStatus;
	/**
	 * 返回值
	 */
	@Optional(0)
	public QAsnSingleReturn poReturn;
	/**
	 * 扩展属性
	 */
	@Optional(1)
	public QAsnNVSList poExAttrList;
	/**
	 * 任务标识
	 */
	@Optional(2)
	public byte[] poTaskFlg;
	
	
	public QAsnDevSyncFeatureRpt(){
		
	}
	
	/**
	 * Builds a new report from src through the inherited copy, after the field initializers have
	 * run.
	 */
	public QAsnDevSyncFeatureRpt(final QAsnDevSyncFeatureRpt src){
		copy(src);
	}
}
