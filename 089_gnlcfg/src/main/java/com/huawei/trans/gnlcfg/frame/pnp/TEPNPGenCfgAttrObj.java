/*
 * Holds one configurable attribute's description: its IDs, its two display names, the supported NE
 * software version window, its value options, and its owning function and sub-page. It also holds
 * its display-column description, a command object, and a permission-file path. Fields start as
 * empty strings, -1, an empty list, or null, and are filled through setters. TEPNPGenCfgAttrMgr
 * reads it when checking support and when building row params.
 */
package com.huawei.trans.gnlcfg.frame.pnp;

import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;

import java.util.ArrayList;
import java.util.List;

public class TEPNPGenCfgAttrObj
{
	private String attrID = "";
	/**
	 * Starts at -1 until a setter assigns a value.
	 */
	private int attrMacroValue = -1;
	private String attrZHName = "";
	private String attrENName = "";
	/**
	 * An empty string means no lower bound in TEPNPGenCfgAttrMgr.isContainsInPNP; a non-empty one
	 * is compared with the NE host version as a string.
	 */
	private String supportMinNeVer = "";
	/**
	 * An empty string means no upper bound; otherwise the host version must not sort after this
	 * value.
	 */
	private String supportMaxNeVer = "";
	// 属性值的枚举对象列表
	private List<TEPNPGenCfgAttrOption> attrValueOptionList = new ArrayList<TEPNPGenCfgAttrOption>();
	// 所属的具体功能ID
	private String belongFunID = "";
	// 所属的子页签名称
	private String subPageName = "";
	// 属性表显示列相关对象
	private TEPNPGenCfgShowCol showColObj = null;
	// 针对当前属性的命令对象
	private TEGenCfgFunCmd funCmd = null;
	// 功能权限文件路径
	private String qxFilePath = "";

	public TEPNPGenCfgAttrObj(String attrID)
	{
		this.attrID = attrID;
	}

	/**
	 * Options are kept in insertion order, which is the order the row params list them.
	 */
	public void addAttrValueOption(TEPNPGenCfgAttrOption option)
	{
		this.attrValueOptionList.add(option);
	}

	/**
	 * Leaves attrID as an empty string until setAttrID is called.
	 */
	public TEPNPGenCfgAttrObj()
	{
	}

	public String getAttrID()
	{
		return attrID;
	}

	public int getAttrMacroValue()
	{
		return attrMacroValue;
	}

	public String getAttrZHName()
	{
		return attrZHName;
	}

	public String getAttrENName()
	{
		return attrENName;
	}

	public String getSupportMinNeVer()
	{
		return supportMinNeVer;
	}

	public String getSupportMaxNeVer()
	{
		return supportMaxNeVer;
	}

	public List<TEPNPGenCfgAttrOption> getAttrValueOptionList()
	{
		// Returns the list itself rather than a copy, so changes made by the caller show up in
		// this object.
		return attrValueOptionList;
	}

	public String getBelongFunID()
	{
		return belongFunID;
	}

	public String getSubPageName()
	{
		return subPageName;
	}

	public TEPNPGenCfgShowCol getShowColObj()
	{
		return showColObj;
	}

	public TEGenCfgFunCmd getFunCmd()
	{
		return funCmd;
	}

	public String getQxFilePath()
	{
		return qxFilePath;
	}

	public void setAttrID(String attrID)
	{
		this.attrID = attrID;
	}

	public void setAttrMacroValue(int attrMacroValue)
	{
		this.attrMacroValue = attrMacroValue;
	}

	public void setAttrZHName(String attrZHName)
	{
		this.attrZHName = attrZHName;
	}

	public void setAttrENName(String attrENName)
	{
		this.attrENName = attrENName;
	}

	public void setSupportMinNeVer(String supportMinNeVer)
	{
		this.supportMinNeVer = supportMinNeVer;
	}

	public void setSupportMaxNeVer(String supportMaxNeVer)
	{
		this.supportMaxNeVer = supportMaxNeVer;
	}

	public void setBelongFunID(String belongFunID)
	{
		this.belongFunID = belongFunID;
	}

	public void setSubPageName(String subPageName)
	{
		this.subPageName = subPageName;
	}

	public void setShowColObj(TEPNPGenCfgShowCol showColObj)
	{
		this.showColObj = showColObj;
	}

	public void setFunCmd(TEGenCfgFunCmd funCmd)
	{
		this.funCmd = funCmd;
	}

	public void setQxFilePath(String qxFilePath)
	{
		this.qxFilePath = qxFilePath;
	}
}
