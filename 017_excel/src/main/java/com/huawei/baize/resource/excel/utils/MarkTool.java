package com.huawei.baize.resource.excel.utils;

/**
 * MarkTool
 * Temporary tags, strung together by [], for distinguishing temporary states
 * Based on ThreadLocal implementation, thread safe
 * Dump can be used for debugging to determine where the current state came from
 * <p>
 */
public final class MarkTool {
    /**
     * ThreadLocal
     */
    private static final ThreadLocal<StringBuilder> TLMAP = ThreadLocal.withInitial(StringBuilder::new);

    /**
     * constructor
     */
    private MarkTool() {
    }

    /**
     * Set the first tag, which will clear the previous tag
     *
     * @param markValue tag
     */
    public static void first(String markValue) {
        StringBuilder sb = TLMAP.get();
        // Each thread has its own builder, so clearing it here affects only the current thread's
        // marks.
        sb.setLength(0);
        append(markValue);
    }

    /**
     * Add a marker
     *
     * @param markValue tag
     */
    public static void append(String markValue) {
        StringBuilder sb = TLMAP.get();
        // Marks are joined as "[a][b]" with no separator or escaping.
        sb.append("[").append(markValue).append("]");
    }

    /**
     * 导出
     *
     * @return 标记内容
     */
    public static String dump() {
        StringBuilder sb = TLMAP.get();
        String content = sb.toString();
        // dump() reads and then clears the marks, so a second call without new marks returns "".
        sb.setLength(0);
        return content;
    }
}
