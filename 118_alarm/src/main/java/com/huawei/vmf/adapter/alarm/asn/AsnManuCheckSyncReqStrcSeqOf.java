/*
 * List of additional-info entries for AsnManuCheckSyncReqStrc. It holds the same element type as
 * AsnAddiInfoList, but it is a separate class, and its copy constructor accepts only its own type.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

/**
 * <p>
 * 附加参数列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnManuCheckSyncReqStrcSeqOf extends BaseFStructList<AsnAddiInfo> {

	private static final long serialVersionUID = -3808969567058509050L;
	public AsnManuCheckSyncReqStrcSeqOf() {

    }

    public AsnManuCheckSyncReqStrcSeqOf(AsnManuCheckSyncReqStrcSeqOf arg) {
        super.copy(arg);
    }
}
