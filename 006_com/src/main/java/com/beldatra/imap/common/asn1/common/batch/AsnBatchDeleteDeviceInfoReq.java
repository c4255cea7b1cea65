/*
 * Request structure wrapping one AsnIntIDList, allocated at construction so it is not null
 * afterwards; the copy constructor hands the source to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsnIntIDList;

@NiClass
public class AsnBatchDeleteDeviceInfoReq extends BaseFStruct
{
	public AsnIntIDList oDeviceInfo = new AsnIntIDList();

	public AsnBatchDeleteDeviceInfoReq()
	{

	}

	public AsnBatchDeleteDeviceInfoReq(AsnBatchDeleteDeviceInfoReq o)
	{
		super();
		copy(o);
	}
}
