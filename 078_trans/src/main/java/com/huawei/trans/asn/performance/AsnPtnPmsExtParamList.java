/*
 * A typed list of AsnPtnPmsExtParam pairs. AsnPtnPmsRes holds one as its optional resExtAttrList,
 * which stays null unless it is assigned.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsExtParamList extends
		BaseFStructList<AsnPtnPmsExtParam> {

	private static final long serialVersionUID = -8466747637494015578L;

	public AsnPtnPmsExtParamList() {
		super();
	}

	public AsnPtnPmsExtParamList(AsnPtnPmsExtParamList arg) {
		copy(arg);
	}
}
