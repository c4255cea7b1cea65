/*
 * Ordered list of per-NE alarm attribute structs; AsnAlmAttrSetReq and AsnAlmAttrGetRsp each hold
 * one.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * 告警属性列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnAlmAttrList extends BaseFStructList<AsnAlmAttrStru> {
    private static final long serialVersionUID = 5993554658468515572L;

    public AsnAlmAttrList() {

    }

    public AsnAlmAttrList(AsnAlmAttrList arg) {
        // Fills this empty list from arg through the base class copy.
        super.copy(arg);
    }
}
