/*
 * Holds one network-layer code for an interface in the public value field: L2 (1), L3 (2) or
 * UNDEFINE (-1).
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 接口网络层次。
 */
public class AsnEmlRouterNeIfNetLayerEnum extends BaseFStructEnum 
{
	/**
     * 枚举值
     */
	public int value;
	/**
     * 无效值
     */
	public static final int UNDEFINE = -1;
	/**
     * 链路层，逻辑端口。
     */
	public static final int L2 = 1;

	/**
     * 网络层，物理端口。
     */
	public static final int L3 = 2;

	public AsnEmlRouterNeIfNetLayerEnum()
	{

	}

	/**
	 * Takes any int unchecked, so a value such as 3 is stored as is.
	 */
	public AsnEmlRouterNeIfNetLayerEnum(int value)
	{
	 this.value = value;
	}

	public AsnEmlRouterNeIfNetLayerEnum(AsnEmlRouterNeIfNetLayerEnum ref) 
     {
		copy(ref);
     }
}
