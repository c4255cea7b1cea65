/*
 * Base for leaf widgets. It keeps an ordered list of signals and renders a widget element: the
 * subclass supplies the attributes, and the body holds each signal's XUI in the order added.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public abstract class AbstractComponentImpl extends AbstractWidgetImpl implements Component
{
    private List<Signal> signalList = new ArrayList<Signal>();

    public AbstractComponentImpl(Properties properties)
    {
        super(properties);
    }
    
    public AbstractComponentImpl(String id)
    {
        super(id);
    }

    @Override
    public void add(Signal signal)
    {
        // Null signals are dropped, so the render loop never meets one.
        if (null != signal)
        {
            signalList.add(signal);
        }
    }
    
    @Override
    public String getXUISegment()
    {
        // Output has the form <widget attrs>signals</widget>; with no signals the element body is
        // empty.
        String sb = "<widget";
        sb += getNormalXUISegment();
        sb += ">";
        sb += getSignlListXUISegment();
        sb += "</widget>";
        return sb;
    }

    protected String getSignlListXUISegment()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < signalList.size(); i++)
        {
            sb.append(signalList.get(i).getXUISegment());
        }

        return sb.toString();
    }
}
