/*
 * Builds a plain-text PRBS bit test report for one port and sends it to the browser as a download
 * named TestReport.txt. performBussinessProcess reads neid, slotid and port, then looks up the
 * cached test data for that port; on a miss it sends only the localized no-data text. Otherwise it
 * fills a private data bean and turns it into a map of padded header strings. From those it builds
 * a centred title with a row of asterisks, one header row and one value row. Every column width
 * comes from the header strings, and all widths are measured with getStrLength.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEExportPRBSTestReport implements TESpecialAppInterface
{
    /**
     * Resource file path, chosen by the language that TESysManagerBean returns when the class
     * loads; a later language change does not alter it.
     */
    private static final String path = "sdh" + File.separator + "conf" + File.separator + "bittest_u2kv1r3c00"
        + File.separator + "prbstestreport_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    /**
     * Static, and reassigned on every request in performBussinessProcess; getTableHead and
     * getTitleCont read it, so they must run after that assignment.
     */
    private static TEResourceUtil resource;
    
    // 换行分割串
    private static final String lineSep = System.getProperty("line.separator");
    
    // Column space.
    private static final int COL_SPACE = 4;
    
    /**
     * 导出测试报告 包括标题行，表头，表体 标题占满所有列的长度，一般表头的字符段数量最多，按照最多列的长度添加字符*
     * 
     * @see com.huawei.nglct.common.TESpecialAppInterface#performBussinessProcess(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response)
    {
        // Integer.valueOf throws NumberFormatException when a parameter is missing or not a
        // number, so bad input ends the request before any response is written.
        int neid = Integer.valueOf(request.getParameter("neid"));
        int slotid = Integer.valueOf(request.getParameter("slotid"));
        int port = Integer.valueOf(request.getParameter("port"));
        
        // Assigned before anything else reads resource, including the nodata branch below.
        resource = TEGetFilePath.getResource(neid, path);
        String key = TEBitTestUtility.getPortName(neid, slotid, port);
        // The key comes from the same three-argument getPortName that TEIFTestNoticeHandler uses
        // to find the data it refreshes, so this reads the latest reported figures.
        TEBitTestData testData = TEBitTestCache.getInstance().getCahce(key);
        if (testData == null)
        {
            // On a cache miss the download holds only the localized nodata text, with no title or
            // table.
            exportReport(response, resource.getString("nodata"));
            return;
        }
        
        // Get table datas.
        PRBSTestDataBean dataBean = getPRBSTestData(request, testData);
        // Header strings are built first because they fix every column width used by the title and
        // the body.
        Map<String, String> tableHeadObjs = getTableHead(dataBean);
        
        StringBuilder cont = new StringBuilder("");
        // Title content.
        cont.append(getTitleCont(tableHeadObjs));
        
        // Table head content.
        cont.append(getTabHeadCont(tableHeadObjs));
        
        // Table body content.
        cont.append(getTabBodyCont(dataBean, tableHeadObjs, neid));
        exportReport(response, cont.toString());
    }
    
    /*
     * Get datas used for table.
     */
    private PRBSTestDataBean getPRBSTestData(HttpServletRequest request, TEBitTestData testData)
    {
        // Parses the same parameters again, as performBussinessProcess does; linkID and errRate
        // are copied as given, without parsing.
        int neid = Integer.valueOf(request.getParameter("neid"));
        int slotid = Integer.valueOf(request.getParameter("slotid"));
        int port = Integer.valueOf(request.getParameter("port"));
        String linkID = request.getParameter("linkID");
        String errRate = request.getParameter("errRate");
        String key = TEBitTestUtility.getPortName(neid, slotid, port);
        TEConfigurationDataMgr cfDataMgr = TEConfigurationDataMgr.getInstance();
        PRBSTestDataBean dataBean = new PRBSTestDataBean();
        // The board must exist for this neid and slotid, since its type is read straight away.
        TEBoard board = cfDataMgr.getBoard(neid, slotid);
        dataBean.setBoardType(board.getBoardType());
        TENE tene = cfDataMgr.getNE(neid);
        // Uses the gateway address when the NE has no IP, and "/" when the NE is not found.
        dataBean.setNeIp(getNEGWAddressIp(tene));
        dataBean.setPortName(key);
        dataBean.setStartTime(testData.getStartTimeToLong());
        dataBean.setUnit(testData.getTimeUnit());
        dataBean.setTestTotalErrBits(TEBitTestUtility.getTotalErrNum(testData));
        // Stores effective seconds rather than elapsed time: invalid periods are left out, as
        // getRealTestTotalTime computes.
        dataBean.setTestTotalTime(getRealTestTotalTime(testData));
        dataBean.setInvalidCount(TEBitTestUtility.getInvalidPeriodCount(testData));
        dataBean.setLinkId(linkID);
        dataBean.setErrBitRate(errRate);
        return dataBean;
    }
    
    /**
     * 获取IP地址 如果配置IP地址为无效值(null或空字符串)，则网关IP地址将替换其生效
     * 
     * @param currentNE 网元
     * @return IP地址，网元为null时返回"/"
     */
    protected String getNEGWAddressIp(TENE currentNE)
    {
        if (currentNE == null)
        {
            return "/";
        }
        String neIP = currentNE.getNeIp();
        if (neIP == null || neIP.equals(""))
        {
            neIP = currentNE.getNEGWAddress();
        }
        return neIP;
    }
    
    /*
     * Create the report on webpage to allow user download.
     */
    private void exportReport(HttpServletResponse response, String cont)
    {
        BufferedOutputStream bos = null;
        try
        {
            // The download content type and attachment disposition make the browser save the text
            // rather than show it.
            response.setContentType("application/x-download");
            response.setHeader("Content-Disposition", "attachment; filename=\"TestReport.txt\"");
            response.setHeader("Expires", "0");
            response.setHeader("Pragma", "public");
            // setHeader replaces any earlier value of the same header, so the next line leaves
            // Cache-Control as public.
            response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            response.setHeader("Cache-Control", "public");
            
            ServletOutputStream out = response.getOutputStream();
            bos = new BufferedOutputStream(out);
            // getBytes uses the platform default charset, so non-ASCII resource text is encoded in
            // whatever charset the server runs with.
            byte[] tmp = cont.getBytes();
            
            bos.write(tmp, 0, tmp.length);
        }
        catch (IOException e)
        {
            // Write failures are only logged; the caller is not told.
            TELogFactory.getNormalLogger().error(e.getMessage());
        }
        finally
        {
            try
            {
                if (bos != null)
                {
                    // close flushes the buffered bytes to the servlet stream; without it the
                    // report could stay in the buffer and never be sent.
                    bos.close();
                }
            }
            catch (IOException e1)
            {
                TELogFactory.getNormalLogger().error("Close stream failed");
            }
        }
    }
    
    /**
     * 获取实际有效测试的总时间 (总周期数 - 无效周期数) * 每周期秒数
     * 
     * @param data 测试数据类
     * @return 有效测试的总时间
     */
    private long getRealTestTotalTime(TEBitTestData data)
    {
        // Example: 100 total periods with 5 invalid, at 10 seconds per period, give (100 - 5) * 10
        // = 950 seconds.
        int testTimes =
            TEBitTestUtility.getTotalTestPeriodCount(data) - TEBitTestUtility.getInvalidPeriodCount(data);
        return testTimes * TEBitTestUtility.getTotalSecondsPerPeriod(data);
    }
    
    /*
     * Get the map for table head.
     */
    private Map<String, String> getTableHead(PRBSTestDataBean dataBean)
    {
        // HashMap order is unspecified, so getTabHeadCont reads the keys in a fixed order, and
        // getTitleCont only sums widths, where order does not matter.
        Map<String, String> headObjs = new HashMap<String, String>();
        headObjs.put("port", getValidTabHeadText(resource.getString("tbHead_port"), dataBean.getPortName()));
        headObjs.put("linkID",
            getValidTabHeadText(resource.getString("tbHead_linkID"), String.valueOf(dataBean.getLinkId())));
        headObjs.put("gateWayIP",
            getValidTabHeadText(resource.getString("tbHead_gateWayIP"), dataBean.getNeIp()));
        headObjs.put("startTime",
            getValidTabHeadText(resource.getString("tbHead_startTime"), dataBean.getStartTime()));
        headObjs.put("periodUnit",
            getValidTabHeadText(resource.getString("tbHead_periodUnit"), dataBean.getUnit()));
        headObjs.put("testTotalTime",
            getValidTabHeadText(resource.getString("tbHead_testTotalTime"),
                String.valueOf(dataBean.getTestTotalTime())));
        headObjs.put(
            "testTotalErrBits",
            getValidTabHeadText(resource.getString("tbHead_testTotalErrBits"),
                String.valueOf(dataBean.getTestTotalErrBits())));
        headObjs.put("errBitRate",
            getValidTabHeadText(resource.getString("tbHead_errBitRate"), dataBean.getErrBitRate()));
        // The invalid count header gets no padding, so its width is the header text alone, and the
        // body value in that column is padded only up to it.
        headObjs.put("invalidCount", resource.getString("tbHead_invalidCount"));
        return headObjs;
    }
    
    /*
     * 计算每个表头名称前面添加相应长度的空格。
     */
    private String getValidTabHeadText(String tabHead, String tabCont)
    {
        // Each column is as wide as the wider of header and value, plus COL_SPACE. Example: header
        // width 6 and value width 10 give 10 + 4 - 6 = 8 trailing spaces, a 14-wide column; a
        // value no wider than the header leaves the header with 4 trailing spaces.
        int spaceCount = COL_SPACE;
        int length1 = getStrLength(tabCont);
        int length2 = getStrLength(tabHead);
        if (length1 > length2)
        {
            spaceCount = length1 + COL_SPACE - length2;
        }
        return addSpecialCharStr(tabHead, " ", spaceCount, false);
    }
    
    /*
     * Create the 1st part of report: Title.
     */
    private String getTitleCont(Map<String, String> tabHeadObjs)
    {
        StringBuilder cont = new StringBuilder("");
        Set<String> keys = tabHeadObjs.keySet();
        int totalLength = 0;
        // Sums the padded widths of all nine headers, which is the width of the header row.
        for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();)
        {
            String key = iterator.next();
            totalLength = totalLength + getStrLength(tabHeadObjs.get(key));
        }
        String title = resource.getString("title");
        // Example: a total of 100 and a title width of 20 give 40 leading spaces. If the title is
        // at least as wide as the total, this is zero or negative, and addSpecialCharStr then
        // returns an empty string for the title line.
        int spaceLength = (totalLength - getStrLength(title)) / 2;
        cont.append(addSpecialCharStr(title, " ", spaceLength, true)).append(lineSep);
        // "*".length = 1
        cont.append(addSpecialCharStr("", "*", totalLength, true)).append(lineSep);
        return cont.toString();
    }
    
    /*
     * Create the 2nd part of rep, Table head.
     */
    private String getTabHeadCont(Map<String, String> tabHeadObjs)
    {
        StringBuilder cont = new StringBuilder("");
        // Fixed column order; getTabBodyCont appends values in the same order, so each value lines
        // up under its header.
        cont.append(tabHeadObjs.get("port"));
        cont.append(tabHeadObjs.get("linkID"));
        cont.append(tabHeadObjs.get("gateWayIP"));
        cont.append(tabHeadObjs.get("startTime"));
        cont.append(tabHeadObjs.get("periodUnit"));
        cont.append(tabHeadObjs.get("testTotalTime"));
        cont.append(tabHeadObjs.get("testTotalErrBits"));
        cont.append(tabHeadObjs.get("errBitRate"));
        cont.append(tabHeadObjs.get("invalidCount"));
        cont.append(lineSep);
        return cont.toString();
    }
    
    /*
     * Create the report body, Table body.
     */
    private String getTabBodyCont(PRBSTestDataBean dataBean, Map<String, String> tabHeadObjs, int neid)
    {
        StringBuilder cont = new StringBuilder("");
        // Port name.
        String str = dataBean.getPortName();
        // Each value gets trailing spaces up to its header's width, both measured with
        // getStrLength.
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("port")) - getStrLength(str), false));
        
        // Link ID.
        str = dataBean.getLinkId();
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("linkID")) - getStrLength(str), false));
        
        // GateWay IP.
        str = String.valueOf(dataBean.getNeIp());
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("gateWayIP")) - getStrLength(str), false));
        
        // Test start time.
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(dataBean.getStartTimeLong());
        // The start time is printed through the NE's time zone bean, not through
        // PRBSTestDataBean.getStartTime.
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        str = timezonebean.calendarToTime(startTime);
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("startTime")) - getStrLength(str), false));
        
        // Period unit.
        str = dataBean.getUnit();
        // getUnit turns the stored code into text such as 1s, 10min or 1h.
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("periodUnit")) - getStrLength(str), false));
        
        // Test total time.
        str = String.valueOf(dataBean.getTestTotalTime());
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("testTotalTime")) - getStrLength(str), false));
        
        // Total error bits.
        str = String.valueOf(dataBean.getTestTotalErrBits());
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("testTotalErrBits")) - getStrLength(str), false));
        
        // Error bit rate.
        str = dataBean.getErrBitRate();
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("errBitRate")) - getStrLength(str), false));
        
        // Invalid period count.
        str = String.valueOf(dataBean.getInvalidCount());
        // Last column: its header carries no extra padding, so the gap here is the header width
        // minus the value width.
        cont.append(addSpecialCharStr(str, " ",
            getStrLength(tabHeadObjs.get("invalidCount")) - getStrLength(str), false));
        
        cont.append(lineSep);
        return cont.toString();
    }
    
    /*
     * 计算字符串前面或后面添加的字符串个数。
     */
    private String addSpecialCharStr(String str, String ch, int length, boolean positon)
    {
        // A count of zero or less returns an empty string, dropping str as well as the padding.
        if (length <= 0)
        {
            return "";
        }
        StringBuilder res = new StringBuilder("");
        for (int i = 0; i < length; ++i)
        {
            res.append(ch);
        }
        // positon true puts the padding before str, as for the centred title; false puts it after,
        // as for the table cells.
        if (positon)
        {
            res.append(str);
            return res.toString();
        }
        else
        {
            return str.concat(res.toString());
        }
    }
    
    private int getStrLength(String value)
    {
        // value must not be null, because toCharArray throws NullPointerException on null.
        char[] charr = value.toCharArray();
        int length = 0;
        for (int i = 0, m = charr.length; i < m; i++)
        {
            char ch = charr[i];
            // Any char above 128 counts as two columns, and any other as one. Example: two Chinese
            // characters measure 4, while "abc" measures 3.
            if (ch > 128)
            {
                // 包含汉字
                length += 2;
            }
            else
            {
                length += 1;
            }
        }
        return length;
    }
    
    /**
     * Bean class
     * 
     */
    private class PRBSTestDataBean
    {
        private String linkId;
        
        private String neIp;
        
        private int boardType;
        
        private String portName;
        
        /**
         * Start time in epoch milliseconds, as returned by getStartTimeToLong.
         */
        private long startTime;
        
        /**
         * Period unit code; getUnit gives its text.
         */
        private int unit;
        
        /**
         * Effective test seconds from getRealTestTotalTime.
         */
        private long testTotalTime;
        
        private long testTotalErrBits;
        
        private String errBitRate;
        
        private int invalidCount;
        
        public String getLinkId()
        {
            return linkId;
        }
        
        public void setLinkId(String linkId)
        {
            this.linkId = linkId;
        }
        
        public String getNeIp()
        {
            return neIp;
        }
        
        public void setNeIp(String neIp)
        {
            this.neIp = neIp;
        }
        
        public int getBoardType()
        {
            return boardType;
        }
        
        public void setBoardType(int boardType)
        {
            this.boardType = boardType;
        }
        
        public String getPortName()
        {
            return portName;
        }
        
        public void setPortName(String portName)
        {
            this.portName = portName;
        }
        
        public String getStartTime()
        {
            // Formats with Date.toString in the server's default time zone; only the start time
            // header width uses this.
            return new Date(this.startTime).toString();
        }
        
        public long getStartTimeLong()
        {
            return this.startTime;
        }
        
        public void setStartTime(long startTime)
        {
            this.startTime = startTime;
        }
        
        public String getUnit()
        {
            // Codes 1, 2 and 3 map to 1s, 10min and 1h; any other code, including the default 0,
            // also reads as 1s.
            switch (this.unit)
            {
                case 1:
                    return "1s";
                case 2:
                    return "10min";
                case 3:
                    return "1h";
                default:
                    break;
            }
            return "1s";
        }
        
        public void setUnit(int unit)
        {
            this.unit = unit;
        }
        
        public long getTestTotalTime()
        {
            return testTotalTime;
        }
        
        public void setTestTotalTime(long testTotalTime)
        {
            this.testTotalTime = testTotalTime;
        }
        
        public long getTestTotalErrBits()
        {
            return testTotalErrBits;
        }
        
        public void setTestTotalErrBits(long testTotalErrBits)
        {
            this.testTotalErrBits = testTotalErrBits;
        }
        
        public String getErrBitRate()
        {
            return errBitRate;
        }
        
        public void setErrBitRate(String errBitRate)
        {
            this.errBitRate = errBitRate;
        }
        
        public int getInvalidCount()
        {
            return invalidCount;
        }
        
        public void setInvalidCount(int invalidCount)
        {
            this.invalidCount = invalidCount;
        }
    }
}
