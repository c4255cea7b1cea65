package com.huawei.nglct.common.datamodel;

/**
 * Class Attribute: one converted attribute of a DataModel.
 */
public class Attribute implements java.io.Serializable
{
    private static final long serialVersionUID = 1924373036226342925L;

    /**
     * Field _name
     */
    private String _name;

    public String getName()
    {
        return this._name;
    }

    public void setName(final String name)
    {
        // Stored as given; null is allowed.
        this._name = name;
    }
}
