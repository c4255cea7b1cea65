package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The sort arrow of a column header: a bevelled triangle pointing down (0) or up (1), drawn
 * raised or lowered, and darker while pressed.
 */
public class BevelArrowIcon implements Icon
{
    private static final int SIZE = 11;

    private final int direction;

    private final boolean isRaisedView;

    private final boolean isPressedView;

    /**
     * @param direction 0 down, 1 up
     * @param isRaisedView raised (else lowered) bevel
     * @param isPressedView drawn as pressed
     */
    public BevelArrowIcon(int direction, boolean isRaisedView, boolean isPressedView)
    {
        this.direction = direction;
        this.isRaisedView = isRaisedView;
        this.isPressedView = isPressedView;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Color light = UIManager.getColor("controlLtHighlight");
        Color shadow = isPressedView ? UIManager.getColor("controlDkShadow") : UIManager.getColor("controlShadow");
        Color left = isRaisedView ? light : shadow;
        Color right = isRaisedView ? shadow : light;
        // With SIZE 11, half is 5, so the tip lands on column x+5, the exact middle.
        int half = SIZE / 2;
        // For direction 0 the base is the top row and the tip the bottom row. Any other value
        // flips it to point up.
        int top = (0 == direction) ? y : y + SIZE - 1;
        int bottom = (0 == direction) ? y + SIZE - 1 : y;
        g.setColor(left);
        g.drawLine(x, top, x + half, bottom);
        g.setColor(right);
        g.drawLine(x + SIZE - 1, top, x + half, bottom);
        // The base line takes the right-hand colour as well.
        g.drawLine(x, top, x + SIZE - 1, top);
    }

    public int getIconWidth()
    {
        return SIZE;
    }

    public int getIconHeight()
    {
        return SIZE;
    }
}
