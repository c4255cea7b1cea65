/*
 * CPOS mapping mode code in value: 1 is the H mode, 2 the L mode and 3 the A mode.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：CPOS接口映射模式
 */

public class AsnEmlRouterNeIfCposMappingModeEnum extends BaseFStructEnum {
	
	public int value;
  	/** H 模式*/
    public static final int HMODE = 1;
    /** L 模式*/
    public static final int LMODE = 2;
    /** A 模式*/
    public static final int AMODE = 3;

    /**
     * Defaults value to 0, which is not one of the three modes.
     */
    public AsnEmlRouterNeIfCposMappingModeEnum(){};
	
	/**
	 * Keeps the code as given, unchecked.
	 */
	public AsnEmlRouterNeIfCposMappingModeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfCposMappingModeEnum(AsnEmlRouterNeIfCposMappingModeEnum from){
		copy(from);
	}

}
