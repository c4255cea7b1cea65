/*
 * Serializable record of a subrack's ID, type and name, whose identity is the ID alone. equals
 * compares only subrackID and hashCode returns it, so two subracks with the same ID but different
 * names count as one entry in hash sets and maps.
 */
package com.huawei.nglct.mo;

import java.io.Serializable;

public class TESubrack implements Serializable
{

    private static final long serialVersionUID = 1L;

    public static final int SUBRACK_INVALID_ID = 0xffff;
    // 子架ID
    public int subrackID;
    
    // 子架类型
    public int subrackType;
    
    // 子架名称
    public String subrackName;

    public TESubrack()
    {
        // A new subrack starts with this ID (0xffff, which is 65535) until setSubrackID assigns a
        // real one.
        subrackID = SUBRACK_INVALID_ID;
        subrackType = 0;
        subrackName = "";
    }
    
    public int getSubrackID() {
        return subrackID;
    }

    public void setSubrackID(int subrackID) {
        this.subrackID = subrackID;
    }

    public String getSubrackName() {
        return subrackName;
    }

    public void setSubrackName(String subrackName) {
        this.subrackName = subrackName;
    }

    public int getSubrackType() {
        return subrackType;
    }

    public void setSubrackType(int subrackType) {
        this.subrackType = subrackType;
    }

    @Override
    public int hashCode() {
        return subrackID;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
        {
            return false;
        }
        
        // instanceof also admits subclasses, so a subclass instance with the same ID compares
        // equal.
        if (!(o instanceof TESubrack)) 
        {
            return false;
        }
       
        TESubrack another = (TESubrack) o;
        return this.subrackID == another.subrackID;
    }

    
}
