/*
 * Builds a line chart image of ACM history for one board slot of one network element and answers
 * the HTTP request with an XML Datainterface that carries either the image path and name or an
 * error code. doGet parses the request and picks one of two paths: a placeholder image with a
 * hidden series, or a query of the element through createXYData. Both paths then go through
 * createChart, setChartInfo and saveChartInfo, which write a JPG to disk. neid, slotid,
 * displayNullData and chartFilePath are instance fields shared by every request to the servlet, so
 * doGet sets them and uses them under the static lock. createXYData and handleErrData read them
 * without being passed them.
 */
package com.huawei.nglct.jfreechartservlets;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.awt.Color;
import java.awt.Font;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.MarshalException;
import javax.xml.bind.ValidationException;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.colors.XChartSeriesColors;
import org.knowm.xchart.style.lines.SeriesLines;
import org.knowm.xchart.style.markers.SeriesMarkers;

/**
 * AM报表servlet
 * 
 */
public class TEAMGraphicServlet extends HttpServlet
{
    private static final long serialVersionUID = 6115226467645379156L;
    
    /**
     * 端口号
     */
    private static final String PORTID = "1";
    
    /**
     * 相对路径
     */
    private static final String preFilePath = "../../../../";
    
    /**
     * 获取客户端的请求参数 
     */
    private static final String INPUTDATA_PARAM = "inputdata";
    
    /**
     * 请求参数
     */
    private static final String NEID_PARAM = "neid";
    
    /**
     * 请求参数
     */
    private static final String SLOTID_PARAM= "slotid";
    
    /**
     * 图片文件名称
     */
    private static final String FILENAME = "AMGraphic";
    
    /**
     * 查询命令
     */
    private static final String QUERY_CMD = "NSCMD_CFG_GET_ACM_HISTORY_WBID";
    
    /**
     * 创建初始化图片的标志
     */
    private static final String initImgFlag = "1";
    
    /**
     * 获取基础路径
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res";
    
    /**
     * 路径
     */
    private static final String STRING_SOURCE = BASE_PATH+File.separator+"graphanalyse"+File.separator +"odugraphres_";

    /**
     * 网元id
     */
    private int neid=-1;
    
    /**
     * 槽位id
     */
    private int slotid=-1;
    
    /**
     * 是否显示空数据
     */
    private boolean displayNullData = true;
    
    /**
     * 静态锁对象
     */
    private static final Object lock = new Object();
    
    /**
     * 图片保存路径（不含扩展名）
     */
    private String chartFilePath;
    
    /**
     * @desc 接收客户端的请求并获取请求参数进行业务处理之后，再返回一个Datainterface（成功取查询数据，失败返回错误码），客户端解析Datainterface，显示相应的信息
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        TEResourceUtil  resourceUtil  = TEGetFilePath.getResource(neid, STRING_SOURCE + TESysManagerBean.getInstance().getlanguage()+".ini");
        final Datainterface outputData = new Datainterface();
        // This runs before the try block. If the inputdata parameter is missing, decode receives
        // null and the exception leaves doGet without any XML reply.
        String inputDataStr = URLDecoder.decode(request.getParameter(INPUTDATA_PARAM),"UTF-8");
        Datainterface inputData_report = null;
        Writer out = null;
        PrintWriter print=null;
        try
        {
            inputData_report = TECreateObjectFactory.parseInputData(inputDataStr);

            // This block encloses everything up to the end of the success path. Requests are
            // therefore handled one at a time, and the shared fields keep the values set for the
            // current request until its chart is saved. The nested synchronized blocks on the same
            // lock are reentrant and add no blocking.
            synchronized (lock)
            {
                neid = getNEID(inputData_report);
                slotid  = getSLOTID(inputData_report);
            
            // imgH and imgW must be present and numeric. A missing parameter or a non-number
            // throws, which the generic catch turns into error code 2.
            int imgH = Integer.parseInt(inputData_report.getBussinessParams().getRowParams(0).getParam("imgH").getValue());
            int imgW = Integer.parseInt(inputData_report.getBussinessParams().getRowParams(0).getParam("imgW").getValue());
            String imgXres = resourceUtil.getString("imgX");
            String imgYres = resourceUtil.getString("imgY");
            
            // flagres "1" requests the empty placeholder image. Any other value runs a real query
            // that needs sdate and edate.
            String flagres = inputData_report.getBussinessParams().getRowParams(0).getParam("flagres").getValue().trim();
            
            String cfgFileRootPath = TEPathManager.getAppShareDirRootPath();
            String sessionId = request.getSession().getId();
            
            StringBuffer tmpFileName = new StringBuffer();
            synchronized (lock)
            {
                // Putting the session, element and slot in the name gives each combination its own
                // file. For example, session "ABC", neid 5 and slotid 3 give
                // "AMGraphic_ABC_5_3.jpg".
                tmpFileName.append(FILENAME).append("_").append(sessionId).append("_").append(neid).append("_").append(slotid).append(".jpg");
            }
            
            StringBuffer path = new StringBuffer();
            path.append(cfgFileRootPath).append("report").append(File.separator).append(tmpFileName);
            
            StringBuffer tmpFileNamePath = new StringBuffer();
            // This path is relative to the client page, not to the disk. With the example above it
            // is "../../../../report/AMGraphic_ABC_5_3.jpg".
            tmpFileNamePath.append(preFilePath).append("report").append(File.separator).append(tmpFileName);
            
            String tmpLegend = resourceUtil.getString("legend");
            
            if (flagres.equals(initImgFlag))
            {
                //如果flagres=1，代表创建初始化图片
                path = new StringBuffer();
                // The placeholder goes to one fixed file, AMGraphic.jpg, which all sessions,
                // elements and slots share and overwrite.
                path.append(cfgFileRootPath).append("report").append(File.separator).append(FILENAME).append(".jpg");
                synchronized (lock)
                {
                    //调用显示空数据方法
                    displayNullData = false;
                    // The extension is removed because BitmapEncoder adds it from the JPG format.
                    // For example, ".../report/AMGraphic.jpg" becomes ".../report/AMGraphic".
                    chartFilePath = path.substring(0, path.length() - ".jpg".length());
                    // displayNullData is false here, so the placeholder values from createNullData
                    // are drawn hidden and only the empty frame and legend remain visible.
                    createChart("",imgXres,imgYres,
                        createNullData(),tmpLegend,
                        true, false, request, response,imgH,imgW,displayNullData);
                }
                
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                RowParams row = new RowParams();
                BussinessParams bs = new BussinessParams();
                bs.addRowParams(row);
                outputData.setBussinessParams(bs);
            }
            else
            {
                // Only points whose timestamps fall inside this range, boundaries included, are
                // plotted. The strings must be in a form TEDateUtils.strToCalendar accepts.
                String sdate = inputData_report.getBussinessParams().getRowParams(0).getParam("sdate").getValue().trim();
                String edate = inputData_report.getBussinessParams().getRowParams(0).getParam("edate").getValue().trim();
                
                Calendar startD_rtn = TEDateUtils.strToCalendar(sdate);
                Calendar endD_rtn = TEDateUtils.strToCalendar(edate);
                synchronized (lock)
                {
                    //查询前恢复为显示数据，查询结果为空时由createXYData置为false
                    displayNullData = true;
                    chartFilePath = path.substring(0, path.length() - ".jpg".length());
                    // Java evaluates arguments left to right, so createXYData runs before
                    // displayNullData is read as the last argument. Any switch to false it makes
                    // on an error or empty result is therefore already in effect for this chart.
                    createChart("111",imgXres,imgYres,
                        createXYData(startD_rtn,endD_rtn,outputData),tmpLegend,
                        true, false, request, response,imgH,imgW,displayNullData);
                }
            }

            
            BussinessParams bs = outputData.getBussinessParams();
            // The file path and name are attached only when the error code is "0" and a first row
            // exists. After a device or fault error the reply carries only the error data.
            if(outputData.getErrorMessage().getErrorcode().equals("0") && null != bs && null != outputData.getBussinessParams().getRowParams(0))
            {
                String reFileName = tmpFileName.toString();
                //初始化图片特殊处理
                if (flagres.equals(initImgFlag))
                {
                    // The placeholder was saved under the shared name, not the per-session name.
                    // Both the reported name and the relative path are rebuilt to match, giving
                    // "AMGraphic.jpg".
                    reFileName = FILENAME+".jpg";
                    tmpFileNamePath = new StringBuffer();
                    tmpFileNamePath.append(preFilePath).append("report").append(File.separator).append(reFileName);
                }
                // 协议，获取当前报表文件所处的路径
                Param tmppar = new Param("filepath",
                    tmpFileNamePath.toString());
                // Both parameters go into the first row, which the client reads to find the saved
                // image.
                outputData.getBussinessParams().getRowParams(0).addParam(tmppar);
                //协议，获取当前报表文件名称
                tmppar = new Param("filename",
                    reFileName);
                outputData.getBussinessParams().getRowParams(0).addParam(tmppar);
            }
            }
            response.setContentType("text/xml;charset=UTF-8");
            print = response.getWriter();
            
            // The XML is marshalled into memory first, so nothing reaches the response writer
            // unless marshalling completes.
            out = new CharArrayWriter();
            outputData.marshal(out);
            
            print.println(((CharArrayWriter)out).toCharArray());
            out.close();
        }
        catch (MarshalException e)
        {
            // Marshalling and validation failures are only logged, so the client gets an empty
            // body with the XML content type.
            TELogFactory.getNormalLogger().error("TEAMGraphicServlet fail!", e);
        }
        catch (ValidationException e)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphicServlet fail!", e);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphicServlet fail!", e);
            // A more specific error code already set, for example by createXYData from the
            // device's return code, is kept. Only a missing code or a success code is replaced
            // with the generic code 2.
            if (null == outputData.getErrorMessage() || "0".equals(outputData.getErrorMessage().getErrorcode()))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            try
            {
                // This retry marshals the same outputData with the error code now set, so the
                // client still receives a parseable error reply.
                response.setContentType("text/xml;charset=UTF-8");
                print = response.getWriter();
                out = new CharArrayWriter();
                outputData.marshal(out);
                print.println(((CharArrayWriter)out).toCharArray());
            }
            catch (Exception ex)
            {
                TELogFactory.getNormalLogger().error("TEAMGraphicServlet fail!", ex);
            }
        }
        finally
        {
            if(null!=out)
            {
                out.close();
            }
            if(null!=print)
            {
                print.close();
            }
        }
    }
    
    /**
     * 创建报表图形对象
     * 
     * @param title
     *     图表标题名称
     * @param timeAxisLabel
     *     横坐标名称
     * @param valueAxisLabel
     *     纵坐标名称
     * @param dataSet
     *     数据 XY轴对应报表数据
     * @param legend
     *     折线名称
     * @param tooltips
     *     是否显示提示信息
     * @param urls
     *     报表链接地址
     * @param request
     *     客户端请求
     * @param response
     *     返回到客户端的响应对象
     * @param imgH
     * 图高
     * @param imgW
     * 图宽
     * @param displayNullData
     * 是否显示空数据
     */
    public void createChart(String title, String timeAxisLabel,
        String valueAxisLabel, XChartDataSet dataSet,
        String legend, boolean tooltips, boolean urls, HttpServletRequest request, HttpServletResponse response,
        int imgH,int imgW,boolean displayNullData)
    {

        // Create Chart
        XYChart chart =
            new XYChartBuilder().title(title).xAxisTitle(timeAxisLabel).yAxisTitle(valueAxisLabel).width(imgW)
                .height(imgH).build();
        
        // Customize Chart
        //build set's data called 
        XYSeries xySeries = chart.addSeries(legend, dataSet.xData, dataSet.yData);
        // The single series is drawn as a solid red line with square red markers. Its name comes
        // from the legend text in the resource file.
        xySeries.setMarker(SeriesMarkers.SQUARE);
        xySeries.setMarkerColor(XChartSeriesColors.RED);
        
        xySeries.setLineColor(XChartSeriesColors.RED);
        xySeries.setLineStyle(SeriesLines.SOLID);
        // When displayNullData is false, the series and the tick labels on both axes are hidden.
        // The chart then shows only the title, the legend and an empty plot area.
        xySeries.setEnabled(displayNullData);
        //设置是否显示横纵坐标刻度
        chart.getStyler().setXAxisTicksVisible(displayNullData);
        chart.getStyler().setYAxisTicksVisible(displayNullData);
        
        //设置图形属性
        setChartInfo(chart);
        //保存相关图片
        saveChartInfo(chart);
    }
    
    
    /**
     * 设置图形属性
     * @param chart
     * 图形显示
     */
    private void setChartInfo(XYChart chart)
    {
        //设置报图标签(栽图或链路信息)属性
        {
            //set's label inside
            chart.getStyler().setLegendPosition(Styler.LegendPosition.InsideNW);
            
            // Series
            chart.getStyler().setChartTitleVisible(true);
            chart.getStyler().setChartTitleFont(TEStringUtils.createUnifiedTypeFont(Font.BOLD, 20));
            chart.getStyler().setChartTitlePadding(10);
            
            
            //set's label outside
            chart.getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);
            // The legend position is set twice in this block, and OutsideS, set last, is the one
            // that applies. The white border makes the legend box blend into the white chart
            // background.
            chart.getStyler().setLegendBorderColor(Color.white);
            chart.getStyler().setLegendFont(TEStringUtils.createUnifiedTypeFont(Font.BOLD, 14));
        }
        
        //鼠标滑动时提示相关信息
        {
            //Line ToolTip
            chart.getStyler().setToolTipsEnabled(true);
            // Tooltips are always visible and show the y value of each point, so every evtparm
            // value appears on the image itself.
            chart.getStyler().setDefaultSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Line);
            chart.getStyler().setToolTipsAlwaysVisible(true);
            chart.getStyler().setToolTipType(Styler.ToolTipType.yLabels);
            chart.getStyler().setToolTipBackgroundColor(Color.lightGray);
            chart.getStyler().setToolTipBorderColor(Color.LIGHT_GRAY);
            chart.getStyler().setToolTipFont(TEStringUtils.createUnifiedTypeFont(Font.BOLD, 14));
        }
        
        //set's chart detail
        {
            //set's color of X/Y Line
            chart.getStyler().setPlotBackgroundColor(Color.lightGray);
            // Only horizontal grid lines are drawn on the light gray plot.
            chart.getStyler().setPlotGridVerticalLinesVisible(false);
            chart.getStyler().setChartBackgroundColor(Color.white);
        }
        
        //设置坐标刻度
        {
            // The y axis starts at zero. The date pattern formats the x axis labels whenever the x
            // values are Date objects, which createXYData supplies.
            chart.getStyler().setYAxisMin(0D);
            //设置时间格式
            chart.getStyler().setDatePattern("yyyy-MM-dd HH:mm:ss");
        }
    }
    
    /**
     * 保存相关图片
     * @param chart
     * 图形显示
     */
    private void saveChartInfo(XYChart chart)
    {
        //保存图片
        try
        {
            // chartFilePath must already be set by doGet under the lock. A write failure is only
            // logged, so doGet can still report success with a file name whose image was not
            // written.
            BitmapEncoder.saveBitmap(chart, chartFilePath, BitmapEncoder.BitmapFormat.JPG);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphicServlet SaveChart fail!", e);
        }
    }

    /**
     * 创建无数据的图形报表文件
     * @return
     * X轴日期类型的坐标值，如果为null，则为默认值，Y轴为无数据报表所在的纵轴值,一般为Integer类型值
     */
    private XChartDataSet createNullData()
    {
        //创建时间类型xData(如："2017-03-21 11:26:04")和纵刻度yData
        //param: String title,List<Date> xData,List<? extends Number> yData)
        XChartDataSet dataSet = new XChartDataSet();
        
        //X轴为null时使用默认值
        dataSet.xData = null;
        //设置yData对象的默认值！
        dataSet.yData = Arrays.asList(5, 6, 4, 2, 5, 5, 6);
        
        // With null xData, XChart numbers the points 1 to 7. yData is a fixed-size list from
        // Arrays.asList, so it cannot be added to. Both callers set displayNullData to false, so
        // these values are never shown.
        return dataSet;
    }
    
    /**
     * 创建时间类型的xData(如："2017-03-21 11:26:04")和纵刻度yData
     * 
     * @param start
     *     开始时间
     * @param end
     *     结束时间
     * @param outputData
     * 返回结果
     * @return
     * 创建好的时间对象
     */
    private XChartDataSet createXYData(Calendar start, Calendar end, Datainterface outputData)
    {
        // 封装查询数据命令，生成查询的时间段
        XChartDataSet dataset = new XChartDataSet();
        // The operation is created for the element in the neid field. Its input parts are filled
        // in below before it is sent.
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_CMD);//生成查询操作命令对象
        
        //设置操作命令的“in”和“out”属性
        Input input = operation.getInput();
        synchronized (lock)
        {
            // slotid is sent as its decimal string, for example 3 becomes "3". The port part is
            // always "1".
            input.getPart(SLOTID_PARAM).setValue(slotid + "");// 设置槽位ID
        }
        input.getPart("portid").setValue(PORTID);
        
        //将命令封装至进程对象中，并发送给网元
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        int retCode = 0;//初始化reCode为0
        // The timeout comes from the system manager settings and applies to the whole send.
        int timeourt = TESysManagerBean.getInstance().getExplorerBeanTimeout();
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,operations,timeourt,null);

        // A null result leaves retCode at 0, so that case continues as if the send had succeeded.
        if(null != result)
        {
            retCode = result.retCode;
        }
        
        //处理相关返回值
        if (retCode != 0)
        {
            // The device return code selects the error text directly. displayNullData and the
            // placeholder data make the chart for this request empty.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            displayNullData = false;
            dataset = createNullData();
        }
        else
        {//执行OK
            Operation opr = operations.get(0);
            
            // The command's own result is the code of the first fault in the first output, parsed
            // as an integer.
            int errCode = Integer.parseInt(opr.getOutput(0).getFault(0).getCode());//获取操作命令的执行结果(错误码)
            // Codes other than 0 and the single code in getFilterErrorCodeList are treated as
            // failures. The reply then gets generic error 2 plus a row describing the element and
            // board.
            if (errCode != 0 && !getFilterErrorCodeList().contains(errCode))
            {
                //报错
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                handleErrData(opr,errCode,outputData);
            }
            else
            {//执行OK
                // Both 0 and a filtered code count as success for the client.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                //根据执行结果点击查询操作，显示空数据
                if (getFilterErrorCodeList().contains(errCode))
                {
                    // A filtered code such as 38662 is treated as "no data". The chart is drawn
                    // empty, and one empty row is added so doGet attaches the file name and path.
                    synchronized (lock)
                    {
                        displayNullData = false;
                    }
                    dataset = createNullData();

                    RowParams row = new RowParams();
                    BussinessParams bs = new BussinessParams();
                    bs.addRowParams(row);
                    outputData.setBussinessParams(bs);
                }
                else
                {
                    // 接收网元已查询更改数据
                    Output[] data = opr.getOutput();//获取网元返回的output（查询结果标签集）
                    Output tmpout = null;
                    StringBuffer sb = null;
                    Calendar tmpCal = null;
                    // Each output element is one history record. Its parts evtparm and acmyear
                    // through acmsec supply the y value and the timestamp.
                    int len = data.length;
                    for (int i=0;i<len;i++)
                    {
                        tmpout= data[i];
                        //设置纵刻度
                        int evtparm = Integer.parseInt(tmpout.getPart("evtparm").getValue());
                        sb = new StringBuffer();
                        //设置横刻度
                        sb.append(tmpout.getPart("acmyear").getValue()).append('-').append(tmpout.getPart("acmmonth").getValue()).append('-')//日期
                            .append(tmpout.getPart("acmday").getValue()).append(' ').append(tmpout.getPart("acmhour").getValue()).append(':')//时间
                            .append(tmpout.getPart("acmmin").getValue()).append(':').append(tmpout.getPart("acmsec").getValue());
                        // The timestamp string joins the parts as year-month-day hour:min:sec. For
                        // example, parts 2017, 03, 21, 11, 26 and 04 give "2017-03-21 11:26:04"
                        // before parsing.
                        tmpCal = TEDateUtils.strToCalendar(sb.toString());//将String类型的时间转换为Calendar类型的时间
                        //只保存落在开始时间与结束时间之间（含边界）的查询数据
                        if(start.compareTo(tmpCal)<=0 && end.compareTo(tmpCal)>=0)
                        {
                            // x and y values are added in pairs, so the two lists always have the
                            // same length. If no record falls in the range, both stay empty while
                            // displayNullData remains true.
                            dataset.xData.add(tmpCal.getTime());
                            dataset.yData.add(evtparm);
                            
                        }
                    }
                }
            }
        }
        // Every path returns a non-null dataset: the placeholder data after an error or "no data"
        // code, otherwise the filtered records.
        return dataset;
    }
    
    /**
     * 错误信息处理
     * 
     * @param opr
     *     操作命令对象
     * @param errCode
     *     错误码
     * @param outputData
     *     中间状态
     */
    private void handleErrData(Operation opr, int errCode, Datainterface outputData)
    {
        // 获取网元名称
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // getNE must return an element for neid here. Otherwise the exception escapes to doGet's
        // generic catch and becomes error 2.
        String neName = neObj.getNEName();
        
        synchronized (lock)
        {
            // 获取板卡名称
            String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid);
            RowErrors rowError = new RowErrors();
            ErrorMessage errorMessage = new ErrorMessage();
            Param errorparam = null;
            
            // The row carries the device's own fault code and its text. outputData's top-level
            // message stays the generic code 2 set by the caller.
            errorMessage.setErrorcode(errCode + "");
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
            
            rowError.setErrorMessage(errorMessage);
            // The row lists neid, nename, slotid, boardname and portid so the client can say which
            // element, board and port failed.
            errorparam = new Param("neid", neid + "");
            rowError.addParam(errorparam);
            errorparam = new Param("nename", neName);
            rowError.addParam(errorparam);
            errorparam = new Param("slotid", slotid + "");
            rowError.addParam(errorparam);
            errorparam = new Param("boardname", boardName);
            rowError.addParam(errorparam);
            errorparam = new Param("portid", PORTID);
            rowError.addParam(errorparam);
            RowParams row = new RowParams();
            row.addRowErrors(rowError);
            BussinessParams bs = new BussinessParams();
            bs.addRowParams(row);
            // Any BussinessParams already on outputData are replaced by this single error row.
            outputData.setBussinessParams(bs);
        }
    }
    
    /**
     * 获取XChart数据队列
     * 
     *
     */
    private class XChartDataSet implements Serializable
    {
        /**
         * <默认构造函数> 
         */
        public XChartDataSet()
        {
        }
        /**
         * 序列化ID
         */
        private static final long serialVersionUID = -8168173757291644645L;
        
        /**
         * x轴时间数据
         */
        private List<Date> xData = new ArrayList<Date>();

        /**
         * 纵轴数据
         */
        private List<Integer> yData = new ArrayList<Integer>();
    }
    
    /**
     * @desc 将post请求交由doGet处理
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        
        // POST requests are handled exactly like GET, including reading inputdata as a request
        // parameter.
        doGet(request, response);
    }
    
    /**
     * Returns neid from the first request row, or -1 when the parameter is absent or empty. The
     * request must have a first row, and a non-numeric value throws NumberFormatException, which
     * doGet's generic catch handles.
     */
    private int getNEID(Datainterface inputData)
    {
        // 获取参数
        RowParams paramArr_report = inputData.getBussinessParams().getRowParams(0);
        int neid_report = -1;
        Param nepar = paramArr_report.getParam(NEID_PARAM);
        if (null != nepar && null != nepar.getValue() && !nepar.getValue().isEmpty())
        {
            neid_report = Integer.parseInt(nepar.getValue());
        }
        
        return neid_report;
    }
    
    /**
     * Works like getNEID for the slot ID. It returns -1 when absent or empty, and a non-numeric
     * value throws.
     */
    private int getSLOTID(Datainterface inputData)
    {
        // 获取请求参数
        RowParams paramArr_report = inputData.getBussinessParams().getRowParams(0);
        int slotid_report = -1;
        Param slotidpar = paramArr_report.getParam(SLOTID_PARAM);
        if (null != slotidpar && null != slotidpar.getValue() && !slotidpar.getValue().isEmpty())
        {
            slotid_report = Integer.parseInt(slotidpar.getValue());
        }
        
        return slotid_report;
    }
    
    /**
     * 过滤需要进行显示的错误码的集合
     * 
     * @return errCodeList
     *     错误码集合
     */
    private ArrayList<Integer> getFilterErrorCodeList()
    {
        // A new single-element list is built on each call. contains(errCode) boxes the int and
        // compares by value, so only 38662 is filtered.
        ArrayList<Integer> errCodeList = new ArrayList<Integer>();
        errCodeList.add(38662);
        return errCodeList;
        
    }
}
