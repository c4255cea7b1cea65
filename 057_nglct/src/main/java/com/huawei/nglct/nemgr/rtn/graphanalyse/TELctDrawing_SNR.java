/*
 * Plots up to three SNR curves (max, min and average) from PerformSNRData records, and draws their
 * legend and a Y axis scale. The Y axis runs from startYNum at the top, startY, down to 0.
 * computeY and drawYTextScale use the same scale, so 6 SNR units equal 2·scaleY pixels in both.
 * snrType decides which curves paintTrendLine draws, and it is also shown as a resource string in
 * the header when downFlg is set.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TELctDrawing_SNR extends TELctDrawing {
    /**
     * Top value of the Y axis. The scale labels count down from it in steps of 6.
     */
    protected int startYNum = 78;
    /**
     * Selects the curves to draw. "all" draws all three, and the match ignores case.
     */
    protected String snrType = "all";

    public String getSnrType() {
        return this.snrType;
    }

    public void setSnrType(String snrType) {
        this.snrType = snrType;
    }

    /**
     * Label order in the layout is AVG, then MAX, then MIN, left to right. This matches the blue,
     * red and green swatches drawn by drawLegendColorLine.
     */
    protected void drawUpText(Graphics2D paintBrush, FontMetrics fontmetri) {
        if (!"en".equals(TESysManagerBean.getInstance().getlanguage())) {
            Font textFront = TEStringUtils.createUnifiedTypeFont(0, 14);
            paintBrush.setFont(textFront);
            paintBrush.drawString(this.Legend, this.topX + 80, this.topY + 3);
            paintBrush.drawString(this.SNRMAX, this.topX + 285, this.topY + 3);
            paintBrush.drawString(this.SNRMIN, this.topX + 415, this.topY + 3);
            paintBrush.drawString(this.SNRAVG, this.topX + 155, this.topY + 3);
            paintBrush.drawString(this.Unit, this.topX + 13, this.topY + 5);
            if (this.downFlg) {
                paintBrush.setFont(textFront);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp), this.topX + 730, this.topY + 3);
                // The snrType text starts 20 pixels past the cuTp start, plus the cuTp width from
                // fontmetri.
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.snrType), this.topX + 750 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp)), this.topY + 3);
                paintBrush.setFont(new Font("", 1, 12));
            }
        } else {
            paintBrush.drawString(this.Legend, this.topX + 80, this.topY);
            paintBrush.drawString(this.SNRMAX, this.topX + 275, this.topY);
            paintBrush.drawString(this.SNRMIN, this.topX + 405, this.topY);
            paintBrush.drawString(this.SNRAVG, this.topX + 145, this.topY);
            paintBrush.drawString(this.Unit, this.topX + 13, this.topY + 5);
            if (this.downFlg) {
                paintBrush.setFont(new Font("Serif", 0, 13));
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp), this.topX + 730, this.topY + 3);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.snrType), this.topX + 750 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp)), this.topY + 3);
                // English leaves a bold Serif font set. The other branch leaves the default
                // family, bold, at 12 points.
                paintBrush.setFont(new Font("Serif", 1, 13));
            }
        }

    }

    protected void drawLegendColorLine(Graphics2D paintBrush) {
        if (!"en".equals(TESysManagerBean.getInstance().getlanguage())) {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(this.topX + 245, this.topY - 3, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(this.topX + 375, this.topY - 3, 20, 3);
            paintBrush.setColor(Color.green);
            paintBrush.fillRect(this.topX + 505, this.topY - 3, 20, 3);
        } else {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(this.topX + 215, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(this.topX + 345, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.green);
            paintBrush.fillRect(this.topX + 470, this.topY - 5, 20, 3);
        }

    }

    /**
     * Computes the points for all three curves, then draws only those that snrType selects. A
     * value that matches none of the accepted names draws no curve at all.
     */
    protected void paintTrendLine(Graphics2D paintBrush) {
        int len = this.dataList.size();
        int[] Min_X = new int[len];
        int[] Min_Y = new int[len];
        int[] Max_X = new int[len];
        int[] Max_Y = new int[len];
        int[] Avg_X = new int[len];
        int[] Avg_Y = new int[len];
        int index = 0;

        for(int i = 0; i < len; ++i) {
            PerformSNRData data = (PerformSNRData)this.dataList.get(i);
            int x = this.computeX(data.getDate());
            int y_avg = this.computeY(data.getSnrAVG());
            int y_max = this.computeY(data.getSnrMAX());
            int y_min = this.computeY(data.getSnrMIN());
            Min_X[index] = x;
            Max_X[index] = x;
            Avg_X[index] = x;
            Min_Y[index] = y_min;
            Max_Y[index] = y_max;
            Avg_Y[index] = y_avg;
            ++index;
        }

        // Each curve accepts a short name, its full name, or "all". For example, "snrmax" draws
        // only the red curve.
        if (this.snrType.equalsIgnoreCase("max") || this.snrType.equalsIgnoreCase("SNRMAX") || this.snrType.equalsIgnoreCase("all")) {
            paintBrush.setColor(Color.red);
            paintBrush.drawPolyline(Max_X, Max_Y, len);
        }

        if (this.snrType.equalsIgnoreCase("min") || this.snrType.equalsIgnoreCase("SNRMIN") || this.snrType.equalsIgnoreCase("all")) {
            paintBrush.setColor(Color.green);
            paintBrush.drawPolyline(Min_X, Min_Y, len);
        }

        if (this.snrType.equalsIgnoreCase("avg") || this.snrType.equalsIgnoreCase("SNRAVG") || this.snrType.equalsIgnoreCase("all")) {
            paintBrush.setColor(Color.blue);
            paintBrush.drawPolyline(Avg_X, Avg_Y, len);
        }

    }

    /**
     * Maps an SNR value to a pixel row below startY. The multiplication happens before the integer
     * division. For example, with startY 50 and scaleY 30, an snr of 72 gives 50 + 6·30/3 = 110.
     * Values above startYNum land above startY.
     */
    protected int computeY(int snr) {
        return this.startY + (this.startYNum - snr) * this.scaleY / 3;
    }

    /**
     * The tempX argument is overwritten before any use. Labels go at topX + 8, with a 5-pixel
     * baseline offset below each grid row.
     */
    protected void drawYTextScale(Graphics2D paintBrush, int tempX) {
        paintBrush.setColor(Color.black);
        int tempY = this.startY + 5;

        // Draws 14 labels, 78, 72 down to 0. Each one is 2·scaleY pixels lower, matching computeY,
        // where 6 units equal 2·scaleY.
        for(int temp = this.startYNum; temp >= 0; temp -= 6) {
            if (temp == 0) {
                tempX = this.topX + 10;
            }

            if (temp > 0) {
                tempX = this.topX + 8;
            }

            // Raises the "0" label by 2 pixels. This final assignment of tempX overrides the topX
            // + 10 set above.
            if (temp == 0) {
                tempX = this.topX + 8;
                tempY -= 2;
            }

            paintBrush.drawString(String.valueOf(temp), tempX, tempY);
            tempY += this.scaleY * 2;
        }

    }
}
