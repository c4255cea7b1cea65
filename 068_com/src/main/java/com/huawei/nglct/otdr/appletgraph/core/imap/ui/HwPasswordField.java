package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

/**
 * <p>
 * <b>title:</b> HwPasswordField
 * <p>
 * <b>description：</b> 密码框定义 <br>
 * </p>
 */
public class HwPasswordField extends JPasswordField {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -1024489846883859983L;

    /**
     * 初始化construct
     */
    public HwPasswordField() {
        // Zero columns leaves the preferred width to the text and layout rather than a fixed
        // column count.
        this(null, null, 0);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     */
    public HwPasswordField(String sContext) {
        this(null, sContext, 0);
    }

    /**
     * 初始化construct
     * 
     * @param iColumns 宽度
     */
    public HwPasswordField(int iColumns) {
        this(null, null, iColumns);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     * @param iColumns 宽度
     */
    public HwPasswordField(String sContext, int iColumns) {
        this(null, sContext, iColumns);
    }

    /**
     * 初始化construct
     * 
     * @param doc 文档
     * @param txt 文本
     * @param iColumns 宽度
     */
    public HwPasswordField(Document doc, String txt, int iColumns) {
        // A null document makes Swing create a default one; the text, if any, is inserted into it.
        super(doc, txt, iColumns);
    }
}
