/*
 * View that repeats the self template once per column map and fills each copy from that column's
 * values, so three columns yield three filled copies between the pre part and the child XUI.
 */
package com.huawei.vmf.qat.autogui.view.impl;

import com.huawei.vmf.qat.autogui.widget.WidgetModel;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.List;
import java.util.Map;

public class TableColumnView extends AbstractWidgetView
{
    public TableColumnView(WidgetModel widgetModel, String preTemplet, String selfTemplet,
            String signalTemplet, String postTemplet)
    {
        super(widgetModel, preTemplet, selfTemplet, signalTemplet, postTemplet);
    }
    
    @Override
    protected String selfPaint(List<Map<String, String>> columns)
    {
        // With no columns the self part is empty, but the pre, signal and post parts still paint.
        if (CommonUtil.isEmpty(columns))
        {
            return "";
        }
        StringBuffer selfXUI = new StringBuffer();
        for (Map<String, String> column : columns)
        {
            selfXUI.append(replace(selfTemplet, column));
        }
        return selfXUI.toString();
    }
}
