package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * This class defines the list of the respective information structures.
 *
 */
public class AsnEmlVrfResSegregateInfoList extends  BaseFStructList<AsnEmlVrfResSegregateInfo> {

	/**
	 * Fixed serialization identifier for this list type.
	 */
	private static final long serialVersionUID = 8261136398696928991L;

	public AsnEmlVrfResSegregateInfoList(){
	}
	
	/**
	 * Fills this list from the other one through the inherited copy.
	 */
	public AsnEmlVrfResSegregateInfoList(AsnEmlVrfResSegregateInfoList other){
		this.copy(other);
	}
	
}
