/*
 * Duplex mode code in value: -1 undefined, 1 full, 2 half, 3 autonegotiation.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：双工模式
 */

public class AsnEmlRouterNeIfDuplexEnum extends BaseFStructEnum {
	
	public int value;
  	/** 未定义*/
  	public static final int UNDEFINE = -1;
  	/** 全双工*/
  	public static final int FULL = 1;
  	/** 半双工*/
  	public static final int HALF = 2;
  	/** 自适应*/
  	public static final int NEGOTIATION = 3;

    /**
     * Leaves value at 0, outside the defined codes.
     */
    public AsnEmlRouterNeIfDuplexEnum(){};
	
	/**
	 * Takes any int without checking it.
	 */
	public AsnEmlRouterNeIfDuplexEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfDuplexEnum(AsnEmlRouterNeIfDuplexEnum from){
		copy(from);
	}

}
