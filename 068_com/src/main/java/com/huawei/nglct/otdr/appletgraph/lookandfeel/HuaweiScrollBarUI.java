/*
 * Swing scroll-bar delegate that paints the thumb as a two-tone outline with clipped corners and
 * the track as a single outline, taking its colors and width from UIManager. The constructor reads
 * both thumb border colors once. installDefaults stores the width before the base class sets up
 * its own defaults. paintThumb passes the thumb bounds and stored colors to drawBorder, and falls
 * back to the base painting when the component is disabled.
 */
package com.huawei.nglct.otdr.appletgraph.lookandfeel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * <p>Title: HuaweiScrollBarUI</p>
 * <p>Description: HuaweiScrollBarUI </p>.
 */
public class HuaweiScrollBarUI extends BasicScrollBarUI {
    private ImageIcon thumVertIcon;
    private ImageIcon thumHorzIcon;

    private boolean isDragged = false;

    /**
     * Outer border color of the thumb.
     */
    private Color thumBorderOutColor;
    /**
     * Inner border color of the thumb.
     */
    private Color thumBorderInnerColor;
    private int scrollBarWidth;

    /**
     * <p>Constructor for HuaweiScrollBarUI.</p>
     */
    public HuaweiScrollBarUI() {
        super();
        // The colors are read once here, so UIManager changes made after construction do not reach
        // an existing delegate.
        thumBorderOutColor = UIManager.getColor("ScrollBar.thumbNormalHighlight");
        thumBorderInnerColor = UIManager.getColor("ScrollBar.thumbNormalDark");
    }

    /**
     * <p>createUI.</p>
     *
     * @param jcomponent a {@link javax.swing.JComponent} object.
     * @return a {@link javax.swing.plaf.ComponentUI} object.
     */
    public static ComponentUI createUI(JComponent jcomponent) {
        // Swing calls this once per scroll bar, so each component gets its own delegate and its
        // own copies of the colors and width.
        return new HuaweiScrollBarUI();
    }

    /**
     * <p>installDefaults.</p>
     */
    protected void installDefaults() {
        // The cast unboxes the value, so this needs "ScrollBar.width" to hold an Integer; if the
        // key is absent, the null value throws NullPointerException.
        scrollBarWidth = (Integer) UIManager.get("ScrollBar.width");
        super.installDefaults();
    }

    /**
     * <p>Use color to draw the thumb border.</p>
     *
     * @param g     Graphics.
     * @param r     Rectangle.
     * @param out   the outter color.
     * @param inner the inner color.
     */
    private void drawBorder(Graphics g, Rectangle r, Color out, Color inner) {
        // The caller's color is saved so it can be restored after both rings are drawn.
        Color oldColor = g.getColor();
        int x = r.x;
        int y = r.y;
        int width = r.width;
        int height = r.height;

        g.setColor(out);
        // Each outer edge stops two pixels short of the corners; with x = 0 and width = 10, the
        // top edge runs from 2 to 7.
        g.drawLine(x + 2, y, x + width - 3, y);
        g.drawLine(x + 2, y + height - 1, x + width - 3, y + height - 1);
        g.drawLine(x, y + 2, x, y + height - 3);
        g.drawLine(x + width - 1, y + 2, x + width - 1, y + height - 3);

        // These single-pixel dots sit diagonally inside the corner gaps, which gives the outline
        // its bevelled, rounded look.
        g.drawLine(x + 1, y + 1, x + 1, y + 1);
        g.drawLine(x + width - 2, y + 1, x + width - 2, y + 1);
        g.drawLine(x + 1, y + height - 2, x + 1, y + height - 2);
        g.drawLine(x + width - 2, y + height - 2, x + width - 2, y + height - 2);

        // The inner ring lies one pixel inside the outer one and keeps the same two-pixel inset
        // along each edge.
        g.setColor(inner);
        g.drawLine(x + 2, y + 1, x + width - 3, y + 1);
        g.drawLine(x + 2, y + height - 2, x + width - 3, y + height - 2);
        g.drawLine(x + 1, y + 2, x + 1, y + height - 3);
        g.drawLine(x + width - 2, y + 2, x + width - 2, y + height - 3);
        g.setColor(oldColor);
    }

    /**
     * <p>paintThumb.</p>
     *
     * @param g Graphics
     * @param c Component
     * @param r Rectangle
     */
    protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
        int x = r.x;
        int y = r.y;
        int width = r.width;
        int height = r.height;
        Color outColor = thumBorderOutColor;
        Color inColor = thumBorderInnerColor;
        // A disabled thumb is drawn entirely by the base class, without the custom border.
        if (!c.isEnabled()) {
            super.paintThumb(g, c, r);
            return;
        }

        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            drawBorder(g, new Rectangle(x, y, width, height), outColor, inColor);
        } else {

            drawBorder(g, new Rectangle(x, y, width, height), outColor, inColor);
        }

    }

    /**
     * <p>paintTrack.</p>
     *
     * @param g Graphics
     * @param c Component
     * @param r Rectangle
     */
    protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
        int x = r.x;
        int y = r.y;
        int width = r.width;
        int height = r.height;

        // drawRect covers width + 1 by height + 1 pixels, so with width = 15 the right edge falls
        // at x + 15.
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            if (c.isEnabled()) {
                g.setColor(UIManager.getColor("ScrollBar.darkShadow"));
                g.drawRect(x, y, width, height);
            } else {
                g.setColor(UIManager.getColor("ScrollBar.darkShadow"));
                g.drawRect(x, y, width, height);
            }
        } else {
            if (c.isEnabled()) {
                g.setColor(UIManager.getColor("ScrollBar.darkShadow"));
                g.drawRect(x, y, width, height);
            } else {
                g.setColor(UIManager.getColor("ScrollBar.darkShadow"));
                g.drawRect(x, y, width, height);
            }

        }
    }
}
