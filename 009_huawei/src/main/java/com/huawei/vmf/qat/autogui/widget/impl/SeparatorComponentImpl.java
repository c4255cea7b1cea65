/*
 * Produces the attribute string for a separator element, whose direction is either supplied or
 * left at its default.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class SeparatorComponentImpl extends AbstractComponentImpl {
	
	/**
     * 水平分隔条或垂直分隔条
     */
	private String direction = "y";
	
	/**
	 * With only an id, direction stays "y", so the output carries direction="y".
	 */
	public SeparatorComponentImpl(String id) {        
        super(id);
    }

    public SeparatorComponentImpl(String id, String direction) {
        super(id);
        this.direction = direction;
    }

	@Override
	protected String getNormalXUISegment() {
		String ret = " id=\"" + id + "\"" + " class=\"Separator\"";
        ret += " direction=\"" + direction + "\"";
        return ret;
	}

}
