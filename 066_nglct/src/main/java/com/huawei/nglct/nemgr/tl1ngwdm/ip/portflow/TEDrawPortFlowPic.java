package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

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
 * dirver method to draw  monitoring box.
 * 
 */
public class TEDrawPortFlowPic
{    
    private static final String             BASE_PATH          = "ip" + File.separator +"sdh" + File.separator + "res" + File.separator;
    /**
     * Built once when the class loads, so the language used in this path is the one in effect at
     * that moment.
     */
    private static final String             PAKAGE_PATH          =  BASE_PATH + "qos_u2kv1r2" + File.separator + "flowchart_" + TESysManagerBean.getInstance().getlanguage() +".ini";
    
    private String labelX = "labelx";
    private String labelY = "labely";
    private String tl1input = "Input";
    private String tl1output = "Output";
    List<TEQosPortFlowData> tl1data = null;
    private static final int PIC_HEIGHT = 379;
    private static final int PIC_WIDTH = 900;
    /** flow picture */
    private BufferedImage flowImage = new BufferedImage(
        PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);
    private Color standcoler = new Color(239, 239, 239);
    //x  left position
    private int xLeft = 115;
    //x  right position
    private int xRight = 885;    
    //y top position
    private int yTop = 8;
    //y bottom position
    private int yBottom = 344;
    //number of small rectangles in y area
    private int yGridNum = 20 ;
    
    //x mum distance for pixel
    private int minXSclae = 2;
    // y ,every rectangle display data value
    private static double yGridValue = 0.05;
    /**
     * Used only as a width sample: the left margin is made wide enough for a label this long.
     */
    private static final String inval="4294967295";
    DecimalFormat format = new DecimalFormat("0.0");
    private static TEDrawPortFlowPic    instance           = null;
    /**
     * constructor.
     * 
     */
    private TEDrawPortFlowPic()
    {
    }
    
    /**
     * get singleton object TEDrawPortFlowPic.
     * 
     * @return TEDrawPortFlowPic
     */
    public static synchronized TEDrawPortFlowPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEDrawPortFlowPic();
        }
        return instance;
    }   
    /**
     * the method to draw monitor box
     * 
     * @param neid the neid of network element
     * 
     * @return flowImage BufferedImage object contain monitor box
     */
    public BufferedImage drawBitTestPic(int neid)
    {
            // Each call sets the label fields from their fixed resource keys.
            this.initResource(neid);
            // A null list means no query has been parsed for this NE, so only an empty frame with
            // the default scale is drawn.
            tl1data = TEPortFlowCache.getInstance().getFlowDatas(neid);
            if(tl1data==null){
                drawInitPic();
            }else{
                drawDataPic();
            }
            return flowImage;
        
    }
    private void initResource(int neid)
    {
        this.labelX = TEGetFilePath.getResource(neid,PAKAGE_PATH).getString("labelx");
        this.labelY = TEGetFilePath.getResource(neid,PAKAGE_PATH).getString("labely");
        this.tl1input = TEGetFilePath.getResource(neid,PAKAGE_PATH).getString("Input");
        this.tl1output = TEGetFilePath.getResource(neid,PAKAGE_PATH).getString("Output");
    }
    /**
     * draw initial display monitor box
     * 
     */
    public void drawInitPic()
    {
        // Draws over the same shared image on every call, so the returned image is overwritten by
        // the next draw.
        Graphics2D g = this.getSVGGraphics();
        this.paintFrame(g);
        this.paintYScale(g, TEDrawPortFlowPic.yGridValue);
    }
    /**
     * draw  monitor data box
     * 
     */
    private void drawDataPic()
    {
        Graphics2D g = this.getSVGGraphics();
        this.paintFrame(g);
        // The maximum comes from the cache as a whole, not from this NE's list, so one NE's peak
        // can set the scale for another.
        double maxYValue = TEPortFlowCache.getInstance().getMaxVelocity();
        double scaleValue = TEDrawPortFlowPic.yGridValue;
        
        // y = max/yGridNum >yGridValue , use y = max/yGridNum
        if( maxYValue > yGridNum*TEDrawPortFlowPic.yGridValue)
        {
            // The scale grows only when the peak would overflow the 20 cells. With a peak of 50,
            // each cell holds 2.5 and the top line is 50.0.
            scaleValue = maxYValue/yGridNum;
        }
        this.paintYScale(g, scaleValue);
        this.paintXScale(g);
        this.paintFlowData(g, scaleValue);
    }
    
    /**
     * get Svg Graphics object
     * 
     * @return Graphics2D
     */
    public Graphics2D getSVGGraphics()
    {
        return (Graphics2D)this.flowImage.getGraphics();
    }
    
    /**
     * paint monitor box
     * 
     * @param g Graphics2D
     */
    public void paintFrame(Graphics2D g)
    {
        FontMetrics fm = g.getFontMetrics();
        Font front = g.getFont();
        int labelWidth = fm.stringWidth(this.labelX);
        g.setFont(new Font("Microsoft Yahei",Font.PLAIN,10));
        // xLeft is measured with the metrics read before the font change, so the 10-point font set
        // here has no effect on the width.
        xLeft = labelWidth+fm.stringWidth(inval);
        g.setFont(front);
        g.setColor(standcoler);
        g.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
        //(light gray)set inside color and fill rectangle
        g.setColor(Color.LIGHT_GRAY);
        // The plot area runs from xLeft to xRight and from yTop to yBottom; every axis and point
        // below is placed from these bounds.
        g.fillRect(this.xLeft, this.yTop, this.xRight-this.xLeft, this.yBottom-this.yTop);
        //paint border line
        g.setColor(Color.BLACK);
        g.drawLine(this.xLeft, yBottom, this.xRight, yBottom);
        g.drawLine(this.xLeft, yBottom, this.xLeft, yTop);  
        Font f = new Font("Microsoft Yahei",Font.PLAIN,14);
        // paint  x y flag
        g.setColor(Color.BLACK);
        g.setFont(f);
        //X: label 
        g.drawString(this.labelX, 3, yBottom / 2);
        g.drawString(this.labelY, xRight/2, yBottom+33);  
        
        // draw tip information
        g.drawString(tl1input, xRight/2+fm.stringWidth(labelY)+xRight/6, yBottom+33);  
        // The legend is placed along one row: the input text, then its blue swatch, then the
        // output text and its green swatch.
        g.drawString(tl1output, xRight/2+fm.stringWidth(labelY)+xRight/6+fm.stringWidth(tl1input)+40, yBottom+33);
        
        g.setColor(Color.BLUE);
        g.fillRect(xRight/2+fm.stringWidth(labelY)+xRight/6+fm.stringWidth(tl1input)+10, yBottom+27, 20, 5);
        g.setColor(Color.GREEN);
        g.fillRect(xRight/2+fm.stringWidth(labelY)+xRight/6+fm.stringWidth(tl1input)+fm.stringWidth(tl1output)+55, yBottom+27, 20, 5);
    }
    /**
     * paint y axis unit
     * 
     * @param g Graphics2D
     * @param yScaleValue double
     */
    public void paintYScale(Graphics2D g, double yScaleValue)
    { 
        BasicStroke bs = new BasicStroke();
        BasicStroke bs2 = new BasicStroke(1.0f,
                BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 0,
                new float[] { 0, 6, 0, 6 }, 0);
        FontMetrics fm1 = g.getFontMetrics();  
        Font font1 = new Font("Microsoft Yahei",Font.PLAIN,12);  
        Font font = new Font("Microsoft Yahei",Font.PLAIN,10);
        // Integer division: (344-8)/20 = 16, so the top grid line sits at 344-320 = 24 and not at
        // yTop.
        int gridY = (yBottom-yTop)/yGridNum;
    
        for(int i=0;i<=yGridNum;i++)
        {        
            g.setColor(Color.BLACK);
            g.setStroke(bs);
                g.setFont(font1);
                g.drawLine(xLeft-2, yBottom-(gridY*i), xLeft+2, yBottom-(gridY*i));
            // The width comes from a one-cell label, so larger labels such as "20.0" can spill
            // left past xLeft-labelWidth.
            int labelWidth = fm1.stringWidth(format.format(yScaleValue)+"");
            int h1 = fm1.getHeight() ;
            g.setColor(Color.BLACK);
            g.setFont(font);
            g.drawString( format.format(yScaleValue*i) +"", xLeft-labelWidth, yBottom-(gridY*i) + h1/4);
            //Dash line
            if (i!=0)
            { 
                g.setColor(Color.WHITE);
                g.setStroke(bs2);
                g.drawLine(xLeft+2, yBottom-(gridY*i),xRight, yBottom-(gridY*i));
            }
        } 
    }
    /**
     * paint  flag datetime on  x axis 
     * <p>
     * Dynamic change  x axis 
     * 
     * @param g Graphics2D
     */
    public void paintXScale(Graphics2D g)
    {
        BasicStroke bs = new BasicStroke();
        FontMetrics fm1 = g.getFontMetrics();  
        Font font1 = new Font("Microsoft Yahei",Font.PLAIN,12);  

        // Called only after the null check in drawBitTestPic, so an empty list is the only case
        // left to stop on.
        int size_x = tl1data.size();
        if(size_x<=0)
        {
            return;
        }
        
        // The slot width is rounded down, so a few pixels at the right end stay unused.
        int gridx = (xRight-xLeft)/size_x;
        int i=0;
        g.setStroke(bs);
        g.setFont(font1);
    
        int index = 0;
    
        /*-----If the point distance is too dense, reduce the number of x label------*/
        if(gridx<this.minXSclae)
        { 
            gridx = this.minXSclae;
            index=0; 
        
            // Ceiling of size*2/width, the step between shown points. With width 770 and 1000
            // points: 2000/770 rounds up to 3, so every third point is drawn.
            if( ( (size_x*gridx)%(xRight-xLeft) )==0)//divide evenly
            {
                index=(size_x*gridx)/(xRight-xLeft);
            } 
            else// can't divide evenly
            {
                index=(size_x*gridx)/(xRight-xLeft)+1;

            }
        }
    
        int position = 0;
        for(int ii=0;ii<size_x; ii++)
        {
            //The number of label, according to the point distance, is displayed one by one or intervals
            if(index != 0)
            {
                if(ii%index != 0){
                    continue;
                }
                // The index of the shown point, not of the data, sets the x position, so thinned
                // points stay inside the plot.
                i = ii/index;
            }
            else
            {
                i = ii;
            }
            g.setColor(Color.BLACK);
            g.drawLine(xLeft+gridx*i, yBottom+2, xLeft+gridx*i, yBottom-2);
            g.setColor(Color.BLUE);
            g.drawLine(xLeft+gridx*i, yBottom+2, xLeft+gridx*i, yBottom-5);

            String label = tl1data.get(ii).getDate();
            int labelWidth=fm1.stringWidth(label);
            int start = xLeft+gridx*i-labelWidth/2;
            //end position of the last drawn label
            int end = start + labelWidth;

            // keep at least 20 pixels between labels
            if(position < start - 20)
            {
                g.drawString(label, start, yBottom+20);
                position = end;
            }
        }
        
    }
    /**
     * paint monitor data
     * 
     * @param g Graphics2D
     * @param yScaleValue double
     */
    public void paintFlowData(Graphics2D g, double yScaleValue)
    { 
        BasicStroke bs = new BasicStroke();
  
        int xScaleNum = tl1data.size();
        if(xScaleNum<=0)
        {
            return;
        }
        int gridy= (yBottom-yTop)/yGridNum;
        // Must use the same spacing and thinning as paintXScale so that the points line up with
        // the tick marks.
        int gridx = (xRight-xLeft)/xScaleNum;
    
        //paint line
        g.setColor(Color.BLUE);
        g.setStroke(bs);
     
        TEQosPortFlowData tm2 = null;
        TEQosPortFlowData last2 = null;
        int index=0;  
        boolean firstflag = false;
        int sort_up = 0;
        
        /*-----If the point distance is too dense, reduce the number of x label------*/
        if(gridx<this.minXSclae)
        { 
            gridx = this.minXSclae;
            index=0; 
        
            if( ( (xScaleNum*gridx)%(xRight-xLeft) )==0)//divide evenly
            {
                index=(xScaleNum*gridx)/(xRight-xLeft);
            } 
            else// can't divide evenly
            {
                index=(xScaleNum*gridx)/(xRight-xLeft)+1;
            }
        }
        //input flow
        int k=0;
        int counts=xScaleNum;
        for(int i=0;i<counts;i++)
        {
            //The number of label, according to the point distance, is displayed one by one or intervals
            if(index != 0)
            {
                if(i%index != 0){
                    continue;
                }
                k = i/index;
            }
            else
            {
                k = i;
            }
            tm2 = tl1data.get(i);
            if(firstflag)
            {
                // Counts shown slots since the last valid point, so the segment starts at the last
                // valid x, back across invalid samples.
                sort_up++;
            }
            // Samples carrying the invalid marker get no dot and no segment.
            if(Double.compare(tm2.getFlowVelocityIn(),TEPortFlowCache.INVALIDVALUE) != 0)
            {
                int p = compute(tm2.getFlowVelocityIn(), yScaleValue, gridy);
                firstflag = true;
                g.fillOval(xLeft+gridx*k-3, yBottom-p-3, 6, 6);
                
              //if the current value is valid，draw line from current value to previous value.
                if(last2 != null)
                {
                    if( Double.compare(last2.getFlowVelocityIn(),TEPortFlowCache.INVALIDVALUE) != 0)
                    {
                        int pp = compute(last2.getFlowVelocityIn(), yScaleValue, gridy);
                        //Draw a line from the last point with no drawing
                        g.drawLine(xLeft+gridx*(k-sort_up), yBottom-pp, xLeft+gridx*k, yBottom-p);
                        sort_up = 0;
                    }
                }
                last2 = tm2;
            }
    
        } 
        //output flow
        g.setColor(Color.GREEN);
        g.setStroke(bs);
        
        TEQosPortFlowData tm1 = null;
        TEQosPortFlowData last1 = null;
        // The output pass resets the gap state so that input samples do not change how the output
        // line is joined.
        firstflag = false;
        sort_up = 0; 
        k=0;
        for(int i=0;i<counts;i++)
        {
            //The number of label, according to the point distance, is displayed one by one or intervals
            if(index != 0)
            {
                if(i%index != 0){
                    continue;
                }
                k = i/index;
            }
            else
            {
                k = i;
            }
            tm1 = tl1data.get(i);
            if(firstflag)
            {
                sort_up++;
            }
          //y axis
            if(Double.compare(tm1.getFlowVelocityOut(),TEPortFlowCache.INVALIDVALUE) != 0)
            {
            
                int p = compute(tm1.getFlowVelocityOut(), yScaleValue, gridy);
                g.fillOval(xLeft+gridx*k-3, yBottom-p-3, 6, 6);
                
                firstflag = true;
                //if the current value is valid，draw line from current value to previous value.
                if(last1 != null)
                {
                    if( Double.compare(last1.getFlowVelocityOut(),TEPortFlowCache.INVALIDVALUE) != 0)
                    {
                    
                        int pp = compute(last1.getFlowVelocityOut(), yScaleValue, gridy);
                        //Draw a line from the last point with no drawing
                        g.drawLine(xLeft+gridx*(k-sort_up), yBottom-pp, xLeft+gridx*k, yBottom-p);
                        sort_up = 0;
                    }
                }
                last1 = tm1;
            }
        }   
    }
    /**
     * compute point for y axis
     * 
     * @param value double
     * @param yScaleValue double
     * @param gridy int
     * @return int
     */
    private int compute(double value, double yScaleValue, int gridy)
    {
        BigDecimal inData = new BigDecimal(value);
        BigDecimal yScl = new BigDecimal(yScaleValue);
        BigDecimal grad = new BigDecimal(gridy);
        // value/scale is rounded to two decimals and times the cell height, then cut to an int.
        // With value 2.5, scale 2.5 and cell 16 this gives 16 pixels.
        return inData.divide(yScl,2,BigDecimal.ROUND_HALF_DOWN).multiply(grad).intValue();
    
    }

}
