/*
 * Stops a PRBS test on a network element. handleMessage converts the reply for the page. Only when
 * the element reports fault code 0 does handleData remove the port's listener and mark the cached
 * test record stopped with state 0. writeLog labels the operation log with the slot and port.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEPRBSStopBean extends TENEExplorerBean {
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        // Reads the resource file marine/res/prbs/prbsres_ plus the system language plus .ini. It
        // builds the slot label and number, a comma, then the port label and number.
        StringBuffer filePath = new StringBuffer("marine").append(File.separator).append("res").append(File.separator)
                .append("prbs").append(File.separator).append("prbsres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        String des = "";
        // 得到端口的id和槽道的id,组成操作日志
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        des += resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port") + portid;
        return des;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // 若命令执行失败,提示页面，不作其他处理
        if (faultCode == 0) {
            // 处理成功的返回，暂停测试
            handleData(inputData);
        }
    }

    private void handleData(Datainterface inputData) {
        // 正常返回，暂停测试 取消侦听器
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        // The key is built the same way as at start, from neid, slot, port and path in the request
        // row, so the same values reach the same cache entry.
        int neid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("path");
        int path = Integer.parseInt(para.getValue());

        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        TEPRBSUtility.unregisterListener(neid, hashvalue);// 取消侦听器

        // 将缓存中对应测试记录的状态置为停止
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        if (testdata != null) {
            testdata.setTeststate(0);
        }
    }
}
