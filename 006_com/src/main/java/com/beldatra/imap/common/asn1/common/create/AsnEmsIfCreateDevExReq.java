/*
 * Device creation request. It starts with four BigInteger IDs and five byte-array address and name
 * fields, then has fourteen optional parts indexed 0 through 13. These cover protocol parameters,
 * extra device info, a frame list, port, zone, SSL settings and attributes. Neither constructor
 * allocates any field, so all of them start null, including oCreateFrameLst. Each frame in that
 * list holds one node plus its own optional resource list.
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
public class AsnEmsIfCreateDevExReq extends BaseFStruct{
	public BigInteger iUserID;      //用户ID
	public BigInteger iDevID;		//设备ID
	public BigInteger iDevTypeID;	//设备类型
	public BigInteger iDevVersionID;//设备版本
	public byte[] strDevSysOID; 	//设备sysOID
	public byte[] strDevIPAddr; 	//IP地址
	public byte[] strDevMACAddr; 	//MAC地址
	public byte[] strDevName; 	//设备名称
	public byte[] strDevSubnetMask; //子网掩码
	@Optional(0)public AsnSnmpPara oSnmp;
	@Optional(1)public AsnMmlPara oMml;
	@Optional(2)public AsnXmlPara oXml;
	@Optional(3)public AsnDevInfoEx oDevInfoEx;
	@Optional(4)public BigInteger iContainerType;
	@Optional(5)public AsnEmsIfCreateDevExReqSeqOf oCreateFrameLst;
	@Optional(6)public byte[] strDevDetailVersion;
	/**
	 * Optional indices belong to each class: iPort is 7 here but 5 in AsnEmsIfCreateDevReq, so
	 * indices do not carry over between the two classes.
	 */
	@Optional(7)public BigInteger iPort;
	@Optional(8)public AsnEmsIfZoneInfo oZoneInfo;
	@Optional(9)public BigInteger iResNumber;
	@Optional(10)public AsnDevSSLPara oSSLPara;
	@Optional(11)public byte[] strSecuClass;
	@Optional(12)public byte[] strCodeSet;
	@Optional(13)public AsnResAttrList lstAttr;

	public AsnEmsIfCreateDevExReq(){
		super();
	}

	public AsnEmsIfCreateDevExReq(AsnEmsIfCreateDevExReq obj) {
		super();
		copy(obj);
	}
}
