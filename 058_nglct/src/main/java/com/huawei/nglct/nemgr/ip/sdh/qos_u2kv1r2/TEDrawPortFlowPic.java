/*
 * Draws a 900 by 379 pixel line chart of one network element's port traffic into a single shared
 * image and returns that image. drawBitTestPic loads the localized labels and takes the sample
 * list from TEPortFlowCache. With no samples it draws only the frame and a default Y scale.
 * Otherwise it draws the frame and legend, a Y scale sized from the largest valid sample, date
 * ticks, and blue input and green output polylines. paintFrame must run first because it
 * recomputes xLeft, which every later painter uses. Samples equal to inval are skipped.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.cbb.log.TELogFactory;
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

public class TEDrawPortFlowPic {
    private static final String BASE_PATH = "ip" + File.separator + "sdh"
            + File.separator + "res" + File.separator;

    /**
     * The language is read once, when the class is initialized, so a later language change does
     * not alter this path.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "qos_u2kv1r2"
            + File.separator + "flowchart_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private String labelX = "labelx";

    private String labelY = "labely";

    private String input = "Input";

    private String output = "Output";

    /**
     * Replaced on every drawBitTestPic call; null selects the empty chart. paintXScale and
     * paintFlowData read it, so it must be non-null before they run.
     */
    List<TEQosPortFlowData> data = null;

    private static final int PIC_HEIGHT =379 ;

    private static final int PIC_WIDTH = 900;

    /**
     * The same image is repainted and returned on every call, so an image a caller already holds
     * changes on the next draw.
     */
    private BufferedImage flowImage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT,
            BufferedImage.TYPE_INT_RGB);

    private Color standcoler = new Color(239, 239, 239);

    /**
     * Only an initial value: paintFrame replaces it with the label width plus 20 plus the width of
     * inval.
     */
    private int xLeft = 115;

    private int xRight = 885;

    private int yTop = 8;

    /**
     * The plot area is 336 px tall. Grid rows are (344 - 8) / 20 = 16 px after integer division,
     * so the top grid line lands at 24, not at yTop.
     */
    private int yBottom = 344;

    private int yGridNum = 20;

    /**
     * Smallest number of pixels per sample on the X axis. Below this, paintXScale and
     * paintFlowData draw only every gap-th sample.
     */
    private int minXSclae = 2;

    /**
     * Default value per grid row, giving a 0.00 to 1.00 axis whenever the peak is at most 1.0.
     */
    private static double yGridValue = 0.05;

    /**
     * Marks a sample as invalid in paintFlowData. paintFrame also uses its text width to reserve
     * room for the Y tick labels.
     */
    private static final String inval = "4294967295";

    DecimalFormat format = new DecimalFormat("0.00");

    private static TEDrawPortFlowPic instance = null;

    private TEDrawPortFlowPic()
    {

    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public synchronized static TEDrawPortFlowPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEDrawPortFlowPic();
        }
        return instance;
    }

    public BufferedImage drawBitTestPic(int neid, Datainterface inputData)
    {
            initResource(neid);
            // A null list means there is no data; the chart is then drawn empty with the default
            // 0.05 scale.
            data = TEPortFlowCache.getInstance()
                    .getFlowDatas(neid, inputData);
    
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
        input = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString(
                "Input");
        output = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString(
                "Output");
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
        double maxYValue = getMaxYValue(data);
        TELogFactory.getNormalLogger().info(
                "the max value is " + maxYValue
                        + " for eow board ethnet port traffic");
        double scaleValue = yGridValue;

        // The axis grows only when the peak exceeds 20 * 0.05 = 1.0. For example, a peak of 3.0
        // gives 0.15 per row and a top label of 3.00, while a peak of 0.6 keeps 0.05.
        if (maxYValue > yGridNum * yGridValue)
        {
            scaleValue = maxYValue / yGridNum;
        }

        paintYScale(waveg2d, scaleValue);

        // Both remaining painters place samples using the xLeft set by paintFrame above, and they
        // use the same scale as the Y labels.
        paintXScale(waveg2d);

        paintFlowData(waveg2d, scaleValue);
    }

    public Graphics2D getSVGGraphics()
    {
        return (Graphics2D) flowImage.getGraphics();
    }

    public void paintFrame(Graphics2D dc)
    {
        // These metrics belong to the font in effect on entry, so every width measured in this
        // method uses that font, not the 10 or 14 point fonts set later.
        FontMetrics fontmetri = dc.getFontMetrics();
        Font tmpFont = dc.getFont();
        
        int speedW = fontmetri.stringWidth(labelX);
        speedW+=20;
        
        dc.setFont(new Font("Dialog", Font.PLAIN, 10));
        
        // xLeft leaves room for labelX, which is drawn at x = 3, and for the Y tick labels, which
        // end at xLeft.
        xLeft = speedW +  fontmetri.stringWidth(inval);
        dc.setFont(tmpFont);
        dc.setColor(standcoler);
        dc.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
        
        dc.setColor(Color.LIGHT_GRAY);
        dc.fillRect(xLeft, yTop, xRight - xLeft, yBottom - yTop);
        dc.setColor(Color.BLACK);
        dc.drawLine(xLeft, yBottom, xRight, yBottom);
        dc.drawLine(xLeft, yBottom, xLeft, yTop);
        
        Font biggerFont = new Font("Dialog", Font.PLAIN, 14);
        dc.setColor(Color.BLACK);
        dc.setFont(biggerFont);
        
        dc.drawString(labelX, 3, yBottom/2);
        // The legend row starts at base = 442 + width(labelY) + 147 (885 / 6). The blue swatch
        // sits 10 px after the Input text, Output starts 40 px after it, and the green swatch
        // follows Output by a further 15 px.
        dc.drawString(labelY,xRight/2, yBottom + 33);
        dc.drawString(input,xRight/2+fontmetri.stringWidth(labelY)+xRight/6, yBottom + 33);
        dc.drawString(output, xRight/2 + fontmetri.stringWidth(labelY)+xRight/6+
                fontmetri.stringWidth(input)+40,yBottom + 33);
        dc.setColor(Color.BLUE);
        dc.fillRect(xRight/2 + fontmetri.stringWidth(labelY)+xRight/6+
                fontmetri.stringWidth(input)+10, yBottom + 27, 20, 5);
        dc.setColor(Color.GREEN);
        dc.fillRect(xRight/2+ fontmetri.stringWidth(labelY)+xRight/6+
                fontmetri.stringWidth(input)+fontmetri.stringWidth(output)+55,
                yBottom + 27, 20, 5);
    }

    public void paintYScale(Graphics2D dc, double scaleValue)
    {
        BasicStroke normal = new BasicStroke();
        // Zero-length dashes with round caps render as dots spaced 6 px apart.
        BasicStroke dotted = new BasicStroke(1f, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND, 0f, new float[] { 0, 6f, 0, 6f }, 0);

        FontMetrics fontmetri = dc.getFontMetrics();
        Font normalFont = new Font("Dialog", Font.PLAIN, 12);
        Font smallerFont = new Font("Dialog", Font.PLAIN, 10);

        // Draws 21 ticks, for i = 0 to 20, each labelled scaleValue * i with two decimals. Every
        // label starts at xLeft minus the width of the one-step label.
        int y_gridh = (yBottom - yTop) / yGridNum;
        for (int i = 0; i <= yGridNum; i++)
        {
            dc.setColor(Color.BLACK);
            dc.setStroke(normal);
            dc.setFont(normalFont);

            dc.drawLine(xLeft - 2, yBottom - y_gridh * i, xLeft + 2, yBottom
                    - y_gridh * i);
            int cswidth = fontmetri.stringWidth(format.format(scaleValue) + "");
            int csheight = fontmetri.getHeight();
            dc.setColor(Color.BLACK);
            dc.setFont(smallerFont);
            dc.drawString(format.format(scaleValue * i) + "", xLeft - cswidth,
                    yBottom - y_gridh * i + csheight / 4);
            // No dotted line for row 0, because the solid X axis already lies there.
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
        // For example, xLeft = 200 leaves 685 px. With 500 samples the step is 1 px, below 2, so
        // the step becomes 2 and gap = ceil(1000 / 685) = 2. Only even samples are drawn, at slot
        // j / 2.
        int x_gridw = (xRight - xLeft) / xGridNum;

        dc.setStroke(normal);
        dc.setFont(normalFont);

        int tmpX = 0;
        int gap= 0;
        int basLen = 0;
        if (x_gridw < minXSclae)
        {
            x_gridw = minXSclae;
            gap = (xGridNum * x_gridw) % (xRight - xLeft) == 0?(xGridNum * x_gridw)
                    / (xRight - xLeft):(xGridNum * x_gridw) / (xRight - xLeft) + 1;
           
        }
        for (int j = 0; j < xGridNum; j++)
        {
            
            if(gap != 0){
                if(j%gap != 0){
                    continue;
                }else{
                    basLen = j / gap ;
                }
            }else {
                basLen = j;
            }
            dc.setColor(Color.BLACK);
            dc.drawLine(xLeft + x_gridw * basLen, yBottom + 2, xLeft
                    + x_gridw * basLen, yBottom - 2);
            dc.setColor(Color.BLUE);
            dc.drawLine(xLeft + x_gridw * basLen, yBottom + 2, xLeft
                    + x_gridw * basLen, yBottom - 5);
            String scale = data.get(j).getDate();

            int cswidth = fontmetri.stringWidth(scale);
            // A date is drawn only if its left edge is more than 20 px past the right end of the
            // last drawn date, so crowded dates are dropped. tmpX starts at 0.
            if (tmpX < (xLeft + x_gridw * basLen
                    - (int) (cswidth / 2.0) - 20))
            {
                dc.drawString(
                        scale,
                        xLeft + x_gridw * basLen
                                - (int) (cswidth / 2.0), yBottom + 20);
                tmpX = xLeft + x_gridw * basLen
                        - (int) (cswidth / 2.0) + cswidth;
            }

        }
    }

    /**
     * Makes two passes over the samples: input in blue, then output in green. Both use the same
     * step and gap as paintXScale, so the dots line up with the ticks. Each valid sample gets a 6
     * by 6 dot and a line back to the previous valid sample.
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
        TEQosPortFlowData inTmp1 = null;
        TEQosPortFlowData inTmp2 = null;

        int gap= 0;
        int tmpXCount = 0;
        boolean firstFlg =false;
        if (x_gridw < minXSclae)
        {
            x_gridw = minXSclae;
            gap = (xScaleNum * x_gridw) % (xRight - xLeft) == 0?(xScaleNum * x_gridw)
                    / (xRight - xLeft):(xScaleNum * x_gridw) / (xRight - xLeft) + 1;
        }
        int basLen = 0;
        int len = xScaleNum;
        for (int i = 0; i < len; i++)
        {
            if(gap != 0){
                if(i%gap != 0){
                    continue;
                }else{
                    basLen = i / gap ;
                }
            }else {
                basLen = i;
            }
            inTmp1 = data.get(i);
            
            // Counts the slots visited since the last line was drawn, so a line can start at the
            // last valid point across invalid samples. For example, valid at slots 3 and 6 and
            // invalid at 4 and 5 gives a count of 3 at slot 6, so the line starts at slot 6 - 3 =
            // 3.
            if(firstFlg==true){
                tmpXCount ++; 
            }
            
            if (Double.compare(inTmp1.getFlowVelocityIn(), Double.parseDouble(inval)) == 0)
            {
                continue;
            }
            int y1 = compute(inTmp1.getFlowVelocityIn(), yScaleValue, y_gridh);
            firstFlg =true;
            dc.fillOval(xLeft + x_gridw * basLen - 3, yBottom
                    - y1- 3, 6, 6);
                
            if (inTmp2 == null||Double.compare(inTmp2.getFlowVelocityIn(), Double.parseDouble(inval)) ==0)
            {
                
            }
            else
            {
                int y2 = compute(inTmp2.getFlowVelocityIn(), yScaleValue, y_gridh);
                dc.drawLine(xLeft + x_gridw * (basLen - tmpXCount), yBottom - y2, xLeft + x_gridw
                        * basLen, yBottom - y1);
                tmpXCount =0;
            }
            
            // Reached only for valid samples, so inTmp2 always holds the last plotted point.
            inTmp2 = inTmp1;
        }
        
        
        dc.setColor(Color.GREEN);
        dc.setStroke(normal);
        TEQosPortFlowData outTmp1 = null;
        TEQosPortFlowData outTmp2 = null;
        // The output pass restarts its counters but reuses the same gap and step.
        firstFlg =false;
        tmpXCount =0;
        basLen = 0;
        len = xScaleNum;
        for (int i = 0; i < len; i++)
        {
            if(gap != 0){
                if(i%gap != 0){
                    continue;
                }else{
                    basLen = i / gap ;
                }
            }else {
                basLen = i;
            }
            outTmp1 = data.get(i);
           
            if(firstFlg==true){
                tmpXCount ++; 
            }
            
            if (Double.compare(outTmp1.getFlowVelocityOut(), Double.parseDouble(inval)) == 0)
            {
               continue;
            }
            int y1 = compute(outTmp1.getFlowVelocityOut(), yScaleValue, y_gridh);
            dc.fillOval(xLeft + x_gridw*basLen - 3, yBottom - y1 - 3, 6, 6);
            firstFlg = true;
            if (outTmp2 == null||Double.compare(outTmp2.getFlowVelocityOut(), Double.parseDouble(inval)) ==0)
            {
            }
            else
            {
                int y2 = compute(outTmp2.getFlowVelocityOut(), yScaleValue, y_gridh);
                dc.drawLine(xLeft + x_gridw * (basLen-tmpXCount), yBottom - y2, xLeft + x_gridw * basLen,
                        yBottom - y1);
                tmpXCount =0;
            }
            outTmp2 = outTmp1;
        }
    }
    
    /**
     * Divides to two decimals with HALF_DOWN, multiplies by the row height and truncates. For
     * example, 0.12 at scale 0.05 gives 2.40, then 2.40 * 16 = 38.4, so 38 px. The fixed scale
     * keeps the division from failing on non-terminating quotients. yScaleValue is at least 0.05
     * here.
     */
    private int compute(double value,double yScaleValue,int gap){
        
            int res = 0;
            BigDecimal yl1 = new BigDecimal(value);
            BigDecimal yl2 = new BigDecimal(yScaleValue);
            BigDecimal yl3 = new BigDecimal(gap);
            
            res = yl1.divide(yl2,2,BigDecimal.ROUND_HALF_DOWN).multiply(yl3).intValue();
          
            return res;
    }
    
    /**
     * Takes the larger of the input and output value of each sample, ignoring the invalid marker.
     * The maximum starts at 0, so a null or empty list, or all-negative values, return 0 and keep
     * the default scale.
     */
    private double getMaxYValue(List<TEQosPortFlowData> flowDatas) {
        double INVALIDVALUE=4294967295.0d;
        double maxValue=0d;
        double rxData,txData;
        if(flowDatas==null || flowDatas.isEmpty()){
            return maxValue;
        }
        for(TEQosPortFlowData flowData : flowDatas){
            rxData=flowData.getFlowVelocityIn();
            txData=flowData.getFlowVelocityOut();
            if(Double.compare(rxData, INVALIDVALUE)!=0 && Double.compare(maxValue, rxData)<0){
                maxValue = rxData;
            }
            if(Double.compare(txData, INVALIDVALUE)!=0 && Double.compare(maxValue, txData)<0){
                maxValue = txData;
            }
        }
        return maxValue;
    }
}
