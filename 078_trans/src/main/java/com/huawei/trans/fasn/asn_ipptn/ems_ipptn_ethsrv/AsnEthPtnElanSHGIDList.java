/*
 * A list whose elements are bare BigInteger values rather than structs. AsnEthPtnElanSHGList, by
 * contrast, holds complete AsnEthPtnElanSHG entries with their members.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnElanSHGIDList extends BaseFStructList<BigInteger> 
{
	private static final long serialVersionUID = -1955183510862030304L;

	public AsnEthPtnElanSHGIDList() 
    {
    }
    
    public AsnEthPtnElanSHGIDList(AsnEthPtnElanSHGIDList asnEthPtnElanSHGIDList) 
    {
    	copy(asnEthPtnElanSHGIDList);
    }
}
