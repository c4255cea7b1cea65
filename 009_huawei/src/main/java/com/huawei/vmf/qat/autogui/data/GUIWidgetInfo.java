/*
 * Produces XUI markup for a widget, optionally shaped by a list of column attribute maps.
 */
package com.huawei.vmf.qat.autogui.data;

import java.util.List;
import java.util.Map;

public interface GUIWidgetInfo {

    public String getXUI();

    public String getXUI(List<Map<String, String>> columns);
}
