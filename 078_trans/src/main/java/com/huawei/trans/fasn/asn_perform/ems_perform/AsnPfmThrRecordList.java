/*
 * Typed list of AsnPfmThrRecord entries on the framework list base; the copy constructor fills a
 * new list from another one through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmThrRecordList extends BaseFStructList<AsnPfmThrRecord> {
	private static final long serialVersionUID = 8624020840141736025L;

	public AsnPfmThrRecordList() {
	}

	public AsnPfmThrRecordList(AsnPfmThrRecordList other) {
		copy(other);
	}

}
