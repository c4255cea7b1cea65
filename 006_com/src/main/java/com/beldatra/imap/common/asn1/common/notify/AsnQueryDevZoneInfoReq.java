/*
 * Request that is itself a typed list of big integers. The copy constructor fills it from another
 * request through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnQueryDevZoneInfoReq extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = 2110885646720384286L;

    public AsnQueryDevZoneInfoReq() { }
    public AsnQueryDevZoneInfoReq(AsnQueryDevZoneInfoReq arg) {
		copy(arg);
	}
};
