/*
 * Response structure for a QinQ link query, holding an errCode and the returned
 * AsnPTNQinqLinkList. Both are created at construction, so neither is null on a new response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQueryQinqLnkRsp extends BaseFStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnPTNQinqLinkList lnkList = new AsnPTNQinqLinkList();
    
    public AsnPTNQueryQinqLnkRsp()
	{
		
	}
	
	public AsnPTNQueryQinqLnkRsp(AsnPTNQueryQinqLnkRsp src)
	{
		copy(src);
	}
}
