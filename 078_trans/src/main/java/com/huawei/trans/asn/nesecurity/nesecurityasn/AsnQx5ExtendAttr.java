/*
 * QX5 extended user attributes: a permanent flag, start and end times and an allow flag, then
 * three optional fields tagged 0 to 2 for a modified flag, password time and security policy. It
 * appears as qx5ExAttr in AsnGetNeUserOneRet.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 用户扩展属性 | ASN定义 QX5ExtendAttr
 */
@NiClass
public class AsnQx5ExtendAttr extends BaseFStruct {
	
	/** 是否永久有效 */
	public boolean isForever;
	/** 有效开始时刻 */
	public AsnDateTimeType startDt = new AsnDateTimeType();
	/** 有效结束时刻 */
	public AsnDateTimeType endDt = new AsnDateTimeType();
	/** 是否允许 */
	public boolean isAllow;

	/* 以下为可选QX5ExtendAttr */
	@Optional(value = 0, tagClass = 2)
	public boolean modified;
	public boolean _modified = false;
	
	@Optional(value = 1, tagClass = 2)
	public BigInteger timeofPwd;
	
	@Optional(value = 2, tagClass = 2)
	public BigInteger secPolicy;

  public AsnQx5ExtendAttr() {
  }

  public AsnQx5ExtendAttr(AsnQx5ExtendAttr source) {
    copy(source);
  }

}
