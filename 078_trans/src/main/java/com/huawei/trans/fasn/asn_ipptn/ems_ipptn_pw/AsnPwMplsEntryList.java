/*
 * Typed list of AsnPwMplsEntry records built on the framework's BaseFStructList, with a copy
 * constructor that fills it from another list through copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPwMplsEntryList extends BaseFStructList<AsnPwMplsEntry> {

    private static final long serialVersionUID = -9097408523068649717L;
    
	public AsnPwMplsEntryList()
	{
		
	}
	
	public AsnPwMplsEntryList(AsnPwMplsEntryList src)
	{
		copy(src);
	}

}
