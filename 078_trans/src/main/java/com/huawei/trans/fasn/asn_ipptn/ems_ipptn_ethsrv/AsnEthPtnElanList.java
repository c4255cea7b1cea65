/*
 * A list of AsnEthPtnElan entries built on BaseFStructList. It adds only an empty constructor and
 * a copy constructor that delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

//以太网ELAN列表
@NiClass
public class AsnEthPtnElanList extends BaseFStructList<AsnEthPtnElan> 
{
	private static final long serialVersionUID = -2406424483029667227L;

	public AsnEthPtnElanList() 
    {
    }
    
    public AsnEthPtnElanList(AsnEthPtnElanList asnEthPtnElanList) 
    {
    	copy(asnEthPtnElanList);
    }
}
