package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * <p>
 * <b>title:</b> HwRadioButton
 * <p>
 * <b>description：</b> 单选按钮定义 <br>
 * </p>
 */
public class HwRadioButton extends JRadioButton {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -4827983930413578210L;

    /**
     * 初始化construct
     */
    public HwRadioButton() {
        // All shorthand forms feed the three-argument constructor with null text, no icon and
        // unselected for any omitted value.
        this(null, null, false);
    }

    /**
     * 初始化construct
     * 
     * @param icon 图片
     * @param selected 是否被选中
     */
    public HwRadioButton(Icon icon, boolean selected) {
        this(null, icon, selected);
    }

    /**
     * 初始化construct
     * 
     * @param icon 图像
     */
    public HwRadioButton(Icon icon) {
        this(null, icon, false);
    }

    /**
     * 初始化construct
     * 
     * @param text 文本
     */
    public HwRadioButton(String text) {
        this(text, null, false);
    }

    /**
     * 初始化construct
     * 
     * @param action action
     */
    public HwRadioButton(Action action) {
        // The Action provides text, icon and enabled state and remains linked to the button.
        super(action);
    }

    /**
     * 初始化construct
     * 
     * @param text 文本
     * @param selected 是否被选中
     */
    public HwRadioButton(String text, boolean selected) {
        this(text, null, selected);
    }

    /**
     * 初始化construct
     * 
     * @param text 文本
     * @param icon 图片
     */
    public HwRadioButton(String text, Icon icon) {
        this(text, icon, false);
    }

    /**
     * 初始化construct
     * 
     * @param text 文本
     * @param icon 图片
     * @param selected 是否被选中
     */
    public HwRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }
}
