/*
 * Builds one threshold query per subrack of a network element, then rewrites the reply rows for
 * display. getOperation takes the first operation produced by the base bean as a template and
 * clones it once per subrack. Each clone's slotId is set to a value derived from the subrack ID.
 * handleMessage runs the base handling first. It then walks the rows of outputData, turns each
 * row's slotId back into a shelf name and logic subrack type, and scales the raw thresholds down
 * by ten.
 */
package com.huawei.nglct.nemgr.ngwdm.temperature;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Vector;

public class TEShelfTemperatureThQueryBean extends TENEExplorerBean {
    /* 
     * 获取子架信息
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList tempList = new ArrayList();
        ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation oper = null;
        // Only the first base operation serves as the template. When the base list is empty, oper
        // stays null and the loop below exits at once, so an empty list is returned.
        if (false == operList.isEmpty()) {
            oper = (Operation)operList.get(0);
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TESubrack> subrackList = ne.getSubrackList();
        for (TESubrack sub : subrackList) {
            if (null == oper) {
                break;
            }
            // Each subrack gets its own clone of the template, and only that clone's slotId part
            // is set.
            Operation operLcone = (Operation)oper.clone();
            int slot = 0;
            if (TEStringUtils.isNumber(sub.getSubrackID())) {
                int logicSubrackId = Integer.parseInt(sub.getSubrackID());
                // The subrack ID goes in the upper 16 bits and 1 in the lower, so ID "2" gives 2 *
                // 65536 + 1 = 131073. A non-numeric ID leaves slot at 0.
                slot = logicSubrackId * 0x00010000 + 1;
            }
            operLcone.getInput().getPart("slotId").setValue(String.valueOf(slot));
            tempList.add(operLcone);
        }
        return tempList;
    }
    
    /*
     * 处理返回消息
     */
    @SuppressWarnings({"rawtypes", "unused"})
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        // These are defaults for when a row's thresholds cannot be parsed. They are not reset per
        // row, so a failed row repeats the last parsed pair, or 40.0 and 5.0 if no row has parsed
        // yet.
        float tup = (float)40.0;
        float tdown = (float)5.0;
        String name = "";
        int logicSubrackType = 0;
        for (int i = 0;i < outputData.getBussinessParams().getRowParamList().size(); i++) {
            // Rows without a slotId are left unchanged.
            if (null != outputData.getBussinessParams().getRowParams(i).getParam("slotId")) {
                name = TEBoardUtil.getSubrackNameFromSlot(neid, 
                        Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getParam("slotId").getValue()));
                logicSubrackType = TEBoardUtil.getLogicSubrackType(neid, TENEListMgr.getInstance().getNE(neid).getNEType(), 
                        Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getParam("slotId").getValue()));
                try {
                    // Raw values are integers in tenths, cut to 16 bits by shortValue. "255"
                    // becomes 25.5, while "65526" wraps to -10 and gives -1.0. Non-integer text
                    // throws and lands in the catch, leaving tup and tdown unchanged.
                    int tupValue = new BigInteger(outputData.getBussinessParams().getRowParams(i).getParam("tempupth")
                            .getValue()).shortValue();
                    int tdownValue = new BigInteger(outputData.getBussinessParams().getRowParams(i).getParam("tempdownth")
                            .getValue()).shortValue();
                    tup = (float)tupValue / 10;
                    tdown = (float)tdownValue / 10;
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().info("Shelf Temperature Alarm Threshold Float To int error", e);
                }
                //回显子架名称、告警上报门限、告警清除门限、子架逻辑ID
                outputData.getBussinessParams().getRowParams(i).getParam("shelfName").setValue(name);
                outputData.getBussinessParams().getRowParams(i).getParam("tempupth").setValue(String.valueOf(tup));
                outputData.getBussinessParams().getRowParams(i).getParam("tempdownth").setValue(String.valueOf(tdown));
                // shelfId receives the logic subrack type looked up from the slot, not the slot
                // value itself.
                outputData.getBussinessParams().getRowParams(i).getParam("shelfId")
                    .setValue(String.valueOf(logicSubrackType));
            }
        }
    }
}
