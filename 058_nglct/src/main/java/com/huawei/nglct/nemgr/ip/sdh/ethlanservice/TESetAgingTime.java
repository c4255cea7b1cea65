/*
 * Builds the commands that set the MAC aging time and aging time unit for each input row. Every
 * row yields exactly two commands for its slot, one for the time and one for the unit. Their order
 * depends on the requested unit: unit "2" sends the time first, and any other unit sends the unit
 * first. The list keeps row order, so two input rows give four commands.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 本类提供ETH LAN 设置老化时间的功能
 * 
 * @see TECommonWriteLogBean
 * 
 */
public class TESetAgingTime extends TECommonWriteLogBean {
    
    /**
     * Returns commands only; the input rows must each carry slotid, agingtime and agingtimeunit.
     */
    public ArrayList getOperation(int neid , SubFunc subFunc , Datainterface inputData,
            Datainterface memeryData)
    {
        RowParams row = null;
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        // An input with no rows yields an empty list.
        int leninput = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0 ; i < leninput ; i++) {
            row = inputData.getBussinessParams().getRowParams(i);
            //如果老化时间单位为2，先设置老化时间
            if (row.getParam("agingtimeunit").getValue().equals("2")) {
                //设置老化时间命令
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIME");
                // Unit "2" branch: the time command is built before the unit command.
                input = operation.getInput();
                input.setPartValue("slotid",row.getParam("slotid").getValue());
                input.setPartValue("agingtime",row.getParam("agingtime").getValue());
                // The same slot id goes into both commands of a row.
                operationList.add(operation.clone());
                // 命令构造老化时间单位
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIMEUNIT");
                input = operation.getInput();
                input.setPartValue("slotid",row.getParam("slotid").getValue());
                input.setPartValue("agingtimeunit",row.getParam("agingtimeunit").getValue());
                operationList.add(operation.clone());
            } else {  //否则先设置老化时间单位，再设置老化时间
                //老化时间单位
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIMEUNIT");
                // Any unit other than "2", including an unexpected value, takes this branch with
                // the unit command first.
                input = operation.getInput();
                input.setPartValue("slotid",row.getParam("slotid").getValue());
                input.setPartValue("agingtimeunit",row.getParam("agingtimeunit").getValue());
                operationList.add(operation.clone());
                //老化时间
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_MACAGETIME");
                input = operation.getInput();
                input.setPartValue("slotid",row.getParam("slotid").getValue());
                input.setPartValue("agingtime",row.getParam("agingtime").getValue());
                operationList.add(operation.clone());
            }
        }
        // Returns two commands per input row, grouped by row.
        return operationList;
    }
    

}
