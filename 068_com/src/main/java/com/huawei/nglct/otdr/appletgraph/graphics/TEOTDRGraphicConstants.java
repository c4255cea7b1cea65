/*
 * Shared constants for the OTDR plots: dB axis limits, margins around the plot area, units and
 * font, histogram column geometry, menu keys, and the names given to the comparison and difference
 * curves. Several margins are sums of others, so changing one gap also moves the plot start and
 * the totals.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Color;
import java.awt.Font;

/**
 * 
 * 常量类，定义一些绘图中需要的常量
 */
public class TEOTDRGraphicConstants
{
    public static final float MAXDB = 20f; // 坐标轴数据上限
    
    public static final float MINDB = -60f; // 坐标轴数据下限
    
    /**
     * Matches MAXDB minus MINDB, 20 - (-60) = 80, but is written as a literal, so it must be
     * edited together with them.
     */
    public static final int DBRANGE = 80; // 数据上下限范围
    
    public static final float ZOOMPERCENT = 0.75f; // 放大缩小因子
    
    public static final int MAXFILENUM = 6; // 最大打开文件数量
    
    public static final Color defaultBGColor = new Color(239, 239, 239);//默认背景色
    
    public static final Color GAPCOLOR = Color.WHITE; // 四周空隙本部分的颜色。
    
    public static final int TOP_GAP = 25; // 上Y轴空隙
    
    public static final int BOTTOM_GAP = 25; // 下Y轴空隙
    
    public static final int TIME_AXIS_HEIGHT = 57; // 时间坐标轴的高度

    public static final int LEFT_GAP = 40;// 左X轴空隙
    
    public static final int CURVE_LEFT_GAP = 5;//左X轴空隙与绘图区空隙
    
    /**
     * 40 + 5 = 45 px from the left edge to where curves begin.
     */
    public static final int REAL_LEFT_START = LEFT_GAP + CURVE_LEFT_GAP;// 绘图区的起始点
    
    public static final int CURVE_RIGHT_GAP = 120;// 右X轴空隙，也是预留下来给光标信息用的
    
    /**
     * 40 + 5 + 120 = 165 px of horizontal space not used for curves.
     */
    public static final int HORIZONTAL_TOTLE_EDGE = LEFT_GAP + CURVE_LEFT_GAP + CURVE_RIGHT_GAP;//水平方向所有的空隙
    
    /**
     * 25 + 25 = 50 px of vertical space outside the plot.
     */
    public static final int VERTICAL_TOTOLE_EDGE = TOP_GAP + BOTTOM_GAP;//垂直方向所有的空隙
    
    public static final String UNIT_KM = "km";
    
    public static final String UNIT_M = "m"; // 距离单位
    
    public static final String UNIT_GAIN = "dB";
    
    public static final int FONTSIZE = 12;
    
    public static final Font FONT = new Font("Serif", Font.PLAIN, FONTSIZE);//字体
    
    /**
     * Factor between the m and km units.
     */
    public static final int UNIT_CHANGE_STEP = 1000; // 距离转换步长
    
    public static final int MIN_LENGTH = 400; // 图像的最小像素长度
    
    public static final float MIN_DB = 0.3f; // 如果dB的的范围小于它，则增长一倍的长度。
    
    public static final int COLUMNWIDTH = 20; // 直方图柱体的宽度
    
    public static final int TIPWIDTH = 25; // 最小值和报警提示箭头占有的高度
    
    public static final int COLUMNGAP = 5; // 直方图柱体的间隙
    
    public static final int COLUMNLEFTPADDINGGAP = 8;//直方图左边空隙
    
    public static final int COLUMNRIGHTPADDINGGAP = 8;//直方图右边空隙
    
    /**
     * Equals 8 left padding + 6 files × 20 px columns + 5 gaps × 5 px + 8 right padding = 161.
     * TEOTDRHistogram offsets span i by i × 161, so the columns of up to MAXFILENUM files fit in
     * one span slot.
     */
    public static final int SPAN_COLUMN_WIDTH = 161; // 直方图中每个span占用的宽度
    
    public static final String ZOOMOUT = "menuzoomout"; // 缩小
    
    public static final String ZOOMIN = "startpartzoom"; // 放大
    
    public static final String RESTORE = "restore"; // 恢复
    
    public static final String BINDCURSOR = "menulock"; // 绑定光标
    
    public static final String UNBINDCURSOR = "menuunlock"; // 解除绑定光标
    
    public static final String STOP_ZOOMIN = "stoppartzoom";//停止放大
    
    public static final String CURSORA = "A"; //光标A
    
    public static final String CURSORB = "B"; //光标B
    
    public static final int RPTMAXDB = 40; //中继器最大dB
    
    public static final int RPTMINDB = 0; //中继器最小dB
    
    /**
     * RPTMAXDB minus RPTMINDB, 40 - 0.
     */
    public static final int RPTDBRANGE = 40; //中继器dB范围
    
    public static final int SCROLLBAR_WID = 18; // 滚动条的宽度
    
    public static final String COMPAREFILENAME = "comparefile"; //比较的虚假文件名
    
    public static final int COMPAREFILE_NUM = 2;//比较文件的数目
    
    public static final int MASKPANEL_WIDTH = 230;//遮盖面板宽度
    
    public static final int MASKPANEL_HEIGHT = 50;//遮盖面板高度
    
    public static final int MASKPANEL_GAP = 10;//遮盖面板空隙
    
    public static final String DIFFERENT_FILENAME = "differentcurve"; //差值曲线的虚假文件名

}
