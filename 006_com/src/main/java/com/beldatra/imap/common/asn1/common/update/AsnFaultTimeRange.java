package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

/**
 * A time range made of a begin time and an end time, both of type AsniFMSDateTimeStrc.
 */
@NiClass
public class AsnFaultTimeRange extends BaseFStruct
{
	/**
	 * Each end starts as a fresh instance, so neither is null on a default-constructed range;
	 * nothing here checks that begin comes before end.
	 */
	public AsniFMSDateTimeStrc beginTime = new AsniFMSDateTimeStrc();
	public AsniFMSDateTimeStrc endTime = new AsniFMSDateTimeStrc();
	
	public AsnFaultTimeRange()
	{
	}

	public AsnFaultTimeRange(AsnFaultTimeRange pVal)
	{
		copy(pVal);
	}
}
