/*
 * Details for one network element: a single-return error code, several device and element numbers,
 * a device type, and the element name as raw bytes.
 */
package com.huawei.trans.asn.config;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元详细信息
 *
 */
@NiClass
public class AsnDSNeInfo extends BaseFStruct {
	public AsnSingleReturn errorCode = new AsnSingleReturn();
	public int devID;
	public int nGDevID;
	public int nGneID;
	public int devType;
	public byte[] neName;

	public AsnDSNeInfo() {
	}
	
	public AsnDSNeInfo(AsnDSNeInfo clone){
		copy(clone);
	}

}
