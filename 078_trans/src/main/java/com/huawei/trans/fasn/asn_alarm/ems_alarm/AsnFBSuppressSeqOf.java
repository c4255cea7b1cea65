/*
 * List type of AsnFBSuppressStru entries. AsnGetSuppressedAlmRsp carries one as its fbList.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFBSuppressSeqOf extends BaseFStructList<AsnFBSuppressStru> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = -5438266672334160334L;

    public AsnFBSuppressSeqOf() {
        super();
    }

    public AsnFBSuppressSeqOf(AsnFBSuppressSeqOf src) {
        super();
        copy(src);
    }
}
