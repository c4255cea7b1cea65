/*
 * A request to set the MAC address parameters of one ELAN on one network element. Both nested
 * structs are created by field initializers, so callers fill them in place; userID and neID start
 * null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnElanSetElanMacAddrParaReq extends BaseFStruct  
{
     public BigInteger userID; 
     public BigInteger neID;
     public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
     public AsnEthPtnElanMacAddrPara macAddrPara = new AsnEthPtnElanMacAddrPara();
     
     public AsnEthPtnElanSetElanMacAddrParaReq() 
     {
     	
     }
     
    public AsnEthPtnElanSetElanMacAddrParaReq(AsnEthPtnElanSetElanMacAddrParaReq asnEthPtnElanSetElanMacAddrParaReq) 
	{
		copy(asnEthPtnElanSetElanMacAddrParaReq);
	}
}
