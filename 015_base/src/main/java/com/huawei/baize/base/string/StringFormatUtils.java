package com.huawei.baize.base.string;

import com.google.common.base.Strings;

/**
 * 字符串格式化工具类
 */
public final class StringFormatUtils {
    private StringFormatUtils() {
    }

    /**
     * 用参数依次替换模板中的%s占位符，多余的参数以[...]附在末尾
     *
     * @param template 模板
     * @param args 参数
     * @return 格式化后的字符串
     */
    public static String format(String template, Object... args) {
        // Only %s is replaced. Missing arguments leave the remaining placeholders in the text
        // unchanged.
        return Strings.lenientFormat(template, args);
    }
}
