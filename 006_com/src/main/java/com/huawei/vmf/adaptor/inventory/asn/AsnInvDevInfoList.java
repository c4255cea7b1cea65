/*
 * List of plain BigInteger values rather than structures, used as lstDevID in the optical data
 * refresh and baseline requests.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * ASN.1列表：AsnInvDevInfoList
 */
public class AsnInvDevInfoList extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = 8295741611355951245L;

	public AsnInvDevInfoList() {
		super();
	}

	public AsnInvDevInfoList(AsnInvDevInfoList another) {
		super();
		copy(another);
	}

}
