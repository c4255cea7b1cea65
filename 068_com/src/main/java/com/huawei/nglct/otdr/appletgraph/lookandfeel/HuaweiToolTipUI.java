/*
 * Paints tooltips in the Metal style and adds the owning component's keyboard shortcut after the
 * tip text, in a font two points smaller. One shared instance serves every tooltip, so the font
 * and delimiter fields hold whatever the last installUI call set. The tip field is set only for
 * the length of one accelerator lookup and cleared after it. The shortcut comes from the first
 * focused-window keystroke that has a modifier, or else from a menu item's mnemonic.
 */
package com.huawei.nglct.otdr.appletgraph.lookandfeel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * 定制提示界面
 * <p>
 * Description:提示界面 定制的
 * </p>
 */
public class HuaweiToolTipUI extends MetalToolTipUI
{
    /**
     * sharedinstance toltip ui
     */
    private static HuaweiToolTipUI sharedInstance = new HuaweiToolTipUI();
    
    /**
     * small font
     */
    private Font smallFont = null;
    
    /**
     * tip
     */
    private JToolTip tip = null;
    
    /**
     * spec
     */
    private String acceleratorDelimiter = null;

    /**
     * Returns the UI object which implements the L&F for this component.
     * 
     * @param c
     *            a <code>JComponent</code>
     * @return the ToolTipUI implementation for this component
     */
    public static ComponentUI createUI(JComponent c)
    {
        // Every tooltip gets this same object, so state set in installUI is shared across all of
        // them.
        return sharedInstance;
    }

    /**
     * install ui
     * @param c com
     */
    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        tip = (JToolTip) c;
        Font font = c.getFont();
        // For example, a 12-point tooltip font gives a 10-point font for the accelerator text.
        smallFont = new Font(font.getName(), font.getStyle(), font.getSize() - 2);
        // The delimiter joins the modifier text to the key text; "-" is used when the UI defaults
        // do not define one.
        acceleratorDelimiter = UIManager.getString("MenuItem.acceleratorDelimiter");
        if (acceleratorDelimiter == null)
        {
            acceleratorDelimiter = "-";
        }
    }

    /**
     * un install
     * @param c com
     */
    @Override
    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        tip = null;
    }

    /**
     * paint
     * @param g
     * @param c
     */
    @Override
    public void paint(Graphics g, JComponent c)
    {
        JToolTip t = (JToolTip) c;
        super.paint(g, c);
        String accelString = getAcceleratorString(t);
        String text = t.getTipText();
        if (text == null)
        {
            text = "";
        }
        // When there is no accelerator, only the plain tooltip drawn by the superclass remains.
        if (!"".equals(accelString))
        {
            g.setFont(smallFont);
            // The accelerator is greyed out with the dark-shadow colour when the owning component
            // is missing or disabled.
            if (t.getComponent() != null && t.getComponent().isEnabled())
            {
                g.setColor(UIManager.getColor("ToolTip.acceleratorForeground"));
            }
            else
            {
                g.setColor(MetalLookAndFeel.getPrimaryControlDarkShadow());
            }

            Font f = c.getFont();
            FontMetrics fm = g.getFontMetrics(f);
            // The text is measured in the component font, in which the tip was drawn, and a
            // 12-pixel gap is added; a text 80 pixels wide puts the accelerator at x = 92.
            int start = fm.stringWidth(text) + 12;
            int y = 2 + fm.getAscent();

            // If the java version contains "1.6", these codes will be used to draw the
            // accelerator label.
            if (System.getProperty("java.version").indexOf("1.6") != -1)
            {
                // On this branch the accelerator is right-aligned instead of following the text.
                drawAccelString(g, c, fm);
            }
            else
            {
                g.drawString(accelString, start, y);
            }
        }
    }

    private void drawAccelString(Graphics g, JComponent c, FontMetrics fm)
    {
        JToolTip t = (JToolTip) c;
        int fmAscent = fm.getAscent();
        String accelString = getAcceleratorString(t);
        FontMetrics accelFm = g.getFontMetrics(smallFont);
        int accelSpacing = calcAccelSpacing(accelFm, accelString);
        Insets insets = t.getInsets();
        Dimension compDim = c.getSize();
        Rectangle paintViewR = new Rectangle(insets.left + 3, insets.top, compDim.width - (insets.left + insets.right) - 6
                - accelSpacing, compDim.height - (insets.top + insets.bottom));
        // The x position is measured back from the right edge: a width of 150, a right inset of 3
        // and an accelerator 40 pixels wide give a spacing of 52, so accX = 94 and drawing starts
        // at 103.
        int accX = t.getWidth() - 1 - insets.right - accelSpacing;
        int accY = paintViewR.y + fmAscent;
        g.drawString(accelString, accX + 12 - 3, accY);
    }

    private int calcAccelSpacing(FontMetrics fontMetrics, String spec)
    {
        // An empty accelerator takes no space; any other takes its width plus a 12-pixel gap.
        int rval = "".equals(spec) ? 0 : (12 + fontMetrics.stringWidth(spec));
        return rval;
    }

    private String getAcceleratorString(JToolTip tip)
    {
        String accString;
        // The no-argument lookup reads the shared tip field, so that field is pointed at this
        // tooltip for the call and reset to null afterwards.
        this.tip = tip;
        accString = getAcceleratorString();
        this.tip = null;
        return accString;
    }

    /**
     * Returns the "accelerator" string for the JToolTip <code>tip</code>.
     */
    @Override
    public String getAcceleratorString()
    {
        if (tip == null)
        {
            return "";
        }
        if (isAcceleratorHidden())
        {
            return "";
        }

        JComponent comp = tip.getComponent();
        if (comp == null)
        {
            return "";
        }
        String controlKeyModifiersText = "";

        // The loop stops at the first keystroke registered for the focused window that carries
        // Shift, Alt, Ctrl or Meta, so only one shortcut is shown.
        KeyStroke[] keys = comp.getRegisteredKeyStrokes();
        for (int i = 0; i < keys.length; i++)
        {
            int modifiers = keys[i].getModifiers();
            int condition = comp.getConditionForKeyStroke(keys[i]);
            
            if((condition == JComponent.WHEN_IN_FOCUSED_WINDOW) && ( ((modifiers & KeyEvent.SHIFT_MASK) != 0) ||
                ((modifiers & KeyEvent.ALT_MASK) != 0)   ||
                ((modifiers & KeyEvent.CTRL_MASK) != 0) ||
                ((modifiers & KeyEvent.META_MASK) != 0)) )
            {
                controlKeyModifiersText =
                KeyEvent.getKeyModifiersText(modifiers) + 
                acceleratorDelimiter + 
                KeyEvent.getKeyText(keys[i].getKeyCode());
                break;
            }
        }

        if (controlKeyModifiersText.equals(""))
        {
            // If no such keystroke exists, a menu item's mnemonic is shown as Alt plus the
            // mnemonic character; a mnemonic of 0 means there is none.
            if (comp instanceof JMenuItem)
            {
                int mnemonic = ((JMenuItem) comp).getMnemonic();
                if (mnemonic != 0)
                {
                    controlKeyModifiersText =
                    KeyEvent.getKeyModifiersText(KeyEvent.ALT_MASK) +
                    acceleratorDelimiter +
                    (char) mnemonic;
                }
            }
        }
        return controlKeyModifiersText;
    }
}
