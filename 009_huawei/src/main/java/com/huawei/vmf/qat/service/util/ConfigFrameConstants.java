/*
 * Collects shared constants for the configuration framework: file locations under the QAT root
 * directory for template, schema and custom files, XPath expressions into template-info,
 * feature-sequence and default-config XML documents, and separator tokens for building or
 * splitting encoded strings. Nested static classes group related values, so callers write
 * qualified names such as DEFAULT_CONFIG.FEATURE_XPATH. Fields whose values come from method
 * calls, CommonUtil.normalize and SystemConfiguration.getProperty, are computed once, when their
 * nested class is first initialized, and are not inlined into callers the way literal constants
 * are.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.SystemConfiguration;

import java.io.File;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static and is reached
 * through the class name.
 */
public abstract class ConfigFrameConstants
{
    public static final int SIZE_ONE = 1;
    
    public static final String COMMA = ",";
    
    /**
     * String concatenation turns the int 0 into text, giving "_0", the same value as
     * SEPARATOR.POS_LABEL followed by 0 and as SEPARATOR.ENCODE_XPATH.
     */
    public static final String FIRST_POS_LABEL = "_" + 0;
    
    /**
     * Callers that substitute or split on this token must match all nine characters exactly.
     */
    public static final String PLACE_HOLDER = "]@pl_hd@]";
    
    /**
     * Joins the root with File.separator, so the path adapts to the platform; with a root of
     * /opt/qat on Unix it reads /opt/qat/conf/qat/templet/templetInfo.xml.
     */
    public static final String TEMPLET_INFO_XML_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "templet" + File.separator + "templetInfo.xml";
    
    /**
     * The schema sits under vmtschema/templet, parallel to the XML file it describes under
     * templet.
     */
    public static final String TEMPLET_INFO_Schema_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "vmtschema" + File.separator + "templet" + File.separator
        + "templetInfo.xsd";
    
    /**
     * Directory that holds TEMPLET_INFO_XML_PATH; it has no trailing separator, so callers must
     * add File.separator before a file name.
     */
    public static final String TEMPLET_DATA_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "templet";
    
    /**
     * Its file name is TEMPLATE_CONFIG_FEATURESEQUENCE_NAME with an .xsd extension.
     */
    public static final String TEMPLET_CONFIG_FEATURESEQUENCE_Schema_PATH = GlobalConstants.QAT_ROOT_DIR
        + File.separator + "conf" + File.separator + "qat" + File.separator + "vmtschema" + File.separator
        + "templet" + File.separator + "templetFeatureSequence.xsd";
    
    public static final String TEMPLET_DADA_Schema_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "vmtschema" + File.separator + "templet" + File.separator
        + "templetData.xsd";
    
    /**
     * Appending XML gives "templetFeatureSequence.xml".
     */
    public static final String TEMPLATE_CONFIG_FEATURESEQUENCE_NAME = "templetFeatureSequence";
    
    public static final String XML = ".xml";
    
    /**
     * Absolute root element of the template-info document; the XPaths below start with it, so each
     * of them is absolute as well.
     */
    public static final String TEMPLATE_INFO_ROOT = "/templetInfo";
    
    public static final String TEMPLATE_INFO_FOLDER_XPATH = TEMPLATE_INFO_ROOT + "/folders/folder";
    
    /**
     * Being absolute, this selects a name node from every folder, not just one; with two folders
     * it yields two nodes in document order, so per-folder reads must use a path relative to each
     * folder node instead.
     */
    public static final String TEMPLATE_INFO_FOLDER_NAME_XPATH = TEMPLATE_INFO_ROOT + "/folders/folder/name";
    
    public static final String TEMPLATE_INFO_FOLDER_ID_XPATH = TEMPLATE_INFO_ROOT + "/folders/folder/id";
    
    public static final String TEMPLATE_INFO_FOLDER_PARENTID_XPATH = TEMPLATE_INFO_ROOT + "/folders/folder/parentID";
    
    /**
     * The two literals concatenate at compile time into
     * /templetInfo/folders/folder/templetInstances/templetInstance, selecting the instances of all
     * folders together.
     */
    public static final String TEMPLATE_INFO_INSTANCE_XPATH = TEMPLATE_INFO_ROOT + "/folders/folder"
        + "/templetInstances/templetInstance";
    
    public static final String TEMPLATE_INFO_INSTANCE_NAME_XPATH = TEMPLATE_INFO_ROOT
        + "/folders/folder/templetInstances/templetInstance/name";
    
    public static final String TEMPLATE_INFO_INSTANCE_NETYPE_XPATH = TEMPLATE_INFO_ROOT
        + "/folders/folder/templetInstances/templetInstance/neType";
    
    public static final String TEMPLATE_INFO_INSTANCE_NEVERSION_XPATH = TEMPLATE_INFO_ROOT
        + "/folders/folder/templetInstances/templetInstance/neVersion";
    
    public static final String TEMPLATE_INFO_INSTANCE_CREATETIME_XPATH =
        TEMPLATE_INFO_ROOT
            + "/folders/folder/templetInstances/templetInstance/createTime";
    
    public static final String TEMPLATE_INFO_INSTANCE_MODIFYTIME_XPATH =
        TEMPLATE_INFO_ROOT
            + "/folders/folder/templetInstances/templetInstance/modifyTime";
    
    public static final String TEMPLATE_INFO_INSTANCE_DESC_XPATH = TEMPLATE_INFO_ROOT
        + "/folders/folder/templetInstances/templetInstance/description";
    
    /**
     * Root of a separate feature-sequence document, unrelated to the /templetInfo tree above.
     */
    public static final String TEMPLATE_CONFIG_FEATURESEQUENCE_ROOTXPATH = "/templetFeatureSequence";
    
    public static final String TEMPLATE_CONFIG_FEATURESEQUENCE_XPATH = TEMPLATE_CONFIG_FEATURESEQUENCE_ROOTXPATH
        + "/featureSequence/featureNames";
    
    /**
     * Resolves to /templetFeatureSequence/featureSequence/featureNames/featureName, one node for
     * each listed feature, in document order.
     */
    public static final String TEMPLATE_CONFIG_FEATURESEQUENCENAME_XPATH = TEMPLATE_CONFIG_FEATURESEQUENCE_XPATH
        + "/featureName";
    
    /**
     * Key and value are both plain strings; a "true" flag is matched as text, not parsed as a
     * boolean.
     */
    public static final class FULLQUERY
    {
        public static final String FULLQUERYID = "FULLQUERY";
        
        public static final String FULLQUERYVALUE = "true";
    }
    
    /**
     * Action-type tags compared as text; MOTYPE_KEYREF and MOTYPE_NOKEYREF differ only by the NO
     * infix.
     */
    public static final class ACTION_TYPE
    {
        public static final String ATTRIBUTETYPE = "AttributeType";
        
        public static final String ATTRIBUTETYPEGROUP = "AttributeTypeGroup";
        
        public static final String VIRTUALGROUP = "VirtualGroup";
        
        public static final String MOTYPE_KEYREF = "MOType_KEYREF";
        
        public static final String MOTYPE_NOKEYREF = "MOType_NOKEYREF";
    }
    
    public static final class SEPARATOR
    {
        public static final String POS_LABEL = "_";
        
        /**
         * Equal to FIRST_POS_LABEL, "_0"; both are compile-time constants and therefore interned,
         * so even == comparison between them holds.
         */
        public static final String ENCODE_XPATH = "_" + 0;
        
        public static final String XPATH_LABEL = "@xp_la@";
    }
    
    public static final class LRVR
    {
        public static final String VR_0_ID = "0";
    }
    
    /**
     * Unlike most groups here, these values come from CommonUtil.normalize at runtime, when this
     * class is first accessed, so they are not compile-time constants.
     */
    public static final class HISTORY_CONDITION_SEPARATOR
    {
        public static final String SEPARATOR_CONDITION = CommonUtil.normalize("@xpath_valueList@");
        
        public static final String SEPARATOR_XPATH_VALUE = CommonUtil.normalize("@xpath_value@");
    }
    
    /**
     * The XPaths below are written out as full literals rather than built from ROOT, so changing
     * ROOT does not change them.
     */
    public static final class DEFAULT_CONFIG
    {
        public static final String DIR_NAME = "defaultconfig";
        
        public static final String ROOT = "/defaultconfig";
        
        public static final String SCHEMA_NAME = "defaultconfig.xsd";
        // xpath
        public static final String FEATURE_XPATH = "/defaultconfig/features/feature";
        
        public static final String FEATURE_SCHEMANAME_XPATH = "/defaultconfig/features/feature/schemaname";
        
        public static final String FEATURE_SELECTED_XPATH = "/defaultconfig/features/feature/selected";
        
        public static final String MOTYPE_XPATH = "/defaultconfig/features/feature/motypes/motype";
        
        public static final String MOTYPE_XPATH_XPATH = "/defaultconfig/features/feature/motypes/motype/xpath";
        
        public static final String MOTYPE_SELECTED_XPATH = "/defaultconfig/features/feature/motypes/motype/selected";
        
        public static final String ATTRIBUTE_XPATH = "/defaultconfig/features/feature/motypes/motype/attributes/attribute";
        
        public static final String ATTRIBUTE_VALUE_XPATH = "/defaultconfig/features/feature/motypes/motype/attributes/attribute/value";
        
        public static final String ATTRIBUTE_XPATH_XPATH =
            "/defaultconfig/features/feature/motypes/motype/attributes/attribute/xpath";
        
        public static final String ATTRIBUTE_SELECTED_XPATH =
            "/defaultconfig/features/feature/motypes/motype/attributes/attribute/selected";
        
        /**
         * Suffix appended to a prefix to form a file name, for example "feat" becomes
         * "feat_defaultconfig.xml".
         */
        public static final String FILENAME_SUFFIX = "_defaultconfig.xml";
    }
    
    /**
     * Apart from DEVICE_ROOT_PATH, these paths are relative, starting at conf, so callers must
     * resolve them against a base directory.
     */
    public static final class PATH
    {
        /**
         * Joining GlobalConstants.QAT_ROOT_DIR, File.separator and this value gives the same
         * location as DEVICE_ROOT_PATH followed by qatpkgsroot/netconf/default.
         */
        public static final String DEFAULTXML_PATH = "conf" + File.separator + "qat" + File.separator + "qatpkgsroot"
            + File.separator + "netconf" + File.separator + "default";
        // qat.pak安装后的路径
        public static final String FEATURESCHEMA = "conf" + File.separator + "qat" + File.separator + "qatpkgsroot"
            + File.separator + "netconf" + File.separator + "schema";
        
        // 缺省配置的后缀
        public static final String XML_FILENAME_SUFFIX = ".xml";
        
        // 模板目录名
        public static final String TEMPLATE_DIR_NMAME = "templet";
        
        // 正常，专家升级目录名字
        public static final String NORMALADVANCE_DIR_NAME = "normaladvance";
        
        // 模板信息文件名customdef.xml
        public static final String TEMPLATE_INFO_FILENAME = "customdef.xml";
        
        /**
         * The only path in this group that is anchored at the QAT root; the relative paths above
         * start with the same conf/qat segments.
         */
        public static final String DEVICE_ROOT_PATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
            + File.separator + "qat";
        
        public static final String TEMPLATE_INFO_SCHEMA_NAME = "templateinfo.xsd";
        
        public static final String TEMPLATE_DATA_SCHEMA_NAME = "instance.xsd";
        
        public static final String CUSTOMXML_PATH = "conf" + File.separator + "qat" + File.separator + "custom";
        
        public static final String COLUMN_CUSTOM_SCHEMA_NAME = "customColumn.xsd";
        
        public static final String TAB_COLUMN_CUSTOM_SCHEMA_NAME = "tabCustomColumn.xsd";
        
        public static final String CUSTOMSCHEMA_PATH = "conf" + File.separator + "qat" + File.separator + "vmtschema"
            + File.separator + "custom";
    }
    
    public static final class BITMAP
    {
        public static final String ZERO = "0";
        
        public static final int STEP_BINARY = 8;
        
        public static final String CONTINUEFLAG = "-";
        
        public static final String OPER_FLAG = ":";
        /**
         * Same text as the outer COMMA, but a separate constant.
         */
        public static final String COMMA = ",";
        
        public static final int STEP_HEX = 4;
        
    }
    
    /**
     * The nested TEMPLATE_INFO_ROOT ("/definition") shadows the outer one ("/templetInfo") inside
     * this class; code outside it must qualify the name to choose between them.
     */
    public static final class XPATH
    {
        public static final String TEMPLATE_INFO_ROOT = "/definition";
        
        public static final String TEMPLATE_INFO = "/definition/instances/instance";
        
        public static final String TEMPLATE_INFO_NAME = "/definition/instances/instance/name";
        
        public static final String TEMPLATE_INFO_DESCRIPTION = "/definition/instances/instance/description";
        
        public static final String TEMPLATE_INFO_CREATETIME = "/definition/instances/instance/createTime";
        
        public static final String TEMPLATE_INFO_MODIFYTIME = "/definition/instances/instance/modifyTime";
        
        /**
         * Targets another document, rooted at /column, than the template-info XPaths above.
         */
        public static final String COLUMN = "/column/motype";
        
        public static final String COLUMN_TABINFO = "/column/tabInfos/tabInfo";
    }
    
    public static final class PNPPARANAME
    {
        public static final String PNP_DEVICETYPE = "pnpDeviceType";
        
        public static final String PNP_DEVICEVERSION = "pnpDeviceVersion";
        
        public static final String PNP_ISCOMPATIBLE = "isCompatible";
    }
    
    public static final class COLUMNCUSTOM
    {
        public static final String ORDER_SEPERATOR = "@order@";
    }
    
    /**
     * These are element and attribute names, not full XPaths; ACTION_XPATH is the name "xpath"
     * itself.
     */
    public static final class CUSTOM_POPMENU_ACTION
    {
        
        public static final String MENU_CUSTOM = "menucustom";
        
        public static final String GROUP_POP_ACTIONS = "groupPopActions";
        
        public static final String GROUPID = "groupID";
        
        public static final String ACTION = "action";
        
        public static final String ACTION_XPATH = "xpath";
        
        public static final String ATTR_XPATH_FOR_ENUM = "attrXpathForEnum";
        
        /**
         * Same text as SEPARATOR.POS_LABEL, but a separate constant.
         */
        public static final String FILENAME_LABEL = "_";
        
        public static final String COLON = ":";
    }
    
    public static final class CACHETABLE
    {
        /**
         * Read once, when the class is initialized, so later property changes are not picked up.
         * If the returned text is not a valid int, parseInt throws NumberFormatException, which
         * surfaces as ExceptionInInitializerError on first access and as NoClassDefFoundError on
         * later accesses.
         */
        public static final int RECORDS_PER_PAGE = Integer.parseInt(SystemConfiguration.getProperty(
            "maxRecordsNumForPerPage", "50"));
    }
}
