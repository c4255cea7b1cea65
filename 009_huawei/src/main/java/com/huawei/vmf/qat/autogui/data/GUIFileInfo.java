/*
 * A read-only view of one parsed GUI definition file: its data, widget and menu elements, and its
 * type elements by id.
 */
package com.huawei.vmf.qat.autogui.data;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public interface GUIFileInfo {

    public List<Element> getDataInfo();

    public Element getWidgetInfo();

    public List<Element> getMenuInfo();

    public Element getType(String typeID);

    public Map<String, Element> getAllTypes();
}
