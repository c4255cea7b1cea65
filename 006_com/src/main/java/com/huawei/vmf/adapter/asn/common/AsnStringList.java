/*
 * List whose elements are raw byte arrays, adding nothing beyond its two constructors; the
 * template apply-status request uses it for device IPs.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>网元名称列表OneDimensionStringList</p>
 *
 */
public class AsnStringList extends BaseFStructList<byte[]>
{
    private static final long serialVersionUID = 1L;

    public AsnStringList()
    {
        super();
    }
    
    public AsnStringList(AsnStringList arg)
    {
        copy(arg);
    }
}
