/*
 * Holds one BigInteger identifier in a struct marked with NiClass, and the copy constructor fills
 * it from another instance through the inherited copy method.
 */
package com.huawei.commextend.reliableevent.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIntID extends BaseFStruct {
	public BigInteger iID;

	public AsnIntID() {

	}

	public AsnIntID(AsnIntID arg) {
		copy(arg);
	}
}
