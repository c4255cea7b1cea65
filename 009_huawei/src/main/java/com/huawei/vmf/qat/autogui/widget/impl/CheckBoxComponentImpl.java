/*
 * Check box leaf widget whose attributes are id, class, checked, enabled and text; the constructor
 * sets only id and text.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class CheckBoxComponentImpl extends AbstractComponentImpl
{
    private boolean checked = false;

    private boolean enabled = true;

    private String text;

    public CheckBoxComponentImpl(String id, String text)
    {
        super(id);
        this.text = text;
    }
    
    @Override
    protected String getNormalXUISegment()
    {
        String sb = " id=\"" + id + "\"";
        sb += " class=\"CheckBox\"";
        // checked and enabled are always written, so the defaults give  id="c1" class="CheckBox"
        // checked="false" enabled="true" text="OK" for id c1 and text OK.
        if (checked)
        {
            sb += " checked=\"true\"";
        }
        else
        {
            sb += " checked=\"false\"";
        }

        if (enabled)
        {
            sb += " enabled=\"true\"";
        }
        else
        {
            sb += " enabled=\"false\"";
        }

        sb += " text=\"";
        sb += text;
        sb += "\"";
        return sb;
    }
}
