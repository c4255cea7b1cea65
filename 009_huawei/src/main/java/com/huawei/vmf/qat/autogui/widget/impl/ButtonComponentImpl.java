/*
 * Button leaf widget built only from constructor arguments. Its attributes are id, class, enabled
 * and text, plus image when a URL is given.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import java.net.URL;

public class ButtonComponentImpl extends AbstractComponentImpl
{
    private boolean enabled = true;

    private URL imageURL = null;

    private String text = null;

    public ButtonComponentImpl(String id, String text)
    {
        super(id);
        this.text = text;
    }

    public ButtonComponentImpl(String id, String text, boolean enabled)
    {
        super(id);
        this.text = text;
        this.enabled = enabled;
    }

    public ButtonComponentImpl(String id, String text, boolean enabled, URL imageURL)
    {
        super(id);
        this.text = text;
        this.enabled = enabled;
        this.imageURL = imageURL;
    }

    @Override
    public String getNormalXUISegment()
    {
        String sb = " id=\"" + id + "\"";

        sb += " class=\"Button\"";

        // enabled is always written, as either true or false.
        sb += (enabled ? " enabled=\"true\"" : " enabled=\"false\"");

        if (null != imageURL)
        {
            sb += " image=\"";
            sb += imageURL.toString();
            sb += "\"";
        }
        // The text attribute comes last, after the optional image.
        sb += " text=\"";
        sb += text;
        sb += "\"";
        return sb;
    }

}
