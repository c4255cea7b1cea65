package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：DS1线缆长度
 */

public class AsnEmlRouterNeIfDs1CableLengthEnum extends BaseFStructEnum {
	
	/************************接口DS1***********************/
	public int value;
	/** Undefined Line Build Out */
    public static final int UNDEFINE = -1;
    /** None */
    public static final int NONE = 255;
    /** Sonet Cable Length in Meters */
    public static final int LENGTH133 = 1;
    /** Sonet Cable Length in Meters */
    public static final int LENGTH266 = 2;
    /** Sonet Cable Length in Meters */
    public static final int LENGTH399 = 3;
    /** Sonet Cable Length in Meters */
    public static final int LENGTH533 = 4;
    /** Sonet Cable Length in Meters */
    public static final int LENGTH655 = 5;

    /**
     * NONE is 255, not 0, so a default-built instance with value 0 does not mean none.
     */
    public AsnEmlRouterNeIfDs1CableLengthEnum(){};
	
	/**
	 * Stores the given value without validation.
	 */
	public AsnEmlRouterNeIfDs1CableLengthEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfDs1CableLengthEnum(AsnEmlRouterNeIfDs1CableLengthEnum from){
		copy(from);
	}

}
