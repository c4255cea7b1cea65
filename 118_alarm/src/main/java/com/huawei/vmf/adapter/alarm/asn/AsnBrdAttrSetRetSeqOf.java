/*
 * List of per-board attribute set outcomes, one AsnBrdAttrSetRet for each board.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * NE板属性响应列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnBrdAttrSetRetSeqOf extends BaseFStructList<AsnBrdAttrSetRet> {

	private static final long serialVersionUID = -6405784025702545414L;

	public AsnBrdAttrSetRetSeqOf() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnBrdAttrSetRetSeqOf(AsnBrdAttrSetRetSeqOf arg) {
        super.copy(arg);
    }
}
