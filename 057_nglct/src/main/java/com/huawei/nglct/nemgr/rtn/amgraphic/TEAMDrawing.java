/*
 * Renders a time chart of modulation mode changes into a BufferedImage. Modes are ranked on the Y
 * axis, a span split into ten divisions runs along the X axis, and a stepped trend line is drawn
 * in red for ordinary changes and blue for manual switch events. createImg is the entry point and
 * runs a fixed order: NE attribute check, rank tables, grid geometry, background with labels and
 * legend, time labels, then the trend. Callers first set neid, image size, dates and data through
 * the setters, and the instance keeps the tables and geometry in fields between those steps. Axis
 * and legend text comes from a per-language resource file looked up per NE.
 */
package com.huawei.nglct.nemgr.rtn.amgraphic;

import com.huawei.nglct.acmscope.TENEAcmDataBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 绘制ACM事件图
 * 
 **/

public class TEAMDrawing {

    /**
     * Parses sdate and edate, so both must match this pattern or getTimeEq logs the error and
     * keeps its earlier values.
     */
    private SimpleDateFormat normal_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Formats the eleven time labels under the X axis; its fixed 14-character output drives the
     * start label offset in paintTimeLineStr.
     */
    private DateFormat spec_format = new SimpleDateFormat("MM/dd HH:mm:ss");

    /**
     * Built once when the class loads, so the language read at that moment picks the resource file
     * for every later draw.
     */
    private static final String RESOUCE_PATH = "rtn" + File.separator + "res" + File.separator + "graphanalyse"
        + File.separator + "odugraphres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";;

    /**
     * Event type that marks a manual switch; paintTrendLine draws such a change as a blue vertical
     * segment and any other type in red.
     */
    private static final int MANUALSWT = 1;

    /**
     * Image width in pixels; initIMGProperties reserves 140 on the left and 50 on the right, so it
     * must exceed 190 for a positive X step.
     */
    private int imgW;

    /**
     * Image height; 30 pixels above and 30 below are reserved and the rest is split into totalYNum
     * bands.
     */
    private int imgH;

    /**
     * Start of the time span as text in normal_format; together with edate it enables the X axis
     * labels.
     */
    private String sdate;

    private String edate;

    /**
     * Pixel origin of the plot's top-left corner, fixed with topY at (140, 30) by
     * initIMGProperties.
     */
    private int topX;

    private int topY;

    /**
     * Height of one Y band; the row of rank k sits at topY + scaleY * (1 + totalYNum - k).
     */
    private int scaleY;

    private int scaleX;

    /**
     * Epoch milliseconds of sdate; generateX measures every point's offset from here.
     */
    private long startTimeLong;

    /**
     * Span length in milliseconds, edate minus sdate; generateX divides by it.
     */
    private long timeEq;

    private List<AMData> dataList;

    /**
     * Mode codes as they arrive in AMData.getAmMode and from the board range query. Their numbers
     * do not give the drawing order; the rank tables do. They are not final, so changing one
     * alters the table keys on the next createImg.
     */
    public static int MODE_QPSKStrong_VAL = 9;

    public static int MODE_QPSK_VAL = 1;

    public static int MODE_16QAMStrong_VAL = 10;

    public static int MODE_16QAM_VAL = 2;

    public static int MODE_32QAM_VAL = 3;

    public static int MODE_64QAM_VAL = 4;

    public static int MODE_128QAM_VAL = 5;

    public static int MODE_256QAM_VAL = 6;

    public static int MODE_512QAM_VAL = 7;

    public static int MODE_512QAMLight_VAL = 11;

    public static int MODE_1024QAM_VAL = 8;

    public static int MODE_1024QAMLight_VAL = 12;

    public static int MODE_2048QAM_VAL = 13;

    public static int MODE_QPSKStrong_250M_VAL = 14;

    public static int MODE_QPSKStrong_500M_VAL = 15;

    public static int MODE_QPSKStrong_750M_VAL = 16;

    public static int MODE_QPSKStrong_6p25M_VAL = 17;

    public static int MODE_QPSKStrong_125M_VAL = 18;

    public static int MODE_4096QAM_VAL = 20;

    public static int MODE_BPSK_VAL = 21;

    public static int MODE_BPSK_250M_VAL = 22;

    public static int MODE_BPSK_500M_VAL = 23;

    public static int MODE_BPSK_750M_VAL = 24;

    public static int MODE_BPSK_1000M_VAL = 25;

    public static int MODE_BPSK_1500M_VAL = 26;

    public static int MODE_BPSK_2000M_VAL = 27;

    public static int MODE_2048QAMLight_VAL = 28;

    public static int MODE_BPSK_62P5M_VAL = 29;

    public static int MODE_BPSK_125M_VAL = 30;

    public static int MODE_8PSK_VAL = 31;

    public static int MODE_8192QAM_VAL = 32;

    /**
     * Mode code to rank in the fixed table; rank 1 is the bottom row.
     */
    private Map<Integer, Integer> priorityMap = new ConcurrentHashMap<Integer, Integer>();

    /**
     * Inverse of priorityMap, rank to mode code; it orders the board range and labels the axis
     * when the local query is off.
     */
    private Map<Integer, Integer> priorityReservMap = new ConcurrentHashMap<Integer, Integer>();

    /**
     * Mode code to rank for the board's reported range, used by generateY when the NE supports the
     * local query.
     */
    private Map<Integer, Integer> priorityMap_new = new ConcurrentHashMap<Integer, Integer>();

    /**
     * Rank to mode code for that range; it labels the Y axis when the local query is supported.
     */
    private Map<Integer, Integer> priorityReservMap_new = new ConcurrentHashMap<Integer, Integer>();

    /**
     * Set by createImg on each draw from the NE attribute.
     */
    private boolean isSupportQueryAcmLocal = false;

    /**
     * Number of Y grid bands. It is set to the full table size, then to the board range size when
     * the local ACM query is supported and the range is not empty.
     */
    private int totalYNum = 19;

    /**
     * Selects the NE for attribute checks, the resource file and the mode range query.
     */
    private int neid;

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public void setDataList(List<AMData> dataList) {
        this.dataList = dataList;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    /**
     * Loads the resource bundle for this NE on every call and returns the text for the given key.
     */
    private String getResourceByName(String rname) {
        return TEGetFilePath.getResource(neid, RESOUCE_PATH).getString(rname);
    }

    /**
     * Width and height must both be positive, since BufferedImage rejects zero or negative sizes.
     * Time labels need both dates; the trend needs data and the span that paintTimeLineStr sets,
     * so it must be drawn after it.
     */
    public BufferedImage createImg(int boardtype) {
        BufferedImage img = new BufferedImage(this.imgW, this.imgH, BufferedImage.TYPE_INT_RGB);
        Graphics2D paintBrush = (Graphics2D) img.getGraphics();

        // The flag is rewritten on each call, so one instance can be reused for NEs with different
        // support.
        if (TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_NE_ATTRIB",
            "TE_ATTR_RTN_SUPPORT_QUERY_ACM_LOCAL")) {
            isSupportQueryAcmLocal = true;
        } else {
            isSupportQueryAcmLocal = false;
        }

        initModePriorityMap();
        initModePriorityMap(boardtype);
        // Uses totalYNum, so it must follow the map setup. An empty mode range keeps the full
        // table size.
        initIMGProperties();
        paintBackGroundElement(paintBrush);
        if (this.sdate != null && this.edate != null) {
            paintTimeLineStr(paintBrush);
        }
        if (this.dataList != null && !this.dataList.isEmpty()) {
            paintTrendLine(paintBrush);
        }

        return img;
    }

    /**
     * Fills the fixed tables for the NE, taking the BPSK ranking when the hop attribute is
     * supported, and sets totalYNum to the table size: 24 entries in the BPSK branch, 21
     * otherwise.
     */
    private void initModePriorityMap() {
        boolean isSupportBPSK = TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_RTN_CFG_HOPMGR",
            "IF_RTN_BANDWIDTH_SUPPORT_BPSK");
        // In this branch both tables rank BPSK_62P5M, BPSK_125M and 8PSK as 2, 3 and 11. Axis
        // labels and the range order follow the reverse table.
        if (isSupportBPSK) {
            this.priorityMap.put(MODE_BPSK_VAL, 1);
            this.priorityMap.put(MODE_BPSK_250M_VAL, 4);
            this.priorityMap.put(MODE_BPSK_500M_VAL, 5);
            this.priorityMap.put(MODE_BPSK_750M_VAL, 6);
            this.priorityMap.put(MODE_BPSK_1000M_VAL, 7);
            this.priorityMap.put(MODE_BPSK_1500M_VAL, 8);
            this.priorityMap.put(MODE_BPSK_2000M_VAL, 9);
            this.priorityMap.put(MODE_QPSK_VAL, 10);
            this.priorityMap.put(MODE_16QAMStrong_VAL, 12);
            this.priorityMap.put(MODE_16QAM_VAL, 13);
            this.priorityMap.put(MODE_32QAM_VAL, 14);
            this.priorityMap.put(MODE_64QAM_VAL, 15);
            this.priorityMap.put(MODE_128QAM_VAL, 16);
            this.priorityMap.put(MODE_256QAM_VAL, 17);
            this.priorityMap.put(MODE_512QAM_VAL, 18);
            this.priorityMap.put(MODE_512QAMLight_VAL, 19);
            this.priorityMap.put(MODE_1024QAM_VAL, 20);
            this.priorityMap.put(MODE_1024QAMLight_VAL, 21);
            this.priorityMap.put(MODE_2048QAM_VAL, 22);
            this.priorityMap.put(MODE_2048QAMLight_VAL, 23);
            this.priorityMap.put(MODE_4096QAM_VAL, 24);
            this.priorityMap.put(MODE_BPSK_62P5M_VAL, 2);
            this.priorityMap.put(MODE_BPSK_125M_VAL, 3);
            this.priorityMap.put(MODE_8PSK_VAL, 11);

            this.priorityReservMap.put(1, MODE_BPSK_VAL);
            this.priorityReservMap.put(2, MODE_BPSK_62P5M_VAL);
            this.priorityReservMap.put(3, MODE_BPSK_125M_VAL);
            this.priorityReservMap.put(4, MODE_BPSK_250M_VAL);
            this.priorityReservMap.put(5, MODE_BPSK_500M_VAL);
            this.priorityReservMap.put(6, MODE_BPSK_750M_VAL);
            this.priorityReservMap.put(7, MODE_BPSK_1000M_VAL);
            this.priorityReservMap.put(8, MODE_BPSK_1500M_VAL);
            this.priorityReservMap.put(9, MODE_BPSK_2000M_VAL);
            this.priorityReservMap.put(10, MODE_QPSK_VAL);
            this.priorityReservMap.put(11, MODE_8PSK_VAL);
            this.priorityReservMap.put(12, MODE_16QAMStrong_VAL);
            this.priorityReservMap.put(13, MODE_16QAM_VAL);
            this.priorityReservMap.put(14, MODE_32QAM_VAL);
            this.priorityReservMap.put(15, MODE_64QAM_VAL);
            this.priorityReservMap.put(16, MODE_128QAM_VAL);
            this.priorityReservMap.put(17, MODE_256QAM_VAL);
            this.priorityReservMap.put(18, MODE_512QAM_VAL);
            this.priorityReservMap.put(19, MODE_512QAMLight_VAL);
            this.priorityReservMap.put(20, MODE_1024QAM_VAL);
            this.priorityReservMap.put(21, MODE_1024QAMLight_VAL);
            this.priorityReservMap.put(22, MODE_2048QAM_VAL);
            this.priorityReservMap.put(23, MODE_2048QAMLight_VAL);
            this.priorityReservMap.put(24, MODE_4096QAM_VAL);
        } else {
            this.priorityMap.put(MODE_QPSKStrong_6p25M_VAL, 1);
            this.priorityMap.put(MODE_QPSKStrong_125M_VAL, 2);
            this.priorityMap.put(MODE_QPSKStrong_250M_VAL, 3);
            this.priorityMap.put(MODE_QPSKStrong_500M_VAL, 4);
            this.priorityMap.put(MODE_QPSKStrong_750M_VAL, 5);
            this.priorityMap.put(MODE_QPSKStrong_VAL, 6);
            this.priorityMap.put(MODE_QPSK_VAL, 7);
            this.priorityMap.put(MODE_16QAMStrong_VAL, 8);
            this.priorityMap.put(MODE_16QAM_VAL, 9);
            this.priorityMap.put(MODE_32QAM_VAL, 10);
            this.priorityMap.put(MODE_64QAM_VAL, 11);
            this.priorityMap.put(MODE_128QAM_VAL, 12);
            this.priorityMap.put(MODE_256QAM_VAL, 13);
            this.priorityMap.put(MODE_512QAM_VAL, 14);
            this.priorityMap.put(MODE_512QAMLight_VAL, 15);
            this.priorityMap.put(MODE_1024QAM_VAL, 16);
            this.priorityMap.put(MODE_1024QAMLight_VAL, 17);
            this.priorityMap.put(MODE_2048QAM_VAL, 18);
            this.priorityMap.put(MODE_2048QAMLight_VAL, 19);
            this.priorityMap.put(MODE_4096QAM_VAL, 20);
            this.priorityMap.put(MODE_8192QAM_VAL, 21);

            this.priorityReservMap.put(1, MODE_QPSKStrong_6p25M_VAL);
            this.priorityReservMap.put(2, MODE_QPSKStrong_125M_VAL);
            this.priorityReservMap.put(3, MODE_QPSKStrong_250M_VAL);
            this.priorityReservMap.put(4, MODE_QPSKStrong_500M_VAL);
            this.priorityReservMap.put(5, MODE_QPSKStrong_750M_VAL);
            this.priorityReservMap.put(6, MODE_QPSKStrong_VAL);
            this.priorityReservMap.put(7, MODE_QPSK_VAL);
            this.priorityReservMap.put(8, MODE_16QAMStrong_VAL);
            this.priorityReservMap.put(9, MODE_16QAM_VAL);
            this.priorityReservMap.put(10, MODE_32QAM_VAL);
            this.priorityReservMap.put(11, MODE_64QAM_VAL);
            this.priorityReservMap.put(12, MODE_128QAM_VAL);
            this.priorityReservMap.put(13, MODE_256QAM_VAL);
            this.priorityReservMap.put(14, MODE_512QAM_VAL);
            this.priorityReservMap.put(15, MODE_512QAMLight_VAL);
            this.priorityReservMap.put(16, MODE_1024QAM_VAL);
            this.priorityReservMap.put(17, MODE_1024QAMLight_VAL);
            this.priorityReservMap.put(18, MODE_2048QAM_VAL);
            this.priorityReservMap.put(19, MODE_2048QAMLight_VAL);
            this.priorityReservMap.put(20, MODE_4096QAM_VAL);
            this.priorityReservMap.put(21, MODE_8192QAM_VAL);
        }
        // Set here before the range step, so an empty range leaves this fixed count in place.
        this.totalYNum = priorityMap.size();
    }

    /**
     * Rebuilds the rank tables from the modes this NE and board report. It ranks them 1..n in
     * reverse-table order; totalYNum becomes n when the local ACM query is supported and n is not 0.
     */
    private void initModePriorityMap(int boardtype) {
        List<Integer> acmRange = new ArrayList<Integer>();
        acmRange = TENEAcmDataBean.getInstance().queryAllModeRange(neid, boardtype);
        // Sorting in place drops modes absent from the fixed reverse table and any repeats, so
        // ranks follow the fixed order.
        this.sortAcmRangeList(acmRange);
        priorityMap_new.clear();
        // Example with the non-BPSK table: a sorted range [1, 3, 4] gives QPSK rank 1, 32QAM rank
        // 2 and 64QAM rank 3, so a board with fewer modes gets fewer, taller bands.
        for (int i = 0; i < acmRange.size(); i++) {
            priorityMap_new.put(acmRange.get(i), i + 1);
            priorityReservMap_new.put(i + 1, acmRange.get(i));
        }
        if (isSupportQueryAcmLocal && !priorityMap_new.isEmpty()) {
            this.totalYNum = priorityMap_new.size();
        }
    }

    /**
     * Walks ranks 1 to the table size and keeps each mode the list contains, then refills the
     * caller's list in that order. Example with the non-BPSK table: [4, 1, 99] becomes [1, 4]; 99
     * has no rank and is dropped.
     */
    private void sortAcmRangeList(List<Integer> acmRange) {
        List<Integer> sortrange = new ArrayList<Integer>();
        Integer value;
        for (int i = 1; i <= priorityReservMap.size(); i++) {
            value = priorityReservMap.get(i);
            if (acmRange.contains(value)) {
                sortrange.add(value);
            }
        }
        acmRange.clear();
        acmRange.addAll(sortrange);
    }

    /**
     * 根据调制模式获取 int的优先级
     */
    private Integer getPriorityIndex(Integer value) {
        Integer index = null;
        for (Integer key : priorityMap.keySet()) {
            if (key.equals(value)) {
                index = priorityMap.get(key);
            }
        }
        return index;
    }

    /**
     * Draws the grid: a 2-pixel axis bar on the left, totalYNum + 1 horizontal lines from top to
     * bottom with the bottom one black and thicker, ten vertical lines, then the legend.
     */
    private void paintBackGroundElement(Graphics2D paintBrush) {
        // 背景填充
        paintBrush.setColor(new Color(239, 239, 239));
        paintBrush.fillRect(0, 0, this.imgW, this.imgH);

        // y坐标主线（粗点）+临线
        paintBrush.setColor(Color.black);
        paintBrush.fillRect(this.topX - 1, this.topY, 2, this.scaleY * this.totalYNum);

        int lastY = this.topY;
        // Line i sits at topY + i * scaleY; when i equals totalYNum it is the bottom axis.
        for (int i = 0; i < this.totalYNum + 1; i++) {
            paintBrush.setColor(Color.gray);
            if (i == this.totalYNum) {
                // This 2-pixel stroke stays set until the vertical grid section resets it to 1.
                paintBrush.setStroke(new BasicStroke(2.0f));
                paintBrush.setColor(Color.black);
            }
            paintBrush.drawLine(this.topX, lastY, this.topX + this.scaleX * 10, lastY);
            // Labels come from the same choice of table that generateY makes, so each name sits on
            // the row its points use.
            if (isSupportQueryAcmLocal) {
                drawYCoordinateStr(priorityReservMap_new, paintBrush, lastY, i);
            } else {
                drawYCoordinateStr(priorityReservMap, paintBrush, lastY, i);
            }

            lastY += this.scaleY;
        }

        // x坐标临线
        paintBrush.setStroke(new BasicStroke(1.0f));
        paintBrush.setColor(Color.gray);
        // Starts one step right of the axis, so the ten lines fall at topX + scaleX * 1..10 and
        // the last one closes the plot.
        int lastX = this.topX + this.scaleX;
        for (int i = 0; i < 10; i++) {
            paintBrush.drawLine(lastX, this.topY, lastX, this.topY + this.scaleY * this.totalYNum);
            lastX += this.scaleX;
        }
        // 图例
        drawLegend(paintBrush);
    }

    /**
     * Line i from the top carries the mode of rank totalYNum + 1 - i, so the bottom line shows
     * rank 1, while the top line has no mode and looks up key acmevt_0. The label is skipped only
     * when the returned text equals acmevt_0. Text is placed left of the axis by length: a
     * 4-character name starts at 140 - (4 + 7) * 12 / 2 = 74, baseline 6 below the line. The
     * parameter shadows the field; the caller passes the chosen table.
     */
    private void drawYCoordinateStr(Map<Integer, Integer> priorityReservMap, Graphics2D paintBrush, int lastY, int i) {
        String strX;
        int fontSize = 12;
        int resMark = 0;
        int priorityIndex = totalYNum + 1 - i;
        if (priorityReservMap.get(priorityIndex) != null) {
            resMark = priorityReservMap.get(priorityIndex);
        }
        strX = getResourceByName("acmevt_" + resMark);
        if (!"acmevt_0".equals(strX)) {
            paintBrush.setColor(Color.black);
            paintBrush.setFont(new Font("", Font.BOLD, fontSize));
            int offSetX = this.topX - (strX.length() + 7) * fontSize / 2;
            paintBrush.drawString(strX, offSetX, lastY+fontSize/2);
        }
    }

    /**
     * Lays out three text items and two colour swatches near the top left, estimating positions
     * from string length times the font size and scaling them by 1.5 for Chinese. Example at scale
     * 1 with a 6-character legend and a 10-character auto label: auto text at 72, manual text at
     * 72 + 120 + 20 = 212, red swatch at 72 + 80 + 10 = 162.
     */
    private void drawLegend(Graphics2D paintBrush) {
        double languageScale = 1;
        if ("zh".equals(TESysManagerBean.getInstance().getlanguage())) {
            languageScale = 1.5;
        }
        //图例等信息
        String legend = getResourceByName("Legend");
        String autoSw = getResourceByName("amautoswt");
        String manualSw = getResourceByName("ammanualswt");

        //偏移量
        int offSetY = 5;
        int offSetX = 10;
        int picLength = 20;

        //绘制
        int fontSize = 12;
        paintBrush.setColor(Color.black);
        paintBrush.setFont(new Font("", Font.BOLD, fontSize));
        paintBrush.drawString(legend, offSetX, offSetY + fontSize);
        int autoSwOffSetX = legend.length() * fontSize;
        paintBrush.drawString(autoSw, (int) (languageScale * autoSwOffSetX), offSetY + fontSize);
        int manualSwOffSetX = autoSwOffSetX + autoSw.length() * fontSize + picLength;
        paintBrush.drawString(manualSw, (int) (languageScale * manualSwOffSetX), offSetY + fontSize);

        //绘制切换事件图例颜色
        int imgOffSetY = offSetY + fontSize / 2;
        paintBrush.setColor(Color.red);
        paintBrush.fillRect((int) (languageScale * (autoSwOffSetX + autoSw.length() * 8 + offSetX)), imgOffSetY, picLength, 3);
        paintBrush.setColor(Color.blue);
        paintBrush.fillRect((int) (languageScale * (manualSwOffSetX + manualSw.length() * 8 + offSetX)), imgOffSetY, picLength, 3);

    }

    /**
     * Calls getTimeEq first, so it sets the span that generateX later relies on.
     */
    private void paintTimeLineStr(Graphics2D paintBrush) {
        getTimeEq();
        int fontSize = 12;
        paintBrush.setColor(Color.black);
        paintBrush.setFont(new Font("", Font.BOLD, fontSize));

        //初始时间
        String startTimeStr = spec_format.format(new Date(startTimeLong));
        // The formatted start is 14 characters, so with topX 140 the label begins at 140 - 56 - 4
        // = 80, roughly centred under the axis.
        int offSetX = this.topX - startTimeStr.length() * 4 - 4;
        // Baseline sits 22 pixels below the bottom axis line.
        int offSetY = this.topY + this.scaleY * this.totalYNum + fontSize + 10;
        paintBrush.drawString(startTimeStr, offSetX, offSetY);

        //十等分初始时间范围绘制横坐标
        double scaleTime = (timeEq / 10.0);
        for (int i = 1; i < 11; i++) {
            //增加起始时间偏移量
            paintBrush.drawString(spec_format.format(new Date(startTimeLong + (long) scaleTime * i)), offSetX
                + this.scaleX * i, offSetY);
        }
    }

    /**
     * 初始化坐标原点和刻度间距
     */
    private void initIMGProperties() {
        this.topX = 140;
        this.topY = 30;
        // Example: 800 by 500 pixels with 21 rows gives scaleX (800 - 190) / 10 = 61 and scaleY
        // 440 / 21 = 20; integer division leaves the remainder unused at the bottom. totalYNum
        // here is the size of a filled table or of a non-empty range, so it is never 0.
        this.scaleX = (this.imgW - this.topX - 50) / 10;
        this.scaleY = (this.imgH - this.topY - 30) / this.totalYNum;
    }

    /**
     * Draws a stepped line: each new point first extends the previous level to its time, then
     * changes level at that time. Ordinary changes stay in one red polyline; a manual switch ends
     * the red run, draws its level change as a blue vertical segment and starts a new run. The
     * first point's event type is not checked. Example: QPSK at t0, a manual switch to 64QAM at
     * t1, then 16QAM at t2 gives red along the QPSK row, blue up at t1, red along the 64QAM row,
     * then red down at t2.
     */
    private void paintTrendLine(Graphics2D paintBrush) {
        paintBrush.setStroke(new BasicStroke(2.0f));
        int len = this.dataList.size();

        List<Integer> temp_X = new ArrayList<Integer>();
        List<Integer> temp_Y = new ArrayList<Integer>();
        int last_Y = -1;

        for (int i = 0; i < len; i++) {
            AMData data = this.dataList.get(i);
            int current_X = generateX(data.getDate());
            int current_Y = generateY(data.getAmMode());
            int currentFuncType = data.getAmEvtType();
            if (i == 0) {
                temp_X.add(current_X);
                temp_Y.add(current_Y);
                last_Y = current_Y;
            } else {
                temp_X.add(current_X);
                // Horizontal run at the previous level up to this point's time.
                temp_Y.add(last_Y);
                if (currentFuncType == MANUALSWT) {
                    int[] xArray = toArrayUtil(temp_X);
                    int[] yArray = toArrayUtil(temp_Y);
                    paintBrush.setColor(Color.red);
                    paintBrush.drawPolyline(xArray, yArray, temp_X.size());
                    temp_X.clear();
                    temp_Y.clear();
                    int[] xArray_Manual = new int[] { current_X, current_X };
                    int[] yArray_Manual = new int[] { last_Y, current_Y };
                    paintBrush.setColor(Color.blue);
                    paintBrush.drawPolyline(xArray_Manual, yArray_Manual, 2);
                    last_Y = current_Y;
                    temp_X.add(current_X);
                    temp_Y.add(current_Y);
                } else {
                    temp_X.add(current_X);
                    temp_Y.add(current_Y);
                    last_Y = current_Y;
                }

            }
        }

        // With a non-empty data list the run holds at least the last point here.
        if (!temp_X.isEmpty()) {
            int[] xArray = toArrayUtil(temp_X);
            int[] yArray = toArrayUtil(temp_Y);
            paintBrush.setColor(Color.red);
            paintBrush.drawPolyline(xArray, yArray, temp_X.size());
        }

    }

    /**
     * Unboxes into a new int array for drawPolyline; the lists only receive values from int
     * variables, so no element is null.
     */
    private int[] toArrayUtil(List<Integer> intList) {
        int len = intList.size();
        int[] array = new int[len];
        for (int n = 0; n < len; n++) {
            array[n] = intList.get(n);
        }
        return array;
    }

    /**
     * Maps a time to x by its share of the span across ten divisions. Example: span 10:00 to
     * 11:00, point at 10:30, scaleX 61: share 0.5, x = 140 + 305 = 445. Times outside the span
     * land left of the axis or right of the last line; nothing clips them.
     */
    private int generateX(Date timePoint) {
        long currentDateTime = timePoint.getTime();
        double currentPartPercent = (currentDateTime - this.startTimeLong) / (timeEq * 1.0);
        return ((int) (this.scaleX * (10) * currentPartPercent)) + this.topX;
    }

    /**
     * startTimeLong is stored before edate is parsed, so a bad edate updates the start but keeps
     * the old span; the failure is only logged.
     */
    private void getTimeEq() {

        try {
            long startTime = normal_format.parse(this.sdate).getTime();
            this.startTimeLong = startTime;
            long endTime = normal_format.parse(this.edate).getTime();
            this.timeEq = endTime - startTime;
        } catch (ParseException e) {// 只记录日志不需要有界面提示
            TELogFactory.getNormalLogger().error("TELctDrawing.getTimeEq() fail,time format error!", e);
        }

    }

    /**
     * Re-reads the NE attribute rather than the stored flag, then uses the range table or the
     * fixed one. Rank k maps to topY + scaleY * (1 + totalYNum - k): with 21 rows, scaleY 20 and
     * QPSK at rank 7, y = 30 + 20 * 15 = 330. A mode without a rank gets 0, one band below the
     * bottom axis.
     */
    private int generateY(int funcMode) {
        int realVal = 0;
        if (TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_NE_ATTRIB",
            "TE_ATTR_RTN_SUPPORT_QUERY_ACM_LOCAL")) {
            if (priorityMap_new.get(funcMode) != null) {
                realVal = priorityMap_new.get(funcMode);
            }
            return this.topY + this.scaleY * (1 + (this.totalYNum - realVal));
        } else {
            if (priorityMap.get(funcMode) != null) {
                realVal = priorityMap.get(funcMode);
            }
            return this.topY + this.scaleY * (1 + (this.totalYNum - realVal));
        }
    }
}
