/*
 * Serves a bit-test report export for one port on GET and POST. It reads the neid, slotid, port
 * and path request parameters, then builds the port name. That name is the file-name prefix and
 * also the key under which the chart's test data is cached. It loads the localized report texts,
 * collects the header maps, legend and chart image into a TEPRBSRptInfo, and hands that to
 * TEPRBSRptExport, which creates the file and writes it to the response. A failure during export
 * or writing is only logged.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.pdf.TEPRBSRptExport;
import com.huawei.nglct.pdf.TEPRBSRptInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEPRBSRptExportServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected void doGet(HttpServletRequest request, HttpServletResponse response) 
            throws ServletException, IOException {
        TELogFactory.getNormalLogger().debug("TEPRBSRptExportServlet begin!");

        // Integer.parseInt throws NumberFormatException when neid, slotid or port is missing or
        // not numeric, so those three parameters are required.
        int neid = Integer.parseInt(request.getParameter("neid"));

        StringBuffer resFilePath = new StringBuffer("sdh").append(File.separator).append("res")
                .append(File.separator).append("bittest").append(File.separator).append("bittestres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, resFilePath);

        int slotid = Integer.parseInt(request.getParameter("slotid"));
        int portid = Integer.parseInt(request.getParameter("port"));
        String pathStr = request.getParameter("path");
        
        // -1 stands for "no path" whenever the path parameter is absent or not numeric, and it is
        // passed on in that form to the port-name and detail lookups.
        int pathid = -1;
        if (TEStringUtils.isNumeric(pathStr)) {
            pathid = Integer.parseInt(pathStr);
        }
        
        // 拼装文件名
        String portName = TEBitTestUtility.getPortName(neid, slotid, portid, pathid);
        String portStr = this.doSpecialChar(portName);
        String fileName = portStr + '_' + res.getString("ID_REPORT_TITLE");

        String title = res.getString("ID_REPORT_TITLE");
        LinkedHashMap<String, String> userTimeMap = TEPRBSRptExport.getUserTimeMap(request, res);
        LinkedHashMap<String, String> detailTextMap =
                TEPRBSRptExport.getDetailTextMap(request, res, neid, slotid, portid, pathid);
        // portName is the same getPortName key that TEQueryNormalBitTestBean uses to store its
        // TEBitTestData, so the chart shows the last queried result for this port.
        BufferedImage img = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, portName);

        String lengend = TEPRBSRptExport.getLengendText(request, res);

        TEPRBSRptInfo info = new TEPRBSRptInfo();
        info.setFileName(fileName);
        info.setTitle(title);
        info.setUserTimeMap(TEPRBSRptExport.addColon4Value(userTimeMap, res));
        info.setDetailTextMap(TEPRBSRptExport.addColon4Value(detailTextMap, res));
        info.setImg(img);
        info.setLengend(lengend);

        // The exception is caught and logged without rethrowing, so on failure the response gets
        // no file and no error status from this method.
        try {
            TEPRBSRptExport export = TEPRBSRptExport.getInstance(info);
            File file = export.doExport();
            export.writeToRsp(request, response, file);
        }
        catch (Exception e) {

            TELogFactory.getNormalLogger().error("TEPRBSRptExport export and write failed.", e);

        }
    }

    /**
     * 将端口名中不能用于文件名的字符替换为下划线
     * 
     * @param portName 端口名
     * @return String
     */
    private String doSpecialChar(String portName) {
        // For example, "1-SL1/2:3" becomes "1-SL1_2_3".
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

    /**
     * POST is handled exactly like GET.
     */
    protected void doPost(HttpServletRequest arg0, HttpServletResponse arg1) throws ServletException, IOException {
        this.doGet(arg0, arg1);
    }
    
}
