/*
 * Holds one interface run-state code in the public value field: ENABLED (1), DISABLED (2) or
 * UNDEFINE (-1).
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * 接口运行状态。
 * 取值为2时表示接口下电，数据库数据为0时表示需要起电。 
 */
public class AsnEmlRouterNeIfStatusEnum extends BaseFStructEnum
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
     * 端口打开
     */
	public static final int ENABLED = 1;
	/**
     * 端口关闭
     */
	public static final int DISABLED = 2;

	/**
	 * Leaves value at 0, not UNDEFINE; 0 is the database value the class comment links to powering
	 * up.
	 */
	public AsnEmlRouterNeIfStatusEnum()
	{

	}

	public AsnEmlRouterNeIfStatusEnum(int value)
	{
		this.value = value;
	}
    
	public AsnEmlRouterNeIfStatusEnum(AsnEmlRouterNeIfStatusEnum ref) 
    {
		copy(ref);
    }
}
