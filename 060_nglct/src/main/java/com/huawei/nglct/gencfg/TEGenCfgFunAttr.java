/*
 * Holds one attribute's command mapping as parsed from XML: attribute ID, object type, command
 * code, additional verify code, parameter list, group attribute IDs, and NE types listed as not
 * supported for the verify code. The list fields start empty. Each setter stores the reference it
 * is given, so a list handed in stays shared with the caller.
 */
package com.huawei.nglct.gencfg;

import java.util.ArrayList;

/**
 * 描述:TEGenCfg属性-命令对应关系
 */
public class TEGenCfgFunAttr
{

    /** 属性ID */
    private String attrId;

    /** 对象类型 */
    private String objectType;

    /** 命令码 */
    private String ptcode;

    /** 补充命令码 */
    private String additioncmd;

    /**
     * Raw list of TEGenCfgFunAttrParam entries filled by addParam. setParamList can replace it
     * wholesale, even with null.
     */
    private  ArrayList paramList = new ArrayList();

    /**
     * groupAttrList
     */
    private ArrayList groupAttrList = new ArrayList();
    
    /** 记录属性不支持的网元类型列表 */
    private ArrayList notSupportNETypeList = new ArrayList();

    /**
     * When filled by TEGenCfgCmdFactory it holds Integer NE type codes; otherwise it is the
     * initial empty list.
     */
    public ArrayList getNotSupportNETypeList()
    {
        return notSupportNETypeList;
    }

    public void setNotSupportNETypeList(ArrayList notSupportNETypeList)
    {
        this.notSupportNETypeList = notSupportNETypeList;
    }

    public String getPtcode()
    {
        return ptcode;
    }

    public String getObjectType()
    {
        return objectType;
    }

    /**
     * @param attrId
     */
    public void setAttrId(String attrId)
    {
        this.attrId = attrId;
    }

    /**
     * @param ptcode
     */
    public void setPtcode(String ptcode)
    {
        this.ptcode = ptcode;
    }

    /**
     * @param objectType
     */
    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    /**
     * @param additioncmd
     */
    public void setAdditionCmd(String additioncmd)
    {
        this.additioncmd = additioncmd;
    }

    /**
     * @return String
     */
    public String getAttrId()
    {
        return attrId;
    }

    /**
     * 获取补充命令码
     * 
     * @return String
     */
    public String getAdditionCmd()
    {
        return additioncmd;
    }

    /**
     * @return ArrayList
     */
    public ArrayList getParamList()
    {
        return paramList;
    }

    /**
     * @param paramList
     */
    public void setParamList(ArrayList paramList)
    {
        this.paramList = paramList;
    }

    /**
     * 增加参数对象
     * 
     * @param param
     */
    public void addParam(TEGenCfgFunAttrParam param)
    {
        // Recreates the list if setParamList stored null, so adding a param never fails on null.
        if (null == paramList)
        {
            paramList = new ArrayList();
        }
        paramList.add(param);
    }

    /**
     * @return ArrayList
     */
    public ArrayList getGroupAttrList()
    {
        // A null stored through setGroupAttrList, as happens for an unknown group ID, is replaced
        // by a fresh empty list on first read, so callers never receive null.
        if (null == groupAttrList)
        {
            groupAttrList = new ArrayList();
        }
        return groupAttrList;
    }

    /**
     * @param groupAttrList
     */
    public void setGroupAttrList(ArrayList groupAttrList)
    {
        // Stored as given; null is allowed and is handled lazily by getGroupAttrList.
        this.groupAttrList = groupAttrList;
    }


}
