/*
 * Produces the attribute string for a table navigator element from four string values fixed at
 * construction. Those values are the increment, the current value and the upper and lower bounds.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class TableNavigtorImpl extends AbstractComponentImpl {

	private String increment = null;
	
	private String value = null;
	
	private String valueMax = null;
	
    private String valueMin = null;
    
    public TableNavigtorImpl(String id, String increment, String value, String valueMax, String valueMin) {
        super(id);
        this.increment = increment;
        this.value = value;
        this.valueMax = valueMax;
        this.valueMin = valueMin;
    }
    
	@Override
	protected String getNormalXUISegment() {
		// All four attributes are always written, whatever their values. For example, increment
		// "1", value "1", max "10" and min "1" append ' increment="1" value="1" value-max="10"
		// value-min="1"'.
		String ret = " id=\"" + id + "\"" + " class=\"TableNavigator\"";
        ret += " increment=\"" + increment + "\"";
        ret += " value=\"" + value + "\"";
        ret += " value-max=\"" + valueMax + "\"";
        ret += " value-min=\"" + valueMin + "\"";
        return ret;
	}

}
