/*
 * Provides stateless static helpers for schema processing. They parse annotation XML fragments
 * into maps and lists, convert exponent-form numbers, and build sibling file paths from a schema
 * path. They also normalize XPaths and read typed facet values with defaults. Annotation text
 * passes through parseDocument, which strips namespace prefixes with removeNSPrefix before
 * parsing, so element names such as appinfo match without a prefix. getAnnotationInfo walks
 * appinfo children through parseAppInfo, which joins child attribute values with getElementValues.
 * regularXPath collapses and trims slashes first and then delRedundanceXPath resolves "..".
 */
package com.huawei.vmf.common.schemaprocessor.util;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.LoggerFactory;

/**
 * 字符串处理工具类 <br>
 */
public class TextTools
{
    
    /**
     * 将指数表示法的数值进行转换
     * 
     * @param strExponential 字符串
     * @return String
     */
    public static String convertExponentialValue(String strExponential)
    {
        // Null is passed back unchanged; a string with no e or E is also returned as given.
        String tmpValue = strExponential;
        if (null == tmpValue)
        {
            return tmpValue;
        }

        if (tmpValue.indexOf(Constants.EXPONENT_SMALL) > -1 || tmpValue.indexOf(Constants.EXPONENT_BIG) > -1)
        {
            // Example: "-1.5E3" parses to -1500.0, abs gives 1500.0, the leading minus restores
            // -1500.0, and toString yields "-1500.0"; "2.5e2" yields "250.0". Text containing e
            // that is not a number throws NumberFormatException.
            boolean isNegativeNumber = tmpValue.startsWith(Constants.MINUS);
            double convertedNumber = Math.abs(Double.parseDouble(tmpValue));
            if (isNegativeNumber)
            {
                convertedNumber *= -1;
            }
            
            tmpValue = Double.toString(convertedNumber);
        }
        
        return tmpValue;
    }
    
    /**
     * 获取文件路径：由schema路径中的特性名加后缀组成
     * @param schemaPath 路径
     * @param suffixName 文件名后缀
     * @return 文件全路径
     */
    public static String createFilePath(String schemaPath, String suffixName)
    {
        // When CommonUtil.checkPara rejects the inputs, the empty string signals that no path
        // could be built.
        if (!CommonUtil.checkPara(schemaPath, suffixName))
        {
            return Constants.EMPTY_STR;
        }

        String tmpSchemaPath = CommonUtil.regularPath(schemaPath);
        int lastSeparatorIndex = tmpSchemaPath.lastIndexOf(File.separator);
        if (lastSeparatorIndex < 0)
        {
            return Constants.EMPTY_STR;
        }
        String keyrefPath = tmpSchemaPath.substring(0, lastSeparatorIndex);
        String schemaName = tmpSchemaPath.substring(lastSeparatorIndex + 1);
        // The feature name is the text before the first dot. Example: a path regularized to
        // /a/b/ifm.v1.xsd with separator / and suffix _keyref.xml gives directory /a/b, name
        // ifm.v1.xsd, feature ifm, result /a/b/ifm_keyref.xml. A name without a dot gives the
        // empty string.
        int firstUnderlineIndex = schemaName.indexOf(".");
        if (firstUnderlineIndex < 0)
        {
            return Constants.EMPTY_STR;
        }
        String featureName = schemaName.substring(0, firstUnderlineIndex);
        String keyrefName = featureName + suffixName;
        String keyrefXml = keyrefPath + File.separator + keyrefName;
        return keyrefXml;
    }
    
    /**
     * getAnnotationElement 获取Annnotation根节点
     * 
     * @param annotationXml
     *            xml
     * @return 节点
     */
    public static Element getAnnotationElement(String annotationXml)
    {
        if (CommonUtil.isEmpty(annotationXml))
        {
            return null;
        }
        
        // Null covers both empty input and XML that failed to parse.
        Document xmlDocument = parseDocument(annotationXml);
        if (xmlDocument == null)
        {
            return null;
        }
        
        return xmlDocument.getRootElement();
    }
    
    /**
     * 解析Annotation标签信息
     * @param rootElement 根节点
     * @return 标签信息
     */
    public static Map<String, String> getAnnotationInfo(Element rootElement)
    {
        Map<String, String> annotationInfo = new HashMap<String, String>();
        if (null == rootElement)
        {
            return annotationInfo;
        }
        
        // 遍历annotation标签的子标签
        List<Element> annoElementList = rootElement.elements();
        // Only appinfo and documentation children are read; other children are ignored.
        String name = null;
        String text = null;
        for (Element annoElement : annoElementList)
        {
            // 判断是否是appinfo或者documentation
            if (annoElement.getName().equals(Constants.APPINFO))
            {
                List<Element> appinElementList = annoElement.elements();
                for (Element appinElemen : appinElementList)
                {
                    parseAppInfo(annotationInfo, appinElemen);
                }
            }
            else if (annoElement.getName().equals(Constants.DOCUMENTATION))
            {
                // The documentation text is stored under the key documentation; a later
                // documentation element overwrites an earlier one, as does a repeated appinfo
                // child name in parseAppInfo.
                name = annoElement.getName();
                text = annoElement.getText();
                annotationInfo.put(name, text);
            }
        }
        
        return annotationInfo;
    }

    /**
     * 解析Annotation之valueReplace标签信息
     * @param rootElement 根节点
     * @return 标签信息
     */
    public static Map<String, String> getValueReplaceInfo(Element rootElement)
    {
        // Null, not an empty map, is returned both for a null root and when no valueReplace
        // entries were found, so callers test for null only.
        if (null == rootElement)
        {
            return null;
        }
        Map<String, String> valueReplaceInfo = new HashMap<String, String>();
        // 遍历annotation标签的子标签
        List<Element> annoElementList = rootElement.elements();
        for (Element annoElement : annoElementList)
        {
            // 判断是否是appinfo
            if (annoElement.getName().equals(Constants.APPINFO))
            {
                List<Element> appinElementList = annoElement.elements();
                for (Element appinElemen : appinElementList)
                {
                    parseValueReplaceInfo(valueReplaceInfo, appinElemen);
                }
            }
        }
        
        if (valueReplaceInfo.isEmpty())
        {
            return null;
        }
        return valueReplaceInfo;
    }
    
    private static void parseValueReplaceInfo(Map<String, String> valueReplaceInfo, Element appinElemen)
    {
        String name;
        name = appinElemen.getName();
        if (name.equals(Constants.ANNOTATION_VALUEREPLACE_NAME))
        {
            List<Element> elements = appinElemen.elements();
            for (Element element : elements)
            {
                // Maps each child's value attribute to its text; a child without a value attribute
                // is stored under a null key, and a repeated value keeps the last text.
                valueReplaceInfo.put(element.attributeValue("value"), element.getText());
            }
        }
    }
    
    /**
     * getDocument 获取文档
     * 
     * @param xmlPath
     *            路径
     * @return 解析文档
     * @throws DocumentException
     *             解析异常
     */
    public static Document getDocument(String xmlPath)
        throws DocumentException
    {
        if (CommonUtil.isEmpty(xmlPath))
        {
            return null;
        }
        
        // Returns null for an empty path or a file that does not exist, while a file that exists
        // but cannot be parsed throws DocumentException.
        File xmlFile = FileGenerator.generate(xmlPath);
        
        if (xmlFile.exists())
        {
            PerfLogger.debug("start getDocument_saxReader_read. xmlPath : " + xmlFile.getName());
            Document doc = XmlUtil.newSAXReader().read(xmlFile);
            PerfLogger.debug("end getDocument_saxReader_read.");
            return doc;
        }
        else
        {
            return null;
        }
    }
    
    /** 获取featureName。
     * @param xpath 产品特性xpath
     * @return featureName 产品特性查询结果*/
    public static String getFeatureNameFromXpath(String xpath)
    {
        String[] xpaths;
        String featureName = null;
        if (null != xpath && !xpath.equals(""))
        {
            // Example: "/ifm/interfaces" splits to "", "ifm", "interfaces" and yields ifm; a
            // relative "a/b" yields b, and null, empty or "/" yields null.
            xpaths = xpath.split(Constants.XPATH_SEPARATOR);
            if (xpaths.length >= 2)
            {
                featureName = xpaths[1];
            }
        }
        return featureName;
    }
    
    /**
     * getMethodAnnotationInfo 获取methods注解信息
     * 
     * @param annotationXml
     *            xml
     * @return methods注解信息列表
     */
    public static List<String> getMethodAnnotationInfo(String annotationXml)
    {
        List<String> methods = new ArrayList<String>();
        if (CommonUtil.isEmpty(annotationXml))
        {
            return methods;
        }
        
        Document xmlDocument = parseDocument(annotationXml);
        if (xmlDocument == null)
        {
            return methods;
        }
        
        Element rootElement = xmlDocument.getRootElement();
        // 遍历annotation标签的子标签
        List<Element> annoElementList = rootElement.elements();
        for (Element annoElement : annoElementList)
        {
            // 判断是否是appinfo
            if (annoElement.getName().equals(Constants.APPINFO))
            {
                List<Element> appinElementList = annoElement.elements();
                for (Element appinElemen : appinElementList)
                {
                    // Each child of appinfo/methods contributes its text, in document order;
                    // several methods elements add to the same list.
                    if (Constants.ANNOTATION_METHODS.equals(appinElemen.getName()))
                    {
                        List<Element> methodElementList = appinElemen.elements();
                        for (Element methodElement : methodElementList)
                        {
                            methods.add(methodElement.getText());
                        }
                    }
                }
            }
        }

        return methods;
    }
    
    /**
     * 获取值
     * @param facets 键值映射对
     * @param name 名称
     * @param defaultVal 默认值
     * @return result
     */
    public static double getVal(Map<Integer, String> facets, int name, double defaultVal)
    {
        // The int name is boxed to an Integer key. A missing entry gives the default, while a
        // present but non-numeric value throws NumberFormatException; the same holds for the int
        // and long overloads.
        String value = facets.get(name);
        if (null == value)
        {
            return defaultVal;
        }
        
        return Double.parseDouble(value);
    }
 
    
    /**
     * 获取值
     * @param facets 键值映射对
     * @param name 名称
     * @param defaultVal 默认值
     * @return result
     */
    public static int getVal(Map<Integer, String> facets, int name, int defaultVal)
    {
        String value = facets.get(name);
        if (null == value)
        {
            return defaultVal;
        }
        
        return Integer.parseInt(value);
    }
    
    /**
     * 获取值
     * @param facets 键值映射对
     * @param name 名称
     * @param defaultVal 默认值
     * @return result
     */
    public static long getVal(Map<Integer, String> facets, int name, long defaultVal)
    {
        String value = facets.get(name);
        if (null == value)
        {
            return defaultVal;
        }
        
        return Long.parseLong(value);
    }
    
    /** 获得
     * @param facets Map参数
     * @param name int参数
     * @param defaultVal String参数*/
    public static String getVal(Map<Integer, String> facets, int name, String defaultVal)
    {
        // Unlike the numeric overloads, this one returns the stored string without parsing, so it
        // cannot throw on bad content.
        String value = facets.get(name);
        if (null == value)
        {
            return defaultVal;
        }
        
        return value;
    }
    
    /**
     * parseDocument 获取文档
     * 
     * @param xml
     *            xml
     * @return Document 解析文档
     */
    public static Document parseDocument(String xml)
    {
        if (CommonUtil.isEmpty(xml))
        {
            return null;
        }
        
        // Prefixes are stripped before parsing so that lookups by plain names such as appinfo
        // match; a parse failure is logged with the source XML and null is returned.
        StringReader stringReader = new StringReader(removeNSPrefix(xml));
        SAXReader saxReader = XmlUtil.newSAXReader();
        try
        {
            return saxReader.read(new BufferedReader(stringReader));
        }
        catch (DocumentException e)
        {
            LoggerFactory.getLogger(TextTools.class).error("Parse XML file error, xml=" + xml, e);
            return null;
        }
    }
    
    /** 获取真实XPath
     * @param xpath XPath
     * @return String */
    public static String regularXPath(String xpath)
    {
        // 合并连续的斜线
        String result = xpath.trim().replaceAll("[\\/]+", Constants.XPATH_SEPARATOR);
        
        // Example: " /a//b/../c/ " trims and collapses to "/a/b/../c/", the trailing slash is
        // dropped, and delRedundanceXPath gives "/a/c". A null xpath throws NullPointerException
        // at trim.
        return delRedundanceXPath(result.replaceAll(Constants.XPATH_SEPARATOR + "$", ""));
    }
    
    
    /** 去除xpath中的".."及其上一级节点 */
    private static String delRedundanceXPath(String xpath)
    {
        String[] nodeNames = xpath.split(Constants.XPATH_SEPARATOR);
        
        // When CommonUtil reports the split array empty, the input is returned as is.
        if (CommonUtil.isEmpty(nodeNames))
        {
            return xpath;
        }
        
        String[] resultArray = new String[nodeNames.length];
        
        int resultXPathIndex = 0;
        
        for (String nodeName : nodeNames)
        {
            // 跳过空节点名
            if (CommonUtil.isEmpty(nodeName))
            {
                // Empty segments, such as the one before a leading slash, are skipped, so the
                // result is rebuilt with exactly one slash per kept segment.
                continue;
            }
            
            if ("..".equals(nodeName))
            {
                // ".." steps back one kept segment but never below zero, so "/../a" becomes "/a"
                // and "/a/.." becomes the empty string.
                resultXPathIndex = Math.max(resultXPathIndex - 1, 0);
            }
            else
            {
                // Later segments overwrite slots freed by "..", and only the first
                // resultXPathIndex entries are joined below.
                resultArray[resultXPathIndex++] = nodeName;
            }
        }
        
        StringBuffer resultXPath = new StringBuffer();
        for (int i = 0; i < resultXPathIndex; i++)
        {
            resultXPath.append(Constants.XPATH_SEPARATOR).append(resultArray[i]);
        }
        
        return resultXPath.toString();
    }
    
    /**
     * 解析对应的节点获取其子节点property属性的值
     * @param appinElemen 节点
     * @param property 属性名称
     * @return 带分隔符的字符串
     */
    private static String getElementValues(Element appinElemen, String property)
    {
        StringBuilder buf = new StringBuilder();
        List<Element> elements = appinElemen.elements();
        for (Element element : elements)
        {
            // The first child is found by its position in the list, so only it is written without
            // a leading comma. Example: children with position 0, 3 and 7 give "0,3,7"; a missing
            // attribute appends the text null.
            if (0 == elements.indexOf(element))
            {
                buf.append(element.attributeValue(property));
            }
            else
            {
                buf.append(",");
                buf.append(element.attributeValue(property));
            }
        }

        return buf.toString();
    }
    
    /**
     * 将Annotation信息添加到map
     * @param annotationInfo 标签信息
     * @param appinElemen 标签元素
     */
    private static void parseAppInfo(Map<String, String> annotationInfo, Element appinElemen)
    {
        String name;
        String text;
        text = Constants.EMPTY_STR;
        name = appinElemen.getName();
        // bits entries keep their children's position attributes, while displays and valueReplace
        // keep their children's value attributes. Every other name keeps the element text, so the
        // map value is always a string.
        if (name.equals(Constants.ANNOTATION_BITS_NAME))
        {
            text = getElementValues(appinElemen, Constants.ANNOTATION_BITS_POSTION_NAME);
        }
        else if (name.equals(Constants.ANNOTATION_DISPLAYS_NAME) ||name.equals(Constants.ANNOTATION_VALUEREPLACE_NAME))
        {
            text = getElementValues(appinElemen, Constants.ANNOTATION_DISPLAYS_VALUE_NAME);
        }
        else
        {
            text = appinElemen.getText();
        }
        
        annotationInfo.put(name, text);
    }
    
    /** 将xml中含有的命名空间前缀移除<*:*>*/
    private static String removeNSPrefix(String text)
    {
        // The begin pattern needs a word character right after "<", so it never matches "</"; each
        // replacement handles one tag form. Example: "<xs:appinfo></xs:appinfo>" becomes
        // "<appinfo></appinfo>".
        return text.replaceAll(Constants.XS_REGEX_BEGIN, Constants.BEGIN_TAG).replaceAll(Constants.XS_REGEX_END, Constants.END_TAG);
    }
}
