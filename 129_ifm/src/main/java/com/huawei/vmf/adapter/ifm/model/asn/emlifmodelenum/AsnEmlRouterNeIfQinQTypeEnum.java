/*
 * Holds one QinQ mode code in the public value field, from UNDEFINE (-1), meaning not configured
 * per its comment, through 1 to 4.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/*
 * qinq模式。QinQ功能能够完成外层VLAN和内层VLAN之间的映射。
 */
public class AsnEmlRouterNeIfQinQTypeEnum extends BaseFStructEnum
{
	/**
     * 枚举值
     */
	public int value;
	/**
     * 无效值
     */
	public static final int UNDEFINE = -1; //未配置QinQ
	public static final int QINQ = 1; //QinQ
	public static final int DOTLQ = 2; //DotlQ

	/**
     * 叠加格式。
     */
	public static final int STACKING = 3;

	/**
     * 转换格式。
     */
	public static final int MAPPING = 4;

	/**
	 * value starts at 0 rather than UNDEFINE, so a fresh instance does not read as unconfigured by
	 * that constant.
	 */
	public   AsnEmlRouterNeIfQinQTypeEnum()
          {
          }
   
   public   AsnEmlRouterNeIfQinQTypeEnum(int value)
           {
        	   this.value = value;
           }

	public AsnEmlRouterNeIfQinQTypeEnum(AsnEmlRouterNeIfQinQTypeEnum ref) {
		copy(ref);
	}
   
    
}
