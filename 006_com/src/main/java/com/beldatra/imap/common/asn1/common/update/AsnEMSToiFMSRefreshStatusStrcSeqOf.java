/*
 * Typed list of AsnDistinguishedResource entries, used as the resource list inside
 * AsnEMSToiFMSRefreshStatusStrc.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;

public class AsnEMSToiFMSRefreshStatusStrcSeqOf extends BaseFStructList<AsnDistinguishedResource>
{	
	/**
	 * Changing this value breaks deserialization of lists written under the old value.
	 */
	private static final long serialVersionUID = 5948877775633022027L;
	
	public AsnEMSToiFMSRefreshStatusStrcSeqOf()
	{
	}

	public AsnEMSToiFMSRefreshStatusStrcSeqOf(AsnEMSToiFMSRefreshStatusStrcSeqOf pVal)
	{
		copy(pVal);
	}
}
