/*
 * Renders a PRBS test's error counts for one cache key as a bar chart in an 800x220 RGB image,
 * with one 3-pixel bar per sample. drawBitTestPic is the entry point. It reloads the localized
 * axis captions for the NE and looks up the TEPRBSData in TEPRBSCache. It then repaints either the
 * bare frame with a default 0-100 Y scale, or the frame with the data. The frame, the scale labels
 * and the bars all use the same plot geometry held in fields, so labels line up with tick marks.
 * The single instance owns one image, which every call paints over completely and returns.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <PRE>
 * 
 * BA类: 数据业务802。3prbs测试画报文图
 * 
 * 
 * </PRE>
 */
public class TEPRBSDrawPic
{
    
    /** 频谱波形图HEIGHT */
    private int PIC_HEIGHT_WDM = 220;
    
    /** 频谱波形图WIDTH */
    private int PIC_WIDTH_WDM = 800;

    /** WDM频谱波形图 */
    private BufferedImage spectWaveimage = new BufferedImage(PIC_WIDTH_WDM,
            PIC_HEIGHT_WDM, BufferedImage.TYPE_INT_RGB);
    /** WDM测试数据 */
    private TEPRBSData testdata_wdm = null;
    /** WDM频谱波形图X方向左上方坐标 */
    private int x_lefttop_wdm = 90;

    /** WDM频谱波形图Y方向左上方坐标 */
    private int y_lefttop_wdm = 30;
    /** WDM频谱波形图Y方向左下方坐标 */
    private int y_leftbottom_wdm = PIC_HEIGHT_WDM - 20;

    /** WDM频谱波形图X方向右下方坐标 */
    private int x_rightbottom_wdm = PIC_WIDTH_WDM - 3;

    /** Y坐标显示的字符串 */
    private String ystr_wdm = "errnum";

    /** X坐标显示的字符串 */
    private String xstr_wdm = "time";

    /** 面板背景颜色 */
    private Color standcoler_wdm = new Color(239, 239, 239);
    /**
     * Refreshed by initres for the given NE on every draw.
     */
    TimeZoneDateBean timezonebean_wdm = null;

    
    /**
     * Shared instance created lazily by getInstance; its image, captions and current data are
     * reused by every caller.
     */
    private static TEPRBSDrawPic instance = null;

    
    /**
     * 构造函数
     */
    private TEPRBSDrawPic()
    {

    }

    /**
     * 获取本类的实例
     * 
     * @return 本类的实例。
     */
    public synchronized static TEPRBSDrawPic getInstance()
    {
        // getInstance is synchronized, so two first calls cannot each build an instance; every
        // later call returns the same object.
        if (instance == null)
        {
            instance = new TEPRBSDrawPic();
        }
        return instance;
    }

    /**
     * initres
     * 
     * @param neid
     *            neid
     */


    private void initres(int neid)
    {
        // 获取当前路径下的resource文件的路径
         StringBuffer filePathWdm = new StringBuffer();
         // Builds the relative path ngwdm/res/prbs/prbsres_<language>.ini, taking the language
         // from TESysManagerBean and putting the platform separator between the parts.
         filePathWdm.append("ngwdm").append(File.separator).append("res").append(File.separator).append("prbs").append(File.separator);
  	 
         filePathWdm.append("prbsres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
         
         // The resource file is resolved per NE; its "errnum" and "time" entries replace the
         // default captions, which paintFrame draws in parentheses.
         TEResourceUtil r_wdm = TEGetFilePath.getResource(neid,
                 filePathWdm);

        ystr_wdm = r_wdm.getString("errnum");
        
        xstr_wdm = r_wdm.getString("time");
        
        timezonebean_wdm = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neid);
       
    }

    /**
     * drawBitTestPic
     * 
     * @param neid
     *            neid
     * @param hashvalue
     *            hashvalue
     * @return BufferedImage
     */

    public BufferedImage drawBitTestPic(int neid,String hashvalue)
    {
        // Captions are reloaded before any painting so the frame drawn below uses the current
        // language.
        initres(neid);
        // With no cache entry for the key, the empty chart with a fixed 0-100 scale is drawn;
        // otherwise the stored samples are plotted.
        testdata_wdm  = TEPRBSCache.getInstance().getCahce(hashvalue);
        
        if (testdata_wdm == null)
        {
            drawInitPic();
        }
        else
        {
            drawDataPic();
        }
        // The same image object is returned every time, holding what this call just painted over
        // the previous chart.
        return spectWaveimage;
    }

    /**
     * 绘制初始化界面
     */
    public void drawInitPic()
    {
        Graphics2D waveg2dwdm = getSVGGraphics();

        // paintFrame first fills the whole image with the panel colour, which wipes any earlier
        // chart.
        paintFrame(waveg2dwdm);

        paintinitY(waveg2dwdm);

    }

    /**
     * 获取SVGGraphics对象
     * 
     * @return Graphics2D
     */
    public Graphics2D getSVGGraphics()
    {
        // Each call hands out a new Graphics2D that draws straight into the shared image.
        Graphics2D waveg2dwdm = (Graphics2D) spectWaveimage.getGraphics();

        return waveg2dwdm;

    }

    /**
     * 绘制数据界面
     */
    public void drawDataPic()
    {
        Graphics2D waveg2dwdm = getSVGGraphics();

        paintFrame(waveg2dwdm);

        // Relies on testdata_wdm having been set by drawBitTestPic just before.
        paintBitTestData(waveg2dwdm, testdata_wdm);

    }

    /**
     * 对于长度为32的途径值，执行查询出来的结果为0XFFFFFFFF，显示时认为是：无错误
     * 
     * @param querydata
     *            查询出数据
     * @return long
     */
    private long getrealdata(long querydata)
    {
        // 0xFFFFFFFF is 4294967295; any value at or above it counts as 0 when the Y maximum is
        // chosen, so such samples never stretch the scale.
        if (querydata >= 0XFFFFFFFFL)
        {
            return 0;

        }

        return querydata;

    }

    /**
     * ger ydata
     * 
     * @param testdata
     *            testdata
     * @return long[]
     */
    private long[] getYaxisData(TEPRBSData testdata)

    {

        int isaccu = testdata.isAccumulation();

        // The scale never drops below 100, even when every sample is smaller.
        long ymaxwdm = 100;
        // In accumulation mode the top is the test's total error count, because the bars then show
        // running totals.
        if (isaccu == 1)
        {
            // 累计数据
            if (ymaxwdm < testdata.getTotalErrNum())
            {
                ymaxwdm = testdata.getTotalErrNum();
            }

        }
        else
        {

            // Per-sample mode takes the largest sample after getrealdata.
            List relist = testdata.getResultData();
            int len = relist.size();
            for (int i = 0; i < len; i++)
            {
                TEPRBSNum testNum = (TEPRBSNum) relist.get(i);
                long num = getrealdata(testNum.getErrnum());
                if (num > ymaxwdm)
                {
                    ymaxwdm = num;
                }
            }
        }

        long[] ydata = new long[6];

        // Up to 120 the lower labels stay at 0,20,40,60,80 and only the top label shows the real
        // maximum; for example, a maximum of 110 gives 0,20,40,60,80,110.
        if (ymaxwdm <= 120)
        {
            ydata[0] = 0;
            ydata[1] = 20;
            ydata[2] = 40;
            ydata[3] = 60;
            ydata[4] = 80;
            ydata[5] = ymaxwdm;

        }
        else
        {
            // Above 120 the maximum is split into five integer steps; for example, a maximum of
            // 1003 gives gridy 200 and labels 0,200,400,600,800,1003.
            long gridy = ymaxwdm / 5;
            ydata[0] = 0;
            ydata[1] = gridy * 1;
            ydata[2] = gridy * 2;
            ydata[3] = gridy * 3;
            ydata[4] = gridy * 4;
            ydata[5] = ymaxwdm;
        }

        return ydata;

    }
    
    
    
    
    /**
     * getErrData
     * 
     * @param testdata
     *            testdata
     * @return long[]
     */
    private long[] getErrData(TEPRBSData testdata)
    {

        int isaccu = testdata.isAccumulation();

        // One value per sample: -1 becomes a yellow bar, 0 a green bar, and any positive value a
        // red bar scaled against the Y maximum.
        List<TEPRBSNum> relist = testdata.getResultData();
        int size =relist.size(); 
        long[] errdatawdm = new long[size];

        if (isaccu == 1)
        {
            long num;

            long prbslosNum;
            
            // 累计数据
            long sum = testdata.getOldErrNum();


            // The running total starts from getOldErrNum. With an old count of 5 and samples
            // 3,0,4, the output is 8,0,12, because a zero sample shows 0 but keeps the sum.
            for (int i = 0; i < size; i++)
            {
                 num = relist.get(i).getErrnum();

                prbslosNum= relist.get(i).getPrbslosNum();

                // Values at or above 0xFFFFFFFF become -1 and add nothing to the total.
                if (num >= 0XFFFFFFFFL)
                {                   
                    //此信息错误或未收到
                    errdatawdm[i] = -1;
                    sum += 0;
                }
                else if (num == 0)
                {                 
                	//此信息无错误或已收到
                
                	if(prbslosNum>0)
                	{
                		// A zero count with a PRBS loss count above zero is also marked -1, so
                		// loss shows yellow rather than green.
                		errdatawdm[i] = -1;
                	}
                	else
                	{
                		errdatawdm[i] = 0;    
                	}
                    
                    sum += 0;
                }
                else
                {
                    // Stores the total including this sample, then advances the sum by the same
                    // amount.
                    errdatawdm[i] = sum + num;
                    sum += num;
                }
            }
        }
        else
        {
            long num;
            long prbslosNum;

            for (int i = 0; i < size; i++)
            {
                num = relist.get(i).getErrnum();
                prbslosNum= relist.get(i).getPrbslosNum();

                if (num >= 0XFFFFFFFFL)
                {
                    errdatawdm[i] = -1;
                    //此信息错误或未收到
                }
                else if (num == 0)
                {
                    //此信息无错误或已收到
                	
                	if(prbslosNum>0)
                	{
                		errdatawdm[i] = -1;
                	}
                	else
                	{
                		errdatawdm[i] = 0;    
                	}
                }
                else
                {
                    // Per-sample mode stores the count unchanged.
                    errdatawdm[i] = num;
                }
            }
        }

        return errdatawdm;

    }

    /**
     * get time string
     * 
     * @param testdata
     *            testdata
     * @return String[]
     */
    private String[] getTimeData(TEPRBSData testdata)
    {

        // Five labels, for samples 0, 20, 40, 60 and 80, match the five label positions that
        // paintBitTestData spaces 20 ticks apart.
        String[] timestrwdm = new String[5];// 这个length需要进一步定义

        List relist = testdata.getResultData();

        int size = relist.size();

        // i steps through the samples 20 at a time while j counts labels; with 45 samples, labels
        // are made for samples 0, 20 and 40.
        for (int i = 0, j = 0; i < size; i = i + 20, j++)
        {

            long time = ((TEPRBSNum) relist.get(i)).getHappenTime();
            // Calendar.getInstance uses the JVM default time zone, so each label shows happenTime
            // in that zone.
            Calendar calTime = Calendar.getInstance();
            calTime.setTimeInMillis(time);
            timestrwdm[j] = calendarToTimeString(calTime);

        }
        
        
        int len1 = timestrwdm.length;
        // Unfilled slots become empty strings so drawString is never given null; in the 45-sample
        // case, slots 3 and 4 stay empty.
        for (int i = 0; i < len1; i++)
        {
        	if(timestrwdm[i] == null)
        	{
        		timestrwdm[i] = "";
        	}
        }

        return timestrwdm;

    }

    /**
     * paintBitTestData
     * 
     * @param dc
     *            dc
     * @param testdata
     *            testdata
     */
    public void paintBitTestData(Graphics2D dc, TEPRBSData  testdata)
    {
        long[] ydata = getYaxisData(testdata);
        long[] errdata = getErrData(testdata);
        String[] timedata = getTimeData(testdata);

        // Y 坐标刻度
        dc.setColor(Color.BLACK);

        // The last Y label is the maximum that red bar heights are scaled against; it is at least
        // 100, so the division below never divides by zero.
        long ymax = ydata[ydata.length - 1];
        // The plot height of 200-30=170 is split into five 34-pixel rows; label i sits at y = 205
        // - 34*i, 5 pixels below its tick, so the text centres on it.
        int y_gridh = (y_leftbottom_wdm - y_lefttop_wdm) / 5;

        int len2 = ydata.length;
        for (int i = 0; i < len2; i++)
        {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i] + "");
            // Labels end 3 pixels left of the Y axis at x=90, because their measured width is
            // subtracted.
            dc.drawString(ydata[i] + "", x_lefttop_wdm - cswidth - 3,
                    y_leftbottom_wdm + 5 - y_gridh * i);
        }

        // x 坐标刻度
        int x_gridw = (x_rightbottom_wdm - x_lefttop_wdm) / 100;

        int len3 = timedata.length;
        for (int i = 0; i < len3; i++)
        {
            // x_gridw is (797-90)/100 = 7, so the time labels start at x = 90, 230, 370, 510 and
            // 650, one every 20 ticks.
            dc.drawString(timedata[i], x_lefttop_wdm + x_gridw * i * 20,
                    y_leftbottom_wdm + 15);
        }

        // 高度
        int h = y_leftbottom_wdm - y_lefttop_wdm;

        // Sample i is drawn at tick i+1, at x = 90 + 7*(i+1) - 1, as a 3-pixel bar centred on the
        // tick; sample 0 lands at x=96.
        int len4 = errdata.length;
        for (int i = 0; i < len4; i++)
        {
            if (errdata[i] == -1)
            {

                // Yellow and green bars span the full plot height from the top edge, whatever the
                // scale.
                dc.setColor(Color.YELLOW);
                int errh = h;
                dc.fillRect(x_lefttop_wdm + x_gridw * (i + 1) - 1, y_lefttop_wdm,
                        3, errh);
            }
            else if (errdata[i] == 0)
            {

                dc.setColor(Color.GREEN);
                int errh = h;
                dc.fillRect(x_lefttop_wdm + x_gridw * (i + 1) - 1, y_lefttop_wdm,
                        3, errh);
            }
            else
            {

                dc.setColor(Color.red);

                // Red height is the value's share of the maximum times 170, truncated; for
                // example, 50 on a 100 scale gives 85, so the bar runs from y=115 down to the axis
                // at 200.
                int errh = (int) (((double) errdata[i] / ymax) * h);

                dc.fillRect(x_lefttop_wdm + x_gridw * (i + 1) - 1, y_leftbottom_wdm
                        - errh, 3, errh);

            }
        }

    }

    /**
     * paint init Y
     * 
     * @param dc
     *            dc
     */
    public void paintinitY(Graphics2D dc)
    {

        // Fixed 0-100 scale used when no test data exist, drawn at the same positions as the
        // labels in paintBitTestData.
        int[] ydata = new int[6];
        ydata[0] = 0;
        ydata[1] = 20;
        ydata[2] = 40;
        ydata[3] = 60;
        ydata[4] = 80;
        ydata[5] = 100;

        dc.setColor(Color.BLACK);
        int y_gridh = (y_leftbottom_wdm - y_lefttop_wdm) / 5;

        int len5 = ydata.length;
        for (int i = 0; i < len5; i++)
        {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i] + "");
            dc.drawString(ydata[i] + "", x_lefttop_wdm - cswidth - 3,
                    y_leftbottom_wdm + 5 - y_gridh * i);
        }

    }

    /**
     * 绘制背景、坐标轴和刻度.
     * 
     * @param dc
     *            dc
     */
    public void paintFrame(Graphics2D dc)
    {
        // 背景
        dc.setColor(standcoler_wdm);
        // 820x250 is larger than the 800x220 image, so this fill clears every pixel.
        dc.fillRect(0, 0, 820, 250);

        dc.setColor(Color.BLACK);

        // The Y axis starts 2 pixels above the top grid line; the X axis runs along y=200 out to
        // x=797.
        dc.drawLine(x_lefttop_wdm, y_lefttop_wdm - 2, x_lefttop_wdm,
                y_leftbottom_wdm);
        dc.drawLine(x_lefttop_wdm, y_leftbottom_wdm, x_rightbottom_wdm,
                y_leftbottom_wdm);

        // Y 坐标刻度
        int y_gridh = (y_leftbottom_wdm - y_lefttop_wdm) / 5;

        // Five Y ticks at y = 30, 64, 98, 132 and 166; the X axis itself marks zero at y=200.
        for (int i = 0; i < 5; i++)
        {

            dc.drawLine(x_lefttop_wdm - 2, y_lefttop_wdm + y_gridh * i,
                    x_lefttop_wdm + 2, y_lefttop_wdm + y_gridh * i);

        }

        // x 坐标刻度

        int x_gridw = (x_rightbottom_wdm - x_lefttop_wdm) / 100;

        // 100 X ticks at 7-pixel spacing, one per sample slot; every tenth tick is redrawn blue
        // and reaches 5 pixels above the axis.
        for (int j = 1; j <= 100; j++)
        {
            dc.setColor(Color.BLACK);
            dc.drawLine(x_lefttop_wdm + x_gridw * j, y_leftbottom_wdm + 2,
                    x_lefttop_wdm + x_gridw * j, y_leftbottom_wdm - 2);

            if (j % 10 == 0)
            {
                dc.setColor(Color.blue);
                dc.drawLine(x_lefttop_wdm + x_gridw * j, y_leftbottom_wdm + 2,
                        x_lefttop_wdm + x_gridw * j, y_leftbottom_wdm - 5);

            }
        }

        // 绘制Y 轴的字符串
        dc.drawString("(" + ystr_wdm + ")", x_lefttop_wdm + 5, y_lefttop_wdm - 10);
        // 绘制X轴的字符串
        dc.drawString("(" + xstr_wdm + ")", x_rightbottom_wdm - 32,
                y_leftbottom_wdm + 15);
    }

    /**
     * 将日历转换为时间字符串.
     * 
     * @param calendar1
     *            Calendar
     * @return String
     */
    private String calendarToTimeString(Calendar calendar1)
    {
        // A null calendar gives an empty label.
        if (null == calendar1)
        {
            return "";
        }
        // A new formatter per call avoids sharing SimpleDateFormat, which holds mutable state;
        // Locale.ENGLISH keeps the 24-hour output independent of the server locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"
        		,Locale.ENGLISH);
        return formatter.format(calendar1.getTime());
    }

}
