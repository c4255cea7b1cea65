/*
 * Plots four trend curves from PerformRXSDData records, using the getters rslMin, rslMax, rslMinSd
 * and rslMaxSd, on the chart frame of TELctDrawing, and labels them with a legend. initres fills
 * the label fields that drawUpText later draws. paintTrendLine turns each record into pixels with
 * the inherited computeX and computeY. drawUpText and drawLegendColorLine share hard-coded offsets
 * from topX and topY, so each label sits next to a swatch in its curve's colour. Both methods
 * choose one of two layouts, depending on whether the system language is exactly "en".
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEStringUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TELctDrawing_RXSD extends TELctDrawing {
    /**
     * Looks up each localized label by its resource key. Unit comes from the key "Unit1", not
     * "Unit". The neid argument is not read here.
     */
    protected void initres(int neid) {
        this.TX = this.getResourceName("TX");
        this.RX = this.getResourceName("RX");
        this.Legend = this.getResourceName("Legend");
        this.TxMin = this.getResourceName("TxMin");
        this.TxMax = this.getResourceName("TxMax");
        this.MasterRxMin = this.getResourceName("MasterRxMin");
        this.MasterRxMax = this.getResourceName("MasterRxMax");
        this.SlaveRxMin = this.getResourceName("SlaveRxMin");
        this.SlaveRxMax = this.getResourceName("SlaveRxMax");
        this.Unit = this.getResourceName("Unit1");
    }

    /**
     * Builds four parallel point arrays, one per curve, and draws each as a polyline. All four
     * share the same x values, so the curves line up by date. An empty dataList allocates
     * zero-length arrays and draws nothing visible.
     */
    protected void paintTrendLine(Graphics2D paintBrush) {
        int len = this.dataList.size();
        int[] Rxl_Min_X = new int[len];
        int[] Rxl_Min_Y = new int[len];
        int[] Rxl_Max_X = new int[len];
        int[] Rxl_Max_Y = new int[len];
        int[] Rxl_Min_X_SD = new int[len];
        int[] Rxl_Min_Y_SD = new int[len];
        int[] Rxl_Max_X_SD = new int[len];
        int[] Rxl_Max_Y_SD = new int[len];
        int x = 0;
        int y_min_rxl = 0;
        int y_max_rxl = 0;
        int y_min_rxl_sd = 0;
        int y_max_rxl_sd = 0;
        int index = 0;

        // Each entry must be a PerformRXSDData or the cast throws. index always equals i, so the
        // arrays fill in list order and the polylines join points in that order, not sorted by
        // date.
        for(int i = 0; i < len; ++i) {
            PerformRXSDData data = (PerformRXSDData)this.dataList.get(i);
            x = this.computeX(data.getDate());
            y_min_rxl = this.computeY(data.getRslMin());
            y_max_rxl = this.computeY(data.getRslMax());
            y_min_rxl_sd = this.computeY(data.getRslMinSd());
            y_max_rxl_sd = this.computeY(data.getRslMaxSd());
            Rxl_Min_X[index] = x;
            Rxl_Max_X[index] = x;
            Rxl_Min_X_SD[index] = x;
            Rxl_Max_X_SD[index] = x;
            Rxl_Min_Y[index] = y_min_rxl;
            Rxl_Max_Y[index] = y_max_rxl;
            Rxl_Min_Y_SD[index] = y_min_rxl_sd;
            Rxl_Max_Y_SD[index] = y_max_rxl_sd;
            ++index;
        }

        // These colours must match drawLegendColorLine: blue for min, red for max, green for the
        // SD min and orange for the SD max.
        paintBrush.setColor(Color.blue);
        paintBrush.drawPolyline(Rxl_Min_X, Rxl_Min_Y, len);
        paintBrush.setColor(Color.red);
        paintBrush.drawPolyline(Rxl_Max_X, Rxl_Max_Y, len);
        paintBrush.setColor(Color.green);
        paintBrush.drawPolyline(Rxl_Min_X_SD, Rxl_Min_Y_SD, len);
        paintBrush.setColor(Color.orange);
        paintBrush.drawPolyline(Rxl_Max_X_SD, Rxl_Max_Y_SD, len);
    }

    /**
     * Draws the unit, the legend title and six series labels at fixed pixel offsets. When downFlg
     * is set, it also draws two resource strings looked up by cuTp and powerType.
     */
    protected void drawUpText(Graphics2D paintBrush, FontMetrics fontmetri) {
        // Any language other than "en", including a null result, takes this wider layout with a
        // 14-point unified font. The English branch keeps whatever font is already set.
        if (!"en".equals(TESysManagerBean.getInstance().getlanguage())) {
            Font textFront = TEStringUtils.createUnifiedTypeFont(0, 14);
            paintBrush.setFont(textFront);
            paintBrush.drawString(this.Unit, this.topX + 10, this.topY + 5);
            paintBrush.drawString(this.Legend, this.topX + 57, this.topY + 3);
            paintBrush.drawString(this.TxMin, this.topX + 94, this.topY + 2);
            paintBrush.drawString(this.TxMax, this.topX + 239, this.topY + 2);
            paintBrush.drawString(this.MasterRxMin, this.topX + 404, this.topY + 2);
            paintBrush.drawString(this.MasterRxMax, this.topX + 549, this.topY + 2);
            paintBrush.drawString(this.SlaveRxMin, this.topX + 704, this.topY + 3);
            paintBrush.drawString(this.SlaveRxMax, this.topX + 874, this.topY + 3);
            if (this.downFlg) {
                paintBrush.setFont(textFront);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp), this.topX + 1048, this.topY + 3);
                // The powerType text starts 17 pixels past the cuTp start plus the cuTp width as
                // measured by fontmetri. For example, a width of 40 places it at topX + 1105.
                // fontmetri is the caller's metrics, not those of the font just set.
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.powerType), this.topX + 1065 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp)), this.topY + 3);
                // Leaves a bold 12-point font set for whatever is drawn next.
                paintBrush.setFont(new Font("", 1, 12));
            }
        } else {
            paintBrush.drawString(this.Unit, this.topX + 7, this.topY + 5);
            paintBrush.drawString(this.Legend, this.topX + 74, this.topY);
            paintBrush.drawString(this.TxMin, this.topX + 139, this.topY);
            paintBrush.drawString(this.TxMax, this.topX + 229, this.topY);
            paintBrush.drawString(this.MasterRxMin, this.topX + 369, this.topY);
            paintBrush.drawString(this.MasterRxMax, this.topX + 459, this.topY);
            paintBrush.drawString(this.SlaveRxMin, this.topX + 599, this.topY);
            paintBrush.drawString(this.SlaveRxMax, this.topX + 709, this.topY);
            if (this.downFlg) {
                paintBrush.setFont(new Font("Serif", 0, 13));
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp), this.topX + 858, this.topY + 3);
                paintBrush.drawString(TEGetFilePath.getResource(this.neid, this.RS).getString(this.powerType), this.topX + 885 + fontmetri.stringWidth(TEGetFilePath.getResource(this.neid, this.RS).getString(this.cuTp)), this.topY + 3);
                paintBrush.setFont(new Font("", 1, 13));
            }
        }

    }

    /**
     * Each 20×3 swatch sits just right of its label from drawUpText. Blue serves both TxMin and
     * MasterRxMin, red both maxima, green SlaveRxMin and orange SlaveRxMax.
     */
    protected void drawLegendColorLine(Graphics2D paintBrush) {
        if (!"en".equals(TESysManagerBean.getInstance().getlanguage())) {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(this.topX + 200, this.topY - 4, 20, 3);
            paintBrush.fillRect(this.topX + 510, this.topY - 4, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(this.topX + 340, this.topY - 4, 20, 3);
            paintBrush.fillRect(this.topX + 650, this.topY - 4, 20, 3);
            paintBrush.setColor(Color.green);
            paintBrush.fillRect(this.topX + 835, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.orange);
            paintBrush.fillRect(this.topX + 1005, this.topY - 5, 20, 3);
        } else {
            paintBrush.setColor(Color.blue);
            paintBrush.fillRect(this.topX + 200, this.topY - 5, 20, 3);
            paintBrush.fillRect(this.topX + 435, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.red);
            paintBrush.fillRect(this.topX + 295, this.topY - 5, 20, 3);
            paintBrush.fillRect(this.topX + 525, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.green);
            paintBrush.fillRect(this.topX + 685, this.topY - 5, 20, 3);
            paintBrush.setColor(Color.orange);
            paintBrush.fillRect(this.topX + 805, this.topY - 5, 20, 3);
        }

    }
}
