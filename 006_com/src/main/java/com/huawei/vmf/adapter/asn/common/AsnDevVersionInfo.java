/*
 * Version record for one device: its numeric ID, plus its type and version as raw byte arrays. The
 * patch version is the only field tagged @Optional(0), and it stays null unless set.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 * 设备版本信息
 */
@NiClass
public class AsnDevVersionInfo extends BaseFStruct {
	public AsnDevVersionInfo() {
	}

	public AsnDevVersionInfo(AsnDevVersionInfo arg) {
		copy(arg);
	}

	/** 设备ID */
	public BigInteger iDevID;

	/** 设备类型 */

	public byte[] strDevType;
	/** 设备版本 */
	public byte[] strDevVersion;
	/** 设备补丁版本，OPTIONAL */
	@Optional(0)
	public byte[] poStrDevPatchVersion;
}
