package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：DS1接口的父接口类型
 */

public class AsnEmlRouterNeIfDs1ParentIfTypeEnum extends BaseFStructEnum {
	
	/************************接口DS1***********************/
	public int value;
	/** Undefined ds1 parent interface type */
    public static final int UNDEFINE = -1;
    /** E3 parent interface type of ds1 */
    public static final int E3 = 1;
    /** T3 parent interface type of ds1 */
    public static final int T3 = 2;
    /** CPOS parent interface type of ds1 */
    public static final int CPOS = 3;
    /** ATM parent interface type of ds1 */
    public static final int ATM = 4;
    /** none parent interface type of ds1 */
    public static final int NONE = 255;

    /**
     * NONE is 255 here, and the default 0 matches no parent type.
     */
    public AsnEmlRouterNeIfDs1ParentIfTypeEnum(){};
	
	/**
	 * Stores the given value without validation.
	 */
	public AsnEmlRouterNeIfDs1ParentIfTypeEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfDs1ParentIfTypeEnum(AsnEmlRouterNeIfDs1ParentIfTypeEnum from){
		copy(from);
	}

}
