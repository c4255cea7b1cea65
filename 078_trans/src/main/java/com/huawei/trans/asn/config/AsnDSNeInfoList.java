/*
 * List of network element detail entries returned in the query response; the copy constructor
 * fills it from an existing list.
 */
package com.huawei.trans.asn.config;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List type define
 *
 */
@NiClass
public class AsnDSNeInfoList extends BaseFStructList<AsnDSNeInfo> {

	private static final long serialVersionUID = -2456389902684147941L;
	
	public AsnDSNeInfoList(){
	}
	
	public AsnDSNeInfoList(AsnDSNeInfoList clone){
		copy(clone);
	}
}
