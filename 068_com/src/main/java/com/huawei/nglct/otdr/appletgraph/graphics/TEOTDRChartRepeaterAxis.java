/*
 * Draws the repeater strip along the bottom of the OTDR graph window: a horizontal line with a
 * right-pointing arrowhead labelled "RepeaterID", plus one tick and label per repeater gain value.
 * Size and position are derived in setAxisBasicInfo from the graph size and the number of gains;
 * the strip is 25 pixels high and starts 40 pixels from the left at the bottom edge. The last
 * graph size is kept so changeAxisRpt can recompute layout when only the gains change. Painting
 * draws the line, then the arrowhead, then the per-repeater details.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JLabel;

/**
 * 
 * OTDR图形窗口右下角的中继信息。
 * 
 *
 */
@SuppressWarnings("serial")
public class TEOTDRChartRepeaterAxis extends JLabel
{
    /**
     * 轴线的纵向偏移及刻度线的长度。
     */
    private final static int MASK_LENGTH = 4;

    /**
     * 绘图区域的宽度。
     */
    private int width;

    /**
     * 绘图区域的高度。
     */
    private int height;

    /**
     * 绘图区域左上角的开始点坐标。
     */
    private Point startPoint;

    /**
     * 中继增益值。
     */
    private float[] repeaterGains;

    /**
     * 中继名称。
     */
    private String[] repeaterNames;

    /**
     * 最近一次设置的图形窗口宽度。
     */
    private int lastGraphWidth;

    /**
     * 最近一次设置的图形窗口高度。
     */
    private int lastGraphHeight;

    /**
     * 绘制图形窗口右下角的中继信息。
     * 
     * @param graphWidth
     *            图形窗口的宽度
     * @param graphHeight
     *            图形窗口的高度
     * @param repeaterGains
     *            中继增益
     * @param repeaterNames
     *            中继名称
     */
    public TEOTDRChartRepeaterAxis(int graphWidth, int graphHeight, float[] repeaterGains, String[] repeaterNames)
    {
        super();
        // Runs first because it computes startPoint, width and height, which the following
        // setLocation and setSize calls use.
        setAxisBasicInfo(graphWidth, graphHeight, repeaterGains);
        setRepeaterNames(repeaterNames);
        setLocation(startPoint);
        setSize(new Dimension(width, height));
        setBackground(TEOTDRGraphicConstants.GAPCOLOR);
        setOpaque(true);
    }

    /**
     * 中继名称的属性设置。
     * 
     * @param repeaterNames
     *            中继名称属性。
     */
    private void setRepeaterNames(String[] repeaterNames)
    {
        // An empty array is treated like null, so drawAxisDetail then falls back to numbering
        // repeaters from 1.
        if ((null == repeaterNames) || (repeaterNames.length < 1))
        {
            this.repeaterNames = null;
        }
        else
        {
            this.repeaterNames = repeaterNames;
        }

    }

    /**
     * 设置中继区域的基本信息
     * 
     * @param graphWidth
     *            图形窗口的宽度
     * @param graphHeight
     *            图形窗口的高度
     * @param repeaterGains
     *            中继增益
     */
    private void setAxisBasicInfo(int graphWidth, int graphHeight, float[] repeaterGains)
    {
        // Stored so the gains-only overload of changeAxisRpt can rebuild layout with the same
        // window size.
        lastGraphWidth = graphWidth;
        lastGraphHeight = graphHeight;
        if (null == repeaterGains)
        {
            width = graphWidth - 2 * 20;
        }
        else
        {
            // Each repeater takes 161 pixels, plus 125 pixels of fixed margin; for example 3 gains
            // give 3*161+125 = 608.
            width = repeaterGains.length * 161 + 80 + 40 + 5;
        }

        // The content width is kept only when it is at least the window width; otherwise the strip
        // uses the window width minus 40. With 3 gains, an 800-pixel window gives 760, while a
        // 500-pixel window keeps 608.
        if (width < graphWidth)
        {
            width = graphWidth - 2 * 20;
        }

        height = 25;
        // Places the strip 40 pixels from the left and flush with the bottom of the graph window.
        startPoint = new Point(2 * 20, graphHeight - height);
        this.repeaterGains = repeaterGains;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        drawRepeaterAxis(g);
        drawAxisHead(g);
        drawAxisDetail(g);
    }

    /**
     * 绘制中继轴所占的区域。
     * 
     * @param g
     *            图形上下文
     */
    private void drawRepeaterAxis(Graphics g)
    {
        int startx = 0;
        int starty = MASK_LENGTH;

        g.drawLine(startx, starty, startx + width, starty);
    }

    /**
     * 绘制中继开头的箭头及名字。
     * 
     * @param g
     *            图形上下文
     */
    private void drawAxisHead(Graphics g)
    {
        // Builds a filled triangle whose tip is at (width, 4) and whose base runs from (width-12,
        // 8) to (width-12, 0), marking the right end of the axis line.
        final String REPEATERID = "RepeaterID";
        final int ANGLE_NUM = 3;
        final int TRIHEIGHT = 3 * MASK_LENGTH;
        final int TRBOTTOMLEN = 2 * MASK_LENGTH;
        int[] xPoints = new int[ANGLE_NUM];
        int[] yPoints = new int[ANGLE_NUM];
        int nPoints = 3;

        int xi = width;
        int yi = MASK_LENGTH;

        xPoints[0] = xi;
        yPoints[0] = yi;

        xi -= TRIHEIGHT;
        yi += MASK_LENGTH;
        xPoints[1] = xi;
        yPoints[1] = yi;

        yi -= TRBOTTOMLEN;
        xPoints[2] = xi;
        yPoints[2] = yi;

        g.drawPolygon(xPoints, yPoints, nPoints);
        g.fillPolygon(xPoints, yPoints, nPoints);

        g.drawString(REPEATERID, width - 65, 20);
    }

    /**
     * 绘制中继的详细信息。
     * 
     * @param g
     *            图形上下文
     */
    private void drawAxisDetail(Graphics g)
    {
        if ((null == repeaterGains) || (0 == repeaterGains.length))
        {
            return;
        }

        // Ticks sit 161 pixels apart, starting at x = 5 + 161; for i = 0 the tick is at x = 166.
        int startx = 5;
        int starty = MASK_LENGTH;

        int xi = 0;
        int yi = starty;

        g.setFont(TEOTDRGraphicConstants.FONT);
        int len = repeaterGains.length;

        for (int i = 0; i < len; i++)
        {
            xi = startx + (i + 1) * 161;
            // Draws each tick upward from the axis line at y = 4 to y = 0.
            g.drawLine(xi, yi, xi, yi - MASK_LENGTH);
            String scaleStr = "";

            // Uses the 1-based index as the label when no names were given or this name is empty.
            if ((null == repeaterNames) || (repeaterNames[i].equals("")))
            {
                scaleStr = String.valueOf(i + 1);
            }
            else
            {
                scaleStr = repeaterNames[i];
            }

            // Places the label 83 pixels left of its tick, centring it between ticks; for the
            // first tick at 166 the text starts at 83, with baseline 16.
            g.drawString(scaleStr, xi - 80 - 3, yi + 12);
        }
    }

    /**
     * 改变中继信息的刻度。
     * 
     * @param repeaterGains
     *            中继增益
     */
    public void changeAxisRpt(float[] repeaterGains)
    {
        // Reuses the last graph size. The location is
        // not updated here, unlike in the other overload.
        setAxisBasicInfo(lastGraphWidth, lastGraphHeight, repeaterGains);
        setSize(new Dimension(width, height));
        this.repaint();
    }

    /**
     * 改变中继信息的刻度。
     * 
     * @param graphWidth
     *            图形窗口的宽度
     * @param graphHeight
     *            图形窗口的高度
     */
    public void changeAxisRpt(int graphWidth, int graphHeight)
    {
        // Keeps the current gains and recomputes size and position for the new window size;
        // setLocation is needed here because startPoint depends on graphHeight.
        setAxisBasicInfo(graphWidth, graphHeight, repeaterGains);
        setLocation(startPoint);
        setSize(new Dimension(width, height));
        this.repaint();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.Component#getWidth()
     */
    @Override
    public int getWidth()
    {
        // Returns the width computed in setAxisBasicInfo rather than the component's own bounds.
        return width;
    }

    /**
     * 得到中继的数目。
     * 
     * @return 中继数目
     */
    public int getRepeaterGainNum()
    {
        if (null != repeaterGains)
        {
            return repeaterGains.length;
        }
        else
        {
            return 0;
        }
    }
}
