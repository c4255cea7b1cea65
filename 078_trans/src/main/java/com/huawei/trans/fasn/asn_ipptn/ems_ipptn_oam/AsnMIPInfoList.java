/*
 * Typed list of AsnMIPInfo. AsnMDElementInfo holds one as mipInfoList and creates it empty, so an
 * MD with no MIPs carries an empty list rather than null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnMIPInfoList.java  
*/
@NiClass
public class AsnMIPInfoList extends BaseFStructList<AsnMIPInfo>{

	public AsnMIPInfoList(){
		super();
	}
	public AsnMIPInfoList(final AsnMIPInfoList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = 3617314830382933821L;
	
}
