/*
 * Adjusts the generic OAM parameter query for an element. It adds error codes to the parent's
 * filter list and replaces the third query with one remote loopback statistics query per Ethernet
 * MAC port of the board in that query's slot.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.oam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 描述 :查询OAM配置参数
 */
public class TEQueryOAMParam extends TECommonWriteLogBean {

    /**
     * 描述 :补充需要过滤的错误码
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(38671);
        errCodeList.add(42739);
        errCodeList.add(41574);
        errCodeList.add(40004);
        errCodeList.add(38754);
        return errCodeList;
    }

    /**
     * 描述 :将第三个操作按单板的以太MAC端口拆分为多个远端环回统计查询
     * 
     * @param neid
     *            int
     * @param subFunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param memeryData
     *            Datainterface
     * @return ArrayList
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList arrList = super.getOperation(neid, subFunc, inputData, memeryData);
        // Only lists with at least three operations change. The slot comes from the slotid part of
        // the third operation.
        if (arrList.size() > 2) {
            Operation RmtLbStatOper = (Operation) arrList.get(2);
            Input input = RmtLbStatOper.getInput();
            int slotId = Integer.valueOf(input.getPartValue("slotid"));
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            ArrayList portList = mgr.getETHMACPort(neid, mgr.getBoardType(neid, slotId));
            // With no ports found, the original third operation is kept.
            if (portList == null || portList.isEmpty()) {
                return arrList;
            }
            // The new queries are appended at the end, so any operations after index 2 move
            // forward and the port queries follow them.
            arrList.remove(2);
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_P2POAM_RMTLBSTAT");
            int m = portList.size();
            for (int i = 0; i < m; i++) {
                // One template is reused: slot, sub-card 255 and port are overwritten for each
                // port and a clone is added, so three ports add three queries.
                Input tmpInput = oper.getInput();
                Part part = null;
                part = tmpInput.getPart("slotid");
                part.setValue(slotId + "");
                part = tmpInput.getPart("subCardId");
                part.setValue("255");
                part = tmpInput.getPart("port");
                part.setValue(String.valueOf(portList.get(i)));
                arrList.add(oper.clone());
            }
        }
        return arrList;
    }
}
