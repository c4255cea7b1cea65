/*
 * Queries an Ethernet LAN service's resources from a network element and turns the replies into a
 * Datainterface. If the input has an "isvpls" port-role row, it first asks the device for the port
 * role. It then builds VUNI, VNNI, PBVUNI and, when selected, QinQ link queries and sends them
 * together as one batch. From the replies that were not empty, it builds port-attribute queries
 * and sends them too. All batches and the port role then go to the output producer, so the first
 * send must finish before the later queries are built.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEDefaultOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationCreator;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEQueryEthResOperProcessor implements TENEMgrInterface {
    
    /** The Constant QUERY_RESULT_NULL. */
    public static final String QUERY_RESULT_NULL = "38662";

    /** The Constant QUERY_VUNI_RESULT_NULL. */
    public static final String QUERY_VUNI_RESULT_NULL = "42326";
    
    /** The Constant QUERY_VNNI_RESULT_NULL. */
    public static final String QUERY_VNNI_RESULT_NULL = "42333";
    
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        /* flag为isvpls时，先查询端口角色(sawareporttype) */
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // Stays "0" only when the input has no port-role row, or when the flag is "isvpls" but
        // serviceIndex is missing or empty, since then no command is sent. A non-isvpls flag, a
        // missing flag, or a null value from the device gives "1".
        String sawareporttype = "0";
        RowParams portRolerow = TESMsgUtil.getRowParams(inputData, "NSCMD_SERVICE_GET_SAWAREPORT_ROLE", 0);
        if (null != portRolerow) {
            Operation portRoleOper = TECreateObjectFactory.getOperation(neID, "NSCMD_SERVICE_GET_SAWAREPORT_ROLE");
            Input portRoleInput = portRoleOper.getInput();
            Param flagParam = portRolerow.getParam("flag");
            if (null != flagParam && !flagParam.getValue().equals("") 
                && flagParam.getValue().equals("isvpls")) {
                Param serviceIndexParam = portRolerow.getParam("serviceIndex");
                if (null != serviceIndexParam && !serviceIndexParam.getValue().equals("")) {
                    portRoleInput.setPartValue("serviceIndex", serviceIndexParam.getValue());
                    
                    // The clone, not the factory operation, is sent and kept in operList, so the
                    // reply is read from operList at index 0 below.
                    operList.add(portRoleOper.clone());
                    // A non-zero return code ends the process at once with only the error message,
                    // and none of the resource queries are sent.
                    int retCode = TENECommMgr.getInstance().sendCommand(neID, operList, null, 30, false).retCode;
                    if (0 != retCode) {
                        Datainterface outputData = new Datainterface();
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                        return outputData;
                    } else {
                        sawareporttype = operList.get(0).getOutput(0).getPart("sawareporttype").getValue();
                    }
                }
                if (sawareporttype ==null)
                {
                    sawareporttype= "1";//设备返回的sawareporttype为空时按1处理
                }    
            }else {
                sawareporttype = "1";//没有flag参数或flag不是isvpls时按1处理
            }
        }
        List<Operation> opers = new ArrayList<Operation>();
        TEEthOperationCreator operCreator =  new TEDefaultOperCreator();
        // This row supplies parameter index 2, which selects the QinQ query: "1" always adds it,
        // "2" adds it only if the NE supports ELAN QinQ.
        RowParams row = TESMsgUtil.getRowParams(inputData, "queryRes", 0);
        
        
        // 获取VUNI的属性
        List<Operation> opersList = operCreator.createOperation(inputData, neID,
            "NSCMD_SERVICE_GET_ETHVUNI_EX", "NSCMD_SERVICE_GET_ETHVUNI_EX");
        if (opersList != null) {
            opers.addAll(opersList);
        }
        
        // 获取VNNI的属性
        opersList = operCreator.createOperation(inputData, neID, "NSCMD_SERVICE_GET_EVNNI_EX",
            "NSCMD_SERVICE_GET_EVNNI_EX");
        if (opersList != null) {
            opers.addAll(opersList);
        }
        
        // 获取PBVUNI的属性
        opersList = operCreator.createOperation(inputData, neID, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX",
            "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
        if (opersList != null) {
            opers.addAll(opersList);
        }
        /* for elan qinq */
        if (Integer.toString(1).equals(row.getParam(2).getValue())) {
            opers.add(TESMsgUtil.createOperation(row, neID, "NSCMD_SERVICE_GET_QINQLINK_EX"));
        }
        
        /* for ewlan qinq */
        if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN",
            "ELAN_ATTR_SUPPORT_QINQ") && Integer.toString(2).equals(row.getParam(2).getValue())) {
            Operation oper = TESMsgUtil.createOperation(row, neID, "NSCMD_SERVICE_GET_QINQLINK_EX");
            if (oper != null) {
                opers.add(oper);
            }
        }
        // The replies are written into these same Operation objects, and the fault codes read
        // below come from them.
        TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList<Operation>)opers, 50, subFunc);
        
        // 查看端口的属性
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        
        // The already-sent operations become the first batch, so the producer sees their results
        // alongside the port-attribute batches.
        TEBatchOperations batch = new TEBatchOperations(false, opers);
        batches.add(batch);
        
        // vuni
        if (!opers.isEmpty() && opers.get(0).getName().equals("NSCMD_SERVICE_GET_ETHVUNI_EX")
             && !opers.get(0).getOutput(0).getFault(0).getCode().equals(QUERY_RESULT_NULL)
             && !opers.get(0).getOutput(0).getFault(0).getCode().equals(QUERY_VUNI_RESULT_NULL)) {
                    batches
                        .addAll(TEEthUtil.createQueryPortAttrsOpers(neID, opers.get(0), true));                
        }
        
        // vnni
        if (opers.size() > 1) {
            // With no VUNI operations, index 1 may hold a different query, so a mismatched name
            // simply skips this step.
            if (opers.get(1).getName().equals("NSCMD_SERVICE_GET_EVNNI_EX")
                 && !opers.get(1).getOutput(0).getFault(0).getCode().equals(QUERY_RESULT_NULL)
                 && !opers.get(1).getOutput(0).getFault(0).getCode().equals(QUERY_VNNI_RESULT_NULL)) {
                batches
                    .addAll(TEEthUtil.createQueryPortAttrsOpers(neID, opers.get(1), false));
            }           
        }
        
        // pbvuni
        if (opers.size() > 2) { 
            if (opers.get(2).getName().equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX")
                && !opers.get(2).getOutput(0).getFault(0).getCode().equals(QUERY_RESULT_NULL)
                && !opers.get(2).getOutput(0).getFault(0).getCode().equals(QUERY_VUNI_RESULT_NULL)) {
                batches.addAll(TEEthUtil.createQueryPortAttrsOpers(neID, opers.get(2), true));
            }
        }
        
        // 下发命令
        List<Operation> tmpOpers = new ArrayList<Operation>();
        // 第一批命令已经下发过，跳过
        for (int i = 1, size = batches.size(); i < size; i++) {
            tmpOpers.addAll(batches.get(i).operations);
        }
        
        // When every resource query came back empty, no second command is sent to the device.
        if (!tmpOpers.isEmpty()) {
            TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList<Operation>)tmpOpers, 50, subFunc);
        }
        
        TEQueryEthResOutputProducer outProducer = new TEQueryEthResOutputProducer();
        // The producer gets the port role found at the start: "0", "1" or the device's value.
        outProducer.setPortRole(sawareporttype);
        
        // All batches, the first included, are passed so the producer can combine resource and
        // port-attribute replies into one output.
        Datainterface outputData = (Datainterface)outProducer.produceOutput(neID, batches);
        
        return outputData;
    }
    
}
