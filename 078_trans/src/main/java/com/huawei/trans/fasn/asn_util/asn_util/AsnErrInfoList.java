/*
 * Ordered list of AsnErrInfo entries, used as errList in AsnErrInfoReturn.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnErrInfoList
 */
@NiClass
public class AsnErrInfoList extends BaseFStructList<AsnErrInfo> {

	/**
	 * Fixed serialization version; keep it unchanged for compatibility.
	 */
	private static final long serialVersionUID = -5372671736299903221L;

	public AsnErrInfoList() {
	}

	public AsnErrInfoList(AsnErrInfoList that) {
		super();
		copy(that);
	}

}
