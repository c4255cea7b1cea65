/*
 * Draws a cursor as a vertical dashed line labelled with its name, using XOR mode against the
 * default background colour. Drawing the same cursor twice therefore restores the pixels
 * underneath. move, resize and recoverDefaultPosition change the state and then draw once, so the
 * old image stays unless the caller drew over it once more beforehand. cursorPos only stores a
 * distance value and plays no part in drawing.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * 曲线游标。
 * <p>
 * 专门为OTDR曲线游标，主要用来描述曲线游标，具体包括了游标可移动显示的各种功能
 */
public class TEOTDRCurveCursor
{
    private static final int WIDTH = 2;
    /**
     * Pixels added to the label's baseline below the 25 px label offset.
     */
    private static final int CURSORSTR_TOP_GAP = 3;
    /**
     * Pixels between the line and its label.
     */
    private static final int CURSORSTR_LEFT_GAP = 3;
    private static final int CURSOR_GAP = 16;

    /**
     * 起始点
     */
    private Point startPoint;

    /**
     * 垂直位置上的高度
     */
    private int height;

    /**
     * 游标名字
     */
    private String cursorName = "";

    /**
     * X方向的偏移值，用来确定游标的静止位置
     */
    private int offset;

    /**
     * cursorPos：游标当前所在位置
     * 用来记录游标最后一次移动后所在的位置，与startPoint不同的是startPoint是一个瞬间变化的值
     * 而该变量则是会保存在游标移动后重新保留的距离值
     */
    private int cursorPos = 0;

    /**
     * 构造函数，初始化
     * 
     * @param cursorName
     * @param height
     * @param offset
     */
    public TEOTDRCurveCursor(String cursorName, int height, int offset)
    {
        // 初始化
        this.cursorName = cursorName;
        this.height = height;
        this.offset = offset;
        setDefaultStartPoint(offset);
    }

    /**
     * 根据X偏移量确定起始点位置。
     */
    public final void setDefaultStartPoint(int offset)
    {
        // A new Point is made, so a reference returned earlier by getStartPoint does not move. For
        // example, offset 100 gives (156,25).
        startPoint = new Point(offset + 56, 25);
    }

    /**
     * 根据起始点和高度画出图形，其中心纵轴用虚线方式画出，并在旁边画出游标名字
     */
    public void draw(Graphics g)
    {
        // The Graphics passed in must be a Graphics2D, or the cast throws.
        Graphics2D g2 = (Graphics2D) g;

        // 使用异或模式,隐藏掉上一笔的图形
        g2.setXORMode(TEOTDRGraphicConstants.defaultBGColor);

        // 设置虚线笔宽
        float[] dashArray = new float[2];
        dashArray[0] = 20.0f;
        dashArray[1] = 5.0f;
        // The line is 2 px wide, drawn as 20 px dashes with 5 px gaps.
        BasicStroke stroke = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, dashArray, 0.f);
        g2.setStroke(stroke);
        // 设置显示颜色
        g2.setColor(Color.BLACK);
        // 确定中心纵轴的起点与终点
        g2.drawLine(startPoint.x, startPoint.y, startPoint.x, startPoint.y + height);

        // 确定游标移动后的水平位置
        int strX = startPoint.x + CURSORSTR_LEFT_GAP;
        // 确定游标移动后的垂直位置
        int strY = startPoint.y + 25 + CURSORSTR_TOP_GAP;

        // 游标移动完后，再画出字符串部分，保持与线一样的颜色
        g2.drawString(cursorName, strX, strY);

        // 恢复全局的线段样式
        stroke = new BasicStroke();
        // The plain stroke and paint mode are restored, so later painting on the same Graphics is
        // neither dashed nor XOR.
        g2.setStroke(stroke);
        // 游标移动结束后，绘图模式切换到正常模式
        g2.setPaintMode();
    }

    /**
     * 移动游标后还要再画一笔游标
     */
    public void move(Point moveTo, Graphics g)
    {
        // Only the x of moveTo is used, so the line keeps its current top.
        Point newPoint = new Point(moveTo.x, startPoint.y);
        startPoint = newPoint;
        draw(g);
    }

    public void resize(int height, Graphics g)
    {
        // Draws once at the new height. It does not erase the line at the old height.
        this.height = height;
        // 根据改变过的高度重新画一笔游标
        draw(g);
    }

    /**
     * 除游标的位置和高度发生变化以外，其余值不变
     * 
     * @param x
     *            游标位置
     */
    public void reset(int height, int x, int viewStartPointY)
    {
        // Changes the existing startPoint in place and draws nothing. Holders of getStartPoint see
        // the change.
        startPoint.x = x;
        startPoint.y = viewStartPointY + 25;
        this.height = height;
    }

    /**
     * 恢复游标默认位置
     */
    public void recoverDefaultPosition(Graphics g)
    {
        // Returns to the position computed from the constructor's offset, then draws once there.
        setDefaultStartPoint(offset);
        // 根据新确定的起始点重新画一笔游标
        draw(g);
    }

    /**
     * 返回起始点坐标
     * 
     * @return 起始点坐标
     */
    public Point getStartPoint()
    {
        return startPoint;
    }

    /**
     * 设置起始点坐标
     * 
     * @param point
     *            {@link #startPoint}
     */
    public void setStartPoint(Point point)
    {
        startPoint = point;
    }

    /**
     * Returns height.
     * 
     * @return Returns height.
     *         {@link #height}.
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * Sets height.
     * 
     * @param heigth
     *            to set.
     * @see #height
     */
    public void setHeight(int heigth)
    {
        height = heigth;
    }

    /**
     * 获取游标名称。
     * 
     * @return 游标名称 {@link #cursorName}
     */
    public String getCursorName()
    {
        return cursorName;
    }

    public int getCursorPos()
    {
        return cursorPos;
    }

    /**
     * Only stored here. Drawing uses startPoint, not this value.
     */
    public void setCursorPos(int cursorPos)
    {
        this.cursorPos = cursorPos;
    }

}
