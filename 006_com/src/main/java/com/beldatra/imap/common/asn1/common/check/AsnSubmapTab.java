/*
 * Full submap record. It holds parent and own IDs, label, symbol type, numeric type, level,
 * process ID, position, background and comment. It also has a wrapped layout type, a wrapped fix
 * flag and a topology status.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.batch.AsnContainerTab;
import com.beldatra.imap.common.asn1.common.query.AsnMAPTMKEY2SVAL;
import com.beldatra.imap.common.asn1.common.resource.AsnShelfTab;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;

@NiClass
public class AsnSubmapTab extends BaseFStruct {
	public byte[] strParentSubmapID;
	public byte[] strSubmapID;
	public byte[] strLabel;
	public byte[] strSymbolType;
	public java.math.BigInteger iSubmapType;
	/**
	 * These three start as fresh instances rather than null. The wrapped layout type and fix flag
	 * still carry a null value until it is set, for example to AsnSubmapTabInt.IGENERALLAYOUT.
	 */
	public AsnSubmapTabInt iLayoutType = new AsnSubmapTabInt();
	public AsnSubmapTabInt1 iFixFlag = new AsnSubmapTabInt1();
	public AsnTopoStatus oStatus = new AsnTopoStatus();
	public java.math.BigInteger iLevel;
	public java.math.BigInteger iAppProcID;
	public java.math.BigInteger iPosX;
	public java.math.BigInteger iPosY;
	public byte[] strBackground;
	public byte[] strComment;
	@Optional(0)
	public AsnSubnetTab oSubnet;
	@Optional(1)
	public AsnContainerTab oContainer;
	@Optional(2)
	public AsnShelfTab oShelf;
	@Optional(3)
	public java.math.BigInteger iViewID;
	@Optional(4)
	public java.math.BigInteger iUserID;
	@Optional(5)
	public byte[] strProductFDN;
	@Optional(6)
	public byte[] strParentFDN;
	@Optional(7)
	public AsnMAPTMKEY2SVAL asnKey2Val;
	
	public AsnSubmapTab(){
	}
	
	public AsnSubmapTab(AsnSubmapTab xheir){
		super();
		this.copy(xheir);
	}
}
