/*
 * Position of a submap: its ID bytes with numeric X and Y coordinates, all null until set.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubmapPos extends BaseFStruct {
	public byte[] strSubmapID;
	public java.math.BigInteger iPosX;
	public java.math.BigInteger iPosY;
	
	public AsnSubmapPos(){
	}
	
	public AsnSubmapPos(AsnSubmapPos xheir){
		super();
		this.copy(xheir);
	}
}
