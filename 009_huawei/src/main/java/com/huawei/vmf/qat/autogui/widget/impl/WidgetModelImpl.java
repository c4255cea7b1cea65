/*
 * Stores a widget's properties, layout attributes and signals in three string maps, and takes its
 * type from the "class" property. The constructor copies the given maps. The getters return the
 * internal maps themselves, so edits through them change the model.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.WidgetModel;

import java.util.HashMap;
import java.util.Map;

public class WidgetModelImpl implements WidgetModel {
    private String type;

    private Map<String, String> layoutMap = new HashMap<>();

    private Map<String, String> propertyMap = new HashMap<>();

    private Map<String, String> signalMap = new HashMap<>();

    /**
     * Entries are copied, so later changes to the argument maps do not reach this model. A null
     * argument makes putAll throw NullPointerException.
     */
    public WidgetModelImpl(Map<String, String> properties,
            Map<String, String> layouts, Map<String, String> signals) {
        propertyMap.putAll(properties);
        layoutMap.putAll(layouts);
        signalMap.putAll(signals);
        // This call must follow the property copy, because it reads "class" from propertyMap.
        initType();
    }

    @Override
    public String getLayout(String attrName) {
        return layoutMap.get(attrName);
    }

    @Override
    public Map<String, String> getLayouts() {
        return layoutMap;
    }

    @Override
    public Map<String, String> getProperties() {
        return propertyMap;
    }

    @Override
    public String getProperty(String attrName) {
        return propertyMap.get(attrName);
    }

    @Override
    public Map<String, String> getSignals() {
        return signalMap;
    }

    private void initType() {
        // If no "class" property exists, the type is null.
        type = propertyMap.get("class");
    }

    @Override
    public String getType() {
        return type;
    }

}
