/*
 * Handles an upload-baseline request for one monitored line. It reads indexID and testMode from
 * the first input row and lets the parent bean exchange the request with the network element. It
 * then reads the first response row. If the element reports a baseline, the returned file name is
 * checked, and a management-side name is derived from the time part of that name. When that
 * derived name differs from the stored baseline name, the file is fetched, the old baseline is
 * replaced and a test record is added. The response fileName is rewritten for the client in this
 * case as well. If the element reports no baseline, the stored one is deleted and the response
 * rows become a single error row.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

import org.slf4j.Logger;

public class TESLMUploadBaseLineBean extends TENEExplorerBean {
    /**
     * Shared logger for the request trace; each step below logs its parsed values with the MARINE
     * prefix.
     */
    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        this.inputData = inputData;
        subfunc = subFunc;
        outputData = new Datainterface();

        // Only the first input row is read; any further rows are ignored by this bean.
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);
        log.info("MARINE ------receive uploadbaseline request------");
        log.info("MARINE ------neID->" + neid + "  phyNEID->" + TESLMOTDRDataMgr.getRealNEID(neid));

        int indexID = -1;
        Param param = null;

        // indexID
        param = row.getParam("indexID");
        // A missing indexID returns at once with this error code, before any message is sent or
        // any log is written; a missing testMode is handled the same way below.
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        } else {
            // Integer.parseInt throws NumberFormatException on a non-numeric value, and nothing
            // here catches it.
            indexID = Integer.parseInt(param.getValue());
            log.info("MARINE ------indexID->" + indexID);
        }

        // testMode
        param = row.getParam("testMode");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int testMode = Integer.parseInt(param.getValue());
        log.info("MARINE ------testMode->" + testMode);

        // The parent call performs the exchange with the element; its outcome is read back from
        // outputData's error code string, where 0 means success.
        super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);
        int performResult = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        log.info("MARINE ------uploadbaseline result->" + performResult);

        // A non-zero result skips all file handling but still reaches writeLog at the end.
        if (0 == performResult) {

            log.info("MARINE ------begin to process ne response data------");

            RowParams rspRow = outputData.getBussinessParams().getRowParams()[0];
            // Only the value 1 counts as having a baseline; any other value takes the
            // delete-and-error branch.
            int hasBaseLine = Integer.parseInt(rspRow.getParam("hasBaseLine").getValue());
            log.info("MARINE ------hasBaseLine->" + hasBaseLine);

            if (1 == hasBaseLine) {

                int lmiNEID = 0;
                int lmiSlotID = 0;
                int lmiPortID = 0;
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                int version = ne.getNEVersion();
                // 记录前台显示的文件名
                param = outputData.getBussinessParams().getRowParams()[0].getParam("fileName");
                String newBLName = param.getValue().trim();
                log.info("MARINE ------fileName->" + newBLName);
                // The name is later used to fetch and delete files by name. Names with a slash,
                // backslash or NUL, or names equal to "." or "..", are rejected with a logged
                // error response. For example "a/b" and ".." are refused, while "a..b" passes.
                if (!isPlainFileName(newBLName)) {
                    log.error("MARINE ------invalid fileName->" + newBLName);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    return outputData;
                }
                // Stores the trimmed name back into the response parameter.
                param.setValue(newBLName);
                param = outputData.getBussinessParams().getRowParams()[0].getParam("lmiNEID");
                // The LMI ids are read only for element versions below this threshold; otherwise
                // they stay 0 and are passed as 0 to the name conversion.
                if (version < 95748892) {
                    lmiNEID = Integer.parseInt(param.getValue());
                    log.info("MARINE ------lmiNEID->" + lmiNEID);

                    param = outputData.getBussinessParams().getRowParams()[0].getParam("lmiSlotID");
                    lmiSlotID = Integer.parseInt(param.getValue());
                    log.info("MARINE ------lmiSlotID->" + lmiSlotID);

                    param = outputData.getBussinessParams().getRowParams()[0].getParam("lmiPortID");
                    lmiPortID = Integer.parseInt(param.getValue());
                    log.info("MARINE ------lmiPortID->" + lmiPortID);
                }

                // neFileTime
                param = outputData.getBussinessParams().getRowParams()[0].getParam("neFileTime");
                // Read only for logging; the value is replaced just below by the time taken from
                // the file name.
                String neFileTime = param.getValue().trim();
                log.info("MARINE ------neFileTime->" + neFileTime);

                // 使用文件名中的时间来进行转换
                neFileTime = newBLName.substring(0, newBLName.indexOf("."));
                log.info("MARINE ---- neFileTime->" + neFileTime);

                // convert neFileTime to nmFileTime
                String nmFileTime = TESLMOTDRDataMgr.convertNEFileTimeToNMFileTime(neFileTime, neid);
                log.info("MARINE ------convert neFileTime to nmFileTime->" + nmFileTime);

                // Type 4 marks the record as a baseline test, matching the BaselineTest label at
                // index 4 in TEStartTest.
                int testType = 4;
                boolean isBaseLine = true;
                boolean isSaved = true;
                boolean isTmp = false;
                boolean isComplete = true;
                boolean isRefLine = true;

                // The currently stored baseline name; it is compared with the derived name to
                // decide whether anything must be fetched.
                String oldBLName = TESLMOTDRDataMgr.getBaseLineFileName(neid, indexID, testMode);

                // 获取文件后缀类型
                String fileSuffixType = TESLMOTDRDataMgr.getFileSuffixTypeStr(newBLName);
                // 转换后的文件名
                String nmNewBLName = TESLMOTDRDataMgr.convertNEFileNameToNMFileName(neid, indexID, testMode, testType,
                        lmiNEID, lmiSlotID, lmiPortID, nmFileTime, isBaseLine, fileSuffixType);
                log.info("Marine UploadBaseLine Convert Time. fileName: " + nmNewBLName);

                // convert NM UTC file name to Applet time.
                String clientNewBLName = TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(nmNewBLName, neid);
                log.info("Marine UploadBaseLine Convert Time. fileName: " + clientNewBLName);
                outputData.getBussinessParams().getRowParams()[0].getParam("fileName").setValue(clientNewBLName);

                // Equal names mean the stored baseline already is this file, so nothing is fetched
                // and no temporary file is created.
                if (!nmNewBLName.equals(oldBLName)) {
                    log.info("MARINE ---- BEGIN to get file from ne.");
                    // Fetches the file under its element-side name; the -1 argument is passed
                    // through as given.
                    int result = TESLMOTDRDataMgr.getFileFromNE(neid, indexID, -1, newBLName);
                    log.info("MARINE ------get file from ne result->" + result);
                    if (0 == result) {
                        log.info("MARINE ---- succeeded to get file from ne");
                        // The swap happens only when no file with the derived name is stored yet.
                        // The old baseline is deleted first, then the new file is copied in under
                        // the derived name and recorded.
                        if (!TESLMOTDRDataMgr.fileExists(neid, indexID, nmNewBLName)) {
                            // 删除旧基线
                            log.info("MARINE ---- DELETE current base line");
                            TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);

                            // 复制文件
                            log.info("MARINE ------convertNEFileNameToNMFileName   nmNewBLName->" + nmNewBLName);

                            TESLMOTDRDataMgr.copyNewFile(neid, newBLName, nmNewBLName);

                            // 添加记录
                            TESLMOTDRDataMgr.addTestRecord(neid, indexID, testType, nmNewBLName, isBaseLine, isSaved,
                                    isTmp, isComplete, isRefLine);
                        }
                        // 删除临时文件
                        log.info("MARINE ---- delete file from ne. fileName->" + newBLName);
                        // The fetched copy under its element-side name is removed after every
                        // successful fetch, whether or not it was copied into storage.
                        TESLMFileUtil.deleteFile(TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neid)),
                                newBLName);
                    } else {
                        // The fetch error code replaces the success code, so the client sees the
                        // failure even though the element exchange succeeded.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        log.info("MARINE ---- failed to get file from ne");
                    }
                }
            } else {
                // The stored baseline is deleted so that local state matches an element that no
                // longer has one.
                log.info("MARINE ---- line does not have a base line");
                // 删除基线
                TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);

                // 错误返回
                RowErrors rowErr = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode("42793");
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(42793));
                rowErr.setErrorMessage(errorMessage);

                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue("" + neid);
                rowErr.addParam(errParam);

                Param tmpParam = null;
                int rowLen = row.getParamCount();
                for (int i = 0; i < rowLen; ++i) {
                    tmpParam = row.getParam(i);
                    errParam = new Param(tmpParam.getName(), tmpParam.getValue());
                    rowErr.addParam(errParam);
                }

                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                errParam = new Param("nename", neObj.getNEName());
                rowErr.addParam(errParam);

                RowParams errRow = new RowParams();
                errRow.addRowErrors(rowErr);

                // Existing response rows are cleared so the client receives only the error row,
                // together with the overall message from getErrorMessage(neid, 2).
                outputData.getBussinessParams().clearRowParams();
                outputData.getBussinessParams().addRowParams(errRow);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
        }
        // record operation log
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return outputData;
    }

    /**
     * Returns true only if the name has no '/', '\\' or NUL character and is neither "." nor "..".
     */
    private static boolean isPlainFileName(String name) {
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0 && !".".equals(name)
                && !"..".equals(name);
    }

    @Override
    public boolean isNeedOperationlog() {
        // Returns false, and performBussinessProcess writes its operation log itself through
        // writeLog.
        return false;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = null;
        StringBuffer filePath = new StringBuffer();
        // Builds the language-specific line-monitor resource path; the same path is built in each
        // bean of this package.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        strBuf = new StringBuffer();
        strBuf.append(res.getString("lineID")).append(": ");
        Param[] params = rowparams.getParam();
        // Reads indexID and testMode from the passed row; a missing parameter makes getParam's
        // result null, and the getValue call then fails.
        String lineID = Datainterface.getParam(params, "indexID").getValue();
        strBuf.append(lineID);
        strBuf.append(" ");
        strBuf.append(res.getString("testMode")).append(": ");
        String testModeStr = Datainterface.getParam(params, "testMode").getValue();
        int testMode = Integer.parseInt(testModeStr);
        // Mode 1 shows the InServiceMode label and mode 2 the OutOfServiceMode label; any other
        // value is shown as the raw number.
        if (1 == testMode) {
            testModeStr = res.getString("InServiceMode");
        } else if (2 == testMode) {
            testModeStr = res.getString("OutOfServiceMode");
        }
        strBuf.append(testModeStr);

        return strBuf.toString();
    }
}
