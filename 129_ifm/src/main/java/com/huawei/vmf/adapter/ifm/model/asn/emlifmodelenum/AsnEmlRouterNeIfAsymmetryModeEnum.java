/*
 * Integer-coded enumeration of how transmit and receive time slots are divided, stored in value;
 * -1 marks undefined, and 1 and 2 mean symmetric and asymmetric.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：收发时隙划分方式
 */

public class AsnEmlRouterNeIfAsymmetryModeEnum extends BaseFStructEnum {
	
	public int value;
  	public static final int UNDEFINE = -1;
  	public static final int SYMMETRY = 1;
  	public static final int ASYMMETRY = 2;

    public AsnEmlRouterNeIfAsymmetryModeEnum(){};
	
	/**
	 * Stores the code without checking it.
	 */
	public AsnEmlRouterNeIfAsymmetryModeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfAsymmetryModeEnum(AsnEmlRouterNeIfAsymmetryModeEnum from){
		copy(from);
	}

}
