/*
 * Box container whose fields come from constructor arguments or a Properties object; direction
 * defaults to "y".
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import java.util.Properties;

public class BoxContainerImpl extends AbstractContainerImpl
{
    private String backGroundColor = null;

    private String borderColor = null;

    private int borderWidth = 0;

    private String direction = "y";

    public BoxContainerImpl(Properties properties)
    {
        super(properties);

        // Each key is read only when present, so an absent key keeps that field's default.
        if (null != properties.getProperty("direction"))
        {
            direction = properties.getProperty("direction");
        }

        if (null != properties.getProperty("background-color"))
        {
            backGroundColor = properties.getProperty("background-color");
        }

        if (null != properties.getProperty("border-color"))
        {
            borderColor = properties.getProperty("border-color");
        }

        if (null != properties.getProperty("width"))
        {
            // The "width" property sets borderWidth and is written as border-width. Non-numeric
            // text makes Integer.parseInt throw NumberFormatException.
            borderWidth = Integer.parseInt(properties.getProperty("width"));
        }

    }

    public BoxContainerImpl(String id)
    {
        super(id);
    }
    
    public BoxContainerImpl(String id, String direction)
    {
        super(id);
        this.direction = direction;
    }

    public BoxContainerImpl(String id, String direction, String backGroundColor)
    {
        super(id);
        this.direction = direction;
        this.backGroundColor = backGroundColor;
    }

    @Override
    protected String getNormalXUISegment()
    {
        // The id and class="Box" come first. For example, id b1 with background red gives  id="b1"
        // class="Box" background-color="red".
        String sb = new StringBuilder().append(" id=\"").append(this.id).append("\"").append(" class=\"Box\"")
                .toString();

        if (null != backGroundColor)
        {
            sb += " background-color=\"";
            sb += backGroundColor;
            sb += "\"";
        }

        if (null != borderColor)
        {
            sb += " border-color=\"";
            sb += borderColor;
            sb += "\"";
        }

        // Zero means unset, so a width of 0 is never written.
        if (0 != borderWidth)
        {
            sb += " border-width=\"";
            sb += borderWidth;
            sb += "\"";
        }

        // Any direction other than "x", including the default "y" and null, writes no direction
        // attribute.
        if ("x".equals(direction))
        {
            sb += " direction=\"x\"";
        }

        return sb;
    }

}
