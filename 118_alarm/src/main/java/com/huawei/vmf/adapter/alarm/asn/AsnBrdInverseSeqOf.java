/*
 * List of per-board polarity settings, used as brdList in AsnInverseSetReq.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * 板极性列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnBrdInverseSeqOf extends BaseFStructList<AsnBrdInverseStru> {
	private static final long serialVersionUID = -6068161423580263168L;
	public AsnBrdInverseSeqOf() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnBrdInverseSeqOf(AsnBrdInverseSeqOf arg) {
        super.copy(arg);
    }
}
