/*
 * Builds the script fragment for a tree-table cell that shows a time chooser when enabled and
 * plain text when disabled. Both script hooks from the base class use one private builder, and the
 * pre-cell form puts the column id and a colon in front of it.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class TimeChooserCellImpl extends AbstractTreeTableCellImpl
{
    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, " +
            "renderer:new vmt.extend.table_prototype.TableCell_TimeChooser(";
    
    private static final String TEXT_RIGHT = "), editabled:false";
    
	public TimeChooserCellImpl(String columnID) 
	{
		super(columnID);
	}

	public TimeChooserCellImpl(String columnID, String value)
	{
		super(columnID, value);
	}

	public String getTableCellData()
	{
		return null;
	}

	@Override
	protected String getCellScriptExcludeColID()
	{
	    return getScript();
	}
	
	@Override
	protected String getPreCellScript()
	{
	    StringBuilder sb = new StringBuilder();
	    sb.append(getColumnID()).append(":").append(getScript());     
	    return sb.toString();
	}
	
	/**
	 * Enabled cells get a user-defined renderer with the value in quotes, and a null value becomes
	 * an empty quoted string. Disabled cells get a text type with the value in quotes.
	 */
	private String getScript()
	{
	    StringBuilder sb = new StringBuilder();
	    if(isEnabled())
        {
    	    sb.append(TEXT_LEFT);
    	    if(null == getValue())
    	    {
    	        sb.append("\"\"");
    	    }
    	    else
    	    {
                sb.append("\"");
                sb.append(getValue());
                sb.append("\"");
    	    }
    	    sb.append(TEXT_RIGHT);
        }else 
        {
            sb.append("{type:jse.TEXT, value:\"");
            sb.append(getValue());
            sb.append("\"");
        }
        
        return sb.toString();
	}
}
