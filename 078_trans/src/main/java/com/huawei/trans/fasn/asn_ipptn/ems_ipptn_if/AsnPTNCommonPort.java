/*
 * Slot and port numbers of a PTN port, with an optional PPP enable state and an optional port
 * type.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNCommonPort extends BaseFStruct {
	
	public BigInteger slotID;
	public BigInteger portID;
	
	/**
	 * The two optional fields share tag class 2 and are told apart by tag values 0 and 1.
	 */
	@Optional(tagClass=2, value=0)
	public BigInteger portPPPEnableState;
	@Optional(tagClass=2, value=1)
	public BigInteger portType;
	
	public AsnPTNCommonPort() {}
	public AsnPTNCommonPort(AsnPTNCommonPort o) {copy(o);}

}
