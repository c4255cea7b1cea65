/*
 * Response struct holding a return code and the list of resources related to the requested
 * resource.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @brief
 *        <b>资源关联资源的结果</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetResRelationResResp ::= SEQUENCE { 
 * iReturnCode .................INTEGER , 
 * lstRes .......................ResourceSeqOf
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetResRelationResResp extends BaseFStruct {

	public java.math.BigInteger iReturnCode;
	/**
	 * Starts as an empty list, so a response with no related resources still has a list to add to
	 * or walk.
	 */
	public AsnGetResRelationResRespSeqOf lstRes = new AsnGetResRelationResRespSeqOf();

	public AsnGetResRelationResResp() {

	}

	public AsnGetResRelationResResp(AsnGetResRelationResResp arg) {
		copy(arg);
	}

}
