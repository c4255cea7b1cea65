/*
 * Produces the attribute string for a tool button from an image, text, tooltip, type and enabled
 * flag. Each optional attribute is written only when its field is non-null, so the chosen
 * constructor decides which attributes appear.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class ToolButtonComponentImpl extends AbstractComponentImpl {
	
    private String image;
    
    private boolean enabled = true;
    
    /**
     * 显示文本,可配置在语言包中
     */
    private String text;
    
    /**
     * 鼠标悬浮图示信息,可配置在语言包中
     */
    private String tooltip;
    
    /**
     * 继承button的属性
     */
    private String type;
    
	/**
	 * Here image, text, tooltip and type all stay null, so the output holds only id and class.
	 */
	public ToolButtonComponentImpl(String id) {        
        super(id);
    }

    public ToolButtonComponentImpl(String id, String image, String text) {
        super(id);
        this.image = image;
        this.text = text;
    }

    public ToolButtonComponentImpl(String id, String image, String text, boolean enabled) {
        super(id);
        this.image = image;
        this.text = text;
        this.enabled = enabled;
    }

    public ToolButtonComponentImpl(String id, String image, String text, String tooltip, String type) {
        super(id);
        this.image = image;
        this.text = text;
        this.tooltip = tooltip;
        this.type = type;
    }

	@Override
	protected String getNormalXUISegment() {
		String ret = " id=\"" + id + "\"" + " class=\"ToolButton\"";
		// Buttons are enabled by default, so only the disabled state is written.
		if (!enabled) {
		    ret += " enabled=\"false\"";
		}
		if (null != image) {
		    ret += (" image=\"" + image + "\"");
		}
		if (null != text) {
            ret += (" text=\"" + text + "\"");
        }
		if (null != tooltip) {
		    ret += (" tooltip=\"" + tooltip + "\"");
		}
		if (null != type) {
		    ret += (" type=\"" + type + "\"");
		}
		// Example: ("b1", "add.png", "Add") gives ' id="b1" class="ToolButton" image="add.png"
		// text="Add"'.
		return ret;
	}

}
