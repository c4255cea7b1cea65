package com.huawei.nglct.common.functions;

/**
 * Class Param: one parameter of a sub-function's input, output or operated object (name and
 * type).
 */
public class Param implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = 3357263540251338146L;

    /**
     * Field _name
     */
    private String _name;

    /**
     * Field _type
     */
    private String _type;

    /**
     * Field _operationObjectFlag: the parameter identifies the operated object
     */
    private boolean _operationObjectFlag;

    public String getName()
    {
        // Null until set.
        return this._name;
    }

    public void setName(final String name)
    {
        this._name = name;
    }

    public String getType()
    {
        return this._type;
    }

    public void setType(final String type)
    {
        this._type = type;
    }

    /**
     * Defaults to false until set; clone and serialization carry it over.
     */
    public void setOperationObjectFlag(final boolean operationObjectFlag)
    {
        this._operationObjectFlag = operationObjectFlag;
    }

    /**
     * Shallow copy: the fields are Strings and a flag.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Unreachable while the class implements Cloneable.
            throw new InternalError();
        }
    }
}
