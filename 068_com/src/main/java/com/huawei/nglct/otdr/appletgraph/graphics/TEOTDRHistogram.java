/*
 * Draws a bar chart of one file's per-span values. Each histogram object is offset by its index,
 * so the bars of several files sit side by side within each span slot. contains hit-tests a mouse
 * point against the bars and stores the hovered span in tipIndex. The next drawHistogram call
 * prints that bar's value, so a hover check followed by a repaint shows the label. Drawing and
 * hit-testing compute x the same way and get the bar top from calcY. calcY scales a value against
 * maxGain and gainRange into the view height minus the top and bottom gaps.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.text.DecimalFormat;

/**
 * 
 * 一个直方图，对应了1个文件的所有span信息
 */
public class TEOTDRHistogram
{
    private static final int GAINSTRING_BOTTOM_GAP = 3;//gain数字在直方图上方的空隙
    
    private static final int GAINSTRING_LEFT_GAP = 1;//gain数字向左移动的空隙
    
    private float[] repeaterInfos; // 中继器信息  
    
    private Color color; // 绘图颜色
    
    private int viewHeight; // 绘图控件显示的高度
    
    private int index; // 当前柱位是第几个span
    
    /**
     * -1 means no bar is hovered.
     */
    private int tipIndex = -1; // 鼠标提示显示的中继器位置
    
    private float maxGain = TEOTDRGraphicConstants.MAXDB; // 直方图数据上限
    
    /**
     * Boxed as Float, so drawHistogram compares values with equals, which only matches the exact
     * same float.
     */
    private Float minGain = TEOTDRGraphicConstants.MINDB; // 直方图数据下限
    
    /**
     * Defaults to 80, from 20 down to -60, unless the range constructor supplies other limits.
     */
    private float gainRange = TEOTDRGraphicConstants.DBRANGE; // 直方图数据上下限范围
    
    DecimalFormat doubleFormatter = new DecimalFormat("0.0");
        
    /**
     * 构造函数
     * 
     * @param repeaterInfos
     * @param color
     */
    public TEOTDRHistogram(float[] repeaterInfos, Color color, int viewHeight, int index)
    {
        super();
        this.repeaterInfos = repeaterInfos;
        this.color = color;
        this.viewHeight = viewHeight;
        this.index = index;
    }
    
    /**
     * 构造函数
     * 
     * @param repeaterInfos
     * @param color
     */
    public TEOTDRHistogram(float[] repeaterInfos, Color color, int viewHeight, int index,
            float[] rangeData)
    {
        super();
        this.repeaterInfos = repeaterInfos;
        this.color = color;
        this.viewHeight = viewHeight;
        this.index = index;
        
        // rangeData needs at least two values: [0] is the top and [1] the bottom. Otherwise the
        // defaults stay. Example: {40, 0} gives a range of 40.
        if (null == rangeData || rangeData.length < 2)
        {
            return;
        }
        
        maxGain = rangeData[0];
        minGain = rangeData[1];
        gainRange = maxGain - minGain;
    }
    
    /**
     * 绘图
     * 
     * @param g 上下文
     * @param isSelectedFile 是否被选中
     */
    public void drawHistogram(final Graphics g, boolean isSelectedFile)
    {
        if (null == repeaterInfos || 0 == repeaterInfos.length)
        {
            return;
        }
        
        // 画直方图
        Graphics2D g2d = (Graphics2D)g;
        g2d.setColor(color);
        
        int len = repeaterInfos.length;
        
        for (int i = 0; i < len; i++)
        {
            // Example: for index 1 and span 2, x is 8 + 20 + 5 + 322 + 40 + 5 = 400.
            int x = TEOTDRGraphicConstants.COLUMNLEFTPADDINGGAP
                    + index
                    * TEOTDRGraphicConstants.COLUMNWIDTH
                    + index
                    * TEOTDRGraphicConstants.COLUMNGAP
                    + i
                    * TEOTDRGraphicConstants.SPAN_COLUMN_WIDTH
                    + TEOTDRGraphicConstants.LEFT_GAP
                    + TEOTDRGraphicConstants.CURVE_LEFT_GAP;
                    
            float tempGain = repeaterInfos[i];
            int y = calcY(tempGain);
            
            // Each bar runs from its top y down to viewHeight, so its height is viewHeight - y.
            g2d.drawRect(x, y, TEOTDRGraphicConstants.COLUMNWIDTH, viewHeight - y);
            g2d.fillRect(x, y, TEOTDRGraphicConstants.COLUMNWIDTH, viewHeight - y);
            
            Float tempGainFloat = tempGain;
            
            // A value label is printed when the bar is clamped to the top in the selected file,
            // when it is the hovered bar, or when its value equals minGain exactly.
            if ((isSelectedFile && tempGain > maxGain) || i == tipIndex
                    || tempGainFloat.equals(minGain))
            {
                g2d.drawString(doubleFormatter.format(tempGain), x - GAINSTRING_LEFT_GAP, y
                        - GAINSTRING_BOTTOM_GAP);
                        
                g2d.setColor(color);
            }
        }
    }
    
    /**
     * 实现鼠标悬停提示框的显示
     * @param p 鼠标位置
     * @return 鼠标是否位于某个柱体上
     */
    public boolean contains(Point p)
    {
        boolean containsFlg = false;
        
        if (null == repeaterInfos)
        {
            tipIndex = -1;
            
            return false;
        }
        
        int len = repeaterInfos.length;
        
        for (int i = 0; i < len; i++)
        {
            int x = TEOTDRGraphicConstants.COLUMNLEFTPADDINGGAP
                    + index
                    * TEOTDRGraphicConstants.COLUMNWIDTH
                    + index
                    * TEOTDRGraphicConstants.COLUMNGAP
                    + i
                    * TEOTDRGraphicConstants.SPAN_COLUMN_WIDTH
                    + TEOTDRGraphicConstants.LEFT_GAP
                    + TEOTDRGraphicConstants.CURVE_LEFT_GAP;
                    
            float tempGain = repeaterInfos[i];
            int y = calcY(tempGain);
            
            // Strict comparisons exclude the bar edges. The lowest TIPWIDTH (25) pixels of the
            // view never count as a hit.
            if (p.x > x && p.x < x + TEOTDRGraphicConstants.COLUMNWIDTH && p.y > y
                    && p.y < viewHeight - TEOTDRGraphicConstants.TIPWIDTH)
            {
                containsFlg = true;
                
                tipIndex = i;
                
                // When bars overlap, the first matching span wins.
                break;
            }
        }
        
        if (!containsFlg)
        {
            tipIndex = -1;
        }
        
        return containsFlg;
    }
    
    /**
     * 根据增益计算柱体顶部的Y坐标
     * 
     * @param gain 增益值
     * @return 计算后的Y坐标
     */
    private int calcY(float gain)
    {
        // Values above maxGain are clamped to offset 0, the top gap line. Values below the lower
        // limit are not clamped.
        gain = gain > maxGain ? 0 : maxGain - gain;
        
        // Example: height 450, max 20, range 80 and gain -20 give offset 40, so y = (450 - 50) ×
        // 40 / 80 + 25 = 225.
        int y = (int)((viewHeight - TEOTDRGraphicConstants.TOP_GAP - TEOTDRGraphicConstants.BOTTOM_GAP)
                * gain / gainRange)
                + TEOTDRGraphicConstants.TOP_GAP;
        
        return y;
    }
    
    public float[] getRepeaterInfos()
    {
        return repeaterInfos;
    }
    
    public void setRepeaterInfos(float[] repeaterInfos)
    {
        this.repeaterInfos = repeaterInfos;
    }
    
    /**
     * Same effect as setViewHeight. Later drawing and hit-testing use the new height.
     */
    public void resize(int heigth)
    {
        viewHeight = heigth;
    }
    
    /**
     * 
     * 获取直方图的颜色
     * 
     * @return 直方图的颜色
     */
    public Color getColor()
    {
        return color;
    }
    
    /**
     * 
     * 设置直方图的颜色
     * 
     * @param color 直方图的颜色
     */
    public void setColor(Color color)
    {
        this.color = color;
    }
    
    /**
     * 
     * 获取绘图控件显示的高度
     * 
     * @return 绘图控件显示的高度
     */
    public int getViewHeight()
    {
        return viewHeight;
    }
    
    /**
     * 
     * 设置绘图控件显示的高度
     * 
     * @param viewHeight 绘图控件显示的高度
     */
    public void setViewHeight(int viewHeight)
    {
        this.viewHeight = viewHeight;
    }
    
    /**
     * 
     * 获取Index
     * 
     * @return Index
     */
    public int getIndex()
    {
        return index;
    }
    
    /**
     * 
     * 设置Index
     * 
     * @param index Index
     */
    public void setIndex(int index)
    {
        this.index = index;
    }
    
}
