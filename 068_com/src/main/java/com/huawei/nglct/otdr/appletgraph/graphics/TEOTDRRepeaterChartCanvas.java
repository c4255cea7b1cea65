/*
 * Draws repeater gain records as a red chart inside a scroll pane, with a gain axis on the left
 * and a time axis along the bottom, and lets the user drag a box to zoom and use a popup item to
 * restore. A space-separated record string is sorted by timestamp, then used to build the axes and
 * the chart at the visible view size. A left drag draws an XOR rectangle, and the release grows
 * the canvas and moves it so that the box fills the view. Scrolling fires ancestorMoved, which
 * moves the axes to stay at the visible edges. startPoint holds the canvas location and
 * viewStartPoint its negation.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphRepeaterInfoInterface;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
*<p>Description : in order to show repeater chart
*/
public class TEOTDRRepeaterChartCanvas extends JPanel implements MouseMotionListener, MouseListener, 
TEOTDRGraphRepeaterInfoInterface, TEOTDRGraphModule, AncestorListener{
	/**
	 * long variable serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Margin in pixels kept between the zoom box end and the right and bottom limits.
	 */
	private static final int EDGE = 3;
	/**
	 * rclick menu
	 */
	private TEOTDRRptPopupMenu popupMenu = new TEOTDRRptPopupMenu(this);
	
	private TEOTDRRepeaterChart rptChart;
	
	private TEOTDRChartLeftAxis leftAxis;
	
	private TEOTDRRptTimeAxis timeAxis;
	
	private Dimension size;
	
	private JScrollPane parent;
	/**
	 * start point of zoom box
	 */
	private Point zoomBoxStartP;
	/**
	 * size of zoom box
	 */
	private Dimension zoomBoxSize;
	
	private Rectangle zoomBox;
	
	/**
	 * Gives three decimals for tooltip gains and rounded gains.
	 */
	DecimalFormat doubleFormatter = new DecimalFormat("0.000");
	/**
	 * max gain range
	 */
	private float gainRange = 40f;
	/**
	 * max gain
	 */
	private float maxGain = 40f;
	/**
	 * start Point
	 */
	private Point startPoint = new Point(1,1);
	/**
	 * view start point
	 */
	private Point viewStartPoint = new Point(1,1);
	/**
	 * graph module manager
	 */
	protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;
	
	public TEOTDRRepeaterChartCanvas(final TEOTDRGraphModuleMgr teOTDRGraphModuleMgr){
		this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
		setLayout(null);
		add(popupMenu);
		setBackground(TEOTDRGraphicConstants.defaultBGColor);
		addEventListeners();
		// Registering here, after listeners are added, puts this canvas in the manager under
		// "repeaterinfomodule".
		registerModule();
	}
	/**
	 * @param repeaterStr <br>can't be empty</br>
	 */
	public void createRptChart(String repeaterStr){
		
		String []rptInfoArr = repeaterStr.split(" ");
		// Sorting first lets both the time axis and the chart use index order as time order.
		rptInfoArr = resortRptInfoArr(rptInfoArr);
		
		// The cast only works when the canvas sits in a JViewport inside a JScrollPane, and
		// getViewWidth and getViewHeight need the parent it stores.
		parent = (JScrollPane)((JViewport)getParent()).getParent();
		size = new Dimension(getViewWidth(),getViewHeight());
		
		setSize(size);
		setPreferredSize(size);
	
		startPoint.setLocation(1, 1);
		viewStartPoint = new Point(startPoint);
		//clear canvas
		clearCanvas();
		//add left axis
		leftAxis = new TEOTDRChartLeftAxis(startPoint, size.height, size.height, true);
		add(leftAxis);
		
		timeAxis = new TEOTDRRptTimeAxis(size.width, size.height, rptInfoArr);
		add(timeAxis);
		// The chart area leaves 165 pixels of width plus 2, and 25 top, 57 time-axis and 3 pixels
		// of height, so an 800 by 500 view gives a 633 by 415 chart.
		int width = size.width - 165 - 2;
		int height = size.height - 25 - 57 - 3;
		rptChart = new TEOTDRRepeaterChart(new Dimension(width,height));
		rptChart.createNewPath(rptInfoArr);

		repaint();
	}
	
	private void clearCanvas(){
		// Returns on the first build, when there are no axes yet to remove.
		if(null == leftAxis || null == timeAxis){
			return;
		}
		remove(leftAxis);
		remove(timeAxis);
		leftAxis = null;
		timeAxis = null;
		rptChart = null;
	}
	/**
	 * sorts the repeater records by their time stamp, oldest first
	 */
	private String[] resortRptInfoArr(String[] rptInfoArr) {

		// Each record starts with a 14-digit stamp before its first comma (four-digit year, then
		// two digits each for month, day, hour, minute and second). A shorter or non-numeric stamp
		// throws while parsing.
		String []newrptInfoArr = new String[rptInfoArr.length];
		String []timeArr = new String[rptInfoArr.length];
		Date []dateArr = new Date[rptInfoArr.length];
		int year = -1;
		int month = -1;
		int day = -1;
		int hour = -1;
		int minute = -1;
		int second = -1;
		Date date = null;
		
		// Each timestamp is only used for ordering, so the deprecated Date constructor's year
		// offset does not matter; the month is given 0-based as that constructor expects.
		for(int i = 0, len = rptInfoArr.length; i < len; i ++){
			String []splitArr = rptInfoArr[i].split(",");
			timeArr[i] = splitArr[0];
			year = Integer.parseInt(timeArr[i].substring(0, 4));
			month = Integer.parseInt(timeArr[i].substring(4, 6)) - 1;
			day = Integer.parseInt(timeArr[i].substring(6, 8));
			hour = Integer.parseInt(timeArr[i].substring(8, 10));
			minute = Integer.parseInt(timeArr[i].substring(10, 12));
			second = Integer.parseInt(timeArr[i].substring(12, 14));
			date = new Date(year, month, day, hour, minute, second);
			
			dateArr[i] = date;
		}
		
		Date tempDate = null;
		int index = 0;
		// Selection sort: each pass takes the earliest remaining date, nulls it so it is not
		// chosen again, and copies its record into the next output slot. Because the comparison is
		// strict, equal stamps keep their input order.
		for(int i = 0, count = dateArr.length; i < count; i ++){
			tempDate = dateArr[0];
			index = 0;
			for(int j = 0; j < dateArr.length; j ++){
				if(null != dateArr[j]){
					if(null == tempDate){
						tempDate = dateArr[j];
						index = j;
					}else if(tempDate.compareTo(dateArr[j]) > 0){
						tempDate = dateArr[j];
						index = j;
					}
				}
			}
			dateArr[index] = null;
			newrptInfoArr[i] = rptInfoArr[index];
		}
		
		return newrptInfoArr;
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if(null != rptChart){
			Graphics2D g2d = (Graphics2D)g;
			g2d.setColor(Color.RED);
			// The chart itself is a Shape drawn as the red line, with drawDot adding the points.
			g2d.draw(rptChart);
			rptChart.drawDot(g);
		}
		
	}
	 
	private void showToolTip(Point p) {
		String rptStr = rptChart.getPointInfo(p);
		if( null == rptStr || "".equals(rptStr) ){
			return;
		}
		// The gain is the second comma field of the record returned for the point, and the tooltip
		// becomes the formatted date, then the gain to three decimals.
		float gain = Float.valueOf(rptStr.split(",")[1]).floatValue();
		rptStr = timeAxis.getRptDateStr(rptStr) + ", " + doubleFormatter.format(gain);
		this.setToolTipText(rptStr);
	}

	public void restore(){
		if(null == rptChart){
			return;
		}
		// Also returns when the canvas already matches the view in width or height.
		if(size.width == getViewWidth() || size.height == getViewHeight()){
			return;
		}
		// Sets the location back to (1,1), sets the size back to the view size, rebuilds both axes
		// and the chart at the unzoomed size, and drops any pending zoom box.
		startPoint = new Point(1, 1);
		setLocation(startPoint);
		viewStartPoint = new Point(1, 1);
		size.setSize(getViewWidth(), getViewHeight());
		setSize(size);
		setPreferredSize(size);
		
		leftAxis.changeAxis(viewStartPoint, size.height, size.height,true);
		timeAxis.changeAxisRpt(startPoint, size.width,getViewHeight() );
		
		int width = size.width - 165 - 2;
		int height = size.height - 25 - 57 - 3;
		rptChart.restore(new Dimension(width,height));
		
		zoomBoxStartP = null;
		zoomBoxSize = null;
		zoomBox = null;
		repaint();
	}
	
	private void addEventListeners() {
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.addAncestorListener(this);
	}
	
	public void mousePressed(MouseEvent e) {
		if(MouseEvent.BUTTON3_MASK != e.getModifiers()){
		Point p = e.getPoint();
		// Keeps the box start right of x 45; a y above 25 moves to 26.
		int x = p.x < 46 ? 46 : p.x,
		y = p.y < 25 ? 26 : p.y;
		zoomBoxStartP = new Point(x,y);
		}
	}
	
	public void mouseDragged(MouseEvent e) {
		if(e.getModifiers() == InputEvent.BUTTON3_MASK){
			return;
		}
		// Needs zoomBoxStartP from a left press.
		Point p = e.getPoint();
		Point zoomBoxEndPoint = calcZoomBoxEndPoint(p);
		
		int zoomBoxWidth = Math.abs(zoomBoxEndPoint.x - zoomBoxStartP.x); 
		int zoomBoxHeight = Math.abs(zoomBoxEndPoint.y - zoomBoxStartP.y);
		zoomBoxSize = new Dimension(zoomBoxWidth,zoomBoxHeight);
		Point boxRealStartPoint = calcZoomBoxStartPoint(zoomBoxEndPoint);

		Graphics2D	g2d = (Graphics2D)this.getGraphics();
		// In XOR mode, drawing the previous rectangle again erases it before the new one is drawn,
		// so no repaint is needed while dragging.
		g2d.setXORMode(TEOTDRGraphicConstants.defaultBGColor);
		
		g2d.setColor(Color.RED);
		if(null != zoomBox){
			g2d.draw(zoomBox);
			zoomBox.setRect(boxRealStartPoint.getX(),boxRealStartPoint.getY(),zoomBoxSize.getWidth(),zoomBoxSize.getHeight());
		}else{
			zoomBox = new Rectangle(zoomBoxStartP, zoomBoxSize);
		}
		g2d.draw(zoomBox);
	}

	/**
	 * Gives the top-left corner of the box spanned by the press point and p.
	 */
	private Point calcZoomBoxStartPoint(Point p){
		int startPX = p.x > zoomBoxStartP.x ? zoomBoxStartP.x : p.x, 
		startPY = p.y > zoomBoxStartP.y ? zoomBoxStartP.y : p.y;
		return new Point(startPX,startPY);
	}

	private Point calcZoomBoxEndPoint(Point p) {
		int endPX = p.x, endPY = p.y;
		// Keeps x within 46 to width minus 3, and y within 1 to the height less the 57-pixel time
		// axis and EDGE; on a 500-high canvas y is capped at 440.
		if(p.x <= 45){
			endPX = 46;
		}
		
		if(p.x >= getWidth()){
			endPX = getWidth() - EDGE;
		}
		
		if(p.y <= 1){
			endPY = 1;
		}
		
		if(p.y >= getHeight() - 57 - EDGE){
			endPY = getHeight() - 57 - EDGE;
		}
		return new Point(endPX, endPY);
	}
	public void mouseMoved(MouseEvent e) {
		if(null == rptChart){
			return;
		}
		Point p = e.getPoint();
		boolean isContains = rptChart.containsPoint(p);
		if(isContains){
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			showToolTip(p);
		}else{
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public void mouseClicked(MouseEvent e) {}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	/**
	 * right button shows the popup menu, left button zooms into the dragged box
	 */
	public void mouseReleased(MouseEvent e) {
		int modifiers = e.getModifiers();
		Point p = e.getPoint();
		int x = (int)p.getX(), y = (int) p.getY();
		// Modifiers are compared for equality, so a press with another button or key held does
		// neither action.
		if(InputEvent.BUTTON3_MASK == modifiers){
			popupMenu.show(this, x, y);
		}else if(InputEvent.BUTTON1_MASK == modifiers){
			// A click with no drag leaves the box empty and does nothing.
			if( null == rptChart || isZoomBoxEmpty(zoomBoxSize) ){
				return;
			}
			// The start is recomputed from the clamped release point so that zoomIn always gets
			// the top-left corner.
			p = calcZoomBoxEndPoint(p);
			zoomBoxStartP = calcZoomBoxStartPoint(p);
			zoomIn(p);
			repaint();
			clearZoomBox();
		}
	}

	public void ancestorAdded(AncestorEvent event) {}

	/**
	 * moves the axes when the canvas is scrolled
	 */
	public void ancestorMoved(AncestorEvent event) {
		// The canvas moves inside the viewport when scrolled; if its location is unchanged there
		// is nothing to do.
		if (this.getX() == startPoint.x && this.getY() == startPoint.y) {
			return;
		}
		scrollCanvas();
	}

	/**
	 * view scroll to canvas
	 */
	public void scrollCanvas() {
		
		if(null == leftAxis || null == timeAxis){
			return;
		}
		// Each axis is placed at the negated canvas location, so it stays at the visible edge;
		// only the axis for the changed direction is updated.
		int difx = this.getX() - startPoint.x;
		int dify = this.getY() - startPoint.y;
		if (difx != 0) {
			startPoint.x = this.getX();
			viewStartPoint.x = - startPoint.x;
			leftAxis.setStartPoint(viewStartPoint);
		}
		if (dify != 0) {
			startPoint.y = this.getY();
			viewStartPoint.y = - startPoint.y;
			timeAxis.changeAxisRpt(viewStartPoint, size.width, getViewHeight());
		}
		repaint();
	}
	
	public void ancestorRemoved(AncestorEvent event) {}
	/**
	 * clear drawed zoomBox by setting null
	 */
	private void clearZoomBox(){
		zoomBoxStartP = null;
		zoomBoxSize = null;
		zoomBox = null;
	}

	/**
	 * zoom in canvas
	 */
	private void zoomIn(Point p) {
		// A rejected box is still erased by a repaint.
		if(!canBeZoomed()){
			clearZoomBox();
			repaint();
			return;
		}
		// Scales so the box fills the view less its margins: a 151-pixel box in an 800-wide view
		// gives 755 / 151 = 5, and a 635-pixel chart width grows to 3175 + 165 = 3340.
		float xZoomMultiple = (getViewWidth() - 45) 
		/ getZoomBoxRealWidth();
		float yZoomMultiple = (getViewHeight() - 50) / (float)zoomBoxSize.height;
		size.setSize((getCanvasRealWidth() * xZoomMultiple + 165.0F), 
				getCanvasRealHeight() * yZoomMultiple + 50.0F);
		// Moves the canvas left and up by the scaled offset of the box corner past the 45 and 25
		// pixel margins; with startPoint.x and viewStartPoint.x both 1, a box at x 95 and factor 5
		// gives 1 - (295 - 1) = -293.
		startPoint.x -= (int)((zoomBoxStartP.x - 45) * xZoomMultiple + 
				45.0F) - viewStartPoint.x;
		startPoint.y -= (int)((zoomBoxStartP.y - 25) * yZoomMultiple +
				25.0F) - viewStartPoint.y;
		setLocation(startPoint);
		setSize(size);
		setPreferredSize(size);

		viewStartPoint.x = - startPoint.x;
		viewStartPoint.y = - startPoint.y;
		
		// The axes and the chart are rebuilt for the new size only after the location is set, so
		// they match the new viewStartPoint.
		timeAxis.changeAxisRpt(viewStartPoint, size.width, getViewHeight()); 
		leftAxis.changeAxis(viewStartPoint, size.height, getViewHeight(),true);
		
		int width = size.width - 165 - 2;
		int height = size.height - 25 - 57 - 3;
		rptChart.zoomIn(new Dimension(width, height));
	}

	/**
	 * @return true if the zoom box holds repeater gains and spans at least 0.3 dB
	 */
	private boolean canBeZoomed() {
		
		// Asks the chart for the records inside the box from its top-left to its bottom-right
		// corner.
		String []zoomInRptGains = rptChart.getZoomInRptGains(zoomBoxStartP, new Point(
				zoomBoxStartP.x + zoomBoxSize.width , zoomBoxStartP.y + zoomBoxSize.height  ));
		
		if(null == zoomInRptGains || 0 == zoomInRptGains.length){
			return false;
		}
		// On a 500-high canvas, 450 pixels cover 40 dB, so a 3-pixel box (0.27 dB) is rejected and
		// a 4-pixel one (0.36 dB) is allowed.
		float zoomDB = calcDBLength(zoomBoxSize.height);
		if(zoomDB < 0.3f){
			return false;
		}
		return true;
	}

	private float getZoomBoxRealWidth() {
		float boxWidth = zoomBoxSize.width;
		// Cuts off the part of the box past 120 pixels from the right edge: on an 800-wide canvas
		// a 150-wide box at x 600 is cut to 80.
		int gap = (int)(zoomBoxStartP.x + boxWidth - (getWidth() - 
				120 ));
		if( gap > 0 ){
			boxWidth -= gap;
		}
		return boxWidth;
	}
	
	private float calcDBLength(float y) {
		return (float)gainRange * y / (getHeight() - 50);
	}
	/**
	 * calc view width 
	 * @return width
	 */
	private int getViewWidth() {
		return parent.getWidth() - 18 - 1 ;
	}
	/**
	 * calc view height
	 * @return height
	 */
	private int getViewHeight() {
		return parent.getHeight() - 18 - 1;
	}

	/**
	 * calc canvas width 
	 * @return
	 */
	private int getCanvasRealWidth(){
		int tWidth = size.width - 165;
		// Floored at 1 so the zoom size never uses a zero or negative base.
		if( tWidth <= 0 ){
			tWidth = 1;
		}
		return tWidth;
	}
	
	private int getCanvasRealHeight(){
		int tHeight = size.height - 50;
		if( tHeight <= 0 ){
			tHeight = 1;
		}
		return tHeight;
	}
	
	private float[] getAxisGains(String[] zoomInRptGains, float boxMinGain, float boxMaxGain) {
		float []axisGains = new float[2];
		float tempGain;
		axisGains[0] = axisGains[1] = getGainFromString(zoomInRptGains[0]);
		for(int i = 1, len = zoomInRptGains.length; i < len; i ++){
			tempGain = getGainFromString(zoomInRptGains[i]);
			if(tempGain < axisGains[0]){
				axisGains[0] = tempGain;
			}
			if(tempGain > axisGains[1]){
				axisGains[1] = tempGain;
			}
		}
		if(axisGains[1] == -1f){
			axisGains[1] = axisGains[0];
		}
		if(axisGains[0] > boxMinGain){
			axisGains[0] = boxMinGain;
		}
		if(axisGains[1] < boxMaxGain){
			axisGains[1] = boxMaxGain;
		}
		return axisGains;
	}

	/**
	 * Returns the second comma field, rounded to three decimals.
	 */
	private float getGainFromString(String rptInfo) {
		String []rptInfos;
		rptInfos = rptInfo.split(",");
		float gain = Float.valueOf(rptInfos[1]).floatValue();
		return Float.valueOf(doubleFormatter.format(gain)).floatValue();
	}

	private int calcY(float gain) {
		return (int)(gain * (getHeight() - 25 - 57 - 3) / gainRange);
	}
	
	private float calcGain(int y) {
		return (float)(y - 25) * gainRange / (getHeight() - 25 - 57 - 3);
	}
	
	private boolean isZoomBoxEmpty(Dimension zoomBoxSize){
		if(null == zoomBoxSize){
			return true;
		}
		return zoomBoxSize.getWidth() == 0.0 || zoomBoxSize.getHeight() == 0.0;
	}
	
	private void registerModule() {
		teOTDRGraphModuleMgr.registerModule("repeaterinfomodule", this);
	}
	
	public void showRepeaterGainChart(String rptGainInfo) {
		createRptChart(rptGainInfo);
	}

	public TEOTDRGraphInteractor getInteractor() {
		return this;
	}

	/**
	 * Only drops references; the axes stay added to the panel.
	 */
	public void destroy() {
		rptChart = null;
		leftAxis = null;
		timeAxis = null;
		zoomBoxStartP = null;
		zoomBoxSize = null;
		zoomBox = null;
	}
}
