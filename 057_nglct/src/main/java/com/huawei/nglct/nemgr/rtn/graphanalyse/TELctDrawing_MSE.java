/*
 * Draws an MSE trend chart by overriding the label loading, legend, Y label, Y mapping and trend
 * line steps that createImg calls. The inherited snrType field chooses which of the maximum,
 * minimum and average series are drawn, and also which statistic name the printed header shows.
 * Values are plotted downward from 0 at the top of the grid, three units per row, and the Y labels
 * run from 0 to -78 to match.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TELctDrawing_MSE extends TELctDrawing_SNR {
    /**
    * initres
    *
    * @param neid  neid
    */
    @Override
    protected void initres(int neid) {
        // Labels use the same keys as the base class, but the four statistic strings are filled
        // from MSE keys, including SNRCUR.
        TX = getResourceName("TX");
        RX = getResourceName("RX");
        Legend = getResourceName("Legend");
        TxMin = getResourceName("TxMin");
        RxMin = getResourceName("RxMin");
        TxMax = getResourceName("TxMax");
        RxMax = getResourceName("RxMax");
        Unit = getResourceName("Unit1");
        SNRMAX = getResourceName("MSEMAX");
        SNRMIN = getResourceName("MSEMIN");
        SNRAVG = getResourceName("MSEAVG");
        SNRCUR = getResourceName("MSECUR");
    }

    /**
    * 绘制趋势折线 paintBrush paintBrush
    */
    @Override
    protected void paintTrendLine(Graphics2D paintBrush) {
        int len = this.dataList.size();
        int[] Min_X = new int[len];
        int[] Min_Y = new int[len];
        int[] Max_X = new int[len];
        int[] Max_Y = new int[len];
        int[] Avg_X = new int[len];
        int[] Avg_Y = new int[len];
        int[] Cur_X = new int[len];
        int[] Cur_Y = new int[len];
        PerformMSEData data = null;
        // 按snrType绘制最大值、最小值、平均值折线
        int index = 0;
        for (int i = 0; i < len; i++) {
            // Entries must be PerformMSEData or the cast throws ClassCastException. All four
            // series share the same x for an entry.
            data = (PerformMSEData)this.dataList.get(i);
            int x = computeX(data.getDate());
            int y_avg = computeY(data.getSnrAVG());
            int y_max = computeY(data.getSnrMAX());
            int y_min = computeY(data.getSnrMIN());
            int y_cur = computeY(data.getSnrCUR());
            Min_X[index] = x;
            Max_X[index] = x;
            Avg_X[index] = x;
            Cur_X[index] = x;
            Min_Y[index] = y_min;
            Max_Y[index] = y_max;
            Avg_Y[index] = y_avg;
            Cur_Y[index] = y_cur;
            index++;
        }
        // snrType is matched ignoring case. max, SNRMAX or all draw the red maximum line, and the
        // next blocks do the same for min in green and avg in blue. So all draws three lines and
        // any unmatched value draws none.
        if (this.snrType.equalsIgnoreCase("max") || this.snrType.equalsIgnoreCase("SNRMAX")
            || this.snrType.equalsIgnoreCase("all")) {
            paintBrush.setColor(Color.red);
            paintBrush.drawPolyline(Max_X, Max_Y, len);
        }
        if (this.snrType.equalsIgnoreCase("min") || this.snrType.equalsIgnoreCase("SNRMIN")
            || this.snrType.equalsIgnoreCase("all")) {
            paintBrush.setColor(Color.green);
            paintBrush.drawPolyline(Min_X, Min_Y, len);
        }
        if (this.snrType.equalsIgnoreCase("avg") || this.snrType.equalsIgnoreCase("SNRAVG")
            || this.snrType.equalsIgnoreCase("all")) {
            paintBrush.setColor(Color.blue);
            paintBrush.drawPolyline(Avg_X, Avg_Y, len);
        }
    }

    /**
    * 趋势图图例文字绘制 paintBrush paintBrush
    */
    @Override
    protected void drawUpText(Graphics2D paintBrush, FontMetrics fontmetri) {
        // The header text uses the MSE key that matches an exact SNRAVG, SNRMIN or SNRMAX; any
        // other snrType, such as all, is used as the key unchanged.
        String tmpMseType = this.snrType;
        if ("SNRAVG".equals(this.snrType)) {
            tmpMseType = "MSEAVG";
        } else if ("SNRMIN".equals(this.snrType)) {
            tmpMseType = "MSEMIN";
        } else if ("SNRMAX".equals(this.snrType)) {
            tmpMseType = "MSEMAX";
        }
        
        // Legend order is average, maximum, minimum, and drawLegendColorLine puts a colour bar
        // after each label.
        if ("en".equals(TESysManagerBean.getInstance().getlanguage())) {
            paintBrush.drawString(Legend, this.topX + 80, this.topY);
            paintBrush.drawString(SNRAVG, this.topX + 145, this.topY);
            paintBrush.drawString(SNRMAX, this.topX + 275, this.topY);
            paintBrush.drawString(SNRMIN, this.topX + 405, this.topY);
            paintBrush.drawString(Unit, this.topX + 13, this.topY + 5);
            // 打印时附加统计类型和MSE类型
            if (this.downFlg) {
                paintBrush.setFont(new Font("Serif", Font.PLAIN, 13));
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(cuTp),
                    this.topX + 730, this.topY + 3);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(tmpMseType),
                    this.topX + 750 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, RS)
                        .getString(cuTp)), this.topY + 3);
                paintBrush.setFont(new Font("", Font.BOLD, 13));
            }
        } else {
            Font textFront = TEStringUtils.createUnifiedTypeFont(Font.PLAIN, 14);
            paintBrush.setFont(textFront);
            paintBrush.drawString(Legend, this.topX + 80, this.topY + 3);
            paintBrush.drawString(SNRAVG, this.topX + 155, this.topY + 3);
            paintBrush.drawString(SNRMAX, this.topX + 285, this.topY + 3);
            paintBrush.drawString(SNRMIN, this.topX + 415, this.topY + 3);

            paintBrush.drawString(Unit, this.topX + 13, this.topY + 5);
            // 打印时附加统计类型和MSE类型
            if (this.downFlg) {
                paintBrush.setFont(textFront);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(cuTp),
                    this.topX + 730, this.topY + 3);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, RS).getString(tmpMseType),
                    this.topX + 750 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, RS)
                        .getString(cuTp)), this.topY + 3);
                paintBrush.setFont(new Font("", Font.BOLD, 12));
            }
        }

    }

    /**
    * 图例颜色线 paintBrush paintBrush
    */
    @Override
    protected void drawLegendColorLine(Graphics2D paintBrush) {
        // Blue, red and green bars follow the average, maximum and minimum labels, matching the
        // line colours in paintTrendLine.
        if ("en".equals(TESysManagerBean.getInstance().getlanguage())) {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(this.topX + 215, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(this.topX + 345, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.green);
            paintBrush.fillRect(this.topX + 470, this.topY - 5, 20, 3);
        } else {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(this.topX + 245, this.topY - 3, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(this.topX + 375, this.topY - 3, 20, 3);
            paintBrush.setColor(Color.green);
            paintBrush.fillRect(this.topX + 505, this.topY - 3, 20, 3);
        }
    }

    /**
    * 画Y文字刻度 paintBrush paintBrush
    */
    @Override
    protected void drawYTextScale(Graphics2D paintBrush, int tempX) {
        paintBrush.setColor(Color.black);
        int tempY = this.startY + 5;
        // Fourteen labels from 0 to -78 in steps of 6, one every two rows, give 3 units per row,
        // as computeY uses.
        for (int temp = 0; temp >= -78; temp -= 6) {
            if (temp == 0) {
                tempX = this.topX + 10;
            }
            if (temp < 0) {
                tempX = this.topX + 5;
            }
            // This later check overrides the x from the first check for 0 and raises the top label
            // by 2 px.
            if (temp == 0) {
                tempX = this.topX + 8;
                tempY -= 2;
            }
            paintBrush.drawString(String.valueOf(temp), tempX, tempY);
            tempY += this.scaleY * 2;
        }
    }

    /**
    * 计算指定MSE值的y轴坐标 snr
    */
    @Override
    protected int computeY(int snr) {
        // The value is negated so that lower values fall further down, and the multiplication
        // comes before the integer division. E.g. snr -12 with scaleY 10 gives startY + 120 / 3 =
        // startY + 40, four rows down at the -12 label.
        return this.startY + (0 - snr) * this.scaleY / 3;
    }

}
