/*
 * Post-processes a port-attribute query for one NE, keeping only rows whose porttype is the UNI
 * value and removing all others. Each kept row gets a display name built from its slot, board name
 * and port name, all taken from TEConfigurationDataMgr. A HashMap used as a set of seen names
 * removes rows that repeat a name; since the loop runs backwards, the copy with the highest index
 * survives. A VP/VC range command is then sent for every UNI row, including removed duplicates,
 * and its only effect here is to record an error message when it fails.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询端口属性的结果处理. <br/>
 */
public class TEQueryPortAttributeBean extends TENEExplorerBean {
    // vp端口类型0-UNI端口
    private static final int UNI = 0;


    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // 仅错误码为0,即请求成功时才进行数据处理
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        
        if (Integer.parseInt(errorCode) != 0) {
            return;
        }

        RowParams[] rowParamses = this.outputData.getBussinessParams()
                .getRowParams();
        // 由后向前遍历
        HashMap<String, Object> portMap = new HashMap<String, Object>();
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            // Descending order keeps pending indices valid after removeRowParams and decides which
            // duplicate survives.
            RowParams rowParams = rowParamses[i];
            if (null != rowParams && 0 != rowParams.getParamCount()) {
                String porttype = rowParams.getParam("porttype").getValue();
                // 过滤掉不是uni的端口记录
                if (Integer.parseInt(porttype) == UNI) {
                    Param param = rowParams.getParam("slotid");
                    String slotid = param.getValue();
                    param = rowParams.getParam("pwindex");
                    // The port number is read from the pwindex param and used both for the port
                    // name and as the trunckid of the range query.
                    String portid = param.getValue();
                    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotid));
                    String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, 
                            Integer.parseInt(slotid),board.getBoardType(),
                            Integer.parseInt(portid));
                    String boardName = board.getBoardName();
                    // Example: slot 3, board name 'AB' and port name '1' give '3-AB-1'.
                    String name = slotid + "-" + boardName + "-" + portName;
                    // 同名端口只保留一条记录
                    if (!portMap.containsKey(name)) {
                        rowParams.addParam("portname", name);
                        portMap.put(name, null);
                    } else {
                        // The name was already taken by a higher-index row, so this row is
                        // dropped.
                        this.outputData.getBussinessParams().removeRowParams(i);
                    }
                    // Called for removed duplicates too; rowParams is passed, but the method adds
                    // nothing to it.
                    queryVPVCRange(slotid, portid, rowParams);
                } else {
                    this.outputData.getBussinessParams().removeRowParams(i);
                }
            }
        }
    }

    private void queryVPVCRange(String slotid,String portid, RowParams rowParam) {   
        String cmdCode = "NSCMD_PTN_ATM_GET_PORTVPVCRNG_EX";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
        
        if (null == operation) {
            return;
        }

        operation.getInput().getPart("slotid").setValue(slotid);
        operation.getInput().getPart("trunckid").setValue(portid);
        
        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = this.sendMessage(this.neid, list);

        // Only a nonzero result has an effect, replacing outputData's error message; a missing
        // command definition returns silently.
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
    }

}
