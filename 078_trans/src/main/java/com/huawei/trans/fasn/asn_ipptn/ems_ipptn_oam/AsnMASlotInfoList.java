/*
 * Typed list of AsnMASlotInfo elements. All list behaviour comes from BaseFStructList, and the two
 * constructors give either an empty list or one filled through the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnMASlotInfoList.java  
*/
@NiClass
public class AsnMASlotInfoList extends BaseFStructList<AsnMASlotInfo>{

	public AsnMASlotInfoList(){
		super();
	}
	public AsnMASlotInfoList(final AsnMASlotInfoList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = -3312188786381376914L;
	
}
