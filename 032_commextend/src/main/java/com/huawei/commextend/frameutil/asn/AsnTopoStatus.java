/*
 * A list of AsnSeviceState entries, annotated for the NiClass framework.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTopoStatus extends BaseFStructList<AsnSeviceState>{

	/**
	 * Changing this id breaks reading back instances that were serialized earlier.
	 */
	private static final long serialVersionUID = -3143011855874518205L;

	public AsnTopoStatus() {
	}

	public AsnTopoStatus(final AsnTopoStatus arg) {
		this.copy(arg);
	}
}
