/*
 * Wraps either a request Input or a reply Output, so object ID code can read and write parts
 * without knowing which side it holds. Each constructor sets the other field to null. getPart and
 * setPartValue read from the input when present, and from the output otherwise. Two flags record
 * whether attribute names need converting; here they are only stored and returned.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 属性群
 * 
 *
 */
public class TEPartSource
{
	/**
	 * 请求属性群
	 */
	private Input input = null;
	/**
	 * 返回属性群
	 */
	private Output output = null;

	/**
	 * 请求需要转换为HW属性命名ID
	 */
	private boolean isNeedConvertAttrName = false;

	/**
	 * 请求需要转换上下波长属性
	 */
	private boolean isNeedConvertUpdownTypeAttrName = false;

	/**
	 * 构造函数
	 * @param input Input
	 */
	public TEPartSource(Input input)
	{
		this.input = input;
		this.output = null;
	}

	/**
	 * 构造函数
	 * @param output Output
	 */
	public TEPartSource(Output output)
	{
		this.output = output;
		this.input = null;
	}

	/**
	 * 根据属性ID获取属性
	 * @param partName String
	 * @return Part 属性群
	 */
	public Part getPart(String partName)
	{
		// Input takes precedence, and since each constructor fills exactly one side, only one
		// field is non-null.
		if (null != input)
		{
			return input.getPart(partName);
		}

		return output.getPart(partName);
	}

	/**
	 * 根据属性ID设置属性值
	 * @param partName String
	 * @param partValue String
	 * @return boolean true:success false:failed
	 */
	public boolean setPartValue(String partName, String partValue)
	{
		boolean isSuccess = false;

		Part part = null;

		if (null != input)
		{
			part = input.getPart(partName);
		}
		else
		{
			part = output.getPart(partName);
		}

		// An absent part is not created; the method returns false and leaves the source unchanged.
		if (null != part)
		{
			part.setValue(partValue);
			isSuccess = true;
		}

		return isSuccess;
	}

	public boolean isNeedConvertAttrName()
	{
		return isNeedConvertAttrName;
	}

	public void setNeedConvertAttrName(boolean isNeedConvertAttrName)
	{
		this.isNeedConvertAttrName = isNeedConvertAttrName;
	}

	public boolean isNeedConvertUpdownTypeAttrName()
	{
		return isNeedConvertUpdownTypeAttrName;
	}

	public void setNeedConvertUpdownTypeAttrName(boolean isNeedConvertUpdownTypeAttrName)
	{
		this.isNeedConvertUpdownTypeAttrName = isNeedConvertUpdownTypeAttrName;
	}

}
