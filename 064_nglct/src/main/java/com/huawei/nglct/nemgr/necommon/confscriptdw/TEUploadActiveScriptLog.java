/*
 * Exports a script-restore log from a network element (NE) to the HTTP client as a download whose
 * name ends in ".log.gz". The request's neid and sfid are stored in instance fields together with
 * the client address, and the later steps and the log writer read them from there. First a command
 * asks the NE for the log's path, then the file is fetched from the NE with a size cap, and
 * finally the bytes are written to the response under a name built from the NE ID and the current
 * time. If either of the first two steps fails, it writes an operation-log entry and returns null,
 * which ends the request without writing a response.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TEFileTypes;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileAdapter;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * .<br>
 * 导出生效脚本恢复日志
 *
 */

public class TEUploadActiveScriptLog implements TESpecialAppInterface {
    /**
     * 网元的ID.
     */
    private int neid;

    /**
     * 功能ID.
     */
    private int sfid;

    /**
     * 超时值.
     */
    private static final int TIME_OUT = 10;

    /**
     * 客户端IP.
     */
    private String remoteAd;

    /**
     * 日志文件大小上限
     */
    private static final Long MAX_FILE_SIZE = 10 * 1024 * 1024L;

    /**
     * 日志记录器
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * 从网元获取脚本恢复日志并导出到客户端.
     */
    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {
        // parseInt throws NumberFormatException on a missing or non-numeric parameter. These
        // fields must be set before any helper runs, because writeLog and getOperDes read them.
        neid = Integer.parseInt(request.getParameter("neid"));
        sfid = Integer.parseInt(request.getParameter("sfid"));
        remoteAd = request.getRemoteAddr();
        String[] logFileInfo = getLogFileInfo();
        if (logFileInfo == null) {
            return;
        }
        byte[] dataStream = getLogFileFromNE(logFileInfo);
        if (dataStream == null) {
            return;
        }
        // The name is built only after the data has been fetched, so its timestamp is the time of
        // export.
        export(dataStream, response, buildLogFileName());
    }

    /**
     * 网元侧获取脚本恢复日志的路径和名称.
     * @return 从网元获取到的日志文件所在的路径.
     */
    private String[] getLogFileInfo() {
        String[] info = null;
        // When no operation is defined for this NE, null is returned and nothing is logged.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_DOWNLOAD_FILEPATH");
        if (oper == null) {
            return info;
        }
        oper.getInput().getPart("fileType").setValue("3");
        ArrayList<Operation> opers = new ArrayList<>();
        opers.add(oper);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, opers, TIME_OUT, null);
        int logErrCode = 0;
        // Success needs a zero transport return code and also a fault code of "0" on the first
        // output. Otherwise the non-zero code is kept in logErrCode and written to the operation
        // log below.
        if (result.retCode == 0) {
            Output output = oper.getOutput(0);
            if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                String filePath = output.getPartValue("filePath");
                info = new String[2];
                // The path is split at its last '/', so "/a/b/x.gz" gives directory "/a/b" and
                // name "x.gz". The returned path is expected to contain a '/'.
                info[0] = filePath.substring(0, filePath.lastIndexOf("/"));
                info[1] = filePath.substring(filePath.lastIndexOf("/") + 1);
            } else {
                // The fault code is parsed as an int, so it is expected to be numeric.
                logErrCode = Integer.parseInt(output.getFault(0).getCode());
            }
        } else {
            logErrCode = result.retCode;
        }
        if (logErrCode != 0) {
            writeLog(logErrCode, TEErrorResourceUtil.getErrCodeResWithDot(logErrCode));
        }
        return info;
    }

    /**
     * 根据网元名、日期和时间拼成日志文件名，并作为导出时的文件名 NE(x-y)_YYYYMMDD_HHMMSS_scriptrestore.log.gz.
     * @return 构建好的脚本恢复日志文件名称.
     */
    private String buildLogFileName() {
        // The real NE ID holds two parts: its quotient and remainder by 65536 give x and y. For
        // example, 65538 becomes "NE(1-2)".
        int phyNEID = TENEListMgr.getInstance().getNE(neid).getRealNEID();
        String neName = "NE(" + (phyNEID / (256 * 256)) + "-" + (phyNEID % (256 * 256)) + ")";
        Calendar todaysDate = Calendar.getInstance();
        String year = String.valueOf(todaysDate.get(Calendar.YEAR));
        // Calendar months are zero-based, hence the + 1.
        String month = String.valueOf(todaysDate.get(Calendar.MONTH) + 1);
        String day = String.valueOf(todaysDate.get(Calendar.DATE));
        String hour = String.valueOf(todaysDate.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(todaysDate.get(Calendar.MINUTE));
        String second = String.valueOf(todaysDate.get(Calendar.SECOND));
        // Each part except the year is zero-padded to two digits, so month 3 and second 7 become
        // "03" and "07".
        String date = year + covertDateString(month) + covertDateString(day);
        String time = covertDateString(hour) + covertDateString(minute) + covertDateString(second);
        String filename = neName + "_" + date + "_" + time + "_scriptrestore.log.gz";
        return filename;
    }

    /**
     * 日期、时间的字符串如果是一位数，就在前面添加个'0'.
     * @param date
     * @return 如果是单位数前面增加一个"0"符号，否则返回原字符串.
     */
    private String covertDateString(String date) {
        // Only one-character strings get a leading '0'; longer strings such as "12" pass through
        // unchanged.
        if (date.length() == 1) {
            date = "0" + date;
        }
        return date;
    }

    /**
     * 从网元把压缩格式的日志文件拿到服务器.
     * @param fileInfo
     * @see
     * @return 如果获取到的数据为空，则返回null;否者则返回获取到的字节数组.
     */
    private byte[] getLogFileFromNE(String[] fileInfo) {
        TEHFCPFileInfo hcpfFileInfo = new TEHFCPFileInfo();
        // The file request addresses the NE by its real ID, not by the logical neid, and caps the
        // file at MAX_FILE_SIZE (10 * 1024 * 1024 = 10485760 bytes).
        hcpfFileInfo.setNeid(TENEListMgr.getInstance().getNE(neid).getRealNEID());
        hcpfFileInfo.setNeFilePath(fileInfo[0]);
        hcpfFileInfo.setFileName(fileInfo[1]);
        hcpfFileInfo.setFileMaxSize(MAX_FILE_SIZE);
        hcpfFileInfo.setFileType(TEFileTypes.None);
        byte[] data = TEHFCPFileAdapter.getFile(hcpfFileInfo);
        // A null result is logged with error code 2 and returned, which ends
        // performBussinessProcess before anything is exported.
        if (data == null) {
            int logErrCode = 2;
            writeLog(logErrCode, TEErrorResourceUtil.getErrCodeResWithDot(logErrCode));
        }
        return data;
    }

    /**
     * @param data
     * @param response
     * @param fileName
     */
    private void export(byte[] data, HttpServletResponse response, String fileName) {
        // These headers mark the body as an attachment named fileName. Because setHeader replaces
        // an existing value, only "public" remains as the Cache-Control value.
        response.setContentType("application/x-download");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        response.setHeader("Expires", "0");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("Cache-Control", "public");
        ServletOutputStream out = null;
        try {
            out = response.getOutputStream();
            // The whole array is written in one call. A write failure is logged to the operation
            // log with code 2 and the exception message.
            out.write(data);
        } catch (IOException e) {
            writeLog(2, e.getMessage());
            return;
        } finally {
            if (out != null) {
                try {
                    // Closing is tried whenever the stream was obtained. A close failure goes only
                    // to the normal logger.
                    out.close();
                } catch (IOException e) {
                    LOGGER.error("close output stream failed!", e);
                }
            }
            writeLog(0, TEErrorResourceUtil.getErrCodeResWithDot(0));
        }

    }

    /**.<br>
     * 记录日志
     * @param errCode
     * @param errInfo
     */
    private void writeLog(int errCode, String errInfo) {
        try {
            // Builds one operation-log record from the request fields. errCode fills both the
            // result and the error code, and getOperDes supplies both the operation name and the
            // description.
            TELogInfo loginfo = new TELogInfo();
            loginfo.setUserID(TESecurityVerify.getSuperUserID());
            loginfo.setCmdID(sfid);
            loginfo.setLocation(remoteAd);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(getOperDes());
            loginfo.setOperateObject(TENEListMgr.getInstance().getNE(neid).getNEName());
            loginfo.setOperateDesc(getOperDes());// 使用operateName资源
            loginfo.setResult(errCode);
            loginfo.setErrCode(errCode);
            loginfo.setErrInfo(errInfo);
            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            // Any exception while the record is built or written is caught and logged here, so a
            // logging failure never reaches the caller.
            TELogFactory.getNormalLogger().error("Writer log fault:\n", e);
        }
    }

    /**
     * 获取日志描述.
     * @return 日志描述对应的资源.
     */
    private String getOperDes() {
        TEResourceUtil res = null;
        // The resource file is "funcdesres_<language>.ini" under RESOURCE_PROFILE_PATH, resolved
        // by TEGetFilePath for this NE's type and host version. The text is then read under the
        // key "export_log".
        StringBuilder resFilePath =
            new  StringBuilder(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                                                                   .append(TESysManagerBean.getInstance().getlanguage())
                                                                   .append(".ini");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String newVer = ne.getHostVersion();
        String fileName = TEGetFilePath.getFilePath(neType, newVer, resFilePath.toString());
        res = TEResourceUtil.getInstance(fileName);
        return res.getString("export_log");
    }

}
