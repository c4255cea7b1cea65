/*
 * Describes how an attribute's column is shown and edited in a table: column ID, names, sort and
 * edit flags, width, display element, ordered key options, and an editor. An empty editElementType
 * means no editor params are sent. When both input objects are set, the text input is used.
 */
package com.huawei.trans.gnlcfg.frame.pnp;

import java.util.ArrayList;
import java.util.List;

public class TEPNPGenCfgShowCol
{
	private String colId = "";//显示列ID
	private String zhName = "";
	private String enName = "";
	private String isSort = "";
	private String colWidth = "";
	/**
	 * Kept in insertion order; getKeyOptionList returns this list itself, not a copy.
	 */
	private List<TEPNPGenCfgColKeyObj> keyOptionList = new ArrayList<TEPNPGenCfgColKeyObj>();//列参列表
	private String isEdit = "";
	private String showElementType = "";
	/**
	 * An empty value makes getPNPRowParams skip both the text and select editor descriptions.
	 */
	private String editElementType = "";
	/**
	 * When non-null, this takes precedence over selectInput in getPNPRowParams.
	 */
	private TEPNPTextInput textInput = null;
	/**
	 * Used only when editElementType is non-empty and textInput is null, and it must be set in
	 * that case.
	 */
	private TEPNPSelectInput selectInput = null;

	public void addKeyOption(TEPNPGenCfgColKeyObj keyOption)
	{
		keyOptionList.add(keyOption);
	}

	public String getColId()
	{
		return colId;
	}

	public String getZhName()
	{
		return zhName;
	}

	public String getEnName()
	{
		return enName;
	}

	public String getIsSort()
	{
		return isSort;
	}

	public String getColWidth()
	{
		return colWidth;
	}

	public List<TEPNPGenCfgColKeyObj> getKeyOptionList()
	{
		return keyOptionList;
	}

	public String getIsEdit()
	{
		return isEdit;
	}

	public String getShowElementType()
	{
		return showElementType;
	}

	public String getEditElementType()
	{
		return editElementType;
	}

	public TEPNPTextInput getTextInput()
	{
		return textInput;
	}

	public TEPNPSelectInput getSelectInput()
	{
		return selectInput;
	}

	public void setColId(String colId)
	{
		this.colId = colId;
	}

	public void setZhName(String zhName)
	{
		this.zhName = zhName;
	}

	public void setEnName(String enName)
	{
		this.enName = enName;
	}

	public void setIsSort(String isSort)
	{
		this.isSort = isSort;
	}

	public void setColWidth(String colWidth)
	{
		this.colWidth = colWidth;
	}

	public void setIsEdit(String isEdit)
	{
		this.isEdit = isEdit;
	}

	public void setShowElementType(String showElementType)
	{
		this.showElementType = showElementType;
	}

	public void setEditElementType(String editElementType)
	{
		this.editElementType = editElementType;
	}

	public void setTextInput(TEPNPTextInput textInput)
	{
		this.textInput = textInput;
	}

	public void setSelectInput(TEPNPSelectInput selectInput)
	{
		this.selectInput = selectInput;
	}

}
