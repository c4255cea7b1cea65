package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;

/**
 * Class RowErrors.
 */
public class RowErrors implements java.io.Serializable , Cloneable
{

    // 字段

    /**
     * Field _paramList.
     */
    private java.util.ArrayList _paramList;

    /**
     * Field _errorMessage.
     */
    private ErrorMessage _errorMessage;

    /**
     * Constructor RowErrors.
     */
    public RowErrors()
    {
        super();
        // Raw list, so reads cast each element to Param.
        this._paramList = new java.util.ArrayList();
    }

    /**
     * Method addParam.
     * 
     * @param vParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addParam(final Param vParam)
            throws java.lang.IndexOutOfBoundsException
    {
        // The param is stored as given; it is not copied or checked.
        this._paramList.add(vParam);
    }

    /**
     * Method addParam.
     * 
     * @param index
     * @param vParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addParam(final int index, final Param vParam)
            throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later params up. ArrayList accepts 0..size here and throws outside
        // that.
        this._paramList.add(index, vParam);
    }

    /**
     * Method clearParam.
     */
    public void clearParam()
    {
        this._paramList.clear();
    }

    /**
     * Returns the value of field 'errorMessage'.
     * 
     * @return the value of field 'ErrorMessage'.
     */
    public ErrorMessage getErrorMessage()
    {
        // Null until setErrorMessage is called.
        return this._errorMessage;
    }

    /**
     * Method getParam.
     * 
     * @param index
     * @return the value of the Param at the given index
     * @throws java.lang.IndexOutOfBoundsException
     */
    public Param getParam(final int index)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index > this._paramList.size())
        {
            throw new IndexOutOfBoundsException();
        }

        // The raw list returns Object, hence the cast.
        return (Param) _paramList.get(index);
    }

    /**
     * Method getParam.
     * 
     * @param paramName
     *            参数名称，不区分大小写
     * @return Param 第一个名称匹配的参数，不存在时返回null
     * @throws java.lang.IndexOutOfBoundsException
     */
    public Param getParam(final String paramName)
            throws java.lang.IndexOutOfBoundsException
    {
        // A null entry in the list is passed to equalsIgnoreCase and simply does not match.
        final int size = this._paramList.size();
        for (int i = 0; i < size; i++)
        {
            Param tempParam = (Param) _paramList.get(i);
            // Returns the first match, unlike Datainterface.getParam, which returns the last; a
            // null paramName throws.
            if (paramName.equalsIgnoreCase(tempParam.getName()))
            {
                return tempParam;
            }
        }
        // Null when nothing matches, including on an empty list.
        return null;
    }

    /**
     * Method getParam.
     * 
     * @return the params as an array
     */
    public Param[] getParam()
    {
        final int size = _paramList.size();
        // A new array on each call; the params themselves are shared, not copied.
        final Param[] mArray = new Param[size];

        for (int index = 0; index < size; index++)
        {
            mArray[index] = (Param) _paramList.get(index);
        }

        return mArray;
    }

    /**
     * Method getParamCount.
     * 
     * @return the number of params
     */
    public int getParamCount()
    {
        // Zero after clearParam or when nothing was added.
        return this._paramList.size();
    }

    /**
     * Method removeParam.
     * 
     * @param vParam
     * @return a value
     */
    public boolean removeParam(final Param vParam)
    {
        // Relies on Param.equals. ArrayList removes only the first equal entry and returns false
        // when there is none.
        final boolean removed = _paramList.remove(vParam);
        return removed;
    }

    /**
     * Sets the value of field 'errorMessage'.
     * 
     * @param errorMessage
     *            the value of field 'errorMessage'.
     */
    public void setErrorMessage(final ErrorMessage errorMessage)
    {
        // The object itself is kept, not a copy; only clone copies it.
        this._errorMessage = errorMessage;
    }

    /**
     * Method setParam.
     * 
     * @param index
     * @param vParam
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setParam(final int index, final Param vParam)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index > this._paramList.size())
        {
            throw new IndexOutOfBoundsException();
        }
        this._paramList.set(index, vParam);
    }

    /**
     * Method setParam.
     * 
     * @param paramArray
     */
    public void setParam(final Param[] paramArray)
    {
        // The old params are dropped first; the array's order is kept.
        this._paramList.clear();
        for (int i = 0; i < paramArray.length; i++)
        {
            this._paramList.add(paramArray[i]);
        }
    }

    /**
     * Overrides the java.lang.Object.clone method.
     * 
     * @return a clone of this instance
     */
    public Object clone()
    {
        // Stays null if super.clone throws, which is what the catch below returns.
        RowErrors cloneObj = null;
        try
        {
            // call Object.clone()
            cloneObj = (RowErrors) super.clone();
            //复制_paramList
            if (_paramList != null) {
                // The list is cloned and then cleared so the copy has its own list; each Param is
                // cloned again, giving the copy its own top-level Param objects.
                cloneObj._paramList = (ArrayList) _paramList.clone();
                cloneObj._paramList.clear();
                for (Object i : _paramList) {
                    cloneObj._paramList.add(((Param) i).clone());
                }
            }
            //复制_errorMessage
            if(_errorMessage != null) {
                // ErrorMessage is copied too, so changing the clone's error does not change the
                // original.
                cloneObj._errorMessage = (ErrorMessage) _errorMessage.clone();
            }
        }
        catch (CloneNotSupportedException e1)
        {
            // On failure the error is logged and null is returned, so callers must handle a null
            // clone.
            TELogFactory.getNormalLogger().error( "clone() failed!", e1);
        }
        return cloneObj;
    }

}
