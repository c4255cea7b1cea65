/*
 * Holds one device's telnet connection parameters (protocol, key, login, privilege, timeouts,
 * port) as a NiClass struct, with explicit tagging set on the class.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResTelnetPara extends BaseFStruct{
	/**
	 * This is the only field marked optional, and its tag value is 1 rather than 0; none of the
	 * other fields carry an annotation.
	 */
	@Optional(value=1,tagClass=2)
	public BigInteger iDevID;

	public BigInteger iProctocolType;
	public byte[] strUsePrivateKey;
	public byte[] strUsePrivateKeyPwd;
	public BigInteger iAuthMode;
	public byte[] strLoginUser;
	public byte[] strLoginPwd;
	public BigInteger iProtocolVersion;
	public BigInteger iIsEnable;
	public BigInteger iPrivilegeLevel;
	public byte[] strPrivilegePwd;
	public BigInteger iLoginTimeout;
	public BigInteger iResponseTimeout;
	public BigInteger iPort;

	public AsnResTelnetPara() {
	}

	/**
	 * Filling the fields from arg is left to the inherited copy method, including what happens
	 * when arg is null.
	 */
	public AsnResTelnetPara(final AsnResTelnetPara arg) {
		this.copy(arg);
	}
}
