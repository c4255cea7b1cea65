/*
 * Links one feature ID, held as raw bytes, to a list of related feature entries. The list starts
 * empty and the ID starts null.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 设备能力依赖关系信息
 */
@NiClass
public class AsnFeatureRelyInfo extends BaseFStruct {
	public AsnFeatureRelyInfo() {
	}

	public AsnFeatureRelyInfo(AsnFeatureRelyInfo arg) {
		copy(arg);
	}

	/** 能力ID */

	public byte[] iFeatureID;

	/** 能力ID列表信息 */

	public AsnFeatureInfoList oFeatureInfoLst = new AsnFeatureInfoList();
}
