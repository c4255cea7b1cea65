/*
 * A request for the ELINE services of one network element. Its fields are declared in the order
 * user, mission, NE, whereas AsnEthPtnGetElanReq declares user, NE, mission; all start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElineReq extends BaseFStruct  
{   
	public BigInteger             	   userID;                  // 操作用户ID需求:autoreq  数据类型:TI_BaseId
	public BigInteger                  missionID;               // 任务ID    需求:autoreq  数据类型:TI_BaseId
	public BigInteger                  neID;                    // 网元ID    需求:mandatory数据类型:FW_BaseId 
    public AsnEthPtnGetElineReq() 
    {
    	
    }
    
    public AsnEthPtnGetElineReq(AsnEthPtnGetElineReq asnEthPtnGetElineReq) 
	{
		copy(asnEthPtnGetElineReq);
	}
}
