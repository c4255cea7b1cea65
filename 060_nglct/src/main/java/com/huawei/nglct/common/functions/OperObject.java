/*
 * Lists, in insertion order, the Param entries that name the operated object. It has the same add,
 * clear, index, array and count access as Input, and clone gives the copy its own list of cloned
 * entries.
 */
package com.huawei.nglct.common.functions;

/**
 * Class OperObject: the parameters that name the object a sub-function operates on.
 */
public class OperObject implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = 595660576L;

    /**
     * Field _paramList
     */
    private java.util.ArrayList<Param> _paramList = new java.util.ArrayList<Param>();

    public void addParam(final Param vParam)
    {
        this._paramList.add(vParam);
    }

    public void clearParam()
    {
        this._paramList.clear();
    }

    /**
     * Valid indexes run from 0 to getParamCount() minus one; any other index throws
     * IndexOutOfBoundsException.
     */
    public Param getParam(final int index)
    {
        return this._paramList.get(index);
    }

    public Param[] getParam()
    {
        // Each call returns a separate array, while the Param objects in it remain those held by
        // the list.
        return this._paramList.toArray(new Param[this._paramList.size()]);
    }

    public int getParamCount()
    {
        return this._paramList.size();
    }

    /**
     * The copy gets its own list of cloned params.
     */
    public Object clone()
    {
        try
        {
            OperObject cloneObj = (OperObject) super.clone();
            // A fresh list is needed because the copy made by super.clone would still point at
            // this object's list.
            cloneObj._paramList = new java.util.ArrayList<Param>();
            for (Param param : this._paramList)
            {
                cloneObj._paramList.add((Param) param.clone());
            }
            return cloneObj;
        }
        catch (CloneNotSupportedException e)
        {
            // Unreachable, as the class implements Cloneable.
            throw new InternalError();
        }
    }
}
