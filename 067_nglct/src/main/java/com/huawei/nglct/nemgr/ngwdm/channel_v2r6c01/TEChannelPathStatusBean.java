/*
 * Reads port-usage and WDM loopback status for a network element by converting the input into two
 * named commands, sending them and turning the replies into output data. performBussinessProcess
 * stores the request, builds the command list with getOperation, sends it, and on a zero result
 * calls the inherited four-argument handleMessage with the filter error codes. The three-argument
 * handleMessage override here replaces outputData with the converted replies.
 */
package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * @Fun获取到channel数据 （paygrapih/ 数据处理)
 *
 */
public class TEChannelPathStatusBean extends TENEExplorerBean {
    /**
     * @param neID 网元ID
     * @param subFunc 操作点信息
     * @param inputData 输入信息
     * @param memeryData 存存中的数据（通道数据处理不需要）
     * @return 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            neid = neID;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // 数据转换成操作点
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // 发送操作点
            int result = sendMessage(neid);
            // A non-zero send result becomes the output's error message and no reply handling
            // takes place.
            if (0 == result) {
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operationNameList = new ArrayList();
        // Both command names are passed to the converter in this order: usage first, then
        // loopback.
        operationNameList.add("NSCMD_CFG_GET_PORTUSE");
        operationNameList.add("NSCMD_CFG_GET_LOOP_WDM");
        try {
            return TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 数据转换输出
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }
    
}
