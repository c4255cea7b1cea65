/*
 * Name and value pair with both parts held as raw byte arrays, null until set; no character
 * encoding is applied here.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnPmsExtParam extends BaseFStruct {
	public byte[] paramName;
	public byte[] paramValue;

	public AsnPtnPmsExtParam() {
	}

	public AsnPtnPmsExtParam(AsnPtnPmsExtParam other) {
		copy(other);
	}

}
