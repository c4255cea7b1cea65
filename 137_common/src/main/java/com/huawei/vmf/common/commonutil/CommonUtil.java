/*
 * Groups stateless static helpers for null-tolerant checks, string and XML escaping, path
 * handling, collection building and enum lookup; the only shared state is the logger. Many helpers
 * lean on the isEmpty overloads, so null or empty input mostly returns early with an empty value
 * instead of failing. encodePwdTypeXML escapes a byte array through a ByteArrayMerger and then
 * zeroes the merged pieces, so the escaped bytes leave only in the returned copy. The path helpers
 * work together: addRootPathToPrefix prefixes the result of getRootPath, and both getRelativePath
 * overloads strip the APP_ROOT environment value or else the first directory level.
 */
package com.huawei.vmf.common.commonutil;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtil.class);
    
    /**
     * 
     * 将数组转换为无序不重复的集合
     * 
     * @attention NA
     * @param array 数组
     * @return Set<T> 无序不重复的集合
     */
    public static <T> Set<T> array2Set(T[] array)
    {
        // Duplicates collapse into one element and order is lost; null or empty input gives the
        // immutable empty set, other input a new HashSet the caller may change.
        if (isEmpty(array))
        {
            return Collections.emptySet();
        }
        
        return new HashSet<T>(Arrays.asList(array));
    }
    
    /**
     * 检查字符串是否为ASCII码，如果不是则抛出异常<br/>
     *  
     * @param str 字符串
     * @param errorCode 错误码
     * @return boolean 是否都为ASCII码
     * @throws QatOperException 如果参数中包含了非ASCII字符
     */
    public static boolean checkAscii(String str, int errorCode)
        throws QatOperException
    {
        String errMsg = null;
        
        // isAsciiPrintable accepts only characters 32 to 126 and rejects null, so a tab, a
        // newline, null or any non-ASCII text throws; the method returns true or throws, never
        // false.
        if (!StringUtils.isAsciiPrintable(str))
        {
            errMsg = str + " is not Ascii characters.";
            LOGGER.error(errMsg);
            throw new QatOperException(errorCode, errMsg);
        }
        return true;
    }
    
    /**
     * 判断字符串str是否包含特殊字符(正则表达式)<br/>
     * <p>
     *     包含反斜杠时也视为包含特殊字符
     * </p>
     * @param str 字符串
     * @param regEx 不允许出现的特殊字符正则表达式
     * @return true 包含，false 不包含
     * @throws IllegalArgumentException 传递的参数有空值
     */
    public static boolean checkIllegalStr(String str, String regEx)
    {
        if (null == str)
        {
            throw new IllegalArgumentException();
        }
        
        // regEx uses matches(), so the whole string must fit the pattern: with "[<>]" the string
        // "a<b" gives false there and counts as illegal only if it also holds a backslash. A null
        // regEx throws IllegalArgumentException from regEx.
        return regEx(str, regEx) || str.indexOf("\\") >= 0;
    }
    
    /**
     * 检查字符串str的长度是否在[minLen, maxLen]以内
     * @param str 字符串
     * @param minLen 最小长度
     * @param maxLen 最大长度
     * @return true:检查通过，否则失败
     * @throws IllegalArgumentException 当str为空、长度为负数或minLen>maxLen
     */
    public static boolean checkLength(String str, int minLen, int maxLen)
    {
        // Bounds are inclusive: with minLen 2 and maxLen 4, "ab" and "abcd" pass while "a" fails;
        // bad bounds throw instead of returning false.
        if (null == str || minLen < 0 || maxLen < 0 || minLen > maxLen)
        {
            throw new IllegalArgumentException();
        }
        
        return str.length() >= minLen && str.length() <= maxLen;
    }
    
    /**
     * 判断参数是否满足条件，如果传入的参数中有为null的，则返回false<br/>
     * <pre>
     *    针对list和map类型，如果List为空或者map为空，则也是不满足条件，返回false
     * </pre>
     *  
     * @param parameters 入参
     * @return boolean true:所有参数都不为null，false:有一个或者多个参数为null
     */
    public static boolean checkPara(Object... parameters)
    {
        if (null == parameters)
        {
            return false;
        }
        
        // Only List and Map are checked for emptiness; an empty Set, array or string still passes,
        // and a call with no arguments returns true.
        for (Object tmpPara : parameters)
        {
            if (null == tmpPara)
            {
                return false;
            }
            else if (tmpPara instanceof List)
            {
                if (((List<?>)tmpPara).isEmpty())
                {
                    return false;
                }
            }
            else if (tmpPara instanceof Map 
                      && ((Map<?, ?>)tmpPara).isEmpty())
            {
                return false;
            }
        }
        
        return true;
    }
    
    
    /**
     * 深克隆一个对象，仅支持仅仅包含String、Map和List的情况，
     * 其他类型返回null
     *@attention NA
     *@param initObj 克隆对象
     *@return Object 新克隆的对象
     */
    public static Object clone(Object initObj)
    {
       if(null == initObj)
        {
            return null;
        }
        // Strings are returned unchanged since they are immutable; anything that is not a String,
        // Map or List yields null, numbers included.
        if(initObj instanceof String)
        {
            return initObj;
        }
        else if(initObj instanceof Map)
        {
            @SuppressWarnings("unchecked")
            Map<Object, Object> tmpMap = (Map<Object, Object>)initObj;
            Map<Object, Object> map = new HashMap<Object, Object>();
            Object tmpKey = null;
            Object tmpValue = null;
            // Keys and values are cloned recursively into a new HashMap whatever the source map
            // type; an unsupported value becomes a null entry instead of failing the whole map.
            for(Map.Entry<Object, Object> attr :tmpMap.entrySet())
            {
                tmpKey = clone(attr.getKey());
                tmpValue = clone(attr.getValue());
                map.put(tmpKey, tmpValue);
            }
            return map;
        }
        else if(initObj instanceof List)
        {
            @SuppressWarnings("unchecked")
            List<Object> tmpList = (List<Object>) initObj;
            List<Object> list = new ArrayList<Object>(tmpList.size());
            Object tmpEle = null;
            for(Object attr :tmpList)
            {
                tmpEle = clone(attr);
                // Unlike the map branch, one element that cannot be cloned, or a null element,
                // makes the whole list clone null.
                if(null == tmpEle)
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
     * 关闭输入流
     * @param in 输入流
     */
    public static void close(InputStream in)
    {
        if (null != in)
        {
            // Close failures are logged and swallowed, so calling this from a finally block cannot
            // replace an exception already in flight.
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                LOGGER.warn("Close inputStream error.", e);
            }
        }
    }
    
    /**
     * 关闭输出流
     * @param out 输出流
     */
    public static void close(OutputStream out)
    {
        if (null != out)
        {
            try
            {
                // As with the input variant, the IOException is only logged and not passed on.
                out.close();
            }
            catch (IOException e)
            {
                LOGGER.warn("Close outputStream error.", e);
            }
        }
    }
    
    /**
     * 比较字符串，入参的字符串可以为null，防止出现空指针异常
     * @param srcValue 源字符串
     * @param desValue 目的字符串
     * @return 比较结果
     */
    public static boolean compare(String srcValue, String desValue)
    {
        // Two nulls compare equal; a null and a non-null never do.
        if (null == srcValue)
        {
            return null == desValue;
        }
        
        return srcValue.equals(desValue);
    }
    
    /**
     * 将XML转化为明文串<br>
     * @param encodedXml 原始串
     * @return 解码串
     */
    public static String decodeXml(String encodedXml)
    {
        if (isEmpty(encodedXml))
        {
            return encodedXml;
        }
        
        String tmpXml = encodedXml;
        
        // &amp;最后替换，避免二次解码
        tmpXml = tmpXml.replaceAll("&lt;", "<");
        tmpXml = tmpXml.replaceAll("&gt;", ">");
        tmpXml = tmpXml.replaceAll("&quot;", "\"");
        tmpXml = tmpXml.replaceAll("&apos;", "'");
        // Example: "&amp;lt;" holds no "&lt;" for the earlier passes to find and ends here as the
        // literal text "&lt;"; doing this step first would turn it into "<".
        tmpXml = tmpXml.replaceAll("&amp;", "&");
        return tmpXml;
    }
    
    /**
     * 将特殊字符转换成符合XML格式的字符串<br/>
     * @param str 原始字符串
     * @return 转码后的字符串
     */
    public static String encodeXml(String str)
    {
        String strTmp = str;
        if (isEmpty(strTmp))
        {
            return strTmp;
        }
        
        // & is escaped first so the & of entities added by later steps is not escaped again: "a<b"
        // becomes "a&lt;b", not "a&amp;lt;b".
        strTmp = strTmp.replaceAll("&", "&amp;");
        strTmp = strTmp.replaceAll("<", "&lt;");
        strTmp = strTmp.replaceAll(">", "&gt;");
        strTmp = strTmp.replaceAll("\"", "&quot;");
        strTmp = strTmp.replaceAll("'", "&apos;");
        
        return strTmp;
    }
    
    /**
     * 将密码中的特殊字符进行转义<br/>
     * @param originalValue 原字符串
     * @return 转义后的串
     */
    public final static byte[] encodePwdTypeXML(byte[] originalValue)
    {
        // Null or empty input gives a new empty array, never null.
        if (null == originalValue || originalValue.length <= 0)
        {
            return new byte[0];
        }
        
        // Unlike encodeXml, an & that already starts one of the five entities is kept, so "a&lt;b"
        // stays as it is and "a&b" becomes "a&amp;b".
        int length = originalValue.length;
        
        // 已是转义序列一部分的&保持不变，其余的&转为&amp;
        byte[] sepcialByte = "&amp;".getBytes(StandardCharsets.UTF_8);
        // 定义待转义字符与转义后的字符
        HashMap<byte[], byte[]> tempString = new HashMap<byte[], byte[]>();
        
        // The map is keyed by array identity, so it is only iterated, never looked up by content.
        // Each key is one byte, so at most one key can match a position and iteration order does
        // not change the result; the else branch relies on this when it advances i by the key
        // length.
        tempString.put("&".getBytes(StandardCharsets.UTF_8),
                       "&amp;".getBytes(StandardCharsets.UTF_8));  // &
        tempString.put("<".getBytes(StandardCharsets.UTF_8),
                       "&lt;".getBytes(StandardCharsets.UTF_8));   // <
        tempString.put(">".getBytes(StandardCharsets.UTF_8),
                       "&gt;".getBytes(StandardCharsets.UTF_8));  // >
        tempString.put("\"".getBytes(StandardCharsets.UTF_8),
                       "&quot;".getBytes(StandardCharsets.UTF_8));     // "
        tempString.put("'".getBytes(StandardCharsets.UTF_8),
                       "&apos;".getBytes(StandardCharsets.UTF_8));    // '
        
        ByteArrayMerger byteInfo = new ByteArrayMerger();
        byte[] keyBytes = null;
        byte[] valueBytes = null;
        int tempLength = 0;
        int i = 0;
        boolean isFind = false;
        
        while (i < length)
        {
            // isFind is reset at each position so valueBytes and tempLength left from an earlier
            // match are not reused.
            isFind = false;
            // 转码的过程中有可能&和其他待转义字符共同组成转义字符，因此需要特殊处理
            if ('&' == originalValue[i])
            {
                // A lone & is one byte that becomes "&amp;".
                tempLength = 1;
                
                // 遍历所有转义后的字符串，若能找到，则表示，此&符号与下面的字符共同组成转义字符串
                Collection<byte[]> tempValues = tempString.values();
                boolean isSpecial = false;
                // Each entity value is compared byte by byte from position i; "&amp;" is one of
                // the values, so an & that already starts "&amp;" is kept too.
                for (byte[] tmpValue : tempValues)
                {
                    // 若超过原字符串长度，则不考虑
                    if (i + tmpValue.length > length)
                    {
                        continue;
                    }
                    
                    int m = 0;
                    for (int n = i; m < tmpValue.length; m++, n++)
                    {
                        if (tmpValue[m] != originalValue[n])
                        {
                            // 表示不相等，退出循环
                            break;
                        }
                    }
                    
                    // 找到，则结束转码操作，否则继续转码
                    if (m == tmpValue.length)
                    {
                        isSpecial = true;
                        break;
                    }
                }
                
                // 若不是特殊的，则进行转码
                if (!isSpecial)
                {
                    // Only an & that starts none of the five entities is replaced; a recognised
                    // one falls through to the single-byte copy below, and the rest of the entity
                    // is then copied byte by byte because ';' and letters are not keys.
                    isFind = true;
                    valueBytes = sepcialByte;
                }
            }
            else
            {
                // 遍历所有待转义的字符，找到则存在
                for (Map.Entry<byte[], byte[]> entry : tempString.entrySet())
                {
                    keyBytes = entry.getKey();
                    valueBytes = entry.getValue();
                    tempLength = keyBytes.length;
                    
                    // 剩余字符不够时，跳过
                    if (i + tempLength > length)
                    {
                        continue;
                    }
                    
                    int j = 0;
                    boolean isEquals = false;
                    for (int k = i; j < tempLength; j++, k++)
                    {
                        if (originalValue[k] != keyBytes[j])
                        {
                            // 表示不同，退出循环
                            isEquals = false;
                            break;
                        }
                    }
                    
                    // 找到则结束转码操作，否则继续转码
                    if (j == tempLength)
                    {
                        isEquals = true;
                    }
                    
                    // isEquals is set only when every key byte matched, which for these one-byte
                    // keys means originalValue[i] equals the key.
                    if (isEquals)
                    {
                        isFind = true;
                        break;
                    }
                }
            }
            
            // Example: for "a<b" the < matches, "&lt;" is appended and i moves past one byte,
            // while "a" and "b" are appended one byte at a time through addByte.
            if (isFind)
            {
                byteInfo.addByteArray(valueBytes);
                
                i += tempLength;
            }
            else
            {
                byteInfo.addByte(originalValue[i]);
                i++;
            }
        }
        
        // The merged copy is taken before clear(), because clear() zeroes every stored piece,
        // including the map's value arrays and sepcialByte, which addByteArray kept by reference.
        byte[] tempValue = byteInfo.getTotalArray().clone();
        
        // 清空操作
        byteInfo.clear();
        // 清空转码前的字符数组，防止内存中残留信息
        for (byte[] tmpKey : tempString.keySet())
        {
            StringUtil.clearBytes(tmpKey);
        }
        tempString.clear();
        
        return tempValue;
    }
    
    /**
     * 比较两个对象是否相等，这两个对象可以为null，如果不为null，则调用其自身的equals方法<br/>
     * @param src 源对象
     * @param target 目标对象
     * @return 调用equals返回的结果
     */
    public static boolean equals(Object src, Object target)
    {
        // Like compare, but for any object: two nulls are equal, otherwise src's own equals
        // decides, so swapping the arguments can change the result when equals is not symmetric.
        if (null == src)
        {
            return null == target;
        }
        
        return src.equals(target);
    }
    
    
    /**
     * 判断文件是否存在
     * 
     * @param file 文件对象
     * @return 文件是否存在
     */
    public static boolean exists(File file)
    {
        return null != file && file.exists();
    }
    
    /**
     * 判断文件是否存在
     * 
     * @param filePath 文件路径
     * @return 文件是否存在
     */
    public static boolean exists(String filePath)
    {
        // FileGenerator is reached only for a non-empty path, so null or "" gives false without
        // touching the file system.
        return !isEmpty(filePath) && FileGenerator.generate(filePath).exists();
    }
    
    /**
     * 将对象转换为List<br/>
     * @param obj 对象
     * @return 列表
     */
    public static <T> List<T> genList(T obj)
    {
        // A null element gives the immutable empty list; otherwise a new mutable list with one
        // element.
        if (null == obj)
        {
            return Collections.emptyList();
        }
        
        List<T> list = new ArrayList<T>();
        list.add(obj);
        
        return list;
    }
    
    /**
     * 将XML节点属性值根据逗号分割
     * 
     * @param element 节点
     * @param attributeName 属性名称 
     * @return 属性值列表，如果不存在则返回长度为0的List
     */
    public static List<String> getAttributeValues(Element element,
                                                  String attributeName)
    {
        // element must not be null. Only the whole value is trimmed, so " a, b " gives "a" and "
        // b"; split drops trailing empty parts ("a,," gives one item), and the result is a
        // fixed-size list backed by the array.
        String attributeValue = element.attributeValue(attributeName);
        // 属性未配置
        if (isEmpty(attributeValue))
        {
            return Collections.emptyList();
        }
        
        return Arrays.asList(attributeValue.trim().split(","));
    }
    
    
    /**
     * 获取当前时间字符串
     * @return yyyyMMddHHmmss格式字符串
     */
    public static String getDatetimeStr()
    {
        StringBuffer buf = new StringBuffer();
        // A new SimpleDateFormat is made per call because that class is not thread-safe; the time
        // is formatted in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        buf.append(df.format(new Date()));
        return buf.toString();
    }
    
    /**
     * 获取编码格式
     * @return 编码格式
     */
    public static String getEncode()
    {
        // OS_LANGUAGE is matched by substring, so any value containing "zh" selects GBK and
        // everything else, null included, gives UTF-8.
        if (null != GlobalConstants.OS_LANGUAGE
            && GlobalConstants.OS_LANGUAGE.contains("zh"))
        {
            return "GBK";
        }
        
        return "UTF-8";
    }
    
    /**
     * 通过文件路径获取文件名称（带扩展名）<br/>
     *  
     * @param filePath 文件路径
     * @return 文件名称
     */
    public static String getFileName(String filePath)
    {
        // Only '/' splits, so a backslash path comes back whole; "a/b/c.txt" gives "c.txt" and
        // "a/b/" gives "b" because split drops the trailing empty part.
        String[] fileNameArr = filePath.split("\\/");
        return fileNameArr[fileNameArr.length - 1];
    }
    
    /**
     * 
     * 根据宏定义获取宏key
     * @param attrName 宏名称
     * @return 宏
     */
    public static String getMacroKey(String attrName)
    {
        // "port" becomes "@{port}"; a null name gives "@{null}".
        return "@{" + attrName
               + "}";
    }
    
    /**
     * 
     * 获取多维List中元素数目最多的List中元素的个数
     * 
     * @attention NA
     * @param cc
     * @return int
     */
    public static <T> int getMaxSize(Collection< ? extends Collection<T>> cc)
    {
        if (isEmpty(cc))
        {
            return 0;
        }
        
        int maxSize = 0;
        
        // Null or empty inner collections are skipped; for [[1,2],[],[3]] the result is 2, and a
        // null or empty outer collection gives 0.
        for (Collection<T> c : cc)
        {
            if (isEmpty(c))
            {
                continue;
            }
            
            if (c.size() > maxSize)
            {
                maxSize = c.size();
            }
        }
        
        return maxSize;
    }
    
    /**
     * 将String转换为integer，如果转换失败，则返回缺省值
     * 
     * @param srcValue 源字符串
     * @param defaultValue 缺省值
     * @return 转换为字符串对应的整数
     */
    public static int integerValueOf(String srcValue, int defaultValue)
    {
        try
        {
            // parseInt also throws NumberFormatException for null and for surrounding spaces, so "
            // 5" and null both yield defaultValue.
            return Integer.parseInt(srcValue);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
    
    
    /**
     * 字符是否为BOOLEAN类型<br/>
     * 
     * @param value 待测试的字符串
     * @return 是否表示为BOOLEAN类型
     */
    public static boolean isBoolean(String value)
    {
        // True for "true" or "false" in any case ("FALSE", "True"), false for anything else such
        // as "yes", "1" or null.
        return String.valueOf(Boolean.FALSE).equalsIgnoreCase(value)
               || Boolean.valueOf(value);
    }
    
    /**
     * 判断一个字符串是否空 
     * @param cs 输入字符串
     * @return 空返回true，非空返回false
     */
    public static boolean isEmpty(CharSequence cs)
    {
        return null == cs || cs.length() <= 0;
    }
    
    /**
     * 判断集合是否为空
     * @param set 集合
     * @return 是否为空
     */
    public static boolean isEmpty(Collection<?> set)
    {
        return null == set || set.isEmpty();
    }
    
    /**
     * 判断MAP是否为空
     * @param map 集合
     * @return 是否为空
     */
    public static boolean isEmpty(Map<?, ?> map)
    {
        return null == map || map.isEmpty();
    }
    
    /**
     * 判断数组是否为空
     * @param array 数组
     * @return 是否为空
     */
    public static boolean isEmpty(Object[] array)
    {
        return null == array || array.length <= 0;
    }
    
    /**
     * 输入Double是否为无限值或NaN
     * @param aDouble 输入值
     * @return 为无限值或NaN时返回true
     */
    public static boolean isInfiniteNumber(double aDouble)
    {
        Double n = aDouble;
        return n.isInfinite() || n.isNaN();
    }
    
    /**
     * 判断是否是合法的ip<br/>
     * 不允许出现255.255.255.255等形式
     * @param ip ip地址
     * @return 是否合法
     */
    public static boolean isIP(String ip)
    {
        if (isEmpty(ip))
        {
            return false;
        }
        
        return ip.matches("(22[0-4]|2[0-1]\\d|1[0-1]\\d{1}|12[0-6]|12[8-9]|1[3-9]\\d{1}|[1-9]\\d|[1-9])\\."
                          + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                          + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                          + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|[1-9])");
    }
    
    /**
     * 规格化字符串(按照NFC编码格式)<br/>
     * @param str 字符串
     * @return 按照NFC编码格式转换后的字符串，若入参为null，则返回null
     */
    public static String normalize(String str)
    {
        if (null == str)
        {
            return str;
        }
        
        // NFC composes characters, so a letter followed by a combining accent becomes the single
        // precomposed character and equal-looking strings compare equal.
        return Normalizer.normalize(str, Normalizer.Form.NFC);
    }
    
    /**
     * 
     * 给一个字符串,如字段名或命令名，在map中建立映射关系<br> 
     * 同一个字段可以对应多个枚举字段，需要一个Map中维护这些字段的列表
     * @param map 字段与枚举值映射map
     * @param key 字段名或命令名
     * @param value 枚举值
     */
    public static <T> void put(Map<String, List<T>> map, String key, T value)
    {
        // The list is created once per key and kept in the map, so later calls append to the same
        // list; a null map throws NullPointerException.
        List<T> valueList = map.get(key);
        if (null == valueList)
        {
            valueList = new ArrayList<T>();
            map.put(key, valueList);
        }
        
        valueList.add(value);
    }
    
    /**
     * 
     * 给一个字符串,如字段名或命令名，在map中建立映射关系<br> 
     * 同一个字段可以对应多个枚举字段，需要一个Map中维护这些字段的列表
     * @param map 字段与枚举值映射map
     * @param key 字段名或命令名
     * @param values 枚举值 列表
     */
    public static <T> void putAll(Map<String, List<T>> map, String key, List<T> values)
    {
        List<T> valueList = map.get(key);
        if (null == valueList)
        {
            // The key's list is put in the map before values are added, so the key is present
            // afterwards even when values is empty.
            valueList = new ArrayList<T>();
            map.put(key, valueList);
        }
        
        valueList.addAll(values);
    }
    
    /**
     * 将desMap中的键值对加入srcMap中，如果srcMap或desMap为空，则不处理<br/>
     * @param srcMap origin map
     * @param desMap dest map
     */
    public static void putAll(Map<String, String> srcMap,
                              Map<String, String> desMap)
    {
        // Despite the names, entries move from desMap into srcMap, and desMap's values replace
        // srcMap's for shared keys; a null srcMap or an empty desMap changes nothing.
        if (null == srcMap || isEmpty(desMap))
        {
            return;
        }
        
        srcMap.putAll(desMap);
    }
    
    /**
     * 判断字符串str是否符合特殊字符(正则表达式)<br/>
     * @param str 字符串
     * @param regEx 特殊字符正则表达式
     * @return true 包含，false 不包含
     * @throws IllegalArgumentException 传递的参数有空值
     */
    public static boolean regEx(String str, String regEx)
    {
        if (null == str || null == regEx)
        {
            throw new IllegalArgumentException();
        }
        
        // The pattern is compiled on every call and matches() needs the whole string to fit: \d+
        // accepts "123" but not "a1"; an invalid regEx throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        
        return matcher.matches();
    }
    
    /**
     * 将传递的路径，根据当前系统路径的风格进行转换<br/>
     * <p>
     *     <blockquote>
     *       <li>将所有相邻的/、\合并</li>
     *       <li>将所有 /、\转换为File.Separator</li>
     *     </blockquote>
     * <p/>
     * @param path 路径
     * @return 转换后的路径
     */
    public static String regularPath(String path)
    {
        if (isEmpty(path))
        {
            return "";
        }
        
        // Runs of / and \ collapse into one separator: "a//b\c" becomes "a/b/c" where
        // File.separator is /. The separator is prefixed with a backslash because replaceAll
        // treats a bare backslash in the replacement as an escape, so "\" alone on Windows would
        // throw.
        return path.replaceAll("(\\\\|\\/)+", "\\" + File.separator).trim();
    }
    
    /**
     * 根据传递的字符串，如果在str后面最后一个字符串为separator，则删除之<br/>
     * 
     * @param str 源字符串
     * @param separator 结束符，如"/"
     * @return 处理结果，入参有null，则直接返回str
     */
    public static String removeEndSeparator(String str, String separator)
    {
        // 有空值，直接返回入参
        if (null == str || isEmpty(separator))
        {
            return str;
        }
        
        // Only one trailing separator is removed: "a//" with "/" becomes "a/".
        if (str.endsWith(separator))
        {
            return str.substring(0, str.length() - separator.length());
        }
        
        return str;
    }
    
    /**
     * 
     * 将传入的list中元素逆转<br>
     * 如果传入的为空，返回空列表
     * 
     * @param list 列表
     * @return 逆转后list
     */
    public static <T> List<T> reverseList(List<T> list)
    {
        if (null == list || isEmpty(list))
        {
            return Collections.emptyList();
        }
        
        // The result is a new list and the input is left unchanged; null or empty input gives the
        // immutable empty list.
        List<T> reverseList = new ArrayList<T>(list.size());
        
        for (int i = list.size() - 1; i >= 0; --i)
        {
            reverseList.add(list.get(i));
        }
        
        return reverseList;
    }
    
    /**
     * 
     * 将字符串转换为大写，为空时返回空字符串<br>
     * @attention NA
     * @param value 字符串
     * @return String
     */
    public static String toUpperCase(String value)
    {
        if (isEmpty(value))
        {
            return "";
        }
        
        return StringUtil.toDefaultLocaleUpperCase(value);
    }
    
    /**
     * 根据类型和描述返回对应的枚举值<br/>
     * <pre>
     *     若找不到，则抛出IllegalArgumentException。
     * </pre>
     * <p/>
     * @param <T> 枚举类的类型参数化
     * @param enumType 枚举类
     * @param description 描述
     * @return 枚举值
     */
    public static <T extends Enum<T>> T valueOf(Class<T> enumType,
                                                String description)
    {
        // getEnumConstants returns null only when the class is not an enum type; that case throws
        // the same IllegalArgumentException as an unknown description.
        T[] enumConstants = enumType.getEnumConstants();
        // 获取枚举常量为空
        if (enumConstants == null)
        {
            // 抛出异常
            LOGGER.error("the enumConstants is null !");
            throw new IllegalArgumentException("No enum const " + enumType
                                               + ", description=" + description);
        }
        
        for (T enumConstant : enumConstants)
        {
            // 根据传递的字符串转换为对应的枚举值
            if (enumConstant.toString().equals(description))
            {
                return enumConstant;
            }
        }
        
        throw new IllegalArgumentException("No enum const " + enumType
                                           + ", description=" + description);
    }
    
    /**
     * 获取root路径<br/>
     *<p>
     *    对于nemgr_v8ptn特殊处理，其余为"/"加应用名
     * @return root路径
     */
    public static String getRootPath()
    {
        // APP_NAME "nemgr_v8ptn" maps to "/ipnemgrwebsite"; any other name, such as "vmf", becomes
        // "/vmf".
        if ("nemgr_v8ptn".equals(VmfCommonContants.APP_NAME))
        {
            return "/ipnemgrwebsite";
        }
        else
        {
            return "/" + VmfCommonContants.APP_NAME;
        }
    }
    
    /**
     * 将rootPath路径添加到路径地址中<br/>
     *<p>
     *<li> 输入路径为空则直接返回，同时防止空指针异常
     *<li> 输入路径本就包含rootPath，也不作处理，避免重复添加
     * @return 返回添加了rootPath路径
     */
    public static String addRootPathToPrefix(String srcUrl)
    {
        if (isEmpty(srcUrl))
        {
            return srcUrl;
        }
        
        String rootPath = getRootPath();
        
        // An already prefixed URL is returned as is, so a second call adds nothing: with root
        // "/vmf", "/x.do" becomes "/vmf/x.do" and stays so.
        if (srcUrl.startsWith(rootPath))
        {
            return srcUrl;
        }
        
        return rootPath + srcUrl;
    }
    
    /**
     * 把绝对路径转化为相对路径<br>
     * <p>
     * 入参可能不为软件包的绝对路径，此时去掉根目录部分
     * 
     * @param absolutePath 绝对路径
     * @return 相对路径
     */
    public static String getRelativePath(String absolutePath)
    {
        if (isEmpty(absolutePath))
        {
            return absolutePath;
        }
        
        // replace removes every occurrence of APP_ROOT plus the separator, not only a leading one;
        // with APP_ROOT "/opt/app", "/opt/app/conf/a.xml" gives "conf/a.xml".
        String path = absolutePath.replace(SystemUtil.getenv("APP_ROOT")
                                           + File.separator, "");
        if (!path.equals(absolutePath))
        {
            return path;
        }
        
        // If APP_ROOT was not found, the first level is stripped instead: "C:\x\y" becomes "x\y"
        // on Windows, and elsewhere "/opt/x/y" becomes "/x/y", keeping the leading slash.
        if (DefaultConstants.isWindowsOS())
        {
            return path.replaceFirst("^\\w+:\\\\", "");
        }
        else
        {
            return path.replaceFirst("^/\\w+/", "/");
        }
    }
    
    /**
     * 获取文件的相对路径<br/>
     * <p>
     * 如果获取路径异常，返回null
     * 
     * @param file 文件
     * @return 相对路径
     */
    public static String getRelativePath(File file)
    {
        String absolutePath =  null;
        
        try
        {
            // The canonical path resolves . and .. and links, so APP_ROOT is matched against the
            // real location; on IOException absolutePath stays null and null is returned.
            absolutePath = file.getCanonicalPath();
        }
        catch (IOException e)
        {
            LOGGER.error("getPath error, file = ", file.getName());
        }
        
        if (isEmpty(absolutePath))
        {
            return absolutePath;
        }
        
        // From here the steps match getRelativePath(String), so a change to one needs the same
        // change in the other.
        String path = absolutePath.replace(SystemUtil.getenv("APP_ROOT")
                                           + File.separator, "");
        if (!path.equals(absolutePath))
        {
            return path;
        }
        
        if (DefaultConstants.isWindowsOS())
        {
            return path.replaceFirst("^\\w+:\\\\", "");
        }
        else
        {
            return path.replaceFirst("^/\\w+/", "/");
        }
    }
    
    /**
     *读取兼容key<br/>
     * 
     * @return 兼容key值
     */
    public static boolean isSupportNonFtp()
    {
        Properties properties = new Properties();
        
        // try-with-resources closes the stream; a missing or unreadable file is only logged and
        // leaves properties empty.
        try (FileInputStream fis = FileUtils.openInputStream(new File(
                PnpConstants.PNP_COMPATIBLEDEPTH_CONFIG)))
        {
            properties.load(fis);
        }
        catch (IOException ex)
        {
            LOGGER.error("Failed to read compatible config.", ex);
        }
        
        // The file is read again on every call; a missing key or any value other than "true" in
        // any case gives false.
        return Boolean.valueOf(properties.getProperty("supportNonFtpFullSync"));
    }
}
