/*
 * Draws the time axis under the repeater chart: a 57-pixel-high label holding a line with an
 * arrowhead, a title, and rotated timestamp labels spread along it. The canvas creates it with the
 * records already sorted, and calls changeAxisRpt after a zoom, restore or vertical scroll so that
 * it stays at the bottom of the visible view. getRptDateStr also formats the canvas tooltips.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.io.File;

import javax.swing.JLabel;

/**
 * <p>Description : axis of time , which can be translated and zoomed</p>
 *
 */

public class TEOTDRRptTimeAxis extends JLabel{
	/**
	 * 	long variable serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * axis offset
	 */
	private static final int AXISOFFSET = 27;
	/**
	 * edge length
	 */
	private static final int EDGLENGTH = 1;
	/**
	 * text rotate degree
	 */
	private static final double TEXT_ROTATE_DEGREE = 0.35;
	/**
	 * y position of the axis line and length of the ticks
	 */
	private static final int MASK_LENGTH = 6;
	/**
	 * axis height
	 */
	private static final int HIGHT = 57;
	/**
	 * axis width
	 */
	private int width;
	/**
	 * 	axis height
	 */
	private int height;
	/**
	 *  start point position
	 */
	private Point startPoint;
	/**
	 * 	repeaterInfo
	 */
	private String []rptInfos;
	public TEOTDRRptTimeAxis(int graphWidth, int graphHeight, String[] rptInfos){
		setAxisBasicInfo(graphWidth,  graphHeight, rptInfos);
		setLocation(startPoint);
		setSize(new Dimension(width, height));
		setBackground(TEOTDRGraphicConstants.GAPCOLOR);
		setOpaque(true);
	}

	private void setAxisBasicInfo(int graphWidth, int graphHeight, String[] rptInfos) {
		this.width = graphWidth;
		this.height = HIGHT;
		// Starts one pixel from the left, with its top 57 pixels above the bottom of the graph.
		this.startPoint = new Point(EDGLENGTH, graphHeight - HIGHT);
		this.rptInfos = rptInfos;
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		drawRepeaterAxis(g);
		drawAxisHead(g);
		drawAxisDetail(g);
	}

	private void drawRepeaterAxis(Graphics g) {
		int startx = AXISOFFSET, starty = MASK_LENGTH;
		g.drawLine(startx, starty, startx + width, starty);
	}
	/**
	 * draw head of Axis
	 * @param g 
	 */
	private void drawAxisHead(Graphics g) {
		// resUtil is an instance field, so it is set before any paint runs.
		String title  = resUtil.getString("dateTimeStamp");
		final int ANGLE_NUM = 3, TRIHEIGHT = 12, TRBOTTOMLEN = 8;
		int []xPoints = new int[ANGLE_NUM], yPoints = new int[ANGLE_NUM];
		int nPoints = ANGLE_NUM;
		// The arrowhead tip is at the right end, on the axis line; its base lies 12 pixels to the
		// left and is 8 pixels tall.
		int xi = width, yi = MASK_LENGTH;
		xPoints[0] = xi;
		yPoints[0] = yi;
		xi -= TRIHEIGHT;
		yi += TRBOTTOMLEN / 2;
		xPoints[1] = xi;
		yPoints[1] = yi;
		yi -= TRBOTTOMLEN;
		xPoints[2] = xi;
		yPoints[2] = yi;
		g.drawPolygon(xPoints,yPoints,nPoints);
		g.fillPolygon(xPoints,yPoints,nPoints);
		g.drawString(title, width - 65, 22);
	}
	/**
	 * draws the rotated date labels and their ticks
	 * @param g
	 */
	private void drawAxisDetail(Graphics g) {
		if(null == rptInfos || 0 == rptInfos.length){
			return;
		}
		// Picks every labelRange-th label: 30 records give (30 + 3) / 9 = 3, 12 records give 15 /
		// 9 = 1, which becomes 2, and 10 or fewer label each record.
		int dateCount = rptInfos.length, modNum = dateCount % 9;
		int labelRange = (dateCount + modNum) / 9;
		if(labelRange == 1){
			labelRange ++ ;
		}
		if(dateCount <= 10){
			labelRange = 1;
		}
		String rptDateStr;
		double textRotateDegree = TEXT_ROTATE_DEGREE;
		Graphics2D g2 = (Graphics2D) g;
		AffineTransform tx = new AffineTransform();
		tx.rotate(textRotateDegree); 
		Font dateStrFont = TEOTDRGraphicConstants.FONT;
		// The font is rotated by 0.35 radians so that neighbouring stamps overlap less.
		g2.setFont (dateStrFont.deriveFont(tx));
		int timeAxisLen = width - 165;
		for(int i = 0; i < dateCount; i ++){
			// Records are spaced evenly over the width less 165 pixels; labels are moved 40 pixels
			// right and get a tick down to the axis line.
			int xPos = i * timeAxisLen / dateCount + 5;
			// The first and last records always get a label; when there are more than 10, the
			// second-to-last is skipped so it does not crowd the last one.
			if(i == 0 || i == dateCount - 1 || 0 == i % labelRange &&
					!(dateCount > 10 && i == dateCount - 2)){
				rptDateStr = getRptDateStr(rptInfos[i]);
					xPos += 40;
					g2.drawString(rptDateStr, xPos, 18);
					g2.drawLine(xPos, 0, xPos, MASK_LENGTH);
			}
		}
	}
	/**
	 * @param rptInfo
	 * @return
	 */
	public String getRptDateStr(String rptInfo){
		// Turns a 14-digit stamp into the form year-month-day hour:minute:second, and takes all
		// text after the twelfth character as seconds.
		rptInfo = rptInfo.split(",")[0];
		String year = rptInfo.substring(0, 4);
		String month = rptInfo.substring(4, 6);
		String day = rptInfo.substring(6, 8);
		String hour = rptInfo.substring(8, 10);
		String minute = rptInfo.substring(10, 12);
		String second = rptInfo.substring(12);
		return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
	}
	/**
	 * @param startPoint
	 * @param graphWidth
	 * @param viewHeigth
	 */
	public void changeAxisRpt(Point startPoint,int graphWidth,int viewHeigth){
		
		// The y value is the visible top plus the view height less the axis height and 2 pixels:
		// with a visible top of 300 and a view height of 500, the axis sits at 741, which is 441
		// within the view.
		this.width = graphWidth - 3;
		this.startPoint = new Point(EDGLENGTH, startPoint.y+viewHeigth-HIGHT -2);
		setLocation(this.startPoint);
		setSize(new Dimension(width,height));
		this.repaint();
	}

	public void setStartPoint(Point point,int viewHeight) {
		// Moves the axis to the bottom of the view without changing its width.
		startPoint = new Point(EDGLENGTH, point.y+viewHeight-HIGHT -2);
		setLocation(startPoint);
		repaint();
	}
	
	private TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance("res" + File.separator + "stringresource_"
				+ TESystemMgr.getInstance().getLanguage() + ".ini");
}
