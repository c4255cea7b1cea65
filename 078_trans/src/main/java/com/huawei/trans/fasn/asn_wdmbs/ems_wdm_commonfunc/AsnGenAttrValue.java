/*
 * Pairs an attribute ID with a generic value; value starts as an empty AsnGenValue, so it is
 * non-null after construction, while attrID starts null.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGenAttrValue extends BaseFStruct {

	public BigInteger attrID;
	public AsnGenValue value = new AsnGenValue();

	public AsnGenAttrValue() {

	}

	public AsnGenAttrValue(AsnGenAttrValue arg) {
		copy(arg);
	}
}
