/*
 * Builds an XML fragment as a tree of elements kept as text pieces. Each element holds its
 * opening-tag prefix, its closing tag, a list of preformatted attribute strings, optional text and
 * child elements. toString assembles the markup recursively and emits a self-closing tag when
 * there is neither text nor children. Only attributes named value are escaped when set; names,
 * other values and text are written as given.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import java.util.ArrayList;

public class TagElement {

    /**
     * Opening tag without its closing bracket, e.g. <node, so attributes can follow before > or
     * />.
     */
    private String headstr;

    private String tailstr;

    private String text = "";

    /**
     * getChildNodes and getAttributes return these lists themselves, so changes made through them
     * alter this element.
     */
    private ArrayList<TagElement> childNodes = new ArrayList<TagElement>();

    private ArrayList<String> attributes = new ArrayList<String>();

    public String getHeadstr() {
        return headstr;
    }

    public void setHeadstr(String headstr) {
        this.headstr = headstr;
    }

    public String getTailstr() {
        return tailstr;
    }

    public void setTailstr(String tailstr) {
        this.tailstr = tailstr;
    }

    public ArrayList<TagElement> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(ArrayList<TagElement> childNodes) {
        this.childNodes = childNodes;
    }

    public ArrayList<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(ArrayList<String> attributes) {
        this.attributes = attributes;
    }

    public String getText() {
        return this.text;
    }

    /**
     * 构造结果只是头标签和尾标签
     * 
     * @param tag
     */
    public TagElement(String tag) {
        this.headstr = "<" + tag;
        this.tailstr = "</" + tag + ">";
    }

    public void appendChild(TagElement tagElementObj) {
        this.childNodes.add(tagElementObj);
    }

    /**
     * 将特殊字符转化成xml-data中能识别的字符串
     * 
     * @param input
     * @return
     */
    public String convertSpecStr(String input) {
        StringBuffer retStr = new StringBuffer();
        // Concatenating with an empty string turns a null input into the text null instead of
        // throwing.
        input = (input + "");
        for (int i = 0; i < input.length(); i++) {
            String ch = "" + input.charAt(i);
            // Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
            if (ch.equals("\"")) {
                ch = "&quot;";
            } else if ("'".equals(ch)) {
                ch = "&apos;";
            } else if (">".equals(ch)) {
                ch = "&gt;";
            } else if ("<".equals(ch)) {
                ch = "&lt;";
            } else if ("&".equals(ch)) {
                ch = "&amp;";
            }
            retStr.append(ch);
        }
        return retStr.toString();
    }

    /**
     * Each stored entry already begins with a space and toString adds another, so
     * setAttribute("id", "3") on tag n renders as <n  id="3"/>.
     */
    public void setAttribute(String name, String value) {
        if ("value".equals(name)) {
            value = convertSpecStr(value);
        }
        attributes.add(" " + name + "=\"" + value + '"');
    }

    /**
     * 只限于给最终子节点设置文本
     * 
     * @param pText
     */
    public void setText(String pText) {
        this.text = pText;
    }

    @Override
    public String toString() {
        StringBuffer temStr = new StringBuffer(headstr);
        for (String element : attributes) {
            temStr.append(" ");
            temStr.append(element);
        }
        // Text counts only when non-null and non-empty; with neither text nor children, new
        // TagElement("a") renders as <a/>, otherwise as <a>, then the text, then each child, then
        // </a>.
        if ((text != null && !"".equals(text)) || this.childNodes.size() != 0) {
            temStr.append(">");
            temStr.append(text);
            for (TagElement element : childNodes) {
                temStr.append(element.toString());
            }
            temStr.append(this.tailstr);
        } else {
            temStr.append("/>");
        }
        return temStr.toString();
    }
}
