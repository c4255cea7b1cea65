/*
 * An ordered list of AsnEthPtnElanInterface entries built on BaseFStructList, with only an empty
 * constructor and a copy constructor added.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

//接口ID列表
@NiClass
public class AsnEthPtnElanInterfaceList extends BaseFStructList<AsnEthPtnElanInterface> 
{
	/**
	 * A fixed identifier for Java serialization: reading back a serialized list fails if this
	 * value no longer matches the one it was written with.
	 */
	private static final long serialVersionUID = 7992505433969007596L;

	public AsnEthPtnElanInterfaceList() 
    {
    }
    
    public AsnEthPtnElanInterfaceList(AsnEthPtnElanInterfaceList asnEthPtnElanInterfaceList) 
    {
    	copy(asnEthPtnElanInterfaceList);
    }
  
}
