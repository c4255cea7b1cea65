/*
 * List type whose elements are raw byte arrays. SECURITYOperationCondition uses it for its fdns
 * member.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class SECURITYASNSTRINGS extends BaseFStructList<byte[]>  {
	
	private static final long serialVersionUID = 2515323662883238821L;
	
	public SECURITYASNSTRINGS(){
		super();
	}
	
	/**
	 * Starts empty, then passes the source to the inherited copy routine.
	 */
	public SECURITYASNSTRINGS(SECURITYASNSTRINGS dto){
		super();
		copy(dto);
	}
	

}
