/*
 * Typed list of AsnPTNQinqLink records, returned as lnkList in AsnPTNQueryQinqLnkRsp. The copy
 * constructor fills it from another list through copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQinqLinkList extends BaseFStructList<AsnPTNQinqLink> {

    private static final long serialVersionUID = 2330589996988591420L;
    
    public AsnPTNQinqLinkList()
	{
		
	}
	
	public AsnPTNQinqLinkList(AsnPTNQinqLinkList src)
	{
		copy(src);
	}
}
