/*
 * Serves a PRBS test report download, handling POST the same way as GET. It reads the NE, slot,
 * port and optional path ids from request parameters and loads a language-specific resource file
 * for labels. It then gathers the user/time and detail text maps, adds optional statistics and a
 * drawn bit-test picture, and packs everything into a TEPRBSRptInfo. TEPRBSRptExport builds the
 * file from that and writes it to the response, named after the sanitized port name plus the
 * localized report title.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSRptExportUtil;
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

/**
 * Exports a PRBS test report and writes it to the response.
 */
public class TEPRBSRptExportServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    /**
     * This constructor is used to instantiate the servlet.
     */
    public TEPRBSRptExportServlet() {
        
    }

    /**
     * {@inheritDoc}
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) 
    		throws ServletException, IOException {
        TELogFactory.getNormalLogger().debug("TEPRBSRptExportServlet begin!");
        
        //set file name as port name
        //File name:  portName_PRBS Test Report
        
        int neid = Integer.parseInt(request.getParameter("neid"));
        // The path has the form ngwdm/res/prbs/prbsres_<language>.ini, with the current system
        // language inserted, so labels follow the UI language.
        StringBuffer resFilePath =
                new StringBuffer("ngwdm").append(File.separator).append("res").append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, resFilePath);
        
        // slotid and port, like neid, must be present and numeric; parseInt throws
        // NumberFormatException otherwise, and that happens outside the try block below.
        int slotid = Integer.parseInt(request.getParameter("slotid"));
        int portid = Integer.parseInt(request.getParameter("port"));
        String pathStr = request.getParameter("path");
        // -1 stands for "no path" when the parameter is absent and is passed as-is to getPortName
        // and the export helpers.
        int pathid = -1;
        if (null != pathStr) {
            pathid = Integer.parseInt(pathStr);
        }
        // The raw port name is kept for the picture lookup, while only the sanitized copy goes
        // into the file name.
        String portName = TEPRBSUtility.getPortName(neid, slotid, portid, pathid);
        String portStr = this.doSpecialChar(portName);
        String fileName = portStr + "_" + res.getString("ID_REPORT_TITLE");
        
        String title = res.getString("ID_REPORT_TITLE");
        
        //get test info from parameter
        LinkedHashMap<String, String> userTimeMap = TEPRBSRptExport.getUserTimeMap(request, res);
        LinkedHashMap<String, String> detailTextMap = TEPRBSRptExport.getDetailTextMap(request, res, neid, slotid, portid, pathid);
        
       // Statistics are merged after the base details, so any key present in both maps takes the
       // statistics value.
       if (TEPRBSRptExportUtil.isSupportExport(neid, slotid)) {
           detailTextMap.putAll(TEPRBSRptExportUtil.getPrbsStatistics(res, neid, slotid, portid, pathid));
       }
        
        BufferedImage img = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, portName);
        
        //get lengend text
        String lengend = TEPRBSRptExport.getLengendText(request, res);
        
        TEPRBSRptInfo info = new TEPRBSRptInfo();
        info.setFileName(fileName);
        info.setTitle(title);
        // Colons are added only to the copies stored in the report info, after all entries,
        // including the merged statistics, are in place.
        info.setUserTimeMap(TEPRBSRptExport.addColon4Value(userTimeMap, res));
        info.setDetailTextMap(TEPRBSRptExport.addColon4Value(detailTextMap, res));
        info.setImg(img);
        info.setLengend(lengend);
        
        // Any failure while building or writing the file is logged here, and the method then
        // returns without writing anything further itself.
        try {
            TEPRBSRptExport export = TEPRBSRptExport.getInstance(info);
            File file = export.doExport();
            export.writeToRsp(request, response, file);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEPRBSRptExport export and write failed.", e);
        }
    }
    
    /**
     * Replaces characters not allowed in file names with "_".
     */
    private String doSpecialChar(String portName) {
        // Each listed character becomes an underscore, so for example "a/b:c" yields "a_b_c";
        // other characters pass through unchanged.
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
     * {@inheritDoc}
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) 
    		throws ServletException, IOException {
        // Delegates so that both request methods read the same parameters and produce the same
        // report.
        this.doGet(request, response);
    }
}
