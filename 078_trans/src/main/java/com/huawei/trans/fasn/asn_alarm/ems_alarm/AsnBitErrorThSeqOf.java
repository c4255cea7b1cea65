/*
 * List type whose elements are AsnBitErrorTh entries. AsnPortBitErrorTh holds one as the threshold
 * list of a single port location.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBitErrorThSeqOf extends BaseFStructList<AsnBitErrorTh> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = 7957571792167219666L;

    public AsnBitErrorThSeqOf() {
        super();
    }

    public AsnBitErrorThSeqOf(AsnBitErrorThSeqOf src) {
        super();
        copy(src);
    }
}
