/*
 * Typed list of resource ID structures, held by the fault-view parameters; the copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 实体resid列表asn结构体
 *
 */
public class AsnEntityResIDLst extends BaseFStructList<AsnEntityResID> {
    private static final long serialVersionUID = 1L;

    public AsnEntityResIDLst()
    {}

    public AsnEntityResIDLst(final AsnEntityResIDLst arg)
    {
        copy(arg);
    }
}
