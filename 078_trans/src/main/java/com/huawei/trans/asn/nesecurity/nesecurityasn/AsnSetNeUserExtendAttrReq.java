/*
 * Request carrying a user id and a list of extended NE-user entries. getObjList exposes those
 * entries as a fresh Vector.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSetNeUserExtendAttrReq extends BaseFStruct {
	
	public BigInteger userId;
	/**
	 * Starts as an empty list rather than null, so getObjList can wrap it right after
	 * construction.
	 */
	public AsnNeUserExList neUserList = new AsnNeUserExList();
	
	public AsnSetNeUserExtendAttrReq(){
		super();
	}
	
	public AsnSetNeUserExtendAttrReq(AsnSetNeUserExtendAttrReq dto){
		super();
		copy(dto);
	}
	
	/**
	 * Wraps the entries in a new Vector, so adding or removing items on the result leaves
	 * neUserList unchanged, while the elements themselves stay shared.
	 */
	public Vector<AsnNeUserExType> getObjList() {
		return new Vector<AsnNeUserExType>(neUserList);
	}

}
