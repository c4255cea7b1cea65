/*
 * Produces the attribute string for a property table element: the id, a fixed PropertyTable class
 * and the use value given at construction.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class PropertyTableComponentImpl extends AbstractComponentImpl {
	
	/**
	 * whether this widget fill full viewport
	 */
	private String use;
	
	public PropertyTableComponentImpl(String id, String use) { 
		super(id);
		this.use = use;
	}

	@Override
	protected String getNormalXUISegment() {
		String ret = " id=\"" + id + "\"" + " class=\"PropertyTable\"";
		ret += (" use=\"" + use + "\"");
		return ret;
	}

}
