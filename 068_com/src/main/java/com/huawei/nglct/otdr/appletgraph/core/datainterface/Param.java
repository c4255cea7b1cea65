package com.huawei.nglct.otdr.appletgraph.core.datainterface;

import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

/**
 * Class Param.
 */
public class Param implements java.io.Serializable, Cloneable
{
    // 字段


    /**
     * Field _name.
     */
    private java.lang.String _name;


    /**
     * Field _value.
     */
    private java.lang.String _value;


    /**
     * Field _modifyFlag.
     */
    private boolean          _modifyFlag          = true;


    /**
     * Keeps track of state for field: _modifyFlag.
     */
    private boolean          _has_modifyFlag;


    /**
     * Field _optionList.
     */
    private java.util.ArrayList _optionList;


    /**
     * Constructor Param.
     */
    public Param()
    {
        super();
        _optionList = new java.util.ArrayList();
    }


    /**
     * Constructor Param.
     * 
     * @param name Parameter name
     * @param value Parameter value
     */
    public Param(String name, String value)
    {
        super();
        this._name = name;
        this._value = value;
        this._optionList = new java.util.ArrayList();
    }

    /**
     * 
     * @param vOption
     * @throws java.lang.IndexOutOfBoundsException
     */

    public void addOption(final Option vOption)
        throws java.lang.IndexOutOfBoundsException
    {
        this._optionList.add(vOption);
    }


    /**
     * 
     * @param index
     * @param vOption
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addOption(final int index, final Option vOption)
        throws java.lang.IndexOutOfBoundsException
    {
        this._optionList.add(index, vOption);
    }


    /**
     * Method clearOption.
     */
    public void clearOption()
    {
        this._optionList.clear();
    }


    /**
     * Method deleteModifyFlag.
     */
    public void deleteModifyFlag()
    {
        // Clears only the has flag; getModifyFlag still returns the last stored value.
        this._has_modifyFlag = false;
    }


    /**
     * Returns the value of field 'modifyFlag'.
     * 
     * @return the value of field 'ModifyFlag'.
     */
    public boolean getModifyFlag()
    {
        return this._modifyFlag;
    }


    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    }


    /**
     * 
     * @param index
     * @return Option
     * @throws java.lang.IndexOutOfBoundsException
     */

    public Option getOption(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // The bound is size inclusive; index == size still fails in ArrayList.get.
        if (index < 0 || index > this._optionList.size())
        {
            throw new IndexOutOfBoundsException();
        }
        
        return (Option) _optionList.get(index);
    }


    /**
     * Method getOption.
     * 
     * @return Option
     */

    public Option[] getOption()
    {
        final int size = _optionList.size();
        final Option[] mArray = new Option[size];
        
        for (int index = 0; index < size; index++)
        {
            mArray[index] = (Option) _optionList.get(index);
        }
        
        return mArray;
    }


    /**
     * Method getOptionCount.
     * 
     * @return int
     */
    public int getOptionCount()
    {
        return this._optionList.size();
    }


    /**
     * Returns the value of field 'value'.
     * 
     * @return the value of field 'Value'.
     */
    public java.lang.String getValue()
    {
        return this._value;
    }

    /**
     * Method getEncodeValue.
     * 
     * @return the UTF-8 URL-encoded value of field 'Value'.
     */
    public java.lang.String getEncodeValue()
    {
        String afterEncoding = "";

        try
        {
            // A null value makes encode throw, so the catch returns null instead of an encoded
            // string.
            afterEncoding = java.net.URLEncoder.encode(_value, "UTF-8");
        }
        catch (Exception e)
        {
            afterEncoding = this._value;
        }

        return afterEncoding;
    }

    /**
     * Method hasModifyFlag.
     * 
     * @return boolean
     */
    public boolean hasModifyFlag()
    {
        return this._has_modifyFlag;
    }


    /**
     * 
     * @param vOption
     * @return boolean
     */

    public boolean removeOption(final Option vOption)
    {
        final boolean removed = _optionList.remove(vOption);
        return removed;
    }

    /**
     * Sets the value of field 'modifyFlag'.
     * 
     * @param modifyFlag the value of field 'modifyFlag'.
     */
    public void setModifyFlag(final boolean modifyFlag)
    {
        this._modifyFlag = modifyFlag;
        this._has_modifyFlag = true;
    }


    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        this._name = name;
    }


    /**
     * 
     * @param index
     * @param vOption
     * @throws java.lang.IndexOutOfBoundsException
     */

    public void setOption(final int index, final Option vOption)
        throws java.lang.IndexOutOfBoundsException
    {
        // As in getOption, index == size passes and the exception comes from ArrayList.set.
        if (index < 0 || index > this._optionList.size())
        {
            throw new IndexOutOfBoundsException();
        }
        _optionList.set(index, vOption);
    }


    /**
     * Method setOption.
     * 
     * @param optionArray
     */

    public void setOption(final Option[] optionArray)
    {
        _optionList.clear();
        
        for (int i = 0; i < optionArray.length; i++)
        {
            _optionList.add(optionArray[i]);
        }
    }


    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(final java.lang.String value)
    {
        this._value = value;
    }
    
    /**
     * 比较参数的值大小，或字符串匹配情况。参数名不同时返回 -1，否则按指定类型比较两个参数的值 <br>
     * 
     * @param anotherParam
     *            要比较的参数对象，参数对象的名字必须与此相同
     * @param paramType
     *            要转换的参数类型，目前支持的参数类型String、int、integer、long、float、double、byte
     * @return int
     */
    public int compareTo(Param anotherParam, String paramType)
    {
        // 名字不同返回-1
        int result = -1;
        
        // Throws NullPointerException when this name is null; -1 is also a normal "less than"
        // result, so a name mismatch cannot be told apart from it.
        if (!this._name.equals(anotherParam.getName()))
        {
            return result;
        }
        
        String value = this.getValue();
        String anothervalue = anotherParam.getValue();
        
        if ((null == paramType) || paramType.equals("") || paramType.equalsIgnoreCase("String"))
        {
            // Null values throw NullPointerException, and numeric types throw
            // NumberFormatException on text that does not parse.
            result = value.compareTo(anothervalue);
        }
        else if (paramType.equalsIgnoreCase("int") || paramType.equalsIgnoreCase("integer")
            || paramType.equalsIgnoreCase("byte"))
        {
            // "byte" is parsed as Integer, so values outside the byte range still compare.
            result = (new Integer(value)).compareTo(new Integer(anothervalue));
        }
        else if (paramType.equalsIgnoreCase("long"))
        {
            result = (new Long(value)).compareTo(new Long(anothervalue));
        }
        else if (paramType.equalsIgnoreCase("double"))
        {
            result = (new Double(value)).compareTo(new Double(anothervalue));
        }
        else if (paramType.equalsIgnoreCase("float"))
        {
            result = (new Float(value)).compareTo(new Float(anothervalue));
        }
        else
        {
            result = value.compareTo(anothervalue);
        }
        
        return result;
    }
    
    /**
     * Overrides the java.lang.Object.clone method.
     * 
     * @return a clone of this instance
     */
    public Object clone()
    {
        Param cloneParam = new Param();
        
        try
        {
            // This is a shallow copy, so _optionList is shared with the original; on failure the
            // empty Param made above is returned.
            cloneParam = (Param) super.clone();
        }
        catch (Exception e)
        {
            TEAppletLogMgr.error("Param.clone() fail!", e);
        }
        
        return cloneParam;
    }
    
}
