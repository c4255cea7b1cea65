package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：DS1接口类型
 */

public class AsnEmlRouterNeIfDs1TypeEnum extends BaseFStructEnum {
	
	public int value;
	/** Undefined DS1 interface type */
    public static final int UNDEFINE = -1;
    /** T1 interface type */
    public static final int T1 = 1;
    /** E1 interface type */
    public static final int E1 = 2;
    /** CT1 interface type */
    public static final int CT1 = 3;
    /** CE1 interface type */
    public static final int CE1 = 4;
    /** VC4 interface type */
    public static final int VC4 = 5;

    /**
     * Defaults to 0, which matches no interface type.
     */
    public AsnEmlRouterNeIfDs1TypeEnum(){};
	
	/**
	 * Stores the given value without validation.
	 */
	public AsnEmlRouterNeIfDs1TypeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfDs1TypeEnum(AsnEmlRouterNeIfDs1TypeEnum from){
		copy(from);
	}

}
