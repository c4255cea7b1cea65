/*
 * Combo box leaf widget. It renders id, class and editable, then enabled only when false, then
 * text and use.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class ComboComponentImpl extends AbstractComponentImpl
{
    private boolean editable = false;

    private boolean enabled = true;

    private String text = "";

    private String use = null;

    public ComboComponentImpl(String id)
    {
        super(id);
    }

    public ComboComponentImpl(String id, String use)
    {
        super(id);
        this.use = use;
    }

    public ComboComponentImpl(String id, String use, String text, boolean editable, boolean enabled)
    {
        super(id);
        this.use = use;
        this.text = text;
        this.editable = editable;
        this.enabled = enabled;
    }

    @Override
    public String getNormalXUISegment()
    {
        String sb = " id=\"" + id + "\"";
        sb += " class=\"Combo\"";

        if (editable)
        {
            sb += " editable=\"true\"";
        }
        else
        {
            sb += " editable=\"false\"";
        }

        // enabled is written only when it is false, while editable is written in both cases.
        if (!enabled)
        {
            sb += " enabled=\"false\"";
        }

        // text defaults to the empty string, so the one- and two-argument constructors give
        // text="".
        sb += " text=\"";
        sb += text;
        sb += "\"";

        sb += " use=\"";
        sb += use;
        sb += "\"";
        return sb;
    }
}
