/*
 * Typed list of topology object attribute entries, used as the optional attribute list of
 * AsnEmsIfUpdateLinkByEndpointAndClassReq.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.other.AsnTopoObjAttrTab;

public class AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf extends BaseFStructList<AsnTopoObjAttrTab>
{	
	/**
	 * Java serialization matches this value against the stream, so it must stay fixed for stored
	 * data to remain readable.
	 */
	private static final long serialVersionUID = -336479568989594154L;
	
	public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf()
	{
	}

	public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf(AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf pVal)
	{
		copy(pVal);
	}
}
