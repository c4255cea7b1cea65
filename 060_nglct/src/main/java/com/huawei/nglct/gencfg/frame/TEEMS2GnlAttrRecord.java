/*
 * Maps an EMS attribute ID to a presentation-layer attribute ID together with value type, type
 * markers, read and write command codes and a usage flag, and can be duplicated with clone.
 */
package com.huawei.nglct.gencfg.frame;

public class TEEMS2GnlAttrRecord implements Cloneable
{
	// EMS属性ID号
	public int emsAttrID;
	// 表示层属性ID号
	public int gnlAttrID;
	//属性值类型
	public int valueType;
	//属性标识（主题）
	public int fbType;
	//对象类型（主题）
	public int objType;
	//分割读命令
	public int getCmdCode;
	//整合写命令
	public int setCmdCode;
	// 标记分组命令或是单个命令
	public int attrUsedFlag;

	/**
	 * Every field is an int, so the copy made by super.clone and the field assignments leave the
	 * clone sharing nothing with the original.
	 */
	public Object clone()
	{
		TEEMS2GnlAttrRecord result = null;
	    try
	    {
	    	result = ((TEEMS2GnlAttrRecord)super.clone());
	    	result.emsAttrID = emsAttrID;
	    	result.gnlAttrID = gnlAttrID;
	    	result.valueType = valueType;
	    	result.fbType = fbType;
	    	result.objType = objType;
	    	result.getCmdCode = getCmdCode;
	    	result.setCmdCode = setCmdCode;
	    	result.attrUsedFlag = attrUsedFlag;
	    }
	    catch (CloneNotSupportedException ex)
	    {
	      // Cannot happen because the class implements Cloneable; turned into an unchecked error
	      // instead of being declared.
	      throw new InternalError();
	    }
	    return result;
	}
}
