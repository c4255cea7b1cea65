/*
 * A NiClass list type whose elements are AsnResTelnetPara structs; it copies through the inherited
 * copy method.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResTelnetParaLst extends BaseFStructList<AsnResTelnetPara> {

	/**
	 * Changing this id breaks deserialization of instances that were serialized earlier.
	 */
	private static final long serialVersionUID = 8394445234910705026L;

	public AsnResTelnetParaLst() {

	}

	public AsnResTelnetParaLst(final AsnResTelnetParaLst arg) {
		this.copy(arg);
	}
}
