/*
 * Static info for a layer-one physical object tied to a subrack: a shelf type and an optional list
 * of resource attribute tables.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 层1物理对象定义，对应于Subrack
 **/
@NiClass
public class AsnShelfStaticInfo extends BaseFStruct {
	public AsnShelfStaticInfo() {
		super();
	}

	public AsnShelfStaticInfo(AsnShelfStaticInfo other) {
		super();
		copy(other);
	}

	public java.math.BigInteger iShelfType;
	@Optional(0)
	public AsnShelfStaticInfoSeqOf aResAttrTab;
}
