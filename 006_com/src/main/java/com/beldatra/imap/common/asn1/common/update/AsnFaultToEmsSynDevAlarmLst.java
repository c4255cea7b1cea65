package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Typed list of AsnFaultToEmsSynDevAlarmStrc entries, so one instance can carry several alarm sync
 * requests.
 */
public class AsnFaultToEmsSynDevAlarmLst extends BaseFStructList<AsnFaultToEmsSynDevAlarmStrc>
{	
	private static final long serialVersionUID = 2677522324377019326L;
	
	public AsnFaultToEmsSynDevAlarmLst()
	{
	}

	public AsnFaultToEmsSynDevAlarmLst(AsnFaultToEmsSynDevAlarmLst pVal)
	{
		copy(pVal);
	}
}
