/*
 * Structure describing an address segment as three raw byte arrays, from, to and mask, each null
 * until assigned; copying delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnIPAddrSegment extends BaseFStruct {
	public byte[] strFromIP;
	public byte[] strToIP;
	public byte[] strMask;

	public AsnIPAddrSegment() {
	}

	public AsnIPAddrSegment(AsnIPAddrSegment pValue) {
		copy(pValue);
	}
}
