/*
 * List of BigInteger VLAN values attached to each AsnOamLogicPort. No range check is applied to
 * the elements.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**   
* @Title: AsnOamVlanList.java  
*/
@NiClass
public class AsnOamVlanList extends BaseFStructList<BigInteger>{

	public AsnOamVlanList(){
		super();
	}
	public AsnOamVlanList(final AsnOamVlanList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = -120937606930661093L;
	
}
