/*
 * List of AsnPTNIFAttribValue entries with its own serialVersionUID. The copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNIFAttribValueList extends BaseFStructList<AsnPTNIFAttribValue> {

	private static final long serialVersionUID = -940620821057743944L;
	
	public AsnPTNIFAttribValueList() {}
	public AsnPTNIFAttribValueList(AsnPTNIFAttribValueList o) {copy(o);}
	
}
