package com.huawei.nglct.explorer.snmpfunctions;

import java.io.Serializable;

/**
 * Class Sparam: a parameter of an input or output description, named as the MIB leaf it maps.
 */
public class Sparam implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String _name;

    public String getName()
    {
        return this._name;
    }

    /**
     * The name is not checked against any MIB here.
     */
    public void setName(final String name)
    {
        this._name = name;
    }
}
