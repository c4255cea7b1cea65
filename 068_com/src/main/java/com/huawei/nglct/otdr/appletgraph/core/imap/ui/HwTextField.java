package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * <p>
 * <b>title:</b> HwTextField
 * <p>
 * <b>description：</b> 文本框定义 <br>
 * </p>
 */
public class HwTextField extends JTextField {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 8695084631118502262L;

    /**
     * 初始化construct
     */
    public HwTextField() {
        // Zero columns lets the preferred width follow the text and layout.
        this(null, null, 0);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     */
    public HwTextField(String sContext) {
        this(null, sContext, 0);
    }

    /**
     * 初始化construct
     * 
     * @param iColumns 宽度的列
     */
    public HwTextField(int iColumns) {
        this(null, null, iColumns);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     * @param iColumns 宽度的列
     */
    public HwTextField(String sContext, int iColumns) {
        this(null, sContext, iColumns);

    }

    /**
     * 初始化construct
     * 
     * @param doc 文档
     * @param sContext 文本
     * @param iColumns 宽度的列
     */
    public HwTextField(Document doc, String sContext, int iColumns) {
        // A null document makes Swing create a default one before the text is set.
        super(doc, sContext, iColumns);
    }
}
