/*
 * CPOS interface type code in value, 1 for STM1 and 2 for STM16.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：CPOS接口类型
 */

public class AsnEmlRouterNeIfCposTypeEnum extends BaseFStructEnum {
	
	public int value;
  	/** cpos if is stm1 */
    public static final int STM1 = 1;
    /** cpos if is stm16 */
    public static final int STM16 = 2;

    /**
     * Leaves value at 0, which matches neither type.
     */
    public AsnEmlRouterNeIfCposTypeEnum(){};
	
	public AsnEmlRouterNeIfCposTypeEnum(int value) {
		this.value = value;
	}
	
	/**
	 * Copies through the inherited copy.
	 */
	public AsnEmlRouterNeIfCposTypeEnum(AsnEmlRouterNeIfCposTypeEnum from){
		copy(from);
	}

}
