/*
 * Single feature entry whose ID is held as raw bytes rather than a number. The ID starts null, and
 * this type is the element of AsnFeatureInfoList.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 设备能力信息
 */
@NiClass
public class AsnFeatureInfo extends BaseFStruct {
	public AsnFeatureInfo() {
	}

	public AsnFeatureInfo(AsnFeatureInfo arg) {
		copy(arg);
	}

	/** 能力ID */

	public byte[] iFeatureID;
}
