/*
 * Holds one object's name, numeric level and parameter list. Equality and hash code both depend
 * only on the name, so list lookups and hash keys treat objects with the same name as one.
 */
package com.huawei.nglct.gencfg;

import java.util.ArrayList;

public class TEGenCfgObject
{
    // 对象名称
    private String objName;
    
    // 对象级别
    private int level;
    
    // 参数列表
    private ArrayList paramList;
    
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getObjName()
    {
        return objName;
    }

    public void setObjName(String objName)
    {
        this.objName = objName;
    }

    public ArrayList getParamList()
    {
        return paramList;
    }

    public void setParamList(ArrayList paramList)
    {
        this.paramList = paramList;
    }
    
    // 重写TEGenCfgObject的相等方法，只比较ObjName
    @Override
    public boolean equals(Object obj) {     
        if (obj == this) {  
            return true;  
        }   
        if (!(obj instanceof TEGenCfgObject)) { 
            return false;
        } 
        TEGenCfgObject gencfgobj = (TEGenCfgObject) obj;    
        // The comparison is case-sensitive, and it throws NullPointerException if the other
        // object's name is null.
        return gencfgobj.getObjName().equals(objName);
    } 

    // 重写TEGenCfgObject的哈希码计算方法
    @Override
    public int hashCode() {
        // The hash is built from the name's characters alone, matching equals, and it wraps on
        // overflow for long names. Example: the name "A" (char 65) gives 37 + 37*37 + 65 = 1471.
        int result = 37;    
        int len = objName.length(); 
        for (int i = 0; i < len; ++i) {
            result = result + result * 37 + (int)(objName.charAt(i));
        }        
        return result; 
    } 
}
