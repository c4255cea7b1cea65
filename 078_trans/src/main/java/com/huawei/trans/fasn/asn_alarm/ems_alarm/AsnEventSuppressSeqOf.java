/*
 * List type of AsnEventSuppressStru entries. AsnFBSuppressStru and AsnSuppressSetSimpleReq both
 * use it as their suppressList.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEventSuppressSeqOf extends BaseFStructList<AsnEventSuppressStru> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = 3235717900653517568L;

    public AsnEventSuppressSeqOf() {
        super();
    }

    public AsnEventSuppressSeqOf(AsnEventSuppressSeqOf src) {
        super();
        copy(src);
    }
}
