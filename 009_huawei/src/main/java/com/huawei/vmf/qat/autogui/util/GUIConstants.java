/*
 * Shared constants for the GUI code: a configuration directory under the GlobalConstants root, XML
 * attribute and element names, relative XPath expressions, widget type names, column keys and
 * format names.
 */
package com.huawei.vmf.qat.autogui.util;

import com.huawei.vmf.qat.common.GlobalConstants;

import java.io.File;

public class GUIConstants {

    /**
     * Resolves to QAT_ROOT_DIR/conf/qat/qatpkgsroot/netconf/gui, with each part joined by the
     * platform file separator, such as a backslash on Windows.
     */
    public static final String GUI_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat"
            + File.separator + "qatpkgsroot" + File.separator + "netconf" + File.separator + "gui";

    public static final String DEFAULT_GUI_FILE_DIR = GUI_PATH + File.separator + "default";
    
    public static final String TIME_ATTRIBUTE_VALUE_NULL = "filter";
    
    /**
     * Index into an xpath split on "/": a leading "/" makes element 0 empty, so element 1 is the
     * first step. GUIUtil.getSchemaFileName reads it this way.
     */
    public static final int SCHEMA_POS = 1;

    public static final class ATTRIBUTE {
        public static final String ID = "id";
        public static final String CLASS = "class";
        public static final String TYPE = "type";
        public static final String FILE_PATH = "filePath";
        public static final String TEXT = "text";
    }

    public static final class ELEMENT {
        public static final String NAME = "name";
        public static final String HANDLE = "handler";
        public static final String WIDGET = "widget";
        public static final String PACKING = "packing";
        public static final String PROPERTY = "property";
        public static final String SIGNAL = "signal";
    }

    /**
     * Each expression is evaluated from the current element. "./" matches direct children only,
     * while IMPORT's ".//" matches descendants at any depth.
     */
    public static final class XPATH {
        public static final String WIDGET = "./widget";
        public static final String PROPERTY = "./property";
        public static final String PACKING = "./packing";
        public static final String DATA = "./data";
        public static final String SIGNAL = "./signal";
        public static final String TYPE = "./gui/type";
        public static final String IMPORT = ".//import";
        public static final String MENU = "./menu";
    }

    public static final class WIDGET_TYPE {
        public static final String TABLE = "table";
        public static final String DEFAULT = "default";
        public static final String TABLE_COLUMN = "TableColumn";
    }

    public static final class COLUMN {
        public static final String VALUE = "value";
        public static final String BATCHCOLUMNVALUE = "batchcolumn";
    }

    public static final class XUI_FORMAT_NAME {
        public static final String WIDGET_START = "widgetStart";
        public static final String WIDGET_END = "widgetEnd";
        public static final String CHILD_START = "childStart";
        public static final String CHILD_END = "childEnd";
        public static final String ITEM = "item";
        public static final String SIGNAL = "signal";
    }

}
