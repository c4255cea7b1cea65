/*
 * Kinds of GUI descriptions, each paired with a lower-case string. getGUIType resolves a string
 * back to a constant, ignoring letter case.
 */
package com.huawei.nglct.configframe.common;

public enum GUIType
{
    ACTION("action"),
    
    /**
     * CLONE shares "create" with CREATE and is skipped by getGUIType, so "create" always resolves
     * to CREATE.
     */
    CLONE("create"),
    
    /**
     *   用于表格中的列XML文件描述
     */
    COLUMN("column"),
    
    CREATE("create"),
    
    DELETE("delete"),
    
    MODIFY("modify"),
    
    PANEL("panel"),
    
    QUERY("query"),
    
    TEMPLATE("template");
    
    private String description;
    
    private GUIType(final String description)
    {
    	this.description = description;
    }
    
    public String getDescription()
    {
    	return description;
    }
    	
    /**
     * Returns null for a null or unknown description.
     */
    public static GUIType getGUIType(final String description)
	{
	    for (GUIType guiType : GUIType.values())
		{
			if (guiType != CLONE && guiType.getDescription().equalsIgnoreCase(description))
			{
				return guiType;
			}
		}
		return null;	
	}

}
