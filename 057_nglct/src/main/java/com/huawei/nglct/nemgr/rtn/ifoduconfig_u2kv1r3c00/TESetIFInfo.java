/*
 * Builds the NE command list for an interface-settings request on top of the inherited builder,
 * then reshapes that list in place. For board type 2081, or when the special attribute is
 * supported, the sub-function's command mapping is first replaced with the fixed IF1 command list.
 * After the parent builds the commands, any command for an attribute the user did not send is
 * dropped, and the E1 full-number and slot fields are patched. Last, every command in the
 * transaction list is moved to the end between a begin and an end command. When the request
 * carries e1enable but no amstate, the AM state is queried from the NE with a separate command.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 设置接口信息
 * 需要事务的命令统一移到末尾，并放在事务开始与事务结束命令之间下发。
 */
public class TESetIFInfo extends com.huawei.nglct.nemgr.rtn.ifoduconfig.TESetIFInfo {

    private static final String ENABLE = "1";
    private static final String DISABLE = "0";

    /**
     * Command names the factory uses to create the begin and end commands that are placed around
     * the moved commands.
     */
    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
    /**
     * Commands that processAfterGetOpers takes out of the list and appends again inside the
     * transaction block.
     */
    private static final List<String> OPERS_OF_NEDDING_ADD_TRANS = new ArrayList<String>();
    /**
     * Fixed list that replaces the sub-function's mapping on IF1-type boards; its order gives the
     * serial numbers 1 to 11 of those mappings.
     */
    private static final List<String> OPERS_OF_IF1_ADD_TRANS = new ArrayList<String>();
    static {
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_IF_BANDWIDTH_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_AM_PARAM_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID_CFG");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_E1PRIENABLE_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_IFMODE_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_LINKID_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_AM_SYMMETRIC_NEW");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TXFREQ");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TRSPACING");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TXPOWER");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_SRSL");
        
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID_IF");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_IFMODE");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_LINKID");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TXFREQ");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TRSPACING");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TXPOWER");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ODU_WORK");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ODU_COMMONS");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ODU_SRSL");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID_CFG");
        OPERS_OF_IF1_ADD_TRANS.add("NSCMD_CFG_SET_ATPC_AUTOEN");
    }
    /**
     * Removes only the first command with a matching name; later duplicates stay, and a name that
     * is not found leaves the list unchanged.
     */
    private void removeOperation(ArrayList operations,String name){
        for(int i = 0;i < operations.size(); i++){
            if(((Operation)operations.get(i)).getName().equals(name)){
                operations.remove(i);
                return;
            }
        }
    }
    
    /**
     * 是否存在某属性值
     * @param inputData
     * @param valueName
     * @return
     */
    public boolean isContainValue(Datainterface inputData,String valueName){
        // Returns true at the first row that has the attribute, whatever its value, so an
        // attribute sent with an empty value still counts as sent.
        for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
            if (inputData.getBussinessParams().getRowParams(i).getParam(valueName) != null) {
                return true;
            }
        }
        return false;
    }
    

    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // ifslotid must be present and numeric, because parseInt throws NumberFormatException on
        // null or non-numeric text.
        int ifslotid = Integer.parseInt(getParamValueInDatainterface(inputData, "ifslotid"));
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, ifslotid);
        boolean confValue = TESpecialAttrMgr.getInstance().isCPSupport(neid, ifslotid,
            "TE_FUNC_RTN_CFG_IFINTERFACE", "TE_ATTR_RTN_IFINTERFACE_ADDTRANS_IF1");
        
        QxMapping qxmapping = null;
        // For board type 2081 or a supported special attribute, the mappings are cleared and
        // refilled before the parent call, each mapping with parent 0 and a serial number starting
        // at 1.
        if (2081 == bdtype || confValue) {
            subFunc.clearQxMapping();
            for (int i = 0; i < OPERS_OF_IF1_ADD_TRANS.size(); i++) {
                qxmapping = new QxMapping();
                qxmapping.setSerialno(i + 1);
                qxmapping.setParent(0);
                qxmapping.setContent(OPERS_OF_IF1_ADD_TRANS.get(i));
                subFunc.addQxMapping(qxmapping);
            }
        }
        // The parent's list is edited in place by every step below, and that same list is
        // returned.
        ArrayList<Operation> opers = super.getOperation(neid,subFunc, inputData, memeryData);
        //用户未下发工作状态属性，但是下发发射功率、发信间隔属性时，opers会包含工作状态下发，在此移除。
        if (!isContainValue(inputData,"W32BRD_ATTR_WORKSTATUS")){
            this.removeOperation(opers, "NSCMD_CFG_SET_ODU_WORK");
        }
        //用户未下发的发射功率、发信间隔、发射频点属性，不下发对应命令。
        if (!isContainValue(inputData,"W32BRD_ATTR_TRANSMITPOWER")){
            this.removeOperation(opers, "NSCMD_CFG_SET_ODU_TXPOWER");
        }
        if (!isContainValue(inputData,"W32BRD_ATTR_TRINTERVAL")){
            this.removeOperation(opers, "NSCMD_CFG_SET_ODU_TRSPACING");
        }
        if (!isContainValue(inputData,"W32BRD_ATTR_TRANSMITFRE")){
            this.removeOperation(opers, "NSCMD_CFG_SET_ODU_TXFREQ");
        }
        // 未下发链路ID时不下发链路ID设置命令
        if (!isContainValue(inputData, "W32PORT_ATTR_RADIOLINKID")) {
            this.removeOperation(opers, "NSCMD_CFG_SET_RADIO_LINKID_NEW");
        }
        // AM使能时，按E1使能状态用保证E1数填充全E1数
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = opers.get(i);
            // amstate and e1enable are read again for each command, so while amstate is absent and
            // e1enable is present, the NE query runs once per command.
            String amStatus = getParamValueInDatainterface(inputData, "amstate");
            String e1Status = getParamValueInDatainterface(inputData, "e1enable");
            if (amStatus == null && e1Status != null) {
                amStatus = this.getAMStatusFromNe(inputData);
            }
            // Example: amstate 1 with e1enable 0 copies guaranteenum into fullnum. With e1enable 1
            // the copy happens only if fullnum is empty, so a full number the user gave is kept.
            // Any amstate other than 1 leaves the command unchanged.
            if ("NSCMD_RTN_CFG_SET_ACM_E1NUM_NEW".equals(oper.getName()) && amStatus != null && e1Status != null
                && "1".equals(amStatus)) {
                if ("0".equals(e1Status)
                    || (("1".equals(e1Status) && "".equals(oper.getInput().getPartValue("fullnum"))))) {
                    Input input = oper.getInput();
                    String ensureE1Num = input.getPartValue("guaranteenum");
                    input.setPartValue("fullnum", ensureE1Num);
                }
            }
            //把接口槽位号写入命令的slotid
            if ("NSCMD_CFG_SET_RADIO_IFMODE".equals(oper.getName())
                    || "NSCMD_CFG_SET_RADIO_LINKID".equals(oper.getName())) {
                Input input = oper.getInput();
                input.setPartValue("slotid", ifslotid + "");
            }
        }
        // Runs last so the transaction grouping works on the final list, after the removals and
        // patches.
        processAfterGetOpers(opers, inputData);
        return opers;
    }

    /**
     * 
     * @param data
     * @param attrid
     * @return
     */
    private String getParamValueInDatainterface(Datainterface data, String attrid) {
        // If several rows carry the attribute, the last one wins; null means no row has it.
        String res = null;
        int len = data.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = data.getBussinessParams().getRowParams(i);
            Param param = row.getParam(attrid);
            if (param != null) {
                res = param.getValue();
            }
        }
        return res;
    }
    
    /**
     * 把需要事务的命令移到末尾，前后加上事务开始与事务结束命令
     * @param opers
     */
    private void processAfterGetOpers(final ArrayList opers,Datainterface data) {
        // The split keeps the original relative order of both the commands that stay and the
        // commands that are moved.
        List<Operation> tmpOpers = new ArrayList<Operation>();
        Iterator<Operation> iter = opers.iterator();
        Operation oper = null;
        while (iter.hasNext()) {
            oper = iter.next();
            if (OPERS_OF_NEDDING_ADD_TRANS.contains(oper.getName())) {
                tmpOpers.add(oper);
                iter.remove();
            }
        }
        // If none of the commands needs a transaction, no begin/end pair is added.
        if (tmpOpers.isEmpty()) {
            return;
        }
        // Uses the inherited neid field, because this method takes no NE id.
        Operation trans_start_oper = TECreateObjectFactory.getOperation(neid, TRASN_START);
        Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, TRASN_END);
        tmpOpers.add(0, trans_start_oper);
        tmpOpers.add(trans_end_oper);
        opers.addAll(tmpOpers);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Adds 0xa2d1 to the error codes returned by the parent's filter list.
        ArrayList<Integer> codes = super.getFilterErrorCodeList();
        codes.add(0xa2d1);
        return codes;
    }

    /**
     * 从网元查询AM状态。
     * @param input
     * @return
     */
    private String getAMStatusFromNe(Datainterface input) {
        String status = null;
        // Returns null if the command cannot be created, the send fails, or the NE reports a
        // fault. Otherwise it returns the amstate part of the first output.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_AM_PARAM_NEW");
        if (oper == null) {
            return status;
        }
        oper.getInput().getPart("ifslotid").setValue(this.getParamValueInDatainterface(input, "ifslotid"));
        oper.getInput().getPart("port").setValue(this.getParamValueInDatainterface(input, "port"));
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(oper);
        // Sends the single query with a timeout argument of 10 and the inherited subfunc. A
        // retCode of 0 is not enough: the first fault code of the first output must also be 0.
        int result = TECommuNEMgr.getInstance().sendCommand(neid, opers, 10, subfunc).retCode;
        if (result == 0 && String.valueOf(0).equals(oper.getOutput()[0].getFault()[0].getCode())) {
            status = oper.getOutput(0).getPartValue("amstate");
        }
        return status;
    }
}
