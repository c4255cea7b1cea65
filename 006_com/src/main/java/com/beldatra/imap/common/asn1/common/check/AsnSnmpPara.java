/*
 * SNMP settings structure. It holds the version and get-bulk choice as small wrapper types,
 * community strings, port, polling, timeout and retry numbers, repeat bounds, and the user,
 * context and auth/priv fields.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSnmpPara extends BaseFStruct {
	/**
	 * The two wrapper fields start as empty instances whose value stays null until set, for
	 * example to AsnSnmpParaInt.VERSION2C.
	 */
	public AsnSnmpParaInt iVersion = new AsnSnmpParaInt();
	public byte[] szGetCommunity;
	public byte[] szSetCommunity;
	public java.math.BigInteger iPort;
	public java.math.BigInteger iStatusPollInterval;
	public java.math.BigInteger iConfPollInterval;
	public java.math.BigInteger iTimeout;
	public java.math.BigInteger iRetries;
	public AsnSnmpParaInt1 iUseGetBulk = new AsnSnmpParaInt1();
	public java.math.BigInteger iMinRepeat;
	public java.math.BigInteger iMaxRepeat;
	public byte[] szDevstrUserName;
	public byte[] szContextName;
	public byte[] szContextID;
	public java.math.BigInteger iAuthProto;
	public byte[] szAuthPwd;
	public java.math.BigInteger iPrivProto;
	public byte[] szPrivPwd;
	@Optional(0)
	public byte[] szLocation;
	@Optional(1)
	public byte[] szEngineID;
	public java.math.BigInteger iUserID;
	
	public AsnSnmpPara(){
	}
	
	public AsnSnmpPara(AsnSnmpPara xheir){
		super();
		this.copy(xheir);
	}
}
