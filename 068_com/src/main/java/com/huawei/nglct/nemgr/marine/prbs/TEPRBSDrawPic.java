/*
 * Draws the PRBS result chart for one port into a single shared 800x220 RGB image. drawBitTestPic
 * loads the axis labels and time tool for the element, then looks up the cached TEPRBSData by port
 * key. With no data it draws the frame and a fixed 0–100 scale. With data it draws the frame, a y
 * scale derived from the largest value, up to five time labels and one bar per result. Because the
 * singleton reuses one image and one testdata field, each call repaints over the last chart and
 * returns the same image object.
 */
package com.huawei.nglct.nemgr.marine.prbs;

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
import java.util.Calendar;
import java.util.List;

public class TEPRBSDrawPic
{
    /**
     * 图片象素高度
     */
    private int PIC_HEIGHT = 220;

    /**
     * 图片象素长度
     */
    private int PIC_WIDTH = 800;
    
    private BufferedImage spectWaveimage = null;

    private TEPRBSData testdata = null;
    
    /**
     * Plot area corners in pixels: left 90, top 30, bottom 220-20 = 200, right 800-3 = 797. Every
     * drawing position is derived from these.
     */
    private int x_lefttop = 90;
    
    private int y_lefttop = 30;
    
    private int y_leftbottom = PIC_HEIGHT - 20;
    
    private int x_rightbottom = PIC_WIDTH - 3;
    
    /**
     * These defaults are used until initres replaces them from the resource file.
     */
    private String ystr = "errnum";
    
    private String xstr = "time";
    
    private Color standcoler = new Color(239, 239, 239);
    
    TimeZoneDateBean timezonebean = null;
    
    private static TEPRBSDrawPic instance = null;
    
    private TEPRBSDrawPic()
    {
        // The image is created once here and reused by every drawing call.
        spectWaveimage = new BufferedImage(PIC_WIDTH,PIC_HEIGHT,
            BufferedImage.TYPE_INT_RGB);
    }
    
    public synchronized static TEPRBSDrawPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEPRBSDrawPic();
        }
        return instance;
    }

    /**
     * Axis labels come from the language resource file, under the keys "errnum" and "time".
     */
    private void initres(int neid)
    {
        // Builds marine/res/prbs/prbsres_<language>.ini with the platform separator; the language
        // comes from TESysManagerBean.
        StringBuffer filePath = new StringBuffer("marine").append(File.separator)
            .append("res")
            .append(File.separator)
            .append("prbs")
            .append(File.separator)
            .append("prbsres_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);

        ystr  = resourceUtil.getString("errnum");
        xstr = resourceUtil.getString("time");
        timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    }
    
    /**
     * 画位图测试图片
     * @param neid
     * @param hashvalue
     * @return BufferedImage
     */
    public BufferedImage drawBitTestPic(int neid,String hashvalue)
    {
        // Resources are reloaded on each call, so the labels follow the current language and
        // element.
        initres(neid); 

         // The data is kept in a field because drawDataPic reads it from there.
         testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        if(testdata == null)
        {           
            drawInitPic();
        }
        else
        {
            drawDataPic();
        }
         return spectWaveimage;
    }
    
    
    /**
     * 画没有测试数据时的初始图像
     */
    public void drawInitPic()
    {
        Graphics2D waveg2d = getSVGGraphics();
        
        // The empty chart gets the frame and y labels but no bars or time labels.
        paintFrame(waveg2d);
        paintinitY(waveg2d);
    }
    
    
    /**
     *@return waveg2d
     */
    public Graphics2D getSVGGraphics()
    {
        Graphics2D waveg2d = (Graphics2D)spectWaveimage.getGraphics();
        return waveg2d;
    }
    
    /**
     * 画frame和测试数据图像
     */
    public void drawDataPic()
    {
        Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d);
        paintBitTestData(waveg2d,testdata);
    }

    /**
     * 函数功能：
     *
     *提供给绘图使用的，判断端口无效的0xFFFFFFFF改为0，让其不在图显示
     *
     * @param querydata
     * @return
     */
    private long getrealdata(long querydata)
    {
        if(querydata >= TEPRBSConstant.Invalidnum){
            return 0;
        }
        return querydata;
    }
    
    private long[] getYaxisData(TEPRBSData testdata)
    {    
        // In accumulation mode the scale top is the total error count. Otherwise it is the largest
        // valid single sample in the list getResultData picks. In both modes the top is at least
        // 100.
        int isaccu = testdata.isAccumulation();
        // start 假设最小显示100个数据
        long ymax = 100;
        
        if(isaccu == TEPRBSConstant.PICACCUMODE)
        {
            if(ymax < testdata.getTotalErrNum())
            {
                ymax = testdata.getTotalErrNum();
            }
        }
        else
        {
            List relist = testdata.getResultData();
            int len = relist.size();
            
            for(int i=0;i<len;i++)
            {
                TEPRBSNum testNum = (TEPRBSNum) relist.get(i);
                long num = getrealdata(testNum.getErrnum());
                if(num > ymax)
                {
                    ymax = num;
                }
            }
        }
        // end  动态网表数据范围
        long[] ydata =new long[6];
        // Up to 120, the labels keep fixed 20 steps with ymax on top; for example, ymax 110 gives
        // 0,20,40,60,80,110. Above 120 the range splits into fifths by integer division; for
        // example, ymax 1003 gives a step of 200 and labels 0,200,400,600,800,1003.
        if(ymax <= 120)
        {
            ydata[0] = 0;
            ydata[1] = 20;
            ydata[2] = 40;
            ydata[3] = 60;
            ydata[4] = 80;
            ydata[5] = ymax;
        }
        else
        {
            long gridy = ymax/5;
            ydata[0] = 0;
            ydata[1] = gridy*1;
            ydata[2] = gridy*2;
            ydata[3] = gridy*3;
            ydata[4] = gridy*4;
            ydata[5] = ymax;
        }
        return ydata;
    }
    
    /**
     * 计算每个点绘制用的误码数，无效点为-1，累计模式下累加
     * @param testdata
     * @return
     */
    private long[] getErrData(TEPRBSData testdata)
    {
        int isaccu = testdata.isAccumulation();
        // 获取绘图数据
        List relist = testdata.getResultData();
        int size = relist.size();
        long[] errdata = new long[size];
        
        if(isaccu == TEPRBSConstant.PICACCUMODE)
        {
            // The running sum starts from oldErrNum, so counts evicted from the window are
            // included. Invalid and zero points add nothing, while a positive count is added and
            // drawn as the running sum. For example, oldErrNum 10 followed by counts 5, 0 and 3
            // gives bars 15, 0 and 18.
            long sum = testdata.getOldErrNum();
            for(int i=0;i<size;i++)
            {
                long num = ((TEPRBSNum)relist.get(i)).getErrnum();
                long prbslosNum = ((TEPRBSNum)relist.get(i)).getPrbslosNum();
                
                if(num >= TEPRBSConstant.Invalidnum)
                {
                    errdata[i] = TEPRBSConstant.Invalidflag;
                    sum += TEPRBSConstant.Normalflag;
                }
                else if(num == TEPRBSConstant.Normalflag)
                {
                    // A zero error count with a prbslosNum above 0 is drawn as invalid rather than
                    // as a clean point.
                    if(prbslosNum>0)
                    {
                      errdata[i] = TEPRBSConstant.Invalidflag;
                    }
                    else
                    {
                      errdata[i] = TEPRBSConstant.Normalflag;
                    }

                    sum += TEPRBSConstant.Normalflag;
                }
                else
                {
                    errdata[i] = sum + num;
                    sum += num;
                }
            }
        }
        else
        {
            for(int i=0;i<size;i++)
            {
                long num = ((TEPRBSNum)relist.get(i)).getErrnum();
                long prbslosNum = ((TEPRBSNum)relist.get(i)).getPrbslosNum();
                // Applies the same invalid and zero marking without summing; a positive count is
                // drawn as it is.
                if(num >= TEPRBSConstant.Invalidnum)
                {
                    errdata[i] = TEPRBSConstant.Invalidflag;
                }
                else if(num == TEPRBSConstant.Normalflag)
                {
                    if(prbslosNum>0)
                    {
                      errdata[i] = TEPRBSConstant.Invalidflag;
                    }
                    else
                    {
                      errdata[i] = TEPRBSConstant.Normalflag;
                    }
                }
                else
                {
                    errdata[i] = num;
                }
            }
        }
        return errdata;
    }
    
    /**
     * 获取X轴刻度上显示的时间
     *
     * @param testdata
     * @return
     */
    private String[] getTimeData(TEPRBSData testdata)
    {
        // 可以最多只显示5个刻度，故20个值显示一次，一直到100
        String[] timestr = new String[5];
        List relist = testdata.getResultData();
        int size = relist.size();
        int j = 0;

        // A label is taken every 20 results from index 0. The list holds at most MAXRESULTNUM
        // entries, so indexes 0, 20, 40, 60 and 80 fill at most the five slots. A shorter list
        // leaves later slots as empty strings; for example, 45 results give three labels.
        for(int i=0;i<size;i=i+20)
        {
            long time = ((TEPRBSNum)relist.get(i)).getHappenTime();
            Calendar calTime = Calendar.getInstance();
            calTime.setTimeInMillis(time);
            // Each label is formatted with the time zone tool of the data's own network element.
            timestr[j] = TETimeTocalizationSwitchBean
                    .getTimeZoneDateInstance(testdata.getNeid()).calendarToTime(calTime);
            j++;
        }
        
        for(int i = 0;i<timestr.length;i++)
        {
            if(timestr[i] == null)
            {
                timestr[i] = "";
            }
        }
        
        return timestr;
    }
    
    /**
     * 绘制数据
     *
     * @param dc
     * @param testdata
     */
    public void paintBitTestData(Graphics2D dc,TEPRBSData testdata)
    {

        long[] ydata = getYaxisData(testdata);
        long[] errdata = getErrData(testdata);
        String[] timedata = getTimeData(testdata);

        dc.setColor(Color.BLACK);
        long ymax = ydata[ydata.length-1];

        
        // Each y step is (200-30)/5 = 34 pixels. Label i sits at y = 205 - 34*i, right-aligned 3
        // pixels left of the axis using the measured string width.
        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        for (int i = 0; i < ydata.length; i++)
        {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i]+"");
            dc.drawString(ydata[i] + "", x_lefttop - cswidth - 3, y_leftbottom
                + 5 - y_gridh * i);

        }
        
        // Each result slot is (797-90)/100 = 7 pixels by integer division. Time label i sits at
        // slot i*20, matching the sample indexes chosen in getTimeData.
        int x_gridw = (x_rightbottom - x_lefttop) / TEPRBSConstant.MAXRESULTNUM;
        for (int i = 0; i < timedata.length; i++)
        {
            dc.drawString(timedata[i], x_lefttop + x_gridw * (i * 20),
                y_leftbottom + 15);

        }

        int h = y_leftbottom - y_lefttop;
        for (int i = 0; i < errdata.length; i++)
        {
            // The bar for result i sits at slot i+1, 3 pixels wide around that tick. Invalid and
            // zero points fill the whole plot height in yellow or green. Error bars are red and
            // rise from the bottom in proportion to value over ymax; for example, 50 of ymax 100
            // over a height of 170 gives 85 pixels.
            if (errdata[i] == TEPRBSConstant.Invalidflag)
            {
                dc.setColor(Color.YELLOW);
                int errh = h;
                dc.fillRect(x_lefttop + x_gridw * (i + 1) -1, y_lefttop, 3, errh);
            }
            else if(errdata[i] == 0)//如果是等于0就绿色
            {
            	dc.setColor(Color.GREEN);
            	int errh = h;
            	dc.fillRect(x_lefttop + x_gridw * (i + 1) -1, y_lefttop, 3, errh);
            }
            else
            {
                dc.setColor(Color.red);
                int errh = (int)(((double)errdata[i] / (double)ymax) * h);
                dc.fillRect(x_lefttop + x_gridw * (i + 1) -1,
                    y_leftbottom - errh, 3, errh);
            }
        }
    }

    /**
     * 绘制初始化数据
     * @param dc
     */
    public void paintinitY(Graphics2D dc)
    {
        // start 假设最小显示100个数据
        int[] ydata = new int[6];
        ydata[0] = 0;
        ydata[1] = 20;
        ydata[2] = 40;
        ydata[3] = 60;
        ydata[4] = 80;
        ydata[5] = 100;
        // end  动态网表数据范围

        dc.setColor(Color.BLACK);
        
        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        for (int i = 0; i < ydata.length; i++)
        {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i]+"");
            dc.drawString(ydata[i] + "", x_lefttop - cswidth - 3, y_leftbottom
                + 5 - y_gridh * i);
        }
    }
    
    public void paintFrame(Graphics2D dc)
    {
        dc.setColor(standcoler);
        // The background fill is larger than the 800x220 image and is clipped to it; it erases the
        // previous chart before redrawing.
        dc.fillRect(0, 0, 820, 250);
        // 画框线
        dc.setColor(Color.BLACK);
        // 左边的线
        dc.drawLine(x_lefttop, y_lefttop - 2, x_lefttop, y_leftbottom);
        // 底部的线
        dc.drawLine(x_lefttop, y_leftbottom, x_rightbottom, y_leftbottom);

        // 画Y轴刻度
        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        // Five ticks run downward from the top at each y step (30, 64, 98, 132, 166); the bottom
        // axis line serves as the zero mark.
        for (int i = 0; i < 5; i++)
        {
            dc.drawLine(x_lefttop - 2, y_lefttop + y_gridh * i, x_lefttop + 2,
                y_lefttop + y_gridh * i);
        }

        int x_gridw = (x_rightbottom - x_lefttop) / TEPRBSConstant.MAXRESULTNUM;
        // 画X轴刻度

        for (int j = 1; j <= TEPRBSConstant.MAXRESULTNUM; j++)
        {
            dc.setColor(Color.BLACK);
            dc.drawLine(x_lefttop + x_gridw * j, y_leftbottom + 2, x_lefttop
                + x_gridw * j, y_leftbottom - 2);

            // Every tenth x tick is redrawn in blue and taller, marking groups of ten results.
            if (j % 10 == 0)
            {
                dc.setColor(Color.blue);
                dc.drawLine(x_lefttop + x_gridw * j, y_leftbottom + 2, x_lefttop
                    + x_gridw * j, y_leftbottom - 5);
            }
        }
        
        // The y unit label goes above the axis, and the x unit label goes at the right end below
        // it.
        dc.drawString("(" + ystr + ")", x_lefttop + 5, 
                y_lefttop - 10);
        
        dc.drawString("(" + xstr + ")", x_rightbottom - 32, 
                y_leftbottom + 15);

    }
    
}
