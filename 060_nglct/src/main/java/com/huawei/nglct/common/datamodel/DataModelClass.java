package com.huawei.nglct.common.datamodel;

/**
 * Class DataModelClass: the class (TEDataModelIF) the rows of a DataModel are converted to.
 */
public class DataModelClass implements java.io.Serializable
{
    private static final long serialVersionUID = -1459376402317563405L;

    /**
     * Field _name: the fully qualified class name.
     */
    private String _name;

    /**
     * A fully qualified class name, or null until set.
     */
    public String getName()
    {
        return this._name;
    }

    public void setName(final String name)
    {
        this._name = name;
    }
}
