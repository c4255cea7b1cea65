/*
 * Wraps one byte-array formula and is nested as mibIndexFomula in AsnEmfPerfDmQryMibIndexFromNeDm.
 * No field is allocated, so strMibIndexFomula starts null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *             MibIndex的公式 
 *
 */
@NiClass
public class AsnEmfPerfMibIndexFormula extends BaseFStruct{
	public byte[] strMibIndexFomula;	//计算Mibindex的Formula
	
	public AsnEmfPerfMibIndexFormula(){
		super();
	}

	public AsnEmfPerfMibIndexFormula(AsnEmfPerfMibIndexFormula obj) {
		super();
		copy(obj);
	}
}
