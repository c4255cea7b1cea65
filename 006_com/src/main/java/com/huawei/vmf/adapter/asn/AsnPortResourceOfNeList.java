/*
 * Typed list of per-network-element port resource structures, carried as the portResource field of
 * the port resource response; the copy constructor delegates to the inherited copy.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元端口资源的列表的asn结构体
 *
 */

@NiClass
public class AsnPortResourceOfNeList extends BaseFStructList<AsnPortResourceOfNe> {
    private static final long serialVersionUID = 1338047232964056443L;

    public AsnPortResourceOfNeList()
    {}

    public AsnPortResourceOfNeList(final AsnPortResourceOfNeList arg)
    {
        copy(arg);
    }

}
