package com.huawei.nglct.otdr.appletgraph.lookandfeel;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Installs the graph's look and feel: the metal look and feel with this package's tabbed pane,
 * scroll bar, text field and tool tip UIs.
 */
public final class UIStyleTool
{
    private UIStyleTool()
    {
    }

    public static void setHuaweiStyle()
    {
        try
        {
            // A failure is only logged; the UI class entries below are still put.
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        }
        catch (Exception ex)
        {
            TEAppletLogMgr.error("UIStyleTool.setHuaweiStyle() fail!", ex);
        }
        // Each entry names a UI class by its full name, which is the form UIManager looks up.
        UIManager.put("TabbedPaneUI", HuaWeiMetalTabbedPaneUI.class.getName());
        UIManager.put("ScrollBarUI", HuaweiScrollBarUI.class.getName());
        UIManager.put("TextFieldUI", HuaweiTextFieldUI.class.getName());
        UIManager.put("ToolTipUI", HuaweiToolTipUI.class.getName());
    }
}
