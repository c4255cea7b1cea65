/*
 * Draws a single-series QoS flow line chart into a shared 900 by 379 pixel image and returns it.
 * drawBitTestPic loads the two axis labels and takes the samples from TEQosFlowCache. With no
 * samples it draws only the frame and a default Y scale. Otherwise it draws the frame, a Y scale
 * sized from the cache's maximum velocity, date ticks and a blue polyline. The instance keeps its
 * image, labels and samples between calls, and the X and data painters read the data field.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.common.datainterface.Datainterface;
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

public class TEDrawQosFlowPic {
    private static final String BASE_PATH = "ip" + File.separator + "sdh"
            + File.separator + "res" + File.separator;

    /**
     * The language is read once, when the class is initialized.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "qos_u2kv1r2"
            + File.separator + "flowchart_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private String labelX = "labelx";

    private String labelY = "labely";

    /**
     * Set on every drawBitTestPic call; null selects the empty chart. paintXScale and
     * paintFlowData require it to be non-null.
     */
    List<TEQosFlowData> data = null;

    private static final int PIC_HEIGHT =379 ;

    private static final int PIC_WIDTH = 900;

    /**
     * Repainted and returned on every call, so a previously returned image changes too.
     */
    private BufferedImage flowImage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT,
            BufferedImage.TYPE_INT_RGB);

    private Color standcoler = new Color(239, 239, 239);

    /**
     * The plot area is fixed at 770 by 336 px; unlike the port chart, xLeft is never recomputed
     * here.
     */
    private int xLeft = 115;

    private int xRight = 885;

    private int yTop = 8;

    private int yBottom = 344;

    /**
     * 336 / 20 rows gives 16 px per row, so the top grid line is at y = 24.
     */
    private int yGridNum = 20;

    /**
     * Default value per row, giving a 0.00 to 1.00 axis.
     */
    private static double yGridValue = 0.05;

    DecimalFormat format = new DecimalFormat("0.00");

    private static TEDrawQosFlowPic instance = null;

    private TEDrawQosFlowPic()
    {

    }

    public synchronized static TEDrawQosFlowPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEDrawQosFlowPic();
        }
        return instance;
    }

    public BufferedImage drawBitTestPic(int neid, Datainterface inputData)
    {
        initResource(neid);
        // A null list draws the empty grid at the default 0.05 scale.
        data = TEQosFlowCache.getInstance().getFlowDatas(neid, inputData);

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

    /**
     * Each field is replaced by the text looked up with its fixed resource key, so every call uses
     * the same keys.
     */
    private void initResource(int neid)
    {

        labelX = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString(
                "labelx");
        labelY = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString(
                "labely");
    }

    public void drawInitPic()
    {
        Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d);
        paintYScale(waveg2d, yGridValue);
    }

    private void drawDataPic()
    {
        Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d);
        // The peak comes from the cache rather than from the list drawn here. For example, a peak
        // of 0.8 is at most 20 * 0.05 = 1.0, so the scale stays 0.05, while a peak of 4.0 gives
        // 0.2 per row.
        double maxYValue = TEQosFlowCache.getInstance().getMaxVelocity();

        double scaleValue = yGridValue;

        if (maxYValue > yGridNum * yGridValue)
        {
            scaleValue = maxYValue / yGridNum;
        }

        paintYScale(waveg2d, scaleValue);

        paintXScale(waveg2d);

        paintFlowData(waveg2d, scaleValue);
    }

    public Graphics2D getSVGGraphics()
    {
        return (Graphics2D) flowImage.getGraphics();
    }

    /**
     * Unlike the port chart there is no legend: labelX is drawn at the left middle, and labelY is
     * drawn below the axis at x = 442.
     */
    public void paintFrame(Graphics2D dc)
    {
        dc.setColor(standcoler);
        dc.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
        dc.setColor(Color.LIGHT_GRAY);
        dc.fillRect(xLeft, yTop, xRight
                - xLeft, yBottom - yTop);
        dc.setColor(Color.BLACK);
        dc.drawLine(xLeft, yBottom, xRight, yBottom);
        dc.drawLine(xLeft, yBottom, xLeft, yTop);
        
        Font biggerFont = new Font("Dialog", Font.PLAIN, 14);
        dc.setColor(Color.BLACK);
        dc.setFont(biggerFont);
        
        dc.drawString(labelX, 3, yBottom/2);
        dc.drawString(labelY,xRight/2, yBottom + 30);
    }

    public void paintYScale(Graphics2D dc, double scaleValue)
    {
        BasicStroke normal = new BasicStroke();
        BasicStroke dotted = new BasicStroke(1f, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND, 0f, new float[] { 0, 6f, 0, 6f }, 0);

        FontMetrics fontmetri = dc.getFontMetrics();
        Font normalFont = new Font("Dialog", Font.PLAIN, 12);
        Font smallerFont = new Font("Dialog", Font.PLAIN, 10);

        // Draws 21 ticks 16 px apart with two-decimal labels that all start at xLeft minus the
        // width of the one-step label, plus white dotted lines above row 0.
        int y_gridh = (yBottom - yTop) / yGridNum;
        for (int i = 0; i <= yGridNum; i++)
        {
            dc.setColor(Color.BLACK);
            dc.setStroke(normal);
            dc.setFont(normalFont);

            dc.drawLine(xLeft - 2, yBottom - y_gridh * i, xLeft + 2, yBottom
                    - y_gridh * i);
            int cswidth = fontmetri.stringWidth(format
                    .format(scaleValue)
                    + "");
            int csheight = fontmetri.getHeight();
            dc.setColor(Color.BLACK);
            dc.setFont(smallerFont);
            dc.drawString(format.format(scaleValue * i) + "",
                    xLeft - cswidth, yBottom - y_gridh * i + csheight / 4);
            if (i != 0)
            {
                dc.setColor(Color.WHITE);
                dc.setStroke(dotted);
                dc
                        .drawLine(xLeft + 2, yBottom - y_gridh * i,
                                xRight, yBottom - y_gridh * i);

            }
        }
    }

    public void paintXScale(Graphics2D dc)
    {
        BasicStroke normal = new BasicStroke();
        FontMetrics fontmetri = dc.getFontMetrics();
        Font normalFont = new Font("Dialog", Font.PLAIN, 12);

        int xGridNum = data.size();
        if (xGridNum <= 0)
        {
            return;
        }
        // Samples are not thinned. For example, 10 samples give a 77 px step; with more than 770
        // samples the integer step is 0 and every tick falls at xLeft.
        int x_gridw = (xRight - xLeft) / xGridNum;

        dc.setStroke(normal);
        dc.setFont(normalFont);

        int tmpX = 0;
        for (int j = 0; j < xGridNum; j++)
        {
            dc.setColor(Color.BLACK);
            dc.drawLine(xLeft + x_gridw * j, yBottom + 2, xLeft
                    + x_gridw * j, yBottom - 2);
            dc.setColor(Color.BLUE);
            dc.drawLine(xLeft + x_gridw * j, yBottom + 2, xLeft
                    + x_gridw * j, yBottom - 5);
            String scale = data.get(j).getDate();

            int cswidth = fontmetri.stringWidth(scale);
            // A date is drawn only if it starts more than 20 px past the end of the last drawn
            // date, so overlapping dates are dropped.
            if (tmpX < (xLeft + x_gridw * j
                    - (int) (cswidth / 2.0) - 20))
            {
                dc.drawString(
                        scale,
                        xLeft + x_gridw * j
                                - (int) (cswidth / 2.0), yBottom + 20);
                tmpX = xLeft + x_gridw * j
                        - (int) (cswidth / 2.0) + cswidth;
            }

        }
    }

    /**
     * Draws a 6 by 6 dot for each valid sample and a line from the previous index. Because temp2
     * also takes invalid samples, the line breaks at them: valid, invalid, valid gives two dots
     * and no line.
     */
    public void paintFlowData(Graphics2D dc, double yScaleValue)
    {
        BasicStroke normal = new BasicStroke();
        int xScaleNum = data.size();
        if (xScaleNum <= 0)
        {
            return;
        }
        int y_gridh = (yBottom - yTop) / yGridNum;
        int x_gridw = (xRight - xLeft) / xScaleNum;

        dc.setColor(Color.BLUE);
        dc.setStroke(normal);
        TEQosFlowData temp1 = null;
        TEQosFlowData temp2 = null;

        int len = xScaleNum;
        for (int i = 0; i < len; i++)
        {
            temp1 = data.get(i);
            // Samples holding this marker value get no dot.
            if (Double.compare(temp1.getFlowVelocity(), Double.parseDouble("4294967295")) == 0)
            {
                temp2 = temp1;
                continue;
            }
            // The value is scaled to pixels within the grid, so points fall between grid lines
            // in proportion, e.g. 0.12 at scale 0.05 gives 2.4 steps = 38 px.
            int y1 = (int) Math.round(temp1.getFlowVelocity() / yScaleValue * y_gridh);
            dc.fillOval(xLeft + x_gridw * i - 3, yBottom
                    - y1- 3, 6, 6);
                
            if (temp2 == null||Double.compare(temp2.getFlowVelocity(), Double.parseDouble("4294967295")) ==0)
            {
                temp2 = temp1;
                continue;
            }
            int y2 = (int) Math.round(temp2.getFlowVelocity() / yScaleValue * y_gridh);
            // The line always starts one step back, since only directly adjacent valid samples are
            // joined.
            dc.drawLine(xLeft + x_gridw * (i - 1), yBottom - y2, xLeft + x_gridw
                    * i, yBottom - y1);
            temp2 = temp1;
        }
    }
}
