package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * @brief
 *        <b>获取资源关联资源请求</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetResRelationResReq ::= SEQUENCE { 
 * strResDN                    OCTET STRING , 
 * iRelation                   INTEGER OPTIONAL , 
 * iDepend                     INTEGER OPTIONAL
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetResRelationResReq extends BaseFStruct {

	public byte[] strResDN;
	/**
	 * iRelation and iDepend are optional and stay null unless set. Null means the element is left
	 * out, not sent as zero.
	 */
	@Optional(0)
	public java.math.BigInteger iRelation;
	@Optional(1)
	public java.math.BigInteger iDepend;

	public AsnGetResRelationResReq() {

	}

	public AsnGetResRelationResReq(AsnGetResRelationResReq arg) {
		copy(arg);
	}

}
