package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * @brief
 *        <b>返回BAM用户信息</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AsnGetBamBindingRsp ::= SEQUENCE {  
 * iResult                     INTEGER , 
 * iLoginUserID                INTEGER , 
 * iBamID                      INTEGER , 
 * strBamUserName              UTF8String OPTIONAL , 
 * strBamPassWord              UTF8String OPTIONAL
 * }
 * </pre>
 *        <br/>
 */
@NiClass
public class AsnGetBamBindingRsp extends BaseFStruct {

	public java.math.BigInteger iResult;
	public java.math.BigInteger iLoginUserID;
	public java.math.BigInteger iBamID;
	/**
	 * strBamUserName and strBamPassWord are optional byte arrays, declared UTF8String in ASN.1. A
	 * reader must check each for null before decoding it as UTF-8.
	 */
	@Optional(0)
	public byte[] strBamUserName;
	@Optional(1)
	public byte[] strBamPassWord;

	public AsnGetBamBindingRsp() {

	}

	public AsnGetBamBindingRsp(AsnGetBamBindingRsp arg) {
		copy(arg);
	}

}
