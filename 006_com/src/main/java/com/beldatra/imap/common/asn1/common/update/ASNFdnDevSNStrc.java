/*
 * Groups a resource DN, held as raw bytes, with a list of device serial numbers, an optional clear
 * time and an optional list of extra name-value pairs. It is a plain framework struct with public
 * fields, and its only logic is its two constructors.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.oper.AsnNameValueList;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.beldatra.imap.common.asn1.common.view.DevSerialNoList;

@NiClass
public class ASNFdnDevSNStrc extends BaseFStruct
{	
	public byte[] resDN;
	/**
	 * Only this field has an initializer, so a default-constructed instance starts with an empty
	 * serial-number list while the other three fields start null.
	 */
	public DevSerialNoList lstDevSN = new DevSerialNoList();
	@Optional(0)
	public AsniFMSDateTimeStrc clearTime;
	@Optional(1)
	public AsnNameValueList addInfoList;
	
	public ASNFdnDevSNStrc()
	{
	}

	public ASNFdnDevSNStrc(ASNFdnDevSNStrc pVal)
	{
		copy(pVal);
	}
}
