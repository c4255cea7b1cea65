/*
 * List of name/value byte pairs that holds the attributes in AsnAlmAttrStru.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * NVS列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnNVSList extends BaseFStructList<AsnNameAndValueString> {
	private static final long serialVersionUID = 5477617690443028019L;

	public AsnNVSList() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnNVSList(AsnNVSList arg) {
        super.copy(arg);
    }
}
