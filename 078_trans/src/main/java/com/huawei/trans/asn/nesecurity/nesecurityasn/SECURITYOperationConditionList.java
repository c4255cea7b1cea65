/*
 * List of SECURITYOperationCondition entries handled as one framework structure. Its copy
 * constructor starts empty and passes the source to the inherited copy routine.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class SECURITYOperationConditionList extends BaseFStructList<SECURITYOperationCondition>  {
	
	private static final long serialVersionUID = -3424424252154534373L;
	
	public SECURITYOperationConditionList(){
		super();
	}
	
	public SECURITYOperationConditionList(SECURITYOperationConditionList dto){
		super();
		copy(dto);
	}

}
