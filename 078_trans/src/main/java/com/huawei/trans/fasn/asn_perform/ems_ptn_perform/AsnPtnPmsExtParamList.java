/*
 * Typed list of AsnPtnPmsExtParam name and value pairs on the framework list base; the copy
 * constructor fills a new list from another one through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsExtParamList extends BaseFStructList<AsnPtnPmsExtParam> {
	private static final long serialVersionUID = -1184110292994589757L;

	public AsnPtnPmsExtParamList() {
	}

	public AsnPtnPmsExtParamList(AsnPtnPmsExtParamList other) {
		copy(other);
	}

}
