/*
 * Holds the names and paths for the ping and trace pages: the dtools schema and keyref files, the
 * extension menu and properties files, JSP page paths and request parameter keys. The class is
 * abstract and has only static final fields. Its two file paths are built from
 * GlobalConstants.QAT_ROOT_DIR when the class is initialized.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.qat.common.GlobalConstants;

import java.io.File;

public abstract class PingTraceConstant
{
    public static final String PINGTACE_SCHEMA_NAME = "dtools";
    
    /**
     * PINGTACE_SCHEMA_NAME plus the XSD extension; the keyref file name adds _keyref.xml to the
     * same base.
     */
    public static final String PINGTRACE_SCHEMA_FILENAME = "dtools.xsd";
    
    public static final String PINGTRACE_KEYREF_FILENAME = "dtools_keyref.xml";
    
    /**
     * Ends with File.separator, so a file name is appended directly: with
     * PINGTRACE_SCHEMA_FILENAME it gives
     * QAT_ROOT_DIR/conf/qat/qatpkgsroot/netconf/schema/dtools.xsd on Unix. DYNAMIC_MENU_FILEPATH
     * has the same form but ends in default.
     */
    public static final String PINGTRACE_SCHEMA_FILEPATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "qatpkgsroot" + File.separator + "netconf" + File.separator
        + "schema" + File.separator;
    
    public static final String DYNAMIC_MENU_FILENAME = "Menu_Extend.xml";
    
    public static final String DYNAMIC_MENU_FILEPATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "qatpkgsroot" + File.separator + "netconf" + File.separator
        + "default" + File.separator;
    
    /**
     * Unlike the JSPATH values in Constant, these are not prefixed with
     * DefaultConstants.URL_ROOT_PATH; they start at /webcontent.
     */
    public static final String JSPATH_PINGTRACEADD =
        "/webcontent/vmt/online/transfer/pingtrace/pingtracejs.jsp";
    
    public static final String JSPATH_PINGRESULT =
        "/webcontent/vmt/online/transfer/pingtrace/pingresultjs.jsp";
    
    public static final String JSPATH_TRACERESULT =
        "/webcontent/vmt/online/transfer/pingtrace/traceresultjs.jsp";
    
    public static final String PROPERTIES_EXTEND_FILENAME =
        "Properties_Extend.xml";
    
    /**
     * Constant.VRID wrapped in percent signs.
     */
    public static final String LINKAGE_REPLACE_VRID = "%vrId%";
    
    /**
     * Same text as Constant.NENAME.
     */
    public static final String NENAME = "neName";
    
    public static final String REQ_PARAM_PARNTXPATH = "parentxPath";
    
    public static final String REQ_PARAM_DEVICEVERSION = "deviceVersion";
    
    public static final String REQ_PARAM_DEVICETYPE = "deviceType";
    
    public static final String REQ_PARAM_NODEID = "nodeId";
    
    public static final String REQ_PARAM_KEYREFINFOWHITHOUTVAL =
        "keyrefInfowithoutval";
    
    public static final String REQ_PARAM_KEYREFINFO = "keyrefInfo";
    
    public static final String REQ_PARAM_PARENTKEYINFO = "parentKeyInfo";
    
    public static final String REQ_PARAM_KEYINFOXML = "keyinfoxml";
    
    public static final String REQ_PARAM_ISPOPUPMENU = "ispopupmenu";
    
    public static final String REQ_PARAM_DEFAULTVALUEINFO = "defauleValInfo";
    
    public static final String REQ_PARAM_PINGPROSSTABLECOL =
        "pingProgressTableCol";
    
    public static final String REQ_PARAM_PINGRESULTTABLEROW =
        "pingResultTableRow";
    
    public static final String REQ_PARAM_TRACERESULTTABLECOL =
        "traceResultTableCol";
    
    public static final String PROTERTIES_EXTEND_DEFAULTVALUE = "defaultvalue";
    
    public static final String PROTERTIES_EXTEND_VISIBLE = "visible";
    
    public static final String XMl_QUOT = "@quot";
    
    public static final String LINKAGE_METHOD_INIT = "init";
}
