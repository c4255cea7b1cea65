/*
 * Draws a bit-error (PRBS) test chart into one 800x220 RGB image that a lazily created singleton
 * keeps. drawBitTestPic first reloads the localized axis labels for the NE. It then looks up
 * TEBitTestData in TEBitTestCache under the given key and draws one of two charts: a bare frame
 * with a fixed 0–100 Y scale, or the frame plus one bar per sample with a scaled Y axis and time
 * labels. Every call repaints and returns the same image object, and the label strings and test
 * data live in shared instance fields.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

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

public class TEPRBSDrawPic {

    private int PIC_HEIGHT = 220;

    private int PIC_WIDTH = 800;

    /**
     * The single image that every draw repaints and that drawBitTestPic returns, so a caller
     * holding an earlier result sees it change on the next draw.
     */
    private BufferedImage spectWaveimage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

    private TEBitTestData testdata = null;

    /**
     * Plot-area corners in pixels: the Y axis runs at x 90 from y 30 down to y 200 (220 - 20),
     * where the X axis runs to x 797 (800 - 3). Y tick labels go in the margin left of x 90.
     */
    private int x_lefttop = 90;

    private int y_lefttop = 30;

    private int y_leftbottom = PIC_HEIGHT - 20;

    private int x_rightbottom = PIC_WIDTH - 3;

    /**
     * Axis captions; these defaults hold only until initres replaces them from the resource file.
     */
    private String ystr = "errnum";

    private String xstr = "time";
    
    private Color standcoler = new Color(239,239,239);
    
    TimeZoneDateBean timezonebean = null;

    /**
     * getInstance is synchronized only around the lazy creation; the drawing methods use the
     * instance fields without locking.
     */
    private static TEPRBSDrawPic instance = null;

    public static synchronized TEPRBSDrawPic getInstance() {
        if (instance == null) {
            instance = new TEPRBSDrawPic();
        }
        return instance;
    }

    private TEPRBSDrawPic() {
    }
    
    /**
     * Reloads the axis labels for the NE's language on every draw, from the keys "errnum" and
     * "time".
     */
    private void initres(int neid){
		StringBuffer filePath = new StringBuffer("ngwdm").append(File.separator).append("res").append(File.separator)
				.append("prbs").append(File.separator).append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");

		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
		ystr = resourceUtil.getString("errnum");
		xstr = resourceUtil.getString("time");
		timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    }

    
    /**
     * The hash value is the port-name key that the query bean uses to cache the test data, so a
     * port with no cached result gets the empty chart.
     */
    public BufferedImage drawBitTestPic(int neid,String hashvalue) {
    	
    	initres(neid);
    	
    	testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
		if (testdata == null) {
			drawInitPic();
		}
		else {
			drawDataPic();
		}
		return spectWaveimage;
	}

    
    
    /**
     * 画初始误码统计图
     */
	public void drawInitPic() {
		Graphics2D waveg2d = getSVGGraphics();
		paintFrame(waveg2d); 
		paintinitY(waveg2d);
	}
	
	public Graphics2D getSVGGraphics(){
		// Each call takes a fresh Graphics2D on the shared image; it is not disposed here.
		Graphics2D waveg2d = (Graphics2D) spectWaveimage.getGraphics();
		return waveg2d;
	}
    
    

    /**
     * 画误码统计图
     */
    public void drawDataPic() {
    	Graphics2D waveg2d = getSVGGraphics();
        paintFrame(waveg2d);   
        paintBitTestData(waveg2d,testdata);
    }
    
    
    /**
     * Counts at or above 0xFFFFFFFF mark an invalid sample, so they count as 0 when the Y scale is
     * chosen.
     */
    private long getrealdata(long querydata){
    	if(querydata>=0xffffffffl){
    		return 0;
    	}
    	return querydata;
    } 
    
    
    /**
     * The Y maximum starts at 100 and grows to the total error count in accumulation mode
     * (isAccumulation() == 1), or otherwise to the largest valid per-sample count.
     */
    private long[] getYaxisData(TEBitTestData testdata){  
		int isaccu = testdata.isAccumulation();
		long ymax = 100;
		if (isaccu == 1) {
			if (ymax < testdata.getTotalErrNum())
				ymax = testdata.getTotalErrNum();
		}
		else {
			List relist = testdata.getResultData();
			int len = relist.size();
			for (int i = 0; i < len; i++) {
				TEBitTestNum testNum = (TEBitTestNum) relist.get(i);
				long num = getrealdata(testNum.getErrnum());
				if (num > ymax)
					ymax = num;
			}
		}
		long[] ydata = new long[6];
		// Up to 120 the ticks stay at 0–80 in steps of 20 with ymax on top. Above that, ymax is
		// split into fifths; for example, ymax 1003 gives a step of 200 and ticks 0, 200, 400,
		// 600, 800, 1003.
		if (ymax <= 120) {
			ydata[0] = 0;
			ydata[1] = 20;
			ydata[2] = 40;
			ydata[3] = 60;
			ydata[4] = 80;
			ydata[5] = ymax;
		}
		else {
			long gridy = ymax / 5;
			ydata[0] = 0;
			ydata[1] = gridy * 1;
			ydata[2] = gridy * 2;
			ydata[3] = gridy * 3;
			ydata[4] = gridy * 4;
			ydata[5] = ymax;
		}
		return ydata;
	}
    
    

    /**
     * Builds one bar value per sample, where -1 marks an invalid sample or PRBS loss and 0 marks a
     * clean sample. In accumulation mode each positive count is added to a running sum that starts
     * from the old error count. For example, an old count of 5 with samples 3, 0, 2 gives 8, 0,
     * 10.
     */
    private long[] getErrData(TEBitTestData testdata) {
		int isaccu = testdata.isAccumulation();
		List relist = testdata.getResultData();
		int size = relist.size();
		long[] errdata = new long[size];
		if (isaccu == 1) {
			long sum = testdata.getOldErrNum();
			for (int i = 0; i < size; i++) {
				long num = ((TEBitTestNum)relist.get(i)).getErrnum();
				long prbslosNum = ((TEBitTestNum)relist.get(i)).getPrbslosNum();
				if(num >= 0xffffffffL) {
					errdata[i] = -1;
					sum = sum + 0;
				}
				else if (num == 0) {
					// A zero count is drawn as -1 (yellow) when the sample also reports PRBS loss,
					// and as 0 (green) otherwise.
					if(prbslosNum > 0) {
						errdata[i] = -1;
					}
					else {
						errdata[i] = 0;
					}	
					sum = sum + 0;
				}
				else {
					errdata[i] = sum + num;
					sum = sum + num;
				}
			}
		}
		else {
			for (int i = 0; i < size; i++) {
				long num = ((TEBitTestNum)relist.get(i)).getErrnum();
				long prbslosNum = ((TEBitTestNum)relist.get(i)).getPrbslosNum();
				if(num >= 0xffffffffL) {
					errdata[i] = -1;
				}
				else if (num == 0) {
					if(prbslosNum > 0) {
						errdata[i] = -1;
					}
					else {
						errdata[i] = 0;
					}	
				}
				else {
					errdata[i] = num;
				}

			}
		}
		
		return errdata;
	}
    
    
    
    private String[] getTimeData(TEBitTestData testdata){   
    	
    	String[] timestr = new String[5];
    	
		List relist = testdata.getResultData();
		int size = relist.size();
		
		int j = 0;
		// Takes the happen time of samples 0, 20, 40, … for the X labels, formatted in the NE's
		// time zone. Slots left unfilled become empty strings so that drawString never receives
		// null.
		for(int i=0;i<size;i=i+20){
			long time = ((TEBitTestNum)relist.get(i)).getHappenTime();
			Calendar calTime = Calendar.getInstance();
			calTime.setTimeInMillis(time);
			timestr[j] = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(testdata.getNeid()).calendarToTime(calTime);
			j++;
		}
		
		for(int k=0;k<timestr.length;k++){
			if(timestr[k] == null)
				timestr[k] = "";
		}
		
		return timestr;
    }

    
    /**
     * 画出误码的统计信息
     */
    public void paintBitTestData(Graphics2D dc,TEBitTestData testdata) {
    	
    	long[] ydata = getYaxisData(testdata);
    	long[] errdata = getErrData(testdata);
    	String[] timedata = getTimeData(testdata);
    	
        dc.setColor(Color.BLACK);
        long ymax = ydata[ydata.length-1];
        // With the default corners, (200 - 30) / 5 = 34 pixels per Y step, so tick label i is
        // drawn at y 205 - 34*i.
        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        for (int i = 0; i < ydata.length; i++) {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i] + "");
            dc.drawString(ydata[i] + "", x_lefttop - cswidth - 3, y_leftbottom + 5 - y_gridh * i);
        }

        // (797 - 90) / 100 = 7 pixels per sample slot, so time label i lands at x 90 + 140*i,
        // under every 20th slot.
        int x_gridw = (x_rightbottom - x_lefttop) / 100;

        for (int i = 0; i < timedata.length; i++) {
            dc.drawString(timedata[i], x_lefttop + x_gridw * i * 20, y_leftbottom + 15);
        }

        int h = y_leftbottom - y_lefttop;
        for(int i=0;i<errdata.length;i++){
            // Sample i is drawn as a 3-pixel bar centred on x 90 + 7*(i+1). Invalid samples fill
            // the full height in yellow and clean samples fill it in green. Errors draw a red bar
            // rising from the X axis.
            if (errdata[i]==-1){
                dc.setColor(Color.YELLOW);
                int errh = h;
                dc.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_lefttop, 3, errh);
            }
            else if(errdata[i] == 0){
            	dc.setColor(Color.GREEN);
            	int errh = h;
                dc.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_lefttop, 3, errh);
            }
            else {
                dc.setColor(Color.red);
                // The red height is proportional to ymax over the 170-pixel plot height; for
                // example, 500 errors with ymax 1003 gives (int) (0.4985 * 170) = 84 pixels.
                int errh = (int) (((double)errdata[i] / ymax) * h);
                dc.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_leftbottom - errh, 3, errh);
            }
        }
    }
    
    
    /**
     * Draws the fixed 0–100 labels of the empty chart, at the same positions paintBitTestData
     * uses.
     */
    public void paintinitY(Graphics2D dc) {
        int[] ydata = new int[6];
        ydata[0] = 0;
        ydata[1] = 20;
        ydata[2] = 40;
        ydata[3] = 60;
        ydata[4] = 80;
        ydata[5] = 100;

        dc.setColor(Color.BLACK);
        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        for (int i = 0; i < ydata.length; i++) {
            FontMetrics fontmetri = dc.getFontMetrics();
            int cswidth = fontmetri.stringWidth(ydata[i] + "");
            dc.drawString(ydata[i] + "", x_lefttop - cswidth - 3, y_leftbottom + 5 - y_gridh * i);
        }
    }
    

    /**
     * 画统计图框架
     */
    public void paintFrame(Graphics2D dc) {
    	
    	dc.setColor(standcoler);
		// 820x250 is larger than the image, so the fill clears everything drawn before.
		dc.fillRect(0, 0, 820, 250);
		dc.setColor(Color.BLACK);
				
		dc.drawLine(x_lefttop, y_lefttop - 2, x_lefttop, y_leftbottom);
		 
        dc.drawLine(x_lefttop, y_leftbottom, x_rightbottom, y_leftbottom);

        int y_gridh = (y_leftbottom - y_lefttop) / 5;
        // Ticks go only at the top four grid levels (y 30, 64, 98, 132, 166), because the X axis
        // marks the bottom level.
        for (int i = 0; i < 5; i++) {
            dc.drawLine(x_lefttop - 2, y_lefttop + y_gridh * i, x_lefttop + 2,
                    y_lefttop + y_gridh * i);
        }

        int x_gridw = (x_rightbottom - x_lefttop) / 100;

        // Draws 100 small ticks, one per sample slot, and a taller blue tick on every tenth slot.
        for (int j = 1; j <= 100; j++) {
            dc.setColor(Color.BLACK);
            dc.drawLine(x_lefttop + x_gridw * j, y_leftbottom + 2,
            		x_lefttop + x_gridw * j, y_leftbottom - 2);
            if (j % 10 == 0) {
                dc.setColor(Color.blue);
                dc.drawLine(x_lefttop + x_gridw * j, y_leftbottom + 2,
                		x_lefttop + x_gridw * j, y_leftbottom - 5);
            }
        }
        dc.drawString("(" + ystr + ")", x_lefttop + 5, y_lefttop - 10);
        dc.drawString("(" + xstr + ")", x_rightbottom - 32, y_leftbottom + 15);
    }

}
