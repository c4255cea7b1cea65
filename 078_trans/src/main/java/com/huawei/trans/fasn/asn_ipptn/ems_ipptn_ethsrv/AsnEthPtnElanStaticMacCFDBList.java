/*
 * A list of AsnEthPtnElanStaticMacCFDB entries. It is the type of staticMacCFDBList in the MAC
 * table query reply and adds only constructors.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanStaticMacCFDBList extends BaseFStructList<AsnEthPtnElanStaticMacCFDB> 
{
	private static final long serialVersionUID = 150467767033944962L;

	public AsnEthPtnElanStaticMacCFDBList() 
    {
    }
    public AsnEthPtnElanStaticMacCFDBList(AsnEthPtnElanStaticMacCFDBList asnEthPtnElanStaticMacCFDBList) 
    {
    	copy(asnEthPtnElanStaticMacCFDBList);
    }
}
