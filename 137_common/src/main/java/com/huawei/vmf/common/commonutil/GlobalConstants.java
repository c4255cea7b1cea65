/*
 * Holds shared constants: configuration element and attribute names, access modes, operation
 * types, encodings, separators and root directories. The root directories are computed once when
 * the class is initialised. Each one comes from a private method that checks
 * VmfCommonContants.isIndependence(). That check picks either the writable path for the
 * independent app name or a fixed integration path, and the result is normalised through
 * regularPath. Later static fields such as TMP_DIR build on those roots, so they depend on the
 * order in which the static fields are declared.
 */
package com.huawei.vmf.common.commonutil;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;

public abstract class GlobalConstants
{
    public static final int MAX_CONFIGATTRIBUTE_NUM = 500;
    
    public static final int MAX_SESSION_INACTIVE_INTERVAL = 1800;
    
    public static final String DEFAULT_ADDRESS = "0.0.0.0";
    
    public static final String LOCAL_HOST_ADDRESS = "127.0.0.1";
    
    /**
     * In independent mode these three methods return the same writable path. Only the integration
     * branch gives separate root, etc and var locations.
     */
    private static final String _QAT_ROOT_DIR() {
        return regularPath(VmfCommonContants.isIndependence() ? DefaultConstants
            .getUserSpecifedWritablePath(DefaultConstants.getIndependentAppName())
            : VmfCommonContants.CBB_APP_PATH);
    }
    
    private static final String _QAT_ROOT_ETC_DIR() {
        return regularPath(VmfCommonContants.isIndependence() ? DefaultConstants
            .getUserSpecifedWritablePath(DefaultConstants.getIndependentAppName())
            : VmfCommonContants.CBB_ROOT_ETC_PATH);
    }
    
    private static final String _QAT_ROOT_VAR_DIR() {
        return regularPath(VmfCommonContants.isIndependence() ? DefaultConstants
            .getUserSpecifedWritablePath(DefaultConstants.getIndependentAppName())
            : VmfCommonContants.CBB_ROOT_VAR_PATH);
    }
    
    /**
     * These fields are assigned during class initialisation, in textual order. They must stay
     * declared above the fields that concatenate them, such as TMP_DIR and TMP_DATA_DIR.
     */
    public static final String QAT_ROOT_DIR = _QAT_ROOT_DIR();
    
    public static final String QAT_ROOT_ETC_DIR = _QAT_ROOT_ETC_DIR();
    
    public static final String QAT_ROOT_VAR_DIR = _QAT_ROOT_VAR_DIR();
    
    /**
     * Null and zero-length input both count as empty. A whitespace-only path does not, so "  "
     * goes through the replacement and trim and comes back as "".
     */
    private static boolean isEmpty(final CharSequence charSequence) {
        return (null == charSequence) || (charSequence.length() <= 0);
    }
    
    /**
     * 将连续的斜杠或反斜杠统一替换为当前系统的路径分隔符
     */
    private static String regularPath(String path) {
        if (isEmpty(path)) {
            return "";
        }
        
        // The regex matches any run of forward or backward slashes, including mixed runs.
        // File.separator gets a backslash in front because a bare backslash in a replacement
        // string is an escape character. On a system using "/", "opt\\app//etc" becomes
        // "opt/app/etc". Trim runs after the replacement, so only outer whitespace is removed.
        return path.replaceAll("(\\\\|\\/)+", "\\" + File.separator).trim();
    }
    
    public static final class VMF_APP
    {        
        public static final String DB_NAME = "VmfDB";
    }
    
    /**
     * 操作类型
     */
    public static final class OPERATION
    {
        public static final String CREATE = "create";
        
        public static final String NONE = "none";
        
        public static final String MERGE = "merge";
        
        public static final String DELETE = "delete";
        
    }
    
    /**
     * 场景
     */
    public static final class SCENE
    {
        public static final String INTEGRATION = "integration";
        
        public static final String INDEPENDENCE = "independence";
    }
    
    /**
     * 标签常量
     */
    public static final class ELEMENT
    {
        public static final String ACCESS = "access";
        
        public static final String WIDGET = "widget";
        
        public static final String COMMIT_TYPE = "commitType";
        
        public static final String MIN_OCCURS = "minOccurs";
        
        public static final String MAX_OCCURS = "maxOccurs";
        
        public static final String SEPARATOR = "separator";
        
        public static final String FEATURE_VERSION = "featureVersion";
        
        public static final String FEATURE_NAME = "featureName";
        
        public static final String XPATH = "xpath";
        
        public static final String HANDLE = "handler";
        
        public static final String PACKING = "packing";
        
        public static final String NAME = "name";
        
        public static final String PROPERTY = "property";
        
        public static final String DISPLAY_KEYREF_ATTRIBUTE = "displayKeyRefAttribute";
        
        public static final String SIGNAL = "signal";
    }
    
    /**
     * 属性常量
     */
    public static final class ATTRIBUTE
    {
        public static final String XPATH = "xpath";
        
        public static final String LAYER = "layer";
        
        public static final String TEXT = "text";
        
        public static final String NAME = "name";
        
        public static final String CLASS = "class";
        
        public static final String ID = "id";
        
        public static final String INSTANCE = "instance";
        
        public static final String SCENE = "scene";
        
        public static final String FEATURE_NAME = "featureName";
        
        public static final String FEATURE_VERSION = "featureVersion";
        
        public static final String FILE_PATH = "filePath";
        
        public static final String EVENTS = "events";
        
        public static final String TYPE = "type";
        
        public static final String GUIS = "guis";
        
        public static final String OPERATION = "operation";
    }
    
    /**
     * ACCESS需要使用的常量
     */
    public static final class ACCESS
    {
        public static final String CANNOT_MODIFY = "cannotModify";
        
        public static final String READ_WRITE = "readWrite";
        
        public static final String CANNOT_INPUT = "cannotInput";
        
        public static final String READ_ONLY = "readOnly";
        
        public static final String READ_CREATE = "readCreate";
        
        public static final String HIDE = "hide";
        
        public static final String CLEAR = "clear";
        public static final String WRITE_ONLY = "writeOnly";

    }

    public static final class LRVR {
        public static final String LR = "LR";
        public static final String VR = "VR";
    }
    
    // Other global constants
    
    public static final String SELLANUAGE = "selLanuage";
    
    public static final String FORMATVERSION = "formatVersion";
    
    public static final String CONTENTVERSION = "contentVersion";
    
    public static final String NETCONF_FORMATVERSION = "format-version";
    
    public static final String NETCONF_CONTENTVERSION = "content-version";
    
    public static final String EQUAL = "=";
    
    /**
     * Both values are read once at class initialisation. If a system property is unset,
     * System.getProperty returns null and that field stays null.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    
    public static final String INI_SEPARATOR = ",";
    
    public static final String OS_LANGUAGE = System.getProperty("user.language");
    
    public static final String ENCODING_GBK = "GBK";
    
    public static final String ENCODING_UTF8 = "UTF-8";
    
    /**
     * TMP_DIR sits under the root directory, while TMP_DATA_DIR sits under the var directory. In
     * independent mode both share one base, so they differ only in their suffixes: "data" versus
     * "data" plus "tmpFile".
     */
    public static final String TMP_DIR = QAT_ROOT_DIR + File.separator + "data";
    
    public static final String TMP_DATA_DIR = QAT_ROOT_VAR_DIR + File.separator + "data" + File.separator
        + "tmpFile";
    
    /**
     * This calls _QAT_ROOT_DIR() again instead of reading QAT_ROOT_DIR. The mode check and path
     * lookup therefore run a second time during class initialisation. The result matches
     * QAT_ROOT_DIR only while those calls return the same values.
     */
    public static final String IMPORT_FILE_TEMPLATE_DIR = _QAT_ROOT_DIR() + File.separator + "data" + File.separator
        + "importdevtemplate";
    
    public static final String IMPORT_FILE_TEMPLATE_NAME = "devInfos.xls";
    
    public static final String IMPORT_FILE_TEMPLATE_NAME_NOTSUPPORTPARTITION = "devInfos_notsupportpartition.xls";
    
    public static final String TEMP_FOLDER_NAME = "folderName";
    
    public static final String ARG_FILE_NAME = "fileName";
    
    public static final String UNDERLINE = "_";
    
    public static final String ACROSS = "-";
    
    public static final String SCHEMA_NS = "http://www.w3.org/2001/XMLSchema";
    
    /**
     * MACRO_START and MACRO_END are the opening and closing markers of a macro reference. The
     * closing marker is a single brace.
     */
    public static final String MACRO_START = "@{";
    
    public static final String MACRO_END = "}";
    
    public static final String OPERDESC_NON = "oper_desc_none";
    
    public static final String OPEROBJECT_VMT = "VMT";
    
    public static final String XPATH_SEPARATOR = "/";
    
    /**
     * These are zero-based positions. FIRST_ELE is 0 and FOUR_ELE is 3, so a four-part value uses
     * indices 0 through 3.
     */
    public static final int FIRST_ELE = 0;
    
    public static final int SECOND_ELE = 1;
    
    public static final int THIRD_ELE = 2;
    
    public static final int FOUR_ELE = 3;
    
    public static final String FILTER_FALG = "filterFlag";
    
    
    /**
     * These flag names sit beside FILTER_FALG and keep their spelling as stated. Any lookup must
     * use the exact strings.
     */
    public static final String FILTER_DECODE_FLAG = "filterDecodeFlag";
    
    public static final String FILTER_ENCODE_FLAG = "filterEncodeFlag";
}
