/*
 * Turns one image entry of an image-text combo cell into a script object for the content list that
 * ImageTextCellImpl builds. id and image go in as escaped string literals. tooltip is inserted as
 * raw script, so a value such as showTip(1) is evaluated where the table script runs and must be
 * defined before it.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;

/**
 * 图文组合框的单元项：图片的一项
 * 
 */
public class ImageItemImpl implements ImageTextItem {

    /**
     * The fields are read again on every getItemScript call, so a setter change made after
     * construction appears in the next script.
     */
    private String id;

    private String image;

    private String tooltip;

    public ImageItemImpl(String image) {
        this.image = image;
    }

    public ImageItemImpl(String id, String image) {
        this.id = id;
        this.image = image;
    }

    /**
     * Each part appears only when its field is non-null. With id a, image b and tooltip showTip(1)
     * the result is {id:"a", image:"b", tooltip:showTip(1)}.
     */
    @Override
    public String getItemScript() {

        String sb = "{";

        if (null != id) {
            sb += "id:\"";
            sb += id.replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
            sb += "\", ";
        }

        if (null != image) {
            sb += "image:\"";
            sb += image.replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
            sb += "\"";
        }

        if (null != tooltip) {
            sb += ", tooltip:";
            sb += tooltip;
            sb += "";
        }

        sb += "}";

        return sb;

    }

    /**
     * 图文下拉框的图片元素的构造方法
     * 
     * @param id
     *            图片元素id
     * @param image
     *            图片元素的图片类型名称
     * @param tooltip
     *            图片元素的提示,传入"函数名(...)", 则该函数需在table的之前的脚本定义
     */
    public ImageItemImpl(String id, String image, String tooltip) {
        super();
        this.id = id;
        this.image = image;
        this.tooltip = tooltip;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
