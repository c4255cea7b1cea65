package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * <p>Title: HwComboBox.java</p>
 * <pre>
 * <b>description：</b>下拉列表定义 <br>
 * </pre>
 */
public class HwComboBox extends JComboBox<Object> {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -2672796265604256909L;

    /**
     * 初始化construct
     */
    public HwComboBox() {
        // The no-argument form starts with an empty default model, so items must be added before
        // anything can be selected.
        super();
    }

    /**
     * 初始化construct
     * 
     * @param aModel 指定数据模型
     */
    public HwComboBox(ComboBoxModel<Object> aModel) {
        super(aModel);
    }

    /**
     * 初始化construct
     * 
     * @param items 数组对象
     */
    public HwComboBox(final Object[] items) {
        // Items are placed in the model in array order; the first item becomes the initial
        // selection when the array is not empty.
        super(items);
    }

    /**
     * 初始化construct
     * 
     * @param items vector对象
     */
    public HwComboBox(final Vector<Object> items) {
        super(items);
    }
}
