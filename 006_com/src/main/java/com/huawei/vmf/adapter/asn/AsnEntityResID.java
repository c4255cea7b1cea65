/*
 * Single-field structure wrapping a resource ID as raw bytes; it is the element type of the
 * resource ID list structure.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 实体resid的asn结构体
 *
 */
@NiClass
public class AsnEntityResID extends BaseFStruct {
    public byte[] iResID;

    public AsnEntityResID()
    {}

    public AsnEntityResID(final AsnEntityResID arg)
    {
        copy(arg);
    }

}
