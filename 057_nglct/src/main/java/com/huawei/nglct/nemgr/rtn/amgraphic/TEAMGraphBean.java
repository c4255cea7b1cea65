/*
 * Builds an AM statistics chart for one port of a network element and streams it to the HTTP
 * response as a JPEG. performBussinessProcess validates the request with checkInput, then stores
 * the NE id, slot, port and time window in fields. geDataFromBinFile reads those fields, sends one
 * ACM-history query to the NE and keeps only the records inside the window. The records go to
 * TEAMDrawing, which renders the image. Because the query reads shared fields, they must be set
 * before it runs, so one instance should serve one request at a time.
 */
package com.huawei.nglct.nemgr.rtn.amgraphic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * NE-AM统计图
 */
public class TEAMGraphBean implements TESpecialAppInterface {
    /**
     *  NE ID
     */
    protected int neid;

    /**
     * slot ID
     */
    protected String slotId;

    /**
     * 开始时间
     */
    protected Calendar startD_rtn;

    /**
     * 结束时间
     */
    protected Calendar endD_rtn;

    /**
     * 端口Id
     */
    protected String portId;
     
    /**
     * 单板类型
     */
    protected String boardtype;
    
    /**
     * 时间信息
     */
    protected TimeZoneDateBean timeBean;

    /**
     * 查询ACM历史记录命令
     */
    private static final String QUERY_CMD = "NSCMD_CFG_GET_ACM_HISTORY_WBID";


    /**
     * On invalid input this only logs and returns, so nothing is written to the response body. On
     * success it writes the rendered image. ParseException and IOException are logged, and the
     * stream is closed in the finally block on every path.
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
        //非法参数检查
        if (!checkInput(request))
        {
            TELogFactory.getNormalLogger().error("TEAMGraphBean input param is invalid !");
            return;
        }
        try
        {
            // 网元ID
            neid = Integer.parseInt(request.getParameter("neid"));
            //slot ID
            slotId = request.getParameter("slotid");
            // slotid, portid and boardtype are not checked by checkInput; slotid and portid are
            // passed as given into the query parts.
            portId = request.getParameter("portid");
            boardtype = request.getParameter("boardtype");   
            
            //生成图形对象
            TEAMDrawing lctDrawing = new TEAMDrawing();
            lctDrawing.setNeid(neid);
            timeBean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

            //获取前台传过来的图形的长、宽
            int imgX_RTN = Integer.parseInt(request.getParameter("imgX").trim());
            int imgY_RTN = Integer.parseInt(request.getParameter("imgY").trim());
            lctDrawing.setImgW(imgX_RTN);
            lctDrawing.setImgH(imgY_RTN);
           
            //构造画图重要参数的值
            String sdate_rtn = null;
            String edate_rtn = null;
            // Both dates must be non-blank for data to be fetched. If either is blank, sdate and
            // edate stay null and the drawing gets no data list. Neither parameter can be null
            // here, because isDataFormat rejects an absent parameter.
            if (!"".equals(request.getParameter("sdate").trim())
                    && !"".equals(request.getParameter("edate").trim()))
            {
                // The first 19 characters are exactly the length of "yyyy-MM-dd HH:mm:ss", so any
                // trailing text after the seconds is dropped. isDataFormat has already checked
                // that this prefix parses.
                sdate_rtn = request.getParameter("sdate").trim().substring(0, 19);
                edate_rtn = request.getParameter("edate").trim().substring(0, 19);
                startD_rtn = TEDateUtils.strToCalendar(sdate_rtn, "yyyy-MM-dd HH:mm:ss");
                endD_rtn = TEDateUtils.strToCalendar(edate_rtn, "yyyy-MM-dd HH:mm:ss");

                // geDataFromBinFile takes the window as arguments but also reads neid, slotId,
                // portId and the startD_rtn/endD_rtn fields, so all of them must be assigned above
                // first.
                lctDrawing.setDataList(geDataFromBinFile(startD_rtn, endD_rtn));
            }
            lctDrawing.setSdate(sdate_rtn);
            lctDrawing.setEdate(edate_rtn);

            // The board type chooses how TEAMDrawing lays out the chart.
            BufferedImage spectWaveimage_rtn = lctDrawing.createImg(Integer.parseInt(boardtype));

            response.setContentType("image/jpeg");
            response.setHeader("Expires", "0");
            response.setHeader("Pragma", "public");
            response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            response.setHeader("Cache-Control", "public");
            // The parameter's presence alone, with any value, turns the reply into a file download
            // named AMGraph.jpg.
            if (request.getParameter("downFlg") != null)
            {
                response.setHeader("Content-disposition", "attachment;filename=AMGraph.jpg");
            }
            OutputStream out = response.getOutputStream();
            ImageIO.write(spectWaveimage_rtn, "jpg", out);
            out.close();
        }
        catch (ParseException e)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphBean", e);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphBean", e);
        }
        finally
        {
            try
            {
                response.getOutputStream().close();
            }
            catch (IOException e1)
            {
                TELogFactory.getNormalLogger().error("TEAMGraphBean", e1);
            }
        }
    }


    /**
     * 入参合法性校验
     * @param request 请求
     * @return true:参数合法
     */
    private boolean checkInput(HttpServletRequest request){
        // The checks run in order and stop at the first failure. sdate and edate may be empty but
        // must be present.
        if (!isInteger(request, "neid"))
        {
            return false;
        }
        if (!isInteger(request, "imgY"))
        {
            return false;
        }
        if (!isInteger(request, "imgX"))
        {
            return false;
        }
        if (!isDataFormat(request, "sdate"))
        {
            return false;
        }
        if (!isDataFormat(request, "edate"))
        {
            return false;
        }
        return true;
    }

    /**
     * 参数合法性校验
     * @param request 请求
     * @param paramName 需要验证的参数
     * @return true:参数合法
     */
    private boolean isDataFormat(HttpServletRequest request, String paramName){
        // An absent parameter is rejected, but an empty or blank one is accepted and means "no
        // time range".
        String date = request.getParameter(paramName);
        if (date == null)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphBean " + paramName + " is null !");
            return false;
        }
        date = date.trim();
        if (date.length() == 0)
        {
            return true;
        }
        try
        {
            // A value shorter than 19 characters makes substring throw. The catch below turns that
            // into false, just like a failed parse.
            String time = date.substring(0, 19);
            // Locale.ENGLISH keeps the numeric pattern's parsing independent of the server's
            // default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            formatter.parse(time);
            return true;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEAMGraphBean " + paramName + " format error : " + date);
            return false;
        }
    }


    /**
     * 参数合法性校验
     * @param request 请求
     * @param paramName 需要验证的参数
     * @return true 参数合法
     */
    private boolean isInteger(HttpServletRequest request, String paramName){
        String value = request.getParameter(paramName);
        // StringUtils.isNumeric is false for null, empty, signed, decimal or space-padded values,
        // so "-1" and " 5" are rejected and only unsigned digit strings pass.
        if (StringUtils.isNumeric(value))
        {
            return true;
        }
        TELogFactory.getNormalLogger().error("TEAMGraphBean " + paramName + " is not integer ! is " + value);
        return false;
    }

    /**
     * 从网元中获取ACM历史数据
     * @param start 采集开始时间
     * @param end 采集结束时间
     * @return 采集的数据列表
     * @throws IOException 异常
     * @throws ParseException 异常
     */
    private List<AMData> geDataFromBinFile(final Calendar start, final Calendar end) throws IOException,
            ParseException
    {
        // Builds one QUERY_CMD operation carrying slotid and portid and sends it to the NE with
        // the explorer timeout. The reply is read back from the same Operation object that was
        // sent, and one AMData is produced per returned record whose time falls in the window.
        List<AMData> list = new ArrayList<AMData>();
        AMData tmpData = null;
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_CMD);
        Input input = operation.getInput();

        // 设置输入参数
        input.getPart("slotid").setValue(slotId);
        input.getPart("portid").setValue(portId);
        ArrayList<Operation> operations = new ArrayList<>();
        operations.add(operation);

        // get timeout
        int retCode = 0;
        int timeourt = TESysManagerBean.getInstance().getExplorerBeanTimeout();

        OperationResult result = null;
        result = TECommuNEMgr.getInstance().sendCommand(neid, operations, timeourt, null);

        if (null != result)
        {
            retCode = result.retCode;
        }
        // 成功
        if (retCode == 0)
        {
            Operation opr = operations.get(0);
            // A nonzero fault code on the first output means the query failed, and the method
            // returns an empty list.
            int errCode = Integer.parseInt(opr.getOutput(0).getFault(0).getCode());
            if (errCode != 0
                    || getFilterErrorCodeList().contains(errCode))
            {
                return list;
            }
            Output[] data = opr.getOutput();
            Output tmpout = null;

            // 读取采集数据
            Calendar tmpCal = null;
            int len = data.length;
            // Each Output is one history record. Its year, month, day, hour, minute and second
            // parts are turned into epoch milliseconds by the NE's time-zone bean before the range
            // test.
            for (int i = 0; i < len; i++)
            {
                tmpout = data[i];
                long necurtime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNECurrentTime(
                        Integer.parseInt(tmpout.getPart("acmyear").getValue()), Integer.parseInt(tmpout.getPart("acmmonth")
                                .getValue()), Integer.parseInt(tmpout.getPart("acmday").getValue()), Integer
                                .parseInt(tmpout.getPart("acmhour").getValue()), Integer.parseInt(tmpout.getPart("acmmin")
                                .getValue()), Integer.parseInt(tmpout.getPart("acmsec").getValue()));

                tmpCal = new GregorianCalendar();
                tmpCal.setTimeInMillis(necurtime);

                // 判断获取的当前时间是否为需要查询的时间
                Calendar eventDate = getNMTimeFromEventData(startD_rtn, endD_rtn, tmpCal);
                if (eventDate != null)
                {
                    tmpData = new AMData();
                    // evtdirection, evttype and evtparm are copied into the record's direction,
                    // event type and mode, and the record is stamped with the converted time.
                    tmpData.setAmdirection(Integer.parseInt(tmpout.getPartValue("evtdirection")));
                    tmpData.setAmEvtType(Integer.parseInt(tmpout.getPartValue("evttype")));
                    tmpData.setAmMode(Integer.parseInt(tmpout.getPartValue("evtparm")));
                    tmpData.setDate(tmpCal.getTime());
                    list.add(tmpData);
                }
            }
        }

        return list;
    }

    /**
     * 判断获取的当前时间是否为需要查询的时间
     * @param startD 开始时间
     * @param endD 结束时间
     * @param eventDate 当前时间
     * @return 当前时间
     */
    protected Calendar getNMTimeFromEventData(Calendar startD, Calendar endD, Calendar eventDate)
    {
        // Both ends are inclusive. With a window of 10:00 to 11:00, an event at exactly 11:00
        // passes (endD.compareTo equals 0), and one at 11:00:01 returns null.
        if (startD.compareTo(eventDate) <= 0 && endD.compareTo(eventDate) >= 0)
        {
            return eventDate;
        }
        return null;
    }

    /**
     * 将前台传过来的开始时间和结束时间，转成系统时间的格式
     * @param time 需要转换的时间
     * @return 转换后的时间
     */
    public static String convertTimeAccordingToSysStauts(String time){
        // Parses the text using the system's configured format from TimeZoneDateBean, then
        // reformats it as "yyyy-MM-dd HH:mm:ss". If parsing fails, the input string is returned
        // unchanged.
        SimpleDateFormat frm = new SimpleDateFormat(TimeZoneDateBean.getTimeConvertFormat());
        SimpleDateFormat frm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String returnTimeString = time;
        try
        {
            Date date = frm.parse(time);
            returnTimeString = frm2.format(date);
        }
        catch (ParseException e)
        {
            TELogFactory.getNormalLogger().error("TEODULctGraphBean", e);
        }
        return returnTimeString;
    }
    
    /**
     * 返回不进行错误提示的错误码列表
     * @return 错误码列表
     */
    private ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call. contains(errCode) autoboxes the int to Integer, so the
        // check compares by value.
        ArrayList errCodeList = new ArrayList();
        errCodeList.add(38662);
        return errCodeList;
    }
}
