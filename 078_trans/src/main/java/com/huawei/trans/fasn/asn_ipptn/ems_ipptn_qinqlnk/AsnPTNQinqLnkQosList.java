/*
 * Typed list of AsnPTNQinqLnkQos records, used as the qosList field of AsnPTNQinqLink.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQinqLnkQosList extends BaseFStructList<AsnPTNQinqLnkQos> {

    /**
     * Fixed serialization version; keep it unchanged so that existing serialized lists stay
     * compatible.
     */
    private static final long serialVersionUID = 4880981314554957633L;
    
	public AsnPTNQinqLnkQosList()
	{
		
	}
	
	public AsnPTNQinqLnkQosList(AsnPTNQinqLnkQosList src)
	{
		copy(src);
	}

}
