package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * <p>
 * <b>title:</b> HwDialog
 * <p>
 * <b>description：</b> 定义对话框 <br>
 * </p>
 */
public class HwDialog extends JDialog {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 5497191663644979265L;

    /**
     * 初始化construct
     */
    public HwDialog() {
        // The cast picks the Frame overload; a bare null would be ambiguous between the Frame and
        // Dialog constructors.
        this((Frame)null, false);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     */
    public HwDialog(Frame owner) {
        // Frame-owned dialogs default to modeless and untitled unless the longer forms are used.
        this(owner, false);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     * @param modal 是否模态显示
     */
    public HwDialog(Frame owner, boolean modal) {
        this(owner, null, modal);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     * @param title 窗口标题
     */
    public HwDialog(Frame owner, String title) {
        this(owner, title, false);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     * @param title 窗口标题
     * @param modal 是否模态显示
     */
    public HwDialog(Frame owner, String title, boolean modal) {
        // A null Frame owner lets Swing supply a hidden shared frame as the owner.
        super(owner, title, modal);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     */
    public HwDialog(Dialog owner) {
        // Dialog-owned forms mirror the Frame forms, defaulting to modeless and untitled.
        this(owner, false);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     * @param modal 是否模态显示
     */
    public HwDialog(Dialog owner, boolean modal) {
        this(owner, null, modal);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     * @param title 窗口标题
     */
    public HwDialog(Dialog owner, String title) {
        this(owner, title, false);
    }

    /**
     * 初始化construct
     * 
     * @param owner 窗口对象
     * @param title 窗口标题
     * @param modal 是否模态显示
     */
    public HwDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }
}
