/*
 * Serves the text of a stored file for a network element back to the HTTP client, with GET and
 * POST both handled by doPost. doPost reads the fileName and neID parameters and maps the client
 * file name to the stored name with TESLMOCAEDataMgr. It then resolves the element's base
 * directory and confirms the file is a regular file inside that directory before asking
 * TESLMOCAEDataMgr to load it. On success the loaded object's string form is written as the body.
 * When a parameter is missing, the file is rejected or the load fails, a Datainterface carrying an
 * error message is marshalled to XML and written instead, and the method returns early.
 */
package com.huawei.nglct.nemgr.marine.ocae.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * TEOCAELoadFileContentServlet
 */
public class TEOCAELoadFileContentServlet extends HttpServlet {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 25768484531345L;
    
    // File not exist
    private static final int FILE_NOT_EXIST = 1090781211;
    
    // Failed to parse the file
    private static final int FAILED_TO_PARSE_FILE = 1090781212;
    
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * doGet , to support GET Http Request
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws ServletException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        // Both request kinds read the same query parameters, so GET and POST give the same result.
        doPost(req, rsp);
    }
    
    /**
     * doPost , to support POST Http Request
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        // The content type with its charset is set before getWriter is first called, which the
        // servlet API requires for the UTF-8 encoding to apply to the writer.
        rsp.setContentType("text/xml;charset=UTF-8");
        rsp.setHeader("Cache-Control", "no-cache");
        rsp.setHeader("Pragma", "no-cache");
        String filename = req.getParameter("fileName");
        NORMAL_LOGGER.info("MARINE Load File Content. fileName->{}", filename);
        String neIDStr = req.getParameter("neID");
        // neID stays 0 when the parameter is absent. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException, which nothing here catches.
        int neID = 0;
        
        if (neIDStr != null) {
            neID = Integer.parseInt(neIDStr);
        }
        
        // From here filename holds the converted stored name, and the null check below tests this
        // converted value.
        filename = TESLMOCAEDataMgr.convertAppletFileNameToNMUTCFileName(filename, neID);
        
        NORMAL_LOGGER.info("MARINE ---- RECIEVE load file content request!");
        NORMAL_LOGGER.info("MARINE Load File Content.  fileName->{}", filename);
        NORMAL_LOGGER.info("MARINE ---- neID->{}", neIDStr);
        
        if (null == neIDStr || null == filename) {
            NORMAL_LOGGER.info("MARINE ---- wrong parameters.");
            NORMAL_LOGGER.info("MARINE ---- fileName-> NULL");
            NORMAL_LOGGER.info("MARINE ---- neID-> NULL");
            Datainterface outputData = new Datainterface();
            Writer out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            
            try {
                outputData.marshal(out);
                rsp.getWriter().print(out.toString());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOCAELoadFileContentServlet.doPost() Exception!", e);
            }
            return;
        }
        
        String value = "";
        boolean exist = true;
        // The directory is built from the real NE id, while loadFileContent below receives the
        // neID from the request.
        int realNEID = TESLMOCAEDataMgr.getRealNEID(neID);
        String basePath = TESLMOCAEDataMgr.getAbstractPath(realNEID);
        String absFilePath = basePath + filename;
        // Both paths pass through TECommUtil.getAbsolutePath, so isInsideFolder compares them in
        // the same form.
        File file = new File(TECommUtil.getAbsolutePath(absFilePath));
        File baseDir = new File(TECommUtil.getAbsolutePath(basePath));
        
        // A file outside the base directory, a missing path and a directory all get the same
        // FILE_NOT_EXIST reply.
        if (!isInsideFolder(baseDir, file) || !file.exists() || !file.isFile()) {
            exist = false;
        }

        if (exist) {
            // A null result from the loader is reported as a parse failure.
            Object obj = TESLMOCAEDataMgr.loadFileContent(neID, filename);
            
            if (null != obj) {
                NORMAL_LOGGER.info("MARINE ---- SUCCEEDED to load file content.");
                value = obj.toString();
            } else {
                NORMAL_LOGGER.info("MARINE ---- FAILED to load file content");
                Datainterface outputData = new Datainterface();
                Writer out = new StringWriter();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FAILED_TO_PARSE_FILE));
                
                try {
                    outputData.marshal(out);
                    rsp.getWriter().print(out.toString());
                    rsp.getWriter().flush();
                    rsp.getWriter().close();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEOCAELoadFileContentServlet.doPost() Exception!", e);
                }
                return;
            }
        } else {
            NORMAL_LOGGER.info("MARINE ---- file not exist");
            Datainterface outputData = new Datainterface();
            Writer out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_EXIST));
            
            try {
                outputData.marshal(out);
                rsp.getWriter().print(out.toString());
                rsp.getWriter().flush();
                rsp.getWriter().close();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOCAELoadFileContentServlet.doPost() Exception!", e);
            }
            return;
        }
        
        try {
            // On success the content is written as is, without a Datainterface wrapper.
            rsp.getWriter().print(value);
            rsp.getWriter().flush();
            rsp.getWriter().close();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TEOCAELoadFileContentServlet.doPost() fail!", e);
        }
    }
    
    /**
     * Canonical paths resolve ".." segments and symbolic links before the prefix test. The
     * appended separator stops a sibling directory from matching, so base "/d/ne1" rejects
     * "/d/ne1x/f" but accepts "/d/ne1/f". The base directory itself fails the test because its
     * path lacks the trailing separator. Any IOException during resolution counts as outside.
     */
    private static boolean isInsideFolder(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
