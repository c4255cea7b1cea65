/*
 * Request holding the device-and-feature list and an optional task flag. devFeatureList is created
 * empty, so it is non-null right after construction, whereas poTaskFlg, at @Optional(0), stays
 * null until assigned.
 */
package com.huawei.vmf.adapter.asn.nbiqasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 设备侧设备与前台设备匹配上报请求
 * 
 */
@NiClass
public class QAsnDevSyncFeatureListReq extends BaseFStruct{
	
	/**
	 * 设备和特性列表
	 */
	public QAsnDevAndFeatureInfoList devFeatureList = new QAsnDevAndFeatureInfoList();
	
	/**
	 * 任务标识
	 */
	@Optional(0)
	public byte[] poTaskFlg;
	
	public QAsnDevSyncFeatureListReq(){
		
	}
	
	/**
	 * Initializers run first, so devFeatureList exists before the inherited copy reads from src.
	 */
	public QAsnDevSyncFeatureListReq(final QAsnDevSyncFeatureListReq src){
		copy(src);
	}
}
