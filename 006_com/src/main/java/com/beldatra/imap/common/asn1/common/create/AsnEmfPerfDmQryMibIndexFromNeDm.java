/*
 * Request pairing a formula structure with an object location. Each constructor allocates both
 * fields before copy(obj) runs, so neither is null at that point. The formula itself is held as
 * raw bytes in AsnEmfPerfMibIndexFormula.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *     请求获取MibIndex消息结构体
 *
 */
@NiClass
public class AsnEmfPerfDmQryMibIndexFromNeDm extends BaseFStruct{
	public AsnEmfPerfMibIndexFormula	mibIndexFomula;  //计算mibindex的Formula
	public AsnDistinguishedResource		objLocation;     //网元的对象名称LDAP
	
	public AsnEmfPerfDmQryMibIndexFromNeDm(){
		super();
		this.mibIndexFomula = new AsnEmfPerfMibIndexFormula();
		this.objLocation = new AsnDistinguishedResource();
	}

	public AsnEmfPerfDmQryMibIndexFromNeDm(
			AsnEmfPerfDmQryMibIndexFromNeDm obj) {
		super();
		this.mibIndexFomula = new AsnEmfPerfMibIndexFormula();
		this.objLocation = new AsnDistinguishedResource();
		copy(obj);
	}
}
