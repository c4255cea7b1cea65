/*
 * Keeps the attributes in insertion order in a growable list that is serialized along with the
 * DataModel holding it.
 */
package com.huawei.nglct.common.datamodel;

import java.util.ArrayList;

/**
 * Class ConvertAttriList: the attributes of a DataModel whose values are converted.
 */
public class ConvertAttriList implements java.io.Serializable
{
    private static final long serialVersionUID = 6880913384905311842L;

    /**
     * Field _attributeList
     */
    private ArrayList<Attribute> _attributeList = new ArrayList<Attribute>();

    public void addAttribute(final Attribute vAttribute)
    {
        this._attributeList.add(vAttribute);
    }

    public Attribute getAttribute(final int index)
    {
        // Throws IndexOutOfBoundsException unless the index runs from 0 to getAttributeCount()
        // minus one.
        return this._attributeList.get(index);
    }

    public int getAttributeCount()
    {
        return this._attributeList.size();
    }
}
