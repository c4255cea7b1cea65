/*
 * Typed list of AsnMaMepInfo. AsnMDElementInfo holds one as maMepInfoList, so each element is one
 * MA of that MD together with its MEPs.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnMaMepInfoList.java  
*/
@NiClass
public class AsnMaMepInfoList extends BaseFStructList<AsnMaMepInfo>{

	public AsnMaMepInfoList(){
		super();
	}
	public AsnMaMepInfoList(final AsnMaMepInfoList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = -984771421510594971L;
	
}
