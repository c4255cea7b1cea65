package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * <p>
 * <b>title:</b> HwTextArea
 * <p>
 * <b>description：</b> 文本域定义 <br>
 * </p>
 */
public class HwTextArea extends JTextArea {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -5033409008014216236L;

    /**
     * 初始化construct
     */
    public HwTextArea() {
        // Zero rows and columns mean the preferred size follows the content instead of a fixed
        // grid.
        this(null, null, 0, 0);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     */
    public HwTextArea(String sContext) {
        this(null, sContext, 0, 0);
    }

    /**
     * 初始化construct
     * 
     * @param iRows 文本区域的行数
     * @param iColumns 文本区域的列数
     */
    public HwTextArea(int iRows, int iColumns) {
        this(null, null, iRows, iColumns);
    }

    /**
     * 初始化construct
     * 
     * @param sContext 文本
     * @param iRows 文本区域的行数
     * @param iColumns 文本区域的列数
     */
    public HwTextArea(String sContext, int iRows, int iColumns) {
        this(null, sContext, iRows, iColumns);
    }

    /**
     * 初始化construct
     * 
     * @param doc 文档
     */
    public HwTextArea(Document doc) {
        // A supplied document keeps its own text; no extra text is inserted.
        this(doc, null, 0, 0);
    }

    /**
     * 初始化construct
     * 
     * @param doc 文档
     * @param sContext 文本
     * @param iRows 文本区域的行数
     * @param iColumns 文本区域的列数
     */
    public HwTextArea(Document doc, String sContext, int iRows, int iColumns) {
        // A null document makes Swing create a default one; negative rows or columns are rejected
        // by JTextArea.
        super(doc, sContext, iRows, iColumns);
    }
}
