/*
 * Request to delete topology data for a list of device types. The list is created empty at
 * construction, so an unfilled request carries zero entries.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.create.AsnDeviceTypeInfoList;

@NiClass
public class AsnDeleteTopoDataReq extends BaseFStruct {
	public AsnDeviceTypeInfoList oDeviceTypeList = new AsnDeviceTypeInfoList();
	
	public AsnDeleteTopoDataReq() { }
	public AsnDeleteTopoDataReq(AsnDeleteTopoDataReq other) {
		this.copy(other);							
	}
}
