/*
 * Typed list of AsnPfmSortCond entries built on the framework list base; the copy constructor
 * fills a new list from another one through the inherited copy, and the list starts empty
 * otherwise.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPfmSortCondList extends BaseFStructList<AsnPfmSortCond> {
	private static final long serialVersionUID = -1590333377357424490L;

	public AsnPfmSortCondList() {
	}

	public AsnPfmSortCondList(AsnPfmSortCondList other) {
		copy(other);
	}

}
