package com.huawei.nglct.otdr.appletgraph.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * 
 * <functional overview>
 * Each line chart is refer to a Shape, which contains all repeater
 * gains information and the viewport.
 *
 */
public class TEOTDRRepeaterChart implements Shape {
    // dot's radius for dots in the line charts
    private static final int POINTRADIUS = 3;

    /**
     * The path links the dots in order and backs every Shape method of this class.
     */
    private GeneralPath chartPath;
    private Dimension viewSize;
    //Repeater gains and name information 
    private String[] rptGains;
    //Coordinate information of all the points in line chart
    private Point[] rptPoints;
    
    /**
     * Indexes of the first and last visible dots; -1 until a path is built.
     */
    private int startPNum = -1;
    private int endPNum = -1;
    /**
     * Must equal maxGain - minGain for calcYPos to map gains onto the view height.
     */
    private float gainRange = 40;
    
    // Max gain in view
    private float maxGain = 40;
    // Min gain in view
    private float minGain = 0;
    
    /**
     * Constructor
     * 
     * @param viewSize size of the view
     */
    public TEOTDRRepeaterChart(Dimension viewSize) {
        
        this.viewSize = viewSize;
        
        chartPath = new GeneralPath();
    }
    
    /**
     * Create a new linechart when the repeater gains data are given,
     * create the points array which will be used to paint dots and line chart.
     * 
     * @param rptGains
     */
    public void createNewPath(String[] rptGains) {
        // Null or empty input leaves the previous points and path untouched.
        if ((null == rptGains) || (0 == rptGains.length)) {
            return;
        }
        this.rptGains = rptGains;
        
        rptPoints = new Point[rptGains.length];
        
        // Width step used to restore the x value of every node
        float xStep = (float) viewSize.getWidth() / rptGains.length;
        
        int len = rptGains.length;
        for (int i = 0; i < len; i++) {
            int x = (int) (xStep * i) + 40
                + 5 + 1;
            // 25 pixels top margin; a gain of exactly 0 is raised 3 pixels so its dot stays above
            // the bottom edge.
            int tempY = calcYPos(divGain(rptGains[i]))
                + 25;
            
            int y = (divGain(rptGains[i]) == 0.0f) ? tempY - 3 : tempY;
            
            rptPoints[i] = new Point(x, y);
        }
        
        startPNum = 0;
        endPNum = rptGains.length - 1;
        
        drawPath();
    }
    
    /**
     * Divide the gain value from of String infomation.
     * @param rptInfo
     * @return gain data.
     */
    private float divGain(String rptInfo) {
        float gain = -1;
        
        if (null == rptInfo || "".equals(rptInfo) || -1 == rptInfo.indexOf(",")) {
        } else {
            gain = Float.valueOf(rptInfo.substring(rptInfo.indexOf(",") + 1))
                .floatValue();
            if (gain > maxGain) {
                gain = maxGain;
            }
        }
        
        return gain;
    }
    /**
     * Divide the date infomation from of String infomation.
     * @param rptInfo
     * @return date information.
     */
    private String divDate(String rptInfo) {
        
        String date = "";
        if (null == rptInfo || "".equals(rptInfo) || -1 == rptInfo.indexOf(",")) {
        } else {
            date = rptInfo.substring(0, rptInfo.indexOf(","));
        }
        
        return date;
    }
    
    /**
     * calculate the y coordinates of a point coresponding to a gain
     * @param gain
     * @return y coordinates
     */
    private int calcYPos(float gain) {
        // Maps maxGain to y 0 and minGain to the view height. Example: height 200, gain 30 gives y
        // = 200*10/40 = 50.
        return (int) ((viewSize.height * (maxGain - gain)) / gainRange);
    }
    
    /**
     * Paint linechart using data in points array
     */
    public void drawPath() {
        
        if ((null == rptPoints) || (0 == rptPoints.length)) {
        } else {
            // reset path
            chartPath.reset();
            // set for start point and then start drawing
            chartPath.moveTo(rptPoints[0].getX(), rptPoints[0].getY());
            int len = rptPoints.length;
            for (int i = 1; i < len; i++) {
                chartPath.lineTo(rptPoints[i].getX(), rptPoints[i].getY());
            }
        }
    }
    
    /**
     * Draw dots in the points array
     * @param g common graphic for chart
     */
    public void drawDot(Graphics g) {
        // Each dot is filled then outlined at its point, so the point is the dot's top-left
        // corner, not its centre.
        if (null == rptPoints || 0 == rptPoints.length) {
        } else {
            int len = rptPoints.length;
            for (int i = 0; i < len; i++) {
                g.fillOval(rptPoints[i].x, rptPoints[i].y, POINTRADIUS,
                    POINTRADIUS);
                g.drawOval(rptPoints[i].x, rptPoints[i].y, POINTRADIUS,
                    POINTRADIUS);
            }
        }
    }
    
    /**
     * Zoom in the viewport
     * @param size
     */
    public void zoomIn(Dimension size) {
        this.viewSize = size;
        this.createNewPath(rptGains);
    }
    
    /**
     * Get gain data within the input bounds of zoom in view
     * @param startP
     * @param endP
     * @return gain data within the input bounds of zoom in view
     */
    public String[] getZoomInRptGains(Point startP, Point endP) {
        // Check and determine the start and end point
        int[] pointNum = getZoomInPointNum(startP, endP);
        
        if ((null == pointNum) || (2 != pointNum.length)) {
            // No gain point found in the selected region
            return null;
        }     
        
        // Get zoom in gain data
        String[] tempGains = new String[pointNum[1] - pointNum[0] + 1];
        // Copies the consecutive range from the first dot at or right of startP to the last dot
        // left of endP.
        System.arraycopy(rptGains, pointNum[0], tempGains, 0, pointNum[1]
            - pointNum[0] + 1);
        return tempGains;
    }
    
    /**
     * Get drawing point indexs in the zoom in view
     * @param startP
     * @param endP
     * @return drawing point indexs
     */
    private int[] getZoomInPointNum(Point startP, Point endP) {
    	
        int startNum = -1;
        int endNum = -1;
        
        ArrayList<String> tempRptPoints = new ArrayList<String>();
        
        if (null == rptPoints || 0 == rptPoints.length || null == startP
            || null == endP) {
        	return null;
        } else {
            int len = rptPoints.length;
            for (int i = 0; i < len; i++) {
            	// If rptPoints' points is in the select region,
            	// add rptPoints to tempRptPoints                   
                if (rptPoints[i].x >= startP.x && rptPoints[i].x <= endP.x
                    && rptPoints[i].y >= startP.y && rptPoints[i].y <= endP.y) {
                    tempRptPoints.add(rptGains[i]);
                }

                // startNum is the first dot with x >= startP.x; endNum is one before the first
                // later dot with x >= endP.x, or the last dot if none is found.
                if ((rptPoints[i].x >= startP.x) && (startNum == -1)) {
                    startNum = i;
                } else if (rptPoints[i].x >= endP.x) {
                    endNum = i - 1;
                    break;
                } else {
                }
            }
			
            if (startNum != -1) {
                // A range is returned only if at least one dot lies fully inside the rectangle.
                if ((null == tempRptPoints) || (0 == tempRptPoints.size())) {
                } else {
                    if (endNum == -1) {
                        endNum = len - 1;
                    }
                    int[] pointNums = { startNum, endNum };
                    return pointNums;
                }
            }

            return null;
        }       
    }
    
    /**
     * Get all repater gains
     *        
     * @return repator gain
     */
    public String[] getRptGains() {
        return rptGains;
    }
    
    /**
     * Restore the viewport' size
     * @param size
     */
    public void restore(Dimension size) {
        viewSize = size;            
        createNewPath(rptGains);        
    }

    public boolean containsPoint(Point p) {    	
    	return getIndexOfPoint(rptPoints, p) != -1;
    }
    
    /**
     * Get dots' index that are covered by mouse
     * @param rptPoints
     * @param p
     * @return dots' index that are covered by mouse
     */
    private int getIndexOfPoint(Point[] rptPoints, Point p) {       
    	if (rptPoints != null && p != null) {
    		int len = rptPoints.length;
    		for (int i = 0; i < len; ++i) {
				// Hit test is a square of POINTRADIUS pixels around each dot's stored point; the
				// lowest matching index wins.
				if (rptPoints[i].x + POINTRADIUS >= p.x &&
					rptPoints[i].x - POINTRADIUS <= p.x &&
					rptPoints[i].y + POINTRADIUS >= p.y &&
					rptPoints[i].y - POINTRADIUS <= p.y) {
					return i;
				}				
			}
    		return -1;
    	} 
		return -1;
    }
    public String getPointInfo(Point p) {
    	int index = getIndexOfPoint(rptPoints, p);
		// startPNum shifts the dot index into rptGains; createNewPath always sets it to 0.
		if (index >= 0 && index <= rptPoints.length) {
			index += startPNum;
			return rptGains[index];
		}
		return "";
    }
	public boolean contains(Point2D p) {
		return chartPath.contains(p);
	}

	public boolean contains(Rectangle2D r) {
		return chartPath.contains(r);
	}

	public boolean contains(double x, double y) {
		return chartPath.contains(x, y);
	}

	public boolean contains(double x, double y, double w, double h) {
		return chartPath.contains(x, y, w, h);
	}

	public Rectangle getBounds() {
		return chartPath.getBounds();
	}

	public Rectangle2D getBounds2D() {
		return chartPath.getBounds2D();
	}

	public PathIterator getPathIterator(AffineTransform at) {
		return chartPath.getPathIterator(at);
	}

	public PathIterator getPathIterator(AffineTransform at, double flatness) {
		return chartPath.getPathIterator(at, flatness);
	}

	public boolean intersects(Rectangle2D r) {
		return chartPath.intersects(r);
	}

	public boolean intersects(double x, double y, double w, double h) {
		return chartPath.intersects(x, y, w, h);
	}

}
