/*
 * Request to set attributes of NE users. The unannotated user id and target list are required.
 * Name, level, flag, notes, validity window, permission, logoff, timeout and synact values are
 * optional fields tagged 0 through 12 in tag class 2. Each optional primitive boolean has an
 * underscore-prefixed companion field that starts false.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSetNeUserReq extends BaseFStruct {
	
	public BigInteger userId;
	public AsnNeUserList neUserList = new AsnNeUserList();
	
	/**
	 * Tags 0 to 12 below follow field order. A new optional field needs its own unused tag number
	 * within tag class 2.
	 */
	@Optional(value = 0, tagClass = 2)
	public byte[] neUser;
	@Optional(value = 1, tagClass = 2)
	public BigInteger level;
	@Optional(value = 2, tagClass = 2)
	public BigInteger flag;
	@Optional(value = 3, tagClass = 2)
	public byte[] notes;
	@Optional(value = 4, tagClass = 2)
	public boolean isForever;
	/**
	 * Paired with isForever, because a primitive boolean has no null state to show absence. It
	 * starts false.
	 */
	public boolean _isForever = false;
	
	@Optional(value = 5, tagClass = 2)
	public AsnDateTimeType startDt;
	@Optional(value = 6, tagClass = 2)
	public AsnDateTimeType endDt;
	@Optional(value = 7, tagClass = 2)
	public boolean isAllow;
	/**
	 * Same pairing for isAllow, starting false.
	 */
	public boolean _isAllow = false;
	
	@Optional(value = 8, tagClass = 2)
	public BigInteger autoLogoff;
	@Optional(value = 9, tagClass = 2)
	public BigInteger timeofLogoff;
	@Optional(value = 10, tagClass = 2)
	public BigInteger timeofPwd;
	@Optional(value = 11, tagClass = 2)
	public BigInteger timeofUser;

	@Optional(value = 12, tagClass = 2)
	public boolean synact;
	/**
	 * Same pairing for synact, starting false.
	 */
	public boolean _synact = false;
	
	public AsnSetNeUserReq(){
		super();
	}
	
	public AsnSetNeUserReq(AsnSetNeUserReq dto){
		super();
		copy(dto);
	}
	
	/**
	 * Returns a new Vector over neUserList's elements, so structural changes to it leave the
	 * request untouched.
	 */
	public Vector<AsnNeUserType> getObjList() {
		return new Vector<AsnNeUserType>(neUserList);
	}

}
