/*
 * Element of AsnSouthPortAvailList, which AsnWDMEXC holds, describing one southportID in a slot
 * with its integer souportavailList, which starts as an empty list.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSouthPort extends BaseFStruct {
	public BigInteger slotID;
	public BigInteger southportID;
	public AsnIntList souportavailList = new AsnIntList();

	public AsnSouthPort() {
		super();
	}

	public AsnSouthPort(AsnSouthPort arg) {
		copy(arg);
	}

}
