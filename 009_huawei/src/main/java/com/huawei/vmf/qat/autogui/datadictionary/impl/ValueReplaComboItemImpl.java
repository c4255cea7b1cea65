/*
 * A combo item whose two constructors both set the inherited flag to true; everything else comes
 * from ComboItemImpl.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

/**
 * 类功能描述：
 * 值映射表的下拉项
 */

public class ValueReplaComboItemImpl extends ComboItemImpl
{

	public ValueReplaComboItemImpl(String id, String text)
	{
		super(id, text);
		this.setFlag(true);
	}

	public ValueReplaComboItemImpl(String id, String directory, String text)
	{
		super(id, directory, text);
		this.setFlag(true);
	}
}
