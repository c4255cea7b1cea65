/*
 * Draws the distance scale above the OTDR graph as a row of labels, starting at "0" with the unit.
 * The visible length picks the unit (km at 3000 or more, otherwise m) and a round step between
 * labels. The total length sets how many steps are drawn, and the available pixel width is divided
 * evenly among them. The constructor and both changeAxis overloads run the same sequence:
 * initAxisInfo for sizes and position, then initAxisRule for unit and step, then setLocation and
 * setSize.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JLabel;

/**
 * OTDR曲线图的顶端横轴，刻度为长度。
 * 
 * 
 */
@SuppressWarnings("serial")
public class TEOTDRChartTopAxis extends JLabel
{
    /**
     * 显示长度单位修改的参照点。
     */
    private static final long LENGTHUNIT_CHANGE_POINT = 3000;

    /**
     * 绘图区域的宽度。
     */
    private int width;

    /**
     * 绘图区域的高度。
     */
    private int height;

    /**
     * 图形窗口区域的宽度。
     */
    private int axisWidth;

    /**
     * 总的线段长度。
     */
    private int lineLength;

    /**
     * 显示的线段长度。
     */
    private int viewLineLength;

    /**
     * 轴线的总长度。
     */
    private int axisLineLength;

    /**
     * 轴线的单位，为m或者km。
     */
    private String unit = "km";

    /**
     * 轴线上各刻度的间隔。
     */
    private float axisStep;

    /**
     * 轴线上各线段的长度间隔。
     */
    private int lineStep;

    /**
     * 该顶端横轴的左上角坐标。
     */
    private Point startPoint;

    /**
     * 绘制OTDR曲线图的顶端横轴。
     * 
     * @param startPoint
     *            横坐标基准点
     * @param graphWidth
     *            绘图区的宽度
     * @param lineLength
     *            线段长度
     */
    public TEOTDRChartTopAxis(Point startPoint, int graphWidth, int lineLength)
    {
        super();
        initAxisInfo(startPoint, graphWidth, lineLength);
        initAxisRule(lineLength);
        initTopAxisAttr();
    }

    /**
     * 设置横轴的基本信息。绘图区域的宽度和高度，图形窗口的宽度，总的线段长度
     * 
     * @param startPoint
     *            横坐标基准点
     * @param graphWidth
     *            绘图区的宽度
     * @param lineLength
     *            总的线段长度
     */
    private void initAxisInfo(Point startPoint, int graphWidth, int lineLength)
    {
        // The strip is the window width minus 40, and the labelled part is a further 125 pixels
        // narrower. Both are clamped to at least 1 after computing, and axisWidth is taken from
        // the unclamped width.
        width = graphWidth - 2 * 20;
        height = 25;
        axisWidth = width - 5 - 4 * 30;
        this.lineLength = lineLength;
        this.startPoint = calcStartPoint(startPoint);

        width = width <= 0 ? 1 : width;
        axisWidth = axisWidth <= 0 ? 1 : axisWidth;
    }

    /**
     * 设置横轴的一些规则，包括单位，刻度值，显示的绘图部分的宽度。
     * 
     * @param viewLineLength
     *            显示的线段长度
     */
    private void initAxisRule(int viewLineLength)
    {
        this.viewLineLength = viewLineLength;
        setUnit();
        calcStep();
    }

    /**
     * 设置横轴的基本属性。坐标原点，轴线显示的区域大小，背景色，是否透明。
     */
    private void initTopAxisAttr()
    {
        setLocation(startPoint);
        setSize(new Dimension(width, height));
        setOpaque(true);
        setBackground(TEOTDRGraphicConstants.GAPCOLOR);
    }

    /**
     * 设置横轴的单位。
     */
    private void setUnit()
    {
        unit = viewLineLength >= LENGTHUNIT_CHANGE_POINT ? "km" : "m";
    }

    /**
     * 获得轴线的单位值。
     * 
     * @return 单位
     */
    public String getUnit()
    {
        return unit;
    }

    /**
     * 设置横轴的线间刻度、刻度间距和轴线总长度。
     */
    private void calcStep()
    {
        // Divides by powers of ten until the quotient is 10 or less, with i counting the
        // divisions. A quotient of 3 or more gives a step of 10^i; a smaller one gives half of
        // that. For example 25000 ends at quotient 2 with i = 4, giving a step of 5000, while
        // 40000 ends at quotient 4, giving 10000.
        int divisor = 1;
        int quotient = viewLineLength / divisor;
        int i = 0;

        while (quotient > 10)
        {
            divisor *= 10;
            quotient = viewLineLength / divisor;
            i++;
        }

        if (quotient >= 3)
        {
            lineStep = (int) Math.pow(10, i);
        }
        else
        {
            lineStep = 5 * (int) Math.pow(10, i - 1);
        }

        // When i is 0 and the quotient is below 3, 5 * (int) 0.1 yields 0, so the step is raised
        // to 1. This also keeps calcAxisSectNum from dividing by zero.
        lineStep = lineStep <= 0 ? 1 : lineStep;
        int strNum = calcAxisSectNum();
        // Labels are spread evenly over axisWidth, and axisLineLength is the rounded-up length the
        // labels cover.
        axisStep = (float) axisWidth / strNum;
        axisLineLength = lineStep * strNum;
    }

    /**
     * 获得轴线的总长度。
     * 
     * @return 轴线总长度
     */
    public int getAxisLineLength()
    {
        return axisLineLength;
    }

    /**
     * 计算总的线段长度按刻度间隔划分的段数，不足一段按一段计。
     * 
     * @return 刻度的数目
     */
    private int calcAxisSectNum()
    {
        // Uses the total length, not the visible one; for example 32000 with a step of 5000 gives
        // 6 full sections plus a remainder, so 7.
        int strNum = lineLength / lineStep;

        if (0 < (lineLength % lineStep))
        {
            strNum++;
        }

        return strNum;
    }

    /**
     * 计算横轴的左上角坐标，X为固定值，Y取基准点的Y值。
     * 
     * @param pStartPoint
     *            图形窗口基准点的坐标
     * @return 基准点
     */
    private Point calcStartPoint(Point pStartPoint)
    {
        // X is always 40, matching the repeater strip's left offset; only the Y of the reference
        // point is used.
        int x = 2 * 20;
        int y = pStartPoint.y;
        return new Point(x, y);
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        drawAxisString(g);
    }

    /**
     * 画出坐标轴，与坐标轴对应的刻度值以及单位值。
     * 
     * @param g
     *            图形上下文
     */
    private void drawAxisString(Graphics g)
    {
        int strNum = calcAxisSectNum();

        int sectLength = 0;
        float xi = 5;
        int yi = 13;

        g.setFont(TEOTDRGraphicConstants.FONT);
        // Only the zero label carries the unit text; later labels are bare numbers.
        String axisStr = String.valueOf(sectLength) + unit;
        g.drawString(axisStr, (int) xi, yi);

        for (int i = 1; i <= strNum; i++)
        {
            xi += axisStep;
            sectLength += lineStep;

            if (unit.equals("km"))
            {
                // In km mode the value is divided by 1000 using integer division, so 5000 is shown
                // as "5".
                axisStr = String.valueOf(sectLength / (1000));
            }
            else
            {
                axisStr = String.valueOf(sectLength);
            }

            g.drawString(axisStr, (int) xi, yi);
        }
    }

    /**
     * 设置图形窗口顶端横轴的所有属性。
     * 
     * @param startPoint
     *            绘图区左上角坐标
     * @param graphWidth
     *            整个图形窗口的宽
     * @param viewLineLength
     *            显示的长度
     */
    public void changeAxis(Point startPoint, int graphWidth, int viewLineLength)
    {
        // Keeps the stored total length and changes only the visible length, then moves and
        // resizes the strip.
        initAxisInfo(startPoint, graphWidth, lineLength);
        initAxisRule(viewLineLength);

        setLocation(this.startPoint);
        setSize(new Dimension(width, height));
    }

    /**
     * 改变顶端横轴的基本属性。
     * 
     * @param graphWidth
     *            图形窗口宽度
     * @param lineLength
     *            总的线段长度
     * @param viewLineLength
     *            显示的线段长度
     */
    public void changeAxis(int graphWidth, int lineLength, int viewLineLength)
    {
        // Passes the stored startPoint back through calcStartPoint, which keeps its Y, so the
        // strip is resized but not moved.
        initAxisInfo(startPoint, graphWidth, lineLength);
        initAxisRule(viewLineLength);
        setSize(new Dimension(width, height));
    }

    /**
     * 更改横轴的基准点坐标。
     * 
     * @param startPoint
     *            轴线区域的左上角坐标
     */
    public void setStartPoint(Point startPoint)
    {
        this.startPoint = calcStartPoint(startPoint);
        setLocation(this.startPoint);
    }

    /**
     * 得到显示的线段长度。
     * 
     * @return 显示的长度
     */
    public int getViewLineLength()
    {
        return viewLineLength;
    }
}
