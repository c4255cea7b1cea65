/*
 * Response struct holding a single result value: the no-arg constructor allocates the result, and
 * the copy constructor starts from that state before applying the inherited copy.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnDecouplingHeartBeatRsp.java
* 
* Description :dms util decouplingheartbeat rsp
*******************************************************************/
@NiClass
public class AsnDecouplingHeartBeatRsp extends BaseFStruct
{

    public AsnDmsUtilResult oResult;

    public AsnDecouplingHeartBeatRsp()
    {
    	oResult = new AsnDmsUtilResult();
    }

    public AsnDecouplingHeartBeatRsp(final AsnDecouplingHeartBeatRsp oTemp)
    {
        this();
        copy(oTemp);
    }

}
