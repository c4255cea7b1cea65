/*
 * List of raw byte arrays; the second constructor fills a new instance from another through the
 * inherited copy.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class ASNSTRINGS extends BaseFStructList<byte[]> {
	private static final long serialVersionUID = -4271668167648811902L;

	public ASNSTRINGS(){
	}
	
	public ASNSTRINGS(ASNSTRINGS xheir){
		super();
		this.copy(xheir);
	}
}
