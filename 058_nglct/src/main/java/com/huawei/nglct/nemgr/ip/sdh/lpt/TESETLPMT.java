/*
 * Turns a table of LPT point-to-multipoint rows into at most three NE commands: create a binding,
 * add leaves and delete leaves. Row 0 gives the root point, and its carry modes, slot, subslot and
 * port are shared by every command. Each later row is a leaf whose three labels are hex-encoded
 * and grouped by its flag. The list is also stored in the operList field.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 设置是否设置LPT表项
 * 
 */
public class TESETLPMT extends TELPTWriteLogBean {
    /**
     * Replaced at the start of each getOperation call. It stays null until the first call.
     */
    ArrayList operList = null;
    
    /**
     * 
     * <根据输入行生成新建、增加叶子和删除叶子的Operation>
     * 
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        operList = new ArrayList();
        try {
            int newNum = 0;
            StringBuilder newStr = new StringBuilder();
            int addNum = 0;
            StringBuilder addStr = new StringBuilder();
            int delNum = 0;
            StringBuilder delStr = new StringBuilder();
            RowParams rows[] = inputData.getBussinessParams().getRowParams();
            // Row 0 is read only as the root and is never treated as a leaf. An input containing
            // only that row yields an empty list.
            String topCarryMode = rows[0].getParam("topCarryMode").getValue();
            String slotid = rows[0].getParam("slotid").getValue();
            String subslotid = rows[0].getParam("subslotid").getValue();
            String port = rows[0].getParam("port").getValue();
            String bottomCarryMode = rows[0].getParam("bottomCarryMode").getValue();
            String flag = null;
            String param1 = null;
            String param2 = null;
            String param3 = null;
            
            int len = rows.length;
            for (int i = 1; i < len; i++) {
                // 将10进制转换为8位16进制
                // 头标签
                param1 = rows[i].getParam("param1").getValue();
                // 二层标签
                param2 = rows[i].getParam("param2").getValue();
                // 三层标签
                param3 = rows[i].getParam("param3").getValue();
                
                // Long.valueOf throws on a non-numeric label, which sends the whole call to the
                // catch and returns null.
                param1 = TELPTWriteLogBean.get8BitHexStr(Long.valueOf(param1));
                param2 = TELPTWriteLogBean.get8BitHexStr(Long.valueOf(param2));
                param3 = TELPTWriteLogBean.get8BitHexStr(Long.valueOf(param3));
                
                flag = rows[i].getParam("flag").getValue();
                // "adding" adds a leaf and "delete" removes one. Any other value, including an
                // empty string, counts toward a new binding, and a null flag value throws and
                // returns null.
                if (flag.equals("adding")) {
                    addNum++;
                    // Each leaf adds its three encoded labels in order. portList becomes these
                    // groups joined together, and portNumber is the leaf count; for example, two
                    // "adding" rows give portNumber "2".
                    addStr.append(param1).append(param2).append(param3);
                }
                else if (flag.equals("delete")) {
                    delNum++;
                    delStr.append(param1).append(param2).append(param3);
                }
                else {
                    newNum++;
                    newStr.append(param1).append(param2).append(param3);
                }
            }
            Operation operation = null;
            Input input = null;
            // Commands are appended in the order bind, add, delete, each only when its group is
            // non-empty. All of them carry the root row's fields.
            if (newNum > 0) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_PMPLPT_ADD_BIND");
                input = operation.getInput();
                input.setPartValue("topCarryMode", topCarryMode);
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", port);
                input.setPartValue("bottomCarryMode", bottomCarryMode);
                input.setPartValue("portNumber", newNum + "");
                input.setPartValue("portList", newStr.toString() + "");
                operList.add((Operation) operation.clone());
            }
            
            if (addNum > 0) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_PMPLPT_ADD_LEAF");
                input = operation.getInput();
                input.setPartValue("topCarryMode", topCarryMode);
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", port);
                input.setPartValue("bottomCarryMode", bottomCarryMode);
                input.setPartValue("portNumber", addNum + "");
                input.setPartValue("portList", addStr.toString() + "");
                operList.add((Operation) operation.clone());
            }
            
            if (delNum > 0) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_PMPLPT_DEL_LEAF");
                input = operation.getInput();
                input.setPartValue("topCarryMode", topCarryMode);
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", port);
                input.setPartValue("bottomCarryMode", bottomCarryMode);
                input.setPartValue("portNumber", delNum + "");
                input.setPartValue("portList", delStr.toString() + "");
                operList.add((Operation) operation.clone());
            }
            
            return operList;
        }
        catch (Exception e) {
            // Any failure returns null rather than a partial list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
    }
    
}
