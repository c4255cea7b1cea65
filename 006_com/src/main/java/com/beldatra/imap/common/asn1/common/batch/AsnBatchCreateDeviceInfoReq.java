/*
 * Request structure wrapping a single AsnDeviceInfoList, allocated at construction so it is not
 * null afterwards; copying goes through the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.create.AsnDeviceInfoList;

@NiClass
public class AsnBatchCreateDeviceInfoReq extends BaseFStruct
{
	public AsnDeviceInfoList oDeviceInfo = new AsnDeviceInfoList();

	public AsnBatchCreateDeviceInfoReq()
	{

	}

	public AsnBatchCreateDeviceInfoReq(AsnBatchCreateDeviceInfoReq o)
	{
		super();
		copy(o);
	}
}
