package com.huawei.nglct.security;

import java.io.Serializable;

/**
 * Persistent record of a network manager (NM): its ID and name.
 */
public class TENMPO implements Serializable
{
    /**
     * This must stay fixed; a new value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6424795207127213544L;

    private int id;

    private String name;

    public TENMPO()
    {
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
