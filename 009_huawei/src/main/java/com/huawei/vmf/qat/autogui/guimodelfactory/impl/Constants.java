package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.common.DefaultConstants;

/** 
 * The constant definition class of the model factory package 
 *<br>
 */
public class Constants
{
    /**
     * web site root path, resolved from the application name.
     * Declared first because the image paths below are built from it.
     */
    public static final String WEB_SITE = getPath(); 
    
    /** 
     * output format for date-time
     */
    public static final String FORMAT_DATETIME = "[yyyy-mm-dd hh:mm:ss]";
    
    /** 
     * output format for date
     */
    public static final String FORMAT_DATE = "[yyyy-mm-dd]";
    
    /** 
     * output format for time
     */
    public static final String FORMAT_TIME = "[hh:mm:ss]";
    
    /** 
     * regular expression for date-time
     */
    public static final String RE_DATETIME = "^(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})$";
    
    /** 
     * regular expression for date
     */
    public static final String RE_DATE = "^(\\d{4})-(\\d{2})-(\\d{2})$";
    
    /** 
     * regular expression for time
     */
    public static final String RE_TIME = "^(\\d{2}):(\\d{2}):(\\d{2})$";
    
    /** 
     * background color
     */
    public static final String BACK_GROUD_COLOR = "#EFEFEF";
    
    /** 
     * background color
     */
    public static final String BACK_GROUD_COLOR_GRAY = "#cccccc";
    
    /** 
     * check label of boolean cell
     */
    public static final String CHECK_LABEL_INFO = "qat:public:label.check_d";
    
    /**
     * the public path value.
     */
    public static final String PUBLIC_PATH = "qat:public:";
    
    /** 
     * path for "customize",like: "qat:public:popupmenu.customcolumn_d "
     */
    public static final String CUSTOMCOLUMN = "qat:public:popupmenu.customcolumn_d";
    
    /** 
     * the space tab data.
     */
    public static final String SPACE_TAB = "&nbsp;&nbsp;&nbsp;&nbsp;";
    
    /** 
     * a space in the html text 
     */
    public static final String SPACE = "&nbsp;";
    
    /**
     * prefix
     */
    public static final String PREFIX = "prefix";

    /** 
     * the BASE.
     */ 
    public static final String BASE = "base";
    
    /** 
     * value
     */
    public static final String VALUE = "value";
    
    /** 
     * advanced
     */
    public static final String ADVANCED_CHECK_TEXT = "qat:public:label_displayadvance_d";
    
    /** 
     * value
     */
    public static final String VALUE_TEXT = "qat:public:table_parameter_d";
    
    /** 
     * attribute
     */
    public static final String PROPERTY_TEXT = "qat:public:table_attribute_d";
    
    /** 
     * property
     */
    public static final String PROPERTY = "property";
    
    /** 
     * operation
     */
    public static final String OPERATION = "operation";
    
    /** 
     * operation
     */
    public static final String OPERATION_TEXT = "qat:public:table_operation_d";
    
    /** 
     * modify image
     */
    public static final String IMAGE_MODIFY = Constants.WEB_SITE + "/vmt/image/modify.gif";
    /** 
     * apply button text
     */
    public static final String APPLY_BUTTON_TEXT = "qat:public:button.apply_d";
    /** 
     * reflesh button text
     */
    public static final String REFLESH_BUTTON_TEXT = "qat:public:button.refresh_d";
    /** 
     * reflesh all button text
     */
    public static final String REFLESH_ALL_BUTTON_TEXT = "qat:public:button.refreshall_d";
    /** 
     * cancel button text
     */
    public static final String CANCEL_BUTTON_TEXT = "qat:public:button.cancel_d";
    
    /** 
     * ok button text
     */
    public static final String OK_BUTTON_TEXT = "qat:public:button.confirm_d";
    
    /** 
     * previous button text
     */
    public static final String PREVIOUS_BUTTON_TEXT = "qat:public:button.previous_d";
    
    /** 
     * next button text
     */
    public static final String NEXT_BUTTON_TEXT = "qat:public:button.next_d";
    
    /** 
     * the image folder.
     */
    public static final String IMAGE_FOLDER = Constants.WEB_SITE + "/vmt/image/folder.gif";
    
    /** 
     * the image of an open folder.
     */
    public static final String IMAGE_FOLDER_OPEN = Constants.WEB_SITE + "/vmt/image/folder_open.gif";
    
    /** 
     * the image of a property file.
     */
    public static final String IMAGE_FILE = Constants.WEB_SITE + "/vmt/image/property.gif";
    
    /** 
     * 选择类型
     */
    public static final String CHECK = "check";
    
    /** 
     * 重要度策略
     */
    public static final String STRATEGY = "strategy";
    
    /** 
     * 是否批量绑定
     */
    public static final String BATCH_BIND = "batchbind";   
    
    /** 
     * ipv4 address type
     */
    public static final int IPV4_ADDRESS_STYLE = 0;
    /** 
     * ipv6 address style
     */
    public static final int IPV6_ADDRESS_STYLE = 1;
    
    /** 
     * <code>"ipv4Address"</code>Constant used to check if it is IPV4 type
     */
    public static final String IPV4_ADDRESS_TYPE = "ipv4Address";
    
    /** 
     * <code>"ipv6Address"</code>Constant used to check if it is IPV6 type
     */
    public static final String IPV6_ADDRESS_TYPE = "ipv6Address";
    
    /** 
     * <code>"ipAddress"</code>Constant used to check if it is IPV4/IPV6 type
     */
    public static final String IPV6_4_ADDRESS_TYPE = "ipAddress";
    
    /**
     * deploy templete text  <code>"deploy"</code> Constant used to check if it is deploy templete operation
     */
    public static final String DEPLOY_TEMPLETE = "deploy";
    
    /**
     * manage templete text <code>"manage"</code> Constant used to check if it is operation to manage templete
     */
    public static final String MANAGE_TEMPLETE = "manage";
    
    /**
     * time tick for  second <code>"timetic_second"</code>
     */
    public static final String TIMETICK_SECOND = "timetic_second";
    /**
     * time tick for  minutes <code>"timetic_minute"</code>
     */
    public static final String TIMETICK_MINUTE = "timetic_minute";
    /**
     * time tick for  hour <code>"timetic_hour"</code>
     */
    public static final String TIMETICK_HOUR= "timetic_hour";
    /**
     * time tick for  day <code>"timetic_day"</code>
     */
    public static final String TIMETICK_DAY = "timetic_day";
    
    /**
     * PublicRes public path <code>"qat:public"</code>
     */
    public static final String TIMETICK_PUBLIC_PATH= "qat:public";
    /**
     * type for digitil <code>"digital"</code>
     */
    public static final String TYPE_DIGITAL = "digital";
    
    /**
     * type for float <code>"float"</code>
     */
    public static final String TYPE_FLOAT= "float";
    
    /**
     * schema path <code>"schema:"</code> 
     */
    public static final String SCHEMA_PATH = "schema:";
    
    /**
     * common path <code>"common:"</code>
     */
    public static final String COMMON_PATH = "common:";
    
    /**
     * text for filter  <code>"qat:public:button_filter_d"</code>
     */
    public static final String QUERY_BUTTON_TEXT = "qat:public:button_filter_d";
    /**
     * DATE type for DataCell  <code>date</code>
     */
    public static final String TYPE_DATE = "date";
    
    /**
     * DATETIME type for DataCell  <code>datetime</code>
     */
    public static final String TYPE_DATETIME = "datetime";
    
    /**
     * TIME type for DataCell  <code>time</code>
     */
    public static final String TYPE_TIME= "time";
    
    /**
     * string type for DataCell  <code>string</code>
     */    
    public static final String TYPE_STRING = "string";
    
    /**
     * batchmodify checkbox value <code>BATCHMODIFY</code>
     */
    public static final String TYPE_BATCHMODIFY_CHECKBOX = "BATCHMODIFY";
    /**
     * filter data <code>qat:public:popupmenu.filter_d</code>
     */
    public static final String FILTER = "qat:public:popupmenu.filter_d";
    /**
     * image filter <code>/vmt/image/filter.gif</code>
     */
    public static final String IMAGE_FILTER = Constants.WEB_SITE + "/vmt/image/filter.gif";
    /**
     * image customcolumn <code>/vmt/image/column.gif</code>
     */
    public static final String IMAGE_CUSTOMCOLUMN = Constants.WEB_SITE + "/vmt/image/column.gif";
    
    /**
     * increment <code>increment</code>
     */
    public static final String INCREMENT = "increment";
    
    /**
     * new image <code>/vmt/image/new.gif</code>
     */
    public static final String IMAGE_NEW = Constants.WEB_SITE + "/vmt/image/new.gif";
    
    /**
     * batch new image <code>/vmt/image/batchnew.gif</code>
     */
    public static final String IMAGE_BATCH_NEW = Constants.WEB_SITE + "/vmt/image/batchnew.gif";
    
    /**
     * add text <code>new</code>
     */
    public static final String ADD_TEXT = "new";
    
    /**
     * undo delete image <code>/vmt/image/undoDelete.gif</code>
     */
    public static final String IMAGE_UNDODELETE = Constants.WEB_SITE + "/vmt/image/undoDelete.gif";
    
    /**
     * delete image <code>/vmt/image/delete.gif</code>
     */
    public static final String IMAGE_DELETE = Constants.WEB_SITE + "/vmt/image/delete.gif";
    
    /**
     * delete image <code>/vmt/image/delete.gif</code>
     */
    public static final String IMAGE_DELETE_ALL = Constants.WEB_SITE + "/vmt/image/delete.gif";
    
    /**
     * clear image <code>/vmt/image/clear.gif</code>
     */
    public static final String IMAGE_CLEAR = Constants.WEB_SITE + "/vmt/image/clear.gif";
    
    /**
     * unclear image <code>/vmt/image/unclear.gif</code>
     */
    public static final String IMAGE_UNCLEAR = Constants.WEB_SITE + "/vmt/image/unclear.gif";
    
    /**
     * filestick image <code>/vmt/image/filestick.gif</code>
     */
    public static final String IMAGE_CUSTOM_INPUT = Constants.WEB_SITE + "/vmt/image/filestick.gif";
    
    /**
     * custom input text <code>customInput</code>
     */
    public static final String CUSTOM_INPUT = "customInput";
    
    /**
     * insert image <code>/vmt/image/insert.gif</code>
     */
    public static final String IMAGE_INSERT = Constants.WEB_SITE + "/vmt/image/insert.gif";
    /**
     * delete text <code>delete</code>
     */
    public static final String DELETE_TEXT = "delete";
    /**
     * delete text <code>deleteAll</code>
     */
    public static final String DELETE_ALL = "deleteAll";
    
    /**
     * undodelete text <code>undoDelete</code>
     */
    public static final String UNDODELETE_TEXT = "undoDelete";
    /**
     * clone text <code>qat:public:popupmenu.clone_d</code>
     */    
    public static final String CLONE = "qat:public:popupmenu.clone_d";
    
    /**
     * colone image <code>/vmt/image/colone.gif</code>
     */
    public static final String IMAGE_CLONE = Constants.WEB_SITE + "/vmt/image/colone.gif";
    /**
     * batchnew text <code>qat:public:popupmenu.batchnew_d</code>
     */ 
    public static final String BatchNew = "qat:public:popupmenu.batchnew_d";
    /**
     * saveas text <code>qat:public:popupmenu.saveas_d</code>
     */
    public static final String SAVEAS = "qat:public:popupmenu.saveas_d";
    /**
     * modify text <code>qat:public:popupmenu.modify_d</code>
     */
    public static final String MODIFY = "qat:public:popupmenu.modify_d";

    /**
     * new text <code>qat:public:popupmenu.add_d</code>
     */
    public static final String NEW = "qat:public:popupmenu.add_d";
    
    /**
     * undodelete text <code>qat:public:popupmenu.undodelete_d</code>
     */
    public static final String UNDODELETE = "qat:public:popupmenu.undodelete_d";
    /**
     * delete text <code>qat:public:popupmenu.delete_d</code>
     */    
    public static final String DELETE = "qat:public:popupmenu.delete_d";
    
    /**
     * expand all text <code>qat:public:toolbar.expandall_d</code>
     */
    public static final String EXPAND_ALL = "qat:public:toolbar.expandall_d";
    
    /**
     * collapse all text <code>qat:public:toolbar.collapseall_d</code>
     */
    public static final String COLLAPSE_ALL = "qat:public:toolbar.collapseall_d";
    
    /**
     * expand all image <code>/vmt/image/expandall.png</code>
     */
    public static final String IMAGE_EXPAND_ALL = Constants.WEB_SITE + "/vmt/image/expandall.png";
    
    /**
     * collapse all image <code>/vmt/image/collapseall.png</code>
     */
    public static final String IMAGE_COLLAPSE_ALL = Constants.WEB_SITE + "/vmt/image/collapseall.png";
    
    /**
     * saveas  image <code>/vmt/image/saveas.gif</code>
     */
    public static final String IMAGE_SAVEAS = Constants.WEB_SITE + "/vmt/image/saveas.gif";
    
    /**
     * save  image <code>/vmt/image/saveas.gif</code>
     */
    public static final String IMAGE_SAVE = Constants.WEB_SITE + "/vmt/image/saveas.gif";
    
    /**
     * refresh  image <code>/vmt/image/refresh.gif</code>
     */    
    public static final String IMAGE_REFLESH = Constants.WEB_SITE + "/vmt/image/refresh.gif";
    
    /**
     * refresh  image <code>/vmt/image/refreshall.gif</code>
     */ 
    public static final String IMAGE_REFLESH_ALL = Constants.WEB_SITE + "/vmt/image/refreshall.gif";
    
    /**
     * save as template text <code>qat:public:toolbar.saveastemplet_d</code>
     */
    public static final String SAVE = "qat:public:toolbar.saveastemplet_d";
    
    /**
     * parent click action <code>doParentClick</code>
     */
    public static final String CLICK_PARENT = "doParentClick";
    
    /**
     * password click action <code>doPasswordClick</code>
     */
    public static final String DO_PASSWORD_CLICK = "doPasswordClick";
    
    /**
     * key password click action <code>doKeyPasswordClick</code>
     */
    public static final String DO_KEY_PASSWORD_CLICK = "doKeyPasswordClick";
    
    /**
     * parameter allocation action <code>doAllocPara</code>
     */
    public static final String DO_ALLOC_PARA = "doAllocPara";
    
    /**
     * max length: <code>11</code>
     */
    public static final int MAX_LENGTH_11 = 11;
    
    /**
     * max length: <code>8</code>
     */
    public static final int MAX_LENGTH_8 = 8;
    
    /**
     * max length: <code>20</code>
     */
    public static final int MAX_LENGTH_20 = 20;
    /**
     * Initial string suffix: <code>"_0"</code>
     */
    public static final String INITIAL_SUFFIX = "_0";
    
    /**
     * annotation value:<code>valueReplace</code>
     */
    public static final String ANNOTATION_VALUEREPLACE_NAME = "valueReplace";
    
    /**
     * String object: <code>jse.INDETERMINATE</code>
     */
    public static final String VALUE_BATCHMODIFY_CHECKBOX = "jse.INDETERMINATE";
    
    /**
     * no keyref to a leaf,the keyref list contain only one component  : no keyref to a leaf
     */
    public static final int NO_KEYREFREF = 0;

    /**
     * keyref to a leaf,the keyref list contain only one component  : keyref to a leaf
     */
    public static final int KEYREFTYPE_HAS_REFATTRIBUTE_ONE = 1;
    
    /**
     * keyref to a leaf,the keyref list contain two or more components : keyref to node
     */
    public static final int KEYREFTYPE_HAS_REFATTRIBUTE_TWO = 2;
    
    /**
     * key attribute
     */
    public static final int KEY_ATTRIBUTE = 1;
    
    /**
     * parent key is editable. : parent key is editable
     */
    public static final int PARENT_KEY_COMPONENT_EDITABLE = 3;
    
    /**
     * parent key is uneditable. : parent key is uneditable
     */
    public static final int PARENT_KEY_COMPONENT_UNEDITABLE = 4;
    
    /**
     * non-key mandatory attribute
     */
    public static final int NOKEY_MANDATORY = 3;
    
    /**
     * attribute value cell type :  text
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_TEXT = 0;
    
    /**
     * the type of attribute is Suggesting cell . : the type of attribute is Suggesting cell
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_SUGGESTBUTTON = 1;

    /**
     * the type of attribute is TextField cell . : the type of attribute is TextField cell
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_TEXTBUTTON = 2;
    
    /**
     * the type of attribute is Combo cell . : the type of attribute is Combo cell
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_COMBO = 3;

    /**
     * attribute value cell type :  checkbox 
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_CHECKBOX = 4;
    
    /**
     * attribute value cell type :  datechooser
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_DATECHOOSER = 5;
    
    /**
     * attribute value cell type :  password button
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_PASSWORDBUTTON = 6;
    
    /**
     * attribute value cell type :  one input password button
     */
    public static final int ATTRIBUTE_VALUECELL_TYPE_ONEINPUTPASSWORDBUTTON = 7;
    
    /**
     * the type of datechooser  :  datetime
     */
    public static final int DATECHOOSER_DATETIME_TYPE = 0;
    
    /**
     * the type of datechooser  :  date
     */
    public static final int DATECHOOSER_DATE_TYPE = 1;
    
    /**
     * the type of datechooser  :  time
     */
    public static final int DATECHOOSER_TIME_TYPE = 2;

    /**
     * 
     * Web site location, obtained from the application name  
     * 
     * @return String: "/ipnemgrwebsite" for the nemgr applications, otherwise the default URL root path
     */
    private static String getPath()
    {    
        // Runs once, during class initialization, because WEB_SITE is initialized from this
        // method. Every image path in this class is built from the result at that time. A later
        // change of application name does not move the image paths.
        String appName = DefaultConstants.getAppName();
        // The literals are on the left of equals, so a null application name gives no exception
        // and falls through to the default root path. Matching is exact and case-sensitive.
        if ("nemgr_vmf".equals(appName) || "nemgr_v8ptn".equals(appName))
        {
            // For these two applications, IMAGE_MODIFY becomes
            // "/ipnemgrwebsite/vmt/image/modify.gif". The image suffixes all start with "/", so
            // the value returned here must not end with one.
            return "/ipnemgrwebsite";
        }
        else
        {
            // Every other application, including a null name, uses the common root path. Image
            // paths become that root followed by "/vmt/image/...".
            return DefaultConstants.URL_ROOT_PATH;
        }
    }
}
