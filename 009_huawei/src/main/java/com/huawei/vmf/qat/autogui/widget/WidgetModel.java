/*
 * Gives a widget's type and its layouts, properties and signals as string maps, which the views
 * use to fill templates.
 */
package com.huawei.vmf.qat.autogui.widget;

import java.util.Map;

public interface WidgetModel
{
    String getLayout(String layoutName);

    Map<String, String> getLayouts();
    
    Map<String, String> getProperties();
    
    String getProperty(String propertyName);
    
    Map<String, String> getSignals();
    
    String getType();
}
