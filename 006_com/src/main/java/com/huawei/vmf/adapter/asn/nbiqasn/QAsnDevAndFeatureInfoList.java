/*
 * Typed BaseFStructList of QAsnDevAndFeatureInfo entries, used as the device-and-feature list
 * inside QAsnDevSyncFeatureListReq.
 */
package com.huawei.vmf.adapter.asn.nbiqasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 设备和特性列表信息
 * 
 */
public class QAsnDevAndFeatureInfoList extends BaseFStructList<QAsnDevAndFeatureInfo>{
	
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 3412163026354866141L;
	
	public QAsnDevAndFeatureInfoList(){
		
	}
	
	/**
	 * Fills the new list from src through the inherited copy.
	 */
	public QAsnDevAndFeatureInfoList(final QAsnDevAndFeatureInfoList src){
		copy(src);
	}
}
