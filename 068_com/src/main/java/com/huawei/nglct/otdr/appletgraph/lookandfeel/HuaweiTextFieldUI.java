/*
 * Supplies a Metal text-field UI delegate that adds no painting or behaviour of its own; the
 * private constructor leaves createUI as the only way to get one, and it returns a new instance
 * for each component.
 */
package com.huawei.nglct.otdr.appletgraph.lookandfeel;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

/**
 * 
 * <p>Description: 自定义风格的控件</p>
 */
public class HuaweiTextFieldUI extends MetalTextFieldUI
{
    /**
     * inactive spec
     */
    private static final String INACTIVE_BACKGROUND = "TextField.inactiveBackground";
    
    /**
     * active spec
     */
    private static final String ACTIVE_BACKGROUND = "TextArea.background";
    
    
    /**
     * 构造函数
     */
    private HuaweiTextFieldUI()
    {
        
    }
    
    /**
     * 创建UI
     * @param c JComponent
     * @return ComponentUI
     */
    public static ComponentUI createUI(JComponent c) 
    {
        return new HuaweiTextFieldUI();
    }
}
