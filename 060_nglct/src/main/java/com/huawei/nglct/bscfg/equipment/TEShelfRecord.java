package com.huawei.nglct.bscfg.equipment;

/**
 * A shelf type an NE type supports: its name, icon and type.
 */
public class TEShelfRecord
{
    /**
     * The fields are set only in the constructor; there are no setters.
     */
    private String name;
    
    private String iconName;
    
    private int type;
    
    public TEShelfRecord(String name, String iconName, int type)
    {
        this.name = name;
        this.iconName = iconName;
        this.type = type;
    }
    
    public String getName()
    {
        return name;
    }
    
    /**
     * Returns the icon name, not an icon object.
     */
    public String getIcon()
    {
        return iconName;
    }
    
    public int getType()
    {
        return type;
    }
}
