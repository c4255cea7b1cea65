/*
 * Renders a PRBS error chart into one shared 800×220 RGB image held by a singleton. drawBitTestPic
 * loads the localized axis captions and looks up the test data in TEPRBSCache by key. It then
 * paints the frame and either the default 0–100 y labels or the data view. The data view has y
 * labels from getYaxis, up to five time labels from getTime and one 3-pixel bar per sample from
 * getErr. The plot area spans x 90–797 and y 30–200, split into 100 columns of 7 pixels and five
 * rows of 34 pixels. Each call repaints the same image over the previous chart and returns it.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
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

/**
 * 画图类
 *
 */
public final class TEPRBSDrawPic {
    
    private static final int PIC_HEIGHT = 220;
    
    private static final int PIC_WIDTH = 800;
    
    private static final int XLEFTTOP = 90;
    
    private static final int YLEFTTOP = 30;
    
    private static final int COLOR = 239;
    
    private static final int FIVE = 5;
    
    private static final int SIX = 6;
    
    private static final int THREE = 3;
    
    private static final int HUNDRED = 100;
    
    private static final int TWENTY = 20;
    
    private static final int HUNDRED_TWENTY = 120;
    
    private static final int FRAME_WIDTH = 820;
    
    private static final int FRAME_HEIGHT = 250;
    
    private static final int GAP = 2;
    
    private static final int TEN = 10;
    
    private static final int FIFTEEN = 15;
    
    private static final int THIRTY = 30;
    
    /**
     * Created lazily by the synchronized getInstance, so every caller draws into and receives the
     * same image object.
     */
    private static TEPRBSDrawPic instance;
    
    /**
     * Repainted in place on each draw; paintFrame fills the background first, so nothing of an
     * earlier chart stays visible.
     */
    private final BufferedImage spectWaveimage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT,
            BufferedImage.TYPE_INT_RGB);
    
    /**
     * Replaced on each drawBitTestPic call from the cache; null selects the empty chart.
     */
    private TEPRBSProData testdata;
    
    private final Color standcoler = new Color(COLOR, COLOR, COLOR);
    
    private final int yLeftBottom = 200;
    
    private final int xRightBottom = 797;
    
    /**
     * Default captions, used until initres overwrites them; paintFrame draws both in parentheses.
     */
    private String ystr = "errnum";
    
    private String xstr = "time";
    
    public static synchronized TEPRBSDrawPic getInstance() {
        if (instance == null) {
            instance = new TEPRBSDrawPic();
        }
        
        return instance;
    }
    
    /**
     * This reads the axis captions from a per-language ini file. ystr and xstr are overwritten
     * with the text looked up under the fixed keys "errnum" and "time" on every call.
     */
    private void initres(int neid) {
        
        StringBuffer filePath = new StringBuffer("ngwdm").append(File.separator).append("res").append(
                File.separator).append("prbs").append(File.separator).append("prbsres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        ystr = resourceUtil.getString("errnum");
        xstr = resourceUtil.getString("time");
        
    }

    /**
     * 实时绘图
     * @param neid ：网元id
     * @param hashvalue ：缓存中测试数据的键
     * @return BufferedImage：图像缓存
     */
    public BufferedImage drawBitTestPic(int neid, String hashvalue) {
        
        // Captions are reloaded before painting because paintFrame draws them, so they follow the
        // language reported by TESysManagerBean at call time.
        initres(neid);
        testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        // No cached data for this key: only the frame and the fixed labels 0, 20, 40, 60, 80, 100
        // are drawn.
        if (testdata == null) {
            drawInitPic();
        } else {
            drawDataPic();
        }
        
        return spectWaveimage;
    }
    
    public void drawInitPic() {
        
        Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d); // 画边框
        paintinitY(waveg2d);
    }
    
    /**
     * 设置输出
     * @return Graphics2D
     */
    public Graphics2D getSVGGraphics() {
        return (Graphics2D) spectWaveimage.getGraphics();
    }
    
    
    public void drawDataPic() {
        
        Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d); // 画边框
        paintBitTest(waveg2d, testdata);
    }
    
    private long getrealdata(long querydata) {
        
        // Values at or above 4294967295 count as zero, so such samples cannot raise the y maximum.
        if (querydata >= 4294967295L) {
            return 0;
        } else {
            return querydata;
        }
    }
    
    /**
     * 获取y轴
     * @param testData
     * @return long[]
     */
    private long[] getYaxis(TEPRBSProData testData) {
        
        // The y maximum is at least 100. In accumulation mode (1) it is the test's total error
        // count; otherwise it is the largest single increment in the current window.
        int isaccu = testData.getAccumulation();
        
        long ymax = Long.valueOf(HUNDRED);
        
        if (isaccu == 1) {
            
            if (ymax < testData.getTotalNum()) {
                ymax = testData.getTotalNum();
            }
        } else {
            List<TEPRBSNum> relist = testData.getResultData();
            
            int len = relist.size();
            
            for (int i = 0; i < len; i++) {
                
                TEPRBSNum testNum = relist.get(i);
                long num = getrealdata(testNum.getIncrement());
                if (num > ymax) {
                    ymax = num;
                }
            }
        }
        
        // Six labels: indices 0–4 are evenly spaced and index 5 is always the maximum itself. For
        // ymax 110 they are 0, 20, 40, 60, 80, 110. For ymax 1003 the step is 1003 / 5 = 200,
        // giving 0, 200, 400, 600, 800, 1003.
        long[] ydata = new long[SIX];
        
        if (ymax <= HUNDRED_TWENTY) {
            
            for (int i = 0; i < FIVE; i++) {
                if (i == 0) {
                    ydata[i] = 0;
                } else {
                    ydata[i] = ydata[i - 1] + TWENTY;
                }
            }
        } else {
            long gridy = ymax / FIVE;
            for (int i = 0; i < FIVE; i++) {
                if (i == 0) {
                    ydata[i] = 0;
                } else {
                    ydata[i] = gridy * i;
                }
            }
        }
        
        ydata[FIVE] = ymax;
        
        return ydata;
    }
    
    /**
     * 获取出错信息
     * @param testData
     * @return long[]
     */
    private long[] getErr(TEPRBSProData testData) {
        
        // Each entry is -1 (yellow bar) for an increment at or above 4294967295 or for zero errors
        // with PRBS loss. It is 0 (green bar) for no errors and no loss, and a positive bar value
        // otherwise.
        int isaccu = testData.getAccumulation();
        List<TEPRBSNum> relist = testData.getResultData();
        int size = relist.size();
        long[] errdata = new long[size];
        
        // In accumulation mode a positive value is a running sum that starts from oldErrNum, the
        // errors of samples already dropped from the window; zero and -1 entries leave the sum
        // unchanged. For example, oldErrNum 10 and increments 5, 0, 3 give 15, 0, 18.
        if (isaccu == 1) {
            long sum = testData.getOldErrNum();
            for (int i = 0; i < size; i++) {
                long num = relist.get(i).getIncrement();
                long prbslosNum = relist.get(i).getPrbslosNum();
                if (num >= 4294967295L) {
                    errdata[i] = -1;
                    sum += 0;
                } else {
                    if (num == 0) {
                        if (prbslosNum > 0) {
                            errdata[i] = -1;
                        } else {
                            errdata[i] = 0;
                        }
                        sum += 0;
                    } else {
                        errdata[i] = sum + num;
                        sum += num;
                    }
                    
                }
                
            }
            
        } else {
            
            for (int i = 0; i < size; i++) {
                long num = relist.get(i).getIncrement();
                long prbslosNum = relist.get(i).getPrbslosNum();
                if (num >= 4294967295L) {
                    errdata[i] = -1;
                } else {
                    if (num == 0) {
                        if (prbslosNum > 0) {
                            errdata[i] = -1;
                        } else {
                            errdata[i] = 0;
                        }
                        
                    } else {
                        errdata[i] = num;
                    }
                }
            }
        }
        return errdata;
    }
    
    /**
     * 获取时间数据
     * @param testData
     * @return String[]
     */
    private String[] getTime(TEPRBSProData testData) {
        
        String[] timestr = new String[FIVE];
        List<TEPRBSNum> relist = testData.getResultData();
        
        int size = relist.size();
        
        int num = 0;
        
        // Takes every 20th sample, so with at most 100 samples the labels come from samples 0, 20,
        // 40, 60 and 80. Each is formatted in the time zone bound to the test's neid.
        for (int i = 0; i < size; i += 20) {
            
            long time = relist.get(i).getHappenTime();
            
            Calendar calTime = Calendar.getInstance();
            calTime.setTimeInMillis(time);
            
            timestr[num] = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(testData.getNeid()).calendarToTime(
                    calTime);
            num++;
        }
        
        // Slots without a sample become empty strings, so drawString is never handed null.
        for (int i = 0; i < timestr.length; i++) {
            if (timestr[i] == null) {
                timestr[i] = "";
            }
        }
        
        return timestr;
    }
    
    /**
     * 显示错误
     */
    public void paintBitTest(Graphics2D dc, TEPRBSProData testData) {
        
        long[] ydata = getYaxis(testData);
        
        String[] timedata = getTime(testData);
        
        dc.setColor(Color.BLACK);
        
        // The last label doubles as the scale maximum for the red bar heights.
        long ymax = ydata[ydata.length - 1];
        
        // 170 / 5 = 34 pixels per y label. Label i has its baseline at 205 - 34i and is
        // right-aligned 3 pixels left of the axis.
        int yGridh = (yLeftBottom - YLEFTTOP) / FIVE;
        
        for (int i = 0; i < ydata.length; i++) {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(String.valueOf(ydata[i]));
            dc.drawString(String.valueOf(ydata[i]), XLEFTTOP - cswidth - THREE, yLeftBottom + FIVE
                    - yGridh * i);
        }
        
        // 707 / 100 = 7 pixels per column. Time label i starts at x = 90 + 140i, which is every
        // 20th column.
        int xGridw = (xRightBottom - XLEFTTOP) / HUNDRED;
        
        for (int i = 0; i < timedata.length; i++) {
            
            dc.drawString(timedata[i], XLEFTTOP + xGridw * i * TWENTY, yLeftBottom + FIFTEEN);
        }
        
        long[] errdata = getErr(testData);
        
        int hight = yLeftBottom - YLEFTTOP;
        
        // Sample i fills a 3-pixel column around tick i+1, starting at x = 96 + 7i. Yellow and
        // green bars span the full 170-pixel height from the top. Red bars rise from the axis in
        // proportion to ymax: 50 errors with ymax 100 give 85 pixels.
        for (int i = 0; i < errdata.length; i++) {
            if(errdata[i]==-1)
            {
                dc.setColor(Color.YELLOW);
                int errh = hight;
                dc.fillRect(XLEFTTOP + xGridw * (i + 1) - 1, YLEFTTOP, THREE, errh);
            }
            else if(errdata[i]==0)
            {
                dc.setColor(Color.GREEN);
                int errh = hight ;
                dc.fillRect(XLEFTTOP + xGridw * (i + 1) - 1, YLEFTTOP, THREE, errh);
            }
            else
            {
                dc.setColor(Color.red);
                // The double division keeps values below ymax from truncating to zero height.
                int errh = (int) ((double)errdata[i]/ymax*hight);
                dc.fillRect(XLEFTTOP + xGridw * (i + 1) - 1, yLeftBottom - errh, THREE, errh);
            }
        }
        
    }
    
    public void paintinitY(Graphics2D dc) {
        // Same label placement as paintBitTest, but with the fixed values 0, 20, 40, 60, 80, 100
        // used for the empty chart.
        int[] ydata = new int[SIX];
        
        for(int i=0; i<FIVE; i++){
            if(i == 0){
                ydata[i] = 0;
            }else{
                ydata[i] = ydata[i - 1]+TWENTY;
            }
            
        }
        ydata[FIVE] = HUNDRED;
        dc.setColor(Color.BLACK);
        int yGridh = (yLeftBottom - YLEFTTOP) / FIVE;
        for(int i=0; i<ydata.length; i++)
        {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(String.valueOf(ydata[i]));
            dc.drawString(String.valueOf(ydata[i]), XLEFTTOP - cswidth - THREE, yLeftBottom + FIVE
                    - yGridh * i);
        }
    }
    
    /**
     * 画边框
     */
    public void paintFrame(Graphics2D dc) {
        dc.setColor(standcoler);
        
        // The background is filled first so each call erases the previous chart.
        dc.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
        dc.setColor(Color.BLACK);
        dc.drawLine(XLEFTTOP, YLEFTTOP - GAP, XLEFTTOP, yLeftBottom);
        dc.drawLine(XLEFTTOP, yLeftBottom, xRightBottom, yLeftBottom);
        
        int yGridh = (yLeftBottom - YLEFTTOP) / FIVE;
        // Five short y ticks sit at y 30, 64, 98, 132 and 166; the x axis itself marks the bottom.
        for (int i = 0; i < FIVE; i++) {
            dc.drawLine(XLEFTTOP - GAP, YLEFTTOP + yGridh * i, XLEFTTOP + GAP,
                    YLEFTTOP + yGridh * i);
        }
        
        int xGridw = (xRightBottom - XLEFTTOP) / HUNDRED;
        // One tick per column, 100 in all; every tenth is redrawn in blue and taller. Since j ends
        // at 100, the colour is still blue when the captions below are drawn.
        for (int j = 1; j <= HUNDRED; ++j) {
            dc.setColor(Color.BLACK);
            dc.drawLine(XLEFTTOP + xGridw * j, yLeftBottom + GAP, XLEFTTOP + xGridw * j,
                    yLeftBottom - GAP);
            
            if (j % TEN == 0) {
                dc.setColor(Color.blue);
                dc.drawLine(XLEFTTOP + xGridw * j, yLeftBottom + GAP, XLEFTTOP + xGridw * j,
                        yLeftBottom - FIVE);
            }
        }
        dc.drawString("(" + ystr + ")", XLEFTTOP + FIVE, YLEFTTOP - TEN);
        dc.drawString("(" + xstr + ")", xRightBottom - THIRTY, yLeftBottom + FIFTEEN);
        
    }
}
