package com.huawei.trans.gnlcfg.tl1;

import java.util.ArrayList;

/**
 *
 * GenCfgFunAttr class
 * 
 */
public class TETL1GenCfgFunAttr {
    
    private String attrId;
    
    private String objectType;
    
    private String tl1cmdcode;
    
    private String mod;
 
    /**
     * When mod equals this flag, the operation name is built with the literal "mod2" suffix.
     */
    public static final String MOD2_FLAG = "mod2";
    
    /**
     * This is initialised here, and the getter re-creates it if it was set to null, so callers
     * never get null back.
     */
    private ArrayList<String> groupAttrList = new ArrayList<String>();
    
    private ArrayList<String> modifierList;
    
    public ArrayList<String> getGroupAttrList()
    {
        if(null == groupAttrList)
        {
            groupAttrList = new ArrayList<String>();
        }
        return groupAttrList;
    }
    
    public ArrayList<String> getModifierList()
    {
        // The modifier list starts as null and is only created lazily here, so the field can be
        // null while the getter cannot.
        if(null == modifierList)
        {
            modifierList = new ArrayList<String>();
        }
        return modifierList;
    }
    
    /**
     * set all attribute id of each row.
     * @param attrId
     */
    public void setAttrId(String attrId)
    {
        this.attrId = attrId;
    }
  
    /**
     * set mapped MO type
     * @param objectType objectType
     */
    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }
  
    /**
     * set tl1 com code
     * @param tl1cmdcode tl1cmdcode
     */
    public void setTl1cmdcode(String tl1cmdcode)
    {
        this.tl1cmdcode = tl1cmdcode;
    }
    
    /**
     * set mapping mod1 or mod2
     * @param mod mod
     */
    public void setMod(String mod){
        this.mod = mod;
    }
    
    /**
     * set tl1 node attribute id list
     * @param groupAttrList groupAttrList
     */
    public void setGroupAttrList(ArrayList<String> groupAttrList)
    {
        this.groupAttrList = groupAttrList;
    }
    
    /**
     * set tl1 modifier list
     * @param modifierList modifierList
     */
    public void setModifierList(ArrayList<String> modifierList)
    {
        this.modifierList = modifierList;
    }
    
    /**
     * @return Returns the attrId.
     */
    public String getAttrId()
    {
        return attrId;
    }
    
    /**
     * @return Returns the objectType.
     */
    public String getObjectType()
    {
        return objectType;
    }
    
    /**
     * @return Returns the tl1cmdcode.
     */
    public String getTl1cmdcode()
    {
        return tl1cmdcode;
    }
    
    /**
     * @return Returns the mod.
     */
    public String getMod(){
        return mod;
    }
    
}
