/*
 * Device creation request with the same nine leading fields as AsnEmsIfCreateDevExReq, plus a list
 * of AsnEmsIfCreateNodeReq entries in aNodeList and twelve optional parts indexed 0 through 11.
 * Only aNodeList is allocated by the constructors, so the BigInteger, byte-array and optional
 * fields all start null. Unlike the extended request, it has no container type or frame list, and
 * its nodes come as one flat list rather than nested in frames.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.AsnSnmpPara;
import com.beldatra.imap.common.asn1.common.query.AsnMmlPara;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrList;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfZoneInfo;
import com.beldatra.imap.common.asn1.common.view.AsnXmlPara;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfCreateDevReq extends BaseFStruct{
	public BigInteger iUserID;		//用户ID
	public BigInteger iDevID;		//设备ID
	public BigInteger iDevTypeID;	//设备类型
	public BigInteger iDevVersionID;//设备版本
	public byte[] strDevSysOID; 	//设备sysOID
	public byte[] strDevIPAddr; 	//IP地址
	public byte[] strDevMACAddr; 	//MAC地址
	public byte[] strDevName; 	//设备名称
	public byte[] strDevSubnetMask; //子网掩码
	public AsnEmsIfCreateDevReqSeqOf aNodeList;     //设备预加载消息结构的子结构
	@Optional(0)public AsnSnmpPara oSnmp;
	@Optional(1)public AsnMmlPara oMml;
	@Optional(2)public AsnXmlPara oXml;
	@Optional(3)public AsnDevInfoEx oDevInfoEx;
	@Optional(4)public byte[] strDevDetailVersion;
	@Optional(5)public BigInteger iPort;
	@Optional(6)public AsnEmsIfZoneInfo oZoneInfo;
	@Optional(7)public BigInteger iResNumber;
	@Optional(8)public AsnDevSSLPara oSSLPara;
	@Optional(9)public byte[] strSecuClass;
	@Optional(10)public byte[] strCodeSet;
	@Optional(11)public AsnResAttrList lstAttr;
	
	public AsnEmsIfCreateDevReq(){
		super();
		// The list is allocated here, so a caller can add nodes straight away to a newly built
		// request.
		aNodeList = new AsnEmsIfCreateDevReqSeqOf();
	}

	public AsnEmsIfCreateDevReq(AsnEmsIfCreateDevReq obj) {
		super();
		aNodeList = new AsnEmsIfCreateDevReqSeqOf();
		copy(obj);
	}
}
