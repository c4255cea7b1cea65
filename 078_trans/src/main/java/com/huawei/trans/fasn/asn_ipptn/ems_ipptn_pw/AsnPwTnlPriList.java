/*
 * List of plain BigInteger values rather than structures, used as the pwMplsTnlPriList field of
 * AsnPwMplsEntry. The copy constructor fills it from another list through copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPwTnlPriList extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 9086184899389136813L;
    
	public AsnPwTnlPriList()
	{
		
	}
	
	public AsnPwTnlPriList(AsnPwTnlPriList src)
	{
		copy(src);
	}

}
