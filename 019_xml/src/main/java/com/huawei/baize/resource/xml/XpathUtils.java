/*
 * Converts a dot-separated path from an XmlPathParam into an absolute XPath. Zero-based indexes
 * become XPath's one-based ones, and only the last segment maps the attribute prefix to @ and the
 * text name to text().
 */
package com.huawei.baize.resource.xml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * xml utils
 *
 */
final class XpathUtils {
    private static final int INDEX_TWO = 2;

    private XpathUtils() {
    }

    /**
     * 把以点分隔的路径转换为xpath语言
     *
     * @param xmlPathParam param
     * @return xpath
     */
    static String toXpath(XmlPathParam xmlPathParam) {
        String path = xmlPathParam.getPath().getPath();
        String[] keys = path.split("\\.");
        // Only a path made solely of dots splits into no keys, because split drops trailing empty
        // strings; such a path is returned with a leading slash and nothing else changed.
        if (keys.length == 0) {
            return "/" + path;
        }
        StringBuilder xpath = new StringBuilder("/");
        Pattern pattern = Pattern.compile("(\\w+)\\[(\\d+)\\]");
        for (int i = 0; i < keys.length; i++) {
            Matcher matcher = pattern.matcher(keys[i]);
            // 若匹配，需要把0开始的下标转换为1开始的下标
            if (matcher.matches()) {
                String tempKey = matcher.group(1);
                int tempIndex = Integer.parseInt(matcher.group(INDEX_TWO));
                // For example, item[0] becomes item[1].
                keys[i] = tempKey + "[" + (++tempIndex) + "]";
            }

            // 转换特殊要求
            String attributePrefix = xmlPathParam.getAttributePrefix();
            String textName = xmlPathParam.getTextName();
            if (i == keys.length - 1) {
                //  属性对应的xpath定位使用@，而这个正好满足可以是""的情况，直接特判防止匹配成全部
                if (keys[i].startsWith(attributePrefix) && !keys[i].equals(textName) && !"".equals(attributePrefix)) {
                    // 截取短的属性名
                    keys[i] = "@" + keys[i].substring(attributePrefix.length());
                }
                if (keys[i].equals(textName)) {
                    keys[i] = "text()";
                }
            }
            xpath.append(keys[i]).append('/');
        }
        // Drops the trailing slash; for example, a.b[0].-id with attribute prefix "-" gives
        // /a/b[1]/@id.
        return xpath.substring(0, xpath.length() - 1);
    }
}
