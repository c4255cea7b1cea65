/*
 * Describes one PNP general-configuration attribute: its id and macro value, Chinese and English
 * names, supported NE version bounds, value options, owning function id, sub-page name, display
 * column, command object and qx file path. TEPNPGenCfgAttrMgr stores these objects per NE type,
 * reads the version bounds (empty meaning no limit) in isContainsInPNP, and reads names, options
 * and the display column to build row params. The no-argument constructor sets empty strings, a
 * macro value of -1, an empty option list and null for showColObj and funCmd.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

import com.huawei.nglct.gencfg.TEGenCfgFunCmd;

import java.util.ArrayList;
import java.util.List;

public class TEPNPGenCfgAttrObj
{
    /**
     * Returns null until setFunCmd is called, since the constructor sets funCmd to null.
     */
    public TEGenCfgFunCmd getFunCmd()
	{
		return funCmd;
	}

	public void setFunCmd(TEGenCfgFunCmd funCmd)
	{
		this.funCmd = funCmd;
	}

	/**
     * 属性ID
     */
    private String attrID;
    
    /**
     * 属性ID宏值
     */
    private int attrMacroValue;
    
    /**
     * 属性中文名称
     */
    private String attrZHName;
    
    /**
     * 属性英文名称
     */
    private String attrENName;
    
    /**
     * 支持的最小网元版本号，空字符串是表示无限制
     */
    private String supportMinNeVer;
    
    /**
     * 支持的最大网元版本号，空字符串是表示无限制
     */
    private String supportMaxNeVer;
    
    /**
     * 属性值选项列表
     */
    private List<TEPNPGenCfgAttrOption> attrValueOptionList;
    
    /**
     * 属性所属的功能ID
     */
    private String belongFunID;
    
    /**
     * 属性所属的子分页名
     */
    private String subPageName;
    
    /**
     * 属性值列表显示对象
     */
    private TEPNPGenCfgShowCol showColObj;
    
    /**
     * 当前属性配置项对应的命令对象
     */
    private TEGenCfgFunCmd funCmd;
    
    /**
     * 当前属性对应的qx文件路径
     */
    private String qxFilePath;
    
    /**
     * The empty-string defaults matter: TEPNPGenCfgAttrMgr calls equals("") on the version bounds
     * and on other fields without a null check, so keeping them non-null avoids a
     * NullPointerException there.
     */
    public TEPNPGenCfgAttrObj()
    {
        attrID = "";
        attrMacroValue = -1;
        attrZHName = "";
        attrENName = "";
        supportMinNeVer = "";
        supportMaxNeVer = "";
        attrValueOptionList = new ArrayList<TEPNPGenCfgAttrOption>();
        belongFunID = "";
        subPageName = "";
        showColObj = null;
        funCmd = null;
        qxFilePath = "";
    }
    
    /**
     * Calls the no-argument constructor first so every other field keeps its default before attrID
     * is set.
     */
    public TEPNPGenCfgAttrObj(String attrID)
    {
        this();
        this.attrID = attrID;
    }
    
    public String getAttrID()
    {
        return attrID;
    }
    public void setAttrID(String attrID)
    {
        this.attrID = attrID;
    }

    public int getAttrMacroValue()
    {
        return attrMacroValue;
    }

    public void setAttrMacroValue(int attrMacroValue)
    {
        this.attrMacroValue = attrMacroValue;
    }
    
    public String getAttrZHName()
    {
        return attrZHName;
    }
    public void setAttrZHName(String attrZHName)
    {
        this.attrZHName = attrZHName;
    }
    public String getAttrENName()
    {
        return attrENName;
    }
    public void setAttrENName(String attrENName)
    {
        this.attrENName = attrENName;
    }
    /**
     * Returns the live list; its order is the order in which getPNPRowParams emits the value,
     * English and Chinese name options.
     */
    public List<TEPNPGenCfgAttrOption> getAttrValueOptionList()
    {
        return attrValueOptionList;
    }
    /**
     * Appends without a duplicate check, so repeated options appear repeatedly in the row params.
     */
    public void addAttrValueOption(TEPNPGenCfgAttrOption option)
    {
        this.attrValueOptionList.add(option);
    }
    public String getBelongFunID()
    {
        return belongFunID;
    }
    public void setBelongFunID(String belongFunID)
    {
        this.belongFunID = belongFunID;
    }
    public String getSubPageName()
    {
        return subPageName;
    }
    public void setSubPageName(String subPageName)
    {
        this.subPageName = subPageName;
    }
    public TEPNPGenCfgShowCol getShowColObj()
    {
        return showColObj;
    }
    /**
     * Must be set before getPNPRowParams is called for this attribute, since that method reads the
     * column without a null check.
     */
    public void setShowColObj(TEPNPGenCfgShowCol showColObj)
    {
        this.showColObj = showColObj;
    }

    public String getQxFilePath()
    {
        return qxFilePath;
    }

    public void setQxFilePath(String qxFilePath)
    {
        this.qxFilePath = qxFilePath;
    }

    public String getSupportMinNeVer()
    {
        return supportMinNeVer;
    }

    /**
     * Compared with String.compareTo against the NE host version, so bounds order
     * lexicographically, and an empty string turns the check off.
     */
    public void setSupportMinNeVer(String supportMinNeVer)
    {
        this.supportMinNeVer = supportMinNeVer;
    }

    public String getSupportMaxNeVer()
    {
        return supportMaxNeVer;
    }

    /**
     * Inclusive upper bound, e.g. "V300" still accepts an NE version equal to "V300".
     */
    public void setSupportMaxNeVer(String supportMaxNeVer)
    {
        this.supportMaxNeVer = supportMaxNeVer;
    }
    
    
}
