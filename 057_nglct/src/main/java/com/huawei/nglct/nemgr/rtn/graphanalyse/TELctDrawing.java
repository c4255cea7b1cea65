/*
 * Renders a power trend chart into a BufferedImage. The caller sets the image size, start and end
 * date strings, an NE id, flags and a data list, then calls createImg. paintFixedEelement loads
 * the label strings from a per-language resource file, computes the grid spacing and draws the
 * background, axes, grid, Y labels, legend and ten X time labels. If a date is set, paintTrendLine
 * then maps each data entry through computeX and computeY into polylines. computeScale writes the
 * shared scale fields that computeX and computeY read, so the fixed elements must be painted
 * first.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The static label strings below start as resource keys and are replaced by initres on each paint,
 * so all instances share them and they hold whichever resource file was loaded last.
 */
public class TELctDrawing {
    //文字翻译变量
    /**tx*/
    public static String TX = "TX";
    /**rx*/
    public static String RX = "RX";
    /**legend*/
    public static String Legend = "Legend";
    /**txmin*/
    public static String TxMin = "TxMin";
    /**rxmin*/
    public static String RxMin = "RxMin";
    /**txmax*/
    public static String TxMax = "TxMax";
    /**rxmax*/
    public static String RxMax = "RxMax";
    /**rxmin*/
    public static String MasterRxMin = "RxMin";
    /**rxmax*/
    public static String MasterRxMax = "RxMax";
    /**rxmin*/
    public static String SlaveRxMin = "RxMin(SD)";
    /**rxmax*/
    public static String SlaveRxMax = "RxMax(SD)";
    /**unit1*/
    public static String Unit = "Unit1";
    /**最大值*/
    public static String SNRMAX = "SNRMAX";
    /**最小值*/
    public static String SNRMIN = "SNRMIN";
    /**平均值*/
    public static String SNRAVG = "SNRAVG";
    /**当前值*/
    public static String SNRCUR = "SNRCUR";


    /**图片宽度*/
    private int imgW;
    /**图片高度*/
    private int imgH;
    /**count1*/
    protected String cuTp = "count1";
    /**查询条件-起始日期*/
    private String sdate;
    /**查询条件-截止日期*/
    private String edate;
    /**左上角X*/
    protected int topX = 0;
    /**左上角Y*/
    protected int topY = 10;
    /**Y轴标刻度高度*/
    protected int scaleY;
    /**Y轴起始线千Y*/
    protected int startY;
    /**X轴标刻度宽度*/
    protected int scaleX;
    /**X轴起始线千X*/
    protected int startX;
    /**X轴时间标度*/
    protected long scaleTime;
    /** Y轴功率标度. */
    private int scalePower = 5;
    /** Y轴格子数. */
    private int scaleYCells = 6 * 4 + 3;
    /** Y刻度比例. */
    public static final int Cell_SCALE_Y = 10;
    /**powerType*/
    protected String powerType = "RS";
    /**数据列表*/
    protected List dataList = new ArrayList();
    /**标准日期格式*/
    private SimpleDateFormat normalFrm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**X轴刻度日期格式*/
    private DateFormat frm2 = new SimpleDateFormat("MM/dd HH:mm");
    /**是否为打印flg*/
    protected boolean downFlg = false;

    /**
     * neid
     */
    protected int neid;

    /**
     * RS
     */
    protected static final String RS = "rtn" + File.separator + "res"
        + File.separator + "graphanalyse" + File.separator
        + "odugraphres_"
        + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * neidflg
     *
     * @param neid neid
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }

    /**
     * downflg
     *
     * @param downFlg  downFlg
     */
    public void setDownFlg(boolean downFlg) {
        this.downFlg = downFlg;
    }

    /**
     * 创建图片
     *
     * @return 图片信息
     */
    public BufferedImage createImg() {
        // imgW and imgH must be set through setImgX and setImgY first, because BufferedImage
        // throws IllegalArgumentException for a zero or negative size.
        BufferedImage img = new BufferedImage(imgW, imgH,
            BufferedImage.TYPE_INT_RGB);
        Graphics2D paintBrush = (Graphics2D)img.getGraphics();
        paintBrush.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        // Must run before paintTrendLine: it calls computeScale, which sets startX, startY,
        // scaleX, scaleY and scaleTime for computeX and computeY.
        paintFixedEelement(paintBrush);
        // 趋势图
        if (this.sdate != null || this.edate != null) {
            // The trend is skipped when neither date is set, and computeX parses sdate to place
            // each point.
            paintTrendLine(paintBrush);
        }
        return img;
    }

    /**
     * 绘制固定元素
     *
     * @param paintBrush paintBrush
     */
    private void paintFixedEelement(Graphics2D paintBrush) {
        try {
            // Reloads the static label strings from the resource file for this NE before any text
            // is drawn.
            initres(this.neid);
            // These metrics come from the graphics' initial font, taken before the bold font below
            // is set, and drawUpText uses them to space the printed header.
            FontMetrics fontmetri = paintBrush.getFontMetrics();
            computeScale();
            // 填充背景色
            paintBrush.setColor(new Color(239, 239, 239));
            paintBrush.fillRect(0, 0, imgW, imgH);
            // 画纵向轴线
            paintBrush.setColor(Color.black);
            // The vertical axis is a 2 px bar at startX+5 spanning all scaleYCells rows.
            paintBrush.fillRect(startX + 5, startY, 2, scaleY * scaleYCells);

            // 画纵向网格线
            paintBrush.setColor(Color.gray);
            // Ten lines, one every scaleX pixels right of the axis, give ten columns that match
            // the ten X time labels.
            int tempX = startX + scaleX + 5;
            for (int i = 0; i < 10; i++) {
                paintBrush.drawLine(tempX, startY, tempX, startY + scaleY
                    * scaleYCells);
                tempX += scaleX;
            }
            // drawYScale draws the horizontal lines and returns startX+5, which is handed to
            // drawYTextScale.
            tempX = drawYScale(paintBrush);
            paintBrush.setColor(Color.black);

            paintBrush.setFont(new Font("", Font.BOLD, 13));
            // 趋势图图例文字绘制
            drawUpText(paintBrush, fontmetri);
            // 画Y文字刻度
            drawYTextScale(paintBrush, tempX);

            // 画X轴时间刻度
            if (this.sdate != null) {
                // Throws ParseException if sdate does not match yyyy-MM-dd HH:mm, and the catch
                // then skips the remaining X labels and the legend colour lines.
                long tmpDateTime = normalFrm.parse(this.sdate).getTime();
                paintBrush.drawString(frm2.format(new Date(tmpDateTime)), startX - 10,
                    startY + scaleY * scaleYCells + 15);
                for (int i = 1; i < 10; i++) {
                    // Each label advances by scaleTime; e.g. with scaleTime 3,660,000 ms and a
                    // start at 00:00 the labels read 00:00, 01:01, 02:02 and so on.
                    tmpDateTime += scaleTime;
                    paintBrush.drawString(frm2.format(new Date(tmpDateTime)),
                        startX + scaleX * i - 10, startY + scaleY
                            * scaleYCells + 15);
                }
            }
            // 图例颜色线
            drawLegendColorLine(paintBrush);
        } catch (ParseException e) {
            TELogFactory.getNormalLogger().error("TELctDrawing.paintFixedEelement() fail!", e);
        }
    }

    /**
     * 画Y文字刻度
     *
     * @param paintBrush paintBrush
     * @param tempX      tempX
     */
    protected void drawYTextScale(Graphics2D paintBrush, int tempX) {
        paintBrush.setColor(Color.black);
        int tempY = startY + 5;
        // Labels run from 40 down to -100 in steps of 10, one every two rows, so each row is 5
        // power units, matching scalePower in computeY.
        for (int temp = 40; temp >= -100; temp -= 10) {
            // The x offsets push shorter numbers right so the labels roughly align: 0 at +13,
            // positive values at +8, negative values at +5.
            if (temp == 0) {
                tempX = topX + 13;
            }
            if (temp > 0) {
                tempX = topX + 8;
            }
            if (temp < 0) {
                tempX = topX + 5;
            }
            // The -100 step is the last iteration and is never drawn, so the visible labels end
            // with -90 on row 26.
            if (temp == -100) {
                tempX = topX + 3;
                tempY -= 2;
            }
            if (temp != -100) {
                paintBrush.drawString(String.valueOf(temp), tempX, tempY);
            }
            tempY += scaleY * 2;
        }
    }

    /**
     * 画Y轴标刻度
     *
     * @param paintBrush paintBrush
     * @return 整数
     */
    protected int drawYScale(Graphics2D paintBrush) {
        int tempX;
        tempX = startX + 5;
        int tempY = startY;
        // Draws scaleYCells+1 lines, one per row boundary, from the axis to the right edge of the
        // tenth column. Every second line starts 5 px further left, which forms a tick at each
        // labelled row.
        for (int i = 0; i < scaleYCells + 1; i++) {
            if (i % 2 == 0) {
                tempX = tempX - 5;
            }
            paintBrush.drawLine(tempX, tempY, startX + 5 + scaleX * 10, tempY);
            if (i % 2 == 0) {
                tempX = tempX + 5;
            }
            tempY = tempY + scaleY;
        }
        // Each even iteration undoes its own shift, so the returned value is always startX+5.
        return tempX;
    }

    /**
     * 图例颜色线
     *
     * @param paintBrush paintBrush
     */
    protected void drawLegendColorLine(Graphics2D paintBrush) {
        // The bars are hand-placed after each label from drawUpText: blue after TxMin and RxMin,
        // and red after TxMax and RxMax. These colours match the blue minimum and red maximum
        // trend lines.
        if ("en".equals(TESysManagerBean.getInstance().getlanguage())) {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(topX + 195, topY - 5, 20, 3);
            paintBrush.fillRect(topX + 425, topY - 5, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(topX + 290, topY - 5, 20, 3);
            paintBrush.fillRect(topX + 520, topY - 5, 20, 3);
        } else {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(topX + 205, topY - 4, 20, 3);
            paintBrush.fillRect(topX + 515, topY - 4, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(topX + 350, topY - 4, 20, 3);
            paintBrush.fillRect(topX + 660, topY - 4, 20, 3);
        }
    }

    /**
     * 趋势图图例文字绘制
     *
     * @param paintBrush paintBrush
     * @param fontmetri  fontmetri
     */
    protected void drawUpText(Graphics2D paintBrush, FontMetrics fontmetri) {
        // Only the exact code en takes this layout; every other language takes the else branch
        // with its own font and offsets.
        if ("en".equals(TESysManagerBean.getInstance().getlanguage())) {
            paintBrush.drawString(Legend, this.topX + 80, this.topY);
            paintBrush.drawString(RxMin, this.topX + 375, this.topY);
            paintBrush.drawString(RxMax, this.topX + 465, this.topY);
            paintBrush.drawString(TxMin, this.topX + 145, this.topY);
            paintBrush.drawString(TxMax, this.topX + 235, this.topY);
            paintBrush.drawString(Unit, this.topX + 13, this.topY + 5);
            // 打印时附加统计类型和功率类型
            if (downFlg) {
                paintBrush.setFont(new Font("Serif", Font.PLAIN, 13));
                // With downFlg set, the header adds the resource texts for cuTp and powerType. The
                // second text starts 20 px after the width of the first, measured with fontmetri.
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(cuTp),
                    this.topX + 730, this.topY + 3);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(powerType),
                    this.topX + 750 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, RS)
                        .getString(cuTp)), this.topY + 3);
                // Restores the bold 13 pt font so that the X time labels drawn next keep it.
                paintBrush.setFont(new Font("", Font.BOLD, 13));
            }
        } else {
            Font textFront = TEStringUtils.createUnifiedTypeFont(Font.PLAIN, 14);
            paintBrush.setFont(textFront);
            paintBrush.drawString(Legend, this.topX + 60, this.topY + 2);
            paintBrush.drawString(RxMin, this.topX + 410, this.topY + 2);
            paintBrush.drawString(RxMax, this.topX + 555, this.topY + 2);
            paintBrush.drawString(TxMin, this.topX + 100, this.topY + 2);
            paintBrush.drawString(TxMax, this.topX + 245, this.topY + 2);
            paintBrush.drawString(Unit, this.topX + 13, this.topY + 5);
            // 打印时附加统计类型和功率类型
            if (downFlg) {
                paintBrush.setFont(textFront);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(cuTp),
                    this.topX + 800, this.topY + 3);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(powerType),
                    this.topX + 820 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, RS)
                        .getString(cuTp)), this.topY + 2);
                // Leaves a 12 pt bold font for the X time labels drawn after this method.
                paintBrush.setFont(new Font("", Font.BOLD, 12));
            }
        }

    }

    /**
     * 绘制字符串文字，阴影风格
     *
     * @param g2d g2d
     * @param txt txt
     * @param x   x
     * @param y   y
     */
    protected void drawStringText(Graphics2D g2d, String txt, int x, int y) {
        // Draws the text twice at the same point, first in black at alpha 64 and then in opaque
        // black. It leaves the paint black and antialiasing on for later drawing.
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setPaint(new Color(0, 0, 0, 64));
        g2d.drawString(txt, x, y);
        g2d.setPaint(Color.BLACK);
        g2d.drawString(txt, x, y);
    }

    /**
     * 绘制趋势折线
     *
     * @param paintBrush paintBrush
     */
    protected void paintTrendLine(Graphics2D paintBrush) {
        // Each entry must be a PwData or the cast throws ClassCastException. An empty list gives
        // zero-point polylines, which draw nothing.
        int len = this.dataList.size();
        int[] Min_X = new int[len];
        int[] Min_Y = new int[len];
        int[] Max_X = new int[len];
        int[] Max_Y = new int[len];
        PwData data = null;
        // 绘制最大值和最小值两条线
        int index = 0;
        for (int i = 0; i < len; i++) {
            data = (PwData)this.dataList.get(i);
            int x = computeX(data.getDate());
            int y1 = computeY(data.getPwH());
            int y2 = computeY(data.getPwL());
            // Both series share the x value; y1 from the high power feeds the red maximum line and
            // y2 from the low power feeds the blue minimum line.
            Min_X[index] = x;
            Max_X[index] = x;
            Min_Y[index] = y2;
            Max_Y[index] = y1;
            index++;
        }
        paintBrush.setColor(Color.red);
        paintBrush.drawPolyline(Max_X, Max_Y, len);
        paintBrush.setColor(Color.blue);
        paintBrush.drawPolyline(Min_X, Min_Y, len);
    }

    /**
     * 计算坐标比例线间距
     */
    private void computeScale() {
        try {
            // 40 px of height are reserved outside the grid; e.g. imgH 310 gives 270 / 27 = scaleY
            // 10 and startY = 10 + 15 = 25.
            int temp = imgH - 40;
            int residue;
            scaleY = temp / scaleYCells;
            startY = topY + 15;

            // The width, minus both margins, 34 px for Y labels and 12 px spare, is split into ten
            // columns; e.g. imgW 900 with topX 0 gives 854, scaleX 85 and residue 4.
            temp = imgW - 2 * topX - 2 * 17 - 12;
            residue = temp % 10;
            scaleX = temp / 10;
            // Half the leftover pixels shift the plot right to centre it; in the example topX
            // becomes 2 and startX 29.
            topX += residue / 2;
            startX = topX + 25;

            if (this.sdate != null && this.edate != null) {
                long timeLeg = this.normalFrm.parse(this.edate).getTime()
                    - this.normalFrm.parse(this.sdate).getTime();
                // The date range is split into ten column spans, each lengthened by one minute;
                // e.g. a 10 hour range gives 3,600,000 + 60,000 = 3,660,000 ms per column.
                scaleTime = timeLeg / 10 + 1000 * 60;
            }
        } catch (ParseException e) {
            TELogFactory.getNormalLogger().error("TELctDrawing.computeScale() fail!", e);
        }
    }

    /**
     * 计算指定日期的x轴坐标
     *
     * @param TimePoint TimePoint
     * @return 整数
     */
    protected int computeX(Date TimePoint) {
        try {
            // Whole columns come from integer division, and the remainder is scaled to pixels with
            // half-down rounding (mode 5).
            BigDecimal scX = new BigDecimal(scaleX);
            BigDecimal scT = new BigDecimal(scaleTime);
            long timeLeg = TimePoint.getTime()
                - this.normalFrm.parse(this.sdate).getTime();
            int num = Long.valueOf(timeLeg / scaleTime).intValue();
            long residue = timeLeg % scaleTime;
            BigDecimal a = new BigDecimal(residue);
            BigDecimal rs = a.multiply(scX).divide(scT, 0, 5);
            // The 6 px offset puts points right of the axis bar at startX+5. Example: scaleTime
            // 3,660,000, scaleX 85, startX 29 and a point 5,000,000 ms after sdate give num 1,
            // remainder 1,340,000, rs 31 and x = 6+29+85+31 = 151.
            return 6 + startX + num * scaleX + rs.intValue();
        } catch (ParseException e) {
            TELogFactory.getNormalLogger().error("TELctDrawing.computeX() fail!", e);
        }
        // Reached only when sdate fails to parse, in which case the point falls on startX.
        return startX;
    }

    /**
     * 计算指定功率的y轴坐标
     *
     * @param pw pw
     * @return 整数
     */
    protected int computeY(int pw) {
        BigDecimal scY = new BigDecimal(scaleY);
        BigDecimal scP = new BigDecimal(scalePower);
        int num = pw / scalePower;
        int residue = pw % scalePower;
        BigDecimal a = new BigDecimal(residue);
        BigDecimal rs = a.multiply(scY).divide(scP, 0, 5);
        // Power 0 sits eight rows below startY, where the 0 label is drawn, and each 5 units moves
        // one row. Division truncates toward zero, so pw -23 with scaleY 10 and startY 25 gives
        // num -4, residue -3, rs -6 and y = 25+80+40+6 = 151.
        return startY + 8 * scaleY - num * scaleY + (0)
            - rs.intValue();
    }

    // 下面是SET方法
    /**
     * setCuTp
     *
     * @param cuTp cuTp
     */
    public void setCuTp(String cuTp) {
        this.cuTp = cuTp;
    }

    /**
     * setEdate
     *
     * @param edate edate
     */
    public void setEdate(String edate) {
        this.edate = edate;
    }

    /**
     * setImgX
     *
     * @param imgX imgX
     */
    public void setImgX(int imgX) {
        this.imgW = imgX;
    }

    /**
     * setImgY
     *
     * @param imgY imgY
     */
    public void setImgY(int imgY) {
        this.imgH = imgY;
    }

    /**
     * setSdate
     *
     * @param sdate sdate
     */
    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    /**
     * setDataList
     *
     * @param dataList dataList
     */
    @SuppressWarnings("unchecked")
    public void setDataList(List dataList) {
        // Appends to the existing list rather than replacing it, so entries from earlier calls
        // stay in the chart.
        this.dataList.addAll(dataList);
    }

    /**
     * 取得资源文件字符串
     *
     * @param rname rname
     * @return 字符串
     */
    protected String getResourceName(String rname) {
        // The bundle is looked up by NE id and the RS path, whose language suffix was fixed when
        // the class loaded.
        return TEGetFilePath.getResource(this.neid, RS).getString(rname);
    }

    /**
     * 初始化
     *
     * @param neid neid
     */
    protected void initres(int neid) {
        // Reloads eleven keys; SNRCUR and the Master and Slave strings keep their current values.
        TX = getResourceName("TX");
        RX = getResourceName("RX");
        Legend = getResourceName("Legend");
        TxMin = getResourceName("TxMin");
        RxMin = getResourceName("RxMin");
        TxMax = getResourceName("TxMax");
        RxMax = getResourceName("RxMax");
        Unit = getResourceName("Unit1");
        SNRMAX = getResourceName("SNRMAX");
        SNRMIN = getResourceName("SNRMIN");
        SNRAVG = getResourceName("SNRAVG");
    }

    /**
     * powertype
     *
     * @param powerType powerType
     */
    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }
}
