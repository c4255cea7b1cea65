/*
 * Typed list of AsnPfmUATRecord entries on the framework list base; the copy constructor fills a
 * new list from another one through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmUATRecordList extends BaseFStructList<AsnPfmUATRecord> {
	private static final long serialVersionUID = -4324940227924686491L;

	public AsnPfmUATRecordList() {
	}

	public AsnPfmUATRecordList(AsnPfmUATRecordList other) {
		copy(other);
	}

}
