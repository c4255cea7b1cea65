/*
 * Response struct whose only content is a result value, allocated by the no-arg constructor so a
 * new response never carries a null result.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnDecouplingCancelRsp.java
* 
* Description :dms util decouplingcancel rsp
*******************************************************************/
@NiClass
public class AsnDecouplingCancelRsp extends BaseFStruct
{
    public AsnDmsUtilResult oResult;


    public AsnDecouplingCancelRsp()
    {
    	oResult = new AsnDmsUtilResult();
    }

    public AsnDecouplingCancelRsp(final AsnDecouplingCancelRsp oTemp)
    {
        // Calls this() so copy(oTemp) works on an instance whose result field is already
        // allocated.
        this();
        copy(oTemp);
    }
}
