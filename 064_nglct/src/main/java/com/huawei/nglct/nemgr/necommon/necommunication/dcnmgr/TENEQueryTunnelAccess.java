/*
 * Queries an NE's DCN tunnel setup and outputs one row per GRE or IP tunnel, depending on the
 * requested access type. performBussinessProcess repeats the base flow without its debug branch:
 * it reads the access type, builds a one-row query input, builds and sends operations, then either
 * parses the replies or records the send error. handleMessage differs from the base version in two
 * ways: it clears the three shared maps first, and it accepts two command ids each for GRE and IP
 * tunnels. It then hands the merge to handleOutData.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TENEQueryTunnelAccess extends TENEQueryTunnelAccessSuperBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.neid = neid;

        // A fresh query input is built on each call; handleInputData fills it and getOperation
        // reads it.
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);

        this.outputData = new Datainterface();

        // 访问方式
        this.accesstype = getaccesstype();
        // 输入数据解析
        handleInputData();

        // 查询数据,封装命令
        this.operationList = getOperation(neid, subFunc, newinput, memeryData);

        // 发送消息
        int result = this.sendMessage(neid);
        // Only a zero send result leads to parsing; any other result becomes the error message and
        // no rows are output.
        if (result == 0) {
            // 处理数据
            handleMessage(neid, this.operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        boolean needLog = this.isNeedOperationlog();

        // Logging happens after either outcome, with outputData already holding the rows or the
        // error.
        if (needLog) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 从控制板获取的数据处理。
     *
     * @param neid 网元ID
     * @param operList 查询操作
     * @param subFunc 子功能编码
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operList, SubFunc subFunc) {
        // Output rows and the tunnel maps are rebuilt from scratch on every call.
        greTunnelMap.clear();
        // Clearing the maps keeps tunnels from an earlier call on the same bean out of this call's
        // output.
        ipTunnelMap.clear();
        dcnEnableTunelMap.clear();
        super.outputData.setBussinessParams(new BussinessParams());
        TETunnelInfo tunelInfo = null;
        for (int i = 0; i < operList.size(); i++) {
            Operation operation = operList.get(i);
            int cmdid = operation.getCmdid();
            Output outputArr[] = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                // Only the first fault's code decides whether an output is read; a non-numeric
                // code throws NumberFormatException.
                int retCode = Integer.parseInt(output.getFault()[0].getCode());

                if (retCode == 0) {
                    if (cmdid == 32619 || cmdid == 33810) {
                        Part idPart = output.getPart("tunnelid");
                        Part indexPart = output.getPart("tunnelindex");
                        long tunnelID = Long.parseLong(idPart.getValue());
                        long tunnelIndex = Long.parseLong(indexPart.getValue());
                        // Uses the same arguments as addTunnelInfo in the base bean; a later
                        // output with the same tunnel index replaces the earlier entry.
                        tunelInfo = new TETunnelInfo(tunnelID, 0, 1, 65535, tunnelIndex);
                        // Boxing through a string yields the same Long key as the tunnel index
                        // itself, so both maps use matching keys.
                        greTunnelMap.put(Long.valueOf(String.valueOf(tunelInfo.getTunnelIndex())), tunelInfo);

                    }

                    if (cmdid == 32622 || cmdid == 33812) {
                        Part idPart = output.getPart("tunnelid");
                        Part indexPart = output.getPart("tunnelindex");
                        long tunnelID = Long.parseLong(idPart.getValue());
                        long tunnelIndex = Long.parseLong(indexPart.getValue());
                        tunelInfo = new TETunnelInfo(tunnelID, 0, 1, 65535, tunnelIndex);
                        ipTunnelMap.put(Long.valueOf(String.valueOf(tunelInfo.getTunnelIndex())), tunelInfo);

                    }
                    if (cmdid == 34521) {
                        String indexPart = output.getPartValue("tunnelindex");
                        String tunnelType = output.getPartValue("dcnformat");
                        String udpPortID = output.getPartValue("udpportid");
                        EnableDcnTunnel enableDcnTunel = new EnableDcnTunnel(Long.parseLong(indexPart),
                                Integer.parseInt(tunnelType), Integer.parseInt(udpPortID));
                        // Keyed by the same tunnel index as the tunnel maps so that handleOutData
                        // can join the records to them.
                        dcnEnableTunelMap.put(Long.valueOf(indexPart), enableDcnTunel);
                    }
                }
            }
        }
        handleOutData(this.accesstype);
    }
}
