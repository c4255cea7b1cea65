package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An empty icon, the size of the sort arrows, for unsorted columns.
 */
public class BlankIcon implements Icon
{
    /**
     * Must equal the sort arrow size, so a header keeps the same width whether sorted or not.
     */
    private static final int SIZE = 11;

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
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
