/*
 * Typed list of AsnDevSnmpPara entries that backs oSnmpPara in AsnMapIfDevParaInqResp.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDevSnmpPara;

public class AsnMapIfDevParaInqRespSeqOf extends BaseFStructList<AsnDevSnmpPara>
{
	private static final long serialVersionUID = -3669659321210822649L;

	/**
	 * Starts as an empty list through super(), then calls copy(other).
	 */
	public AsnMapIfDevParaInqRespSeqOf(AsnMapIfDevParaInqRespSeqOf other) {
		super();
		copy(other);
	}
	
	public AsnMapIfDevParaInqRespSeqOf() {
		return;
	}
}
