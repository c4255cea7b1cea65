/*
 * Check box icon with three shared instances for none, part and all selected. Each draws a
 * 13-pixel box, with a filled square for part or a tick for all, and can draw an image to its
 * right.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A tri-state check box icon (none, part or all selected), optionally followed by an image.
 */
public class InmTridStateIcon implements Icon
{
    private static final int BOX_SIZE = 13;

    private static final int GAP = 2;

    public static final InmTridStateIcon NONE_SELECT_ICON = new InmTridStateIcon(0);

    public static final InmTridStateIcon PART_SELECT_ICON = new InmTridStateIcon(1);

    public static final InmTridStateIcon ALL_SELECT_ICON = new InmTridStateIcon(2);

    private final int state;

    private ImageIcon imageIcon = null;

    private InmTridStateIcon(int state)
    {
        this.state = state;
    }

    /**
     * @param imageIcon the image drawn after the box, null for none
     */
    public void setImageIcon(ImageIcon imageIcon)
    {
        // The three instances are static and shared, so setting an image here changes the icon
        // everywhere it is used.
        this.imageIcon = imageIcon;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        // Centres the box vertically; for example, with a 20-pixel-high image the height is 20 and
        // top is y + (20 - 13) / 2 = y + 3.
        int top = y + (getIconHeight() - BOX_SIZE) / 2;
        g.setColor(Color.WHITE);
        g.fillRect(x, top, BOX_SIZE, BOX_SIZE);
        g.setColor(Color.GRAY);
        // drawRect spans width + 1 pixels, so the -1 keeps the outline inside the 13-pixel box.
        g.drawRect(x, top, BOX_SIZE - 1, BOX_SIZE - 1);
        g.setColor(Color.BLACK);
        if (1 == state)
        {
            g.fillRect(x + 3, top + 3, BOX_SIZE - 6, BOX_SIZE - 6);
        }
        else if (2 == state)
        {
            g.drawLine(x + 3, top + 6, x + 5, top + 9);
            g.drawLine(x + 5, top + 9, x + 9, top + 3);
        }
        if (null != imageIcon)
        {
            imageIcon.paintIcon(c, g, x + BOX_SIZE + GAP, y);
        }
    }

    public int getIconWidth()
    {
        // For example, a 16-pixel-wide image gives 13 + 2 + 16 = 31.
        return BOX_SIZE + (null == imageIcon ? 0 : GAP + imageIcon.getIconWidth());
    }

    public int getIconHeight()
    {
        return Math.max(BOX_SIZE, null == imageIcon ? 0 : imageIcon.getIconHeight());
    }
}
