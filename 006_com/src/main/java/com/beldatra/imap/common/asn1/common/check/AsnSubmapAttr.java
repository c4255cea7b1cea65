/*
 * Submap attribute structure made of a required submap ID followed by seven @Optional attributes,
 * indexed 0 to 6.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSubmapAttr extends BaseFStruct {
	public byte[] strSubmapID;
	@Optional(0)
	public byte[] strLabel;
	@Optional(1)
	public byte[] strSymbolType;
	/**
	 * Layout type and fix flag are plain BigIntegers here, whereas AsnSubmapTab wraps the same
	 * attributes in AsnSubmapTabInt and AsnSubmapTabInt1.
	 */
	@Optional(2)
	public java.math.BigInteger iLayoutType;
	@Optional(3)
	public java.math.BigInteger iFixFlag;
	@Optional(4)
	public byte[] strBackground;
	@Optional(5)
	public byte[] strComment;
	@Optional(6)
	public byte[] strAlias;
	
	public AsnSubmapAttr(){
	}
	
	public AsnSubmapAttr(AsnSubmapAttr xheir){
		super();
		this.copy(xheir);
	}
}
