/*
 * Holds one property flag code in the public value field; the codes 2, 4 and 8 are single distinct
 * bits, and no invalid marker is defined.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 属性标记
 */
public class AsnEmlRouterNeIfPropertyEnableEnum extends BaseFStructEnum 
{
    /**
     * 枚举值
     */
	public int value;
    /**
     * 可以修改
     */
	public static final int MODIFY = 2; 
	/**
     * 可以删除
     */
	public static final int DESTROY = 4; 
	/**
     * 可以忽略
     */
	public static final int IGNORE = 8;

	/**
	 * value stays 0, which matches no flag.
	 */
	public AsnEmlRouterNeIfPropertyEnableEnum()
	{
	
	}

	public AsnEmlRouterNeIfPropertyEnableEnum(int value)
	{
		this.value = value;
	}

	/**
	 * @param ref
	 */
	public AsnEmlRouterNeIfPropertyEnableEnum(
			AsnEmlRouterNeIfPropertyEnableEnum ref) {
		copy(ref);
	}
	
}
