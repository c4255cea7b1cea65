/*
 * Renders the QoS flow chart of one network element into a single shared 900x379 RGB image.
 * drawBitTestPic loads localized axis labels and fetches the element's samples from
 * TEQosFlowCache. It then draws either an empty frame with the default Y scale, or the frame, both
 * scales and the plotted samples. The singleton keeps one image and one data field across calls,
 * so each call overwrites the previous picture and the returned image is the same object every
 * time.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 绘图类
 */
public class TEDrawQosFlowPic
{
    /**
     * 路径前缀，通用
     */
    private static final String BASE_PATH = "ip" + File.separator + "sdh"
        + File.separator + "res" + File.separator;
    
    /**
     * 流量图资源文件路径
     */
    private static final String PAKAGE_PATH = BASE_PATH + "qos_u2kv1r2"
        + File.separator + "flowchart_"
        + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * labelX is drawn beside the Y axis and labelY under the X axis (see paintNAFrame). Both are
     * replaced by initResource on every drawBitTestPic call.
     */
    private String labelX = "labelx";
    private String labelY = "labely";
    /**
     * Set by each drawBitTestPic call. paintNAXScale and paintNAFlowData read it, so they must
     * only run after it holds a non-null list.
     */
    List<TEQosFlowData> data = null; //历史帧流量传入数据集

    private static final int PIC_HEIGHT = 379, PIC_WIDTH = 900;
    private BufferedImage flowImage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT,
        BufferedImage.TYPE_INT_RGB);

    private Color standcoler = new Color(239, 239, 239);
    /**
     * The plot area spans x 115 to 885 (900 - 15) and y 8 to 344 (379 - 35), leaving room for the
     * labels on the left and at the bottom.
     */
    private int xLeft = 115; //X 启始坐标
    private int xRight = PIC_WIDTH - 15; //X 截止坐标

    private int yTop = 8; //Y 启始坐标
    private int yBottom = PIC_HEIGHT - 35; //Y 截止坐标

    /**
     * 20 grid lines at the default 0.05 per line give a default full scale of 20 × 0.05 = 1.00.
     */
    private int yGridNum = 20; //初始纵坐标元素
    private static double yGridValue = 0.05; //初始流量单位

    /**
     * Formats Y tick labels with two decimals, e.g. 0.05 × 3 prints as "0.15".
     */
    DecimalFormat format = new DecimalFormat("0.00");

    private static TEDrawQosFlowPic instance = null;

    /**
     * Creates the single instance lazily on first call; the lock covers only creation, not
     * drawing.
     */
    public static synchronized TEDrawQosFlowPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEDrawQosFlowPic();
        }

        return instance;
    }

    private TEDrawQosFlowPic()
    {

    }

    /**
     * A null sample list draws the empty chart. An empty but non-null list goes through
     * drawDataPic, whose X-scale and plotting steps return early, so only the frame and the Y
     * scale appear.
     */
    public BufferedImage drawBitTestPic(int neid)
    {
        initResource(neid);
        data = TEQosFlowCache.getInstance().getFlowDatas(neid);
        if (data == null)
        {
            drawInitPic();
        }
        else
        {
            drawDataPic();
        }
        return flowImage;
    }

    private void initResource(int neid)
    {
        // PAKAGE_PATH is a static final built once at class load, so the language in the resource
        // name is the one in effect at that time. Each label reloads the resource through
        // TEGetFilePath.getResource.
        labelX = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labelx"); //坐标轴Y轴
        labelY = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labely"); //坐标轴X轴
     
    }

    /**
     * Draws the frame and the default Y scale from 0.00 to 1.00, with no X ticks or samples.
     */
    public void drawInitPic()
    {
        Graphics2D waveg2d = this.getSVGGraphics();
        paintNAFrame(waveg2d);
        paintNAYScale(waveg2d, yGridValue);
    }

    private void drawDataPic()
    {
        Graphics2D waveg2d = this.getSVGGraphics();
        paintNAFrame(waveg2d);
        double maxYValue = TEQosFlowCache.getInstance().getMaxVelocity(); //find y max value

        double scaleValue = yGridValue;
        // The scale stays at 0.05 per line unless the peak exceeds 20 × 0.05 = 1.0. For example, a
        // peak of 3.0 gives 3.0 / 20 = 0.15 per line, so the top line reads 3.00.
        if (maxYValue > yGridNum * yGridValue)
        {
            scaleValue = maxYValue / yGridNum;
        }
        paintNAYScale(waveg2d, scaleValue);
        paintNAXScale(waveg2d);
        paintNAFlowData(waveg2d, scaleValue);
    }

    /**
     * 获取图形画笔
     */
    public Graphics2D getSVGGraphics()
    {
        // Returns a new Graphics2D that paints into the shared flowImage raster.
        return (Graphics2D) flowImage.getGraphics();
    }

    /**
     * 画带边框的背景
     */
    public void paintNAFrame(Graphics2D dc)
    {
        // Fills the whole image, then the plot area in light gray, then draws the X and Y axes
        // along its bottom and left edges.
        dc.setColor(standcoler);
        dc.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
        dc.setColor(Color.LIGHT_GRAY);
        dc.fillRect(xLeft, yTop, xRight - xLeft, yBottom - yTop);
        dc.setColor(Color.BLACK);
        dc.drawLine(xLeft, yBottom, xRight, yBottom);
        dc.drawLine(xLeft, yBottom, xLeft, yTop);
        Font biggerFont = new Font("Microsoft Yahei", Font.PLAIN, 14);
        dc.setColor(Color.BLACK);
        dc.setFont(biggerFont);
        // With the fixed bounds, labelX starts at x 3, y 172 (344 / 2), and labelY at x 442 (885 /
        // 2), y 374.
        dc.drawString(labelX, 3, yBottom / 2); // 中间画上Y轴标注
        dc.drawString(labelY, xRight / 2, yBottom + 30); // 中间画上X轴标注
    }

    /**
     * 画Y轴刻度
     */
    public void paintNAYScale(Graphics2D naDc, double scaleValue)
    {
        // The dash pattern {0, 6, 0, 6} with round caps draws zero-length dashes, which appear as
        // round dots spaced 6 px apart.
        BasicStroke normal = new BasicStroke();
        BasicStroke dotted = new BasicStroke(1, BasicStroke.CAP_ROUND,
            BasicStroke.JOIN_ROUND, 0, new float[]
                { 0, 6, 0, 6 }, 0);
        // These metrics come from the font in effect on entry and are used for every label's width
        // and height, independent of the fonts set inside the loop.
        FontMetrics fontmetri = naDc.getFontMetrics();
        Font normalFont = new Font("Microsoft Yahei", Font.PLAIN, 12);
        Font smallerFont = new Font("Microsoft Yahei", Font.PLAIN, 10);
        // Integer division gives (344 - 8) / 20 = 16 px per line. The top line therefore sits at y
        // 24, 16 px below the plot area's top edge.
        int na_y_gridh = (yBottom - yTop) / yGridNum;
        for (int i = 0; i <= yGridNum; i++)
        {
            naDc.setColor(Color.BLACK);
            naDc.setStroke(normal);
            naDc.setFont(normalFont);

            // 画出Y 坐标位置刻度
            naDc.drawLine(xLeft - 2, yBottom - na_y_gridh * i, xLeft + 2,
                yBottom - na_y_gridh * i);

            // 画出Y 坐标位置刻度上的数值
            int cswidth = fontmetri.stringWidth(format.format(scaleValue) + "");
            int csheight = fontmetri.getHeight();
            naDc.setColor(Color.BLACK);
            naDc.setFont(smallerFont);
            // Adding a quarter of the font height lowers the baseline so the text sits roughly
            // centred on its tick.
            naDc.drawString(format.format(scaleValue * i) + "", xLeft
                - cswidth, yBottom - na_y_gridh * i + csheight / 4);

            // 以虚线形式画出Y 坐标点
            if (i != 0)
            {
                naDc.setColor(Color.WHITE);
                naDc.setStroke(dotted);
                naDc.drawLine(xLeft + 2, yBottom - na_y_gridh * i, xRight,
                    yBottom - na_y_gridh * i);
            }
        }
    }

    /**
     * X 轴自适应处理，过滤重叠的刻度数值，画出X 坐标位置刻度上的数值
     */
    public void paintNAXScale(Graphics2D naDc)
    {
        BasicStroke normal = new BasicStroke();
        FontMetrics fontmetri = naDc.getFontMetrics();
        Font normalFont = new Font("Microsoft Yahei", Font.PLAIN, 12);
        int xGridNum = data.size();
        if (xGridNum <= 0)
        {
            return;
        }
        // Each sample gets an equal slot of 770 / n px, truncated. For example, 10 samples give 77
        // px, with ticks at 115, 192, 269 and so on.
        int x_gridw = (xRight - xLeft) / xGridNum;

        naDc.setStroke(normal);
        naDc.setFont(normalFont);
        int tmpX = 0;

        for (int j = 0; j < xGridNum; j++)
        {
            naDc.setColor(Color.BLACK);
            naDc.drawLine(xLeft + x_gridw * j, yBottom + 2, xLeft + x_gridw * j,
                yBottom - 2);
            naDc.setColor(Color.BLUE);
            // The blue tick covers the black one and reaches 3 px higher.
            naDc.drawLine(xLeft + x_gridw * j, yBottom + 2, xLeft + x_gridw * j,
                yBottom - 5);
            String scale = data.get(j).getDate();
            int cswidth = fontmetri.stringWidth(scale);
            // A label is centred on its tick and drawn only if its left edge is more than 20 px
            // right of the last drawn label's right edge (tmpX). With 60 px labels and 77 px
            // slots, the first label starts at 85 and is drawn, setting tmpX to 145. The second
            // starts at 162, and 142 is not above 145, so it is skipped. The third starts at 239
            // and is drawn.
            if (tmpX < xLeft + x_gridw * j - cswidth / 2 - 20)
            {// 对重叠的坐标刻度数值进行过滤
                naDc.drawString(scale, xLeft + x_gridw * j - cswidth / 2,
                    yBottom + 20);
                tmpX = xLeft + x_gridw * j - cswidth / 2 + cswidth;
            }
        }
    }

    /**
     * 绘制流量值
     */
    public void paintNAFlowData(Graphics2D dc, double yScaleValue)
    { // 需要过滤数据

        BasicStroke naNormal = new BasicStroke();
        int xScaleNum = data.size();
        if (xScaleNum <= 0)
        {
            return;
        }

        // Uses the same 16 px per line as paintNAYScale, so plotted heights line up with the tick
        // values.
        int y_gridh = (yBottom - yTop) / yGridNum; // 每段的长度
        int x_gridw = (xRight - xLeft) / xScaleNum; // 每段的长度

        dc.setColor(Color.BLUE);
        dc.setStroke(naNormal);
        TEQosFlowData t1 = null;
        TEQosFlowData t2 = null;
        int len = xScaleNum;
        for (int i = 0; i < len; i++)
        {
            t1 = data.get(i);
            // Samples equal to 4294967295 get no dot. They are still kept as t2, so no line is
            // drawn to or from them and the polyline breaks there.
            if (Double.compare(t1.getFlowVelocity(), 4294967295l) == 0)
            {
                t2 = t1;
                continue;
            }
            else
            {
                // The value is scaled to pixels within the grid, so points fall between grid lines
                // in proportion: with a 0.05 step, 0.12 plots at 2.4 lines.
                int y1 = (int) Math.round(t1.getFlowVelocity() / yScaleValue * y_gridh);
                // Draws a 6x6 dot centred on the point.
                dc.fillOval(xLeft + x_gridw * i - 3, yBottom - y1 - 3,
                    6, 6);
                // t2 is set on both branches, so it is always sample i - 1. A line joins two
                // neighbouring samples only when both are plotted.
                if (t2 != null
                    && Double.compare(t2.getFlowVelocity(), 4294967295l) != 0)
                {
                    int y2 = (int) Math.round(t2.getFlowVelocity() / yScaleValue * y_gridh);
                    dc.drawLine(xLeft + x_gridw * (i - 1), yBottom
                        - y2, xLeft + x_gridw * i, yBottom - y1);
                }
                t2 = t1;
            }
        }
    }
}
