package com.huawei.nglct.nemgr.marine.ocae.util;

/**
 * ocae 工具类
 *
 */
public class TEMarineOcaeUtil {

    public static final int INVALID_VAL = -1;

    /**
     * 把FP名称转换为fp号 <br/>
     * null或""转换为-1，其他按数字解析
     * 
     * @param str FP名称
     * @return int fp号
     */
    public static int coverFPNameToInt(String str) {
        // Only null or "" map to INVALID_VAL; any other non-numeric text, even blanks, makes
        // parseInt throw NumberFormatException.
        if("".equals(str) || str == null) {
            str = String.valueOf(INVALID_VAL);
        }
        return Integer.parseInt(str);
    }

    /**
     * int 转换为字符 如果是-1，返回""
     * 
     * @param value
     * @return String
     */
    public static String coverInttoFPName(int value) {
        // Inverse of coverFPNameToInt: -1 becomes "" and every other value is its decimal text.
        return value == INVALID_VAL ? "" : String.valueOf(value);
    }
}
