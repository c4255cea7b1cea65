package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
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

 /**
 * Stops a PRBS test and marks the cached test data as stopped.
 */
public class TEPRBSStopBean extends TENEExplorerBean {
    /**
     * Writes the operation log.
     *
     * @param neid ne id
     * @param subfunc sub function
     * @param inputData input data
     * @param user user name
     * @param ipAddress client address
     * @param outputData output data
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // set Log message
        TEOperationLogUtility.setOperaStr(getOperaStr());
        // Unlike the start bean, this calls writeLog rather than writeAllLog.
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the operation log description.
     *
     * @return log description
     */
    private String getOperaStr() {
        StringBuffer filePath =
                new StringBuffer("ngwdm").append(File.separator).append("res").append(File.separator).append("prbs")
                        .append(File.separator).append("prbsres_")
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        String desStop = "";
        RowParams rowpara = this.inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        desStop =
                desStop + resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port") + portid;
        return desStop;
    }

    /**
     * Converts the reply and updates the cached test data on success.
     *
     * @param neid ne id
     * @param operationList operations sent to the NE
     * @param subfunc sub function
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // fault code 41866 is handled like success
        if (faultCode == 0 || faultCode == 41866) {
            handleData(this.inputData);
        }
    }

    @Override
    protected void modifyInputParams() {
        // An invalid action is only logged; processing goes on after this method returns.
        super.modifyInputParams();
        RowParams rowpara = this.inputData.getBussinessParams().getRowParams(0);
        // testaction must be present in row 0, or this throws NullPointerException.
        String actionName = rowpara.getParam("testaction").getValue();
        if (!TEPRBSUtility.valiedateIsOk(actionName)) {
            TELogFactory.getNormalLogger().error("TEPRBSStopBean input param is invalid !");
            return;
        }
    }

    /**
     * Unregisters the port listener and marks the test as stopped.
     * @param inputData input data
     */
    private void handleData(Datainterface inputData) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);

        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("path");
        int path = Integer.parseInt(para.getValue());

        // This builds the same key as TEPRBSStartBean.handleData, so it refers to the entry
        // created at start.
        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        TEPRBSUtility.unregisterListener(neid, hashvalue);
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        // A port with no cached test is skipped; the listener is still unregistered.
        if (testdata != null) {
            // State 0 marks the test as stopped; the entry stays cached, so results remain
            // available.
            testdata.setTeststate(0);
        }
    }
}
