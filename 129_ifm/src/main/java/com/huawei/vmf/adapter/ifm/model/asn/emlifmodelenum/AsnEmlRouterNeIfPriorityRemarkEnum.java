/*
 * Holds one priority-remark code in the public value field: SPECIFY0 to SPECIFY7 map straight to
 * codes 0 to 7, then CEVID and PEVID take 8 and 9.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 接口优先级，优先级标记。
 */
public class AsnEmlRouterNeIfPriorityRemarkEnum extends BaseFStructEnum 
{	
	/**
     * 枚举值
     */
	public int value;
	/**
     * 无效值
     */
	public static final int UNDEFINE = -1;
	public static final int SPECIFY0 = 0;
	public static final int SPECIFY1 = 1;
	public static final int SPECIFY2 = 2;
	public static final int SPECIFY3 = 3;
	public static final int SPECIFY4 = 4;
	public static final int SPECIFY5 = 5;
	public static final int SPECIFY6 = 6;
	public static final int SPECIFY7 = 7;
	public static final int CEVID = 8;
	public static final int PEVID = 9;

	/**
	 * Because SPECIFY0 is 0, an instance built here reads as SPECIFY0, not UNDEFINE, until value
	 * is set.
	 */
	public AsnEmlRouterNeIfPriorityRemarkEnum()
	 {
	 }

    public AsnEmlRouterNeIfPriorityRemarkEnum(int value)
    {
    	this.value = value;
    }

 	public AsnEmlRouterNeIfPriorityRemarkEnum(AsnEmlRouterNeIfPriorityRemarkEnum ref) 
	    {
	    	copy(ref);
	    }
	
}
