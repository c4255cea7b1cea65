/*
 * The name and value of one extra resource attribute, both held as raw byte arrays that start
 * null.
 */
package com.huawei.trans.asn.performance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsExtParam extends BaseFStruct {
	public byte[] paramName;
	public byte[] paramValue;
	public AsnPtnPmsExtParam() {
		super();
	}

	public AsnPtnPmsExtParam(AsnPtnPmsExtParam arg) {
		copy(arg);
	}
}
