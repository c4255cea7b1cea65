/*
 * Builds a PRBS test report for one port and writes it to the response; POST is handled the same
 * as GET. The request parameters give the NE, slot, port and paths, which select the language
 * resource, the report detail text and the bit-test chart. Statistics are added to the detail text
 * only when TEPRBSRptExportUtil supports export for the slot. TEPRBSRptExport then builds the file
 * and writes it to the response.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.pdf.TEPRBSRptExport;
import com.huawei.nglct.pdf.TEPRBSRptInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEPRBSRptExportServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // Every parameter must be present and numeric; otherwise parseInt throws
        // NumberFormatException.
        int neid = Integer.parseInt(request.getParameter("neid"));
        StringBuffer resFilePath = new StringBuffer("ngwdm").append(File.separator)
                .append("res").append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, resFilePath);

        int slotid = Integer.parseInt(request.getParameter("slotid"));
        int portid = Integer.parseInt(request.getParameter("port"));
        int otnpath = Integer.parseInt(request.getParameter("otnpath"));
        int otnproPath = Integer.parseInt(request.getParameter("otnproPath"));
        String value = TEPRBSUtility.getValue(neid, slotid, portid, otnpath, otnproPath);
        // The port key is made file-name safe before it is used to draw the chart.
        value = doSpecialChar(value);

        // 获得报告详细信息
        LinkedHashMap<String, String> detailTextMap = TEPRBSRptExport.getDetailTextMap(
                request, res, neid, slotid, portid, otnpath, otnproPath);
        if (TEPRBSRptExportUtil.isSupportExport(neid, slotid))
        {
            detailTextMap.putAll(TEPRBSRptExportUtil.getPrbsStatistics(res, neid, slotid,
                    portid, otnpath, otnproPath));
        }

        // The report's file name starts with the detail entry under the localized "port" label,
        // cleaned the same way, e.g. "A/B:1" becomes "A_B_1".
        String pdfTitle = detailTextMap.get(res.getString("port"));
        pdfTitle = doSpecialChar(pdfTitle);
        String fileName = pdfTitle + "_" + res.getString("ID_REPORT_TITLE");
        BufferedImage img = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, value);
        String lengend = TEPRBSRptExport.getLengendText(request, res);
        String title = res.getString("ID_REPORT_TITLE");
        TEPRBSRptInfo info = new TEPRBSRptInfo();
        info.setFileName(fileName);
        info.setTitle(title);
        LinkedHashMap<String, String> userTimeMap = TEPRBSRptExport.getUserTimeMap(
                request, res);

        // 参数都加上冒号,再放入pdf中
        info.setUserTimeMap(TEPRBSRptExport.addColon4Value(userTimeMap, res));

        info.setDetailTextMap(TEPRBSRptExport.addColon4Value(detailTextMap, res));

        info.setImg(img);
        info.setLengend(lengend);
        // 导出报告
        TEPRBSRptExport export = TEPRBSRptExport.getInstance(info);
        File file = export.doExport();
        export.writeToRsp(request, response, file);
    }

    /**
     * Replaces each of / \ : * " < > | ? with an underscore; a null name makes replace throw.
     */
    private String doSpecialChar(String portName)
    {
        String portStr = portName.replace("/", "_");
        portStr = portStr.replace("\\", "_");
        portStr = portStr.replace(":", "_");
        portStr = portStr.replace("*", "_");
        portStr = portStr.replace("\"", "_");
        portStr = portStr.replace("<", "_");
        portStr = portStr.replace(">", "_");
        portStr = portStr.replace("|", "_");
        portStr = portStr.replace("?", "_");
        return portStr;
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        doGet(request, response);
    }
}
