/*
 * The reply to the MAC address parameter set request. The mandatory result exists from
 * construction. The two optional results report the aging change and the capacity-and-alarm change
 * separately, and stay null unless they are filled.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEthPtnElanSetElanMacAddrParaRsp extends BaseFStruct  
{
     public AsnSingleReturn result = new AsnSingleReturn();
     /**
      * Tag 0 and tag 1 separate the two optional results, so either one can be present without the
      * other.
      */
     @Optional(value = 0, tagClass = 2)
     public AsnSingleReturn modAgeAttrResult; // 修改老化参数结果
     @Optional(value = 1, tagClass = 2)
     public AsnSingleReturn modCapacityAndAlarmResult; // 修改容量和告警参数结果
     
    public AsnEthPtnElanSetElanMacAddrParaRsp() 
    {
    	
    }
    
    public AsnEthPtnElanSetElanMacAddrParaRsp(AsnEthPtnElanSetElanMacAddrParaRsp asnEthPtnElanSetElanMacAddrParaRsp) 
	{
		copy(asnEthPtnElanSetElanMacAddrParaRsp);
	}
}
