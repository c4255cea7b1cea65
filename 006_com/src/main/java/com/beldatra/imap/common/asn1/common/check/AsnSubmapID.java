/*
 * Holds a single submap ID as bytes; AsnSubmapIDList collects instances of it.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubmapID extends BaseFStruct {
	public byte[] strSubmapID;
	
	public AsnSubmapID(){
	}
	
	public AsnSubmapID(AsnSubmapID xheir){
		super();
		this.copy(xheir);
	}
}
