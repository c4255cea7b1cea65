/*
 * List of port polarity flags that makes up AsnBrdInverseStru.inverseList.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * 端口极性列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnPortInverseSeqOf extends BaseFStructList<AsnPortInverse> {

	private static final long serialVersionUID = -5051907479747232467L;

	public AsnPortInverseSeqOf() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnPortInverseSeqOf(AsnPortInverseSeqOf arg) {
        super.copy(arg);
    }
}
