/*
 * A list of AsnEthPtnElanStaticMacCFDBResult items, one result per MAC entry. It adds only an
 * empty constructor and a copy constructor.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanStaticMacCFDBResultList extends BaseFStructList<AsnEthPtnElanStaticMacCFDBResult> 
{
	private static final long serialVersionUID = 6919291461089236232L;

	public AsnEthPtnElanStaticMacCFDBResultList() 
    {
    }
    
    public AsnEthPtnElanStaticMacCFDBResultList(AsnEthPtnElanStaticMacCFDBResultList asnEthPtnElanStaticMacCFDBResultList) 
    {
    	copy(asnEthPtnElanStaticMacCFDBResultList);
    }
}
