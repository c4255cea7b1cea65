/*
 * Request naming a node by a byte-array ID, with four optional fields: a view ID and three
 * byte-array strings. Neither constructor allocates anything, so every field starts null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfCancelContainerReq extends BaseFStruct{
	public byte[] strNodeID ; 
	@Optional(0)public BigInteger iViewID;
	@Optional(1)public byte[] strDstNodeID;
	@Optional(2)public byte[] strDstNodeLabel;
	@Optional(3)public byte[] strNodeAlias;
	
	public AsnEmsIfCancelContainerReq()
	{
		super();
	}
	public AsnEmsIfCancelContainerReq(AsnEmsIfCancelContainerReq obj) {
		super();
		copy(obj);
	}
}
