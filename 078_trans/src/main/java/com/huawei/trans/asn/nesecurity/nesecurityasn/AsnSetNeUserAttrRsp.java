/*
 * Holds a list of AsnNeUserOneExRet entries as a response structure that the framework marshals.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetNeUserAttrRsp extends BaseFStructList<AsnNeUserOneExRet>  {
	
	private static final long serialVersionUID = 6863756184103071902L;

	public AsnSetNeUserAttrRsp(){
		super();
	}
	
	/**
	 * Builds an empty list, then passes the source instance to the inherited copy routine.
	 */
	public AsnSetNeUserAttrRsp(AsnSetNeUserAttrRsp dto){
		super();
		copy(dto);
	}

}
