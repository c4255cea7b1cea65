/*
 * Static string, collection, date and JDBC helpers; none of the methods changes a static field, so
 * they share only a logger and constant character sets. String helpers return new strings: they
 * delete or merge characters, join lists or arrays with a separator, pad values, clean names for
 * files and spreadsheet sheets, and escape or strip cell markup. Other helpers build lists and
 * maps, find the first element a Condition accepts, and format durations and report timestamps.
 * Others pick an unused name with a numeric suffix, wrap dialog text to a row width, and close
 * JDBC resources while logging any failure.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonMethod {

    private static final Logger logger = LoggerFactory.getLogger(CommonMethod.class.getName());

    private static final String USER_DIR = "user.dir";

    /**
     * Used by deleteInvalidChar. It holds the same characters as INVALID_CHAR_EXCEL_SHEET, and
     * both methods replace each match with "@".
     */
    private static final String[] INVALID_CHAR = {"/", "\\", "?", ":", "*", "[", "]"};

    private static final String DEFAULT_CONNECTSTRING_SIGN = ",";

    /**
     * Matches are removed rather than replaced, so "a:b?.txt" becomes "ab.txt".
     */
    private static final String[] INVALID_CHAR_FILE_NAME = {"/", "\\", ":", "*", "?", "\"", "<",
                                                            ">", "|"};

    private static final String[] INVALID_CHAR_EXCEL_SHEET = {"/", "\\", "?", ":", "*", "[", "]"};

    /**
     * Compares by toString, so Integer 1 and String "1" count as equal. Two nulls are equal, and
     * null against non-null is unequal.
     */
    public static boolean checkEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        if (obj2 != null && obj1.toString().equals(obj2.toString())) {
            return true;
        }
        return false;
    }

    /**
     * 删除字符串中给定的字符
     */
    public static String deleteCharInString(String string, char deleteChar) {
        // The char is matched literally, so a metacharacter such as '.' or '*' removes only
        // itself.
        return string.replace(String.valueOf(deleteChar), Constant.EMPTYSTRING);
    }

    /**
     * 删除字符串中的空格
     */
    public static String deleteSpaceInString(String string) {
        // Only the plain space U+0020 is removed; tabs and other whitespace stay.
        return CommonMethod.deleteCharInString(string, ' ');
    }

    /**
     * 合并字符串中的相同字符
     */
    public static String mergeSameCharInString(String string, char mergeChar) {
        String charString = String.valueOf(mergeChar);
        String doubleCharString = charString + charString;
        String newString = string;
        // Each pass halves runs of the char, so it loops until no double is left; "a----b" becomes
        // "a--b" then "a-b". A metacharacter such as '.' as mergeChar is matched literally, as in
        // deleteCharInString.
        while (newString.indexOf(doubleCharString) >= 0) {
            newString = newString.replace(doubleCharString, charString);
        }
        return newString;
    }

    /**
     * 把一个数组中的对象形成一个字符串，并以sign分隔
     */
    public static <T> String listToString(List<T> objs, String sign) {
        // A null list throws NullPointerException here instead of returning the empty string.
        if (objs.isEmpty()) {
            return Constant.EMPTYSTRING;
        }

        StringBuffer string = new StringBuffer();
        for (Object obj : objs) {
            // A null element throws NullPointerException because toString is called on it.
            string.append(obj.toString());
            string.append(sign);
        }

        int length = string.length();
        // Removes the separator left after the last element, e.g. ["a","b"] with "," builds "a,b,"
        // (length 4), and deleting 3..4 leaves "a,b".
        string.delete(length - sign.length(), length);

        return string.toString();
    }

    public static <T> String listToString(List<T> objs) {
        return CommonMethod.listToString(objs, DEFAULT_CONNECTSTRING_SIGN);
    }

    /**
     * 把一个数组中的对象形成一个字符串，并以sign分隔
     */
    public static <T> String arrayToString(T[] objs, String sign) {
        return CommonMethod.listToString(Arrays.asList(objs), sign);
    }

    public static <T> String arrayToString(T[] objs) {
        return CommonMethod.arrayToString(objs, DEFAULT_CONNECTSTRING_SIGN);
    }

    /**
     * 用给定的字符向字符串中按给定的长度进行填充。
     */
    public static String fillStringSpace(String value, int lengthTo, char fillChar, boolean atEnd) {
        StringBuffer buffer = new StringBuffer();
        // When the value is already lengthTo or longer, appendLength is zero or negative, so
        // nothing is added and nothing is cut. Example: "7", 3, '0', front gives "007".
        int appendLength = lengthTo - value.length();
        for (int i = 0; i < appendLength; i++) {
            buffer.append(fillChar);
        }

        return atEnd ? value + buffer.toString() : buffer.toString() + value;
    }

    /**
     * 将一个数字转化为'0'填充的字符串。
     * 
     */
    public static String numberToString(Long value, int lengthTo) {
        // Negative numbers are returned unpadded, so -5 with lengthTo 3 stays "-5" and never
        // becomes "0-5". A null value throws NullPointerException on unboxing.
        if (value < 0) {
            return value.toString();
        }
        return fillStringSpace(value.toString(), lengthTo, '0', false);
    }

    /**
     * 创建列表<br>
     * 
     * @return 列表
     */
    public static <T> List<T> newList() {
        return new ArrayList<T>();
    }
    
    /**
     * 创建列表<br>
     * 
     * @return 列表
     */
    public static <T> List<T> newListWithCapacity(int initialCapacity) {
        return new ArrayList<T>(initialCapacity);
    }

    /**
     * 创建列表<br>
     * 
     * @param args 列表最初的元素(可选)
     * @return 列表
     */
    public static <T> List<T> newList(T... args) {
        // The arguments are copied into a growable ArrayList, unlike the fixed-size view from
        // Arrays.asList. With no arguments the list is empty.
        List<T> list = newList();
        list.addAll(Arrays.asList(args));
        return list;
    }

    /**
     * 创建Map
     * 
     * @param isLinked 是否链表
     * @return Map
     */
    public static <K, V> Map<K, V> newMap(boolean isLinked) {
        Map<K, V> map;
        // LinkedHashMap keeps insertion order for iteration; HashMap gives no order.
        if (isLinked) {
            map = new LinkedHashMap<K, V>();
        } else {
            map = new HashMap<K, V>();
        }
        return map;
    }

    /**
     * 创建一个新的map
     * 
     * @return 新的map
     */
    public static <K, V> Map<K, V> newMap() {
        return newMap(false);
    }

    /**
     * 创建Map
     * 
     * @param key 插入的键
     * @param value 插入的值
     * @return Map对象
     */
    public static <K, V> Map<K, V> newMap(K key, V value) {
        Map<K, V> map = newMap();
        map.put(key, value);
        return map;
    }

    /**
     * 从一个列表中，查找第一个满足条件的元素
     * 
     * @param <T> 范型
     * @param list 列表
     * @param condition 条件
     * @return 元素
     */
    public static <T> T findInList(List<T> list, Condition<T> condition) {
        // Returns the first match in list order. The null returned when nothing matches cannot be
        // told apart from a matching null element.
        for (T element : list) {
            if (condition.judge(element)) {
                return element;
            }
        }
        return null;
    }

    /**
     * 格式化执行时间
     */
    public static String formatCostTime(long costTime, String dataFormat) {
        SimpleDateFormat costTimeFormat = new SimpleDateFormat(dataFormat);
        // The GMT zone makes the millisecond count format as elapsed time with no local offset,
        // e.g. 3,723,000 ms with "HH:mm:ss" gives "01:02:03". With "HH", a span of 24 hours or
        // more wraps back to 00.
        costTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return costTimeFormat.format(new Date(costTime));
    }

    /**
     * 从给定的名称中找到一个新的不重复的名字
     */
    public static String getNewNameFromNames(String name, List<String> allNames) {
        // Only the first underscore splits the name. In "a_b_3" the tail "b_3" is not a number, so
        // the whole name becomes the head and the result is "a_b_3_1".
        int underlinePos = name.indexOf("_");
        String head;
        String tail;
        if (underlinePos < 0) {
            head = name;
            tail = Constant.EMPTYSTRING;
        } else {
            head = name.substring(0, underlinePos);
            tail = name.substring(underlinePos + 1);
        }

        int tailNumber = 0;
        if (!tail.isEmpty()) {
            try {
                tailNumber = Integer.valueOf(tail);
                // The round trip rejects tails that parse but are not in canonical form, such as
                // "01" or "+1". The whole name then becomes the head and counting starts again
                // from 0.
                if (!tail.equals(Integer.toString(tailNumber))) {
                    head = name;
                    tail = Constant.EMPTYSTRING;
                }
            } catch (NumberFormatException e) {
                // Every non-numeric suffix takes this path and logs an error.
                logger.error("Failed to transform string to int");
                head = name;
                tail = Constant.EMPTYSTRING;
            }
        }

        String newName;
        // Counting goes on from the existing suffix. "report_2" with "report_3" taken returns
        // "report_4", and a name without an underscore starts at "_1". The input name itself is
        // never checked against allNames.
        while (true) {
            tailNumber++;
            newName = head + "_" + tailNumber;
            if (!allNames.contains(newName)) {
                return newName;
            }
        }
    }

    /**
     * 删除excel中sheet名称的非法字符
     */
    public static String deleteInvalidCharInExcelSheetNames(String sheetName) {
        for (String invalid : INVALID_CHAR_EXCEL_SHEET) {
            if (sheetName.indexOf(invalid) != -1) {
                sheetName = sheetName.replace(invalid, "@");
            }
        }
        return sheetName;
    }

    /**
     * 
     * 在文件名称中删除非法字符
     * 
     */
    public static String delInvalidCharInFileName(String fileName) {
        for (String invalid : INVALID_CHAR_FILE_NAME) {
            if (fileName.indexOf(invalid) != -1) {
                fileName = fileName.replace(invalid, Constant.EMPTYSTRING);
            }
        }
        return fileName;
    }

    /**
     * 
     * 删除excel单个单元中的非法字符
     * 
     */
    public static String delInvalidCharInExcel(String excelContent) {
        String tmpContent = excelContent;
        // Strips &, < and > outright, while replaceInvalidCharInExcel escapes them.
        tmpContent = tmpContent.replace("&", Constant.EMPTYSTRING);
        return tmpContent.replace("<", Constant.EMPTYSTRING).replace(">", Constant.EMPTYSTRING);
    }

    /**
     * 
     * 转义excel单个单元中的非法字符
     * 
     */
    public static String replaceInvalidCharInExcel(String excelContent) {
        String tmpContent = excelContent;
        // The "&" must be escaped first, because otherwise the "&" inside "&lt;" and "&gt;" would
        // be escaped a second time.
        tmpContent = tmpContent.replace("&", "&amp;");
        return tmpContent.replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 
     * 根据属性名查到属性值，查询不到则返回空串
     * 
     */
    public static String getPropertyValue(Map<String, String> properties, String property) {
        // Because of the containsKey test, a key mapped to null returns null, not the empty
        // string.
        if (!properties.containsKey(property)) {
            return Constant.EMPTYSTRING;
        }
        return properties.get(property);
    }

    /**
     * 
     * 获取系统报表名称时间格式
     * 
     */
    public static String getReportTime() {
        Date currentDate = new Date(System.currentTimeMillis());
        // Hour and minute are joined by '-' instead of ':', so the text contains no character from
        // INVALID_CHAR_FILE_NAME. The JVM default time zone applies.
        String reportDateFormat = "yyyy-MM-dd HH-mm";

        SimpleDateFormat reportNameDateFormat = new SimpleDateFormat(reportDateFormat);

        return reportNameDateFormat.format(currentDate);
    }

    public static String getReportTime(String timeformat) {
		Date currentDate = new Date(System.currentTimeMillis());

		// The caller's pattern goes straight to SimpleDateFormat, so an invalid pattern throws
		// IllegalArgumentException.
		SimpleDateFormat reportNameDateFormat = new SimpleDateFormat(timeformat);

		return reportNameDateFormat.format(currentDate);
	}
    /**
     * 
     * 获取系统的报表的默认路径
     * 
     */
    public static String getReportDefaultPath() {
        // Joins the working directory with REPORT_DEFAULTPATH, giving "<user.dir>" followed by the
        // separator and "report".
        return String.format("%s%s", System.getProperty(USER_DIR), CommonValues.REPORT_DEFAULTPATH);
    }

    /**
     * 
     * 关闭结果集
     * 
     */
    public static void closeResultSet(ResultSet rs) {
        // A null result set is ignored. A SQLException is logged without the exception and is not
        // rethrown, so callers always continue.
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                logger.error("Failed to close result set");
            }
        }
    }

    /**
     * 
     * 关闭预编译结果集
     * 
     */
    public static void closePreparedStatement(PreparedStatement ps) {
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException e) {
            logger.error("Failed to close prepare statement");
        }
    }

    /**
     * 
     * 将对话框中的提示语句合理化显示
     * 
     */
    public static String adjustInfosInDlg(String promptInfos, int rowMaxCharsInDlg) {
        StringBuffer finalPromptInfo = new StringBuffer();
        // Splits on "\n" only and rejoins with the platform line separator. Every output row ends
        // with one, including the last, and split drops trailing empty rows.
        String[] promptRows = promptInfos.split(CommonValues.ENTER_IN_RESOURCE);
        for (String promptRow : promptRows) {
            // Long rows are cut into rowMaxCharsInDlg chunks; the loop advances only when that
            // value is positive. With 120 chars and 53: 0..53, 53..106, then 106..120, where the
            // end clamps to the length and the loop breaks.
            if (promptRow.length() > rowMaxCharsInDlg) {
                int beginIndex = 0;
                int endIndex = rowMaxCharsInDlg;
                while (true) {
                    finalPromptInfo.append(promptRow.substring(beginIndex, endIndex));
                    finalPromptInfo.append(CommonValues.ENTER);
                    if (endIndex >= promptRow.length()) {
                        break;
                    } else {
                        beginIndex = endIndex;
                        if (endIndex + rowMaxCharsInDlg < promptRow.length()) {
                            endIndex += rowMaxCharsInDlg;
                        } else {
                            endIndex = promptRow.length();
                        }
                    }
                }
            } else {
                finalPromptInfo.append(promptRow);
                finalPromptInfo.append(CommonValues.ENTER);
            }
        }

        return finalPromptInfo.toString();
    }

    /**
     * 
     * 合并消息段
     * 
     */
    public static String combileMsgSegs(List<String> msgSegs, String preFix, String separator,
                    String endChar) {
        StringBuffer sb = new StringBuffer();
        String combiledResult = Constant.EMPTYSTRING;
        if (msgSegs.isEmpty()) {
            return combiledResult;
        } else {
            // A space is appended to the separator, e.g. ["a","b"], ",", "." builds "a, b, ",
            // trims the last ", " and adds "." to give "a, b.".
            String separatorChar = separator + CommonValues.BLANK_STRING;
            for (String msgSeg : msgSegs) {
                sb.append(msgSeg);
                sb.append(separatorChar);
            }

            combiledResult = sb.toString();

            return combiledResult.subSequence(0, combiledResult.length() - separatorChar.length())
                            + endChar;
        }
    }

    /**
     * 
     * 
     * @param 删除Sheet名或者图片名中的非法字符
     */
    public static String deleteInvalidChar(String sheetName) {
        for (String invalid : INVALID_CHAR) {
            if (sheetName.indexOf(invalid) != -1) {
                sheetName = sheetName.replace(invalid, "@");
            }
        }
        return sheetName;
    }

    /**
     * 
     * 
     * @param 检查MaintenanManifest文件名称是否超长
     */
    public static boolean checkFilePathLength(int pathLength) {
        // A length equal to FILEPATH_LENGTH (220) still passes; only longer paths fail.
        if (pathLength > CommonValues.FILEPATH_LENGTH) {
            return false;
        }
        return true;
    }

    /**
     * 把字符串转化成table例行检查标志位
     * 
     * @param state
     * @return
     */
    public static boolean isCheckSucceed(String state) {
        // Exact, case-sensitive match against "MIUTask.SUCCESS"; a null state throws
        // NullPointerException.
        if (state.equals(CommonValues.STATESUCCESS)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前线程休眠指定的毫秒数
     * 
     * @param time
     * @throws InterruptedException
     */
    public static void delay(long time) throws InterruptedException {
        // An InterruptedException reaches the caller, and Thread.sleep clears the thread's
        // interrupt status when it throws.
        Thread.sleep(time);

    }

}
