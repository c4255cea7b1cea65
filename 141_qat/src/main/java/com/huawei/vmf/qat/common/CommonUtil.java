/*
 * Gives the qat module a local static utility surface. Every method forwards its arguments
 * unchanged to the shared com.huawei.vmf.common.commonutil.CommonUtil method of the same name and
 * returns its result, except three that compute here: converting dom4j nodes to elements, reading
 * one cell of an HSSF sheet as text, and testing an Object array for emptiness. checkAscii also
 * forwards, but translates the shared library's QatOperException into this package's
 * QatOperException. The class keeps no state, so its methods can be called in any order.
 */
package com.huawei.vmf.qat.common;

import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.CellType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Declared abstract with only static members, so it is used through the class and never
 * instantiated.
 */
public abstract class CommonUtil {

    /**
     * Casts each node to Element in list order, so every non-null node must really be an Element
     * or a ClassCastException is thrown; a null node passes the cast and is added as null. A null
     * input list yields a new empty list rather than null, and the result is always a fresh list
     * the caller may modify.
     */
    public static List<Element> transToElement(List<Node> nodeList) {
        List<Element> elems = new ArrayList<Element>();
        if (null == nodeList) {
            return elems;
        }

        for (Node node : nodeList) {
            elems.add((Element) node);
        }

        return elems;
    }

    public static <T> Set<T> array2Set(T[] array) {
        return com.huawei.vmf.common.commonutil.CommonUtil.array2Set(array);
    }

    /**
     * Wraps the shared library's checked QatOperException in this package's QatOperException, so
     * callers only handle the local exception type; the boolean result passes through as is.
     */
    public static boolean checkAscii(String str, int errorCode)
        throws QatOperException {
        try {
            return com.huawei.vmf.common.commonutil.CommonUtil.checkAscii(str, errorCode);
        } catch (com.huawei.vmf.common.commonutil.QatOperException e) {
            throw new QatOperException(e);
        }
    }

    public static boolean checkIllegalStr(String str, String regEx) {
        return com.huawei.vmf.common.commonutil.CommonUtil.checkIllegalStr(str, regEx);
    }

    public static boolean checkLength(String str, int minLen, int maxLen) {
        return com.huawei.vmf.common.commonutil.CommonUtil.checkLength(str, minLen, maxLen);
    }

    public static boolean checkPara(Object... parameters) {
        return com.huawei.vmf.common.commonutil.CommonUtil.checkPara(parameters);
    }

    public static Object clone(Object initObj) {
        return com.huawei.vmf.common.commonutil.CommonUtil.clone(initObj);
    }

    /**
     * Two overloads, for input and output streams, both forwarded; VMTCustomConfiguration calls
     * this one from a finally block so the stream is released even when reading throws.
     */
    public static void close(InputStream in) {
        com.huawei.vmf.common.commonutil.CommonUtil.close(in);
    }

    public static void close(OutputStream out) {
        com.huawei.vmf.common.commonutil.CommonUtil.close(out);
    }

    public static boolean compare(String srcValue, String desValue) {
        return com.huawei.vmf.common.commonutil.CommonUtil.compare(srcValue, desValue);
    }

    /**
     * Decode attribution or element value to original value.
     *
     * @param encodedXml encoded attribution or element value
     * @return original value
     */
    public static String decodeXml(String encodedXml) {
        return com.huawei.vmf.common.commonutil.CommonUtil.decodeXml(encodedXml);
    }

    /**
     * convert an item of array to a legal xml code, just like replace "&" to "&amp;".
     * @param str String
     * @return String
     * @see String
     */
    public static String encodeXml(String str) {
        return com.huawei.vmf.common.commonutil.CommonUtil.encodeXml(str);
    }

    /**
     * 功能描述：密码类型加密
     *
     * @param originalValue 原始值
     * @return 加密后的值
     */
    public static final byte[] encodePwdTypeXML(byte[] originalValue) {
        return com.huawei.vmf.common.commonutil.CommonUtil.encodePwdTypeXML(originalValue);
    }

    public static boolean equals(Object src, Object target) {
        return com.huawei.vmf.common.commonutil.CommonUtil.equals(src, target);
    }

    public static boolean exists(File file) {
        return com.huawei.vmf.common.commonutil.CommonUtil.exists(file);
    }

    public static boolean exists(String filePath) {
        return com.huawei.vmf.common.commonutil.CommonUtil.exists(filePath);
    }

    public static <T> List<T> genList(T obj) {
        return com.huawei.vmf.common.commonutil.CommonUtil.genList(obj);
    }

    /**
     * Reads the cell at zero-based column col and row row, in that argument order, the reverse of
     * the sheet's own row-then-cell lookup. Negative indexes, a missing row or a missing cell all
     * give an empty string instead of null. sheet itself must not be null, since it is
     * dereferenced once both indexes are non-negative.
     */
    public static String get(HSSFSheet sheet, int col, int row) {
        if (col < 0 || row < 0) {
            return "";
        }
        HSSFRow rowObj = sheet.getRow(row);
        if (null == rowObj) {
            return "";
        }
        HSSFCell cell = rowObj.getCell(col);
        if (null != cell) {
            // For a numeric cell, POI's toString renders the double value, so a whole number such
            // as 12 reads as 12.0.
            String value = cell.toString();
            // Drops the fraction only when the text after the first dot is exactly 0: 12.0 becomes
            // 12, while 12.5 and 1.0E10 (second part 0E10) are left unchanged.
            if (cell.getCellType() == CellType.NUMERIC && (value.indexOf('.') != -1
                && value.split("\\.")[1].equals("0"))) {
                value = value.split("\\.")[0];
            }

            if (null == value) {
                return "";
            }
            return value;
        } else {
            return "";
        }
    }

    public static List<String> getAttributeValues(Element element, String attributeName) {
        return com.huawei.vmf.common.commonutil.CommonUtil.getAttributeValues(element, attributeName);
    }

    public static String getDatetimeStr() {
        return com.huawei.vmf.common.commonutil.CommonUtil.getDatetimeStr();
    }

    public static String getEncode() {
        return com.huawei.vmf.common.commonutil.CommonUtil.getEncode();
    }

    public static String getFileName(String filePath) {
        return com.huawei.vmf.common.commonutil.CommonUtil.getFileName(filePath);
    }

    public static String getMacroKey(String attrName) {
        return com.huawei.vmf.common.commonutil.CommonUtil.getMacroKey(attrName);
    }

    public static <T> int getMaxSize(Collection<? extends Collection<T>> cc) {
        return com.huawei.vmf.common.commonutil.CommonUtil.getMaxSize(cc);
    }

    public static int integerValueOf(String srcValue, int defaultValue) {
        return com.huawei.vmf.common.commonutil.CommonUtil.integerValueOf(srcValue, defaultValue);
    }

    public static boolean isBoolean(String value) {
        return com.huawei.vmf.common.commonutil.CommonUtil.isBoolean(value);
    }

    public static boolean isEmpty(CharSequence sequence) {
        return com.huawei.vmf.common.commonutil.CommonUtil.isEmpty(sequence);
    }

    public static boolean isEmpty(Collection<?> set) {
        return com.huawei.vmf.common.commonutil.CommonUtil.isEmpty(set);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return com.huawei.vmf.common.commonutil.CommonUtil.isEmpty(map);
    }

    /**
     * Computed locally, unlike the other isEmpty overloads: a null array or one of length zero
     * counts as empty, but an array holding only nulls does not.
     */
    public static boolean isEmpty(Object[] array) {
        return (null == array || array.length <= 0);
    }

    public static boolean isInfiniteNumber(double digital) {
        return com.huawei.vmf.common.commonutil.CommonUtil.isInfiniteNumber(digital);
    }

    public static boolean isIP(String ip) {
        return com.huawei.vmf.common.commonutil.CommonUtil.isIP(ip);
    }

    public static String normalize(String str) {
        return com.huawei.vmf.common.commonutil.CommonUtil.normalize(str);
    }

    public static <T> void put(Map<String, List<T>> map, String key, T value) {
        com.huawei.vmf.common.commonutil.CommonUtil.put(map, key, value);
    }

    public static <T> void putAll(Map<String, List<T>> map, String key, List<T> values) {
        com.huawei.vmf.common.commonutil.CommonUtil.putAll(map, key, values);
    }

    public static void putAll(Map<String, String> srcMap, Map<String, String> desMap) {
        com.huawei.vmf.common.commonutil.CommonUtil.putAll(srcMap, desMap);
    }

    public static boolean regEx(String str, String regEx) {
        return com.huawei.vmf.common.commonutil.CommonUtil.regEx(str, regEx);
    }

    public static String regularPath(String path) {
        return com.huawei.vmf.common.commonutil.CommonUtil.regularPath(path);
    }

    public static String removeEndSeparator(String str, String separator) {
        return com.huawei.vmf.common.commonutil.CommonUtil.removeEndSeparator(str, separator);
    }

    public static <T> List<T> reverseList(List<T> list) {
        return com.huawei.vmf.common.commonutil.CommonUtil.reverseList(list);
    }

    public static String toUpperCase(String value) {
        return com.huawei.vmf.common.commonutil.CommonUtil.toUpperCase(value);
    }

    public static <T extends Enum<T>> T valueOf(Class<T> enumType, String description) {
        return com.huawei.vmf.common.commonutil.CommonUtil.valueOf(enumType, description);
    }
    public static String getRelativePath(String absolutePath) {
        return com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(absolutePath);
    }

    public static String getRelativePath(File file) {
        return com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(file);
    }
}
