/*
 * Default view whose own part is the self template filled from the model's properties; the column
 * list is ignored.
 */
package com.huawei.vmf.qat.autogui.view.impl;

import com.huawei.vmf.qat.autogui.widget.WidgetModel;

import java.util.List;
import java.util.Map;

public class DefaultWidgetView extends AbstractWidgetView
{
    public DefaultWidgetView(final WidgetModel widgetModel, final String preTemplet,
            final String selfTemplet, final String signalTemplet, final String postTemplet)
    {
        super(widgetModel, preTemplet, selfTemplet, signalTemplet, postTemplet);
    }
    
    @Override
    protected String selfPaint(final List<Map<String, String>> columns)
    {
        // Property macros with no matching key are removed by replace if they sit inside an
        // attribute.
        return replace(selfTemplet, model.getProperties());
    }
}
