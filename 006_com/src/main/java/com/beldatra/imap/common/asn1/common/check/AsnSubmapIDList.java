/*
 * List of AsnSubmapID entries; the copy constructor fills a new list from another through the
 * inherited copy.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSubmapIDList extends BaseFStructList<AsnSubmapID> {
	private static final long serialVersionUID = 7471831237760164759L;

	public AsnSubmapIDList(){
	}
	
	public AsnSubmapIDList(AsnSubmapIDList xheir){
		super();
		this.copy(xheir);
	}
}
