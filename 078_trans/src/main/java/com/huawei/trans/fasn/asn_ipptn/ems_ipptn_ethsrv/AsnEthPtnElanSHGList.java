/*
 * A list of AsnEthPtnElanSHG groups, returned inside AsnEthPtnGetElanSHGRsp. It adds only an empty
 * constructor and a copy constructor.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanSHGList extends BaseFStructList<AsnEthPtnElanSHG> 
{
	private static final long serialVersionUID = 4351063442004030625L;

	public AsnEthPtnElanSHGList() 
    {
    }
    
    public AsnEthPtnElanSHGList(AsnEthPtnElanSHGList asnEthPtnElanSHGList) 
    {
    	copy(asnEthPtnElanSHGList);
    }
}
