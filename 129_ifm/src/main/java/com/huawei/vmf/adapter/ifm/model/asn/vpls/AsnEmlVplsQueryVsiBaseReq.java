/*
 * Query request naming a user and a device and carrying a list of filter conditions. The
 * constructor allocates an empty filter list, so a request with no filters still has a non-null,
 * empty lstFilterCondition.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnEmlVplsQueryVsiBaseReq
 * AsnEmlVplsQueryVsiBaseReq
 * 
 */
@NiClass
public class AsnEmlVplsQueryVsiBaseReq extends BaseFStruct {
    public BigInteger iUserID;

    public BigInteger iDevID;

    public AsnDmfCommonFilterConditionList lstFilterCondition;

    public AsnEmlVplsQueryVsiBaseReq()
    {
        super();
        lstFilterCondition = new AsnDmfCommonFilterConditionList();
    }

    public AsnEmlVplsQueryVsiBaseReq(AsnEmlVplsQueryVsiBaseReq other)
    {
        // this() provides the filter list before copy(other) runs.
        this();
        this.copy(other);
    }

}
