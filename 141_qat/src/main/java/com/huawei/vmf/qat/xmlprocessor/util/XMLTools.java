/*
 * Provides static XML helpers for a tree of managed objects (MOs). The helpers cover five jobs:
 * climbing MO instances and types to their root, building and pruning dom4j element trees,
 * serialising elements to indented text, parsing an XML string into an XMLNode tree, and checking
 * attribute values against their schema type. Several methods only forward to the same-named
 * helper class in the common package. For value checks, verifyAttributeValue is the entry point:
 * it sends each value to one verify* method chosen by the attribute's kind. Apart from the logger,
 * the only shared state is DOM4J_FORMAT, which is set once at class load and read by toFormatXML.
 */
package com.huawei.vmf.qat.xmlprocessor.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.XMLNode;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * XML处理工具类
 */
public abstract class XMLTools
{
    /**
     * VMF log
     */
    private static final Logger logger = LoggerFactory.getLogger(XMLTools.class);

    /**
     * 校验出错
     */
    private static final double INVALID_LENGTH = -1.0;

    /*
     * 非中文字符字节长度的折算系数
     */
    private static final double BYTE_VALUE = 1.5;

    // dom4j实际输出的xml文件块格式器
    private static final OutputFormat DOM4J_FORMAT = new OutputFormat("    ", true);

    /**
     * Runs once at class load, so every toFormatXML call uses a four-space indent, new lines, and
     * keeps the XML declaration. The format object is shared, so changing it later would affect
     * every caller.
     */
    static
    {
        DOM4J_FORMAT.setSuppressDeclaration(false);
    }

    /**
     * 检查源MO和目的MO是否有共同的根对象
     * 
     * @param root1
     *            MO1
     * @param root2
     *            MO2
     * @return 是否有共同的根对象
     */
    public static boolean checkCommonRootMo(LightMO root1, LightMO root2)
    {
        // Compares types, not instances. Each side is lifted to its root MOType, and the roots'
        // XPaths are tested for plain substring containment in either direction. For example,
        // roots "/a" and "/a/b" count as common because indexOf finds "/a" inside "/a/b".
        MOType topMoType1 = root1.getMOType();
        MOType topMoType2 = root2.getMOType();

        String rootPath1 = getRoot(topMoType1).getXPath();
        String rootPath2 = getRoot(topMoType2).getXPath();

        return -1 != rootPath1.indexOf(rootPath2) || -1 != rootPath2.indexOf(rootPath1);
    }

    /**
     * 创建节点路径
     * 
     * @param node
     *            Element
     * @param path
     *            path
     * @return Node
     */
    public static Element createPath(Element node, String path)
    {
        // A null node or an empty path returns the node unchanged, so callers get back what they
        // passed in.
        Element element = node;
        if (null == element || CommonUtil.isEmpty(path))
        {
            return element;
        }

        Element childEmt = null;

        // Only one leading slash is removed and the rest is split on "/". Without this, "/a/b"
        // would split into an empty first name, and that name would be looked up and created as a
        // child.
        String tmpPath = remove1stSeparator(path);
        String[] nodeName = CommonUtil.normalize(tmpPath).split("/");

        // The index is declared outside the loop because the creating loop below continues from
        // the first segment that was not found.
        int i = 0;
        for (i = 0; i < nodeName.length; i++)
        {
            // The first phase walks existing children. element(name) gives the first child with
            // that name, so duplicates after it are never visited.
            childEmt = element.element(nodeName[i]);
            if (null == childEmt)
            {
                break;
            }
            else
            {
                element = childEmt;
            }
        }

        // The second phase creates every remaining segment under the deepest match. For example,
        // if node has a child a but a has no b, path "/a/b/c" stops at i = 1, then adds b under a
        // and c under b, and returns c. If every segment exists, nothing is added and the deepest
        // existing element is returned.
        while (i < nodeName.length)
        {
            element = element.addElement(nodeName[i++]);
        }

        return element;
    }

    /**
     * 对XML内容进行反转义
     * 
     * @param str
     *            字符
     * @return String 字符
     */
    @Deprecated
    public static String descapeXml(String str)
    {
        // Null gives "". Because &amp; is replaced first, "&amp;lt;" ends up as "<".
        if (null == str)
        {
            return "";
        }

        String tem = str;
        tem = tem.replaceAll("&amp;", "&");
        tem = tem.replaceAll("&lt;", "<");
        tem = tem.replaceAll("&gt;", ">");
        tem = tem.replaceAll("&quot;", "\"");
        tem = tem.replaceAll("&apos;", "\'");

        return tem;
    }

    /**
     * 根据给定的XPath和mo对象，获得操作对象信息
     * 
     * @param mo
     *            对象
     * @param xPath
     *            xPath
     * @param schemaId
     *            ID
     * @return String 字符
     */
    public static String getOperObjInfo(LightMO mo, String xPath, SchemaId schemaId)
    {
        // Spring's Assert.notNull throws IllegalArgumentException with these messages, so none of
        // the three arguments may be null.
        Assert.notNull(mo, "mo must not be null.");
        Assert.notNull(xPath, "xpath must not be null.");
        Assert.notNull(schemaId, "schemaId must not be null.");

        StringBuffer objInfo = new StringBuffer();
        LightMO current = null;
        String moXPath = mo.getMOType().getXPath();

        // If xPath is the MO's own type path, the MO itself is the target. Otherwise only the
        // first child returned by getChildren(xPath) is used, and any others are ignored.
        if (!moXPath.equals(xPath))
        {
            List<LightMO> results = mo.getChildren(xPath);
            if (!CommonUtil.isEmpty(results))
            {
                current = results.get(0);
            }
        }
        else
        {
            current = mo;
        }

        if (null == current)
        {
            return "";
        }

        // 取到mo对象的关键字信息
        List<AttributeType> atrrs = current.getMOType().getKeyAttributeTypeList();
        // Only the first key attribute is reported, in the form "objectDesc(keyDesc=value)". Both
        // descriptions come from the private i18n lookup below. A target with no key attributes
        // still yields "".
        if (!CommonUtil.isEmpty(atrrs))
        {
            AttributeType attr = atrrs.get(0);
            if (null != attr)
            {
                String atrrname = getOperObjInfo(schemaId, attr.getXPath());
                String atrrValue = current.getAttributeValue(attr);
                String objname = getOperObjInfo(schemaId, xPath);
                objInfo.append(objname + "(" + atrrname + "=" + atrrValue + ")");
            }
        }
        return objInfo.toString();
    }

    /**
     * 取原始的MOType，如果实例MOType中存在虚拟对象，取它的父节点
     * 
     * @param orinalMo
     *            MO
     * @return MOType
     */
    public static MOType getOriginalMoType(LightMO orinalMo)
    {
        MOType oriMoType = orinalMo.getMOType();
        return getOriginalMoType(oriMoType);
    }

    /**
     * 取原始的MOType，如果实例MOType中存在虚拟对象，取它的父节点
     * 
     * @param oriMoType
     *            类型
     * @return MOType
     */
    public static MOType getOriginalMoType(MOType oriMoType)
    {
        // Forwards unchanged to the common-package helper, as do the other one-line delegating
        // methods in this class.
        return com.huawei.vmf.common.commonutil.XMLTools.getOriginalMoType(oriMoType);
    }

    /**
     * 获取子MO类型相对父MO类型的路径
     * 
     * @param pMOType
     *            父MO类型
     * @param cMOType
     *            子MO类型
     * @return String
     */
    public static String getRelativePath(MOType pMOType, MOType cMOType)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.getRelativePath(pMOType, cMOType);
    }

    /**
     * 获取相对路径.
     * @param pMOType pMOType
     *            MO类型
     * @param cMOType cMOType
     *            子MO类型
     * @return String
     */
    public static String getRelativeXPath(MOType pMOType, MOType cMOType)
    {
        // When checkPara rejects the arguments, this overload returns null, while the String
        // overload below returns "". Callers must handle both.
        if (!CommonUtil.checkPara(pMOType, cMOType))
        {
            return null;
        }
        return getRelativeXPath(pMOType.getXPath(), cMOType.getXPath());
    }

    /**
     * 获取相对路径
     * 
     * @param path
     *            中间路径的XPath
     * @return String
     */
    public static String getRelativeXPath(String path)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.getRelativeXPath(path);
    }

    /**
     * 获取相对路径
     * 
     * @param prtMoXPath 父节点XPath
     * @param childermtXPath 子节点XPath
     * @return 相对路径
     */
    public static String getRelativeXPath(String prtMoXPath, String childermtXPath)
    {
        if (!CommonUtil.checkPara(prtMoXPath, childermtXPath))
        {
            return "";
        }

        // 相对路径处理：如果父/子节点一样返回点号(.)
        if (-1 != childermtXPath.indexOf(prtMoXPath))
        {
            if (CommonUtil.compare(prtMoXPath, childermtXPath))
            {
                return ".";
            }
            else
            {
                String rltPath = childermtXPath.replaceFirst(prtMoXPath, "");
                return getRelativeXPath(rltPath);
            }
        }

        return "";
    }

    /**
     * 获取根节点
     * 
     * @param node
     *            节点
     * @return Node
     */
    public static Element getRoot(Element node)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.getRoot(node);
    }

    /**
     * 获取根MO
     * 
     * @param childMo
     *            子MO
     * @return LightMO
     */
    public static LightMO getRoot(LightMO childMo)
    {
        // Follows getParent until it returns null. A null input gives null, and an MO without a
        // parent is its own root.
        LightMO cTemMo = childMo;
        LightMO pTemMo;

        if (null == cTemMo)
        {
            return null;
        }

        pTemMo = cTemMo.getParent();
        while (null != pTemMo)
        {
            cTemMo = pTemMo;
            pTemMo = cTemMo.getParent();
        }

        return cTemMo;
    }

    /**
     * 获得mo对象的根对象
     * 
     * @param motype
     *            MO类型
     * @return MOType
     */
    public static MOType getRoot(MOType motype)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.getRoot(motype);
    }

    /**
     * 将list转换成由关键字为键值的Map.
     * 
     * @param list
     *            List<Type>
     * @return Map<String, Type>
     */
    public static <T extends Type> Map<String, T> list2Map(List<T> list)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.list2Map(list);
    }

    /**
     * 移除父节点为删除时子节点的删除操作
     * 
     * @param root
     *            根元素
     */
    public static void removeChildWhileParentIsDelete(Element root)
    {
        // Seeds the recursion with the root's own operation flag. The root itself is never
        // removed; only its descendants can be.
        removeChildWhileParentIsDelete(root, isOperationDelete(root));
    }

    /**
     * 依照xpath选取节点集.
     * 
     * @param node
     *            起始节点
     * @param newNamespaceMap
     *            命名空间map
     * @param relativePath
     *            相对路径
     * @return List<Element>
     */
    public static List<Element> selectNodes(Node node, Map<String, String> newNamespaceMap,
            String relativePath)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.selectNodes(node,
                newNamespaceMap,
                relativePath);
    }

    /**
     * 依照xpath选取单个节点.
     * 
     * @param node
     *            起始节点
     * @param newNamespaceMap
     *            命名空间map
     * @param relativePath
     *            相对路径
     * @return Node
     */
    public static Node selectSingleNode(Node node, Map<String, String> newNamespaceMap,
            String relativePath)
    {
        return com.huawei.vmf.common.commonutil.XMLTools.selectSingleNode(node,
                newNamespaceMap,
                relativePath);
    }

    /**
     * 将Element对象转换为XML String,且进行缩进和换行.例如 XMLTools.toFormatXML(rootElement);
     * 
     * @param element
     *            &lt;xxxxelm1&gt;&lt;/xxxxelm1&gt; &lt;xxxxelm2&gt; &lt;
     *            xxxxelm2-1&gt;&lt;/xxxxelm2-1&gt; &lt;/xxxxelm2&gt;
     * 
     * @return String
     */
    public static String toFormatXML(Element element)
    {
        StringWriter buffer = new StringWriter();
        // close() flushes the writer into the StringWriter. If an IOException occurs, it is
        // logged, and whatever text was buffered before the failure is returned instead of an
        // exception.
        XMLWriter output = new XMLWriter(buffer, DOM4J_FORMAT);
        try
        {
            output.write(element);
            output.close();
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
        }
        return buffer.toString();
    }

    /**
     * 校验属性基本规格
     * 
     * @param attribute
     *            属性类型
     * @param oriValue
     *            {@link String} 原始值
     * @return boolean boolean
     */
    public static boolean verifyAttributeValue(AttributeType attribute, String oriValue)
    {
        // A null or empty value always goes to verifyNULLValue, whatever the attribute's type.
        // Otherwise the first matching branch in this order decides: float, non-key password, key
        // password, enumeration, number, string, boolean. An attribute of none of these kinds
        // passes because result stays true. The attribute must not be null, since every path
        // dereferences it.
        boolean result = true;
        String value = oriValue;

        if (null == value || "".equals(value))
        {
            result = verifyNULLValue(value, attribute);
        }
        else
        {
            // 校验Float
            if (attribute.isFloat())
            {
                result = verifyFloatValue(value, attribute);
            }
            // 校验非关键字密码
            else if (attribute.isPassword() && !attribute.isKey())
            {
                // Non-key passwords are measured by their raw decrypted byte count. Key passwords
                // below are measured after XML entities are counted as one byte each.
                result = verifyPwdValue(value, attribute);
            }
            // 校验关键字密码
            else if (attribute.isPassword() && attribute.isKey())
            {
                result = verifyKeyPwdValue(value, attribute);
            }
            // 校验enum
            else if (attribute.isChoice())
            {
                result = verifyEnumValue(value, attribute);
            }
            // number
            else if (attribute.isNumber())
            {
                result = verifyNumberValue(value, attribute);
            }
            // 校验string
            else if (attribute.isString())
            {
                result = verifyStringValue(value, attribute);
            }
            else if (attribute.isBoolean())
            {
                result = verifyBooleanValue(value);
            }
        }

        return result;
    }

    /**
     * 校验属性规格
     * 
     * @param motype
     *            MO类型
     * @param xPath
     *            属性xpath
     * @param attributeValue
     *            属性值
     * @return boolean
     */
    public static boolean verifyAttributeValue(MOType motype, String xPath, String attributeValue)
    {
        // The attribute found by getAttrType is passed on without a check, so xPath must name an
        // attribute of motype.
        AttributeType attribute = motype.getAttrType(xPath);
        return verifyAttributeValue(attribute, attributeValue);
    }

    /**
     * 校验boolean值.
     * 
     * @param value
     *            校验的值
     * @return boolean
     */
    public static boolean verifyBooleanValue(String value)
    {
        // Exact, case-sensitive match: "TRUE" or " true" fails. Unlike the other checks, a failure
        // here is not logged.
        return "true".equals(value) || "false".equals(value);
    }

    /**
     * 校验枚举规格
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean boolean
     */
    public static boolean verifyEnumValue(String value, AttributeType attr)
    {
        // Each enumeration item is compared through toString() with an exact, case-sensitive
        // match. Null items are skipped, and an empty enumeration rejects every value. A failure
        // here is not logged.
        List<Object> itemList = attr.getEnumeration();
        for (Object object : itemList)
        {
            if (null != object && object.toString().equals(value))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 校验float规格
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean 结果
     */
    public static boolean verifyFloatValue(String value, AttributeType attr)
    {
        boolean result = true;

        // 最大值校验
        Double uladValue;
        try
        {
            // A value that Double.valueOf cannot parse is logged and rejected before the range is
            // read.
            uladValue = Double.valueOf(value);
        }
        catch (NumberFormatException e)
        {
            logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                    + " ,the value is " + value);
            return false;
        }
        double max = attr.getMaxInclusive();
        double min = attr.getMinInclusive();
        // Both bounds are inclusive. With min 0.0 and max 1.0, "1.0" passes and "1.5" fails.
        if (uladValue < min || uladValue > max)
        {
            logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                    + " ,the value is " + value + ", maxInclusive is " + max + ",minInclusive is "
                    + min);
            result = false;
            return result;
        }

        // The pattern is applied to the original text only after the range check passes.
        // Pattern.matches must match the whole string, and a null pattern means no pattern check.
        String regEx = attr.getRegularExpression();
        if (null != regEx)
        {
            result = Pattern.matches(regEx, value);
            if (!result)
            {
                logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                        + " ,the value is " + value + ", regularExpression is " + regEx);
            }
            return result;
        }

        return result;
    }

    /**
     * 校验关键字密码规格
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean boolean
     */
    public static boolean verifyKeyPwdValue(String value, AttributeType attr)
    {
        long maxLen = attr.getMaxLength();
        long minLen = attr.getMinLength();

        // Decrypts to plaintext bytes. The finally block wipes them even if counting throws, so
        // only the length outlives this block.
        byte[] values = PlatformCipherTool.decrypt(value);
        int oriLen = 0;
        try
        {
            oriLen = decodeXmlBytes(values);
        }
        finally
        {
            // 清除内存中的明文口令
            StringUtil.clearBytes(values);
        }

        // A limit of -1 means no limit. && binds tighter than ||, so each bound is tested only
        // when it is set. For example, with maxLen 8 and minLen -1, a length of 9 fails and any
        // length up to 8 passes. There is no zero-length branch here, unlike verifyPwdValue.
        if (maxLen != -1 && oriLen > maxLen || minLen != -1 && oriLen < minLen)
        {
            logger.error("The attribute password value is illagal, the xpath is "
                    + attr.getXPath() + " , maxLength is " + maxLen + ",minLength is " + minLen);

            return false;
        }

        return true;
    }

    /**
     * Returns the byte length the decrypted password has once the XML entities &quot; &apos; &amp;
     * &lt; &gt; are unescaped, so each entity counts as one byte. For example, the 9 bytes of
     * a&amp;bcd count as 5.
     */
    private static int decodeXmlBytes(byte[] values)
    {
        // 按反转义后的长度计算：&quot; &apos; &amp; &lt; &gt; 各计为一个字节
        int len = values.length;
        // The guard i + tokenLen < maxIndex keeps the highest byte read, values[i + tokenLen],
        // inside the array. For example, "&lt;" as the whole 4-byte array gives 0 + 3 < 4, so len
        // becomes 4 - 3 = 1.
        int maxIndex = values.length;
        int quotTokenLen = 5;
        int ampTokenLen = 4;
        int lttokenLen = 3;
        int gttokenLen = 3;
        for (int i = 0; i < values.length; ++i)
        {
            if (values[i] == '&')
            {
                // Each token length counts the bytes after the '&'. "quot;" and "apos;" are both 5
                // bytes, so the apos branch reuses quotTokenLen. Subtracting the token length
                // leaves the '&' as the one counted byte, and advancing i skips the token so its
                // bytes are not rescanned. An '&' that starts none of these entities counts as one
                // ordinary byte.
                if (i + quotTokenLen < maxIndex && values[i + 1] == 'q' && values[i + 2] == 'u'
                        && values[i + 3] == 'o' && values[i + 4] == 't' && values[i + 5] == ';')
                {
                    len -= quotTokenLen;
                    i += quotTokenLen;
                }
                else if (i + quotTokenLen < maxIndex && values[i + 1] == 'a'
                        && values[i + 2] == 'p' && values[i + 3] == 'o' && values[i + 4] == 's'
                        && values[i + 5] == ';')
                {
                    len -= quotTokenLen;
                    i += quotTokenLen;
                }
                else if (i + ampTokenLen < maxIndex && values[i + 1] == 'a'
                        && values[i + 2] == 'm' && values[i + 3] == 'p' && values[i + 4] == ';')
                {
                    len -= ampTokenLen;
                    i += ampTokenLen;
                }
                else if (i + lttokenLen < maxIndex && values[i + 1] == 'l' && values[i + 2] == 't'
                        && values[i + 3] == ';')
                {
                    len -= lttokenLen;
                    i += lttokenLen;
                }
                else if (i + gttokenLen < maxIndex && values[i + 1] == 'g' && values[i + 2] == 't'
                        && values[i + 3] == ';')
                {
                    len -= gttokenLen;
                    i += gttokenLen;
                }
            }
        }

        return len;
    }

    /**
     * 校验NULL值是否符合要求
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean boolean
     */
    public static boolean verifyNULLValue(String value, AttributeType attr)
    {
        // Three cases pass. The first is a key attribute that allows null and is read-only. The
        // second is a non-key attribute that allows null. The third is any value that is neither
        // null nor empty. So an empty value for a writable key attribute fails even when allowNull
        // is set.
        if (attr.isKey() && attr.isAllowNull()
                && attr.getAccessLevel() == AccessLevel.READ_ONLY)
        {
            return true;
        }
        else if (!attr.isKey() && attr.isAllowNull() || null != value && !"".equals(value))
        {
            return true;
        }
        logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                + " ,the value is " + value + ", verifyNULLValue is failed.");

        return false;
    }

    /**
     * 校验数字规格
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean boolean
     */
    public static boolean verifyNumberValue(String value, AttributeType attr)
    {
        boolean result = true;
        // Unsigned longs are compared as BigInteger against the tooltip bounds, so values above
        // Long.MAX_VALUE still parse. Those bounds must be integer strings: they are parsed
        // outside the try, so a NumberFormatException from them reaches the caller.
        if (attr.getBasicType().getType() == BasicType.UNSIGNEDLONG.getType())
        {
            // 数字规格-最大值,最小值校验
            BigInteger uLongVal;
            try
            {
                uLongVal = new BigInteger(value);
            }
            catch (NumberFormatException e)
            {
                logger.error("The attribute value is illagal, the xpath is {} ,the value is {}",
                        attr.getXPath(),
                        value);
                return false;
            }

            BigInteger uMaxVal = new BigInteger(attr.getTooltipMaxValue());
            BigInteger uMinVal = new BigInteger(attr.getTooltipMinValue());
            if (uLongVal.compareTo(uMinVal) < 0 || uLongVal.compareTo(uMaxVal) > 0)
            {
                logger.error("The attribute value is illagal, the xpath is {} ,the value is {}, maxInclusive is {},minInclusive is {}",
                        attr.getXPath(),
                        value,
                        uMaxVal,
                        uMinVal);
                return false;
            }
        }
        else
        {
            // 数字规格-最大值,最小值校验
            Long longVal;
            try
            {
                // Other numbers must fit in a long and contain no decimal point. The long is
                // widened to double for the inclusive comparison. For example, with min 1 and max
                // 100, "0" fails, "100" passes, and "1.0" fails to parse.
                longVal = Long.valueOf(value);
            }
            catch (NumberFormatException e)
            {
                logger.error("The attribute value is illagal, the xpath is {} ,the value is {}",
                        attr.getXPath(),
                        value);
                return false;
            }
            double maxVal = attr.getMaxInclusive();
            double minVal = attr.getMinInclusive();
            if (longVal < minVal || longVal > maxVal)
            {
                logger
                        .error("The attribute value is illagal, the xpath is {} ,the value is {}, maxInclusive is {},minInclusive is {}",
                                attr.getXPath(),
                                value,
                                maxVal,
                                minVal);
                return false;
            }
        }

        // 数字规格-正则表达式校验
        String regEx = attr.getRegularExpression();
        // Both numeric branches reach the pattern check only after their range check passes. A
        // null pattern leaves result true.
        if (null != regEx)
        {
            result = Pattern.matches(regEx, value);
            if (!result)
            {
                logger.error("The attribute value is illagal, the xpath is {} ,the value is {}, regularExpression is {}",
                        attr.getXPath(),
                        value,
                        regEx);
            }
        }

        return result;
    }

    /**
     * 校验密码规格
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean boolean
     */
    public static boolean verifyPwdValue(String value, AttributeType attr)
    {
        long maxLen = attr.getMaxLength();
        long minLen = attr.getMinLength();

        // 长度
        byte[] values = PlatformCipherTool.decrypt(value);
        // Uses the raw decrypted byte count; entities are not unescaped here. An empty plaintext
        // is judged by verifyNULLValue(""). Coming through verifyAttributeValue, the attribute is
        // never a key, so that passes only when allowNull is set. The early return skips
        // clearBytes, but the array is empty then.
        int oriLen = values.length;
        if (oriLen == 0)
        {
            return verifyNULLValue("", attr);
        }
        // The plaintext is wiped as soon as its length is known; only oriLen is used afterwards.
        StringUtil.clearBytes(values);

        if (maxLen != -1 && oriLen > maxLen || minLen != -1 && oriLen < minLen)
        {
            logger.error("The attribute password value is illagal, the xpath is "
                    + attr.getXPath() + " , maxLength is " + maxLen + ",minLength is " + minLen);
            return false;
        }

        return true;
    }

    /**
     * 校验字符规格
     * 
     * @param value
     *            {@link String} 属性值
     * @param attr
     *            属性类型
     * @return boolean boolean
     */
    public static boolean verifyStringValue(String value, AttributeType attr)
    {
        boolean result = true;

        // 长度
        double length = getAttrValueByteLength(value);
        if (INVALID_LENGTH == length)
        {
            logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                    + " ,the value is " + value + ", length is " + length);
            return false;
        }

        long maxLength = attr.getMaxLength();
        long minLength = attr.getMinLength();
        // Both the value's length and the limits are weighted by BYTE_VALUE. With maxLength 10 the
        // limit is 15. Ten ASCII characters give 10 × 1.5 = 15 and pass. Five characters from the
        // range below give 5 × 3 bytes = 15 and pass too, so each such character costs two units
        // of maxLength.
        if (maxLength != -1 && length > maxLength * BYTE_VALUE || minLength != -1
                && length < minLength * BYTE_VALUE)
        {
            result = false;
            logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                    + " ,the value is " + value + ", maxLength is " + maxLength + ",minLength is "
                    + minLength);

            return result;
        }

        // 正则表达式
        String regEx = attr.getRegularExpression();
        // Here an empty pattern is treated like a missing one. The float and number checks only
        // skip a null pattern.
        if (null != regEx && !"".equals(regEx))
        {
            result = Pattern.matches(regEx, value);
            if (!result)
            {
                logger.error("The attribute value is illagal, the xpath is " + attr.getXPath()
                        + " ,the value is " + value + ", regularExpression is " + regEx);
            }
        }

        return result;
    }

    private static double getAttrValueByteLength(String value)
    {

        // 获取中文部分
        String cn = value.replaceAll("[^\u4e00-\u9fa5]", "");

        // 获取非中文部分
        String noCn = value.replaceAll("[\u4e00-\u9fa5]", "");

        double length = 0;

        length += noCn.getBytes(StandardCharsets.UTF_8).length * BYTE_VALUE
                + cn.getBytes(StandardCharsets.UTF_8).length;

        return length;
    }

    /**
     * 获取对象信息
     * 
     * @param schemaId
     *            {@link SchemaId} schemaid
     * @param xPath
     *            {@link String} xpath
     * @return String 国际化描述
     */
    private static String getOperObjInfo(SchemaId schemaId, String xPath)
    {
        // The resource file name joins type and version with "_" and then appends the schema name
        // with no separator. The message key is the XPath plus "_d". For example, type "T",
        // version "V1", name "m" and xPath "/a" look up "/a_d" in "T_V1m.xml".
        String deviceTypeAndVersion = schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion();
        String fileName = deviceTypeAndVersion + schemaId.getName() + ".xml"; // 模型名称
        String resPath = xPath + "_d";
        String desc = MessageUtil.getI18NSchemaMsg(fileName, resPath);

        return desc;
    }

    /**
     * 判断元素是否被删除
     * 
     * @param element
     *            元素
     * @return 是否为删除操作
     */
    private static boolean isOperationDelete(Element element)
    {
        Attribute opAttr = element.attribute("operation");

        // The match is exact and case-sensitive: only the value "delete" counts, and a missing
        // attribute counts as not deleting.
        return opAttr != null && "delete".equals(opAttr.getValue());
    }

    /**
     * 去掉路径首个分割符
     * 
     * @param path
     *            路径
     * @return String
     */
    private static String remove1stSeparator(String path)
    {
        // The path is trimmed first, and only one leading slash is removed, so "//a" becomes "/a".
        String tmpPath = path.trim();
        if (tmpPath.startsWith("/"))
        {
            return tmpPath.replaceFirst("/", "");
        }
        else
        {
            return tmpPath;
        }
    }

    /**
     * 父节点为删除时移除子节点的所有子节点
     * 
     * @param parent
     *            父节点
     * @param isDelete
     *            操作是否为删除
     */
    private static void removeChildWhileParentIsDelete(Element parent, boolean isDelete)
    {
        List<Element> childEle = parent.elements();
        if (CollectionUtils.isEmpty(childEle))
        {
            return;
        }

        // The flag is inherited: once any ancestor, or this parent, has operation="delete", it
        // stays true for the whole subtree below.
        isDelete = isDelete || isOperationDelete(parent);
        for (Element e : childEle)
        {
            boolean isChildDelete = isOperationDelete(e);

            // A child marked delete under a deleting ancestor is removed together with its whole
            // subtree, because its own delete already covers it.
            if (isDelete && isChildDelete)
            {
                parent.remove(e);
            }
            else if (!CollectionUtils.isEmpty(e.elements()))
            {
                // After recursing, a child left with no elements and no attributes is also
                // removed, which prunes empty wrappers. For example, in a(delete) > b > c(delete),
                // c is removed, then b is empty and removed, while a keeps its attribute. Leaf
                // children that are not removed stay in place.
                removeChildWhileParentIsDelete(e, isDelete);
                if (CollectionUtils.isEmpty(e.elements())
                        && CollectionUtils.isEmpty(e.attributes()))
                {
                    parent.remove(e);
                }
            }
            else
            {
                logger.debug("removeChildWhileParentIsDelete child.elements() is empty, or isDelete is false or isChildDelete is false.");
            }
        }
    }

    /**
     * 将xml字符串转换为树形对象
     * 
     * @param content
     *            xml内容
     * @return xml对象
     */
    public static XMLNode parseXMLContent(String content)
    {
        XMLNode rootNode = null;

        // Empty content returns null. On a parse error the error is logged and the partly built
        // tree is returned, because rootNode is filled in as parsing proceeds.
        if (CommonUtil.isEmpty(content))
        {
            return rootNode;
        }

        try
        {
            XMLInputFactory factory = XmlUtil.newXMLInputFactory();
            // 禁用外部实体
            factory.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
            factory.setProperty("javax.xml.stream.supportDTD", false);

            // The content is trimmed because an XML declaration must be the very first characters;
            // leading whitespace before it would be a parse error.
            XMLStreamReader xmlReader = factory.createXMLStreamReader(new StringReader(content.trim()));

            // The stack holds the open elements, with the innermost at the head. Every START
            // pushes and every END pops, so the head is always the element that new content
            // belongs to.
            Deque<XMLNode> stack = new LinkedList<XMLNode>();
            int eventType = -1;

            while (xmlReader.hasNext())
            {
                eventType = xmlReader.next();

                switch (eventType)
                {
                // 一级节点
                case XMLStreamConstants.START_ELEMENT:
                    String localName = xmlReader.getLocalName();
                    XMLNode node = new XMLNode();
                    node.setName(localName);
                    // Only local names are kept; namespace prefixes and attributes are not read.
                    // The first start element becomes the root, and every later one is appended to
                    // the innermost open element.
                    if (rootNode == null)
                    {
                        rootNode = node;
                    }
                    else
                    {
                        XMLNode parent = stack.peekFirst();
                        if (parent != null)
                        {
                            parent.addNode(node);
                        }
                    }

                    stack.offerFirst(node);
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    stack.pollFirst();
                    break;
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                    // Whitespace-only text is skipped. setTextValue is called once for each other
                    // text or CDATA event, and text that follows a child's end tag goes to the
                    // enclosing element.
                    if (!xmlReader.isWhiteSpace())
                    {
                        node = stack.peekFirst();
                        if (node != null)
                        {
                            node.setTextValue(xmlReader.getText());
                        }
                    }
                    break;

                default:
                    // Other events, such as comments, processing instructions and document start
                    // or end, leave the tree unchanged.
                    logger.debug("parseXMLContent switch (eventType) nothing to do.");
                    break;
                }
            }
        }
        catch (XMLStreamException e)
        {
            logger.error("parse xml content failed", e);
        }

        return rootNode;
    }

}
