/*
 * A list of AsnEthPtnElineService entries, returned as srvList in AsnEthPtnGetElineRsp. It adds
 * only constructors.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

//以太网ELINE列表
@NiClass
public class AsnEthPtnElineServiceList extends BaseFStructList<AsnEthPtnElineService> 
{
	private static final long serialVersionUID = -2224139810835587804L;

	public AsnEthPtnElineServiceList() 
    {
    }
    
    public AsnEthPtnElineServiceList(AsnEthPtnElineServiceList asnEthPtnElineServiceList) 
    {
    	copy(asnEthPtnElineServiceList);
    }
  
}
