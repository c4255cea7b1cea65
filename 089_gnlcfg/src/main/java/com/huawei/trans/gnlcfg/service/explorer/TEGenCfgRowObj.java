package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Packaging a record of many Parts. Two rows are equal when the parts with
 * the same name have equal values.
 *
 */
public class TEGenCfgRowObj
{
    /**
     * Row objects include the Part of the table
     */
    private ArrayList<Part> objPartList = new ArrayList<Part>();

    /**
     * Constructor
     *
     * @param objList
     *            List<Part>
     */
    public TEGenCfgRowObj(ArrayList<Part> objList)
    {
        for (int i = 0, size = objList.size(); i < size; i++)
        {
            // Each part is cloned, so later changes to the caller's list or its parts do not alter
            // this row.
            this.objPartList.add((Part)objList.get(i).clone());
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        Part part = null;

        for (int i = 0, size = objPartList.size(); i < size; i++)
        {
            part = objPartList.get(i);
            // The hash sums values only, so the order of the parts does not change it.
            result += prime * part.getValue().hashCode();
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
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEGenCfgRowObj other = (TEGenCfgRowObj)obj;
        Part part = null;
        Part otherPart = null;

        //Different number of parts, then the return false
        if (this.objPartList.size() != other.objPartList.size())
        {
            return false;
        }
        else
        {
            //loop the comparison object property value is equal, if not equal
            //return false
            for (int i = 0, size = this.objPartList.size(); i < size; i++)
            {
                part = objPartList.get(i);
                for (int j = 0, len = other.objPartList.size(); j < len; j++)
                {
                    otherPart = other.objPartList.get(j);
                    // Parts are matched by name ignoring case; a name missing from the other row
                    // is not compared.
                    if (part.getName().equalsIgnoreCase(otherPart.getName()))
                    {
                        // A null value here throws, as in hashCode.
                        if (!part.getValue().equals(otherPart.getValue()))
                        {
                           return false;
                        }
                    }
                }

            }
        }
        // Reached when sizes match and every same-named pair has equal values.
        return true;
    }
}
