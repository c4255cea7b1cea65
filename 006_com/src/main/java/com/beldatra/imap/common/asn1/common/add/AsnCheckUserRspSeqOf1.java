/*
 * List of AsnPara elements on BaseFStructList, with a no-argument constructor and a copy
 * constructor that passes its source to the inherited copy(o).
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class AsnCheckUserRspSeqOf1 extends BaseFStructList <AsnPara > {
	
	private static final long serialVersionUID = 3310172683986245354L;

	public AsnCheckUserRspSeqOf1() {
	
	}

	public AsnCheckUserRspSeqOf1(AsnCheckUserRspSeqOf1 o) {
		super();
		copy(o);
	}

}
