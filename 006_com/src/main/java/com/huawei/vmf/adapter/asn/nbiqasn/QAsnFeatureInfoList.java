/*
 * Typed BaseFStructList of QAsnFeatureInfo entries, held by QAsnDevAndFeatureInfo as its feature
 * list.
 */
package com.huawei.vmf.adapter.asn.nbiqasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 特性列表
 * 
 * @see QAsnFeatureInfo
 * 
 */
public class QAsnFeatureInfoList extends BaseFStructList<QAsnFeatureInfo> {

	/**
	 * serial ID
	 */
	private static final long serialVersionUID = -1092430843607166490L;

	public QAsnFeatureInfoList() {

	}

	/**
	 * Fills the new list from src through the inherited copy.
	 */
	public QAsnFeatureInfoList(final QAsnFeatureInfoList src) {
		copy(src);
	}
}
