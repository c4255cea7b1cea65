package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JLabel;

/**
 * Draw bottom axis for repeater chart.
 */
public class TEOTDRChartBottomAxis extends JLabel {
    /**
     * The repeater position information.
     */
    private int[] repeaterPositions;
    
    /**
     * The repeater name information.
     */
    private String[] repeaterNames;
    
    /**
     * The position of the origin.
     */
    private Point startPoint;
    
    /**
     * The width of the label.
     */
    private int width;
    
    /**
     * The view height of the axis.
     */
    private int viewHeight;
       
    /**
     * The verticality mask length of the mask.
     */
    private static final int MASK_LENGTH = 4;
    
    /**
     * The height of the label.
     */
    private int height;
    
    /**
     * The length of the axis.
     */
    private int axisLineLength;
    
    /**
     * The constructor of TEOTDRChartBottomAxis.
     * @param pStartPoint - The position of the origin.
     * @param viewWidth - The view width.
     * @param axisLineLength - The length of the axis.
     * @param pViewHeight - The view height.
     * @param repeaterPositions - The repeater position information.
     * @param repeaterNames - The repeater name information.
     */
    public TEOTDRChartBottomAxis(Point pStartPoint, 
                      int viewWidth, 
                      int axisLineLength,
                      int pViewHeight,
                      int[] repeaterPositions,
                      String[] repeaterNames) {
        // Order matters: setAxisBasicInfo fills startPoint, width and height, which the next two
        // calls read.
        setRepeaterPosInfo(repeaterPositions);  
        setRepeaterNames(repeaterNames);
        setAxisBasicInfo(pStartPoint, viewWidth, axisLineLength, pViewHeight);
        
        setLocation(startPoint);
        setSize(new Dimension(width, height));
        
        setOpaque(true);
        setBackground(TEOTDRGraphicConstants.GAPCOLOR);
    }
    
    /**
     * Set the repeater names.
     */
    public final void setRepeaterNames(String[] repeaterNames) {
        if (null == repeaterNames 
            || repeaterNames.length < 1) {
            // An empty array is stored as null, so drawing code needs only a null check to know
            // there are no names.
            this.repeaterNames = null;
        } else {
            this.repeaterNames = repeaterNames;
        }
    }

    /**
     * calculate information about axis.
     * 
     * @param pStartPoint The position of the origin.
     * @param viewWidth The view length.
     * @param axisLineLength The length of axis.
     * @param pViewHeight The view height.
     */
    private void setAxisBasicInfo(Point pStartPoint, 
                        int viewWidth, 
                        int axisLineLength,
                        int pViewHeight){
        
        // The label starts at x=40, which matches the left axis width, and is 40 pixels narrower
        // than the view, so it ends at the view's right edge.
        this.width = viewWidth - 40;
        this.height = 25;
        this.axisLineLength = axisLineLength;
        viewHeight = pViewHeight;
        
        // Places the 25-pixel strip at the bottom of the view. For example, with y=0 and a view
        // height of 300, the top is at y=275.
        this.startPoint = new Point(40, 
            pStartPoint.y + pViewHeight - height);
    }
        
    /**
     * Set the repeater position information.
     * @param repeaterPositions
     */   
    private void setRepeaterPosInfo(int[] repeaterPositions){  
        // Fewer than two entries leave nothing to draw, because entry 0 is always skipped.
        if (null == repeaterPositions        
            || repeaterPositions.length <= 1) {
            this.repeaterPositions = null;
            return;
        }
        
        // Keep the positions after the first one up to where they stop increasing.
        int tmpRptPos = repeaterPositions[1];
        // If every later entry increases, all entries from index 1 onward are kept.
        int lastExitRptIndex = repeaterPositions.length - 1;
        int len = repeaterPositions.length;
        
        for (int i = 2; i < len; i++) {
            if (repeaterPositions[i] - tmpRptPos 
                <= 0) {
                // The copy stops before the first value that does not increase. For example,
                // {0,10,20,5} keeps {10,20}.
                lastExitRptIndex = i - 1;
                break;
            }
            tmpRptPos = repeaterPositions[i];
        }
        
        this.repeaterPositions = new int[lastExitRptIndex];
        System.arraycopy(repeaterPositions, 
            1, 
            this.repeaterPositions, 
            0, 
            lastExitRptIndex);
    }
    
    /**
     * Paint the axis.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        drawRepeaterAxis(g);
    	drawAxisHead(g);
        drawAxisDetail(g);
    }
    
    private void drawRepeaterAxis(Graphics g) {
        int startx = 0;
        int starty = MASK_LENGTH;

        g.drawLine(startx, starty, startx + width, starty);
    }

    /**
     * Draw axis head.
     */
    private void drawAxisHead(Graphics g) {
        final String REPEATERID = "RepeaterID";
        final int ANGLE_NUM = 3;
        final int TRIHEIGHT = 12;
        final int TRBOTTOMLEN = 8;  
        int[] xPoints = new int[ANGLE_NUM];
        int[] yPoints = new int[ANGLE_NUM];
        int nPoints = ANGLE_NUM;
        
        int xi = width;
        int yi = MASK_LENGTH;
        xPoints[0] = xi;
        yPoints[0] = yi;
        xi -= TRIHEIGHT;
        // The arrow tip is at the right end, with a base 12 pixels to the left that spans ±4
        // pixels around the axis line.
        yi += TRBOTTOMLEN/2;
        xPoints[1] = xi;
        yPoints[1] = yi;
        yi -= TRBOTTOMLEN;
        xPoints[2] = xi;
        yPoints[2] = yi;
        
        g.drawPolygon(xPoints, yPoints, nPoints);      
        g.fillPolygon(xPoints, yPoints, nPoints);
        g.drawString(REPEATERID, width - 65, 20);
    }
    
    /**
     * Draw BottomAxis Detail.
     */
    private void drawAxisDetail(Graphics g) {
        if (null == repeaterPositions || 0 == repeaterPositions.length) {
            return;
        }
        
        // Leaves 5 pixels on the left and 120 on the right, so the last tick stays clear of the
        // "RepeaterID" label.
        int axisWidth
            = (int) (width 
            - 5 - 120);
        int startx = 5;
        int starty = MASK_LENGTH;
        int xi = 0;
        int yi = starty;
    	g.setFont(TEOTDRGraphicConstants.FONT);
    	
    	// Zero length would divide by zero in the tick position below.
    	if (0 == axisLineLength) {
            return;
        }
       
        int index = 0;
        int len = repeaterPositions.length;
        for (int i = 0; i < len; i++) {
            // The long cast keeps axisWidth*position from overflowing int before the division. For
            // example, with axisWidth 500, position 300 and length 1000, xi = 5 + 150 = 155.
            xi = startx + (int)((axisWidth * (long)repeaterPositions[i]) / axisLineLength);
            g.drawLine(xi, yi, xi, yi - 4);
            
            String scaleStr = "";
            if (repeaterNames != null && repeaterNames.length > i) {
                // A null name draws no label. An empty name gets the next sequence number, counted
                // only over empty names.
                if (repeaterNames[i] == null) {
                    scaleStr = "";
                } else if ("".equals(repeaterNames[i])){
                    scaleStr = Integer.toString(index + 1);
                    index++;
                } else {
                    scaleStr = repeaterNames[i];
                }
            }
            g.drawString(scaleStr, xi - 3, yi + 12);
        }
    }
      
    /**
     * Refresh view.
     * @param pStartPoint The possition of the origin.
     * @param viewWidth The view length of the axis.
     * @param pViewHeight The view height.
     * @param axisLineLength The length of the axis.
     */
    public void changeAxis(Point pStartPoint, 
                            int viewWidth,
                            int pViewHeight,
                            int axisLineLength) {
        
        setAxisBasicInfo(pStartPoint, viewWidth, axisLineLength, pViewHeight);
        setLocation(startPoint);
        setSize(new Dimension(width, height));
    }
    
    /**
     * Change Repeater Axis.
     * @param pRepeaterPosition The repeater postition information.
     * @param linelength The length of the axis.
     */
    public void changeAxisRpt(int[] pRepeaterPosition, int linelength) {
        // The names are left unchanged, so they keep their index pairing only if callers pass
        // positions in the same order.
        setRepeaterPosInfo(pRepeaterPosition);
        axisLineLength = linelength;
        repaint();
    }
    
    /**
     * Set the position of the origin.
     * @param pStartPoint
     */
    public void setStartPoint(Point pStartPoint) {
        // Uses the viewHeight stored by the last setAxisBasicInfo, so the view height must already
        // be set.
        this.startPoint = new Point(40, 
                pStartPoint.y + viewHeight - height);
        setLocation(startPoint);
    }
}
