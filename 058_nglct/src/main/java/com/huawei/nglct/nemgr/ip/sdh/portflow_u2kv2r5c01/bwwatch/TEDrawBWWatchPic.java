/*
 * Renders a bandwidth-watch line chart for one network element into a single 900x379 RGB image
 * held by a shared singleton. drawBitTestPic reloads the localized axis and legend labels and
 * fetches samples from TEBWWatchCache. When no samples come back it paints only the frame and a
 * default Y scale. Otherwise it paints the frame, a Y scale sized from the cache's maximum
 * velocity, date ticks on X, and the input series in blue and the output series in green.
 * paintFrame must run before the scale and series painters because it recomputes xLeft, which
 * every later coordinate depends on.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwwatch;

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

public class TEDrawBWWatchPic
{
  private static final String BASE_PATH = "ip" + File.separator + "sdh" + File.separator + "res" + File.separator;

  /**
   * The resource file name is fixed at class load from the current system language, placed between
   * "flowchart_" and ".ini".
   */
  private static final String PAKAGE_PATH = BASE_PATH + "qos_u2kv1r2" + File.separator + "flowchart_"
      + TESysManagerBean.getInstance().getlanguage() + ".ini";

  private String labelX = "labelx";

  private String labelY = "labely";

  private String input = "Input";

  private String output = "Output";

  /**
   * Each drawBitTestPic call replaces this list, and paintXScale and paintFlowData read it. It is
   * null when the cache returns nothing, so those two painters run only on the data path.
   */
  List<TEBWWatchData> bwdata = null;

  private static final int PIC_HEIGHT = 379;

  private static final int PIC_WIDTH = 900;

  /**
   * The same buffer is painted over on every draw and returned each time, so every caller receives
   * this one image object.
   */
  private BufferedImage flowImage = new BufferedImage(PIC_WIDTH, PIC_HEIGHT, BufferedImage.TYPE_INT_RGB);

  private Color standcoler = new Color(0xef, 0xef, 0xef);

  /**
   * Only a starting value; paintFrame overwrites it from text widths before anything else uses it.
   */
  private int xLeft = 115;

  private int xRight = 885;

  private int yTop = 8;

  private int yBottom = 344;

  /**
   * Twenty grid rows at the default 0.05 each give a Y axis that tops out at 1.00 unless the data
   * exceeds that.
   */
  private int yGridNum = 20;

  /**
   * Minimum pixel width per sample slot; below it, samples are thinned so that only every gap-th
   * one is drawn.
   */
  private int minXSclae = 2;

  private static double yGridValue = 0.05;

  // Value that marks an invalid flow sample
  private static final String inval = "4294967295";

  private TEDrawBWWatchPic()
  {
    
  }

  private static TEDrawBWWatchPic instance = null;

  public static synchronized TEDrawBWWatchPic getInstance()
  {
    if (instance == null)
    {
      instance = new TEDrawBWWatchPic();
    }
    return instance;
  }

  public BufferedImage drawBitTestPic(int neid, Datainterface inputData)
  {
    initResource(neid);
    bwdata = TEBWWatchCache.getInstance().getFlowDatas(neid, inputData);
    if (bwdata == null)
    {
      drawInitPic();
    }
    else
    {
      drawDataPic();
    }
    return flowImage;
  }

  private void initResource(int neid)
  {
    // Each label is looked up by its fixed resource key, so every call finds the same entries.
    labelX = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labelx");
    labelY = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("labely");
    input = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("Input");
    output = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("Output");

  }

  public void drawInitPic()
  {

    Graphics2D waveg2d = getSVGGraphics();
    paintFrame(waveg2d);
    paintYScale(waveg2d, yGridValue);
  }

  private void drawDataPic()
  {

    Graphics2D wavegbw2d = getSVGGraphics();
    paintFrame(wavegbw2d);
    // Worked example: a maximum of 3.0 exceeds 20 * 0.05 = 1.0, so each row becomes 0.15 and the
    // top label reads 3.00. A maximum of 0.8 keeps 0.05 per row.
    double maxYValue = TEBWWatchCache.getInstance().getMaxVelocity();
    double scaleValue = yGridValue;
    if (maxYValue > yGridNum * yGridValue)
    {
      scaleValue = maxYValue / yGridNum;
    }
    paintYScale(wavegbw2d, scaleValue);
    paintXScale(wavegbw2d);
    paintFlowData(wavegbw2d, scaleValue);
  }

  public Graphics2D getSVGGraphics()
  {
    return (Graphics2D) flowImage.getGraphics();
  }

  /**
   * Fills the whole background and the gray plot area, draws both axes, and places the axis labels
   * and the legend with its color swatches below the plot.
   */
  public void paintFrame(Graphics2D bwdc)
  {
    FontMetrics fontmetri = bwdc.getFontMetrics();
    Font tmpFont = bwdc.getFont();
    int speedW = fontmetri.stringWidth(labelX);
    speedW += 20;
    bwdc.setFont(new Font("Dialog", Font.PLAIN, 10));
    // The left margin is the labelX width plus 20 plus the width of the inval text. This leaves
    // room for the vertical-axis label and the Y tick values.
    xLeft = speedW + fontmetri.stringWidth(inval);
    bwdc.setFont(tmpFont);
    bwdc.setColor(standcoler);
    bwdc.fillRect(0, 0, PIC_WIDTH, PIC_HEIGHT);
    bwdc.setColor(Color.LIGHT_GRAY);
    bwdc.fillRect(xLeft, yTop, xRight - xLeft, yBottom - yTop);
    bwdc.setColor(Color.BLACK);
    bwdc.drawLine(xLeft, yBottom, xRight, yBottom);
    bwdc.drawLine(xLeft, yBottom, xLeft, yTop);

    Font biggerFont = new Font("Dialog", Font.PLAIN, 14);
    bwdc.setColor(Color.BLACK);
    bwdc.setFont(biggerFont);
    bwdc.drawString(labelX, 3, yBottom / 2);
    bwdc.drawString(labelY, xRight / 2, yBottom + 33);

    bwdc.drawString(input, xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6, yBottom + 33);
    bwdc.drawString(output, xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6 + fontmetri.stringWidth(input) + 40,
        yBottom + 33);
    bwdc.setColor(Color.BLUE);

    // The blue swatch sits between the input and output legend words and the green one after the
    // output word, matching the colors of the two series.
    bwdc.fillRect(xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6 + fontmetri.stringWidth(input) + 10,
        yBottom + 27, 20, 5);
    bwdc.setColor(Color.GREEN);
    bwdc.fillRect(
        xRight / 2 + fontmetri.stringWidth(labelY) + xRight / 6 + fontmetri.stringWidth(input)
            + fontmetri.stringWidth(output) + 55, yBottom + 27, 20, 5);

  }

  /**
   * Formats every Y tick value to two decimals.
   */
  DecimalFormat format = new DecimalFormat("0.00");

  public void paintYScale(Graphics2D bwdc, double scaleValue)
  {
    BasicStroke normal = new BasicStroke();
    // A dash pattern with zero-length dashes and gaps of 6 gives the sparse white grid lines.
    BasicStroke dotted = new BasicStroke(1.0f, 1, 1, 0.0f, new float[] { 0.0f, 6.0f, 0.0f, 6.0f }, 0.0f);
    FontMetrics fontmetri = bwdc.getFontMetrics();
    Font normalFont = new Font("Dialog", Font.PLAIN, 12);
    Font smallerFont = new Font("Dialog", Font.PLAIN, 10);

    // Row height uses integer division: (344 - 8) / 20 = 16 px, so the top grid line lands at 344
    // - 320 = 24, not at yTop.
    int y_gridh = (yBottom - yTop) / yGridNum;
    for (int i = 0; i <= yGridNum; i++)
    {
      bwdc.setColor(Color.BLACK);
      bwdc.setStroke(normal);
      bwdc.setFont(normalFont);
      bwdc.drawLine(xLeft - 2, yBottom - y_gridh * i, xLeft + 2, yBottom - y_gridh * i);
      // Every label is right-aligned against the width of the single step value, not the width of
      // its own value.
      int cswidth = fontmetri.stringWidth(format.format(scaleValue) + "");
      int csheight = fontmetri.getHeight();
      bwdc.setColor(Color.BLACK);
      bwdc.setFont(smallerFont);
      // Adding a quarter of the font height moves the baseline down so the text sits roughly
      // centered on its tick.
      bwdc.drawString(format.format(scaleValue * i) + "", xLeft - cswidth, yBottom - y_gridh * i + csheight / 4);

      // Row 0 has no grid line because the X axis is already drawn there.
      if (i != 0)
      {
        bwdc.setColor(Color.WHITE);
        bwdc.setStroke(dotted);
        bwdc.drawLine(xLeft + 2, yBottom - y_gridh * i, xRight, yBottom - y_gridh * i);
      }
    }
  }

  public void paintXScale(Graphics2D bwdc)
  {
    BasicStroke normal = new BasicStroke();
    FontMetrics fontmetri = bwdc.getFontMetrics();
    Font normalFont = new Font("Dialog", Font.PLAIN, 12);

    int xGridNum = bwdata.size();
    if (xGridNum <= 0)
    {
      return;
    }

    // Worked example: with a plot width of 770 and 500 samples, 770 / 500 = 1, which is below 2.
    // The slot width is raised to 2, 1000 / 770 leaves a remainder, so gap = 2 and only
    // even-indexed samples get a tick.
    int x_gridw = (xRight - xLeft) / xGridNum;
    bwdc.setStroke(normal);
    bwdc.setFont(normalFont);
    int gap = 0;
    if (x_gridw < minXSclae)
    {
      x_gridw = minXSclae;
      gap = (xGridNum * x_gridw) % (xRight - xLeft) == 0 ? (xGridNum * x_gridw) / (xRight - xLeft) : (xGridNum * x_gridw)
          / (xRight - xLeft) + 1;
    }
    int tmpX = 0;
    int basLen = 0;
    for (int j = 0; j < xGridNum; j++)
    {
      if (gap != 0)
      {
        if (j % gap != 0)
        {
          continue;
        }
        // Dividing by gap packs the kept samples into consecutive slots so that they fit the plot
        // width.
        basLen = j / gap;
      }
      else
      {
        basLen = j;
      }
      bwdc.setColor(Color.BLACK);
      bwdc.drawLine(xLeft + x_gridw * basLen, yBottom + 2, xLeft + x_gridw * basLen, yBottom - 2);
      bwdc.setColor(Color.BLUE);
      // A blue tick is drawn over the black one and reaches higher above the axis.
      bwdc.drawLine(xLeft + x_gridw * basLen, yBottom + 2, xLeft + x_gridw * basLen, yBottom - 5);
      String scale = bwdata.get(j).getDate();
      int cswidth = fontmetri.stringWidth(scale);
      // tmpX holds the right edge of the last drawn date label. A new label is drawn only if it
      // starts more than 20 px past that edge, so crowded dates are dropped instead of
      // overlapping.
      if (tmpX < xLeft + x_gridw * basLen - cswidth / 2 - 20)
      {
        bwdc.drawString(scale, xLeft + x_gridw * basLen - cswidth / 2, yBottom + 20);
        tmpX = xLeft + x_gridw * basLen - cswidth / 2 + cswidth;
      }

    }
  }

  public void paintFlowData(Graphics2D bwdc, double yScaleValue)
  {
    BasicStroke normal = new BasicStroke();
    int xScaleNum = bwdata.size();
    if (xScaleNum <= 0)
    {
      return;
    }

    int y_gridh = (yBottom - yTop) / yGridNum;
    // Uses the same slot width and thinning as paintXScale, so points line up with the date ticks.
    int x_gridw = (xRight - xLeft) / xScaleNum;

    bwdc.setColor(Color.BLUE);
    bwdc.setStroke(normal);
    TEBWWatchData inTmp1 = null;
    TEBWWatchData inTmp2 = null;
    int gap = 0;
    // tmpXCount counts the slots walked since the last plotted point, so a line can bridge samples
    // skipped as invalid.
    int tmpXCount = 0;
    boolean firstFlg = false;
    if (x_gridw < minXSclae)
    {
      x_gridw = minXSclae;
      gap = (xScaleNum * x_gridw) % (xRight - xLeft) == 0 ? (xScaleNum * x_gridw) / (xRight - xLeft) : (xScaleNum * x_gridw)
          / (xRight - xLeft) + 1;
    }
    int basLen = 0;
    for (int i = 0, len = xScaleNum; i < len; i++)
    {
      if (gap != 0)
      {
        if (i % gap != 0)
        {
          continue;
        }
        basLen = i / gap;
      }
      else
      {
        basLen = i;
      }
      inTmp1 = bwdata.get(i);
      if (firstFlg)
      {
        tmpXCount++;
      }
      // Samples equal to 4.294967295E9 are not plotted. Worked example: slot 0 is valid, slot 1 is
      // invalid, slot 2 is valid. At slot 2 tmpXCount is 2, so the line runs from the slot 2 - 2 =
      // 0 to slot 2.
      if (Double.compare(inTmp1.getFlowVelocityIn(), 4.294967295E9) != 0)
      {
        int y1 = compute(inTmp1.getFlowVelocityIn(), yScaleValue, y_gridh);
        firstFlg = true;
        bwdc.fillOval(xLeft + x_gridw * basLen - 3, yBottom - y1 - 3, 6, 6);
        if (inTmp2 != null && Double.compare(inTmp2.getFlowVelocityIn(), 4.294967295E9) != 0)
        {
          int y2 = compute(inTmp2.getFlowVelocityIn(), yScaleValue, y_gridh);
          bwdc.drawLine(xLeft + x_gridw * (basLen - tmpXCount), yBottom - y2, xLeft + x_gridw * basLen, yBottom - y1);
          tmpXCount = 0;
        }
        inTmp2 = inTmp1;
      }
    }

    // The output pass resets the counters and repeats the same walk in green using the out
    // velocity.
    bwdc.setColor(Color.GREEN);
    bwdc.setStroke(normal);
    TEBWWatchData outBwTmp1 = null;
    TEBWWatchData outBwTmp2 = null;
    firstFlg = false;
    tmpXCount = 0;
    basLen = 0;
    for (int i = 0, len1 = xScaleNum; i < len1; i++)
    {
      if (gap != 0)
      {
        if (i % gap != 0)
        {
          continue;
        }
        basLen = i / gap;
      }
      else
      {
        basLen = i;
      }
      outBwTmp1 = bwdata.get(i);
      if (firstFlg)
      {
        tmpXCount++;
      }
      if (Double.compare(outBwTmp1.getFlowVelocityOut(), 4.294967295E9) != 0)
      {
        int y1 = compute(outBwTmp1.getFlowVelocityOut(), yScaleValue, y_gridh);
        bwdc.fillOval(xLeft + x_gridw * basLen - 3, yBottom - y1 - 3, 6, 6);
        firstFlg = true;
        if (outBwTmp2 != null && Double.compare(outBwTmp2.getFlowVelocityOut(), 4.294967295E9) != 0)
        {
          int y2 = compute(outBwTmp2.getFlowVelocityOut(), yScaleValue, y_gridh);
          bwdc.drawLine(xLeft + x_gridw * (basLen - tmpXCount), yBottom - y2, xLeft + x_gridw * basLen, yBottom - y1);
          tmpXCount = 0;
        }
        outBwTmp2 = outBwTmp1;
      }
    }
  }

  /**
   * Divides the value by the per-row scale, rounds to two decimals half-down, multiplies by the
   * row height, and truncates to whole pixels. Worked example: 0.1 at 0.05 per row gives 2.00 * 16
   * = 32 px above yBottom.
   */
  private int compute(double bwvalue, double yScaleValue, int gap)
  {
    BigDecimal inData = new BigDecimal(bwvalue);
    BigDecimal yScl = new BigDecimal(yScaleValue);
    BigDecimal grad = new BigDecimal(gap);

    return inData.divide(yScl, 2, BigDecimal.ROUND_HALF_DOWN).multiply(grad).intValue();
  }

}
