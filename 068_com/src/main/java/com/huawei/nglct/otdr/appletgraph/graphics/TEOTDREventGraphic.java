package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Point;
import java.awt.Polygon;
import java.util.Arrays;

/**
 * <p>Title: TEOTDREventGraphic.java</p>
 * <p>Description: 事件显示图形类</p>
 */
public class TEOTDREventGraphic extends Polygon
{

    /**
     * 顶角到底边距离,单位像素
     */
    private static final int TRIHEIGHT = 12;

    /**
     * 底边长度，单位为像素
     */
    private static final int TRBOTTOMLEN = 8;

    /**
     * 三角形有三个角
     */
    private static final int ANGLE_NUM = 3;

    /**
     * 事件长度
     */
    private int eventLength;

    /**
     * 事件长度偏移量
     */
    private int lenOffset;

    /**
     * 构造函数
     * 
     * @param vertexPoint 点的坐标
     */
    public TEOTDREventGraphic(Point vertexPoint)
    {
        // Triangle with its apex at the given point and base below it.
        super();
        // npoints must be 3 so Polygon uses exactly the three stored vertices.
        npoints = ANGLE_NUM; // 角数目为 3
        int[] xPoint = setXPoints(vertexPoint.x);
        int[] yPoint = setYPoints(vertexPoint.y); // 计算形状底部的坐标值
        // Replacing the arrays directly bypasses Polygon's cached bounds, which are only created
        // lazily on first bounds query.
        xpoints = Arrays.copyOf(xPoint, ANGLE_NUM); // 设置位置集合
        ypoints = Arrays.copyOf(yPoint, ANGLE_NUM); // Y坐标
    }

    /**
     * 根据出现端点计算X轴坐标
     * 
     * @param vertexX 起始X轴坐标
     * @return int[] X轴坐标集
     */
    private int[] setXPoints(int vertexX)
    {
        int[] xPoint = new int[ANGLE_NUM];
        xPoint[0] = vertexX;
        // Base of 8 pixels: x-4 to x+4, symmetric about the apex.
        xPoint[1] = vertexX - TRBOTTOMLEN / 2;
        xPoint[2] = vertexX + TRBOTTOMLEN / 2;
        return xPoint;
    }

    /**
     * 根据出现端点计算Y轴坐标
     * 
     * @param vertexY 起始Y轴坐标
     * @return int[] Y轴坐标集
     */
    private int[] setYPoints(int vertexY)
    {
        int[] yPoint = new int[ANGLE_NUM];
        yPoint[0] = vertexY;
        // Base is 12 pixels below the apex, so the triangle points upward in screen coordinates.
        yPoint[1] = vertexY + TRIHEIGHT;
        yPoint[2] = vertexY + TRIHEIGHT;
        return yPoint;
    }

    /**
     * 获取事件长度 经过缩放后的长度(包括偏移量)
     * 
     * @return int 事件实际长度
     */
    public int getEventLength()
    {
        // Returned length is the stored scaled length plus the separate offset.
        return eventLength + lenOffset;
    }

    /**
     * 设置事件长度，该数据为缩放后的数据
     * 
     * @param eventLength 事件长度
     */
    public void setEventLength(int eventLength)
    {
        this.eventLength = eventLength;
    }

    /**
     * 获取长度偏移量
     * 
     * @return 长度偏移量
     */
    public int getLenOffset()
    {
        return lenOffset;
    }

    /**
     * 设置长度偏移量
     * 
     * @param lenOffset 长度偏移量
     */
    public void setLenOffset(int lenOffset)
    {
        this.lenOffset = lenOffset;
    }

    /**
     * 更新事件图片位置
     * 
     * @param vertexPoint 更新位置的点坐标
     */
    public void setNewLocation(Point vertexPoint)
    {
        // Calls invalidate so that previously computed bounds are recomputed at the new location.
        xpoints = Arrays.copyOf(setXPoints(vertexPoint.x), ANGLE_NUM);
        ypoints = Arrays.copyOf(setYPoints(vertexPoint.y), ANGLE_NUM);
        invalidate();
    }
}
