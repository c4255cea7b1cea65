/*
 * A shared request shape that names one ELAN on one network element by user ID, NE ID and ELAN
 * index. The index object is created on construction, and both IDs start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnGetElanCommonReq extends BaseFStruct  
{
     public BigInteger userID; 
     public BigInteger neID; 

     public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
     
    public AsnEthPtnGetElanCommonReq() 
    {
    	
    }
    
    public AsnEthPtnGetElanCommonReq(AsnEthPtnGetElanCommonReq asnEthPtnGetElanCommonReq) 
	{
		copy(asnEthPtnGetElanCommonReq);
	}
}
