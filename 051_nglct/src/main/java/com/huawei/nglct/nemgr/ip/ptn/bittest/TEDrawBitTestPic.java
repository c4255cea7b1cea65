/*
 * Renders a bit-test error chart for one network element into a single reused 800 by 220 RGB
 * image. drawBitTestPic first loads the localized axis captions and the time-zone helper for the
 * element, then looks up cached test data by key. Without data it paints the frame with fixed 0 to
 * 100 y labels; otherwise it paints the frame plus y labels, time labels and one bar per result
 * point. The drawing steps share state through instance fields (captions, time-zone helper,
 * current data and the image), so each call overwrites what the previous one drew.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.List;

public class TEDrawBitTestPic
{

    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    /**
     * Resolved once when the class loads, so the language in effect at that moment picks the
     * captions file for every later call.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "bittest" + File.separator + "bittestres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private int PIC_HEIGHT = 220;
    private int PIC_WIDTH = 800;

    /**
     * The same image object is returned by every drawBitTestPic call and repainted in place;
     * paintFrame first fills a rectangle larger than the image, so nothing from the previous chart
     * survives.
     */
    private BufferedImage spectWaveimage1 = new BufferedImage(PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);
    private TEBitTestData testdata1 = null;
    /**
     * Plot box corners: with the default size the axes span x 90 to 797 and y 30 to 200, giving
     * the 707 by 170 pixel area that the grid and bar arithmetic divides up.
     */
    private int x_lefttop = 90;
    private int y_lefttop = 30;
    private int y_leftbottom = PIC_HEIGHT - 20;
    private int x_rightbottom = PIC_WIDTH - 3;

    private String ystr = "errnum";
    private String xstr = "time";

    private Color standcoler = new Color(239, 239, 239);

    TimeZoneDateBean timezonebean = null;

    public static synchronized TEDrawBitTestPic getInstance()
    {
        if (instance == null)
        {
            instance = new TEDrawBitTestPic();
        }
        return instance;
    }

    private TEDrawBitTestPic()
    {

    }

    /**
     * Must run before painting: paintFrame prints xstr and ystr as captions and getTimeData1
     * formats times through timezonebean.
     */
    private void initres(int neid)
    {
        // The captions are looked up from fixed keys on every call.
        this.ystr = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("errnum");
        this.xstr = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("time");
        this.timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    }

    public BufferedImage drawBitTestPic(int neid, String hashvalue)
    {
        initres(neid);

        this.testdata1 = TEBitTestCache.getInstance().getCahce(hashvalue);
        if (this.testdata1 == null)
        {
            drawInitPic1();
        }
        else
        {
            drawDataPic1();
        }
        return this.spectWaveimage1;
    }

    public void drawInitPic1()
    {

        Graphics2D waveg2d = getSVGGraphics1();

        paintFrame(waveg2d);
        paintinitY(waveg2d);
    }

    public Graphics2D getSVGGraphics1()
    {
        Graphics2D waveg2d = (Graphics2D) spectWaveimage1.getGraphics();
        return waveg2d;
    }

    public void drawDataPic1()
    {
        Graphics2D waveg2d = getSVGGraphics1();

        paintFrame(waveg2d);
        paintBitTestData1(waveg2d, this.testdata1);
    }

    /**
     * Counts at or above 16777215, which getErrData turns into -1 and which are drawn as yellow
     * bars, count as zero here so they do not stretch the y scale.
     */
    private long getrealdata1(long querydata1)
    {
        if (querydata1 >= 16777215)
        {
            return 0;
        }
        else
        {
            return querydata1;
        }
    }

    private long[] getYaxisData1(TEBitTestData testdata1)
    {
        // The top label is never below 100, so small or all-zero results still get a 0 to 100
        // axis.
        long ymax1 = 100;

        int isaccu = testdata1.isAccumulation();
        if (isaccu == 1)
        {
            if (ymax1 < testdata1.getTotalErrNum())
            {
                ymax1 = testdata1.getTotalErrNum();
            }
        }
        else
        {
            List relist = testdata1.getResultData();
            int len = relist.size();
            for (int i = 0; i < len; i++)
            {
                TEBitTestNum testNum = (TEBitTestNum) relist.get(i);
                long num = getrealdata1(testNum.getErrnum());
                if (num > ymax1)
                {
                    ymax1 = num;
                }
            }
        }

        long[] ydata = new long[6];

        // Up to 120 the lower labels stay fixed and only the top one changes, e.g. ymax 110 gives
        // 0, 20, 40, 60, 80, 110.
        if (ymax1 <= 120)
        {
            ydata[0] = 0;
            ydata[1] = 20;
            ydata[2] = 40;
            ydata[3] = 60;
            ydata[4] = 80;
            ydata[5] = ymax1;
        }
        else
        {
            // Larger maxima are split into fifths by integer division, e.g. ymax 1003 gives gridy
            // 200 and labels 0, 200, 400, 600, 800, 1003; the labels are still drawn at equal
            // screen spacing.
            long gridy = ymax1 / 5;
            ydata[0] = 0;
            ydata[1] = gridy * 1;
            ydata[2] = gridy * 2;
            ydata[3] = gridy * 3;
            ydata[4] = gridy * 4;
            ydata[5] = ymax1;
        }
        return ydata;
    }

    /**
     * Bar values: -1 for counts at or above 16777215, 0 for zero counts, and otherwise the count
     * itself or, in accumulation mode, the running total.
     */
    private long[] getErrData(TEBitTestData testdata1)
    {
        int isaccu = testdata1.isAccumulation();
        List relist = testdata1.getResultData();
        int size = relist.size();
        long[] errdata1 = new long[size];

        if (isaccu == 1)
        {
            long num;
            // The running total starts from the earlier error count, e.g. old count 5 and points
            // 3, 0, 2 give 8, 0, 10: a zero point shows as 0 and leaves the total unchanged.
            long  sum = testdata1.getOldErrNum();
            for (int i = 0; i < size; i++)
            {
                num = ((TEBitTestNum) relist.get(i)).getErrnum();
                if (num >= 16777215)
                {
                    errdata1[i] = -1;
                    sum += 0;
                }
                else if (num == 0)
                {
                    errdata1[i] = 0;
                    sum += 0;
                }
                else
                {
                    errdata1[i] = sum + num;
                    sum = sum + num;
                }
            }
        }
        else
        {
            for (int i = 0; i < size; i++)
            {
                long num = ((TEBitTestNum) relist.get(i)).getErrnum();
                if (num >= 16777215)
                {
                    errdata1[i] = -1;
                }
                else if (num == 0)
                {
                    errdata1[i] = 0;
                }
                else
                {
                    errdata1[i] = num ;
                }
            }

        }

        return errdata1;
    }

    private String[] getTimeData1(TEBitTestData testdata1)
    {
        String[] timestr1 = new String[5];
        List relist = testdata1.getResultData();
        int size = relist.size();

        for (int i = 0, j = 0; i < size; i = i + 20, j++)
        {
            long time = ((TEBitTestNum) relist.get(i)).getHappenTime();
            Calendar calTime = Calendar.getInstance();
            calTime.setTimeInMillis(time);
            // An empty query list selects newCalendarToTime and a non-empty one calendarToTime,
            // both on the helper loaded in initres.
            if(testdata1.getQueryList().size()<=0)
            {
            	timestr1[j] = timezonebean.newCalendarToTime(calTime);
            }
            else
            {
            	timestr1[j] = timezonebean.calendarToTime(calTime);
            }
        }

        // With 80 or fewer points some of the five slots stay null, e.g. 45 points fill only the
        // first three; they become empty strings so drawString never gets null.
        for (int i = 0; i < timestr1.length; i++)
        {
            if (timestr1[i] == null)
            {
                timestr1[i] = "";
            }

        }
        return timestr1;
    }

    public void paintBitTestData1(Graphics2D dc1, TEBitTestData testdata)
    {

        long[] ydata1 = getYaxisData1(testdata);

        long[] errdata1 = getErrData(testdata);

        String[] timedata1 = getTimeData1(testdata);
        dc1.setColor(Color.BLACK);
        long ymax = ydata1[ydata1.length - 1];
        // Label steps are 170 / 5 = 34 pixels, placing labels at y 205, 171, 137, 103, 69 and 35,
        // right-aligned 3 pixels left of the axis by measuring each label's width.
        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        for (int i = 0; i < ydata1.length; i++)
        {
            FontMetrics fontmetri = dc1.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata1[i] + "");
            dc1.drawString(ydata1[i] + "", x_lefttop - cswidth - 3, y_leftbottom + 5 - y_gridh * i);
        }

        // Tick spacing is (797 - 90) / 100 = 7 pixels; one time label per 20 ticks lands at x 90,
        // 230, 370, 510 and 650.
        int x_gridw = (x_rightbottom - x_lefttop) / 100;
        for (int i = 0; i < timedata1.length; i++)
        {
            dc1.drawString(timedata1[i], x_lefttop + x_gridw * i * 20, y_leftbottom + 15);
        }

        dc1.setColor(Color.red);
        int h = y_leftbottom - y_lefttop;
        // Bar i is centered on tick i + 1, e.g. point 0 covers x 96 to 98.
        for (int i = 0; i < errdata1.length; i++)
        {
            if (errdata1[i] == -1)
            {
                // Yellow and green bars fill the whole plot height whatever their value.
                dc1.setColor(Color.YELLOW);
                int errh = h;
                dc1.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_lefttop, 3, errh);
            }
            else if (errdata1[i] == 0)
            {
                dc1.setColor(Color.GREEN);
                int errh = h;
                dc1.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_lefttop, 3, errh);
            }
            else
            {
                // Red bars scale to the top label, e.g. 50 errors with ymax 100 give 85 of 170
                // pixels, drawn upward from the x axis.
                int errh = (int) ((double) errdata1[i] / ymax * h);
                dc1.setColor(Color.red);

                dc1.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_leftbottom - errh, 3, errh);
            }
        }
    }

    /**
     * Labels for the empty chart, placed at the same positions paintBitTestData1 uses for real
     * data.
     */
    public void paintinitY(Graphics2D dc1)
    {
        int[] ydata1 = new int[6];

        ydata1[0] = 0;
        ydata1[1] = 20;
        ydata1[2] = 40;
        ydata1[3] = 60;
        ydata1[4] = 80;
        ydata1[5] = 100;

        dc1.setColor(Color.BLACK);
        int y_gridh = (y_leftbottom - y_lefttop) / 5;

        for (int i = 0; i < ydata1.length; i++)
        {

            FontMetrics fontmetri = dc1.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata1[i] + "");
            dc1.drawString(ydata1[i] + "", x_lefttop - cswidth - 3, y_leftbottom + 5 - y_gridh * i);

        }

    }

    /**
     * Clears the whole image with the light-gray background, then draws both axes, the ticks and
     * the two captions; both chart paths call it before anything else.
     */
    public void paintFrame(Graphics2D dc1)
    {
        dc1.setColor(standcoler);
        dc1.fillRect(0, 0, 820, 250);

        dc1.setColor(Color.BLACK);
        dc1.drawLine(x_lefttop, y_lefttop - 2, x_lefttop, y_leftbottom);
        dc1.drawLine(x_lefttop, y_leftbottom, x_rightbottom, y_leftbottom);

        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        // Five short ticks at y 30, 64, 98, 132 and 166; the x axis itself marks zero at y 200.
        for (int i = 0; i < 5; i++)
        {
            dc1.drawLine(x_lefttop - 2, y_lefttop + y_gridh * i, x_lefttop + 2, y_lefttop + y_gridh * i);
        }

        // 100 ticks on the x axis, every tenth one drawn longer in blue
        int x_gridw = (x_rightbottom - x_lefttop) / 100;

        for (int i = 1; i <= 100; i++)
        {
            dc1.setColor(Color.BLACK);
            dc1.drawLine(x_lefttop + x_gridw * i, y_leftbottom + 2, x_lefttop + x_gridw * i, y_leftbottom - 2);
            if (i % 10 == 0)
            {
                dc1.setColor(Color.blue);
                dc1.drawLine(x_lefttop + x_gridw * i, y_leftbottom + 2, x_lefttop + x_gridw * i, y_leftbottom - 5);
            }
        }
        dc1.drawString("(" + ystr + ")", x_lefttop + 5, y_lefttop - 10);
        dc1.drawString("(" + xstr + ")", x_rightbottom - 32, y_leftbottom + 15);
    }

    /**
     * Created lazily by the synchronized getInstance and then shared, with its image and fields,
     * by every caller.
     */
    private static TEDrawBitTestPic instance = null;
}
