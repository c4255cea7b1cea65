package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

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
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * A class used to draw the time statistical FLow picture
 */
public class TEDrawTimeStatistcallPic
{
	/**
	 * The resource file's basic path
	 */
    private static final String BASE_PATH = "ip" + File.separator + "sdh" + File.separator + "res" + File.separator;

	/**
	 * The resource file's path
	 */
    private static final String PAKAGE_PATH = BASE_PATH + "interfreportflow" + File.separator + "portflowchart_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

	/**
	 * The label of X coordinate
	 */
    private String labelX = "labelx_bwuswatch";

	/**
	 * The label of Y coordinate
	 */
    private String labelY = "labely_bwuswatch";

	/**
	 * The description of Input Flow
	 */
    private String input = "Input";

	/**
	 * The description of Output Flow
	 */
    private String output = "Output";

    /**
	 * The original data used to draw
	 */
    List<TEBtimeStatistcalData> bwusdata = null;

	/**
	 * The height of the picture
	 */
    private static final int PIC_HEIGHT = 379;

	/**
	 * The width of the picture
	 */
    private static final int PIC_WIDTH = 900;

	/**
	 * The buffered image
	 */
    private BufferedImage flowImage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

	/**
	 * The color for the picture's standard
	 */
    private Color standcoler = new Color(239, 239, 239);

	/**
	 * The left X Coordinate of the picture to draw 2D linessts
	 */
    private int xLeft = 115;

	/**
	 * The right X coordinate of the picture to draw 2D linessts
	 */
    private int xRight = 885;

	/**
	 * The optimal Upper Y coordinate of the picture to draw 2D linessts
	 */
    private int yTop = 8;

	/**
	 * The optimal floor Y coordinate of the picture to draw 2D linessts
	 */
    private int yBottom = 344;

	/**
	 * The total marked number of the Y coordinate
	 */
    private int yGridNum = 20;

	/**
	 * The minimum scale length unit in X Coordinate
	 */
    private int minXSclae = 2;

	/**
	 * The Y Coordinate scale side
	 */
    private static double yGridValue = 0.05;

	/**
	 * Marks an invalid statistical value
	 */
	private static final String inval = "4294967295";

    /**
     * Labels on the Y axis always show two decimal places, for example 3 is drawn as "3.00". The
     * format object is shared by every call on the singleton.
     */
    DecimalFormat format = new DecimalFormat("0.00");

    /**
     * A single shared instance is kept, so the image, the labels and xLeft persist from one
     * drawing to the next.
     */
    private static TEDrawTimeStatistcallPic instance = null;

    private TEDrawTimeStatistcallPic(){}

    public static synchronized TEDrawTimeStatistcallPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEDrawTimeStatistcallPic();                                                            
        }
        return instance;  
    }

    /**
     * Draw Flow Time statistical Picture
     * @param neid
     * @param inputData InputParam
     * @return BufferedImage
     */
	public BufferedImage drawBitTestPic(int neid, Datainterface inputData)
	{
        // After the first call, labelX, labelY, input and output hold the loaded texts, not the
        // keys. Every later call then looks those texts up as keys.
        initResource(neid);
        // A null result means time statistics are not enabled, and only the empty frame with the
        // default Y scale is drawn.
        bwusdata = TEBWUSWatchCache.getInstance().getTimeStatistData(neid,inputData);
    	if (bwusdata == null)
    	{
    		// When the time statistical flow is not enabled
    		drawInitPic();
    	} 
    	else
    	{
    		// statistical data is available, draw the flow info
    		drawDataPic();
    	}
        // The same BufferedImage is returned on every call, so each drawing overwrites what the
        // previous caller received.
        return flowImage;
    }

    /**
     * Load the label texts from the resource file
     * @param neid
     */
    private void initResource(int neid)
    {
        // The resource is looked up again for each label, so four lookups happen on every drawing.
        labelX = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labelx_bwuswatch");
        labelY = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labely_bwuswatch");
        input = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("Input");
        output = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("Output");
    }

    /**
     * Draw outlines for the original data for the statistics flow is not enabled
     */
    public void drawInitPic()
    {
        Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d);
        paintYScale(waveg2d,yGridValue);
    }

    /**
     * Draw outlines for the original data result, and not all of the original data for the statistics flow is null
     */
    private void drawDataPic()
    {
        Graphics2D wavegBwus2d = getSVGGraphics();
        paintFrame(wavegBwus2d);
        double maxYValue = TEBWUSWatchCache.getInstance().getMaxVelocity();
        double scaleValue = yGridValue;
        // The Y range is 20 steps of 0.05, which is 1.0. If the peak is above that, the step is
        // stretched so the peak lands on the top grid line; for example a peak of 50 gives a step
        // of 2.5.
        if(maxYValue>yGridNum*yGridValue){
            scaleValue = maxYValue/yGridNum;
        }
        paintYScale(wavegBwus2d,scaleValue);
        paintXScale(wavegBwus2d);
        paintFlowData(wavegBwus2d,scaleValue);
    }

    /**
     * Draw the origin based on the buffer
     * @return Graphics2D
     */
    public Graphics2D getSVGGraphics()
    {
        return (Graphics2D) flowImage.getGraphics();
    }

    /**
     * Draw a frame
     * @param bwusdc
     */
    public void paintFrame(Graphics2D bwusdc)
    {
        // These metrics belong to the font in use on entry, so every width measured below uses
        // that font and not the 10 or 14 point fonts set afterwards.
        FontMetrics fontmetri = bwusdc.getFontMetrics();
        Font tmpFont = bwusdc.getFont();
        int speedW = fontmetri.stringWidth(labelX);
        speedW = speedW+20;
        bwusdc.setFont(new Font("Dialog", Font.PLAIN, 10));
        // The left margin is sized to fit the vertical axis label plus 20 pixels and the width of
        // the invalid-value string, so xLeft changes with the language of the labels.
        xLeft = speedW+fontmetri.stringWidth(inval);
        bwusdc.setFont(tmpFont);
        bwusdc.setColor(standcoler);
        bwusdc.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
        bwusdc.setColor(Color.LIGHT_GRAY);
        bwusdc.fillRect(xLeft, yTop, xRight-xLeft, yBottom-yTop);
        bwusdc.setColor(Color.BLACK);
        bwusdc.drawLine(xLeft, yBottom, xRight, yBottom);
        bwusdc.drawLine(xLeft, yBottom, xLeft, yTop);
        Font biggerFont = new Font("Dialog", Font.PLAIN, 14);
        bwusdc.setColor(Color.BLACK);
        bwusdc.setFont(biggerFont);
        bwusdc.drawString(labelX, 3, yBottom/2);
        bwusdc.drawString(labelY, xRight/2, yBottom+33);
        // The legend texts and colour swatches are placed from the same running offset, so
        // changing one width term here means changing it in the swatch positions below as well.
        bwusdc.drawString(input, xRight/2+fontmetri.stringWidth(labelY)+xRight/6, yBottom+33);
        bwusdc.drawString(output, xRight/2+fontmetri.stringWidth(labelY)+xRight/6+
        		fontmetri.stringWidth(input)+40, yBottom+33);

        bwusdc.setColor(Color.BLUE);
        bwusdc.fillRect(xRight/2+fontmetri.stringWidth(labelY)+xRight/6+
        		fontmetri.stringWidth(input)+10, yBottom+27, 20, 5);
        bwusdc.setColor(Color.GREEN);
        bwusdc.fillRect(xRight/2+fontmetri.stringWidth(labelY)+xRight/6+
        		fontmetri.stringWidth(input)+fontmetri.stringWidth(output)+55, yBottom+27, 20, 5);
    }

    /**
     * Drawing the Y coordinate
     * @param bwusdc
     * @param scaleValue the value of one Y grid step
     */
    public void paintYScale(Graphics2D bwusdc,double scaleValue)
    {
        BasicStroke normal =new BasicStroke();
        BasicStroke dotted =new BasicStroke(1,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND,0,new float[]{0,6,0,6},0);
        FontMetrics fontmetri = bwusdc.getFontMetrics();
        Font normalFont= new Font("Dialog", Font.PLAIN, 12);
        Font smallerFont= new Font("Dialog", Font.PLAIN, 10);
        int cswidth;
        int csheight;
        // With the default bounds this is (344-8)/20 = 16 pixels per step. Integer division can
        // leave the top line a few pixels below yTop.
        int y_gridh = (yBottom-yTop)/yGridNum;
        for(int i=0; i<=(yGridNum); i++){
            bwusdc.setColor(Color.BLACK);
            bwusdc.setStroke(normal);
            bwusdc.setFont(normalFont);
            bwusdc.drawLine(xLeft-2, yBottom-y_gridh*i, xLeft+2, yBottom-y_gridh*i);
            // The step is rounded up before it is used for labels, so a step of 2.5 is labelled
            // 3.00, 6.00 and so on. The points themselves are still placed with the unrounded
            // step.
            cswidth = fontmetri.stringWidth(format.format(Math.ceil(scaleValue))+"");
            csheight= fontmetri.getHeight();
            bwusdc.setColor(Color.BLACK);
            bwusdc.setFont(smallerFont);
            bwusdc.drawString(format.format(Math.ceil(scaleValue)*i)+"", xLeft-cswidth, yBottom-y_gridh*i+csheight/4);
            // Grid line 0 is skipped because it is the X axis itself.
            if(i!=0){
                bwusdc.setColor(Color.WHITE);
                bwusdc.setStroke(dotted);
                bwusdc.drawLine(xLeft+2, yBottom-y_gridh*i, xRight, yBottom-y_gridh*i);
            }
        }
    }

    /**
     * Drawing the X coordinate
     * @param bwusdc
     */
    public void paintXScale(Graphics2D bwusdc)
    {
        BasicStroke normal =new BasicStroke();
        FontMetrics fontmetri = bwusdc.getFontMetrics();
        Font normalFont= new Font("Dialog", Font.PLAIN, 12);
        int cswidth;
        int xGridNum = bwusdata.size();
        if ( xGridNum <=0){
        	return;
        }
        // Each sample gets an equal share of the plot width; for example 770 pixels over 100
        // samples gives 7 pixels each.
        int x_gridw =(xRight-xLeft)/(xGridNum);
        bwusdc.setStroke(normal);
        bwusdc.setFont(normalFont);
        int gap=0;
        // When samples are too dense, each tick gets 2 pixels and only every gap-th sample is
        // drawn. For example, 1000 samples over 770 pixels need 2000 pixels, so gap =
        // ceil(2000/770) = 3.
        if(x_gridw<minXSclae){
            x_gridw=minXSclae;
            gap=(xGridNum*x_gridw)%(xRight-xLeft) == 0 ?(xGridNum*x_gridw)/(xRight-xLeft):(xGridNum*x_gridw)/(xRight-xLeft)+1;
        }
        int tmpX=0;
        int basLen = 0;
        for (int j=0; j<(xGridNum); j++){
            if(gap!=0){
                if(j%gap!=0){
                    continue;
                }
                basLen = j/gap;
            }else{
                basLen = j;
            }
        	bwusdc.setColor(Color.BLACK);
        	bwusdc.drawLine(xLeft+x_gridw*(basLen), yBottom+2, xLeft+x_gridw*(basLen), yBottom-2);
        	bwusdc.setColor(Color.BLUE);
        	bwusdc.drawLine(xLeft+x_gridw*(basLen), yBottom+2, xLeft+x_gridw*(basLen), yBottom-5);
        	String scale = bwusdata.get(j).getBegindate();
            cswidth = fontmetri.stringWidth(scale);
            // A date label is only drawn if it starts more than 20 pixels after the end of the
            // last drawn label, which prevents labels from overlapping.
            if(tmpX<(xLeft+x_gridw*basLen-cswidth/2-20)){
                bwusdc.drawString(scale, xLeft+x_gridw*basLen-cswidth/2, yBottom+20);
                tmpX = xLeft+x_gridw*basLen-cswidth/2+cswidth;
            }
        }
    }

    /**
     * Drawing flow
     * @param bwusdc
     * @param yScaleValue
     */
    public void paintFlowData(Graphics2D bwusdc,double yScaleValue)
    {
        BasicStroke normal =new BasicStroke();
        int xScaleNum = bwusdata.size();
        if ( xScaleNum <=0){
        	return;
        }
        int y1;
        int y2;
        int y_gridh = (yBottom-yTop)/yGridNum;
        // The thinning here must match paintXScale exactly, so that points line up with the X
        // ticks.
        int x_gridw = (xRight-xLeft)/xScaleNum;
        // Draw the line input flow
        bwusdc.setColor(Color.GREEN);
        bwusdc.setStroke(normal);
        TEBtimeStatistcalData inBwusTmp1=null;
        TEBtimeStatistcalData inBwusTmp2=null;
        int len = xScaleNum;
        int gap=0;
        int tmpXCount =0;
        boolean firstFlg = false;
        if(x_gridw<minXSclae){
            x_gridw = minXSclae;
            gap=(xScaleNum*x_gridw)%(xRight-xLeft) == 0 ?(xScaleNum*x_gridw)/(xRight-xLeft):(xScaleNum*x_gridw)/(xRight-xLeft)+1;
        }
        int basLen = 0;
        for (int i=0; i<len; i++){
            if(gap!=0){
                if(i%gap!=0){
                    continue;
                }
                basLen = i/gap;
            }else{
                basLen = i;
            }
            inBwusTmp1 = bwusdata.get(i);

            // tmpXCount counts the slots drawn since the last valid point. This lets a line bridge
            // across invalid samples back to the last valid one.
            if(firstFlg){
                tmpXCount++;
            }
            // The invalid marker is compared as a string before parsing, so the marker itself is
            // never plotted.
            if(!inval.equals(inBwusTmp1.getDelayAvg())){
                // The green line plots getDelayAvg and the blue line below plots getDelayMax.
                y1 = compute(Double.parseDouble(inBwusTmp1.getDelayAvg()),yScaleValue,y_gridh);
                firstFlg = true;
                bwusdc.fillOval(xLeft+x_gridw*(basLen)-3, yBottom-y1-3, 6, 6);
            }else{
                continue;
            }
            if(inBwusTmp2!=null&&!inval.equals(inBwusTmp1.getDelayAvg())){
                y2 = compute(Double.parseDouble(inBwusTmp2.getDelayAvg()),yScaleValue,y_gridh);
                bwusdc.drawLine(xLeft+x_gridw*(basLen-tmpXCount), yBottom-y2, xLeft+x_gridw*basLen, yBottom-y1);
                tmpXCount=0;
            }
            inBwusTmp2 = inBwusTmp1;
        }
        // Draw the output flow line
        bwusdc.setColor(Color.BLUE);
        bwusdc.setStroke(normal);
        TEBtimeStatistcalData outbwusTmp1=null;
        TEBtimeStatistcalData outbwusTmp2=null;
        firstFlg=false;
        tmpXCount=0;
        basLen = 0;
        len = xScaleNum;
        for (int i=0; i<(len); i++){
            if(gap!=0){
                if(i%gap!=0){
                    continue;
                }
                basLen = i/gap;
            }else{
                basLen = i;
            }
            outbwusTmp1 = bwusdata.get(i);
            if(firstFlg){
                tmpXCount++;
            }
            if(!inval.equals(outbwusTmp1.getDelayMax())){
                y1 = compute(Double.parseDouble(outbwusTmp1.getDelayMax()),yScaleValue,y_gridh);
                bwusdc.fillOval(xLeft+x_gridw*(basLen)-3, yBottom-y1-3, 6, 6);
                firstFlg = true;
            }else{
                continue;
            }
            if(outbwusTmp2!=null&&!inval.equals(outbwusTmp1.getDelayMax())){
                y2 = compute(Double.parseDouble(outbwusTmp2.getDelayMax()),yScaleValue,y_gridh);
                bwusdc.drawLine(xLeft+x_gridw*(basLen-tmpXCount), yBottom-y2, xLeft+x_gridw*basLen, yBottom-y1);
                tmpXCount = 0;
            }
            outbwusTmp2 = outbwusTmp1;
        }
    }

    /**
     * Compute the Y value
     * @param bwusvalue
     * @param yScaleValue
     * @param ygridh
     * @return int
     */
    private int compute(double bwusvalue,double yScaleValue,int ygridh)
    {
        // Converting to BigDecimal from a double carries the exact binary value of the double. The
        // quotient is rounded to 2 decimal places and then truncated to whole pixels.
        BigDecimal inData = new BigDecimal(bwusvalue);
        BigDecimal yScl = new BigDecimal(yScaleValue);
        BigDecimal grad = new BigDecimal(ygridh);
        return inData.divide(yScl, 2, BigDecimal.ROUND_HALF_DOWN).multiply(grad).intValue();
    }

}
