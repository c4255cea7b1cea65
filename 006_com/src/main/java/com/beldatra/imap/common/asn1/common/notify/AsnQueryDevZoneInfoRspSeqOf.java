/*
 * Typed list of device zone info entries carried by the zone info response. Copying delegates to
 * the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDevZoneInfo;

public class AsnQueryDevZoneInfoRspSeqOf extends BaseFStructList<AsnEmsIfDevZoneInfo> {
	private static final long serialVersionUID = -6751114639691519574L;

    public AsnQueryDevZoneInfoRspSeqOf() { }
    public AsnQueryDevZoneInfoRspSeqOf(AsnQueryDevZoneInfoRspSeqOf arg) {
		copy(arg);
	}
};
