/*
 * Static helpers shared across the configuration code. They cover null-safe emptiness tests,
 * string checks by length, regex and IP pattern, XML entity encoding and decoding, and DOM
 * attribute lookup. They also make deep copies of nested maps and lists, add to multi-valued maps,
 * convert lists and paths, and find enum constants by their string form. No state is kept, and
 * apart from recursion in clone, the methods build only on isEmpty and regEx.
 */
package com.huawei.nglct.configframe.common;

import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CommonUtil
{
    /**
     * Returns an immutable empty set for a null or empty array, and otherwise a new HashSet, so
     * duplicates collapse and order is lost.
     */
    public static <T> Set<T> array2Set(final T[] array)
    {
        if (isEmpty(array))
        {
            return Collections.emptySet();
        }
        
        return new HashSet<T>(Arrays.asList(array));
        
    }
    
    /**
     * 字符串完全匹配正则表达式或包含反斜杠时返回 true<br>
     * @param str
     * @param regEx
     * @return <br>
     */
    public static boolean checkIllegalStr(final String str, final String regEx)
    {
        // A null string throws IllegalArgumentException, and regEx also throws when the pattern is
        // null. The pattern must match the whole string, but any backslash alone gives true, as in
        // "a\\b".
        if (null == str)
        {
            throw new IllegalArgumentException();
        }
        
        if (regEx(str, regEx) || (str.indexOf("\\") >= 0))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Both bounds are inclusive, so "abc" passes 1..3 and fails 4..8. A null string, a negative
     * bound or minLen above maxLen throws IllegalArgumentException.
     */
    public static boolean checkLength(final String str, final int minLen, final int maxLen)
    {
        if ((null == str) || (minLen < 0) || (maxLen < 0) || (minLen > maxLen))
        {
            throw new IllegalArgumentException();
        }
        
        if ((str.length() < minLen) || (str.length() > maxLen))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Returns Strings as they are and copies Maps and Lists recursively into new HashMap and
     * ArrayList instances. Any other type, numbers included, gives null. A null element makes the
     * whole list copy null, while map entries keep null keys and values.
     */
    public static Object clone(Object initObj)
    {
        if (null == initObj)
        {
            return null;
        }
        
        // string对象是不可变的，可直接返回
        if (initObj instanceof String)
        {
            return initObj;
        }
        else if (initObj instanceof Map<?, ?>)
        {
            Map<Object, Object> tmpMap = (Map<Object, Object>)initObj;
            Map<Object, Object> map = new HashMap<Object, Object>();
            Object tmpKey = null;
            Object tmpValue = null;
            
            for (Map.Entry<Object, Object> attr : tmpMap.entrySet())
            {
                tmpKey = clone(attr.getKey());
                tmpValue = clone(attr.getValue());
                map.put(tmpKey, tmpValue);
            }
            
            return map;
        }
        else if (initObj instanceof List<?>)
        {
            List<Object> tmpList = (List<Object>)initObj;
            List<Object> list = new ArrayList<Object>();
            Object tmpEle = null;
            
            for (Object attr : tmpList)
            {
                tmpEle = clone(attr);
                if (null == tmpEle)
                {
                    return null;
                }
                list.add(tmpEle);
            }
            
            return list;
        }
        
        return null;
    }
    
    /**
     * 比较两个字符串是否相等，两者都为 null 时视为相等<br>
     * @param srcValue
     * @param desValue
     * @return <br>
     */
    public static boolean compare(final String srcValue, final String desValue)
    {
    	return null == srcValue ? null == desValue : srcValue.equals(desValue);
    }
    
    public static String decodeXml(final String encodedXml)
    {
        // Null or empty input is returned as it is. The entity patterns contain no regex
        // metacharacters, so replaceAll matches them literally.
        if (isEmpty(encodedXml))
        {
            return encodedXml;
        }
        
        String tmpXml = encodedXml;
        // "&amp;" is decoded last so that "&amp;lt;" becomes "&lt;" and not "<".
        tmpXml = tmpXml.replaceAll("&lt;", "<");
        tmpXml = tmpXml.replaceAll("&gt;", ">");
        tmpXml = tmpXml.replaceAll("&quot;", "\"");
        tmpXml = tmpXml.replaceAll("&apos;", "\'");
        tmpXml = tmpXml.replaceAll("&amp;", "&");
        
        return tmpXml;
    }
    
    public static String encodeXml(String str)
    {
        if (isEmpty(str))
        {
            return str;
        }
        
        // Ampersands are escaped first so that the entities added later are not escaped again; "<"
        // becomes "&lt;", not "&amp;lt;".
        str = str.replaceAll("&", "&amp;");
        str = str.replaceAll("<", "&lt;");
        str = str.replaceAll(">", "&gt;");
        str = str.replaceAll("\"", "&quot;");
        str = str.replaceAll("'", "&apos;");
        
        return str;
    }
    
    /**
     * 输入文件路径对应的文件是否存在
     */
    public static boolean exists(final String filePath)
    {
        // Null or empty paths give false without touching the file system. Otherwise File.exists
        // decides, and it is also true for directories.
        if (isEmpty(filePath))
        {
            return false;
        }
        File srcXmlFile = new File(filePath);
        if (srcXmlFile.exists())
        {
            return true;
        }
        return false;
    }
    
    /**
     * A null argument gives an immutable empty list, and otherwise a new mutable list holds just
     * that element.
     */
    public static <T> List<T> genList(final T o)
    {
        if (null == o)
        {
            return Collections.emptyList();
        }
        
        List<T> list = new ArrayList<T>();
        list.add(o);
        
        return list;
    }
    
    /**
     * Returns the value of the first attribute whose node name equals attrName, or an empty string
     * when none matches. node is expected to be an Element, since its attribute map is read
     * without a null test.
     */
    public static String getNodeAttrValue(final Node node, final String attrName)
    {
        String attrValue = "";
        Node attr = null;
        NamedNodeMap namedNodeMap = node.getAttributes();
        int k = namedNodeMap.getLength();
        
        for (int j = 0; j < k; j++)
        {
            attr = namedNodeMap.item(j);
            if (attrName.equals(attr.getNodeName()))
            {
                attrValue = attr.getNodeValue();
                break;
            }
        }
        
        return attrValue;
        
    }
    
    /**
     * Returns defaultValue when srcValue is null or not a decimal int. For example, "12" gives 12,
     * while "1.5" or "99999999999" gives the default.
     */
    public static int integerValueOf(final String srcValue, final int defaultValue)
    {
        try
        {
            return Integer.valueOf(srcValue);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
    
    /**
     * 该字符串是否是布尔字符串<br>
     * @param value
     * @return <br>
     */
    public static boolean isBoolean(final String value)
    {
        // Accepts "true" and "false" in any letter case, and Boolean.valueOf gives false for null.
        if ((String.valueOf(Boolean.FALSE).equalsIgnoreCase(value)) || Boolean.valueOf(value))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Each isEmpty overload treats null the same as an empty value.
     */
    public static boolean isEmpty(final CharSequence s)
    {
        return ((null == s) || (s.length() <= 0));
    }
    
    public static boolean isEmpty(final Collection<?> set)
    {
        return ((null == set) || set.isEmpty());
    }
    
    public static boolean isEmpty(final Map<?, ?> map)
    {
        return ((null == map) || map.isEmpty());
    }
    
    public static boolean isEmpty(final Object[] array)
    {
        return ((null == array) || (array.length <= 0));
    }
    
    /**
     * True for positive or negative infinity and for NaN, and false for every finite value, zero
     * included.
     */
    public static boolean isInfiniteNumber(final double d)
    {
        Double n = d;
        return (n.isInfinite() || n.isNaN());
    }
    
    public static boolean isIP(final String ip)
    {
        if (isEmpty(ip))
        {
            return false;
        }
        
        return ip.matches("(22[0-4]|2[0-1]\\d|1[0-1]\\d{1}|12[0-6]|12[8-9]|1[3-9]\\d{1}|[1-9]\\d"
            + "|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)"
            + "\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|[1-9])");
    }
    
    /**
     * 将字符串规范化为 NFC 形式
     * @param s
     * @return <br>
     */
    public static String normalize(final String s)
    {
        if (null == s)
        {
            return s;
        }
        return Normalizer.normalize(s, Normalizer.Form.NFC);
    }
    
    /**
     * Appends value to the list under key, creating and storing a new ArrayList on first use.
     * Duplicates are kept, and map must be non-null.
     */
    public static <T> void put(final Map<String, List<T>> map, final String key, final T value)
    {
        List<T> valueList = map.get(key);
        if (null == valueList)
        {
            valueList = new ArrayList<T>();
            map.put(key, valueList);
        }
        valueList.add(value);
    }
    
    /**
     * Same as put, but appends every element of values, which must be non-null.
     */
    public static <T> void putAll(final Map<String, List<T>> map, final String key, final List<T> values)
    {
        List<T> valueList = map.get(key);
        if (null == valueList)
        {
            valueList = new ArrayList<T>();
            map.put(key, valueList);
        }
        valueList.addAll(values);
    }
    
    public static void putAll(final Map<String, String> srcMap, final Map<String, String> desMap)
    {
        // Entries flow from desMap into srcMap and overwrite equal keys. A null srcMap or an empty
        // desMap leaves everything untouched.
        if ((null == srcMap) || isEmpty(desMap))
        {
            return;
        }
        
        srcMap.putAll(desMap);
    }
    
    /**
     * Compiles the pattern on every call and needs the whole string to match, not a part of it. A
     * null argument throws IllegalArgumentException, and a bad pattern throws
     * PatternSyntaxException.
     */
    public static boolean regEx(final String str, final String regEx)
    {
        if ((null == str) || (null == regEx))
        {
            throw new IllegalArgumentException();
        }
        
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        
        return matcher.matches();
    }

    /**
     * Collapses every run of slashes and backslashes into one platform separator and then trims.
     * Where the separator is '/', "a//b\\c " becomes "a/b/c". The backslash prefix makes
     * replaceAll treat the separator literally.
     */
    public static String regularPath(final String path)
    {
        if (isEmpty(path))
        {
            return "";
        }

        return path.replaceAll("(\\\\|\\/)+", "\\" + File.separator).trim();
    }
    
    /**
     * 去除尾部的分隔符 <br>
     * @param s
     * @param separator
     * @return <br>
     */
    public static String removeEndSeparator(final String s, final String separator)
    {
        // A null string or an empty separator returns s as given. Only one trailing occurrence is
        // removed, so "a//" with "/" becomes "a/".
        if ((null == s) || isEmpty(separator))
        {
            return s;
        }
        
        if (s.endsWith(separator))
        {
            return s.substring(0, s.length() - separator.length());
        }
        
        return s;
    }
    
    /**将队列元素顺序反转<br>
     * @param list
     * @return <br>
     */
    public static <T> List<T> reverseList(final List<T> list)
    {
        // Returns an immutable empty list for null or empty input, and otherwise a new ArrayList,
        // leaving the input unchanged.
        if ((null == list) || isEmpty(list))
        {
            return Collections.<T> emptyList();
        }
        
        List<T> reverseList = new ArrayList<T>();
        for (int i = list.size() - 1; i >= 0; i--)
        {
            reverseList.add(list.get(i));
        }
        
        return reverseList;
    }
    
    /**
     * Matches on toString(), which for an enum without an override is the constant name. The first
     * match wins, and no match throws IllegalArgumentException.
     */
    public static <T extends Enum<T>> T valueOf(final Class<T> enumType, final String description)
    {
        T[] enumConstants = enumType.getEnumConstants();
        
        for (T enumConstant : enumConstants)
        {
            if (enumConstant.toString().equals(description))
            {
                return enumConstant;
            }
        }
        
        throw new IllegalArgumentException("No enum const " + enumType + ", description=" + description);
    }
    
    /**将 , 分隔的字符串转换成List类型<br>
     * @param attributeValue
     * @return <br>
     */
    public static List<String> getListValues(final String attributeValue)
    {
        // Only the whole string is trimmed, so items keep inner spaces: " a, b " gives "a" and "
        // b". The returned list is fixed-size.
        if (TEStringUtils.isEmpty(attributeValue))
        {
            return Collections.<String> emptyList();
        }
        
        return Arrays.asList(attributeValue.trim().split(","));
    }
}
