package com.huawei.core.util.string;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class StringUtil {

    private StringUtil() {

    }

    private static final int PRINT_DEFAULT_TRUNCATE = 50000;

    // invalid byte used to clear byte array
    private static final byte INVALID_BYTE_VALUE = 0;

    public static Double getDouble(String s){
        // isNumeric accepts digits only, so "-1", "1.5" and "" give null; a long digit string
        // still makes Integer.valueOf throw NumberFormatException.
        if(org.apache.commons.lang3.StringUtils.isNumeric(s)){
            return Double.valueOf(s);
        }
        return null;
    }

    public static Integer getInteger(String s){
        if(org.apache.commons.lang3.StringUtils.isNumeric(s)){
            return Integer.valueOf(s);
        }
        return null;
    }

    /**
     * 字符串转换成字节数组
     * <br>
     *
     * @param str
     * @return
     */
    public static byte[] globalByte(String str) {
        if (str == null) {
            // Null and encoding failure both yield an empty array, never null.
            return new byte[0];
        }

        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * 字节数组转换成字符传
     *
     * @param bytes
     * @return
     */
    public static String globalString(byte[] bytes) {
        if (bytes == null) {
          return null;
        }

        try {
              // On encoding failure this falls back to the platform default charset.
              return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
              return new String(bytes);
        }
    }

    /**
     *
     * 首字母小写
     *
     * @param name name
     * @return  返回类型: String
     */
    public static String toLowerFirst(String name) {
        if(name == null || name.length() == 0) {
            return name ;
        }
        else  if(name.length() == 1){
            return  name.toLowerCase(Locale.getDefault());
        }
        else {
            String tmp = name.substring(0, 1) ;
            tmp = tmp.toLowerCase(Locale.getDefault()) ;
            return tmp + name.substring(1) ;
        }
    }

    /**
     *
     * 首字母大写
     *
     * @param name name
     * @return  返回类型: String
     */
    public static String toUpperFirst(String name) {
        if(name == null || name.length() == 0) {
            return name ;
        }
        else  if(name.length() == 1){
            return  name.toUpperCase(Locale.getDefault());
        }
        else {
            String tmp = name.substring(0, 1) ;
            tmp = tmp.toUpperCase(Locale.getDefault()) ;
            return tmp + name.substring(1) ;
        }
    }

    /**
     * determines if the given string is empty strings or not defined.
     *
     * @param str
     *            字符串
     * @return returns true if the input string is empty or null,otherwise
     *         returns false.
     */
    public static boolean isEmpty(String str) {
        return (null == str) || str.isEmpty();
    }

    /**
     * 日志打印工具类
     * <实现对无限长的日志进行截断>
     *
     * @param logObject 日志对象
     * @return String 截断后的日志内容
     */
    public static String getLogStr(Object logObject) {
        if (logObject == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        String objStr = logObject.toString();

        // Keeps PRINT_DEFAULT_TRUNCATE - 1 characters, i.e. 49999, then "......".
        if (objStr.length() > PRINT_DEFAULT_TRUNCATE) {
            // 如果当前字符串长度超过指定值，则只拷贝前指定长度字符，再加上省略号
            sb.append(objStr.substring(0, PRINT_DEFAULT_TRUNCATE - 1));
            sb.append("......");
        } else {
            sb.append(objStr);
        }

        return sb.toString();
    }

    /**
     * 日志打印工具类
     * <实现对无限长的日志进行截断>
     *
     * @param logObject 日志对象
     * @return String 截断后的日志内容
     */
    public static String getLogStr(Collection<?> logObject) {
        if (logObject == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();

        Iterator<?> it = logObject.iterator();
        Object object;

        while (it.hasNext()) {
            // The length is checked before each append, so the result can exceed the limit by one
            // whole element plus "......"; a null element is written as "null".
            if (sb.length() > PRINT_DEFAULT_TRUNCATE) {
                sb.append("......");
                break;
            }
            object = it.next();
            sb.append(object);

        }
        return sb.toString();
    }


    /**
     * 清除字节数组内容
     *
     * @param tmpBytes tmpBytes
     */
    public static void clearBytes(byte[] tmpBytes) {
        if (null == tmpBytes) {
            return;
        }
        int length = tmpBytes.length;
        for (int i = 0; i < length; i++) {
            tmpBytes[i] = INVALID_BYTE_VALUE;
        }
    }

    /**
     * 字符拼接, 以'.'分隔
     *
     * @param firstStr 第一个元素
     * @param secondStr 第二个元素
     * @param thirdStr 第三个元素
     * @param fouthStr 第四个元素
     * @return  返回类型: String
     */
    public static String concatStringWithDot(String firstStr,
            String secondStr,
            String thirdStr,
            String fouthStr) {
        if (isEmpty(firstStr)
                || isEmpty(secondStr)
                || isEmpty(thirdStr)
                || isEmpty(fouthStr)) {
            return "";
        }
        StringBuilder ipBuilder = new StringBuilder();
        ipBuilder.append(firstStr)
                .append('.')
                .append(secondStr)
                .append('.')
                .append(thirdStr)
                .append('.')
                .append(fouthStr);
        return ipBuilder.toString();
    }

    /**
     * 字符拼接, 以':'分隔
     *
     * @param firstStr 第一个元素
     * @param secondStr 第二个元素
     * @param thirdStr 第三个元素
     * @param fouthStr 第四个元素
     * @return  返回类型: String
     */
    public static String concatStringWithCol(String firstStr,
            String secondStr,
            String thirdStr,
            String fouthStr) {
        // Same rule as the dot form, joined with ':'.
        if (isEmpty(firstStr)
                || isEmpty(secondStr)
                || isEmpty(thirdStr)
                || isEmpty(fouthStr)) {
            return "";
        }
        StringBuilder ipBuilder = new StringBuilder();
        ipBuilder.append(firstStr)
                .append(':')
                .append(secondStr)
                .append(':')
                .append(thirdStr)
                .append(':')
                .append(fouthStr);
        return ipBuilder.toString();
    }
}
