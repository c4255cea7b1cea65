/*
 * Produces the attribute string for a span element: the id, a fixed Span class and a text value
 * that defaults to empty.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class SpanComponentImpl extends AbstractComponentImpl {
	
	private String text = "";
	
	public SpanComponentImpl(String id) { 
		super(id);
	}
	
	public SpanComponentImpl(String id, String text) { 
		super(id);
		this.text = text;
	}

	@Override
	protected String getNormalXUISegment() {
		String ret = " id=\"" + id + "\"" + " class=\"Span\"";
		ret += (" text=\"" + text + "\"");
		return ret;
	}

}
