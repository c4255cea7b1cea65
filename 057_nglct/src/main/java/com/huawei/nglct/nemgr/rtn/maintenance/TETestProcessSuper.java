/*
 * Supplies shared helpers for maintenance test handlers: a static map from test item codes to
 * short names, a per-session cache of report bytes, a report download and a one-value reply.
 * performBussinessProcess does nothing here, so request handling comes from subclasses.
 * exportReport exports whatever bytes sit in data under the session id: it writes them to a file
 * named after the session in the report directory, then streams that file back as an attachment.
 * retPlan wraps one item string in a Datainterface and writes its marshalled text to the response
 * writer.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 业务数据的获取公用类（实现TESpecialAppInterface）.
 */
public class TETestProcessSuper implements TESpecialAppInterface
{
    /**
     * 测试项编号与名称的映射
     */
    protected static final Map<Integer, String> items;
    
    /**
     * 按会话缓存的报告数据
     */
    protected static Map<String, byte[]> data = Collections.synchronizedMap(new HashMap<String, byte[]>());
    
    /**
     * 初始化测试项名称
     */
    static
    {
        // Keys are the TEMaintenanceConstants item codes; if two of those constants had the same
        // value, the later put would replace the earlier name.
        items = new HashMap<Integer, String>();
        items.put(TEMaintenanceConstants.NEATTR_TEST_ITEM,
                "NeAttr");
        items.put(TEMaintenanceConstants.ALARM_TEST_ITEM,
                "Alarm");
        items.put(TEMaintenanceConstants.ODUATTR_TEST_ITEM,
                "ODUAttr");
        items.put(TEMaintenanceConstants.AM_TEST_ITEM,
                "AM");
        items.put(TEMaintenanceConstants.HSB_TEST_ITEM,
                "HSB");
        items.put(TEMaintenanceConstants.AUTOAM_TEST_ITEM,
                "AutoAM");
    }
    
    /**
     * 空实现，由子类覆盖
     *
     * @param request request
     * @param response response
     */
    public void performBussinessProcess(
            HttpServletRequest request, HttpServletResponse response) {
        // Deliberately empty so that subclasses which only need the export or plan helpers are not
        // forced to implement request handling.
        return;
    }
    
    /**
     * 导出测试结果
     *
     * @param request request
     * @param response response
     * @param sessionId sessionId
     * @param item item
     */
    protected void exportReport(
            HttpServletRequest request, HttpServletResponse response,
            String sessionId, Integer item) {
        // Declared outside the try so the finally block can close whichever streams were actually
        // opened before a failure.
        ServletOutputStream out = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileOutputStream output = null;
        StringBuilder fileName = new StringBuilder("");
        try {
            // A null or missing report directory ends the export with no headers and no body
            // written to the response.
            File temp = TERWCfgFile.getBundleRWCfgFileObj(
                    TEResourceManager.class, "report");
            if ((null == temp) || !temp.exists()) {
                TELogFactory.getNormalLogger().error("Report Dir is not exist");
                return;
            }
            File reportDir = new File(temp.getCanonicalPath()
                    + File.separator + "inteTest");
            // Builds report/inteTest/<sessionId>.txt, so each session gets its own file.
            fileName.append(temp.getCanonicalPath()).append(File.separator)
                    .append("inteTest").append(File.separator)
                    .append(sessionId).append(".txt");
            temp = new File(fileName.toString());
            // Comparing canonical paths rejects session ids that leave the inteTest directory; for
            // example, "../x" resolves to report/x.txt, which does not start with
            // report/inteTest/, so nothing is exported.
            if (!temp.getCanonicalPath().startsWith(
                    reportDir.getCanonicalPath() + File.separator)) {
                TELogFactory.getNormalLogger().error("Invalid report file name");
                return;
            }
            // An earlier file for the same session is deleted first so createNewFile can succeed;
            // the delete result is only logged.
            if (!!temp.exists()) {
                boolean result = temp.delete();
                TELogFactory.getNormalLogger().error("Delete File:" + result);
            }
            // createNewFile returns false if the file still exists, for example after a failed
            // delete, and the export then stops.
            boolean createFile = temp.createNewFile();
            if (createFile) {
                output = new FileOutputStream(temp);
                // remove both reads and clears the cache entry, so a second export for the same
                // session writes and sends an empty file.
                byte[] cached = data.remove(sessionId);
                if (cached != null) {
                    output.write(cached);
                }
            } else {
                TELogFactory.getNormalLogger().error("Create file failed");
                return;
            }
            // Headers must be set before getOutputStream is called. The client always sees the
            // name Report.txt, whatever the session id.
            response.setContentType("application/x-download");
            response.setHeader("Content-Disposition",
                    "attachment; filename=\"Report.txt\"");
            response.setHeader("Expires", "0");
            response.setHeader("Pragma", "public");
            response.setHeader("Cache-Control",
                    "must-revalidate, post-check=0, pre-check=0");
            response.setHeader("Cache-Control", "public");
            out = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(temp));
            bos = new BufferedOutputStream(out);
            byte[] buff = new byte[2048];
            int bytesRead;
            // Copies in 2048-byte chunks until read returns -1 at end of file.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("Report Dir is not exist");
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Report Dir is not exist");
        } finally {
            // Closing bos flushes its buffer to the servlet stream and closes that stream too; the
            // report file itself is left on disk.
            try {
                if (output != null) {
                    output.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("Close stream failed");
            }
        }
        return;
    }
    
    /**
     * 向前台返回测试项列表
     *
     * @param request request
     * @param response response
     * @param item item
     */
    protected void retPlan(HttpServletRequest request,
            HttpServletResponse response, String item) {
        // The reply is a single row holding one param named "item" whose value is the item
        // argument.
        Datainterface outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        RowParams row = new RowParams();
        bus.addRowParams(row);
        Param param = new Param();
        param.setName("item");
        param.setValue(item);
        row.addParam(param);
        
        try {
            StringWriter out = new StringWriter();
            // Marshalling into a StringWriter first means that if marshal throws, nothing has been
            // written to the response.
            outputData.marshal(out);
            PrintWriter print = response.getWriter();
            print.print(out.toString());
        } catch (Exception e) {
            // Every failure is only logged, so the client receives an empty body.
            TELogFactory.getNormalLogger().error("inner error", e);
        }
    }
    
}
