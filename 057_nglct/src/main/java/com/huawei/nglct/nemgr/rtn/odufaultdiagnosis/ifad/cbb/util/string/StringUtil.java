/*
 * Static string helpers: emptiness tests with null-to-default conversion, joining array elements
 * by their toString values, NFKC normalization gated on a full-width character scan, and replacing
 * file-name-illegal characters or the full-width question mark with @.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.string;

import java.text.Normalizer;

/**
 * 字符串工具类.
 */
public class StringUtil {
    /**
     * 不能带有的字符数组.
     */
    private static final String[] INVALIDCHARS = new String[]{"\\", "/", "*", ":", ">", "<", "?", "|", "\""};

    /**
     * Holds the single full-width question mark U+FF1F, which the ASCII entries of INVALIDCHARS do
     * not match.
     */
    private static final String INTERROGATION_MARKSTRING_CH = new String(new char[] {'\uff1f'});

    /**
     * 是否为空.
     *
     * @param str str
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // null或去除首尾空白后为空串均视为空
        return null == str || str.trim().isEmpty();
    }

    /**
     * 如果为空则转换为特定字符串
     *
     * @param str     待处理字符串
     * @param defVal 默认值
     * @return 默认值
     */
    public static String convertEmptyString(String str, String defVal) {
        // Uses the trimmed test, so whitespace-only input also yields defVal: "  " gives defVal,
        // while " a " is returned untrimmed.
        if (isEmpty(str)) {
            return defVal;
        }
        else {
            return str;
        }
    }

    /**
     * 空字符串转换<br>
     * <li>null转为空字符串</li><br>
     * <li>存在空字符串保持之前值，不做转换</li>
     *
     * @param str str
     * @return String
     */
    public static String convertEmptyString(String str) {
        if (null == str) {
            return "";
        }
        return str;
    }

    /**
     * 根据传入的数组把元素拼接成一个字符串进行返回
     *
     * @param arrObj 任意类型的数组
     * @return String 返回新生成的字符串
     */
    public static String transformAndConnectObj2String(Object[] arrObj) {
        if (null == arrObj) {
            return "";
        }

        // Elements are appended with no separator: {1, "a", 2.5} gives "1a2.5", and an empty array
        // gives "".
        StringBuilder str = new StringBuilder();
        int len = arrObj.length;
        for (int i = 0; i < len; i++) {
            str.append(arrObj[i].toString());
        }

        return str.toString();
    }

    /**
     * 把数组元素拼接成一个字符串
     *
     * @param arrObj 任意类型的数组
     */
    public static String formatStr(Object[] arrObj) {
        return transformAndConnectObj2String(arrObj);
    }

    /**
     * 对不含全角字符的字符串做NFKC规范化
     * @param str 需要进行转化的字符串
     */
    public static String stringNormalize(String str) {
        // NFKC runs only when haveAllHalfChar finds no full-width character; a string holding even
        // one, such as a U+3000 space, is returned untouched, and null passes straight through.
        if (null != str && StringUtil.haveAllHalfChar(str)){
            return Normalizer.normalize(str, Normalizer.Form.NFKC);
        }
        return str;
    }

    /**
     * s中是否全部为半角字符（不含全角空格及全角字符）
     * @param s 需要进行判断的字符串
     */
    public static boolean haveAllHalfChar(String s) {
        boolean b = true;
        if (null != s) {
            char[] c = s.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // 12288 is the ideographic space U+3000, and the open range 65281 to 65374 covers
                // the full-width forms U+FF01 to U+FF5E; the scan stops at the first hit, and null
                // or "" counts as all half-width.
                if (12288 == c[i] || (c[i] > 65280 && c[i] < 65375)) {
                    b = false;
                    break;
                }
            }
        }
        return b;
    }

    /**
     * 文件名称不能带有"\\","/","*",":",">","<","?","|","\""字符, 修改为"@"字符.
     *
     * @param textName 当前名字
     * @return textName 转义后名字
     */
    public static String autoRenameMsgName(String textName) {
        // Each listed character is replaced everywhere it occurs, so "a/b:c" becomes "a@b@c"; the
        // indexOf check only skips replace calls that would change nothing.
        for (String strTmp : INVALIDCHARS) {
            if (textName.indexOf(strTmp) != -1) {
                textName = textName.replace(strTmp, "@");
            }
        }
        return textName;
    }

    /**
     * 全角问号字符串替换为@
     *
     * @param oldStr 旧字符串
     * @return 切分符替换过的新字符串
     */
    public static String replaceInterrogationMarkCh(String oldStr){
        return oldStr.replace(INTERROGATION_MARKSTRING_CH, "@");
    }
}
