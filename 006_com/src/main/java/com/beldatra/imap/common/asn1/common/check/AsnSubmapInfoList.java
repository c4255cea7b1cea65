/*
 * List of AsnSubmapTab records; the copy constructor passes another list to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnSubmapInfoList extends BaseFStructList<AsnSubmapTab> {
	private static final long serialVersionUID = 8624079317314197474L;

	public AsnSubmapInfoList(){
	}
	
	public AsnSubmapInfoList(AsnSubmapInfoList xheir){
		super();
		this.copy(xheir);
	}
}
