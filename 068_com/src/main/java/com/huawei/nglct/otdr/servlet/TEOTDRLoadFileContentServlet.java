/*
 * Answers HTTP requests for the content of a named file kept under a per-element base folder. GET
 * is passed to the POST handler, which reads the fileName and neID parameters and converts the
 * name through TESLMOTDRDataMgr when it lacks "mid". It then builds the path from the base folder
 * of the real element ID and requires the file to exist, be a regular file and lie canonically
 * inside that folder. On success the loaded object's string form is written; on any failure a
 * Datainterface holding a looked-up error message is marshalled and written instead.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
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

/*
 * This class is designed for loading file content.
 */
public class TEOTDRLoadFileContentServlet extends HttpServlet {
    /**
     * Error code looked up when the resolved path is missing, is not a regular file, or falls
     * outside the base folder.
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    /**
     * Error code used when the file passed every path check but loadFileContent returned null.
     */
    private static final int FAILED_TO_PARSE_FILE = 1090781212;

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Do get.<br>
     *
     *
     * @param req
     *            Http.ServletRequest
     * @param rsp
     *            Http.ServletResponse
     * @throws ServletException
     *             ServletException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        // GET is treated exactly like POST, so both take the same query parameters and give the
        // same responses.
        doPost(req, rsp);
    }

    /**
     * Do post.<br>
     *
     *
     * @param req
     *            Http.ServletRequest
     * @param rsp
     *            Http.ServletResponse
     * @throws ServletException
     *             ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        // These headers are set before anything is written, and the no-cache pair stops a client
        // from reusing an earlier file's content.
        rsp.setContentType("text/xml;charset=UTF-8");
        rsp.setHeader("Cache-Control", "no-cache");
        rsp.setHeader("Pragma", "no-cache");

        String filename = req.getParameter("fileName");

        log.info("MARINE Load File Content. fileName->" + filename);
        String neIDStr = req.getParameter("neID");
        // neID must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException for anything else.
        int neID = Integer.parseInt(neIDStr);
        // 文件名不含mid时转换为网管文件名
        if (-1 == filename.indexOf("mid")) {
            filename = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(filename, neID);
        }

        log.info("MARINE ---- RECIEVE load file content request!");
        log.info("MARINE Load File Content.  fileName->" + filename);
        log.info("MARINE ---- neID->" + neIDStr);

        if ((null == neIDStr) || (null == filename)) {
            log.info("MARINE ---- wrong parameters.");
            log.info("MARINE ---- fileName-> NULL");
            log.info("MARINE ---- neID-> NULL");
            Datainterface outputData = new Datainterface();
            Writer out = new StringWriter(); // NOPMD
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                outputData.marshal(out);

                rsp.getWriter().print(out.toString());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEOTDRLoadFileContentServlet.doPost() Exception!", e);
            }
        }
        String value = "";
        boolean exist = true;
        // The base folder comes from the real element ID, while loadFileContent below still
        // receives the original neID and the possibly converted filename.
        int realNEID = TESLMOTDRDataMgr.getRealNEID(neID);
        String basePath = TESLMOTDRDataMgr.getAbstractPath(realNEID);
        // Plain concatenation lets filename carry ".." segments, so the canonical containment test
        // below is what keeps the result under basePath.
        String absFilePath = basePath + filename;

        File file = new File(TECommUtil.getAbsolutePath(absFilePath)); // NOPMD
        File baseDir = new File(TECommUtil.getAbsolutePath(basePath)); // NOPMD
        // Any one of the three failed tests leads to the file-not-exist error branch.
        if (!file.exists() || !file.isFile() || !isInsideFolder(baseDir, file)) {
            exist = false;
        }

        if (exist) { // 文件存在，读取文件内容
            // Passing the path checks does not ensure the content can be read, and a null result
            // is the signal for the parse-failure error.
            Object obj = TESLMOTDRDataMgr.loadFileContent(neID, filename);
            if (null != obj) { // 读取文件内容成功
                log.info("MARINE ---- SUCCEEDED to load file content.");
                value = obj.toString();
                try {
                    // Raw content is written as-is under the text/xml content type set at the
                    // start.
                    rsp.getWriter().print(value);
                    rsp.getWriter().flush();
                    rsp.getWriter().close();
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEOTDRLoadFileContentServlet.doPost() fail!", e);
                }
                return;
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
                    TELogFactory.getNormalLogger().error("TEOTDRLoadFileContentServlet.doPost() Exception!", e);
                }
                return;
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
                TELogFactory.getNormalLogger().error("TEOTDRLoadFileContentServlet.doPost() Exception!", e);
            }
            return;
        }
    }

    /**
     * Canonical paths resolve "." and ".." and symbolic links before comparing. A separator is
     * appended so the prefix test respects folder boundaries: with base /data/ne1, a file at
     * /data/ne10/a.sor fails because it lacks the prefix "/data/ne1/". The base folder itself also
     * fails, since "/data/ne1" does not start with "/data/ne1/".
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder, so the caller reports
            // the file as not existing.
            return false;
        }
    }
}
