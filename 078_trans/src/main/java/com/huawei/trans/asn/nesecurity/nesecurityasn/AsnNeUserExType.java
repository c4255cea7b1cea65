/*
 * Extended attributes to set for one NE user: the NE ID and user name, then seven optional fields
 * tagged 0 to 6. These cover permanent login, the login date and time window, idle days and
 * password validity days.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 NE用户扩展属性设置的参数列表 | ASN定义 NeUserExType
 */
@NiClass
public class AsnNeUserExType extends BaseFStruct {
	
	public BigInteger neId;
	public byte[] neuser ;

	@Optional(value = 0, tagClass = 2)
	public boolean isLoginForever;
	public boolean _isLoginForever = false;

	@Optional(value = 1, tagClass = 2)
	public BigInteger startDatetForLogin;

	@Optional(value = 2, tagClass = 2)
	public BigInteger endDateForLogin;

	@Optional(value = 3, tagClass = 2)
	public AsnDateTimeType startTimeForLogin ;

	@Optional(value = 4, tagClass = 2)
	public AsnDateTimeType endTimeForLogin ;
	
	/** 不操作有效天数 */
	@Optional(value = 5, tagClass = 2)
	public BigInteger noActionDay;
	
	/** 密码有效天数 */
	@Optional(value = 6, tagClass = 2)
	public BigInteger passValidDay;
	
	
	public AsnNeUserExType() { }

	public AsnNeUserExType(AsnNeUserExType source) {
		copy(source);
	}
	
	/**
	 * Narrows neId to int with BigInteger.intValue, which keeps only the low 32 bits, so
	 * 4294967301 (2^32 + 5) gives 5; a null neId throws NullPointerException.
	 */
	public int getNEID(){
		return neId.intValue();
	}

	

}
