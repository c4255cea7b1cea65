package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * <p>
 * <b>title:</b> HwLabel
 * <p>
 * <b>description：</b> 标签定义 <br>
 * </p>
 */
public class HwLabel extends JLabel {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 9045077116832444139L;

    /**
     * 初始化construct
     */
    public HwLabel() {
        // Empty label with no text or icon; alignment is left at the JLabel default.
        super();
    }

    /**
     * 初始化construct
     * 
     * @param image 图片
     * @param horizontalAlignment 文本和图片水平对齐方式
     */
    public HwLabel(Icon image, int horizontalAlignment) {
        this(null, image, horizontalAlignment);
    }

    /**
     * 初始化construct
     * 
     * @param image 图片
     */
    public HwLabel(Icon image) {
        // An icon-only label is centred, while a text-only label is leading-aligned, so alignment
        // depends on which form is used.
        this(null, image, CENTER);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     * @param icon 图片
     * @param horizontalAlignment 文本和图片水平对齐方式
     */
    public HwLabel(String sContext, Icon icon, int horizontalAlignment) {
        super(sContext, icon, horizontalAlignment);
    }

    /**
     * 标签定义
     * 
     * @param text 文本
     * @param horizontalAlignment 文本水平对齐方式
     */
    public HwLabel(String text, int horizontalAlignment) {
        this(text, null, horizontalAlignment);
    }

    /**
     * 标签定义
     * 
     * @param sContext 标签text
     */
    public HwLabel(String sContext) {
        // Text-only labels align to the leading edge, which follows the component orientation
        // rather than always the left.
        this(sContext, null, LEADING);
    }
}
