/*
 * Cable type code held in value as an int: -1 undefined, 1 long, 2 short.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：线材类型
 */

public class AsnEmlRouterNeIfCableModeEnum extends BaseFStructEnum {
	
	public int value;
  	/** 未定义*/
  	public static final int UNDEFINE = -1;
  	/** 长线*/
  	public static final int LONG = 1;
  	/** 短线*/
  	public static final int SHORT = 2;

    /**
     * Leaves value at its int default of 0, which matches none of the constants.
     */
    public AsnEmlRouterNeIfCableModeEnum(){};
	
	public AsnEmlRouterNeIfCableModeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfCableModeEnum(AsnEmlRouterNeIfCableModeEnum from){
		copy(from);
	}

}
