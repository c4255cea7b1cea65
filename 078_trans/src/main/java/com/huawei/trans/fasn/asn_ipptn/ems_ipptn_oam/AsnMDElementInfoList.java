/*
 * Typed list of AsnMDElementInfo. AsnQueryMDElementRsp holds one as mdElementInfoList, so each
 * element is one MD of the query result.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnMDElementInfoList.java  
*/
@NiClass
public class AsnMDElementInfoList extends BaseFStructList<AsnMDElementInfo>{

	public AsnMDElementInfoList(){
		super();
	}
	public AsnMDElementInfoList(final AsnMDElementInfoList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = 4770806035415067246L;
	
}
