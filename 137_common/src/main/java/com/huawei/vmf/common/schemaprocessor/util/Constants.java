/*
 * Holds shared constants for schema processing. These include XML Schema tag and attribute names,
 * the names of annotation appinfo children read by TextTools, custom attribute type names, file
 * suffixes, and XPath fragments and regular expressions. NS_DEF_PREFIX_LENGTH is derived rather
 * than literal: "xmlns" has 5 characters, plus 1 for the colon, giving 6. XS_REGEX_BEGIN and
 * XS_REGEX_END are paired with BEGIN_TAG and END_TAG in TextTools.removeNSPrefix, which turns
 * "<xs:" into "<" and "</xs:" into "</". The keyref XPaths split into an absolute path to each
 * keyref and relative paths evaluated from it.
 */
package com.huawei.vmf.common.schemaprocessor.util;

/**
 * 常量类 <br>
 * 
 */
public class Constants
{
    /** 顶层属性标识：属性 */
    public static final int GLOBAL_ATTRIBUTE = 1;
    
    /** 顶层属性标识：元素 */
    public static final int GLOBAL_ELEMENT = 2;
    
    /** 顶层属性标识：类型 */
    public static final int GLOBAL_TYPE = 3;
    
    /** 顶层属性标识：attributeGroup */
    public static final int GLOBAL_GROUP = 6;
    
    /** 零值 */
    public static final int ZERO = 0;
    
    /**
     * 初始化出现次数值
     */
    public static final int INIT_OCCURS_VALUE = -2;
    
    /** XS Loader加载属性 */
    public static final String XS_LOADER_FEATURE = "XS-Loader";
    
    /** DOM实现类属性 */
    public static final String W3C_DOM_IMPL = "org.w3c.dom.DOMImplementationSourceList";
    
    /** xsd加载时是否验证属性 */
    public static final String XSD_LOAD_VALIDATE_NAME = "validate";
    
    /** TARGETNAMESPACE标签 */
    public static final String TARGETNAMESPACE = "targetNamespace";
    
    /** CONTENTVERSION标签 */
    public static final String CONTENTVERSION = "contentVersion";
    
    /** FORMATVERSION标签 */
    public static final String FORMATVERSION = "formatVersion";
    
    /**
     * 无名方法
     */
    public static final String UNNAMED = "UNNAMED";
    
    /** noNamespaceSchemaLocation文件属性 */
    public static final String ATTR_FILE_NO_NS_LOCATION = "noNamespaceSchemaLocation";
    
    /** SCHEMALOCATION文件属性 */
    public static final String ATTR_FILE_NS_LOCATION = "schemaLocation";
    
    /** 命名空间前缀 */
    public static final String ATTR_NS_DEF_PREFIX = "xmlns";
    
    /** 命名空间默认值 */
    public static final String ATTR_NS_DEFAULT_PREFIX = "default";
    
    /** targetNamespace标签 */
    public static final String ATTR_TARGET_NS = "targetNamespace";
    
    /** elementFormDefault标签 */
    public static final String ATTR_CHECK_ELE = "elementFormDefault";
    
    /** attributeFormDefault标签 */
    public static final String ATTR_CHECK_ATTR = "attributeFormDefault";
    
    /** 命名空间前缀"xmlns:"的长度 */
    public static final int NS_DEF_PREFIX_LENGTH = ATTR_NS_DEF_PREFIX.length() + 1;
    
    /** XML Schema的命名空间 */
    public static final String SCHEMA_NS = "http://www.w3.org/2001/XMLSchema";
    
    /** key注释name */
    public static final String ANNOTATION_KEY_NAME = "key";
    
    /** bits注释name */
    public static final String ANNOTATION_BITS_NAME = "bits";
    
    /** displays注释name */
    public static final String ANNOTATION_DISPLAYS_NAME = "displays";
    
    /** float注释name */
    public static final String ANNOTATION_FLOAT_NAME = "multiple";
    
    /** valueReplace注释name */
    public static final String ANNOTATION_VALUEREPLACE_NAME = "valueReplace";
    
    /** key的xsd格式 */
    public static final String LABEL_KEY_NAME = "<key>";
    
    /** '-' */
    public static final String MINUS = "-";
    
    /** 'e' */
    public static final String EXPONENT_SMALL = "e";
    
    /** 'E' */
    public static final String EXPONENT_BIG = "E";
    
    /** 属性标签when */
    public static final String XPATH_ATTR_WHEN = "when";
    
    /** 属性标签type */
    public static final String XPATH_ATTR_TYPE = "type";
    
    /** 属性标签file */
    public static final String XPATH_ATTR_FILE = "file";
    
    /** keyref文件标签file */
    public static final String XPATH_ATTR_FILE_NAME = "filename";
    
    /** 属性标签xpath */
    public static final String XPATH_ATTR_XPATH = "xpath";
    
    /** ANNOTATION标签 */
    public static final String ANNOTATION = "annotation";
    
    /** DOCUMENTATION标签 */
    public static final String DOCUMENTATION = "documentation";
    
    /** APPINFO标签 */
    public static final String APPINFO = "appinfo";
    
    /** ANNOTATION_AUTO_ALLO_METHOD_NAME标签 */
    public static final String ANNOTATION_AUTO_ALLO_METHOD_NAME = "autoallocmethod";
    
    /** mandatory: 强制值 */
    public static final String MANDATORY = "mandatory";
    
    /** 节点类型属性标签 */
    public static final String ANNOTATION_OPERATION = "operation";
    
    /** 节点类型属性标签 */
    public static final String ANNOTATION_DISPLAYS_VALUE_NAME = "value";

    /** 节点类型属性标签 */
    public static final String ANNOTATION_BITS_POSTION_NAME = "position";
    /** 节点类型属性标签 */
    public static final String ANNOTATION_BIT_NAME = "bit";
    /** 节点类型属性标签 */
    public static final String ANNOTATION_BITS_MASKLEN_NAME = "maskLen";
    
    /** 节点类型属性标签 */
    public static final String ANNOTATION_OPERATION_GET = "get";
    
    /** 节点类型属性标签 */
    public static final String ANNOTATION_OPERATION_GETCONFIG = "get-config";
    
    /** 节点类型属性标签 */
    public static final String ANNOTATION_OPERATION_EDITCONFIG = "edit-config";
    
    /** status标签 */
    public static final String ANNOTATION_STATUS = "status";
    
    /** allowNull标签 */
    public static final String ANNOTATION_ALLOWNULL = "allowNull";
    
    /** autoDeleteChildren标签 */
    public static final String ANNOTATION_AUTODELETECHILDREN = "autoDeleteChildren";
    
    /** supportFilter标签 */
    public static final String ANNOTATION_SUPPORTFILTER = "supportFilter";
    
    /**安全类型定制注解**/
    public static final String ANNOTATION_METHODS = "methods";
    /**安全类型定制注解**/
    public static final String ANNOTATION_METHOD = "method";
    
    
    /**自定义属性类型:密码*/
    public static final String ATTRIBUTE_CUSTOM_PASSWORD = "password";
    
    /**额外的自定义密码*/
    public static final String ATTRIBUTE_CUSTOM_PASSWORD_OTHER = "password";
    
    /**增强密码*/
    public static final String ATTRIBUTE_CUSTOM_PASSWORDEXTEND = "passwordExtend";
    
    /**单次输入密码增强*/
    public static final String ATTRIBUTE_CUSTOM_ONEINPUTPASSWORDEXTEND = "oneInputPasswordExtend";
    
    /**mac地址*/
    public static final String ATTRIBUTE_CUSTOM_MACADDRESS = "macAddress";
    
    /** 自定义属性类型:ifm mac 地址*/
    public static final String ATTRIBUTE_CUSTOM_IFMMACADDRESS = "ifmMacAddress";
    
    /**自定义属性类型:IPv4掩码*/
    public static final String ATTRIBUTE_CUSTOM_IPV4MASK = "ipv4Mask";
    
    /**自定义属性类型:bits8*/
    public static final String ATTRIBUTE_CUSTOM_BITMASK8 = "bits8";
    /**自定义属性类型:bits16*/
    public static final String ATTRIBUTE_CUSTOM_BITMASK16 = "bits16";
    /**自定义属性类型:bits32*/
    public static final String ATTRIBUTE_CUSTOM_BITMASK32 = "bits32";
    /**自定义属性类型:bits64*/
    public static final String ATTRIBUTE_CUSTOM_BITMASK64 = "bits64";
    /**自定义属性类型:VLAN_BITMAP*/
    public static final String ATTRIBUTE_CUSTOM_VLANBITMAP = "VLAN_BITMAP";
    /**自定义属性类型:timetick*/
    public static final String ATTRIBUTE_CUSTOM_TIMETICK = "timeTick";
    
    /**自定义属性类型:bitMap*/
    public static final String ATTRIBUTE_CUSTOM_BITMAP = "bitMap";
    
    /**自定义属性类型:bandWidth*/
    public static final String ATTRIBUTE_CUSTOM_BANDWIDTH = "bandWidth";
    
    /**自定义属性类型:valueList*/
    public static final String ATTRIBUTE_CUSTOM_VALUELIST = "devmTimeslotListType";
    
    /**自定义属性类型:valueListRange*/
    public static final String ATTRIBUTE_CUSTOM_VALUELISTRANGE = "valueRange";
    
    /**自定义属性类型:bitListLen*/
    public static final String ATTRIBUTE_CUSTOM_BITMAPLENGTH = "bitLength";
    
    /**自定义属性类型*/
    public static final String ATTRIBUTE_CUSTOM_BITMAPRANGE = "bitRange";
    
    /** The Constant ANY_TYPE. */
    public static final String ANY_TYPE = "anyType";
    
    /** keyref文件后缀*/
    public static final String FILE_SUFFIX_KEYREF = "_keyref.xml";
    
    /** 后缀*/
    public static final String FILE_SUFFIX_ACTION = "_action.xsd";
    /**
     * Like the keyref and action suffixes, this is appended by TextTools.createFilePath to the
     * text before the first dot of the schema file name. For example, a schema named ifm.xsd
     * yields a sibling path ending in ifm_method.xsd.
     */
    public static final String FILE_SUFFIX_METHOD = "_method.xsd";
    /** xpath中的特殊字符*/
    public static final String XPATH_SEPARATOR = "/";
    
    /** 空串*/
    public static final String EMPTY_STR = "";
    
    /** 小于号*/
    public static final String BEGIN_TAG = "<";
    
    /** 匹配：<*:*/
    public static final String XS_REGEX_BEGIN = "<[\\w]+:";
    
    /** 匹配：</*:*/
    public static final String XS_REGEX_END = "</[\\w]+:";
    
    /** 小于号加斜线*/
    public static final String END_TAG = "</";
    
    /** keyref配置文件xpath*/
    public static final String XPATH_ELE_KEYREF = "/keyrefs/keyref";
    
    /** keyref集合中内部source集合的相对xpath*/
    public static final String XPATH_ELE_SOURCE = "./source";
    
    /** keyref集合中元素field集合的相对xpath*/
    public static final String XPATH_ATTR_FIELD_XPATH = ".//field/@xpath";
    
    /** keyref集合中内部target的相对xpath*/
    public static final String XPATH_ELE_TARGET = "./target";
    
    /** xpath的when-and之间的内容*/
    public static final String XPATH_ATTRCONTENT_AND = " and ";
    
    /** xpath的when-or之间的内容*/
    public static final String XPATH_ATTRCONTENT_OR = " or ";
    
    /** xpath的when属性内等号左右*/
    public static final String XPATH_ATTRCONTENT_EQUALSIGN = "=";
    
    /** 单引号*/
    public static final String XPATH_ATTRCONTENT_SINGLEQUOTES = "'";
}
