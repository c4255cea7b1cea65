/*
 * List of per-NE, per-attribute results that both attribute responses use as errlist.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * NE属性名值对列表设置响应列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnNEAttrlistSetRetSeqOf extends BaseFStructList<AsnNEAttrlistSetRet> {

	private static final long serialVersionUID = -5952574365718938213L;

	public AsnNEAttrlistSetRetSeqOf() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnNEAttrlistSetRetSeqOf(AsnNEAttrlistSetRetSeqOf arg) {
        super.copy(arg);
    }
}
