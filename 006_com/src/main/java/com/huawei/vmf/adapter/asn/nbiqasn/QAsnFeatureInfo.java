/*
 * One feature entry: a byte-array feature ID plus an optional extension-attribute list at
 * @Optional(0). Neither field has an initializer, so both start null.
 */
package com.huawei.vmf.adapter.asn.nbiqasn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 特性信息
 * 
 * @see QAsnFeatureInfoList
 */
@NiClass
public class QAsnFeatureInfo extends BaseFStruct {

	/**
	 * 特性ID
	 */
	public byte[] featureID;
	/**
	 * 扩展属性
	 */
	@Optional(0)
	public QAsnNVSList poExAttrList;

	public QAsnFeatureInfo() {

	}

	/**
	 * Fills this entry from src through the inherited copy.
	 */
	public QAsnFeatureInfo(final QAsnFeatureInfo src) {
		copy(src);
	}
}
