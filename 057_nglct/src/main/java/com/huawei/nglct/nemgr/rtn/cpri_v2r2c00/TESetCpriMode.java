/*
 * Sets the CPRI mode for the slot named in the first input row, preparing the element's logical
 * ports before the inherited command flow runs. prepareActiveProcess either leaves the ports
 * alone, or deletes all of them and may re-create one. Any nonzero result is reported as an error
 * and logged, and the inherited flow is not called.
 */
package com.huawei.nglct.nemgr.rtn.cpri_v2r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.rtn.cpri.TECpriModeUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TESetCpriMode extends com.huawei.nglct.nemgr.rtn.cpri.TESetCpriMode {
    private static final String MODE_CPRI = "1";

    /**
     * Holds the mode from the first row of the latest call; every prepareActiveProcess call
     * overwrites it.
     */
    private String cpriMode = "0";

    /**
     * @see com.huawei.nglct.nemgr.rtn.cpri.TESetCpriMode#performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        // Saved first so that writeLog sees this input when port preparation fails.
        this.inputData = inputData;
        int result = prepareActiveProcess(neid, inputData);
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    private int prepareActiveProcess(int neid, Datainterface inputData) {
        int result = 0;

        // 获取前台设置的RowParam入参数据
        RowParams[] rows = inputData.getBussinessParams().getRowParams();

        // Only the first row is read. cprimode and slotid must both be present, or a
        // NullPointerException follows, and slotid must be a decimal string.
        cpriMode = rows[0].getParam("cprimode").getValue();

        int slotid = Integer.parseInt(rows[0].getParam("slotid").getValue());

        // 端口列表
        List<TEPort> portList = new ArrayList<TEPort>();

        // 需要添加的端口列表
        List<TEPort> addPortList = new ArrayList<TEPort>();

        // 非CPRI模式或带端口速率入参时，先删除现有端口，有速率时再重新添加端口
        if (!cpriMode.equals(MODE_CPRI) || rows[0].getParam("speedLevel") != null) {
            // 查询现有端口
            result = TECpriModeUtility.getLogicPortListFromNE(neid, slotid, portList);
            if (result != 0) {
                TELogFactory.getNormalLogger().info("Set Cpri Mode: Get port List failed! result->" + result);
                return result;
            }
            // 删除现有端口
            result = TECpriModeUtility.delLogicPortList(neid, slotid, portList);
            if (result != 0) {
                TELogFactory.getNormalLogger().info("Set Cpri Mode: delete port List failed! result->" + result);
                return result;
            }

            if (rows[0].getParam("speedLevel") != null) {
                // Port number 3, type 30 and addible type 1 are fixed here; only the speed comes
                // from the input.
                int portNo = 3;
                int portType = 30;
                int speedLevel = Integer.parseInt(rows[0].getParam("speedLevel").getValue());
                TEPort tePort = new TEPort(neid, slotid, portNo, portType, speedLevel);
                tePort.setPortAddibleType(1);
                addPortList.add(tePort);
                // 添加所需端口
                result = TECpriModeUtility.addLogicPortList(neid, slotid, addPortList);
                if (result != 0) {
                    TELogFactory.getNormalLogger().info("Set Cpri Mode: add port List failed! result->" + result);
                    return result;
                }
            }
        }

        // Returns 0 when no port work was needed or when every step succeeded.
        return result;
    }
}
