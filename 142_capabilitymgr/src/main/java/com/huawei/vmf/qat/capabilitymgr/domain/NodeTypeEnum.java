package com.huawei.vmf.qat.capabilitymgr.domain;

/**
 * Kind of a hardware-spec element: an object (MO type), an attribute group or an attribute.
 */
public enum NodeTypeEnum
{
    /**
     * getName gives the lowercase text, not the constant's name().
     */
    OBJECT("object"), ATTRIBUTEGROUP("attributegroup"), ATTRIBUTE("attribute");

    private final String name;

    NodeTypeEnum(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
