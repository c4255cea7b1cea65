/*
 * List of object entries carried as the function list of the response; the copy constructor fills
 * a new list from an existing one.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List type define
 *
 */
@NiClass
public class AsnSupportFuncStruList extends BaseFStructList<AsnSupportFuncStru> {

	private static final long serialVersionUID = -3693681680259073823L;
	
	public AsnSupportFuncStruList(){
	}
	
	public AsnSupportFuncStruList(AsnSupportFuncStruList clone){
		copy(clone);
	}
}
