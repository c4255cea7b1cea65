/*
 * Turns a tick count, held as a decimal string of seconds, into an editable text cell script. The
 * cell's value is an expression that joins localized day, hour, minute and second labels. Both
 * base-class hooks use one private builder, and the pre-cell form adds the column id and a colon
 * first.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class TimeTickCellImpl extends AbstractTreeTableCellImpl 
{
	public TimeTickCellImpl(String columnID)
	{
		super(columnID);
	}
	
	public TimeTickCellImpl(String columnID, String value)
	{
		super(columnID, value);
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
	    sb.append(getColumnID()).append(":");
	    sb.append(getScript());
	    return sb.toString();
	}

	/**
	 * The value is written as an unquoted script expression, or as an empty quoted string when the
	 * input is null or empty. Whether the cell is editable follows isEnabled.
	 */
	private String getScript()
	{
	    StringBuilder sb = new StringBuilder();
	    
	    sb.append("{type:jse.TEXT_EDITABLE, value:");
	    
	    String colText = transforTimeTick(getValue());
	    sb.append(null == colText ? "\"\"" : colText);
	    sb.append(", editable:").append(isEnabled());
	    sb.append(", tooltip:\"\"");
	    
	    return sb.toString();
	}
	
	/**
	 * Splits the seconds by 86400, 3600 and 60. Zero day, hour and minute parts are left out, but
	 * seconds are always written. For example, 90061 gives one day, one hour, one minute and one
	 * second, while 59 gives only the seconds part. Non-numeric input makes Long.parseLong throw
	 * NumberFormatException.
	 */
	private String transforTimeTick(String timeTicks)
	{	    
        if (timeTicks == null || timeTicks.equals(""))
        {
            return null;
        }
        
        Long value = Long.parseLong(timeTicks);

        StringBuilder colText = new StringBuilder();

        //计算时间
        Long day = value / 86400;
        if (day > 0)
        {
            colText.append(day + "+jse.getI18nValue(\"");
            colText.append("qat:public" + "\",\"");
            colText.append("timetic_day" + "\")+");
        }
        Long remainder = value % 86400;
        Long hour = remainder / 3600;
        if (hour > 0)
        {
            colText.append(hour + "+jse.getI18nValue(\"");
            colText.append("qat:public" + "\",\"");
            colText.append("timetic_hour" + "\")+");
        }
        remainder = remainder % 3600;
        Long minute = remainder / 60;
        if (minute > 0)
        {
            colText.append(minute + "+jse.getI18nValue(\"");
            colText.append("qat:public" + "\",\"");
            colText.append("timetic_minute" + "\")+");
        }
        Long second = remainder % 60;
        colText.append(second + "+jse.getI18nValue(\"");
        colText.append("qat:public" + "\",\"");
        colText.append("timetic_second" + "\")");

        return colText.toString();
	}
}
