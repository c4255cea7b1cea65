/*
 * Renders a widget for a handle, optionally with rows of data maps, into a String.
 */
package com.huawei.vmf.qat.autogui.view;

import java.util.List;
import java.util.Map;

public interface WidgetView {
    
    public String paint(String handle, List<Map<String, String>> datas);
    
    public String paint(String handle);
}
