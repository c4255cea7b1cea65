/*
 * List of AsnEmlVplsResSegregateInfo entries; beyond BaseFStructList it adds only an empty
 * constructor and a copy constructor that calls copy(other).
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * AsnEmlVplsResSegregateInfoList 流量隔离列表
 * AsnEmlVplsResSegregateInfoList
 * 
 */

public class AsnEmlVplsResSegregateInfoList extends
        BaseFStructList<AsnEmlVplsResSegregateInfo> {

    /**
     * Serialization version ID, checked by Java when instances are deserialized.
     */
    private static final long serialVersionUID = 5030361325896339239L;

    public AsnEmlVplsResSegregateInfoList()
    {
        super();
    }

    public AsnEmlVplsResSegregateInfoList(AsnEmlVplsResSegregateInfoList other)
    {
        this.copy(other);
    }

}
