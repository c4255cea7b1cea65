package com.huawei.nglct.gencfg;

import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Identifies one row of a general configuration result by the values of its operation-object parts.
 * Two rows are equal when they hold as many parts and the parts of the same name (ignoring case)
 * have equal values.
 */
public class TEGenCfgRowObj
{
    private ArrayList<Part> objPartList = new ArrayList<Part>();
    
    public TEGenCfgRowObj(ArrayList objList)
    {
        for (Object part : objList)
        {
            // copies, since the caller's parts are changed afterwards
            this.objPartList.add((Part) ((Part) part).clone());
        }
    }
    
    @Override
    public int hashCode()
    {
        int result = 1;
        for (Part part : objPartList)
        {
            result += part.getValue().hashCode();
        }
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        TEGenCfgRowObj other = (TEGenCfgRowObj) obj;
        if (this.objPartList.size() != other.objPartList.size())
        {
            return false;
        }
        for (Part part : objPartList)
        {
            for (Part otherPart : other.objPartList)
            {
                if (part.getName().equalsIgnoreCase(otherPart.getName())
                        && !part.getValue().equals(otherPart.getValue()))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
