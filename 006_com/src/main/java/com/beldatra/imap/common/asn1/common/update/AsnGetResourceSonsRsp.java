package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * @brief
 *        <b>获取节点下面的关联资源</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * GetResourceSonsRsp ::= SEQUENCE { 
 * result                      INTEGER , 
 * reslist                     ResourceSeqOf OPTIONAL
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetResourceSonsRsp extends BaseFStruct {

	public java.math.BigInteger result;
	/**
	 * reslist is optional and is not created, so unlike lstRes it can be null. A reader must check
	 * it for null before iterating.
	 */
	@Optional(0)
	public AsnGetResourceSonsRspSeqOf reslist;

	public AsnGetResourceSonsRsp() {

	}

	public AsnGetResourceSonsRsp(AsnGetResourceSonsRsp arg) {
		copy(arg);
	}

}
