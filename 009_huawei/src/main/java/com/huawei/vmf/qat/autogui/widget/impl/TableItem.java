/*
 * Describes one table column and renders it as a self-closing item element with class TableColumn.
 * Each field starts at a default. Constructors override the defaults, either from positional
 * arguments or, via the three getPropertyFromMap overloads, from a Properties object keyed by
 * attribute name. getXUISegment always writes type, text, width, align, tooltip and sortable. The
 * sort attributes and use are written only under the conditions it checks.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import java.util.Properties;

public class TableItem {
    private String align = "left";

    private String id = null;

    private boolean sortable = false;

    private String sortArithmetic = "string";

    private String sortDefaultArrow = "ascend";

    private String text = "";

    private String tooltip = "";

    private String type = "text";

    private String use = null;

    private static final int DEFAULT_COLUMN_WIDTH = 100;

    /**
     * A column built without an explicit width renders width="100".
     */
    private int width = DEFAULT_COLUMN_WIDTH;

    /**
     * A key overrides its default only when it is present. Width goes through Integer.parseInt, so
     * a non-numeric value throws NumberFormatException. Sortable goes through
     * Boolean.parseBoolean, so anything other than "true" in any letter case gives false. The sort
     * keys are read under their hyphenated names.
     */
    public TableItem(Properties properties) {
        id = getPropertyFromMap(properties, "id", id);
        type = getPropertyFromMap(properties, "type", type);
        text = getPropertyFromMap(properties, "text", text);
        width = getPropertyFromMap(properties, "width", width);
        align = getPropertyFromMap(properties, "align", align);
        tooltip = getPropertyFromMap(properties, "tooltip", tooltip);
        sortable = getPropertyFromMap(properties, "sortable", sortable);
        sortDefaultArrow = getPropertyFromMap(properties, "sort-default-arrow", sortDefaultArrow);
        sortArithmetic = getPropertyFromMap(properties, "sort-arithmetic", sortArithmetic);
        use = getPropertyFromMap(properties, "use", use);
    }

    public TableItem(String id) {
        this.id = id;
    }

    public TableItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public TableItem(String id, String text, boolean sortable) {
        this.id = id;
        this.text = text;
        this.sortable = sortable;
    }

    /**
     * This form sets the tooltip equal to the column text.
     */
    public TableItem(String id, String text, String align) {
        this.id = id;
        this.text = text;
        this.tooltip = text;
        this.align = align;
    }

    public TableItem(String id, String type, String text, int width) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.width = width;
    }

    /**
     * Example: new TableItem("c1", "Name") gives '    <item id="c1" class="TableColumn"
     * type="text" text="Name" width="100" align="left" tooltip="" sortable="false"/>'.
     */
    public String getXUISegment() {
        String ret = "    " + "<item id=\"" + id + "\"" + " class=\"TableColumn\"";
        ret += (" type=\"" + type + "\"");
        ret += (" text=\"" + text + "\"");
        ret += (" width=\"" + width + "\"");
        ret += (" align=\"" + align + "\"");
        ret += (" tooltip=\"" + tooltip + "\"");
        ret += (" sortable=\"" + Boolean.toString(sortable) + "\"");
        // The sort arrow and sort arithmetic only matter for a sortable column, so they are
        // omitted otherwise.
        if (sortable) {
            ret += (" sort-default-arrow=\"" + sortDefaultArrow + "\"");
            ret += (" sort-arithmetic=\"" + sortArithmetic + "\"");
        }
        if (null != use) {
            ret += (" use=\"" + use + "\"");
        }
        ret += ("/>");
        return ret;
    }

    /**
     * The overload chosen follows the type of the default argument. Boolean and int fields are
     * parsed, while String fields are copied as is.
     */
    private boolean getPropertyFromMap(Properties properties, String key, boolean defaultVal) {
        boolean res = defaultVal;
        if (null != properties.getProperty(key)) {
            res = Boolean.parseBoolean(properties.getProperty(key));
        }
        return res;
    }

    private int getPropertyFromMap(Properties properties, String key, int defaultVal) {
        int val = defaultVal;
        if (null != properties.getProperty(key)) {
            val = Integer.parseInt(properties.getProperty(key));
        }
        return val;
    }

    private String getPropertyFromMap(Properties properties, String key, String defaultVal) {
        String str = defaultVal;
        if (null != properties.getProperty(key)) {
            str = properties.getProperty(key);
        }
        return str;
    }

}
