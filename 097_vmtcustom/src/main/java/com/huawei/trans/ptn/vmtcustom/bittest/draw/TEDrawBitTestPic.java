/*
 * TEDrawBitTestPic renders a bit-test result chart, 800 by 220 pixels, from the data cached under
 * a hash key. One lazily created instance owns a single image. Each draw first repaints the
 * background, axes and ticks, then either a placeholder 0 to 100 scale or one bar per sample with
 * time labels. The Y scale and the bar values come from the test data, raw or as running totals.
 * The result is copied out so callers never share the working image.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

import com.huawei.vmf.common.tool.DateTimeUtil;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.List;

public class TEDrawBitTestPic
{
	private static final String BASE_PATH = "sdh" + File.separator + "res"
	+ File.separator;

	/**
	 * Plot area derived from these sizes: x from 90 to 797 and y from 30 to 200. That gives a
	 * 170-pixel height, y grid steps of 34 and x grid steps of 7, since 707 / 100 truncates to 7.
	 */
	private int PIC_HEIGHT = 220;
	private int PIC_WIDTH = 800;
	/**
	 * Every call draws into this same image and returns a copy of it.
	 */
	private BufferedImage spectWaveimage1 = new BufferedImage(PIC_WIDTH,
			PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);
	private TEBitTestData testdata1 = null;
	private int x_lefttop = 90, y_lefttop = 30;
	private int x_rightbottom = PIC_WIDTH - 3, y_leftbottom = PIC_HEIGHT - 20;
	private String ystr = "errnum";
	private String xstr = "time";
	/**
	 * Light grey background colour used to clear the image.
	 */
	private Color standcoler = new Color(239, 239, 239);


	private static TEDrawBitTestPic instance = null;

	private TEDrawBitTestPic()
	{

	}

	public synchronized static TEDrawBitTestPic getInstance()
	{
		if (instance == null)
		{
			instance = new TEDrawBitTestPic();
		}
		return instance;
	}

	private void initres(int neid)
	{
	}

	/**
	 * Drawing always starts from a repaint of the whole frame, so nothing from an earlier chart
	 * remains. The copy keeps a picture already returned from changing when a later call redraws
	 * the shared image.
	 */
	public synchronized BufferedImage drawBitTestPic(int neid, String hashvalue)
	{

		initres(neid);
		// testdata1 is shared instance state, so calls are serialized on this instance.
		testdata1 = TEBitTestCache.getInstance().getCache(hashvalue);
		if (testdata1 == null)
		{
			drawInitPic1();
		}
		else
		{
			drawDataPic1();
		}
		BufferedImage copy = new BufferedImage(PIC_WIDTH, PIC_HEIGHT,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D copyg2d = copy.createGraphics();
		copyg2d.drawImage(spectWaveimage1, 0, 0, null);
		copyg2d.dispose();
		return copy;
	}

	/**
	 * Placeholder shown when no data is cached: the frame plus a fixed 0 to 100 Y scale.
	 */
	public void drawInitPic1()
	{
		Graphics2D waveg2d = getSVGGraphics1();
		paintFrame(waveg2d);
		paintinitY(waveg2d);
	}

	/**
	 * Returns a new Graphics context on the shared image each time it is called.
	 */
	public Graphics2D getSVGGraphics1()
	{
		Graphics2D waveg2d = (Graphics2D) spectWaveimage1.getGraphics();
		return waveg2d;
	}

	public void drawDataPic1()
	{
		Graphics2D waveg2d = getSVGGraphics1();
		paintFrame(waveg2d);
		paintBitTestData1(waveg2d, testdata1);
	}

	/**
	 * Invalid counts become 0 so they cannot raise the Y-axis maximum.
	 */
	private long getrealdata1(long querydata1)
	{
		if (querydata1 >= TEBitTestConstant.Invalidnum)
			return 0;
		return querydata1;
	}

	/**
	 * The axis maximum is at least 100. In accumulation mode it is the total error count;
	 * otherwise it is the largest valid sample. Up to 120 the labels are 0, 20, 40, 60, 80 and the
	 * maximum. Above that they are fifths of the maximum, for example 1003 gives 0, 200, 400, 600,
	 * 800 and 1003. Because the maximum is never below 100, the later division by it cannot be by
	 * zero.
	 */
	private long[] getYaxisData1(TEBitTestData testdata1)
	{
		int isaccu = testdata1.isAccumulation();
		long ymax1 = 100;

		if (isaccu == TEBitTestConstant.PICACCUMODE)
		{
			if (ymax1 < testdata1.getTotalErrNum())
			{
				ymax1 = testdata1.getTotalErrNum();
			}
		}
		else
		{
			List<TEBitTestNum> relist = testdata1.getResultData();
			int len = relist.size();
			for (int i = 0; i < len; i++)
			{
				TEBitTestNum testnum = relist.get(i);
				long num = getrealdata1(testnum.getErrnum());
				if (num > ymax1)
				{
					ymax1 = num;
				}
			}
		}

		long ydata[] = new long[6];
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
	 * Produces one bar value per sample: -1 for invalid and 0 for error-free, which
	 * paintBitTestData1 draws as full-height yellow or green bars. Otherwise it gives the count,
	 * or in accumulation mode the running sum starting from oldErrNum. Example: oldErrNum 5 with
	 * counts 3, 0 and 2 gives 8, 0 and 10. Invalid and zero samples leave the sum unchanged.
	 */
	private long[] getErrData(TEBitTestData testdata1)
	{
		int isaccu = testdata1.isAccumulation();
		List<TEBitTestNum> relist = testdata1.getResultData();

		int size = relist.size();
		long[] errdata1 = new long[size];
		if (isaccu == TEBitTestConstant.PICACCUMODE)
		{
			long sum = testdata1.getOldErrNum();
			for (int i = 0; i < size; i++)
			{
				long num = relist.get(i).getErrnum();
				if (num >= TEBitTestConstant.Invalidnum)
				{
					errdata1[i] = TEBitTestConstant.Invalidflag;
					sum += TEBitTestConstant.Normalflag;
				}
				else if (num == TEBitTestConstant.Normalflag)
				{
					errdata1[i] = TEBitTestConstant.Normalflag;
					sum += TEBitTestConstant.Normalflag;
				}
				else
				{
					errdata1[i] = sum + num;
					sum += num;
				}
			}
		}
		else
		{
			for (int i = 0; i < size; i++)
			{
				long num = relist.get(i).getErrnum();
				if (num >= TEBitTestConstant.Invalidnum)
				{
					errdata1[i] = TEBitTestConstant.Invalidflag;
				}
				else if (num == TEBitTestConstant.Normalflag)
				{
					errdata1[i] = TEBitTestConstant.Normalflag;
				}
				else
				{
					errdata1[i] = num;
				}
			}
		}
		return errdata1;
	}

	/**
	 * Labels every 20th sample's time in UTC as yyyyMMddHHmmss. With at most 100 samples, indexes
	 * 0, 20, 40, 60 and 80 fill the five slots. Slots without a sample become empty strings so
	 * drawString never receives null.
	 */
	private String[] getTimeData1(TEBitTestData testdata1)
	{
		String[] timestr1 = new String[5];
		List<TEBitTestNum> relist = testdata1.getResultData();
		int size = relist.size();
		int j = 0;
		for (int i = 0; i < size; i += 20)
		{
			long time = relist.get(i).getHappenTime();
			Calendar calTime = Calendar.getInstance();
			calTime.setTimeInMillis(time);
			timestr1[j] = DateTimeUtil.getUTCString(calTime, DateTimeUtil.DEFAULT_TIMEZONE, "yyyyMMddHHmmss");
			j++;
		}
		int len1 = timestr1.length;
		for (int i = 0; i < len1; i++)
		{
			if (timestr1[i] == null)
			{
				timestr1[i] = "";
			}
		}
		return timestr1;
	}

	/**
	 * Y labels are right-aligned 3 pixels left of the axis, one per 34-pixel step. Time label i
	 * sits at x = 90 + 140 * i, under the sample it names. Bar i is 3 pixels wide and centred on
	 * tick i + 1, at 90 + 7 * (i + 1). A red bar's height is value / max * 170. For example, 50
	 * errors on a 100 maximum draws 85 pixels up from y = 200.
	 */
	public void paintBitTestData1(Graphics2D dc1, TEBitTestData testdata)
	{
		long[] ydata1 = getYaxisData1(testdata);
		long[] errdata1 = getErrData(testdata);
		String[] timedata1 = getTimeData1(testdata);
		dc1.setColor(Color.BLACK);
		long ymax = ydata1[ydata1.length - 1];
		int y_gridh = (y_leftbottom - y_lefttop) / 5;
		for (int i = 0, len2 = ydata1.length; i < len2; i++)
		{
			FontMetrics fontmetri = dc1.getFontMetrics();
			int cswidth = fontmetri.stringWidth(ydata1[i] + "");
			dc1.drawString(ydata1[i] + "", x_lefttop - cswidth - 3,
					y_leftbottom + 5 - y_gridh * i);
		}
		int x_gridw = (x_rightbottom - x_lefttop) / 100;
		for (int i = 0, len3 = timedata1.length; i < len3; i++)
		{
			dc1.drawString(timedata1[i], x_lefttop + x_gridw * i * 20,
					y_leftbottom + 15);
		}
		dc1.setColor(Color.red);
		int h = y_leftbottom - y_lefttop;
		for (int i = 0, len4 = errdata1.length; i < len4; i++)
		{
			if (errdata1[i] == TEBitTestConstant.Invalidflag)
			{
				dc1.setColor(Color.YELLOW);
				int errh = h;
				dc1.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_lefttop, 3,
						errh);
			}
			else if (errdata1[i] == TEBitTestConstant.Normalflag)
			{
				dc1.setColor(Color.GREEN);
				int errh = h;
				dc1.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_lefttop, 3,
						errh);
			}
			else
			{
				int errh = (int) ((double) errdata1[i] / ymax * h);
				dc1.setColor(Color.red);
				dc1.fillRect(x_lefttop + x_gridw * (i + 1) - 1, y_leftbottom
						- errh, 3, errh);
			}
		}
		
	}

	/**
	 * Draws the fixed Y labels 0 to 100 at the same positions paintBitTestData1 uses, for the
	 * chart with no data.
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
		for (int i = 0, len5 = ydata1.length; i < len5; i++)
		{
			FontMetrics fontmetri = dc1.getFontMetrics();
			int cswidth = fontmetri.stringWidth(ydata1[i] + "");
			dc1.drawString(ydata1[i] + "", x_lefttop - cswidth - 3,
					y_leftbottom + 5 - y_gridh * i);
		}
	}

	/**
	 * The 820 by 250 fill is larger than the 800 by 220 image, so it clears every pixel. It then
	 * draws both axes, five Y ticks from the top and 100 X ticks. Every tenth X tick is redrawn in
	 * blue and reaches 3 pixels higher. The axis captions go above the Y axis and at the right end
	 * of the X axis.
	 */
	public void paintFrame(Graphics2D dc1)
	{
		dc1.setColor(standcoler);
		dc1.fillRect(0, 0, 820, 250);

		dc1.setColor(Color.BLACK);
		dc1.drawLine(x_lefttop, y_lefttop - 2, x_lefttop, y_leftbottom);
		dc1.drawLine(x_lefttop, y_leftbottom, x_rightbottom, y_leftbottom);

		int y_gridh = (y_leftbottom - y_lefttop) / 5;
		for (int i = 0; i < 5; i++)
		{
			dc1.drawLine(x_lefttop - 2, y_lefttop + y_gridh * i,
					x_lefttop + 2, y_lefttop + y_gridh * i);
		}

		int x_gridw = (x_rightbottom - x_lefttop) / 100;
		for (int i = 1; i <= 100; i++)
		{
			dc1.setColor(Color.BLACK);
			dc1.drawLine(x_lefttop + x_gridw * i, y_leftbottom + 2, x_lefttop + x_gridw * i,
					y_leftbottom - 2);
			if (i % 10 == 0)
			{
				dc1.setColor(Color.blue);
				dc1.drawLine(x_lefttop + x_gridw * i, y_leftbottom + 2, x_lefttop + x_gridw * i,
						y_leftbottom - 5);
			}
		}

		dc1.drawString("(" + ystr + ")", x_lefttop + 5, y_lefttop - 10);
		dc1.drawString("(" + xstr + ")", x_rightbottom - 32,
				y_leftbottom + 15);
	}
}
