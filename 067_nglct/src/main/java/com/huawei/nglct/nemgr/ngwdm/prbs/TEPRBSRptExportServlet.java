/*
 * Builds a PRBS test report for one port and streams it back over HTTP. It parses the NE, slot,
 * port and optional path from the request and loads the prbsres resource file for the current
 * language. It then gathers the user/time text, the test detail text and, when the NE or board
 * supports it, packet and byte statistics, and draws the bit test picture. All of this goes into a
 * TEPRBSRptInfo, which TEPRBSRptExport turns into a file and writes to the response. POST requests
 * take the same path as GET.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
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
 * Exports the PRBS test report.
 */
public class TEPRBSRptExportServlet extends HttpServlet {
    
    /**
     * message serial id
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Reads neid, slotid and port with Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException before anything is written to the response.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        
        TELogFactory.getNormalLogger().debug("TEPRBSRptExportServlet begin!");
        
        int neid = Integer.parseInt(request.getParameter("neid"));
        
        // get the resource file
        StringBuffer resFilePath = new StringBuffer("ngwdm").append(File.separator)
        .append("res").append(File.separator).append("prbs").append(File.separator)
        .append("prbsres_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        // The resource lookup depends on both the NE and the language, so every label below
        // (title, map keys, legend) comes from that per-NE, per-language prbsres file.
        TEResourceUtil res = TEGetFilePath.getResource(neid, resFilePath);
        
        int slotid = Integer.parseInt(request.getParameter("slotid"));
        int portid = Integer.parseInt(request.getParameter("port"));
        String pathStr = request.getParameter("path");
        // -1 marks "no path" when the request has no path parameter; the same -1 convention is
        // used when the port name is built in the start and stop beans.
        int pathid = -1;
        if(null != pathStr){
            pathid = Integer.parseInt(pathStr);
        }
        
        // One port name drives both the report file name (after character replacement) and the
        // picture lookup in drawBitTestPic, which receives the unmodified name.
        String portName = TEPRBSUtility.getPortName(neid, slotid, portid, pathid);
        
        //"/\:*"<>|?' the special char not allowed in windows and unix.
        String portStr = doSpecialChar(portName);
        
        // get the report file name
        String fileName = portStr + "_"
                        + res.getString("ID_REPORT_TITLE");
        
        // get the title
        String title = res.getString("ID_REPORT_TITLE");
        
        // get the user and time form report pdf
        LinkedHashMap<String, String> userTimeMap = 
                TEPRBSRptExport.getUserTimeMap(request, res);    
        
        // get the test detail context form report pdf
        LinkedHashMap<String, String> detailTextMap = 
                TEPRBSRptExport.getDetailTextMap(request, res, neid, slotid, portid, pathid);  
        
        // get Statistics 
        if (TEPRBSRptExportUtil.isSupportExport(neid, slotid)){
            // Statistics are appended after the test detail entries because LinkedHashMap keeps
            // insertion order; a key already present would keep its position but take the new
            // value.
            detailTextMap.putAll(TEPRBSRptExportUtil.getPrbsStatistics(res, neid
                    , slotid, portid, pathid));
        }
        
        // create picture
        BufferedImage img = TEPRBSDrawPic.getInstance().drawBitTestPic(neid, portName);
        
        // get the lengend context of picture
        String lengend = TEPRBSRptExport.getLengendText(request, res);
        
        // Both text maps go through addColon4Value before they are stored, so they reach the
        // exporter in their final form, while the title, image and legend are stored as built.
        TEPRBSRptInfo info = new TEPRBSRptInfo();
        info.setFileName(fileName);
        info.setTitle(title);
        info.setUserTimeMap(TEPRBSRptExport.addColon4Value(userTimeMap, res));
        info.setDetailTextMap(TEPRBSRptExport.addColon4Value(detailTextMap, res));
        info.setImg(img);
        info.setLengend(lengend);
        
        // Export and write failures are only logged; no error status or body is sent from here, so
        // the client receives whatever the response holds at that point.
        try{
            TEPRBSRptExport export = TEPRBSRptExport.getInstance(info);
            File file = export.doExport();
            export.writeToRsp(request, response, file);
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("TEPRBSRptExport export and write failed.", e);
        }
    }   
    
    /**
     * Replaces each of / \ : * " < > | ? with an underscore so the port name can be used as a file
     * name, for example a/b:c becomes a_b_c; other characters are left unchanged.
     */
    private String doSpecialChar(String portName){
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
     * Delegates to doGet, so POST and GET share the same parameters and behaviour.
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        this.doGet(request, response);
    }
    
}
