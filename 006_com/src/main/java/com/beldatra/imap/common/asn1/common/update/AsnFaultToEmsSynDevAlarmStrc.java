/*
 * An alarm sync request: a list of device IDs, a sync type and a sync kind given as numbers, and
 * an optional time range at index 0.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.ASNTimeRange;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnFaultToEmsSynDevAlarmStrc extends BaseFStruct
{
	/**
	 * Only this list is initialized, so a default instance has an empty device list while the
	 * type, kind and time range start null.
	 */
	public ASNULList ulDevIDLst = new ASNULList();
	public BigInteger ucSynType;
	public BigInteger ucSynKind;
	@Optional(0)
	public ASNTimeRange synTimeRange;
	
	public AsnFaultToEmsSynDevAlarmStrc()
	{
	}

	public AsnFaultToEmsSynDevAlarmStrc(AsnFaultToEmsSynDevAlarmStrc pVal)
	{
		copy(pVal);
	}
}
