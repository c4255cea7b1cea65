/*
 * Typed list of AsnOamLogicPort. Each AsnOamSlotInfo holds one for the logical ports on its slot.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**   
* @Title: AsnOamLogicPortList.java  
*/
@NiClass
public class AsnOamLogicPortList extends BaseFStructList<AsnOamLogicPort>{

	public AsnOamLogicPortList(){
		super();
	}
	public AsnOamLogicPortList(final AsnOamLogicPortList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = 2806319812835209379L;
	
}
