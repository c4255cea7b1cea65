/*
 * Serves a test-result export as a downloadable tab-aligned text file for one network element and
 * service. A request carries URL-encoded input data; doGet parses it, reads the element id,
 * service index and file name from the first business row, and queries the stored test data.
 * getATData2Text then joins the service header with the throughput, latency, packet-loss and
 * long-frame loss sections. Each section pulls its labels from a language-specific resource file
 * chosen by getReportRes. After the bytes are written, wirteLog records an operation-log entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEATReportServlet extends HttpServlet
{
    /**
     * Default ID
     */
    private static final long serialVersionUID = 132776166793818478L;
    
    /**
     * Request parameter holding the URL-encoded input data that
     * TECreateObjectFactory.parseInputData turns into a Datainterface.
     */
    private static final String INPUTDATA_PARAM = "inputdata";
    
    /**
     * Parameter name read from the first business row by getNEID; its value must parse as an int.
     */
    private static final String NEID_PARAM = "neid";
    
    /**
     * CRLF is used for every line break in the report, whatever the server platform.
     */
    private static final String LINESEP = "\r\n";
    
    private static final String TAB_CODE = "\t";
    
    /**
     * Width in dash characters of the rule that appendSplit draws above each data section.
     */
    private static final int SPILT_COUNT = 200;
    
    /**
     * Divisor that getShowNEName uses to split the real element id into a quotient part and a
     * remainder part.
     */
    private static final int NEID_MAX = 65536;
    
    /**
     * 重写doGet方法
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws ServletException 异常
     * @throws IOException 异常
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // Both doGet and doPost come through here, so the parameter is read the same way for
        // either method.
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        inputDataStr = URLDecoder.decode(inputDataStr, "UTF-8");
        
        Datainterface inputData = null;
        
        // The value -1 marks "not found"; it survives if getNEID finds no value or if any step in
        // the try block throws.
        int neid = -1;
        String serviceIndex = null;
        String name = null;
        // Any failure here is only logged: a missing row, a missing param or a non-numeric neid
        // leaves the later fields at their defaults.
        try
        {
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            neid = getNEID(inputData);
            serviceIndex =
                inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("serviceIndex")
                    .getValue();
            name =
                inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("filename")
                    .getValue();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("TEATReportServlet exception",
                    e);
        }
        
        // The file name is not part of this check, so a request without it still produces a
        // report.
        if (inputData == null || neid == -1 || serviceIndex == null)
        {
            TESystemUtil.sendRedirect("page/printerror.html?message=0",
                request,
                response);
            return;
        }

        // The service index from the request selects which stored test run is fetched from the
        // element.
        TEAutoTestData testdata = TEAutoTestUtils.queryTestDataFromNE(neid, serviceIndex);
        if(testdata == null)
        {
            String erroMsg;
            // Under a Chinese UI the message is URL-encoded before it goes into the redirect query
            // string; otherwise the text is appended as it is.
            if (TESysManagerBean.getInstance()
                .getlanguage()
                .equals("zh"))
            {
                erroMsg = URLEncoder.encode(TEErrorResourceUtil.getErrorMessage(1090617361).getErrorinfo(), "UTF-8");
            }
            else
            {
                erroMsg = TEErrorResourceUtil.getErrorMessage(1090617361).getErrorinfo();
            }
            TESystemUtil.sendRedirect("page/printerror.html?msg=" + erroMsg, request, response);
            return;
        }
        
        // The whole report is built as a String in memory before the response stream is opened.
        String result = getATData2Text(neid, inputData, testdata);
        
        ServletOutputStream out = response.getOutputStream();
        String Language = request.getHeader("Accept-Language");
        String encode = "UTF-8";
        // A client whose Accept-Language contains "zh" gets GBK bytes; every other client, and one
        // with no header, gets UTF-8.
        if (Language != null && Language.indexOf("zh") >= 0)
        {
            encode = "GBK";
        }
        
        String tempStr = null;
        if (TESysManagerBean.getInstance()
            .getlanguage()
            .equals("zh"))
        {
            // Encoding to GBK and decoding as ISO-8859-1 maps each GBK byte to one char, so the
            // header carries the raw GBK bytes of the name.
            if (name != null)
                tempStr = new String(name.getBytes("GBK"), "ISO-8859-1");
        }
        else
        {
            tempStr = name;
        }
        response.setCharacterEncoding(encode);
        response.setHeader("Content-Type", "application/force-download");
        // Example: name "rpt", element shown as NE(2-5), service index "7" gives
        // rpt_NE(2-5)_7.txt.
        String filename =
            tempStr + "_" + getShowNEName(neid) + "_" + serviceIndex + ".txt";
        // line breaks from request data must not reach the header
        filename = filename.replaceAll("[\\r\\n]", "");
        response.setHeader("Content-disposition",
            "attachment;filename=" + filename);
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control",
            "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("Cache-Control", "public");
        
        BufferedOutputStream bos = null;
        try
        {
            // The encoding chosen from Accept-Language is also the one used to turn the report
            // text into bytes.
            bos = new BufferedOutputStream(out);
            bos.write(result.getBytes(encode));
            // The log entry is written only after the report bytes are written, and an exception
            // from logging is caught by the same handler.
            wirteLog(neid, inputData, request);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("TEATReportServlet fail!",
                    e);
            // The finally block still runs after this return, so the buffered stream is closed on
            // failure as well.
            return;
        }
        finally
        {
            if (bos != null)
            {
                bos.close();
            }
        }
        
    }
    
    /**
     * Builds one operation-log record from the first business row and the request. The description
     * joins the export title with the serviceID, serviceName and testname values, each shown as
     * "label:value". A missing param makes getValue throw, and doGet catches it.
     */
    private void wirteLog(int neid, Datainterface inputData,
        HttpServletRequest request)
    {
        RowParams row = inputData.getBussinessParams()
            .getRowParams(0);
        TEResourceUtil res = getReportRes(neid);
        TENE neObj = TENEListMgr.getInstance()
            .getNE(neid);
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(2179936);
        loginfo.setOperateName(
            res.getString("TECMDCODE_ETHSRV_QUERY_AUTOTEST_RESULT"));
        String desc = res.getString("exporttitle") + " "
            + res.getString("serviceID")
            + ":"
            + row.getParam("serviceID")
                .getValue()
            + " ";
        desc += res.getString("serviceName")
            + ":"
            + row.getParam("serviceName")
                .getValue()
            + " ";
        desc += res.getString("testname")
            + ":"
            + row.getParam("testname")
                .getValue()
            + " ";
        loginfo.setOperateDesc(desc);
        // The user id comes from the request token, the location from the client address, and the
        // user name from the system manager.
        int nmUser = TERightCheckMgr.getUserIDbyToken(request);
        loginfo.setUserID(nmUser);
        loginfo.setLocation(TESystemUtil.getClientIPAddress(request));
        loginfo.setUserName(TESysManagerBean.getInstance()
            .getSysUser());
        loginfo.setOperateObject(neObj.getNEName());
        // The record always carries error code 0, because it is only reached after a successful
        // write.
        loginfo.setErrCode(0);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        TELogMgr.writeLog(loginfo);
    }
    
    /**
     * 1.获取业务基本信息
     * 2.获取吞吐量
     * 3.获取时延
     * 4.获取丢包事件
     * 5.获取长帧丢包事件
     */
    private String getATData2Text(int neid, Datainterface inputData,
        TEAutoTestData testdata)
        throws UnsupportedEncodingException, IOException
    {
        StringBuilder sbTemp = new StringBuilder();
        sbTemp.append(getATServiceTxt(neid ,inputData));
        sbTemp.append(getATThroughputTxt(neid,testdata.getThroughPutData()));
        sbTemp.append(getATLatencyTxt(neid,testdata.getLatencyData()));
        sbTemp.append(getATPacketLossTxt(neid,testdata.getPacketLossData()));
        sbTemp.append(getATLongPktLossTxt(neid,testdata.getLongPacketLossData()));
        return sbTemp.toString();
    }

    /**
     * Writes the header block: a title, then one "label, padding, tab, value" line for each of the
     * element name and five request fields, then the export time.
     */
    public String getATServiceTxt(int neid, Datainterface inputData)
    {
           
       TEResourceUtil res = getReportRes(neid);
       StringBuilder sbTemp = new StringBuilder();
       TENE ne = TENEListMgr.getInstance().getNE(neid);
       int maxLength = 12;
       // The padding width is taken from one label's length as reported by getChineseLength,
       // endflag for a Chinese UI and serviceName otherwise. Every label is padded with spaces up
       // to that width. For example, a width of 12 and a label length of 8 give 4 spaces before
       // the tab.
       if(TESysManagerBean.getInstance().getlanguage().indexOf("zh")>=0){
           maxLength = TEStringUtils.getChineseLength(res.getString("endflag"));
       }else{
           maxLength = TEStringUtils.getChineseLength(res.getString("serviceName"));
       }
       RowParams row = inputData.getBussinessParams().getRowParams(0);
       sbTemp.append(res.getString("autotesttitle")).append(LINESEP);
       sbTemp.append("").append(LINESEP);
       sbTemp.append(res.getString("nename")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("nename"))));
       sbTemp.append(TAB_CODE).append(ne.getNEName());
       sbTemp.append(LINESEP);
       sbTemp.append(res.getString("testname")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("testname"))));
       sbTemp.append(TAB_CODE).append(row.getParam("testname").getValue());
       sbTemp.append(LINESEP);
       sbTemp.append(res.getString("serviceID")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("serviceID"))));
       sbTemp.append(TAB_CODE).append(row.getParam("serviceID").getValue());
       sbTemp.append(LINESEP);
       sbTemp.append(res.getString("serviceName")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("serviceName"))));
       sbTemp.append(TAB_CODE).append(row.getParam("serviceName").getValue());
       sbTemp.append(LINESEP);
       sbTemp.append(res.getString("endflag")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("endflag"))));
       sbTemp.append(TAB_CODE).append(row.getParam("endflag").getValue());
       sbTemp.append(LINESEP);
       sbTemp.append(res.getString("testnode")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("testnode"))));
       sbTemp.append(TAB_CODE).append(row.getParam("testnode").getValue());
       sbTemp.append(LINESEP);
       sbTemp.append(res.getString("testtime")).append(TEStringUtils.getSpace(maxLength- TEStringUtils.getChineseLength(res.getString("testtime"))));
       // The test-time line shows the current time at export, not a time taken from the test data.
       sbTemp.append(TAB_CODE).append(TEDateUtils.calendarToStr(Calendar.getInstance()));
       sbTemp.append(LINESEP);
       sbTemp.append("").append(LINESEP);
       return sbTemp.toString();
    
    
    }
    
    /**
     * Every data section follows one pattern: a 200-dash rule, then, only when the list is
     * non-null, a title, a "total N item" line, a column header and one padded row per entry. A
     * null list yields only the rule and blank lines, while an empty list still prints its title
     * and "0".
     */
    public String getATThroughputTxt(int neid,List<TEThroughPutData> throughs)
    {

        TEResourceUtil res = getReportRes(neid);
        // The header cells go through the same appendSpace padding as the data cells, so the
        // columns line up.
        String title =
            appendSpace(res.getString("framesize"))
                + appendSpace(res.getString("throughput"))
                + appendSpace(res.getString("starttime"))
                + appendSpace(res.getString("endtime"));
        
        StringBuilder sbTemp = new StringBuilder();
        sbTemp.append(appendSplit(SPILT_COUNT));
        sbTemp.append(LINESEP);
        if (throughs != null)
        {
            sbTemp.append(res.getString("throughputtitle")).append(LINESEP);
            sbTemp.append(res.getString("total")).append(throughs.size()).append(res.getString("item")).append(LINESEP);
            sbTemp.append(title);
            sbTemp.append(LINESEP);
            int len = throughs.size();
            for (int i = 0; i < len; i++)
            {
                TEThroughPutData through = throughs.get(i);
                sbTemp.append(appendSpace(String.valueOf(through.getFrameSize())));
                sbTemp.append(appendSpace(String.valueOf(through.getThroughPut())));
                sbTemp.append(appendSpace(String.valueOf(through.getStartTime())));
                sbTemp.append(appendSpace(String.valueOf(through.getEndTime())));
                sbTemp.append(LINESEP);
            }
        }
        sbTemp.append(LINESEP);
        return sbTemp.toString();
    
    }
    
    /**
     * Same layout as the throughput section, with a throughput-percent column and a latency value
     * column.
     */
    public String getATLatencyTxt(int neid,List<TELatencyData> latencys)
    {

        TEResourceUtil res = getReportRes(neid);
        String title =
            appendSpace(res.getString("framesize"))
                + appendSpace(res.getString("throughputper"))
                + appendSpace(res.getString("latency"))
                + appendSpace(res.getString("starttime"))
                + appendSpace(res.getString("endtime"));
        
        StringBuilder sbTemp = new StringBuilder();
        sbTemp.append(appendSplit(SPILT_COUNT));
        sbTemp.append(LINESEP);
        if (latencys != null)
        {
            sbTemp.append(res.getString("latencytitle")).append(LINESEP);
            sbTemp.append(res.getString("total")).append(latencys.size()).append(res.getString("item")).append(LINESEP);
            sbTemp.append(title);
            sbTemp.append(LINESEP);
            int len = latencys.size();
            for (int i = 0; i < len; i++)
            {
                TELatencyData latency = latencys.get(i);
                sbTemp.append(appendSpace(String.valueOf(latency.getFrameSize())));
                sbTemp.append(appendSpace(String.valueOf(latency.getThroughPut())));
                sbTemp.append(appendSpace(String.valueOf(latency.getLatency())));
                sbTemp.append(appendSpace(String.valueOf(latency.getStartTime())));
                sbTemp.append(appendSpace(String.valueOf(latency.getEndTime())));
                sbTemp.append(LINESEP);
            }
        }
        sbTemp.append(LINESEP);
        return sbTemp.toString();
    
    }
    
    /**
     * Same layout, with the packet-loss count read from getPacketloss for each frame size.
     */
    public String getATPacketLossTxt(int neid,List<TEPacketLossData> packets)
    {

        TEResourceUtil res = getReportRes(neid);
        String title =
            appendSpace(res.getString("framesize"))
                + appendSpace(res.getString("throughputper"))
                + appendSpace(res.getString("packetloss"))
                + appendSpace(res.getString("starttime"))
                + appendSpace(res.getString("endtime"));
        
        StringBuilder sbTemp = new StringBuilder();
        sbTemp.append(appendSplit(SPILT_COUNT));
        sbTemp.append(LINESEP);
        if (packets != null)
        {
            sbTemp.append(res.getString("packettitle")).append(LINESEP);
            sbTemp.append(res.getString("total")).append(packets.size()).append(res.getString("item")).append(LINESEP);
            sbTemp.append(title);
            sbTemp.append(LINESEP);
            int len = packets.size();
            for (int i = 0; i < len; i++)
            {
                TEPacketLossData packet = packets.get(i);
                sbTemp.append(appendSpace(String.valueOf(packet.getFrameSize())));
                sbTemp.append(appendSpace(String.valueOf(packet.getThroughPut())));
                sbTemp.append(appendSpace(String.valueOf(packet.getPacketloss())));
                sbTemp.append(appendSpace(String.valueOf(packet.getStartTime())));
                sbTemp.append(appendSpace(String.valueOf(packet.getEndTime())));
                sbTemp.append(LINESEP);
            }
        }
        sbTemp.append(LINESEP);
        return sbTemp.toString();
    
    }
    
    /**
     * Has the widest row of the sections, with seven columns: frame size, throughput percent,
     * received, sent, loss, start and end.
     */
    public String getATLongPktLossTxt(int neid,List<TELongPacketLossData> longpktlosss)
    {

        TEResourceUtil res = getReportRes(neid);
        String title =
            appendSpace(res.getString("framesize"))
                + appendSpace(res.getString("throughputper"))
                + appendSpace(res.getString("recpkt"))
                + appendSpace(res.getString("sendpkt"))
                + appendSpace(res.getString("packetloss"))
                + appendSpace(res.getString("starttime"))
                + appendSpace(res.getString("endtime"));
        
        StringBuilder sbTemp = new StringBuilder();
        sbTemp.append(appendSplit(SPILT_COUNT));
        sbTemp.append(LINESEP);
        if (longpktlosss != null)
        {
            sbTemp.append(res.getString("longpackettitle")).append(LINESEP);
            sbTemp.append(res.getString("total")).append(longpktlosss.size()).append(res.getString("item")).append(LINESEP);
            sbTemp.append(title);
            sbTemp.append(LINESEP);
            int len = longpktlosss.size();
            for (int i = 0; i < len; i++)
            {
                TELongPacketLossData longpktloss = longpktlosss.get(i);
                sbTemp.append(appendSpace(String.valueOf(longpktloss.getFrameSize())));
                sbTemp.append(appendSpace(String.valueOf(longpktloss.getThroughPut())));
                sbTemp.append(appendSpace(String.valueOf(longpktloss.getRecPkt())));
                // getSendPkt and getLoss are passed straight to appendSpace, unlike the other
                // columns, which are wrapped in String.valueOf.
                sbTemp.append(appendSpace(longpktloss.getSendPkt()));
                sbTemp.append(appendSpace(longpktloss.getLoss()));
                sbTemp.append(appendSpace(String.valueOf(longpktloss.getStartTime())));
                sbTemp.append(appendSpace(String.valueOf(longpktloss.getEndTime())));
                sbTemp.append(LINESEP);
            }
        }
        sbTemp.append(LINESEP);
        return sbTemp.toString();
    
    }
    
    /**
     * Returns a string of exactly length dashes; a length of 0 or less gives an empty string.
     */
    private String appendSplit(int length){
        StringBuilder sbTemp = new StringBuilder();
        for(int i=0;i<length;i++){
            sbTemp.append('-');
        }
        return sbTemp.toString();
    }
    
    /**
     * Pads a cell to 25 columns, measured by getChineseLength, and ends it with a tab. For
     * example, "64" has length 2, so it gets 23 spaces and then a tab.
     */
    private String appendSpace(String value){
        String result = value + TEStringUtils.getSpace(25- TEStringUtils.getChineseLength(value))+ TAB_CODE  ;
        return result;
        
    }
    
    /**
     * Returns -1 when the neid param is absent or empty. A value that is not numeric makes
     * Integer.parseInt throw NumberFormatException, which the caller's catch turns into the error
     * redirect.
     */
    private int getNEID(Datainterface inputData)
    {
        RowParams row = inputData.getBussinessParams()
            .getRowParams(0);
        Param param = row.getParam(NEID_PARAM);
        int neid = -1;
        if (param != null && !param.getValue()
            .equals(""))
        {
            neid = Integer.parseInt(param.getValue());
        }
        return neid;
    }
    
    /**
     * Builds the element label used in the download file name. If the element list has no entry
     * for the id, the plain id number is used instead.
     */
    private String getShowNEName(int neid )
    {
        TENE ne = TENEListMgr.getInstance()
            .getNE(neid);
        String temp = String.valueOf(neid);
        if (ne != null)
        {
            // Example: a real id of 131077 gives 131077 / 65536 = 2 and 131077 % 65536 = 5, so the
            // label is NE(2-5).
            temp =
                "NE("
                    + ne.getRealNEID() / NEID_MAX
                    + "-"
                    + ne.getRealNEID() % NEID_MAX
                    + ")";
        }
        return temp;
    }
    
    private TEResourceUtil getReportRes(int neid)
    {
        // The resource path depends on the current UI language. For example, language "en" gives
        // ip/ptn/res/ethservice/autotest/autotestmgrres_en.ini, with the platform's separator
        // between the parts.
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("ip")
            .append(File.separator)
            .append("ptn")
            .append(File.separator)
            .append("res")
            .append(File.separator)
            .append("ethservice")
            .append(File.separator)
            .append("autotest")
            .append(File.separator)
            .append("autotestmgrres_")
            .append(TESysManagerBean.getInstance()
            .getlanguage())
            .append(".ini");
        // The path is resolved against the given element id, and each report section calls this
        // again, so the labels follow the current language.
        return TEGetFilePath.getResource(neid, filePath);
    }

    /**
     * 重写doPost方法
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws ServletException 异常
     * @throws IOException 异常
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // POST requests share the GET path, so they read the same inputdata parameter and return
        // the same download or redirect.
        doGet(request, response);
    }
    
}
