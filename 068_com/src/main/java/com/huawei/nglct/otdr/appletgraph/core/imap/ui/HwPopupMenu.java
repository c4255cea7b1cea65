package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.JPopupMenu;

/**
 * <p>Title: HwPopupMenu.java</p>
 * <pre>
 * <b>description：</b>弹出式菜单定义 <br>
 * </pre>
 */
public class HwPopupMenu extends JPopupMenu {

    /**
     * 序列号
     */
    private static final long serialVersionUID = -5183148236237895328L;

    /**
     * 初始化construct
     */
    public HwPopupMenu() {
        // Popup without a label; the label form only sets a title some look-and-feels may show.
        super();
    }

    /**
     * 初始化construct
     * 
     * @param label 标签部分显示文本
     */
    public HwPopupMenu(String label) {
        super(label);
    }
}
