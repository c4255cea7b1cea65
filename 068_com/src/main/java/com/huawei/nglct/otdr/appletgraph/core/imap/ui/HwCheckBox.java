package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * <p>
 * <b>title:</b> HwCheckBox
 * <p>
 * <b>description：</b>定义选择框 <br>
 * <b>function：</b>封装了java中的JCheckBox操作 <br>
 * </p>
 */
public class HwCheckBox extends JCheckBox {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -4121354191356172419L;

    /**
     * 复选框构造函数
     */
    public HwCheckBox() {
        // All shorthand constructors delegate to the three-argument form, passing null text, no
        // icon and unselected where a value is omitted.
        this(null, null, false);
    }

    /**
     * 复选框构造函数
     * 
     * @param icon
     *            图标
     * @param selected
     *            是否被选中
     */
    public HwCheckBox(Icon icon, boolean selected) {
        this(null, icon, selected);
    }

    /**
     * 复选框构造函数
     * 
     * @param icon
     *            图标
     */
    public HwCheckBox(Icon icon) {
        this(null, icon, false);
    }

    /**
     * 复选框构造函数
     * 
     * @param text
     *            文本
     */
    public HwCheckBox(String text) {
        this(text, null, false);
    }

    /**
     * 复选框构造函数
     * 
     * @param action
     *            action
     */
    public HwCheckBox(Action action) {
        // Text, icon and selection come from the Action, which stays linked to the box afterwards.
        super(action);
    }

    /**
     * 复选框构造函数
     * 
     * @param text
     *            文本
     * @param selected
     *            是否被选中
     */
    public HwCheckBox(String text, boolean selected) {
        this(text, null, selected);
    }

    /**
     * 复选框构造函数
     * 
     * @param text
     *            文本
     * @param icon
     *            图片
     */
    public HwCheckBox(String text, Icon icon) {
        this(text, icon, false);
    }

    /**
     * 复选框构造函数
     * 
     * @param sContext
     *            文本
     * @param icon
     *            图片
     * @param selected
     *            是否被选中
     */
    public HwCheckBox(String sContext, Icon icon, boolean selected) {
        super(sContext, icon, selected);
    }
}
