/*
 * Declares a list of AsnPara elements, used for paraList in ResultRsp; the copy constructor passes
 * its source to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class ResultRspSeqOf extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = 8227203342054038407L;

	/**
	 * 序列
	 * */
	public ResultRspSeqOf() {
	}

	/**
	 * 序列
	 * */
	public ResultRspSeqOf(ResultRspSeqOf foo) {
		copy((BaseFStructList) foo);
	}
}
