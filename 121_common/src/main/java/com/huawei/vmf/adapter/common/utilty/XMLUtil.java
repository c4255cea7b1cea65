/*
 * Strips xmlns declarations from XML text with a regular expression, and adds a default namespace
 * with format and content version attributes to a dom4j element.
 */
package com.huawei.vmf.adapter.common.utilty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.Namespace;

@SuppressWarnings("checkstyle:emptylineseparator")
public class XMLUtil {

    /**
     * Matches "xmlns", an optional prefix, "=" and a quoted value; for <a xmlns="urn:x"> the
     * greedy value backtracks to the closing quote, leaving <a >.
     */
    public static final Pattern NSPATTERN = Pattern.compile("xmlns([^ ]*)=([^ ]*)\"");

    private XMLUtil() {
    }

    public static String removeNameSpaces(String content) {
        if (StringUtils.isEmpty(content)) {
            return content;
        }

        String result = content;

        Matcher matcher = NSPATTERN.matcher(content);
        // Empty or null input is returned unchanged, and text with no match keeps its original
        // instance.
        if (matcher.find()) {
            result = matcher.replaceAll("");
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public static void addNameSpace(Element element) {
        Namespace rootNS = new Namespace("", "http://www.vendor.example/netconf/vrp");
        element.add(rootNS);

        element.accept(new EmptyNamespaceAdjustmentVisitor(rootNS));

        element.addAttribute("format-version", "1.0");
        element.addAttribute("content-version", "1.0");

    }
}
