/*
 * Pairs a network element ID with its feature list and an optional extension-attribute list.
 * featureInfoList starts as an empty list, while poExAttrList, marked @Optional(0), stays null
 * until set.
 */
package com.huawei.vmf.adapter.asn.nbiqasn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 设备和特性信息
 * 
 */
@NiClass
public class QAsnDevAndFeatureInfo extends BaseFStruct {
	
	/**
	 * 网元ID
	 */
	public int neID;
	/**
	 * 特性列表
	 */
	public QAsnFeatureInfoList featureInfoList = new QAsnFeatureInfoList();
	/**
	 * 扩展属性
	 */
	@Optional(0)
	public QAsnNVSList poExAttrList;
	
	public QAsnDevAndFeatureInfo(){
		
	}
	
	/**
	 * The field initializers run first, then the inherited copy fills this instance from src.
	 */
	public QAsnDevAndFeatureInfo(final QAsnDevAndFeatureInfo src){
		copy(src);
	}
}
