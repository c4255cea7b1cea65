package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * The interface provides the priority of protecting service packets.
 */

public class AsnEmlEgressPriortyEnum extends BaseFStructEnum{

	/** Keep original priority */
	public static final  int UNDO = 1;
	/** Change the inner priority to be the same as the outer priority */
	public static final  int PIPE = 2;
	/** Change the inner priority to be the same as the priority field of service packets */
	public static final  int UNIFORM = 3;
	
	/**
	 * The default constructor leaves this at 0, which is none of UNDO, PIPE or UNIFORM, so callers
	 * must set it before use.
	 */
	public int value;

	public AsnEmlEgressPriortyEnum(){
	}
	
	/**
	 * Stores the given value unchecked; any int is accepted, including ones outside the three
	 * constants.
	 */
	public AsnEmlEgressPriortyEnum(int value){
		this.value = value;
	}
	
	public AsnEmlEgressPriortyEnum(AsnEmlEgressPriortyEnum other){
		this.copy(other);
	}
}
