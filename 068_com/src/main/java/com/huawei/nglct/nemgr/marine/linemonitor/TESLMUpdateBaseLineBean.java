/*
 * Replaces the base line of a test index with an uploaded file. performBussinessProcess validates
 * indexID, testMode, fileName and the lmi NE, slot and port, then converts the file name. It
 * copies the file under a base-line name, rewrites the request's baseLineName to that name and
 * runs the parent's processing. Only if the parent leaves error code 0 is the file sent to the NE
 * and the stored base line swapped for the new name.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;

public class TESLMUpdateBaseLineBean extends TESLMSetBaseLineBean {
    /**
     * Code returned when copyNewFile yields no file.
     */
    private static final int FILE_OPERATE_FAILED = 1091092491;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        // subfunc is assigned here, so the super call below receives the value of this request.
        outputData = new Datainterface();

        // 获取输入 TestID
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);
        int indexID = -1;
        Param param = null;
        param = row.getParam("indexID");
        // Each missing parameter gives error 1090646019 and returns before the parent is called,
        // so no copy is made.
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        indexID = Integer.parseInt(param.getValue());

        param = row.getParam("testMode");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int testMode = Integer.parseInt(param.getValue());

        // Applet上传的基准线文件名
        String fileName = null;
        param = row.getParam("fileName");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        fileName = param.getValue();
        TELogFactory.getNormalLogger().info("MARINE ---- fileName->" + fileName);

        // 将Applet文件名转换为OMC文件名
        fileName = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);
        TELogFactory.getNormalLogger().info("MARINE ---- fileName->" + fileName);

        // 添加一个nmFileName参数，用于描述事件
        param = new Param();
        param.setName("nmFileName");
        param.setValue(fileName);
        row.addParam(param);

        param = row.getParam("lmiNEID");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int lmiNEID = Integer.parseInt(param.getValue());

        param = row.getParam("lmiSlotID");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int lmiSlotID = Integer.parseInt(param.getValue());

        param = row.getParam("lmiPortID");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int lmiPortID = Integer.parseInt(param.getValue());

        // 判断此文件是否存在
        if (!TESLMOTDRDataMgr.fileExists(neid, indexID, fileName)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            return outputData;
        }

        // 将文件名按照基准线规定，为其加上前缀
        String newBLName = TESLMOTDRDataMgr
                .makeBaseLineName(indexID, testMode, lmiNEID, lmiSlotID, lmiPortID, fileName);

        // 复制文件为新的基准线文件，如果copy失败，直接返回
        File newBaseLineFile = TESLMOTDRDataMgr.copyNewFile(neid, fileName, newBLName);
        if (null == newBaseLineFile) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_OPERATE_FAILED));
            return outputData;
        }

        // 将请求中的基准线文件名替换为新的基准线文件名
        param = inputData.getBussinessParams().getRowParams()[0].getParam("baseLineName");
        param.setValue(newBLName);

        // The parent's return value is not used; the result is read from outputData, whose error
        // code must parse as an int.
        super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);

        // 返回码不为0，则直接返回
        if (0 != Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return outputData;
        }

        // The file is sent first; the old base line for this index and mode is then deleted before
        // the new name is recorded.
        TESLMOTDRDataMgr.sendFileToNE(neid, newBLName);
        // 更新基准线
        TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);
        TESLMOTDRDataMgr.updateBaseLine(neid, indexID, testMode, newBLName);

        return outputData;
    }
}
