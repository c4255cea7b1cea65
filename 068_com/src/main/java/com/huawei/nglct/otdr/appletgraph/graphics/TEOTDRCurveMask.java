/*
 * Builds a tolerance band around a set of screen points. A least-squares line is fitted through
 * every point after index 0, and two parallel segments are placed offset above and below it,
 * spanning the x range from points[1] to the last point. The segments are kept as four corner
 * points and drawn into a GeneralPath, which backs every Shape method. The first fitted point
 * outside the band decides the colour from getColor. zoom and resetMaskGap either refit from new
 * points or just move the stored segments, then redraw the path.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class TEOTDRCurveMask implements Shape
{
    /**
     * 曲线偏移量,用于生成掩模
     */
    private float offset;

    /**
     * 掩模线段1,2
     */
    private Point[] recPoints = new Point[4];

    /**
     * 掩模图形Path
     */
    private GeneralPath maskPath;

    /**
     * 首个突出点
     */
    private Point firstBadPoint = null;

    /**
     * 掩模线段生成点
     */
    private Point[] points;

    /**
     * 掩模对象
     * 
     * @param points 点集
     * @param offSet 偏移量
     */
    public TEOTDRCurveMask(Point[] points, float offSet)
    {
        // The path must exist before drawPath runs; with fewer than two points recPoints stays all
        // null and drawPath then leaves the path empty.
        maskPath = new GeneralPath();
        // offset is assigned first because calcLinearityData reads the field when placing both
        // segments.
        this.offset = offSet;
        calcLinearityData(points);
        drawPath();
    }

    /**
     * 根据坐标点计算生成掩模的两线段坐标
     * 
     * @param points 坐标点集
     */
    private void calcLinearityData(Point[] points)
    {
        // On this early return, points, recPoints and firstBadPoint keep whatever they held
        // before.
        if (null == points || points.length < 2)
        {
            // 无效的点集
            return;
        }
        
        // 保存点集
        this.points = points;
        
        // 计算回归直线的斜率及纵截距
        float argX = 0; // 计算回归直线的X轴分量平均值
        float argY = 0; // 计算回归直线的Y轴分量平均值
        final int pointNum = points.length;
        // Index 0 is skipped here and in every later loop, so the means cover points[1..n-1] only.
        for (int i = 1; i < pointNum; ++i)
        {
            argY += points[i].y;
            argX += points[i].x;
        }
        // With exactly two points one sample is averaged and the divisor below is zero.
        argX /= (pointNum - 1);
        argY /= (pointNum - 1);
        float tempDividend = 0;
        float tempDivisor = 0;
        // Least squares: slope = sum((x - meanX)(y - meanY)) / sum((x - meanX)^2). Example with
        // fitted points (0,10), (10,20), (20,30): the means are 10 and 20, both sums are 200, so
        // slope = 1.
        for (int i = 1; i < pointNum; ++i)
        {
            tempDividend += (points[i].x - argX) * (points[i].y - argY);
            if (i <= pointNum - 1)
            {
                tempDivisor += (points[i].x - argX) * (points[i].x - argX);
            }
        }
        // All fitted x values equal gives a zero divisor; the line is then taken as level.
        float slope = (0 == tempDivisor) ? 0 : tempDividend / tempDivisor;
        // Intercept of the fit plus offset. Continuing the example with offset 5: 20 - 1 * 10 + 5
        // = 15.
        float offsetup = argY - slope * argX + offset;

        // 掩模线1上的点1,点2
        recPoints[0] = new Point(points[1].x, (int) (slope * points[1].x
                                                     + offsetup));
        recPoints[1] = new Point(points[pointNum - 1].x, (int) (slope
                                                                * points[pointNum - 1].x + offsetup));

        // 掩模线2上的点3,点4
        recPoints[2] = new Point(recPoints[0].x, (int) (recPoints[0].y
                                                        - 2 * offset));
        recPoints[3] = new Point(recPoints[1].x, (int) (recPoints[1].y
                                                        - 2 * offset));

        // 找到第一个突出点
        findFirstBadPoint(slope, offsetup, points, offset);
    }

    /**
     * 查找和标志第一个突出点
     * 
     * @param slope 斜率
     * @param offsetup 上掩模线纵截距
     * @param points 点集
     * @param offset 偏移量
     */
    private void findFirstBadPoint(float slope, float offsetup, Point[] points, float offset)
    {
        float tempUp;
        float tempDown;
        firstBadPoint = null;
        // Checks points from index 1 in order and stops at the first whose y is strictly above fit
        // + offset or strictly below fit - offset. Points exactly on a bound count as inside. In
        // the example, (10, 26) is outside because 26 > 25.
        for (int i = 1; i < points.length; i++)
        {
            tempUp = slope * points[i].x + offsetup;
            tempDown = tempUp - 2 * offset;
            if (points[i].y > tempUp
                || points[i].y < tempDown)
            {
                firstBadPoint = points[i];
                break;
            }
        }
    }

    /**
     * 绘制掩模Path
     */
    public final void drawPath()
    {
        // Resetting first makes repeated calls replace the segments instead of appending to them.
        // The path stays empty while no fit exists.
        maskPath.reset();
        if (null == recPoints[0])
        {
            return;
        }
        // The two moveTo calls make two separate open subpaths, not a closed outline.
        maskPath.moveTo(recPoints[0].getX(), recPoints[0].getY());
        maskPath.lineTo(recPoints[1].getX(), recPoints[1].getY());
        maskPath.moveTo(recPoints[2].getX(), recPoints[2].getY());
        maskPath.lineTo(recPoints[3].getX(), recPoints[3].getY());
    }

    /**
     * 缩放事件的处理
     * 
     * @param ZoomMultiple 缩放参数
     */
    public void zoom(float[] ZoomMultiple)
    {
        // Expects at least two factors and a completed fit, because every recPoints entry is read.
        float xZoomMultiple = ZoomMultiple[0];
        float yZoomMultiple = ZoomMultiple[1];
        for (int i = 0; i < recPoints.length; i++)
        {
            // Scales each corner about the fixed point (45, 25); x = 145 with factor 2 becomes
            // (145 - 45) * 2 + 45 = 245. offset and firstBadPoint are left unchanged.
            recPoints[i].x = (int) ((recPoints[i].x - 45) * xZoomMultiple + 45.0F);
            recPoints[i].y = (int) ((recPoints[i].y - 25) * yZoomMultiple + 25.0F);
        }
        drawPath();
    }

    /**
     * 缩放事件处理
     * 
     * @param points 点集
     * @param offset 偏移量
     */
    public void zoom(Point[] points, float offset)
    {
        // 掩模范围内点少于3个，不进行回归计算，掩模线段按当前斜率保持当前高度距离
        if (null == points
            || points.length <= 2)
        {
            // Without a refit, the first segment moves by dif and the second by -dif, so the gap
            // grows by 2 * dif; going from offset 5 to 8 widens a gap of 10 to 16. The compound
            // assignments truncate a fractional dif, and firstBadPoint keeps its old value.
            float dif = offset - this.offset;
            recPoints[0].y += dif;
            recPoints[1].y += dif;
            recPoints[2].y -= dif;
            recPoints[3].y -= dif;
            this.offset = offset;
            drawPath();
            return;
        }
        // 重新计算掩模的线段
        this.offset = offset;
        calcLinearityData(points);
        drawPath();
        return;

    }

    /**
     * 检查掩模是否可重置间距
     * 
     * @param points 点集
     * @return true-可以 false-不可以
     */
    private boolean canBeReset(Point[] points)
    {
        // True only when the mask's left end is at or right of points[0].x and its right end is at
        // or left of the last point's x.
        if (recPoints[0].x >= points[0].x
            && recPoints[1].x <= points[points.length - 1].x)
        {
            return true;
        }
        return false;
    }

    public Point getFirstBadPoint()
    {
        return firstBadPoint;
    }

    public Color getColor()
    {
        if (null == firstBadPoint)
        {
            // GREEN while no fitted point lies outside the band, RED otherwise.
            return Color.GREEN;
        }
        return Color.RED;
    }

    /**
     * 重置掩模间距
     * 
     * @param newOffset 新的偏移量
     * @param points 需要重新计算的点集
     */
    public void resetMaskGap(float newOffset, Point[] points)
    {
        // 掩模范围内点少于2个，不进行回归计算，掩模线段按当前斜率保持当前高度距离
        if (null == points
            || points.length <= 1)
        {
            // Same shift as zoom(Point[], float), except that here two points are already enough
            // to trigger a refit, while zoom needs three.
            float dif = newOffset - offset;
            recPoints[0].y += dif;
            recPoints[1].y += dif;
            recPoints[2].y -= dif;
            recPoints[3].y -= dif;
            offset = newOffset;
            drawPath();
            return;
        }
        // 重新计算掩模的线段
        offset = newOffset;
        calcLinearityData(points);
        drawPath();
        return;
    }

    /**
     * 获取开始位置
     * 
     * @return int 位置
     */
    public int getStartPos()
    {
        // Returns 0 until a fit has stored points; otherwise it returns the x of points[0], which
        // is not part of the fit.
        if (null == points || 0 == points.length)
        {
            return 0;
        }
        return points[0].x;
    }

    /**
     * 获取结束位置
     * 
     * @return int 位置
     */
    public int getEndPos()
    {
        if (null == points || 0 == points.length)
        {
            return 0;
        }
        // Returns the y, not the x, of points[0].
        return points[0].y;
    }

    @Override
    public boolean contains(double x, double y, double w, double h)
    {
        // All Shape methods delegate to maskPath, so their answers change whenever drawPath
        // rebuilds it.
        return maskPath.contains(x, y, w, h);
    }

    @Override
    public boolean contains(double x, double y)
    {
        return maskPath.contains(x, y);
    }

    @Override
    public boolean contains(Point2D p)
    {
        return maskPath.contains(p);
    }

    @Override
    public boolean contains(Rectangle2D r)
    {
        return maskPath.contains(r);
    }

    @Override
    public Rectangle getBounds()
    {
        return maskPath.getBounds();
    }

    @Override
    public Rectangle2D getBounds2D()
    {
        return maskPath.getBounds2D();
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness)
    {
        return maskPath.getPathIterator(at, flatness);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at)
    {
        return maskPath.getPathIterator(at);
    }

    @Override
    public boolean intersects(double x, double y, double w, double h)
    {
        return maskPath.intersects(x, y, w, h);
    }

    @Override
    public boolean intersects(Rectangle2D r)
    {
        return maskPath.intersects(r);
    }

}
