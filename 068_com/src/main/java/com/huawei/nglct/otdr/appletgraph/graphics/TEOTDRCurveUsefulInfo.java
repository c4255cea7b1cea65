/*
 * Holds display settings for a curve canvas: axis length, unit text, canvas width and height, a dB
 * offset, and an array of data points. Each value has a plain getter and setter with no
 * validation, so defaults are 0, 0.0 or null until set.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

public class TEOTDRCurveUsefulInfo
{
    /**
     * 坐标轴长度
     */
    private int viewAxisLength;

    /**
     * 单位
     */
    private String unit;

    /**
     * 曲线画板宽度
     */
    private int canvasWidth;

    /**
     * 曲线画板高度
     */
    private int canvasHeight;

    /**
     * 距离最高点范围，用于纵坐标上标注局部放大后数值
     */
    private float dBOffset;

    /**
     * 和曲线数据相关的数据点
     */
    private TEOTDRDataPoint dataPoints[];

    public int getViewAxisLength()
    {
        return viewAxisLength;
    }

    public void setViewAxisLength(int viewAxisLength)
    {
        this.viewAxisLength = viewAxisLength;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public int getCanvasWidth()
    {
        return canvasWidth;
    }

    public void setCanvasWidth(int canvasWidth)
    {
        this.canvasWidth = canvasWidth;
    }

    public int getCanvasHeight()
    {
        return canvasHeight;
    }

    public void setCanvasHeight(int canvasHeight)
    {
        this.canvasHeight = canvasHeight;
    }

    public float getDBOffset()
    {
        return dBOffset;
    }

    public void setDBOffset(float offset)
    {
        this.dBOffset = offset;
    }

    public TEOTDRDataPoint[] getDataPoints()
    {
        return dataPoints;
    }

    public void setDataPoints(TEOTDRDataPoint[] dataPoints)
    {
        // Stores the caller's array itself, so later changes to its elements show through
        // getDataPoints.
        this.dataPoints = dataPoints;
    }

}
