/*
 * Query response holding an AsnEmlVplsVsiBaseList and a result. Both are allocated in the
 * constructor, so an empty answer still has a non-null list and result.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnEmlVplsQueryVsiBaseRsp
 * AsnEmlVplsQueryVsiBaseRsp
 * 
 */
@NiClass
public class AsnEmlVplsQueryVsiBaseRsp extends BaseFStruct {
    public AsnEmlVplsVsiBaseList lstVsiBase;

    public AsnDmsUtilResult oResult;

    public AsnEmlVplsQueryVsiBaseRsp()
    {
        super();
        lstVsiBase=new AsnEmlVplsVsiBaseList();
        oResult = new AsnDmsUtilResult();
    }

    public AsnEmlVplsQueryVsiBaseRsp(AsnEmlVplsQueryVsiBaseRsp other)
    {
        this();
        this.copy(other);
    }

}
