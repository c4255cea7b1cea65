/*
 * Response struct that returns only a result value; the result is allocated on construction, so
 * readers of a fresh response never see it null.
 */
package com.huawei.vmf.adapter.asn.alarm;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/********************************************************************
* File Name   :AsnTrapExpInfoImportRsp.java
* 
* Description :dms util trapexpinfoimport rsp
*******************************************************************/
@NiClass
public class AsnTrapExpInfoImportRsp extends BaseFStruct
{
	public  AsnDmsUtilResult		oResult;

    public AsnTrapExpInfoImportRsp()
    {
    	oResult = new AsnDmsUtilResult();
    }

    public AsnTrapExpInfoImportRsp(final AsnTrapExpInfoImportRsp oTemp)
    {
        // this() runs first so the result is allocated before copy(oTemp).
        this();
        copy(oTemp);
    }

}
