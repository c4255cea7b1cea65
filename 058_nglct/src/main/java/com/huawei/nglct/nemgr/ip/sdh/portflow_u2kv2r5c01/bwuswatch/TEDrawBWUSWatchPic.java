/*
 * Draws a bandwidth-utilisation trend chart for one network element into a fixed 900×379 RGB image
 * and returns it. drawBitTestPic is the entry point: it reloads the language-specific labels,
 * fetches the data list from TEBWUSWatchCache, then paints either an empty frame with the default
 * Y scale or the full chart (frame, Y scale, X scale, then input and output lines). The calls must
 * run in that order, because paintFrame recomputes xLeft and every later step uses it for its X
 * positions. The scale and data painters also read the shared bwusdata field, which only
 * drawBitTestPic sets. One shared instance and one image are reused, and each call repaints the
 * image in place.
 */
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
 * 画带宽利用率趋势图管理类
 */
public class TEDrawBWUSWatchPic
{
	/**
	 * 基础路径
	 */
	private static final String BASE_PATH = "ip" + File.separator + "sdh"
			+ File.separator + "res" + File.separator;
	
	/**
	 * 包路径
	 */
	private static final String PAKAGE_PATH = BASE_PATH + "qos_u2kv1r2" + File.separator
			+ "flowchart_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /**
     * 横标签
     */
	private String labelX = "labelx_bwuswatch"; 
	
    /**
     * 纵标签
     */
	private String labelY = "labely_bwuswatch";
	
    /**
     * 输入
     */
	private String input = "Input";
	
    /**
     * 输出
     */
	private String output = "Output";
	
	/**
	 * 带宽利用率趋势图数据
	 */
	List<TEBWUSWatchData> bwusdata = null;

	/**
     * 图片高度
     */
    private static final int PIC_HEIGHT = 379;
    
    /**
     * 图片宽度
     */
    private static final int PIC_WIDTH = 900;

    /**
     * 流程图
     */
    private BufferedImage flowImage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

    /**
     * 背景色
     */
    private Color standcoler = new Color(239, 239, 239);
    
    /**
     * 流程图四边距
     */
    private int xLeft = 115;
    
    /**
     * Right edge of the plot area, fixed near the 900-pixel image width. xLeft, by contrast, is
     * recomputed by every paintFrame call.
     */
    private int xRight = 885;
    
    private int yTop = 8;
    
    /**
     * Bottom of the plot area. It leaves 35 pixels below for the X labels (yBottom + 20) and the
     * legend row (yBottom + 33).
     */
    private int yBottom = 344;
    
    /**
     * Y轴的刻度值划分成20格
     */
    private int yGridNum = 20;
    
    /**
     * X轴刻度的显示小间隔
     */
    private int minXSclae = 2;
    
    /**
     * 默认Y轴的初始刻度值
     */
    private static double yGridValue = 0.05;
    
    /**
     * 默认值
     */
    private static final String inval = "4294967295";
    
    /**
     * Formats Y-axis labels with two decimals, e.g. step 0.15 at i = 3 gives "0.45".
     */
    DecimalFormat format = new DecimalFormat("0.00");
    
    /**
     * Lazily created shared instance. Every caller gets this object, and therefore the same
     * flowImage.
     */
    private static TEDrawBWUSWatchPic instance = null;
    
	private TEDrawBWUSWatchPic()  {}
    
    /**
     * Synchronized, so concurrent first calls cannot create two instances; the drawing methods
     * themselves are not synchronized.
     */
    public static synchronized TEDrawBWUSWatchPic getInstance()
    {
		if (instance == null)
			instance = new TEDrawBWUSWatchPic();
		return instance;
	}
    
    /**
     * <流程图数据>
     * @param neid 网元ID
     * @param inputData 输入数据
     * @return 图片数据
     */
    public BufferedImage drawBitTestPic(int neid, Datainterface inputData)
    {
    	// 初始化显示的数据
    	initResource(neid);
    	// A null list means the cache has nothing, so only the empty chart is drawn. An empty list
    	// takes the data path, where paintXScale and paintFlowData return early.
    	bwusdata = TEBWUSWatchCache.getInstance().getFlowDatas(neid, inputData);
    	if (bwusdata == null)
    	{
    		drawInitPic();
    	}
    	else
    	{
    		drawDataPic();
    	}
    	// The same image object is returned on every call. A caller holding it from an earlier
    	// call sees it overwritten.
    	return flowImage;
    }
    
    /**
     * 初始化资源文件
     * @param neid 
     */
    private void initResource(int neid)
    {
    	// Reloaded on each call, so the labels follow the resource file chosen for this neid and
    	// the language fixed in PAKAGE_PATH.
    	labelX = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labelx_bwuswatch");
    	labelY = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labely_bwuswatch");
    	input = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("Input");
    	output = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("Output");
    }
    
    /**
     * 初始化图片 
     */
    public void drawInitPic()
    {
		// Without data the Y axis uses the default step of 0.05, so it runs from 0.00 to 1.00 and
		// no X scale is drawn.
		Graphics2D waveg2d = getSVGGraphics();
		paintFrame(waveg2d);
        paintYScale(waveg2d, yGridValue);
    }
    
    /**
     * 画数据图片 
     */
    private void drawDataPic()
    {
		Graphics2D wavegBwus2d = getSVGGraphics();
		paintFrame(wavegBwus2d);
		// Auto-scales only upward: if the maximum exceeds 20 × 0.05 = 1.0, the step becomes max /
		// 20. For example, max 3.0 gives step 0.15 and a top label of 3.00; max 0.8 keeps 0.05.
		double maxYValue = TEBWUSWatchCache.getInstance().getMaxVelocity();
		double scaleValue = yGridValue;
		if (maxYValue > yGridNum * yGridValue)
		{
			scaleValue = (maxYValue / yGridNum);
		}
		// 画纵坐标标签
		paintYScale(wavegBwus2d, scaleValue);
		// 画横坐标标签
		paintXScale(wavegBwus2d);
		// 画数据
		paintFlowData(wavegBwus2d, scaleValue);
    }
    
    /**
	 * 返回矢量用绘制对象
	 * 
	 * @return 矢量用绘制对象
	 */
    public Graphics2D getSVGGraphics()
    {
        // Each call returns a new Graphics2D on the shared image. Font, colour and stroke settings
        // therefore do not carry over between drawInitPic/drawDataPic runs.
        return (Graphics2D) flowImage.getGraphics();
    }
    
    
    /**
     * 画带宽利用率趋势图框架
     * 
     * @param bwusdc 绘图区域
     */
    public void paintFrame(Graphics2D bwusdc)
    {
        // 取得字体属性
        FontMetrics fontmetri = bwusdc.getFontMetrics();
        // 当前字体
        Font tmpFont = bwusdc.getFont();
        // 取得要显示的最长的字符的长度
        int speedW = fontmetri.stringWidth(labelX);
        // 左边的空余显示位稍微保留点
        speedW = speedW + 20;

        // fontmetri was taken from the font in place on entry, so the width of the ten-digit
        // default value below is measured with that font, not with this 10-point one.
        bwusdc.setFont(new Font("Dialog", Font.PLAIN, 10)); 
        // 宽度显示宽一点
        xLeft = speedW + fontmetri.stringWidth(inval) ;

        // 恢复原字体
        bwusdc.setFont(tmpFont);
        
        // 画边框
        bwusdc.setColor(standcoler);
        // Clears the whole image to the background colour first, because the image is reused and
        // still holds the previous chart.
        bwusdc.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
        bwusdc.setColor(Color.LIGHT_GRAY);
        bwusdc.fillRect(xLeft, yTop, (xRight - xLeft), (yBottom - yTop));
        
        bwusdc.setColor(Color.BLACK);
        bwusdc.drawLine(xLeft, yBottom, xRight, yBottom);
        bwusdc.drawLine(xLeft, yBottom, xLeft, yTop);
  
        // 画标签
        Font biggerFont = new Font("Dialog", Font.PLAIN, 14);
        bwusdc.setColor(Color.BLACK);
        bwusdc.setFont(biggerFont);
        
        // labelX goes at the left margin, halfway down the plot (y = 172). labelY is centred under
        // the X axis on the legend row.
        bwusdc.drawString(labelX, 3, yBottom / 2);
        bwusdc.drawString(labelY, xRight / 2, yBottom + 33);
        
        // The legend starts at xRight/2 + width(labelY) + xRight/6 (442 + 147 = 589 plus the label
        // width). From there it runs: input text, a blue swatch 10 pixels after it, output text 40
        // pixels after the input text's end, then a green swatch 15 pixels after the output text.
        bwusdc.drawString(input, xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6, yBottom + 33);
        bwusdc.drawString(output, xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6 + fontmetri.stringWidth(input) + 40, yBottom + 33);
        
        bwusdc.setColor(Color.BLUE);
        bwusdc.fillRect(xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6 + fontmetri.stringWidth(input) + 10, yBottom + 27, 20, 5);
        
        bwusdc.setColor(Color.GREEN);
        bwusdc.fillRect(xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6 + fontmetri.stringWidth(input) + fontmetri.stringWidth(output) + 55, yBottom + 27, 20, 5);
    }
    
    /**
     * 画带宽利用率趋势图的第纵坐标刻度 
     * 
     * @param bwusdc 绘图区域
     * @param scaleValue Y轴刻度值 
     */
    public void paintYScale(Graphics2D bwusdc, double scaleValue)
    {
        // 实线
        BasicStroke normal = new BasicStroke();
        // 细虚线
        BasicStroke dotted = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 0.0f, new float[]{ 0.0f,6.0f,0.0f,6.0f }, 0.0f);
        
        // 获取字体属性
        FontMetrics fontmetri = bwusdc.getFontMetrics();
        
        // 最大字
        Font normalFont = new Font("Dialog", Font.PLAIN, 12);
        // 最小字
        Font smallerFont = new Font("Dialog", Font.PLAIN, 10);
        
        // Y轴上刻度的画线单位间隔。
        int y_gridh = (yBottom - yTop) / yGridNum;
        
        // Draws 21 ticks, i = 0 to 20. The pixel step is (344 − 8) / 20 = 16 after integer
        // division, so the top tick sits at y = 24 rather than at yTop.
        for (int i = 0; i <= yGridNum; i++)
        {
            // 第一列少画1根线
            bwusdc.setColor(Color.BLACK);
            bwusdc.setStroke(normal);
            bwusdc.setFont(normalFont);
            
            // 画刻度刻线
            bwusdc.drawLine(xLeft - 2, yBottom - y_gridh * i, xLeft + 2, yBottom - y_gridh * i);
            
            // 显示刻度标签：取得要显示的宽度。
            int cswidth = fontmetri.stringWidth(format.format(scaleValue) + "");
			// Labels are placed at xLeft minus the width of the one-step value, and their baseline
			// is lowered by a quarter of the font height so the text sits near its tick.
			int csheight = fontmetri.getHeight();
 
            bwusdc.setColor(Color.BLACK);
            bwusdc.setFont(smallerFont);
            bwusdc.drawString(format.format(scaleValue * i) + "", xLeft - cswidth, yBottom - y_gridh * i + csheight / 4);
            
            // 画横向虚线
			if (i != 0)
			{
				// i = 0 is skipped because the X axis line at yBottom was already drawn by
				// paintFrame.
				bwusdc.setColor(Color.WHITE);
				bwusdc.setStroke(dotted);
				bwusdc.drawLine(xLeft + 2, yBottom - y_gridh * i, xRight, yBottom - y_gridh * i);
			}

        }
    }
    
    
    /**
     * 画带宽利用率趋势图的第横坐标刻度。如果数据点太多，那么对刻度的显示进行取舍。

     * 
     * @param bwusdc 绘图区域
     */
    public void paintXScale(Graphics2D bwusdc)
    {
        // 实线
        BasicStroke normal = new BasicStroke();
        
        // 获取字体属性
        FontMetrics fontmetri = bwusdc.getFontMetrics();
        
        // 最大字
        Font normalFont = new Font("Dialog", Font.PLAIN, 12);
        
        // Reads the field set by drawBitTestPic; if it is still null here, size() throws
        // NullPointerException.
        int xGridNum = bwusdata.size();
        
        if (xGridNum <= 0)
		{
            return;
        }
        // X轴上刻度的画线单位间隔。
        int x_gridw = (xRight - xLeft) / xGridNum;
    
        bwusdc.setStroke(normal);
        bwusdc.setFont(normalFont);
        
        // 每隔gap个数据点显示一个刻度，0表示全部显示
        int gap = 0;
        
        // 如果间隔小于2点，那么设为2的间隔，除去不显示的
        if (x_gridw < minXSclae)
		{
            // 最小间隔2点
            x_gridw = minXSclae;
            // Ceiling of n·2 / plot width, so that every gap-th point fits at 2 pixels apart.
            // Example: width 770, 1000 points gives 2000 / 770 = 2 remainder 460, so gap = 3 and
            // 334 ticks up to 666 pixels.
            gap = (xGridNum * x_gridw % (xRight - xLeft) == 0) ? xGridNum * x_gridw / (xRight - xLeft)
                                                            : (xGridNum * x_gridw / (xRight - xLeft)) + 1;

        }
        
        
        int tmpX = 0;
        
        int basLen = 0;
        // 为每个数据点画线和显示其日期
        for (int j = 0; j < xGridNum; j++)
		{
			if (gap != 0)
			{
				if (j % gap == 0)
				{
					// With sampling, the tick position comes from the sampled index j / gap, while
					// the label still comes from the original point j.
					basLen = j / gap;
				}
				else
				{
					continue;
				}
			}
			else
			{
				basLen = j;
			}

            // 画刻度刻线
            bwusdc.setColor(Color.BLACK);
            bwusdc.drawLine(xLeft + x_gridw * basLen, yBottom + 2, xLeft + x_gridw * basLen, yBottom - 2);
            // The blue segment overdraws the black tick from yBottom + 2 up to yBottom − 5, making
            // the tick longer above the axis.
            bwusdc.setColor(Color.BLUE);
            bwusdc.drawLine(xLeft + x_gridw * basLen, yBottom + 2, xLeft + x_gridw * basLen, yBottom - 5);
            
            // 取得刻度标签
            String scale = bwusdata.get(j).getDate();
            // 显示刻度标签：取得要显示的宽度。
            int cswidth = fontmetri.stringWidth(scale);
            
			// tmpX holds the right edge of the last drawn label. A new label is drawn only if its
			// left edge is more than 20 pixels past that edge, otherwise it is skipped to avoid
			// overlap.
			if (tmpX < xLeft + x_gridw * basLen - cswidth / 2 - 20)
			{
	            // 显示刻度标签
	            bwusdc.drawString(scale, xLeft + x_gridw * basLen - cswidth / 2, yBottom + 20);
	            tmpX = xLeft + x_gridw * basLen - cswidth / 2 + cswidth;
			}
        }
        
    }
    
    
    /**
     * 画带宽利用率数据线。如果数据点太多，那么对刻度的显示进行取舍。

     * 
     * @param bwusdc 绘图区域
     * @param yScaleValue Y轴刻度值 
     */
    public void paintFlowData(Graphics2D bwusdc, double yScaleValue)
    {
        // 实线
        BasicStroke normal = new BasicStroke();
        
        int xScaleNum = bwusdata.size();
        if (xScaleNum <= 0)
		{
        	return;
        }
        
        // 距上一个有效数据点的间隔数
        int tmpXCount = 0;
        
        // The positioning and sampling here must match paintXScale so that points line up with
        // their ticks.
        int basLen = 0;
        // Y轴上刻度的画线单位间隔。
        int y_gridh = (yBottom - yTop) / yGridNum;
        
        // X轴上刻度的画线单位间隔。
        int x_gridw = (xRight - xLeft) / xScaleNum;
        
        // 画输入流量
        bwusdc.setColor(Color.BLUE);
        bwusdc.setStroke(normal);
        
        int y1;
        int y2;
        
        TEBWUSWatchData inBwusTmp1 = null;
        TEBWUSWatchData inBwusTmp2 = null;
        
        // 每隔gap个数据点画一个点，0表示全部画出
        int gap = 0;
        boolean firstFlg = false;
        // 如果间隔小于2点，那么设为2的间隔，除去不显示的
        if (x_gridw < minXSclae)
		{
            // 最小间隔2点
            x_gridw = minXSclae;
            gap = (xScaleNum * x_gridw % (xRight - xLeft) == 0) ? xScaleNum * x_gridw / (xRight - xLeft) 
                                                               : (xScaleNum * x_gridw / (xRight - xLeft)) + 1;
        }
        
        int len = xScaleNum;
        // 为每个数据点画点和连线
        for (int i = 0; i < len; i++)
		{
			if (gap != 0)
			{
				if (i % gap == 0)
				{
					basLen = i / gap;
				}
				else
				{
					continue;
				}
			}
			else
			{
				basLen = i;
			}

            inBwusTmp1 = bwusdata.get(i);
            
	    	if (firstFlg)
			{
				tmpXCount++;
	   	    }

			// A value of exactly 255.0 gets neither a dot nor a line. Because tmpXCount keeps
			// counting, the next valid point connects back across the skipped ones.
			if (Double.compare(inBwusTmp1.getFlowVelocityIn(), 255.0) == 0)
			{ 
            	continue;
            }
            // Pixel height above yBottom for this value; see compute.
            y1 = compute(inBwusTmp1.getFlowVelocityIn(), yScaleValue, y_gridh);
            
            firstFlg = true;
            
            bwusdc.fillOval(xLeft + x_gridw * basLen - 3, yBottom - y1 - 3, 6, 6);
            
            // 画每段线
            if (inBwusTmp2 == null || Double.compare(inBwusTmp2.getFlowVelocityIn(), 255.0) == 0)
			{
				// The first valid point only gets a dot and becomes the start point for the next
				// segment.
				inBwusTmp2 = inBwusTmp1;
            	continue;
            }
            
            y2 = compute(inBwusTmp2.getFlowVelocityIn(), yScaleValue, y_gridh);
            
            // tmpXCount is the number of sampled positions since the previous valid point.
            // Example: positions 0 and 2 valid, 1 equal to 255.0: tmpXCount reaches 2 at position
            // 2, so the line runs from position 0 to 2.
            bwusdc.drawLine(xLeft + x_gridw * (basLen - tmpXCount), yBottom - y2, xLeft + x_gridw * basLen, yBottom - y1);
            tmpXCount = 0;
            
            inBwusTmp2 = inBwusTmp1;
        }
        
        // 画输出流量
        bwusdc.setColor(Color.GREEN);
        bwusdc.setStroke(normal);

        TEBWUSWatchData outbwusTmp1 = null;
        TEBWUSWatchData outbwusTmp2 = null;
        // Resets the per-pass state for the output line; x_gridw, gap and y_gridh are reused from
        // the input pass.
        firstFlg = false;
        tmpXCount = 0;  
        basLen = 0;
        
        int len1 = xScaleNum;
        
        // 为每个数据点画点和连线
        for (int i = 0; i < len1; i++)
		{
			if (gap != 0)
			{
				if (i % gap == 0)
				{
					basLen = i / gap;
				}
				else
				{
					continue;
				}
			}
			else
			{
				basLen = i;
			}
			
            outbwusTmp1 = bwusdata.get(i);
			
        	if (firstFlg)
			{
				tmpXCount++;
        	}
			
			// Same 255.0 rule as the input pass, applied to the output value.
			if (Double.compare(outbwusTmp1.getFlowVelocityOut(), 255.0) == 0)
			{
				// 不画曲线
				continue;
	        }
            y1 = compute(outbwusTmp1.getFlowVelocityOut(), yScaleValue, y_gridh);

            bwusdc.fillOval(xLeft + x_gridw * basLen - 3, yBottom - y1 - 3, 6, 6);
            
            firstFlg = true;
            
            // 画每段线
            if (outbwusTmp2 == null || Double.compare(outbwusTmp2.getFlowVelocityOut(), 255.0) == 0)
			{
                outbwusTmp2 = outbwusTmp1;
				continue;
	        }
            
            y2 = compute(outbwusTmp2.getFlowVelocityOut(), yScaleValue, y_gridh);

            // Same gap-bridging segment as the input pass, drawn in green.
            bwusdc.drawLine(xLeft + x_gridw * (basLen - tmpXCount), yBottom - y2, xLeft + x_gridw * basLen, yBottom - y1);
            tmpXCount = 0;
            
            outbwusTmp2 = outbwusTmp1;
        }
    }
    
    /**
     * 计算值
     * 
     * @param bwusvalue double值
     * @param yScaleValue 纵坐标值
     * @param gap 间隔值 
     * @return 计算后的值
     */
    private int compute(double bwusvalue, double yScaleValue, int gap)
	{
        // Converts value / step to grid units rounded to two decimals (half-down), multiplies by
        // the pixel step, then truncates. Example: 0.37 / 0.05 = 7.40, × 16 = 118.4, giving 118. A
        // zero step would make divide throw ArithmeticException; drawDataPic never passes one.
        BigDecimal inData = new BigDecimal(bwusvalue);
        BigDecimal yScl = new BigDecimal(yScaleValue);
        BigDecimal grad = new BigDecimal(gap);
        // 除法必须指定小数位和舍入方式
        return inData.divide(yScl, 2, BigDecimal.ROUND_HALF_DOWN).multiply(grad).intValue();
    }
}
