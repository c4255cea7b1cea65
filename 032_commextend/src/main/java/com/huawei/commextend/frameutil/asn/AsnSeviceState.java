/*
 * A struct of three integers: status, status mask and position. AsnTopoStatus is a list of these
 * structs.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSeviceState extends BaseFStruct{
	public BigInteger iStatus;
	public BigInteger iStatusMask;
	public BigInteger iPos;

	public AsnSeviceState() {
	}

	public AsnSeviceState(final AsnSeviceState arg) {
		this.copy(arg);
	}
}
