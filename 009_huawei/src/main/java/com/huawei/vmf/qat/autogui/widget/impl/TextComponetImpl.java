/*
 * Produces the attribute string for a text element with enabled, text, tooltip and type
 * attributes. Values come either from constructor arguments or from a Properties object, and any
 * value not supplied keeps the default set on its field.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import java.util.Properties;

public class TextComponetImpl extends AbstractComponentImpl {
    private boolean enabled = true;

    /**
     * Display text, can be configured by language pack
     */
    private String text = "";

    /**
     * Tooltip text
     */
    private String tooltip = "";

    /**
     * Type of text, can be "brief" (will auto prompt string when mouse hover) ,
     * "clickable" , "normal"
     */
    private String type = "normal";

    /**
     * Each key overrides its default only when present. Enabled goes through Boolean.parseBoolean,
     * so any value other than "true" in any letter case disables the text.
     */
    public TextComponetImpl(Properties properties) {
        super(properties);
        if (null != properties.getProperty("text")) {
            this.text = properties.getProperty("text");
        }
        if (null != properties.getProperty("tooltip")) {
            this.tooltip = properties.getProperty("tooltip");
        }
        if (null != properties.getProperty("enabled")) {
            String tempEnabled = properties.getProperty("enabled");
            this.enabled = Boolean.parseBoolean(tempEnabled);
        }
        if (null != properties.getProperty("type")) {
            this.type = properties.getProperty("type");
        }

    }

    public TextComponetImpl(String id) {
        super(id);
    }

    public TextComponetImpl(String id, String text, String tooltip) {
        super(id);
        this.text = text;
        this.tooltip = tooltip;
    }

    @Override
    public String getNormalXUISegment() {
        String ret = " id=\"" + id + "\"" + " class=\"Text\"";
        // Unlike the label, the enabled attribute is written in both states.
        if (enabled) {
            ret += " enabled=\"true\"";
        } else {
            ret += " enabled=\"false\"";
        }
        ret += " text=\"";
        ret += text;
        ret += "\"";
        ret += " tooltip=\"";
        ret += tooltip;
        ret += "\"";
        ret += " type=\"";
        ret += type;
        ret += "\"";

        // With only an id the result is ' id="x" class="Text" enabled="true" text="" tooltip=""
        // type="normal"'.
        return ret;
    }

}
