/*
 * Pairs one serial number with its integer operation result; both fields stay null until set.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnNBOperateOnePairResultStrc extends BaseFStruct
{

	public BigInteger lSerialNo;/*INTEGER*/
	public BigInteger lOperateResult;/*INTEGER*/
	public AsnNBOperateOnePairResultStrc(){}
	public AsnNBOperateOnePairResultStrc(AsnNBOperateOnePairResultStrc t){
		this.copy(t);
	}
}
