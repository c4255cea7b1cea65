/*
 * Turns OTDR data points, each a position and a gain, into pixel points on a canvas, and builds a
 * GeneralPath from them that is clipped to a display rectangle. The class works as a Shape by
 * passing every Shape call to that path. The constructor reads the canvas size, dB offset, axis
 * length, unit and data points, then computes pointCollection. adjustWidth, zoomIn, restore and
 * shiftY rebuild the points from the data, and move shifts the existing points in place. The path
 * changes only when drawCurvePath is called after one of these. Cursor lookups map a pixel x or a
 * distance to the nearest data index and report distance and dB×1000, both with the offsets added.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;

/**
 * 描述OTDR曲线点集。
 * <p>
 * 根据X与Y的缩放值，实时计算出所有描点
 */
public class TEOTDRCurveChart implements Shape
{
    /**
     * 不抽点显示的最大点数
     */
    private static final int MAXPOINTNUM = 30000;
    /**
     * 曲线名
     */
    private String chartName;

    /**
     * 曲线具体要显示的点
     * {@link #setPointArray()}
     */
    private Point[] pointCollection;
    /**
     * 曲线路径
     */
    private GeneralPath curvePath;

    /**
     * OTDR每个数据点
     */
    private TEOTDRDataPoint[] dataPointArray = null;

    /**
     * 衰耗方向（上下）的平移量，单位dB
     */
    private float dBOffset = 0;

    /**
     * 距离方向（左右）的平移量
     */
    private int lengthOffset = 0;

    /**
     * Distance that the canvas width spans. It divides every conversion between distance and x
     * pixels.
     */
    private int viewAxisLen;
    /**
     * Only "km" makes tips divide the distance by 1000, show three decimals and add the unit.
     */
    private String unit;

    /**
     * Set by setNeedCutPoints. When true and there are more than 30000 points, drawCurvePath keeps
     * only every 20th point.
     */
    private boolean needCutPoints = false;

    // 预览区宽度
    private int width;

    /**
     * Canvas height in pixels. An 80 dB span maps onto it.
     */
    private int height;

    /**
     * Upper distance bound for the lookups. It is 0 until setLineLength is called, so before that
     * any position past lengthOffset counts as off the curve.
     */
    private int lineLength;

    /**
     * 获取所有数据点的衰耗值。
     * 
     * @return 衰耗值数组，没有数据点时返回null。
     */
    public float[] getDptsArray()
    {
        // Gains come back in data-point order. A null or empty array gives null, not an empty
        // array.
        if (null == dataPointArray || 0 == dataPointArray.length)
        {
            return null;
        }
        float[] dptsArray = new float[dataPointArray.length];
        int len = dataPointArray.length;
        for (int i = 0; i < len; i++)
        {
            dptsArray[i] = dataPointArray[i].getGain();
        }
        return dptsArray;
    }

    /**
     * 构造函数
     * <p>
     * 初始化了对象的属性，创建了一个曲线路径
     * {@link #dataPointArray}
     * {@link #dBOffset}
     * {@link #curvePath}
     */
    public TEOTDRCurveChart(String chartName, TEOTDRCurveUsefulInfo usefulInfo)
    {
        // initParams must run before setPointArray, because the conversion reads width, height,
        // viewAxisLen and dBOffset. curvePath stays empty until drawCurvePath runs.
        this.chartName = chartName;
        // 初始化参数
        initParams(usefulInfo);
        // 设置曲线显示的点
        setPointArray();
        // 初始化曲线路径
        curvePath = new GeneralPath();
    }

    /**
     * 初始化参数，主要是预览区的高度和宽度。
     */
    private void initParams(TEOTDRCurveUsefulInfo usefulInfo)
    {
        // lengthOffset is not read here, so it keeps its current value, which is 0 at
        // construction.
        width = usefulInfo.getCanvasWidth();
        height = usefulInfo.getCanvasHeight();
        dBOffset = usefulInfo.getDBOffset();
        viewAxisLen = usefulInfo.getViewAxisLength();
        unit = usefulInfo.getUnit();
        dataPointArray = usefulInfo.getDataPoints();
    }

    /**
     * 设置曲线上的点到pointCollection中，其中x,y坐标位置都要按原点进行偏移。
     * <p>
     * 这里需要注意平移需要考虑到比例像素值。
     */
    private void setPointArray()
    {
        // With no data or a zero width, pointCollection keeps its old value, which is null at
        // construction. Later lookups that index it depend on this.
        if (null == dataPointArray || 0 == dataPointArray.length || 0 == width)
        {
            return;
        }
        // 需要考虑平移的衰耗及距离值参数
        int dBOffsetLength = calcDBWidth(dBOffset);
        // Both offsets are turned into pixels once and added to every point.
        int lengthOffsetLength = calcLengthWidth(lengthOffset);

        // 计算两坐标的比例
        int dataNum = dataPointArray.length;
        pointCollection = new Point[dataNum];
        for (int i = 0; i < dataNum; i++)
        {
            // The x value is the position scaled to width, plus a 45 px left margin, plus the
            // offset in pixels. For example, with width 800, axis 40000 and pos 10000, x is 200+45
            // = 245 when the offset is 0.
            int x = (int) ((double) dataPointArray[i].getPos() * width / viewAxisLen) + 45
                    + lengthOffsetLength;
            // A gain of 20 dB sits at the 25 px top margin, and larger gains go upward. For
            // example, gain -20 with height 400 gives 40*400/80 = 200, so y = 225. A positive dB
            // offset subtracts pixels and lifts the curve.
            int y = (int) ((double) (20.0F - dataPointArray[i].getGain()) * height
                    / 80.0) - dBOffsetLength
                    + 25;
            pointCollection[i] = new Point(x, y);
        }
    }

    /**
     * 设置距离坐标的实际长度
     */
    public void adjustWidth(int viewAxisLength)
    {
        // Only the axis length changes here. Size and offsets are kept, and the points are rebuilt
        // from the data.
        viewAxisLen = viewAxisLength;
        setPointArray();
    }

    /**
     * Returns chartName.
     * 
     * @return Returns chartName.
     *         {@link #chartName}.
     */
    public String getChartName()
    {
        return chartName;
    }

    /**
     * Sets chartName.
     * 
     * @param chartName
     *            to set.
     * @see #chartName
     */
    public void setChartName(String chartName)
    {
        this.chartName = chartName;
    }

    // 提供线的对外访问接口
    /**
     * Returns pointCollection.
     * 
     * @return Returns pointCollection.
     *         {@link #pointCollection}.
     */
    public Point[] getPointCollection()
    {
        return pointCollection;
    }

    /**
     * Returns curvePath.
     * 
     * @return Returns curvePath.
     *         {@link #curvePath}.
     */
    public GeneralPath getCurvePath()
    {
        return curvePath;
    }

    /**
     * 绘制这条曲线路径，根据点集和预览区的左上角和右下角位置来判断有效的点集生成曲线路径。
     * 
     * <p>
     * 在生成曲线路径时，需要考虑前一个点是一直在显示范围还是由显示变为不显示。
     * 需要根据前后两个点的不同组合来进行操作：<br>
     * 1.上一个点和当前点都在显示区域：直线从前一点连接到当前点<br>
     * 2.上一个点不在显示区域，当前点在显示区域：求两点连线与显示边框的交点，
     * 找到时从当前点连接到交点，然后移动到当前点<br>
     * 3.上一个点在显示区域，当前点不在显示区域：求两点连线与显示边框的交点，
     * 找到时从上一点连接到交点<br>
     * 4.上一个点和当前点都不在显示区域：不做任何处理<br>
     * 
     * <p>
     * 局部显示的情况下，两点连线可能很长，所以检测与显示边框的交点时，需要确认交点在两点之间的线段上
     * 
     * @param xleft
     *            the left top corner of X
     * @param xright
     *            the right bottom corner of X
     * @param ytop
     *            the left top corner of Y
     * @param ybottom
     *            the right bottom corner of Y
     */
    public void drawCurvePath(int xleft, int xright, int ytop, int ybottom)
    {
        // With no points, the method returns before reset, so curvePath keeps its previous
        // contents.
        if (null == pointCollection || 0 == pointCollection.length)
        {
            return;
        }

        // The path is rebuilt from scratch on each call, so only the rectangle given last is
        // reflected.
        curvePath.reset();
        Point preShowp = null;
        // 前一个点是否落在预览区域内，在预览区域内为true，否则为false
        boolean preshow;
        Point prep;
        Point p = pointCollection[0];
        prep = p;
        int x0 = p.x;
        int y0 = p.y;
        // Bounds are inclusive. If the first point is outside, the path starts at the first
        // segment that enters the rectangle.
        preshow = (x0 >= xleft && x0 <= xright && y0 >= ytop && y0 <= ybottom);
        boolean first = false;
        if (preshow)
        {
            first = true;
            curvePath.moveTo(p.x, p.y);
        }
        // 以下循环体内对path路径的下一次生成进行判断处理

        int pointcounter = 0;
        int pointCount = pointCollection.length;
        for (int i = 1; i < pointCount; i++)
        {
            p = pointCollection[i];
            // 需要抽点且点数超过限制时，每20个点只取一个
            if (!needCutPoints || pointCount <= MAXPOINTNUM || i % 20 == 0)
            {
                // 如果点的坐标与上一个显示点相同则不识别
                if (null != preShowp && preShowp.equals(p))
                {
                    // A point equal to the last visible point is skipped. Because it equals that
                    // visible point, preshow is set true, so the next segment is treated as
                    // leaving from inside.
                    prep = p;
                    preshow = true;
                    continue;
                }
                int x = p.x;
                int y = p.y;
                // Visibility uses the same inclusive test as the first point.
                boolean show = (x >= xleft && x <= xright && y >= ytop && y <= ybottom);
                if (show)
                {
                    // preShowp remembers the last visible point, so repeated pixels further on are
                    // skipped.
                    preShowp = p;
                }
                if (preshow && show)
                {
                    // Both ends are inside, so the path continues straight to this point.
                    curvePath.lineTo(x, y);
                    if (!first)
                    {
                        first = true;
                    }
                }
                if (preshow && !show)
                {
                    // The curve leaves the rectangle. A piece is drawn from the previous point to
                    // where the segment crosses the border.
                    drawEdgePointLine(prep.x, prep.y, x, y, xleft, xright, ytop, ybottom);
                }
                if (show && !preshow)
                {
                    // The curve enters the rectangle. The border piece is drawn from this point,
                    // then moveTo puts the pen back here so the next lineTo continues from the
                    // current point.
                    drawEdgePointLine(x, y, prep.x, prep.y, xleft, xright, ytop, ybottom);
                    if (!first)
                    {
                        first = true;
                    }
                    curvePath.moveTo(x, y);
                }
                // Counts only points that were sampled and not skipped as duplicates. When both
                // ends are outside, nothing is drawn, even if the segment passes through the
                // rectangle.
                pointcounter++;
                // State moves only on sampled points. When points are cut, each segment joins one
                // kept point to the next kept point.
                preshow = show;
                prep = p;
            }
        }
        TELogFactory.getNormalLogger().info("Draw point number---->" + pointcounter);
    }

    /**
     * 生成与预览区域边界框相交的线段
     */
    private void drawEdgePointLine(int showx, int showy, int hidex, int hidey, int xleft, int xright, int ytop,
            int ybottom)
    {
        // -1 marks that no crossing has been found yet. On each branch that draws, it is replaced
        // first.
        int crossx = -1, crossy = -1;
        // The visible end lies within the y range, so a horizontal segment can only leave through
        // the left or right edge. For example, show (100,50) and hide (10,50) with xleft 45 draws
        // (100,50)-(45,50).
        if (showy == hidey)
        // 如果是一条水平线，那么交点只可能出现在左右边
        {
            if (hidex <= xleft)
            {
                crossx = xleft;
            }
            else if (hidex >= xright)
            {
                crossx = xright;
            }
            crossy = showy;
            curvePath.moveTo(showx, showy);
            curvePath.lineTo(crossx, crossy);
            return;
        }
        // A vertical segment can only leave through the top or bottom edge.
        if (showx == hidex)
        {
            if (hidey <= ytop)
            {
                crossy = ytop;
            }
            else if (hidey >= ybottom)
            {
                crossy = ybottom;
            }
            crossx = showx;
        }
        else
        {
            boolean canbreak = false;
            // 计算斜线的参数
            float k = (float) (hidey - showy) / (hidex - showx);
            // This keeps the divisors at the top and bottom edge checks nonzero.
            k = k == 0.0f ? 1.0f : k;
            // 首先检查线段是否与左右两边相交
            int tx1, ty1;
            // The edges are tried in the order left, right, top, bottom. The first crossing that
            // lies within that edge and between the two ends is used. For example, show (100,100)
            // and hide (0,200) give k = -1. At xleft 45, y is 155, which lies between the ends, so
            // (100,100)-(45,155) is drawn if ybottom ≥ 155.
            tx1 = xleft;
            // The crossing is truncated to int, so it can be up to one pixel off the exact line.
            ty1 = (int) (k * (tx1 - showx) + showy);
            if (ty1 >= ytop && ty1 <= ybottom)
            {
                crossx = tx1;
                crossy = ty1;
                canbreak = isRightPoint(showx, showy, hidex, hidey, crossx, crossy);

            }
            if (!canbreak)
            {
                tx1 = xright;
                ty1 = (int) (k * (tx1 - showx) + showy);
                if (ty1 >= ytop && ty1 <= ybottom)
                {
                    crossx = tx1;
                    crossy = ty1;
                    canbreak = isRightPoint(showx, showy, hidex, hidey, crossx, crossy);
                }
            }
            if (!canbreak)
            {
                // 然后检查斜线是否与上下两边相交
                ty1 = ytop;
                tx1 = (int) ((ty1 - showy) / k + showx);
                if (tx1 >= xleft && tx1 <= xright)
                {
                    crossx = tx1;
                    crossy = ty1;
                    canbreak = isRightPoint(showx, showy, hidex, hidey, crossx, crossy);
                }
            }
            if (!canbreak)
            {
                ty1 = ybottom;
                tx1 = (int) ((ty1 - showy) / k + showx);
                if (tx1 >= xleft && tx1 <= xright)
                {
                    crossx = tx1;
                    crossy = ty1;
                    canbreak = isRightPoint(showx, showy, hidex, hidey, crossx, crossy);
                }
            }
            // No edge gives a crossing between the ends, so nothing is drawn for this segment.
            if (!canbreak)
            {
                return;
            }
        }
        curvePath.moveTo(showx, showy);
        curvePath.lineTo(crossx, crossy);
    }

    /**
     * 判断交点是否在两点之间的线段上
     */
    private boolean isRightPoint(int showx, int showy, int hidex, int hidey, int crossx, int crossy)
    {
        // The crossing already lies on the line through both ends. Checking that it falls inside
        // their bounding box on each axis is enough to place it on the segment. An axis with equal
        // values is skipped.
        if (showx > hidex && (crossx > showx || crossx < hidex))
        {
            return false;
        }
        if (showx < hidex && (crossx < showx || crossx > hidex))
        {
            return false;
        }
        if (showy > hidey && (crossy > showy || crossy < hidey))
        {
            return false;
        }
        if (showy < hidey && (crossy < showy || crossy > hidey))
        {
            return false;
        }
        return true;
    }

    /**
     * 缩放，按新的尺寸和距离坐标长度重新计算点集
     * 
     * @param startPoint
     *            缩放起始位置
     * @param viewAxisLen
     *            距离坐标的长度
     * @param w0
     *            宽度
     * @param h0
     *            高度
     */
    public void zoomIn(Point startPoint, int viewAxisLen, int w0, int h0)
    {
        // Returns early when no point set exists yet. The size must be set before the axis length,
        // because setPointArray reads both. Offsets are kept.
        if (null == pointCollection)
        {
            return;
        }

        setSize(new Dimension(w0, h0));

        this.viewAxisLen = viewAxisLen;
        setPointArray();
    }

    /**
     * 根据缩放倍数判断是否需要显示所有点
     */
    public void setNeedCutPoints(float xgraphMultiple, float ygraphMultiple)
    {
        // Points are cut only when both multiples are 3 or less. For example, (2, 5) gives false,
        // so every point is drawn.
        if (xgraphMultiple <= 3 && ygraphMultiple <= 3)
        {
            needCutPoints = true;
        }
        else
        {
            needCutPoints = false;
        }
    }

    /**
     * 移动整个曲线，不带反馈
     * 
     * @param sx
     *            移动的起始点水平坐标
     * @param sy
     *            移动的起始点垂直坐标
     * @param moveDB
     *            衰耗偏移
     * @param moveLength
     *            距离偏移
     */
    public void move(int sx, int sy, int moveDB, int moveLength)
    {
        if (null == pointCollection)
        {
            return;
        }

        // 获取x和y方向上的移动距离
        Point p = null;
        // 向上移动dy后，当前的dB要增加多少
        float difDB = (float) moveDB / 1000.0F;
        // moveDB is an absolute offset in dB×1000, not a step. For example, 2500 means an offset
        // of 2.5 dB.
        int difLength = moveLength;
        // 获取曲线最终移动的像素值
        // 实际移动的像素值是，当前偏移值减去之前记录的偏移值，不能直接拿过来就往上加
        int shiftx = calcLengthWidth(difLength) - calcLengthWidth(lengthOffset);
        // The shift is the new offset in pixels minus the old one. Each value is truncated on its
        // own, so repeated moves do not add up rounding from earlier steps. For example, going
        // from 0 to 2.5 dB with height 400 moves the points up 12 px.
        int shifty = calcDBWidth(difDB) - calcDBWidth(dBOffset);
        // 同上的X轴处理
        dBOffset = difDB;
        // The new offsets are stored, so the next move and the later lookups measure from them.
        lengthOffset = moveLength;

        // 点集中所有的点都按相同的偏移量进行偏移
        int pointCount = pointCollection.length;
        for (int i = 0; i < pointCount; i++)
        {
            p = pointCollection[i];
            // The Point objects are changed in place, so arrays taken earlier from
            // getPointCollection or getMaskPoints see the change. curvePath is not rebuilt until
            // drawCurvePath is called.
            p.x += shiftx;
            // Y方向移动，则需考虑负号
            p.y -= shifty;
        }
    }

    /**
     * Converts dB to pixels at 80 dB per height, truncated toward zero.
     */
    public int calcDBWidth(float difDB)
    {
        return (int) ((double) height * difDB / 80.0);
    }

    /**
     * This is the inverse of calcDBWidth, without truncation. For example, height 400 and 20 px
     * give 4 dB.
     */
    public float calcDifDB(int dify)
    {
        return 80.0F * dify / height;
    }

    /**
     * Converts a distance to pixels at viewAxisLen per width, truncated.
     */
    public int calcLengthWidth(int difLength)
    {
        return (int) ((double) width * difLength / viewAxisLen);
    }

    /**
     * Converts a pixel x to a distance after removing the 45 px margin. lengthOffset is not
     * subtracted. For example, x 245 with width 800 and axis 40000 gives 10000.
     */
    public int calcLength(int x)
    {
        // x的值可能小于左边距，此时结果为负数
        x = x - 45;
        return (int) ((double) x * viewAxisLen / width);
    }

    /**
     * 游标A或者游标B移动时，需要将曲线进行平移
     * 
     * 首先需要通过位移向量计算出来移动多少距离
     * 
     * @param cursorInfo
     *            游标信息，依次为距离和dB值（乘以1000）
     */
    public void shiftY(int[] cursorInfo)
    {
        // Expects exactly {distance, dB×1000}. Any other length is ignored.
        if (null == cursorInfo || 2 != cursorInfo.length)
        {
            return;
        }

        // ————————————————————  算法：dif = 变化后点的dB - 变化前点的dB  —————————————————————
        // 首先根据移动的点转换为曲线上对应的点
        int index = getPosIndex(cursorInfo[0]);
        // The cursor must be at or past the distance offset and must match a data index.
        if (cursorInfo[0] >= lengthOffset && index >= 0 && index < pointCollection.length)
        {

            // 偏移量：游标的dB值减去曲线上对应点当前显示的dB值
            float difDB = (float) cursorInfo[1] / 1000.0F
                    - (dataPointArray[index].getGain() + dBOffset);

            // The offset is chosen so the matched point shows the cursor dB. For example, cursor
            // 5000 (5.0 dB), gain 3.0 and offset 1.0 give a difference of 1.0, so the offset
            // becomes 2.0.
            dBOffset += difDB;
            // The points are rebuilt from the data with the new offset, instead of being shifted
            // in place.
            setPointArray();
        }
    }

    /**
     * Returns "" when the pixel lies outside the curve or no nearest index is found.
     */
    public String getTipStringByPoint(Point p)
    {
        // 获取点的索引
        int index = getSelectedPointNum(p);

        if (0 <= index && index <= (dataPointArray.length - 1))
        {
            return getTipString(index);
        }

        return "";
    }

    /**
     * The same as getTipStringByPoint, but the lookup is by distance through getPosIndex.
     */
    public String getTipStringByPos(int pos)
    {
        // 获取点的索引
        int index = getPosIndex(pos);

        if (0 <= index && index <= (dataPointArray.length - 1))
        {
            return getTipString(index);
        }

        return "";
    }

    /**
     * Builds text in the form "distance,dB". For example, pos 12345, offset 0, gain -3.2 and unit
     * km give "12.345km,-3.200dB". For other units the raw float is shown with no unit, such as
     * "12345.0,-3.200dB".
     */
    public String getTipString(int index)
    {
        StringBuffer strBuffer = new StringBuffer();
        // 提示中需要有小数点后面三位
        DecimalFormat doubleFormat = new DecimalFormat("0.000");

        // 要显示点的实际距离需要加上距离偏移，而不是在X轴上的位置
        float pLen = dataPointArray[index].getPos() + lengthOffset;
        // 显示单位
        if (unit.equals("km"))
        {
            // Converts a metre distance to km for display.
            pLen /= 1000;
            // 距离需要保留三位小数
            strBuffer.append(doubleFormat.format(pLen)).append(unit);
        }
        else
        {
            // This appends the float as is, for example "12345.0", with no unit.
            strBuffer.append(pLen);
        }
        strBuffer.append(",");
        // Y方向上平移了，所以这里还要考虑偏移
        float pDB = dataPointArray[index].getGain() + dBOffset;
        strBuffer.append(doubleFormat.format(pDB)).append("dB");

        return strBuffer.toString();
    }

    /**
     * 根据点所在X位置取得在点集中最靠近的点
     * 
     * @param p
     *            系统p是X轴上的点
     * @return 点在点集中的角标 {@link #pointCollection}
     */
    private int getSelectedPointNum(Point p)
    {
        // Returns -1 for a null point, or for an x left of the first point or right of the pixel
        // at lineLength plus offset plus the margin.
        int index = -1;
        if (null == p
                || p.x < pointCollection[0].x
                || p.x > calcLengthWidth(lineLength + lengthOffset) +
                        45)
        {
            return index;
        }

        // Scans forward from the start, expecting x to rise. It stops when the gap starts to grow.
        // For example, xs 100, 104, 108 with p.x 103 give gaps 3, 1, 5, so the index is 1. If the
        // gap never grows, the index stays -1.
        int dif = width;
        int px;
        int pointNum = pointCollection.length;
        for (int i = 0; i < pointNum; i++)
        {
            px = pointCollection[i].x;
            if (px - p.x == 0)
            {
                index = i;
                break;
            }

            // If the first point is already farther away than width, i - 1 gives -1.
            if (Math.abs(px - p.x) > dif)
            {
                index = i - 1;
                break;
            }

            dif = Math.abs(px - p.x);
        }
        return index;
    }

    /**
     * 根据距离值取得在点集中最靠近的点
     * 
     * @param pos
     *            距离值
     * @return 点在点集中的角标 {@link #pointCollection}
     */
    private int getSelectedPointNumForMask(int pos)
    {
        // Works like getSelectedPointNum, but in distance units with lengthOffset added.
        int index = -1;
        if (pos < (dataPointArray[0].getPos() + lengthOffset)
                || pos > (lineLength + lengthOffset))
        {
            return index;
        }

        // If the loop finds no rise in the gap, the fallback below returns the last index instead
        // of -1.
        int dif = lineLength;
        int px;
        int pointNum = dataPointArray.length;
        for (int i = 0; i < pointNum; i++)
        {
            px = dataPointArray[i].getPos() + lengthOffset;
            if (px - pos == 0)
            {
                index = i;
                break;
            }
            if (Math.abs(px - pos) > dif)
            {
                index = i - 1;
                break;
            }

            dif = Math.abs(px - pos);
        }
        // 循环结束仍未找到时，取点集末尾的点
        index = index == -1 ? (pointCollection.length - 1) : index;
        // Returns -1 only when pos lies outside the checked range or the first gap already exceeds
        // lineLength.
        return index;
    }

    /**
     * 还原曲线图形，正常显示需要确定两个知道，一个点集，另一个就是确定宽度
     * 另外还需要确定偏移值，但是不管偏移是利用延用的还是重新设置的，都可以在别的地方进行处理，这里不需要考虑
     * 
     * @param width
     * @param height
     */
    public void restore(int width, int height, int viewAxisLength)
    {
        // Offsets are kept, and the points are rebuilt for the new size and axis length.
        this.width = width;
        this.height = height;
        viewAxisLen = viewAxisLength;
        setPointArray();
    }

    /**
     * 生成用于绘制阴影部分的点集
     */
    public Point[] getMaskPoints(int aPos, int bPos)
    {
        // 取较小的距离为起点，较大的为终点
        int startPos = (bPos - aPos) > 0 ? aPos : bPos;
        // The two cursors can be given in either order.
        int endPos = (bPos - aPos) > 0 ? bPos : aPos;
        int startNum = getSelectedPointNumForMask(startPos);
        int endNum = getSelectedPointNumForMask(endPos);

        // 两个游标都不在曲线范围内
        if (-1 == startNum && -1 == endNum)
        {
            // Both cursors are off the curve, so there is no shaded area.
            return null;
        }
        // 两个游标都对应曲线末尾的点
        if (pointCollection.length - 1 == startNum && pointCollection.length - 1 == endNum)
        {
            // Both cursors snap to the last point, so the span is empty.
            return null;
        }
        // -1表示不在曲线内，这时如果一个游标在曲线左，则取曲线起始点，一个游标在曲线右，则取曲线终止点
        if (-1 == startNum && -1 != endNum)
        {
            // A cursor to the left of the curve is clamped to the first point.
            startNum = 0;
        }
        if (-1 != startNum && -1 == endNum)
        {
            // A cursor to the right of the curve is clamped to the last point.
            endNum = pointCollection.length - 1;
        }

        // 多出一个点，放在首位，用于保存起止点的实际距离值，其后为范围内的曲线点
        Point[] abPoints = new Point[endNum - startNum + 2];
        // Element 0 is not a pixel point. Its x holds the start distance and its y holds the end
        // distance, both with the offset added.
        abPoints[0] = new Point(dataPointArray[startNum].getPos() + lengthOffset, dataPointArray[endNum].getPos()
                + lengthOffset);
        // Copies the Point references for both ends and everything between. For example, start 10
        // and end 14 give 6 elements: the header and 5 points.
        System.arraycopy(pointCollection, startNum, abPoints, 1, abPoints.length - 1);
        return abPoints;
    }

    /**
     * Returns dataPointArray.
     * 
     * @return Returns dataPointArray.
     *         {@link #dataPointArray}.
     */
    public TEOTDRDataPoint[] getDataPointArray()
    {
        return dataPointArray;
    }

    /**
     * 获取当前点对应的距离和dB值
     * 
     * @param p
     *            当前点坐标
     * @return 当前点所表示的距离和dB值（乘以1000）
     */
    public int[] getCursorInfo(Point p)
    {
        // Returns {distance, dB×1000}.
        int[] cursorInfo = new int[2];

        // 如果在曲线数据之前，或者数据之后，都没有数据
        // 需要确定光标的值，画面上曲线的偏移还要加上原始数据时候点的位置才是实际的位置值
        if (p.x < pointCollection[0].x
                || p.x > calcLengthWidth(lineLength + lengthOffset) +
                        45)
        {
            // Off the curve, the distance comes straight from the pixel and is negative left of
            // the 45 px margin. The dB is reported as 0.
            cursorInfo[0] = calcLength(p.x);
            // 游标不在有效区域，dB信息为0
            cursorInfo[1] = 0;
            return cursorInfo;
        }

        int index = getSelectedPointNum(p);
        if (0 <= index)
        {
            // The cursor snaps to the nearest data point, so the distance is that point's
            // position, not the pixel's own.
            cursorInfo[0] = dataPointArray[index].getPos() + lengthOffset;
            // For example, gain -3.2 with offset 0.5 gives -2700.
            cursorInfo[1] = (int) ((dataPointArray[index].getGain() + dBOffset) * 1000.0F);
        }
        else
        {
            // No nearest index was found, so both values fall back to 0.
            cursorInfo[0] = 0;
            cursorInfo[1] = 0;
        }

        return cursorInfo;
    }

    /**
     * 游标定位专用，通过实际距离值获取曲线上点最接近的坐标
     */
    public int[] getCursorInfo(int pos)
    {
        int[] cursorInfo = new int[2];

        int index = getPosIndex(pos);
        // A pos before the distance offset or with no nearest index returns {pos, -1}.
        if (pos >= lengthOffset && index >= 0 && index < pointCollection.length)
        {
            cursorInfo[0] = dataPointArray[index].getPos() + lengthOffset;
            cursorInfo[1] = (int) ((dataPointArray[index].getGain() + dBOffset) * 1000.0F);
        }
        else
        {
            // 游标定位目标点不在曲线上，记录定位的具体坐标，DB值为-1
            cursorInfo[0] = pos;
            cursorInfo[1] = -1;
        }
        return cursorInfo;
    }

    /**
     * 游标定位专用，通过距离值获取曲线实际点X轴坐标
     */
    public int getPointXByPos(int pos)
    {
        // Returns -1 when the distance has no point on the curve.
        int x = -1;
        int index = getPosIndex(pos);
        if (pos >= lengthOffset && index >= 0 && index < pointCollection.length)
        {
            x = pointCollection[index].x;
        }

        return x;
    }

    /**
     * 游标定位专用，通过距离值获取曲线实际点Y轴坐标
     */
    public int getPointYByPos(int pos)
    {
        // Returns -1 when the distance has no point on the curve.
        int y = -1;
        int index = getPosIndex(pos);
        if (pos >= lengthOffset && index >= 0 && index < pointCollection.length)
        {
            y = pointCollection[index].y;
        }

        return y;
    }

    /**
     * 根据距离值获取最接近的数据点的索引
     */
    private int getPosIndex(int pos)
    {
        // Only the upper bound is checked. A position before the first point still maps to index
        // 0, because the gaps grow from there.
        int index = -1;
        if (pos > (lineLength + lengthOffset))
        {
            return index;
        }

        // dif的初值取最后一个点的位置，保证第一个点的距离差能生效
        int dif = dataPointArray[dataPointArray.length - 1].getPos();
        // The first gap is compared with the last point's raw position. If the first gap is
        // larger, the result is -1.
        int aPos = 0;
        int pointNum = dataPointArray.length;
        for (int i = 0; i < pointNum; i++)
        {
            // 加上偏移才是实际的值
            aPos = dataPointArray[i].getPos() + lengthOffset;
            // An exact match ends the scan at once.
            if (aPos - pos == 0)
            {
                index = i;
                break;
            }

            // 距离差开始变大时，上一个点就是最接近的点
            if (Math.abs(aPos - pos) > dif)
            {
                // The gap starts to grow, so the previous point is the nearest. If the gap keeps
                // shrinking to the end, the result stays -1.
                index = i - 1;
                break;
            }

            dif = Math.abs(aPos - pos);
        }
        return index;
    }

    /**
     * 根据X坐标获取曲线上对应点的Y坐标
     */
    public int getSelectedPointY(int x)
    {
        // Only x matters. A y of 0 is passed because getSelectedPointNum reads only x.
        int y;
        Point p = new Point(x, 0);
        int index = getSelectedPointNum(p);
        if (index < 0)
        {
            return -1;
        }
        y = pointCollection[index].y;
        return y;
    }

    /**
     * Returns lengthOffset.
     * 
     * @return Returns lengthOffset.
     *         {@link #lengthOffset}.
     */
    public int getLengthOffset()
    {
        return lengthOffset;
    }

    /**
     * Sets lengthOffset.
     * 
     * @param lengthOffset
     *            to set.
     * @see #lengthOffset
     */
    public void setLengthOffset(int lengthOffset)
    {
        // The points are not rebuilt here. The new value takes effect on the next setPointArray or
        // in the lookups.
        this.lengthOffset = lengthOffset;
    }

    /**
     * Returns dBOffset.
     * 
     * @return Returns dBOffset.
     *         {@link #dBOffset}.
     */
    public float getDBOffset()
    {
        return dBOffset;
    }

    /**
     * Sets dBOffset.
     * 
     * @param offset
     *            to set.
     * @see #dBOffset
     */
    public void setDBOffset(float offset)
    {
        // The points are not rebuilt here, and move measures its shift from this value.
        dBOffset = offset;
    }

    public void setSize(Dimension newSize)
    {
        // Only stores the size. The points change only after a rebuild such as zoomIn or restore.
        width = newSize.width;
        height = newSize.height;
    }

    /**
     * Sets width.
     * 
     * @param width
     *            to set.
     * @see #width
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * Sets height.
     * 
     * @param height
     *            to set.
     * @see #height
     */
    public void setHeight(int height)
    {
        this.height = height;
    }

    // Shape的接口，全部转交curvePath的相应方法处理
    @Override
    public boolean contains(Point2D p)
    {
        // Every Shape query reflects the path as built by the last drawCurvePath, not the current
        // points.
        return curvePath.contains(p);
    }

    @Override
    public boolean contains(Rectangle2D r)
    {
        return curvePath.contains(r);
    }

    @Override
    public boolean contains(double x, double y)
    {
        return curvePath.contains(x, y);
    }

    @Override
    public boolean contains(double x, double y, double w, double h)
    {
        return curvePath.contains(x, y, w, h);
    }

    @Override
    public Rectangle getBounds()
    {
        return curvePath.getBounds();
    }

    @Override
    public Rectangle2D getBounds2D()
    {
        return curvePath.getBounds2D();
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at)
    {
        return curvePath.getPathIterator(at);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness)
    {
        return curvePath.getPathIterator(at, flatness);
    }

    @Override
    public boolean intersects(Rectangle2D r)
    {
        return curvePath.intersects(r);
    }

    @Override
    public boolean intersects(double x, double y, double w, double h)
    {
        return curvePath.intersects(x, y, w, h);
    }

    public int getLineLength()
    {
        // The same value that bounds the range checks in the lookups.
        return lineLength;
    }

    public void setLineLength(int lineLength)
    {
        this.lineLength = lineLength;
    }
}
