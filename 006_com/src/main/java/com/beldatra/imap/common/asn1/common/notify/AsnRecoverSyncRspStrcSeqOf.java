/*
 * Typed list of big integer serial numbers held by the recover sync response; copying fills it
 * through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnRecoverSyncRspStrcSeqOf extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = 2958935068649896600L;

    public AsnRecoverSyncRspStrcSeqOf() { }
    public AsnRecoverSyncRspStrcSeqOf(AsnRecoverSyncRspStrcSeqOf arg) {
		copy(arg);
	}
};
