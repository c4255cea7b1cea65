package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.text.DecimalFormat;

import javax.swing.JLabel;

/**
 * This class is the left axis of display component.
 */
public class TEOTDRChartLeftAxis extends JLabel {
    /**
     * The x position of the axis line.
     */
    private static final int AXISOFFSET = 27;
    
    /**
     * The vertical offset of the axis labels.
     */
    private static final int STROPTIONOFFSET = 4;

    /**
     * The length mask of the long masks.
     */
    private static final int LONG_MASK = 7;

    /**
     * The length mask of the medium masks.
     */
    private static final int MEDIEM_MASK = 4;

    /**
     * The length mask of the short masks.
     */
    private static final int SHORT_MASK = 2;

    /**
     * The white gap at the bottom of the axis.
     */
    private static final int BOTTOM_MASK = 4;
    
    /**
     * The width of the label.
     */
    private int width;
    
    /**
     * The height of the label.
     */
    private int height;
    
    /**
     * This int stores the length of axis.
     */
    private int axisLineHeight;
    
    /**
     * This int stores the axis length.
     */
    private int axisHeight;
    
    /**
     * This float stores the dB range visible in the view.
     */
    private float viewdBRange;
    
    /**
     * This int stores the viewHeight of the axis.
     */
    private int viewAxisHeight;
    
    /**
     * This float stores the pixel distance between two labelled marks.
     */
    private float axisStep;
    
    /**
     * This float stores the dB step between two labelled marks.
     */
    private float dBStep;
    
    /**
     * This point stores the start point.
     */
    private Point startPoint;
    
    /**
     * This float stores the maximum gain of one chart.
     */
    private float maxGain = 20.0f;
    
    /**
     * This float stores the minimum gain of one chart.
     */
    private float minGain =
    -60.0f;
    
    /**
     * This float stores the range gain between the maximum and minimum.
     */
    private float gainRange =
    80.0f;
    
    private boolean isRepeaterChart = false;

    /**
     * 
     * This is the constructed function of the class.
     * 
     * @param pStartPoint
     *            - the Origin Point of the coordinate
     * @param viewHeight
     *            - the whole height of the axis
     * @param pAxisHeight
     *            - the viewHeight of the axis
     */
    public TEOTDRChartLeftAxis(Point pStartPoint, int viewHeight, int pAxisHeight) {
        calcAxisInfo(pStartPoint, viewHeight, pAxisHeight);

        setLocation(startPoint);
        setSize(new Dimension(width, height));

        setBackground(TEOTDRGraphicConstants.GAPCOLOR);
        setOpaque(true);
    }
    
    /**
     * This constructor is used to initialize the leftaxis with the data range.
     * @param pStartPoint
     * @param viewHeight
     * @param pAxisHeight
     * @param rangeData
     */
    public TEOTDRChartLeftAxis(Point pStartPoint, int viewHeight, int pAxisHeight
        , float[] rangeData) {
        // Fewer than two values keep the default range of 20 to -60 dB. rangeData[0] is the top
        // and rangeData[1] is the bottom.
        if (null != rangeData && rangeData.length >= 2) {
            maxGain = rangeData[0];
            minGain = rangeData[1];
            gainRange = maxGain - minGain;
        }
        calcAxisInfo(pStartPoint, viewHeight, pAxisHeight);

        setLocation(startPoint);
        setSize(new Dimension(width, height));

        setBackground(TEOTDRGraphicConstants.GAPCOLOR);
        setOpaque(true);
    }
    
    /**
    *
    * This is the constructed function of the class.
    *
    * @param pStartPoint
    *            - the Origin Point of the coordinate
    * @param viewHeight
    *            - the whole height of the axis
    * @param pAxisHeight
    *            - the viewHeight of the axis
    */
   public TEOTDRChartLeftAxis(Point pStartPoint, int viewHeight, int pAxisHeight,
       boolean isRepeaterChart) {
       // A repeater chart uses a fixed range of 0 to 40 dB and a shorter axis line, as set in
       // calcAxisInfo.
       if (isRepeaterChart) {
           this.maxGain = 40.0f;
           this.minGain = 0.0f;
           this.gainRange = 40.0f;
       }

       calcAxisInfo(pStartPoint, viewHeight, pAxisHeight, isRepeaterChart);

       setLocation(startPoint);
       setSize(new Dimension(width, height));

       setBackground(TEOTDRGraphicConstants.GAPCOLOR);
       setOpaque(true);
   }
    
    /**
     * Order matters: axisHeight must be set before setAxisViewHeight divides by it, and
     * viewdBRange must be set before calcStep reads it.
     */
    private void calcAxisInfo(Point pStartPoint, int viewHeight, int pAxisHeight, boolean isRepeaterChart) {
    	width = 40;
        height = viewHeight;

        if (isRepeaterChart) {
            // The repeater chart reserves 57 pixels instead of 25 at the bottom, which leaves room
            // for the bottom axis strip.
            axisLineHeight = height - 57
                    + BOTTOM_MASK;
        } else {
            axisLineHeight = height - 25 + BOTTOM_MASK;
        }
        startPoint = calcStartPoint(pStartPoint);

        // This leaves 25 pixels above the first label for the arrow head, plus the label offset.
        axisHeight = axisLineHeight - 25 - STROPTIONOFFSET;

        setAxisViewHeight(pAxisHeight);
        calcStep();
    }
    
    private void calcAxisInfo(Point pStartPoint, int viewHeight, int pAxisHeight) {
    	calcAxisInfo(pStartPoint, viewHeight, pAxisHeight, false);
	}

    private void calcStep() {
        // Choose a round dB step that suits the visible dB range.
        double divisor = 0.1d;
        // For example, with a range of 80: the quotient becomes 80 at divisor 1, so i=0 and
        // dBStep=1. With a range of 35: i=0 and the quotient is 35, so dBStep=1. With a range of
        // 2.5: i=-1 and the quotient is 25, so dBStep=0.1.
        double quotient = viewdBRange / divisor;

        int i = -1;
        while (quotient > 10.0) {
            divisor *= 10.0d;
            quotient = viewdBRange / divisor;
            i++;
        }

        // A quotient below 3 means too few labels would appear, so the step is halved. For
        // example, with a range of 25, i=1 and the quotient is 2.5, so dBStep=5.
        if (quotient >= 3.0d) {
            dBStep = (float) Math.pow(10.0d, i);
        } else {
            dBStep =
                    5.0f
                            * (float) Math.pow(10.0d, i - 1);
        }

        // Zero sections would make axisStep infinite. This happens when gainRange is smaller than
        // dBStep.
        int strNum = calcAxisSectNum();
        axisStep = (float) axisHeight / (float) strNum;
    }
    
    private int calcAxisSectNum(){
    	// This truncates, so a range that is not a multiple of dBStep loses its last partial
    	// section.
    	int strNum =  (int) (gainRange / dBStep);
    	return strNum;
    }
    
    private Point calcStartPoint(Point pStartPoint){
    	int x = pStartPoint.x;
    	// The label always sits at the top of its parent. Only x follows the given point.
    	int y = 0;
    	return new Point(x, y);
    }
    
    private void setAxisViewHeight(int pAxisHeight){
        // 50 pixels of the given height are excluded from the visible part. The visible dB range
        // scales gainRange by visible height over axis height.
        viewAxisHeight = pAxisHeight - 25 - 25;
        viewdBRange = (float) ((double) (gainRange * viewAxisHeight) / axisHeight);
    }

    /**
     * This part will paint the whole axis.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        drawAxisHead(g);
        drawDBAxis(g);
        drawAxisDetail(g);
    }

    /*
     * (non-Javadoc) void drawAxisHead(Graphics g)
     * 
     * Draw axis head.
     */
    private void drawAxisHead(Graphics g) {
        final String DB_UNIT = "dB";
        final int ANGLE_NUM = 3;
        final int TRIHEIGHT = 12;
        final int TRBOTTOMLEN = 8;
        final int STR_X_OFFSET = 3;
        final int STR_Y_OFFSET = 13;

        g.drawString(DB_UNIT, STR_X_OFFSET, STR_Y_OFFSET);

        int[] xPoints = new int[ANGLE_NUM];
        int[] yPoints = new int[ANGLE_NUM];
        int nPoints = ANGLE_NUM;
        int xi = AXISOFFSET;
        int yi = 0;
        xPoints[0] = xi;
        yPoints[0] = yi;
        xi += STROPTIONOFFSET;
        yi += TRIHEIGHT;
        xPoints[1] = xi;
        yPoints[1] = yi;
        xi -= TRBOTTOMLEN;
        xPoints[2] = xi;
        yPoints[2] = yi;
        g.drawPolygon(xPoints, yPoints, nPoints);
        g.fillPolygon(xPoints, yPoints, nPoints);
    }

    /*
     * (non-Javadoc) void drawDBAxis(Graphics g)
     * 
     * Draw the vertical axis line and the horizontal line at its bottom.
     */
    private void drawDBAxis(Graphics g) {
        Point p = new Point(AXISOFFSET, startPoint.y);
        g.drawLine(p.x, p.y, p.x, (p.y + axisLineHeight));
        g.drawLine(p.x, (p.y + axisLineHeight), (p.x + (width - AXISOFFSET)),
                (p.y + axisLineHeight));
    }

    /**
     * This part will paint the axis detail.
     */
    private void drawAxisDetail(Graphics g) {
        // Labels run from maxGain downward in dBStep steps, spaced axisStep pixels apart, starting
        // at y=25 under the arrow head.
        int strNum = calcAxisSectNum();
        float sectLength = maxGain;
        float yi = 25.0f;

        int xi = 2;
        g.setFont(TEOTDRGraphicConstants.FONT);

        String axisStr = String.valueOf(sectLength);
        g.drawString(axisStr, xi, (int) yi + STROPTIONOFFSET);

        g.drawLine(xi + AXISOFFSET, (int) yi, xi + AXISOFFSET + LONG_MASK,
                (int) yi);
        for (int i = 1; i <= strNum; i++) {
            drawShortLine(g, xi + AXISOFFSET, yi);
            yi += axisStep;
            sectLength -= dBStep;
            axisStr = getAxisString(sectLength);
            g.drawString(axisStr, xi, (int) yi + STROPTIONOFFSET);

        }
    }

    /*
     * (non-Javadoc) String getAxisString(float sectLength)
     * 
     * Get the String of Axis.
     */
    private String getAxisString(float sectLength) {
        DecimalFormat doubleFormatter =
                new DecimalFormat("0.0");
        String axisStr = doubleFormatter.format(sectLength);
        // This avoids showing "-0.0" when float subtraction leaves a tiny negative remainder at
        // zero.
        axisStr = axisStr.equals("-0.0") ? "0.0" : axisStr;
        return axisStr;
    }

    /*
     * (non-Javadoc) void drawShortLine(Graphics g, int x, float y)
     * 
     * Draw short line of the axis.
     */
    private void drawShortLine(Graphics g, int x, float y) {
        int len = 5;

        // Whole-ten steps get 10 sub-ticks, with a medium tick at the fifth. Other steps get 5,
        // and the last sub-tick is long because it marks the next label.
        if (dBStep % 10 == 0.0f) {
            len = 10;
        }

        float shortLineStep = axisStep / (float) len;

        int xi = x;
        int yi = (int) y;

        for (int i = 0; i < len; i++) {
            yi = (int) ((float) shortLineStep * (i + 1) + y);
            if (i + 1 == len) {
                g.drawLine(xi, yi, xi + LONG_MASK, yi);
                break;
            } else if ((i + 1) % 5 == 0 && (i + 1) % 10 != 0) {
                g.drawLine(xi, yi, xi + MEDIEM_MASK, yi);
            } else {
                g.drawLine(xi, yi, xi + SHORT_MASK, yi);
            }
        }
    }

    /**
     * This method is used to change the display of axis.
     * 
     * @param pStartPoint
     *            - the Origin Point of the coordinate
     * @param viewHeight
     *            - the whole height of the axis
     * @param pAxisHeight
     *            - the viewHeight of the axis
     */
    public void changeAxis(Point pStartPoint, int viewHeight, int pAxisHeight) {
       changeAxis(pStartPoint, viewHeight, pAxisHeight, false);
    }

    /**
     * This method is used to change the display of axis.
     * @param pStartPoint
     *            - the Origin Point of the coordinate
     * @param viewHeight
     *            - the whole height of the axis
     * @param pAxisHeight
     *            - the viewHeight of the axis
     * @param pIsRptChart
     *            - will axis in repeater
     */
    // CHECKSTYLE:OFF
    public void changeAxis(Point pStartPoint, int viewHeight, int pAxisHeight, boolean pIsRptChart) {
    // CHECKSTYLE:ON
        calcAxisInfo(pStartPoint, viewHeight, pAxisHeight, pIsRptChart);
        setLocation(this.startPoint);
        setSize(new Dimension(width, height));

        // getGraphics returns null while the label is not displayable, so this path assumes it is
        // already on screen.
        Graphics g = this.getGraphics();
        update(g);
    }

    /**
     * This method is used to change the start point of the axis.
     * 
     * @param pStartPoint
     *            - the Origin Point of the coordinate
     */
    public void setStartPoint(Point pStartPoint) {
    	// Only x is taken from the argument, and y stays 0, unlike the bottom axis, which
    	// repositions by height.
    	this.startPoint = calcStartPoint(pStartPoint);
        setLocation(startPoint);
    }
}
