/*
 * List type of AsnPortBitErrorTh entries. It is used both as thresholdList in the set request and
 * as thresoldList in the get response.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortBitErrorThSeqOf extends BaseFStructList<AsnPortBitErrorTh> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = -3475663628077339433L;

    public AsnPortBitErrorThSeqOf() {
        super();
    }

    public AsnPortBitErrorThSeqOf(AsnPortBitErrorThSeqOf src) {
        super();
        copy(src);
    }
}
