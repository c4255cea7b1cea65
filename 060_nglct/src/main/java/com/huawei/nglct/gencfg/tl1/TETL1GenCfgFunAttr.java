package com.huawei.nglct.gencfg.tl1;

import java.util.ArrayList;

public class TETL1GenCfgFunAttr {
    private String tl1cmdcode; //TL1命令
    private String objectType;
    private String attrId;          //配置项
    private String mod;               //mod1/mod2
    private ArrayList groupAttrList = new ArrayList(); //配置项列表
    private ArrayList modifierList;  //修饰符列表
    /**
     * getMod is compared with this value to pick the mod2 key form. getMod must not be null, or
     * that comparison throws.
     */
    public final static String MOD2_FLAG = "mod2";
    
    /**
     * @return  the tl1cmdcode
     */
   
    public String getTl1cmdcode()
    {
        return tl1cmdcode;
    }
    
    /**
     * @param tl1cmdcode
     *            the tl1cmdcode to set
     */
   
    public void setTl1cmdcode(String tl1cmdcode)
    {
        this.tl1cmdcode = tl1cmdcode;
    }
    
    /**
     * @return  the objectType
     */
   
    public String getObjectType()
    {
        return objectType;
    }
    
    /**
     * @param objectType
     *            the objectType to set
     */
   
    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }
    
    /**
     * @return  the attrId
     */
   
    public String getAttrId()
    {
        return attrId;
    }
    
    /**
     * @param attrId the attrId to set
     */
   
    public void setAttrId(String attrId)
    {
        this.attrId = attrId;
    }
    
    /**
     * @return mod的字符串标记
     */
   
    public String getMod()
    {
        return mod;
    }
    
    /**
     * @param mod the mod to set
     */
   
    public void setMod(String mod)
    {
        this.mod  = mod;
    }
    
    /**
     * @return 配置项列表
     */
   
    public ArrayList getGroupAttrList()
    {
        // A setter may store null, so this getter recreates an empty list and never returns null.
        if (null == groupAttrList)
        {
            groupAttrList = new ArrayList();
        }
        return groupAttrList;
    }

    /**
     * @param groupAttrList the groupAttr to set
     */
   
    public void setGroupAttrList(ArrayList groupAttrList)
    {
        this.groupAttrList = groupAttrList;
    }
    
    /**
     * @return 修饰符
     */
    public ArrayList getModifierList()
    {
        // The list is created on first access, so the getter never returns null.
        if(null == modifierList)
        {
            modifierList = new ArrayList();
        }
        return modifierList;
    }
    
    /**
     * @param modifierList the modifier to set
     */
    public void setModifierList(ArrayList modifierList)
    {
        this.modifierList = modifierList;
    }
}
