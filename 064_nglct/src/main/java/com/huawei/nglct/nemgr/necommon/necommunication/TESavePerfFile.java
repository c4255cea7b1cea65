/*
 * Queries an NE for the path of its performance file and, when asked, downloads that file to a
 * local folder. performBussinessProcess reads isapply from the first input row and runs the query
 * through the inherited send and handle steps. It then cleans the returned path and stores the
 * file name and NE name in the first output row. When isapply is "1" it fetches the file over
 * HFCP. getDetailStr reads the isApply and filename fields left by the last
 * performBussinessProcess call, so it must run after that call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TEFileTypes;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

public class TESavePerfFile extends TENEExplorerBean {
    /**
     * Download limit of 100 × 1024 × 1024 = 104857600 bytes.
     */
    private static final Long MAX_FILE_SIZE = 100 * 1024 * 1024L;
    /**
     * Read once when the class loads, so STRING_SOURCE keeps that language.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "nesecurity" + File.separator
                                                + "nesecurityres_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    String filename = "";
    String isApply = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        // out put datainterface
        outputData = new Datainterface();
        // Read before the try block, so a missing first row or isapply parameter throws out of the
        // method rather than becoming an error message.
        isApply = inputData.getBussinessParams().getRowParams(0).getParam("isapply").getValue();
        String neFilepath = "";
        try {
            operationList = this.getOperation(neid, subFunc, inputData, memeryData);
            int result = sendMessage(neid);
            if (result == 0) {
                Operation operation = (Operation) operationList.get(0);
                // Processing returned results
                handleMessage(neid, operationList,subFunc);
                String filepath = operation.getOutput(0).getPartValue("filepath");
                // Strip invalid sequences and characters from the NE file path
                neFilepath = TEStringUtils.removeInvalidXMLChar
                        (TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(filepath)));
                // Keeps everything after the last slash, so /x/y/perf.gz gives perf.gz; a path
                // with no slash is used whole.
                filename = neFilepath.substring(neFilepath.lastIndexOf("/") + 1);
                // Assumes handleMessage left a first output row with filename and neName
                // parameters.
                outputData.getBussinessParams().getRowParams(0).getParam("filename").setValue(filename);
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                outputData.getBussinessParams().getRowParams(0).getParam("neName").setValue(neObj.getNEName());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("TESavePerfFile.performBussinessProcess fail!", e);
        }
        // The download runs even if the query failed. In that case neFilepath is still "" and
        // lastIndexOf returns -1, so the download is reported as failed.
        if (isApply != null && isApply.equals("1")) {
            // The same slash splits the cleaned path into the NE directory, for example /x/y, and
            // the file name set above.
            int sepIndex = neFilepath.lastIndexOf("/");
            if (sepIndex < 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(42804));
                TELogFactory.getNormalLogger().info("Get PERF\u2014file failed!");
                return outputData;
            }
            String savepath = inputData.getBussinessParams().getRowParams(0).getParam("savepath").getValue(); 
            StringBuffer sbBuffer = new StringBuffer();
            // The local target is the caller's savepath plus a separator; the file name is passed
            // separately.
            sbBuffer.append(savepath).append(File.separator);
            TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
            fileInfo.setNeid(TENEListMgr.getInstance().getNE(neid).getRealNEID());
            fileInfo.setNeFilePath(neFilepath.substring(0, sepIndex));
            fileInfo.setFileName(filename);
            fileInfo.setLocalFilePath(sbBuffer.toString());
            fileInfo.setFileMaxSize(MAX_FILE_SIZE);
            fileInfo.setFileType(TEFileTypes.GZ);
            int result = TEHFCPFileUtil.getFileFromNE(ipAddress, fileInfo);
            // Besides 0, this one return code is also counted as success.
            if (result != 0 && 1090744440 != result) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(42804));
                TELogFactory.getNormalLogger().info("Get PERF\u2014file failed!");
            } else {
                TELogFactory.getNormalLogger().info("Save PERF\u2014file " + filename + " success!");
            }
        }
        return outputData;
    }


    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource file is reloaded on every call.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer sBuffer = new StringBuffer();
        if (isApply != null && isApply.equals("1")) {
            String name = resourceUtil.getString("filename");
            sBuffer.append(name).append(filename);
        } else {
            String des_rtn = resourceUtil.getString("queryperfileinfo");
            sBuffer.append(des_rtn);
        }
        return sBuffer.toString();
    }
}
