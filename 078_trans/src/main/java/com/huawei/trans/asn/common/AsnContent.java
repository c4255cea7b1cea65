/*
 * A @NiClass list of AsnField entries, which also exposes a public TIMEOUT constant of 90
 * alongside its elements.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnContent extends BaseFStructList<AsnField> {
	public static final int TIMEOUT = 90;
	private static final long serialVersionUID = -3076419403546316326L;

	public AsnContent() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method.
	 */
	public AsnContent(AsnContent copyMe) {
		copy(copyMe);
	}
}
