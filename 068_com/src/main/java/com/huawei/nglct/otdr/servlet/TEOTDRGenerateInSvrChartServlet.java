/*
 * Renders the repeater gains named by a comma-separated "filename" request parameter as a PNG bar
 * chart written to the HTTP response. For each file, doPost builds rows of repeatorID/repeatorGain
 * params. These come from TESLMOTDRDataMgr's repeater content, or from a local XML template via
 * getDatabyFileName when "isDebug" is present. It then groups the rows into parallel x/y lists
 * keyed by file name. Each file becomes one series on the chart styled by createChart before
 * encoding.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.CategoryChart;
import org.knowm.xchart.CategoryChartBuilder;
import org.knowm.xchart.style.CategoryStyler;
import org.knowm.xchart.style.Styler;

public class TEOTDRGenerateInSvrChartServlet extends HttpServlet {

    private static final long serialVersionUID = -7095757628883918647L;

    /**
     * httpservlet,处理图表请求的get命令.
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws ServletException 异常。
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException{
        // GET is handled exactly like POST, so parameters may arrive in the query string or the
        // body.
        doPost(req, rsp);
    }

    /**
     * Builds an empty category chart with fixed titles and styling; series are added by the caller
     * afterwards.
     */
    public static CategoryChart createChart() {
        CategoryChart xchart = new CategoryChartBuilder().build();

        xchart.setTitle("OTDR Curve");
        xchart.setXAxisTitle("Category");
        xchart.setYAxisTitle("Value");

        CategoryStyler styler = xchart.getStyler();
        styler.setYAxisMin(0.0);
        // The Y axis is pinned to 0–8 regardless of the gains plotted, so every chart shares one
        // scale.
        styler.setYAxisMax(8.0);
        styler.setLabelsVisible(true);
        styler.setPlotGridVerticalLinesVisible(true);
        styler.setLegendPosition(Styler.LegendPosition.OutsideS);
        styler.setLegendLayout(Styler.LegendLayout.Horizontal);
        // Three colors are given; they are applied to series in the order the series are added.
        styler.setSeriesColors(new Color[] {Color.BLUE, Color.GREEN, Color.RED});
        // Bars fill 60% of each category's available width.
        styler.setAvailableSpaceFill(0.6);
        return xchart;
    }

    /**
     * Always reads the fixed file "repeatChartInfo.xml" from the process working directory;
     * fileName is only written into the first param of the first row. On any failure the error is
     * logged and the empty or partly filled object is returned.
     */
    public static Datainterface getDatabyFileName(String fileName) {
        Datainterface di = new Datainterface();
        String file = "repeatChartInfo.xml";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                    "UTF-8"));
            di = Datainterface.unmarshal(reader);
            // Assumes the template has at least one row holding at least one param.
            di.getBussinessParams().getRowParams(0).getParam(0).setValue(fileName);

            StringWriter out = new StringWriter();
            di.marshal(out);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRGenerateInSvrChartServlet.getDatabyFileName() fail!",e);
        }
        return di;
    }

    /**
     * Collects the "repeaterPlus" value of each row in row order, skipping rows without that
     * param; returns an empty list when there are no rows.
     */
    public ArrayList<String> ConvertDatainterfaceToArrayList(Datainterface data) {
        ArrayList<String> array = new ArrayList<String>();
        int len = data.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            Param param = data.getBussinessParams().getRowParams(i).getParam("repeaterPlus");
            if (param != null) {
                array.add(param.getValue());
            }
        }
        return array;
    }

    /**
     * 处理图表请求的post命令.
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws ServletException 异常。
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException{

        String isDebug = req.getParameter("isDebug");
        // Presence alone enables debug mode; any value, even an empty one, counts.
        boolean debug = isDebug != null;

        String filename = req.getParameter("filename");
        // "filename" is required; e.g. "a.dat,b.dat" yields two entries and so two series.
        String[] files = filename.split(",");

        // One object is reused across files; outside debug its params are replaced on every pass.
        Datainterface data = new Datainterface();
        // Both maps share the file name as key and hold index-aligned lists of repeater IDs and
        // gains.
        Map<String, List<String>> barX = new HashMap<String, List<String>>();
        Map<String, List<Double>> barY = new HashMap<String, List<Double>>();
        int len = files.length;
        for (int i = 0; i < len; i++) {
            // For test
            if (debug) {
                data = getDatabyFileName(files[i]);
            } else {
                String oneFile = files[i];
                // Each returned row is read as [0] = repeater ID and [1] = gain, both converted
                // with toString.
                Object[][] repeatorArray = (Object[][]) TESLMOTDRDataMgr.loadFileRepeatorContent(-1, oneFile);
                if (null == repeatorArray) {
                    // A null result for any file ends the request with no chart written, even for
                    // files already collected.
                    return;
                }

                BussinessParams bus = new BussinessParams();
                RowParams row = null;
                Param param = null;
                String repeatorIDStr = null;
                String repeatorGain = null;
                for (int j = 0; j < repeatorArray.length; j++) {
                    Object[] repeatorInfo = repeatorArray[j];
                    repeatorIDStr = repeatorInfo[0].toString();
                    repeatorGain = repeatorInfo[1].toString();
                    row = new RowParams();
                    param = new Param();
                    param.setName("repeatorID");
                    param.setValue(repeatorIDStr);
                    row.addParam(param);

                    param = new Param();
                    param.setName("repeatorGain");
                    param.setValue(repeatorGain);
                    row.addParam(param);
                    bus.addRowParams(row);
                }
                data.setBussinessParams(bus);

            }
            int size = data.getBussinessParams().getRowParamsCount();
            for (int j = 0; j < size; j++) {
                // Rows lacking "repeatorID" are skipped; the gain text is parsed as a double, e.g.
                // "3.5" becomes 3.5.
                Param repeaterLocation = data.getBussinessParams().getRowParams(j).getParam("repeatorID");
                Param repeaterPlus = data.getBussinessParams().getRowParams(j).getParam("repeatorGain");
                if (repeaterLocation != null) {
                    double value = Double.parseDouble(repeaterPlus.getValue());
                    List<String> xData = new ArrayList<String>();
                    List<Double> yData = new ArrayList<Double>();

                    xData.add(repeaterLocation.getValue());
                    yData.add(value);

                    // The first row of a file creates its lists and later rows append, keeping x
                    // and y the same length and order; a file name repeated in the request merges
                    // into one series.
                    if (barX.containsKey(files[i])) {
                        barX.get(files[i]).add(repeaterLocation.getValue());
                        barY.get(files[i]).add(value);
                    } else {

                        barX.put(files[i], xData);
                        barY.put(files[i], yData);
                    }

                }
            }

        }

        CategoryChart xchart = createChart();
        // Create Chart
        Set<String> barNameSet = barX.keySet();
        // HashMap key order is unspecified, so series and legend order (and thus colors) may
        // differ from the request order.
        for (String barName : barNameSet) {
            xchart.addSeries(barName, barX.get(barName), barY.get(barName));
        }

        try {
            // The PNG is streamed straight to the response; a failure is only logged.
            BitmapEncoder.saveBitmap(xchart, rsp.getOutputStream(), BitmapEncoder.BitmapFormat.PNG);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRGenerateInSvrChartServlet.doPost() fail!",e);
        }
    }
}
