package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * <p>Title: HwButton.java</p>
 * <pre>
 * <b>description：</b>按钮定义的基类 <br>
 * <b>function：</b>封装了java中的jbutton操作 <br>
 * </pre>
 */
public class HwButton extends JButton {

	/**
	 * 序列号
	 */
    private static final long serialVersionUID = -4336288501884761373L;
    
    /**
     * button构造函数
     */
    public HwButton() {
        // Every convenience constructor funnels into the text-and-icon constructor, so a null text
        // or icon means that part is simply not shown.
        this(null, null);
    }

    /**
     * button构造函数
     * @param icon 图标
     */
    public HwButton(Icon icon) {
        this(null, icon);
    }

    /**
     * button构造函数
     * @param text 文本
     */
    public HwButton(String text) {
        this(text, null);
    }

    /**
     * button构造函数
     * 
     * @param aAction Action
     */
    public HwButton(Action aAction) {
        // The Action supplies the text, icon, enabled state and listener; it stays linked to the
        // button after construction.
        super(aAction);
    }

    /**
     * button构造函数
     * 
     * @param sText 文本
     * @param icon   图标
     */
    public HwButton(String sText, Icon icon) {
        super(sText, icon);
    }
    
}
