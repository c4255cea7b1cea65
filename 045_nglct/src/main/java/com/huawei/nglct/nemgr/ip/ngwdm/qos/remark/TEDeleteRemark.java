/*
 * Deletes remarks and unbinds their ports in the same request. Before the command list is built,
 * each input row is enriched with the ports currently bound to its slot and remark ID, read from
 * the NE by a separate query message. getOperation calls updateDelAssoPortInputData, which calls
 * getRemarkAssoPort once per row and fills assoPortMap keyed by "slot:remarkID". getDetailStr
 * later reads that map to name the unbound ports in the log text. The map lives on the bean and is
 * cleared at the start of each getOperation, so getDetailStr only sees rows of the latest call.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos.remark;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Title: TEDeleteRemark
 * 删除Remark
 */
public class TEDeleteRemark extends TENEExplorerBean {
    /**
     *
     * 同时去掉绑定的端口操作
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, 
                                  Datainterface inputData, Datainterface memeryData) {
        // This must run before super.getOperation so the template sees the added delPortNum and
        // delPort parameters.
        updateDelAssoPortInputData(neid, inputData);
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        return operationList;
    }

    /**
     * 修改ne输入数据参数;
     * delPortNum
     * delPort
     */
    private void updateDelAssoPortInputData(int neid, Datainterface inputData) {
        // Clearing first keeps ports from an earlier delete out of this call's details; it happens
        // even when the input is null.
        assoPortMap.clear();
        if (null == inputData || null == inputData.getBussinessParams()) {
            return;
        }

        Param vParamNum = null;
        Param vParamPort = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();

        // Each row sends its own query message to the NE before any delete is built.
        for (RowParams rowParams : rowParamsArr) {
            Set<Integer> portSet = getRemarkAssoPort(neid, rowParams);

            // A row gets no extra parameters when it has no bound ports or when the query command
            // could not be created.
            if (!portSet.isEmpty()) {
                // Example: ports {3, 18} give delPortNum "2" and a delPort value built from the
                // hex strings "3" and "12".
                vParamNum = new Param("delPortNum",String.valueOf(portSet.size()));
                vParamPort = new Param("delPort", getNeAssoPortProtolType(portSet));

                rowParams.addParam(vParamNum);
                rowParams.addParam(vParamPort);
            }
        }
    }

    /**
     * 删除的网元端口列表数据传输转换
     */
    private String getNeAssoPortProtolType(Set<Integer> portSet) {
        // Each port is turned into hex, passed through convertStringToProtolType with width 4 and
        // appended with no separator. The TreeSet input makes the order ascending.
        StringBuffer tagbuffer = new StringBuffer();
        Iterator<Integer> serIT = portSet.iterator();
        while (serIT.hasNext()) {
            int portid = serIT.next();
            String tempID = Integer.toHexString(portid);
            tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID,4));
        }
          return tagbuffer.toString();
    }
 
    //按槽位号和remark ID保存各行绑定的端口列表
    private Map<String, Set<Integer>> assoPortMap = new HashMap<String, Set<Integer>>();
    /**
     * 新增需要重新查询网元绑定的端口列表信息
     * 下发NSCMD_ETH_GET_EGRCOSPRIMAP_ASSOPORT数据库查询报文
     */
    private Set<Integer> getRemarkAssoPort(int neid, RowParams rowParams) {
        // The ports found are kept per row in assoPortMap, which getDetailStr reads.
        Set<Integer> portSet = new TreeSet<Integer>();
        Operation operationAssoPort = 
            TECreateObjectFactory.getOperation(neid, "NSCMD_ETH_GET_EGRCOSPRIMAP_ASSOPORT");

        // Without the query command, nothing is stored in assoPortMap, so getDetailStr shows no
        // ports for this row.
        if (operationAssoPort == null) {
            return portSet;
        }

        ArrayList operList = new ArrayList();
        String slotid = rowParams.getParam("slotid").getValue();
        String remarkID = rowParams.getParam("remarkID").getValue();
        operationAssoPort.getInput().setPartValue("slotid", slotid);
        operationAssoPort.getInput().setPartValue("remarkID", remarkID);
        // The set is stored before the message is sent; since this same set object is filled
        // afterwards, the map entry sees every port added below.
        assoPortMap.put(slotid + ":" + remarkID, portSet);
        operList.add(operationAssoPort);
        // sendMessage fills the operation's outputs in place; they are read only when it returns
        // 0.
        int result = sendMessage(neid, operList);

        if (result == 0 && null != operList && operList.size() > 0) {
            Operation operation = (Operation)operList.get(0);
            Output output=null; 

            // Outputs are walked from last to first. Each output with fault code "0" and a
            // positive boundPortNum adds one boundPort value, and duplicate ports collapse in the
            // set.
            for (int i = operation.getOutputCount() - 1; i > -1; i--) {
                output = operation.getOutput(i);

                if ("0".equals(output.getFault(0).getCode())) {
                    // A non-numeric boundPortNum or boundPort makes parseInt throw
                    // NumberFormatException.
                    int portNum = Integer.parseInt(output.getPartValue("boundPortNum"));

                    if (portNum > 0) {
                        Integer portID = Integer.parseInt(output.getPartValue("boundPort"));
                        portSet.add(portID);
                    }
                }
            }
        }
        return portSet;
    }

    //维护入口
    private TEResourceUtil res = null;
    /**
     * Each call reloads res from the remark resource file for the row's NE and the system
     * language.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("qos")
                .append(File.separator).append("remark").append(File.separator)
                .append("remarkres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);

        // 槽位号
        String slotid = rowparams.getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        strBuf.append(res.getString("board")).append(":").append(
                TEBoardUtil.getShelfBoardName(neid, slot));
        strBuf.append(", ");

        //remark ID
        String reamrkID = Datainterface.getParam(params, "remarkID").getValue();
        strBuf.append(res.getString("remarkID")).append(":").append(reamrkID);
        
        // Uses the ports saved by getRemarkAssoPort for this row's slot and remark ID.
        String assoPortName=getAssoPortStr(assoPortMap.get(slotid + ":" + reamrkID));

        // Ports appear only when this row has a saved, non-empty set; a row described without
        // getOperation having run on this bean shows none.
        if (assoPortName != null) {
            strBuf.append(", ").append(res.getString("boudPort")).append(":").append(assoPortName);
        }

        return strBuf.toString();
    }

    /**
     * 拼装绑定端口列表字符串
     * @param portSet
     * @return
     */
    private String getAssoPortStr(Set<Integer> portSet) {
        // Null or empty input gives null, so the caller skips the port part.
        if (portSet == null || portSet.isEmpty()) {
            return null;
        }
        Iterator<Integer> serIT = portSet.iterator();
        StringBuffer sb = new StringBuffer();

        while (serIT.hasNext()) {
            int portid = serIT.next();
            sb.append(TERemarkUtil.getPortName(portid)).append(",");
        }
        // Drops the trailing comma: ports {3, 18} give the name of port 3, a comma, then the name
        // of port 18.
        return sb.substring(0, sb.length() - 1);
    }
}
