/*
 * Marks an existing test file as a reference line. performBussinessProcess reads indexID, testMode
 * and fileName from the first input row and converts the file name. It then checks, in turn, that
 * the file exists, that fewer than MAX_NUM_REFLINE reference lines are recorded, and that a test
 * record exists. Only then does it copy the file under a reference-line name and register a record
 * for the copy. Every early exit sets an error message, writes the log and returns the output.
 * getDetailStr turns a logged row into localized text.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;

public class TESLMSetRefLineBean extends TENEExplorerBean {
    private Logger log = TELogFactory.getNormalLogger();

    /** 拷贝文件失败 */
    private static final int FILE_OPERATE_FAILED = 1091092491;

    /** 文件不存在 */
    private static final int FILE_NOT_EXIST = 1090781211;

    /**
     * Limit on recorded reference lines for one neid, indexID and testMode. With 16 already
     * recorded a request is refused; with 15 it goes ahead and the count reaches 16.
     */
    private static final int MAX_NUM_REFLINE = 16;

    /**
     * indexID, testMode and fileName are overwritten by each request, so between calls they hold
     * the most recent request's values.
     */
    private int indexID = -1;

    private int testMode = -1;

    private String fileName = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        log.info("MARINE ---- BEGIN to process set reference line request.");
        log.info("MARINE ---- neID->" + neid);
        // These inherited fields are set before any early return; getDetailStr later reads
        // this.neid to choose its resource file.
        this.neid = neid;
        this.inputData = inputData;
        subfunc = subFunc;
        outputData = new Datainterface();

        // 获取输入 TestID
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);
        Param param = null;
        param = row.getParam("indexID");
        indexID = Integer.parseInt(param.getValue());
        log.info("MARINE ---- indexID->" + indexID);

        param = row.getParam("testMode");
        testMode = Integer.parseInt(param.getValue());

        param = row.getParam("fileName");
        fileName = param.getValue();
        // 将Applet文件名转换为OMC文件名
        fileName = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);

        log.info("MARINE ---- BEGIN TO set reference line");

        // 判断此文件是否存在
        if (!TESLMOTDRDataMgr.fileExists(neid, indexID, fileName)) {
            log.info("MARINE ---- file does not exist!");
            log.info("MARINE ---- fileName->" + fileName);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_EXIST));

            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

            return outputData;
        }
        log.info("MARINE ---- fileName->" + fileName);

        // 获取以参考线开头的测试文件名
        String newRefLineName = TESLMOTDRDataMgr.makeRefLineName(indexID, testMode, fileName);

        // 已设置的参考线超过最大个数则不允许设置
        List<String> fileNameList = TESLMOTDRDataMgr.getRefLineRecord(neid, indexID, testMode);
        // The list comes from getRefLineRecord for this neid, indexID and testMode, so the limit
        // is checked against that combination only.
        if (fileNameList.size() >= MAX_NUM_REFLINE) {
            log.info("MARINE ---- too many file saved reference line.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_OPERATE_FAILED));

            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

            return outputData;
        }

        // 获取文件的测试记录
        TESLMTestFile testFile = TESLMOTDRDataMgr.getTestRecordByFileName(neid, indexID, testMode,
                fileName);

        // This is checked before the copy, so no reference-line file is created for a source
        // without a test record.
        if (null == testFile) {
            log.info("MARINE ---- TESLMOTDRDataMgr.getTestRecordByFileName is null;");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        // 复制文件至参考线目录，如果copy失败，直接返回
        File newRefLineFile = TESLMOTDRDataMgr.copyNewFile(neid, fileName, newRefLineName);
        // copyNewFile signals failure with null. This path uses FILE_OPERATE_FAILED, the same code
        // as the limit check above.
        if (null == newRefLineFile) {
            log.info("MARINE ---- failed to copy file.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_OPERATE_FAILED));

            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

            return outputData;
        }
        log.info("MARINE ---- succeeded to copy file");

        // 添加测试记录
        try {
            // The new record takes the test type and the tmp and complete flags from the source
            // record under the name newRefLineName. Code 0 is set only if this call does not
            // throw.
            TESLMOTDRDataMgr.addTestRecord(neid, indexID, testFile.getTestType(), newRefLineName, false, true,
                    testFile.isTmp(), testFile.isComplete(), true);
            // 设置成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            log.error("MARINE ---- failed to add test record.", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));

            // On failure, fileName, indexID and testMode are echoed in a row inserted at position
            // 0 of the output. This fileName is the value as received, not the converted name held
            // in the field.
            RowParams rowparams = new RowParams();
            Param p = new Param("fileName", row.getParam("fileName").getValue());
            rowparams.addParam(p);

            p = new Param("indexID", row.getParam("indexID").getValue());
            rowparams.addParam(p);

            p = new Param("testMode", row.getParam("testMode").getValue());
            rowparams.addParam(p);

            BussinessParams bussinessParams = outputData.getBussinessParams();
            // outputData was created empty at the start of the call, so its business params may
            // still be null and are created here on demand.
            if (null == bussinessParams) {
                bussinessParams = new BussinessParams();
                outputData.setBussinessParams(bussinessParams);
            }
            outputData.getBussinessParams().addRowParams(0, rowparams);
        }

        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // Resource path built from "marine", the profile path constant and
        // linemonitor_<language>.ini.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor")
                .append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("lineID")).append(": ");

        Param[] params = rowparams.getParam();
        // Values are looked up by name in the logged row; indexID, testMode and nmFileName are
        // each expected to be present.
        String lineID = Datainterface.getParam(params, "indexID").getValue();
        strBuf.append(lineID);
        strBuf.append(" ");

        // 测试模式
        strBuf.append(res.getString("testMode")).append(": ");
        String testModeStr = Datainterface.getParam(params, "testMode").getValue();

        // testMode 1 and 2 map to the InServiceMode and OutOfServiceMode labels. Any other number
        // is shown as its raw text, e.g. 3 stays "3". A non-numeric value throws
        // NumberFormatException.
        int testMode = Integer.parseInt(testModeStr);
        if (1 == testMode) {
            testModeStr = res.getString("InServiceMode");
        } else if (2 == testMode) {
            testModeStr = res.getString("OutOfServiceMode");
        }

        strBuf.append(testModeStr);
        strBuf.append(" ");

        strBuf.append(res.getString("fileName")).append(": ");
        // The shown name comes from nmFileName, not fileName, and is passed through
        // TESLMFileUtil.convertFileName.
        String nmFileName = Datainterface.getParam(params, "nmFileName").getValue();
        strBuf.append(TESLMFileUtil.convertFileName(nmFileName));

        return strBuf.toString();
    }
}
