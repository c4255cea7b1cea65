/*
 * List of per-device time-zone entries (AsnEmsIfDevZoneInfo), built on BaseFStructList. The copy
 * constructor fills a new list from another through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

//***********************************************************************
//	结构名称：	AsnEmsIfDevZoneInfoLst
//***********************************************************************

public class AsnEmsIfDevZoneInfoLst extends BaseFStructList<AsnEmsIfDevZoneInfo> {
	private static final long serialVersionUID = 562493396720806947L;

	public AsnEmsIfDevZoneInfoLst() { }
	public AsnEmsIfDevZoneInfoLst(AsnEmsIfDevZoneInfoLst other) {
		copy(other);
	}
}
