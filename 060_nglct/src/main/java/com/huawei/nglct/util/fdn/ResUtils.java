/*
 * Splits a dot-separated resource ID into BigInteger layers and stops at the first "-1" layer;
 * TopoAgentResource.stringToResID wraps the result for ResourceUtil.
 */
package com.huawei.nglct.util.fdn;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.slf4j.Logger;

public class ResUtils {

    public static final int DEVICE = 1;
    public static final int SHELF = 2;
    public static final int FRAME = 3;
    public static final int SLOT = 4;
    public static final int SUBSLOT = 5;
    public static final int PORT = 6;
    public static final int SUBPORT = 7;

    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 把资源ID的字符串转换成字数量不定的整形数组
     *
     * @param szID 输入的资源ID
     * @return 返回转换后的资源整形数组
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList string2ResID(String szID) {
        // Null or empty input gives null rather than an empty list, so callers must check for
        // null.
        if (null == szID || szID.length() <= 0) {
            return null;
        }

        ArrayList list = new ArrayList(8);
        StringTokenizer tokenizer = new StringTokenizer(szID, ".");
        try {
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                // 遇到-1表示后续层级为空，直接返回已解析的部分
                if ("-1".equals(token)) {
                    return list;
                }
                // Only the exact token "-1" ends parsing, so "7.2.-1.-1" gives [7, 2].
                list.add(new BigInteger(token));
            }
        } catch (Exception exception) {
            // A token that is not a decimal integer ends parsing. The error is logged and the
            // layers parsed before it are returned, so "7.x.3" gives [7].
            normalLogger.error("error:", exception);
        }
        return list;
    }
}
