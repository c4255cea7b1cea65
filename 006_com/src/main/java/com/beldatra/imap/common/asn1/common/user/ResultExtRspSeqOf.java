/*
 * Declares a list of AsnPara elements, used for paraList in ResultExtRsp; it has the same element
 * type as ResultRspSeqOf but is a separate class.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class ResultExtRspSeqOf extends BaseFStructList<AsnPara> {
	private static final long serialVersionUID = -5465258700439197557L;

	/**
	 * 序列
	 * */
	public ResultExtRspSeqOf() {
	}

	/**
	 * 序列
	 * */
	public ResultExtRspSeqOf(ResultExtRspSeqOf foo) {
		copy((BaseFStructList) foo);
	}
}
