/*
 * Line build-out distance code in value: -1 undefined, 1 to 3 the DB1 to DB3 ranges, and 4 the
 * constant named NONE.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 *类型说明：线路短长传距离
 */

public class AsnEmlRouterNeIfDs1LboEnum extends BaseFStructEnum {
	
	public int value;
	/** Undefined Line Build Out */
    public static final int UNDEFINE = -1;
    /** -133 to -266 feet */
    public static final int DB1 = 1;
    /** -266 to -399 feet */
    public static final int DB2 = 2;
    /** -399 to -533 feet */
    public static final int DB3 = 3;
    /** -533 to -655 feet */
    public static final int NONE = 4;
    

    /**
     * value is 0 after this constructor, matching none of the codes.
     */
    public AsnEmlRouterNeIfDs1LboEnum(){};
	
	public AsnEmlRouterNeIfDs1LboEnum(int value) {
		this.value = value;
	}
	
	public AsnEmlRouterNeIfDs1LboEnum(AsnEmlRouterNeIfDs1LboEnum from){
		copy(from);
	}

}
