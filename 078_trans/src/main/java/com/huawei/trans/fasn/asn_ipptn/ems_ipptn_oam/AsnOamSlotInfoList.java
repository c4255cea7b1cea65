/*
 * Typed list of AsnOamSlotInfo, held as maSlotList in AsnMASlotInfo and created empty there.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnOamSlotInfoList.java  
*/
@NiClass
public class AsnOamSlotInfoList extends BaseFStructList<AsnOamSlotInfo>{

	public AsnOamSlotInfoList(){
		super();
	}
	public AsnOamSlotInfoList(final AsnOamSlotInfoList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = 5817354892278043142L;
	
}
