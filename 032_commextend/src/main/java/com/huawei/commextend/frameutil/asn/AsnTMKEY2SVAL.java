/*
 * A key and value pair, both held as raw byte arrays; no text encoding is fixed here.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTMKEY2SVAL extends BaseFStruct{
	public byte[] asnKey;
	public byte[] asnVal;

	public AsnTMKEY2SVAL() {
	}

	public AsnTMKEY2SVAL(final AsnTMKEY2SVAL arg) {
		this.copy(arg);
	}
}
