/*
 * Request struct that carries a session user ID and a BAM ID, with fields in the order of the
 * ASN.1 sequence in its header comment.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @brief
 *        <b>请求获取用户绑定的BAM用户</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetBamBindingReq ::= SEQUENCE { 
 * sessionUserID               SessionUserID , 
 * iBamID                      INTEGER
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetBamBindingReq extends BaseFStruct {

	/**
	 * Created at construction, so a caller can fill its fields in place without assigning a new
	 * instance.
	 */
	public com.beldatra.imap.common.asn1.common.user.SessionUserID sessionUserID = new com.beldatra.imap.common.asn1.common.user.SessionUserID();
	/**
	 * Has no initializer, so it stays null until set.
	 */
	public java.math.BigInteger iBamID;

	public AsnGetBamBindingReq() {

	}

	public AsnGetBamBindingReq(AsnGetBamBindingReq arg) {
		copy(arg);
	}

}
