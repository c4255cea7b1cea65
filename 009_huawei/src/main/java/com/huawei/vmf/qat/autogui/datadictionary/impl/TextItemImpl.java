/*
 * Turns one text entry of an image-text combo cell into a script object for the content list that
 * ImageTextCellImpl builds. When a directory is set the text becomes a key for jse.getI18nValue,
 * and otherwise it is written as an escaped string literal.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;

/**
 * 图文组合框的单元项：文本的一项
 * 
 */
public class TextItemImpl implements ImageTextItem {

    /**
     * Set only through the two-argument constructor. When present, it takes precedence over the
     * literal form.
     */
    private String directory;

    private String text = "";

    public TextItemImpl(String text) {
        this.text = text;
    }

    @Override
    public String getItemScript() {

        String sb = "";

        if (null != directory) {
            sb += "{text:";
            sb += "jse.getI18nValue(\"";
            sb += directory;
            sb += "\", \"";
            sb += escapeText(text);
            sb += "\")}";
            return sb;
        }

        // With no directory and a null text the item script is the empty string. Text a"b gives
        // {text:"a\"b"}.
        if (null != text) {
            sb += "{text:\"";
            sb += escapeText(text);
            sb += "\"}";

        }

        return sb;

    }

    private static String escapeText(String value) {
        if (null == value) {
            return null;
        }
        return value.replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
    }

    /**
     * 图文下拉框的文本构造方法
     * 
     * @param text
     *            文本内容
     */
    public TextItemImpl(String directory, String text) {
        super();
        this.directory = directory;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
