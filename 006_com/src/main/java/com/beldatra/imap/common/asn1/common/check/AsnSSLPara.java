/*
 * Structure of SSL settings in which every one of the nine fields is @Optional, indexed 0 to 8 in
 * declaration order, so a fresh instance holds only nulls.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSSLPara extends BaseFStruct {
	/**
	 * Flags and levels are kept as BigInteger; nothing in this class gives meaning to particular
	 * values or checks a range.
	 */
	@Optional(0)
	public java.math.BigInteger iEnableSSL;
	@Optional(1)
	public java.math.BigInteger iProtocolVersion;
	@Optional(2)
	public java.math.BigInteger iEcryptLevel;
	@Optional(3)
	public java.math.BigInteger iEnableAuthPeer;
	@Optional(4)
	public java.math.BigInteger iEnableSessionReuse;
	@Optional(5)
	public java.math.BigInteger iEnableSSLPortAutoAdapt;
	@Optional(6)
	public java.math.BigInteger iSessionTimeout;
	@Optional(7)
	public java.math.BigInteger iCertificateDisposeState;
	/**
	 * The only field held as bytes rather than as a number.
	 */
	@Optional(8)
	public byte[] strCertificatePath;
	
	public AsnSSLPara(){
	}
	
	public AsnSSLPara(AsnSSLPara xheir){
		super();
		this.copy(xheir);
	}
}
