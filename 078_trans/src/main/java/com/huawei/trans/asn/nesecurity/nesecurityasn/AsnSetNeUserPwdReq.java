/*
 * Password request for NE users made of a user id, an operation type, the target user list, an
 * optional old password and the new password bytes. toString prints only the id, the type and the
 * list.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSetNeUserPwdReq extends BaseFStruct {
	
	public BigInteger userId;
	public BigInteger operType;
	public AsnNeUserList neUserList = new AsnNeUserList();
	
	/**
	 * Optional element under tag 0 in tag class 2, so it may be left null when no old password is
	 * sent.
	 */
	@Optional(value = 0, tagClass = 2)
	public byte[] oldPassword;
	public byte[] password;
	
	public AsnSetNeUserPwdReq(){
		super();
	}
	
	public AsnSetNeUserPwdReq(AsnSetNeUserPwdReq dto){
		super();
		copy(dto);
	}
	
	/**
	 * Copies the list's element references into a new Vector, so structural changes to the result
	 * do not touch neUserList.
	 */
	public Vector<AsnNeUserType> getObjList() {
		return new Vector<AsnNeUserType>(neUserList);
	}
	
	/**
	 * Leaves out oldPassword and password, so logging this object prints neither byte array.
	 */
	@Override
	public String toString() {
		return "AsnSetNeUserPwdReq{" +
				"userId=" + userId +
				", operType=" + operType +
				", neUserList=" + neUserList +
				'}';
	}
}
