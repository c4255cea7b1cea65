/*
 * Serves the content of a per-NE OCAE file as the HTTP reply, for both GET and POST. doPost maps
 * the requested applet file name to the NE-side name and resolves the NE's base folder. It then
 * uses isInsideFolder together with existence checks to decide whether the file may be read, and
 * only then asks TESLMOCAEDataMgr to load the content. A successful load is printed raw. A failed
 * load, or a file that is missing or outside the folder, produces a marshalled Datainterface that
 * carries an error message instead.
 */
package com.huawei.nglct.otdr.servlet;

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
 * description    ：OCAE file content
 * 
 */
public class TEOCAELoadFileContentServlet extends HttpServlet {

    /**
     * file not exist
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    /**
     * failed to parse file
     */
    private static final int FAILED_TO_PARSE_FILE = 1090781212;

    /**
     * logger
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * processing get request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws ServletException exception
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        doPost(req, rsp);
    }

    /**
     * processing post request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws ServletException exception
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        // The reply is declared as UTF-8 XML, and the no-cache headers keep clients from reusing
        // an earlier file's content.
        rsp.setContentType("text/xml;charset=UTF-8");
        rsp.setHeader("Cache-Control", "no-cache");
        rsp.setHeader("Pragma", "no-cache");
        String filename = req.getParameter("fileName");
        log.info("MARINE Load File Content. fileName->" + filename);
        String neIDStr = req.getParameter("neID");
        int neID = Integer.parseInt(neIDStr);
        // From here on the converted name is the one in use, so the path join and the
        // loadFileContent call below both see the NE-side name.
        filename = TESLMOCAEDataMgr.convertAppletFileNameToNMUTCFileName(filename, neID);

        log.info("MARINE ---- RECIEVE load file content request!");
        log.info("MARINE Load File Content.  fileName->" + filename);
        log.info("MARINE ---- neID->" + neIDStr);
        if (null == neIDStr || null == filename) {
            log.info("MARINE ---- wrong parameters.");
            log.info("MARINE ---- fileName-> NULL");
            log.info("MARINE ---- neID-> NULL");
            Datainterface outputData = new Datainterface();
            Writer out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                outputData.marshal(out);
                rsp.getWriter().print(out.toString());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOCAELoadFileContentServlet.doPost() Exception!", e);
            }

        }
        // exist starts true and is cleared by any failed check below, while value stays empty
        // unless content is actually loaded.
        String value = "";
        boolean exist = true;
        // read file
        int realNEID = TESLMOCAEDataMgr.getRealNEID(neID);
        String basePath = TESLMOCAEDataMgr.getAbstractPath(realNEID);
        String absFilePath = basePath + filename;
        // Both the file and the base folder pass through TECommUtil.getAbsolutePath, so they are
        // resolved the same way before the containment test compares them.
        File file = new File(TECommUtil.getAbsolutePath(absFilePath));
        File baseDir = new File(TECommUtil.getAbsolutePath(basePath));
        // The containment test is checked first, so a name such as ../x that canonicalises outside
        // baseDir is rejected even if that file exists. A directory is also rejected, because it
        // fails isFile.
        if (!isInsideFolder(baseDir, file) || !file.exists() || !file.isFile()) {
            exist = false;
        }
        if (exist) {

            // A null result from loadFileContent is reported as a parse failure rather than as a
            // missing file.
            Object obj = TESLMOCAEDataMgr.loadFileContent(neID, filename);
            if (null != obj) {

                log.info("MARINE ---- SUCCEEDED to load file content.");
                value = obj.toString();
                try {
                    // The content is written as-is, not wrapped in Datainterface, so the client
                    // receives the file text directly.
                    rsp.getWriter().print(value);
                    rsp.getWriter().flush();
                    rsp.getWriter().close();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEOCAELoadFileContentServlet.doPost() fail!", e);
                }
            } else {
                log.info("MARINE ---- FAILED to load file content");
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
            }
        } else {
            log.info("MARINE ---- file not exist");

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
        }
    }

    /**
     * check whether the file lies within the base folder
     * 
     * @param baseDir base folder
     * @param file file
     * @return true if the file is inside the base folder
     */
    private static boolean isInsideFolder(File baseDir, File file) {
        // Canonical paths resolve '.', '..' and symbolic links, so the prefix test compares the
        // real locations.
        try {
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator makes the prefix test exact. With base /data/ne1, a file in
            // /data/ne10 no longer matches, and baseDir itself never counts as inside.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be canonicalised counts as outside, so doPost reports the file as
            // not existing.
            return false;
        }
    }
}
