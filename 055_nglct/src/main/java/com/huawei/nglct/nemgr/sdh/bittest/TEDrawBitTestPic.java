/*
 * Renders a bit-error test chart into one reused 800x220 RGB image held by a singleton.
 * drawBitTestPic loads the axis captions for the network element and fetches cached test data by
 * hash. It then paints either an empty frame with a fixed 0–100 scale, or the frame plus labels
 * and bars taken from the data. Both paths share the image, the testdata field and the plot-area
 * corners, so each call overwrites the picture the previous call returned. Data painting derives
 * the y scale, the per-sample bar values and the time labels from the same result list before
 * drawing.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 画位误码图
 */
public class TEDrawBitTestPic
{
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    /**
     * Built once when the class is initialised, so the language in the resource file name is the
     * one current at that moment.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "bittest" + File.separator + "bittestres_" 
        + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    /**
     * Field initialisers run in declaration order, so these sizes must stay above the image and
     * the plot corners that are derived from them.
     */
    private int PIC_HEIGHT = 220;
    private int PIC_WIDTH = 800;
    
    private BufferedImage spectWaveimage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);
    
    private TEBitTestData testdata = null;
    
    /**
     * Plot-area corners in image pixels; with the defaults the plot spans x 90 to 797 and y 30 to
     * 185.
     */
    private int x_lefttop = 90;
    private int y_lefttop = 30;
    
    private int y_leftbottom = PIC_HEIGHT - 35;
    
    private int x_rightbottom = PIC_WIDTH - 3;
    
    private String ystr = "errnum";
    
    private String xstr = "time";
    
    //背景色
    private Color standcoler = new Color(239,239,239);
    
    private static TEDrawBitTestPic instance = null;
    
    private TEDrawBitTestPic()
    {
        
    }
    
    /**
     * Lazily creates the one shared renderer on the first call.
     */
    public static synchronized TEDrawBitTestPic getInstance()
    {
        
        if(instance == null)
        {
            instance = new TEDrawBitTestPic();
        }
        return instance;
    }
    
    private void initres(int neid)
    {
        // The captions are looked up from fixed keys on every call.
        ystr = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("errnum");
        xstr = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("time");
    }
    
    /**
     * 画位误码图
     * @param neid 网元
     * @param hashvalue 缓存数据的hash值
     * @param porttype 端口类型
     * @return 位误码图
     */
    public BufferedImage drawBitTestPic(int neid,String hashvalue, int porttype)
    {
        
        initres(neid);
        // Stored in a field because drawDataPic2 reads the data from there.
        testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
        
        if (testdata == null)
        {
            //画初始化的图
            drawInitPic2();
        }
        else
        {
            //端口类型未知时,接着刷新图形
            if(porttype == -1 || testdata.getPorttype() == -1)
            {
                drawDataPic2();
            }
            else
            {
                //端口类型不一致时,重头刷新图形
                if(testdata.getPorttype() != porttype)
                {
                    drawInitPic2();
                }
                else
                {
                    drawDataPic2();
                }
            }
        }
        
        // The same image object is returned on every call, so a caller holding it sees it
        // repainted by later calls.
        return spectWaveimage;
    }
    
    /**
     * Repaints the background and axes and labels the y axis 0 to 100, with no data bars.
     */
    public void drawInitPic2()
    {
        Graphics2D waveg2d = getSVGGraphics2();
        paintFrame(waveg2d);
        paintinitY(waveg2d);
    }
    
    /**
     * 获取Graphics2D
     * @return
     */
    public Graphics2D getSVGGraphics2()
    {
        // Each call gets a fresh Graphics2D on the shared image, so colours and hints set by one
        // draw do not carry over to the next.
        Graphics2D waveg2d = (Graphics2D)spectWaveimage.getGraphics();
        return waveg2d;
    }
    
    /**
     * Reads the testdata field set by drawBitTestPic, so that field must be filled before this is
     * called.
     */
    public void drawDataPic2()
    {
        Graphics2D waveg2d = getSVGGraphics2();
        paintFrame(waveg2d);
        paintBitTestData(waveg2d, testdata);
    }
    
    /**
     * 若有需要,可在这里自定义转换数据方式
     * @param querydata
     * @return
     */
    private long getrealdata2(long querydata)
    {
        // Samples at or above 4294967295, the largest unsigned 32-bit value, count as 0 when
        // sizing the scale, so they cannot stretch it.
        if(querydata >= 4294967295L)
        {
            return 0;
        }
        return querydata;
    }
    
    /**
     * 获得纵坐标
     * @param testdata2
     * @return
     */
    private long[] getYaxisData(TEBitTestData testdata2)
    {
        //单点还是误码累计
        int isaccu = testdata2.isAccumulation();
        //确定最大值
        long ymax = 100;
        
        //累计
        if(isaccu == 1)
        {
            // In cumulative mode the top of the scale comes from the total error count rather than
            // from the samples; the floor of 100 keeps small counts on a readable scale.
            if(ymax < testdata2.getTotalErrNum())
            {
                ymax = testdata2.getTotalErrNum();
            }
        }
        else
        {
            List relist = testdata2.getResultData();
            int len = relist.size();
            for(int i=0;i<len;i++)
            {
                TEBitTestNum testNum = (TEBitTestNum)relist.get(i);
                long num = getrealdata2(testNum.getErrnum());
                if(num > ymax)
                {
                    ymax = num;
                }
            }
        }
        
        long[] ydata2 = new long[6];
        // Up to 120, the lower marks stay at 0–80 in steps of 20 and only the top mark shows ymax,
        // e.g. 0,20,40,60,80,110. Above 120, ymax/5 with integer division sets the step: ymax 1003
        // gives 200, so the marks are 0,200,400,600,800,1003.
        if(ymax <= 120)
        {
            ydata2[0] = 0;
            ydata2[1] = 20;
            ydata2[2] = 40;
            ydata2[3] = 60;
            ydata2[4] = 80;
            ydata2[5] = ymax;
        }
        else
        {
            long gridy = ymax / 5;
            ydata2[0] = 0;
            ydata2[1] = gridy * 1;
            ydata2[2] = gridy * 2;
            ydata2[3] = gridy * 3;
            ydata2[4] = gridy * 4;
            ydata2[5] = ymax;
        }
        return ydata2;
    }
    
    /**
     * 转化为累计的数
     * @param testdata2
     * @return
     */
    private long[] getErrData2(TEBitTestData testdata2)
    {
        //单点还是误码累计
        int isaccu = testdata2.isAccumulation();
        List relist2 = testdata2.getResultData();
        int size = relist2.size();
        
        long[] errdata2 = new long[size];
        //累计
        if(isaccu == 1)
        {
            // The running sum starts from the earlier error count, so an old count of 10 with
            // samples 5, 0, 3 gives 15, 0, 18; the 0 and -1 entries mark the sample and leave the
            // sum unchanged.
            long sum = testdata2.getOldErrNum();
            for(int i=0;i<size;i++)
            {
                long num = ((TEBitTestNum)relist2.get(i)).getErrnum();
                // Marker -1 stands for values at or above 4294967295 and 0 for zero;
                // paintBitTestData draws both as full-height coloured bars instead of red ones.
                if(num >= 4294967295L)
                {
                    //当为4294967295时,这里要特殊处理
                    errdata2[i] = -1;
                    sum = sum+0;
                }
                else if(num == 0)
                {
                    //当为0时,这里要特殊处理
                    errdata2[i] = 0;
                    sum = sum+0;
                }
                else
                {
                    errdata2[i] = sum+num;
                    sum = sum+num;
                }
            }
        }
        //单点
        else
        {
            // Single-point mode keeps each sample's own count, with the same -1 and 0 markers.
            for(int i=0;i<size;i++)
            {
                long num = ((TEBitTestNum)relist2.get(i)).getErrnum();
                if(num >= 4294967295L)
                {
                    //当为4294967295时,这里要特殊处理
                    errdata2[i] = -1;
                }
                else if(num == 0)
                {
                    //当为0时,这里要特殊处理
                    errdata2[i] = 0;
                }
                else
                {
                    errdata2[i] = num;
                }
            }
        }
        return errdata2;
    }
    
    /**
     * 转化为时间轴的数
     * @param testdata2
     * @return	
     */
    private String[] getTimeData2(TEBitTestData testdata2)
    {
        String[] timestr2 = new String[5];
        
        List relist = testdata2.getResultData();
        int size = relist.size();
        
        int j = 0;
        // Takes the times of samples 0, 20, 40, 60 and 80, matching the five labels placed every
        // 20 ticks along the x axis.
        for(int i=0;i<size;i=i+20)
        {
            long time = ((TEBitTestNum)relist.get(i)).getHappenTime();
            Calendar calTime = Calendar.getInstance();
            calTime.setTimeInMillis(time);
            timestr2[j] = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(testdata2.getNeid()).calendarToTime(calTime);
            j++;
        }
        
        for(int k=0;k<timestr2.length;k++)
        {
            // Slots with no sample become empty strings, so drawString is never given null.
            if(timestr2[k] == null)
            {
                timestr2[k] = "";
            }
        }
        return timestr2;
    }
    
    public void paintBitTestData(Graphics2D dc2,TEBitTestData testdata)
    {
        long[] ydata = getYaxisData(testdata);
        long[] errdata = getErrData2(testdata);
        String[] timedata = getTimeData2(testdata);
        //画出小标尺字符
        dc2.setColor(Color.BLACK);
        
        //刻度改变的
        long ymax = ydata[ydata.length-1];
        // With the default 155-pixel plot height each y step is 31 pixels; label i sits at y 190 -
        // 31*i, 5 pixels below its grid line.
        int y_gridh = (y_leftbottom - y_lefttop)/5;
        //以刻度的坐标画出纵轴
        for(int i=0;i<ydata.length;i++)
        {
            FontMetrics fontmetri = dc2.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i]+"");
            // Right-aligns each label so that it ends 3 pixels left of the y axis.
            dc2.drawString(ydata[i]+"", x_lefttop - cswidth - 3, y_leftbottom + 5 - y_gridh*i);
        
        }
        
        //刻度改变的
        int x_gridw = (x_rightbottom - x_lefttop)/100;
        for(int i=0;i<timedata.length;i++)
        {
            // x_gridw is 7 with the defaults, so the time labels start at x 90, 230, 370, 510 and
            // 650.
            dc2.drawString(timedata[i], x_lefttop+x_gridw*i*20, y_leftbottom + 15); 
        }
        
        int h = y_leftbottom - y_lefttop;
        // Sample i is drawn as a 3-pixel-wide bar centred on tick i+1, e.g. sample 0 spans x
        // 96–98.
        for(int i=0;i<errdata.length;i++)
        {
            if(errdata[i] == -1)
            {
                dc2.setColor(Color.YELLOW);
                int errh = h;
                dc2.fillRect(x_lefttop+x_gridw*(i+1)-1, y_lefttop, 3, errh);
            }
            else if(errdata[i] == 0)
            {
                dc2.setColor(Color.GREEN);
                int errh = h;
                dc2.fillRect(x_lefttop+x_gridw*(i+1)-1, y_lefttop, 3, errh);
            }
            else
            {
                dc2.setColor(Color.red);
                // Red bars scale to ymax: with ymax 100 and a 155-pixel plot, 50 errors give 77.5,
                // truncated to a 77-pixel bar rising from the axis.
                int errh = (int)(((double)errdata[i] / (double)ymax) * h);
                dc2.fillRect(x_lefttop+x_gridw*(i+1)-1, y_leftbottom-errh, 3, errh);
            }
        }
        
    }
    
    /**
     * Draws the fixed 0–100 labels used before any data exists, at the same positions
     * paintBitTestData uses.
     */
    public void paintinitY(Graphics2D dc2)
    {
        
        int[] ydata = new int[6];
        ydata[0] = 0;
        ydata[1] = 20;
        ydata[2] = 40;
        ydata[3] = 60;
        ydata[4] = 80;
        ydata[5] = 100;
        //画出小标尺字符
        dc2.setColor(Color.BLACK);
        
        //刻度改变的
        int y_gridh = (y_leftbottom - y_lefttop)/5;
        //以刻度的坐标画出纵轴
        for(int i=0;i<ydata.length;i++)
        {
            FontMetrics fontmetri = dc2.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i]+"");
            dc2.drawString(ydata[i]+"", x_lefttop - cswidth - 3, y_leftbottom + 5 - y_gridh*i);
        }
    }
    
    public void paintFrame(Graphics2D dc2)
    {
        
        dc2.setColor(standcoler);
        // Covers the whole image with the background colour, erasing any earlier chart.
        dc2.fillRect(0, 0, 820, 250);
        
        dc2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        dc2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_DEFAULT);
        dc2.setColor(Color.BLACK);
        
        //开始画边框
        
        //纵坐标轴
        dc2.drawLine(x_lefttop,y_lefttop-2,x_lefttop,y_leftbottom);
        
        //横坐标轴
        dc2.drawLine(x_lefttop,y_leftbottom,x_rightbottom,y_leftbottom);
        
        //刻度改变的
        int y_gridh = (y_leftbottom - y_lefttop)/5;
        //以刻度的坐标画出纵标线
        for(int i=0;i<5;i++)
        {
            // Five ticks from the top down; the sixth level is the x axis itself.
            dc2.drawLine(x_lefttop-2,y_lefttop+y_gridh*i,x_lefttop+2,y_lefttop+y_gridh*i);
        }
        
        //刻度改变的
        int x_gridw = (x_rightbottom - x_lefttop)/100;
        //以刻度的坐标画出横标线
        for(int j=1;j<=100;j++)
        {
            dc2.setColor(Color.BLACK);
            dc2.drawLine(x_lefttop+x_gridw*j,y_leftbottom+2,x_lefttop+x_gridw*j,y_leftbottom-2);
            // Every tenth tick gets a taller blue mark; because the loop ends at j = 100, the
            // colour is left blue and the captions below are drawn in blue.
            if(j%10 == 0)
            {
                dc2.setColor(Color.blue);
                dc2.drawLine(x_lefttop+x_gridw*j,y_leftbottom+2,x_lefttop+x_gridw*j,y_leftbottom-5);
            }
        }
        
        //画出标尺字符
        dc2.drawString("("+ystr+")", x_lefttop + 5, y_lefttop - 10);
        // The captions hold the strings loaded by initres, or the defaults if it has not run.
        dc2.drawString("("+xstr+")", x_rightbottom - 32, y_leftbottom + 30);
        
    }
    
}
