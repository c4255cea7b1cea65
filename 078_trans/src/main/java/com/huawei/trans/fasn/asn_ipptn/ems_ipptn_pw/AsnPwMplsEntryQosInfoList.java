/*
 * Typed list of AsnPwMplsEntryQosInfo records, used as the pwMplsQosInfoList field of
 * AsnPwMplsEntry.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPwMplsEntryQosInfoList extends BaseFStructList<AsnPwMplsEntryQosInfo> {

    /**
     * Fixed serialization version; keep it unchanged so that existing serialized lists stay
     * compatible.
     */
    private static final long serialVersionUID = -1439690759537101137L;
    
	public AsnPwMplsEntryQosInfoList()
	{
		
	}
	
	public AsnPwMplsEntryQosInfoList(AsnPwMplsEntryQosInfoList src)
	{
		copy(src);
	}

}
