package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.JToolTip;
import javax.swing.UIManager;

/**
 * MultiRowToolTip class.
 *
 */
public class MultiRowToolTip extends JToolTip {
    /**
     * 常量TEXT_PADDING_X.
     */
    private static final int TEXT_PADDING_X = 6;
    /**
     * 常量TEXT_PADDING_Y.
     */
    private static final int TEXT_PADDING_Y = 4;
    /**
     * 常量TEXT_BASELINE_OFFSET.
     */
    private static final int TEXT_BASELINE_OFFSET = 15;

    /**
     * FontMetrics.
     */
    private FontMetrics fm = null;

    /**
     * 字符串数组.
     */
    private String[] lines = null;

    /**
     * 构造方法.
     */
    public MultiRowToolTip() {
        super();

        // set font
        Font font = (Font) UIManager.get("ToolTip.font");
        // UIManager may return null; setFont then leaves fm null, and setTipText would fail on it.
        setFont(font);
    }

    /**
     * Splits the tip text into lines at the line separator and computes the preferred size
     * needed to paint all lines.
     */
    public void setTipText(String tipText) 
    {
        // A null tip leaves lines and the preferred size from the previous tip, and lines stays
        // null if no tip was ever set.
        super.setTipText(tipText);

        // tolerate null values
        if (tipText == null) {
            return;
        }

        // Split the text into lines
        StringTokenizer stringTokenizer = new StringTokenizer(tipText, System.getProperty("line.separator"));
        int tokenCount = stringTokenizer.countTokens();
        
        lines = new String[tokenCount];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = stringTokenizer.nextToken();
        }

        // calculate height required
        int height = fm.getHeight() * lines.length;

        // calculated maximum width width required
        int width = 0;
        for (int i = 0; i < lines.length; i++) {
            if (width < fm.stringWidth(lines[i])) {
                width = fm.stringWidth(lines[i]);
            }
        }

        // set preferred size
        Dimension d = new Dimension(width + TEXT_PADDING_X, height + TEXT_PADDING_Y);
        setPreferredSize(d);
    }

    /**
     * setFont.
     * 
     * @param font
     *            Font
     */
    public final void setFont(final Font font) 
    {
        if (font != null) 
        {
            super.setFont(font);

            // this is just to calculate the fontmetrics, this should not be visualized
            Image image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
            Graphics g = image.getGraphics();
            fm = g.getFontMetrics(font);
        }
    }

    /**
     * Paints the tip line by line.
     * 
     * @param g
     *            - the graphics object
     */
    public void paintComponent(final Graphics g) 
    {
        // Painting uses a copy so that colour changes do not leak into the caller's Graphics, and
        // the copy is always disposed.
        Graphics scratchGraphics = (g == null) ? null : g.create();
        if (scratchGraphics != null) {
            try {
                // fill backround
                Color background = getBackground();
                scratchGraphics.setColor(background);
                scratchGraphics.fill3DRect(0, 0, getWidth(), getHeight(), true);

                // set color for text
                Color foreground = getForeground();
                scratchGraphics.setColor(foreground);

                // draw text
                if (0 == (lines.length))
                {
                    return;
                }
                
                // Row height comes from the actual component height, while the fixed baseline
                // offset of 15 assumes a font of about that size.
                int rowHeight = getHeight() / lines.length;
                for (int i = 0; i < lines.length; i++) 
                {
                    // Set the text color by some means
                    scratchGraphics.setColor(getTextColor((i + 1), lines[i]));
                    scratchGraphics.drawString(lines[i], 3, (i * rowHeight) + TEXT_BASELINE_OFFSET);
                }
            } finally {
                scratchGraphics.dispose();
            }
        }
    }

    /**
     * @param row
     *            行号
     * @param data
     *            行文本
     * @return 颜色
     */
    protected Color getTextColor(final int row, final String data) {
        return getForeground();
    }
}
