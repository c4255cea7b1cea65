/*
 * Typed list of AsnPTNPortInfo records, used as portResourceList in each AsnPTNPortResourceOfNe.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * PTN网元端口信息列表
 */
public class AsnPTNPortInfoList extends BaseFStructList<AsnPTNPortInfo>
{
    /**
     * Fixed version identifier for Java serialization; changing it stops lists serialized under
     * the old value from being read back.
     */
    private static final long serialVersionUID = 3968608938532345655L;

    public AsnPTNPortInfoList()
    {
        super();
    }

    public AsnPTNPortInfoList(AsnPTNPortInfoList arg)
    {
        super();
        copy(arg);
    }
}
