/*
 * Creates an ATM service on one network element: PW rows are created first, then one transaction
 * of ATM commands is built from the input rows and sent, and the outcome decides whether an APS
 * protect group is added or the new PWs are removed. performBussinessProcess makes two passes over
 * the rows. The first pass picks out the PW rows and the protect-group row. The second pass turns
 * each row's qx command name into an Operation with its parts filled. The cosid field carries the
 * NNI row's value from the build step to setCosMapping, and deletePW is the rollback for every
 * failure after the PWs exist.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00.create;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEATMIDUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthPWUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Creates an ATM service with its PWs, ports and connections in one transaction.
 */
public class TECreateATMBean extends TENEExplorerBean {
    
    /**
     * Command names compared with each row's "qx" value to choose which input parts to fill;
     * DELETEPW is only used by deletePW.
     */
    public static final String CREATEATM = "NSCMD_PTN_ATM_ADD_SRV";
    
    public static final String CREATEUNIPORT = "NSCMD_PTN_ATM_ADD_VUNI_EX";
    
    public static final String CREATECONNECTION = "NSCMD_PTN_ATM_ADD_CONN";
    
    public static final String CREATENNIPORT = "NSCMD_PTN_ATM_ADD_VNNI";
    
    public static final String DELETEPW = "NSCMD_PTN_MPLS_PW_DEL_PW";
    
    public static final String SETCONNNAME = "NSCMD_PTN_ATM_SET_CONNECTION_NAME";
    
    /**
     * Set while the NNI port operation is built and read by setCosMapping after the transaction,
     * so the value comes from the last NNI row seen in the current call.
     */
    private String cosid = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        Param param = null;
        RowParams rowParam = null;
        RowParams protectGroupParams = null;
        int retCode = 0;
        List<RowParams> pwRowList = new ArrayList<RowParams>();
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        int rowCount = rowParamses.length;
        // First pass: a row with carrierType 1 becomes a PW row. If several rows carry apsid, the
        // last one becomes the protect-group row, which stays null when none does.
        for (int i = 0; i < rowCount; i++) {
            rowParam = rowParamses[i];
            param = rowParam.getParam("carrierType");
            if (null != param) {
                String carrierType = param.getValue();
                if (1 == Integer.valueOf(carrierType).intValue()) {
                    pwRowList.add(rowParam);
                }
            }
            param = rowParam.getParam("apsid");
            if (null != param) {
                protectGroupParams = rowParam;
            }
        }
        
        // 创建虚拟PW
        List<String> pwIndexList = new ArrayList<String>();
        // PWs are created outside the transaction; on a non-zero code the indexes already
        // collected in pwIndexList are deleted and the method returns before any ATM command is
        // sent.
        if (!pwRowList.isEmpty()) {
            retCode = TEATMUtil.createPW(neid, pwRowList, pwIndexList);
            if (0 != retCode) {
                deletePW(pwIndexList, neid);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                return outputData;
            }
        }
        ArrayList<Operation> list = new ArrayList<Operation>();
        // Transaction begin goes first and transaction end is appended last, so every row
        // operation sits between them in the one list sent below.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
        list.add(operation);
        
        String servicetype = null;
        String pwIndex = null;
        String serviceID = null;
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowParam2 = inputData.getBussinessParams().getRowParams(i);
            // Rows without qx are skipped here, and rows whose qx yields no Operation are skipped
            // just below.
            if (rowParam2.getParam("qx") != null) {
                
                String qxString = rowParam2.getParam("qx").getValue();
                operation = TECreateObjectFactory.getOperation(neid, qxString);
                if (null == operation) {
                    continue;
                }
                if (qxString.equals(CREATEATM)) {
                    
                    String auto = rowParam2.getParam("useautoid").getValue();
                    // useautoid "0" takes the ID from TEATMIDUtil.getMaxATMID; any other number,
                    // for example "1", uses the row's own serviceid. serviceID is kept for
                    // recording after success.
                    if (Integer.parseInt(auto) == 0) {
                        serviceID = String.valueOf(TEATMIDUtil.getMaxATMID(neid));
                    }
                    else {
                        serviceID = rowParam2.getParam("serviceid").getValue();
                    }
                    
                    operation.getInput().getPart("atmindex").setValue(rowParam2.getParam("atmindex").getValue());
                    operation.getInput().getPart("serviceid").setValue(serviceID);
                    operation.getInput().getPart("servicename").setValue(rowParam2.getParam("servicename").getValue());
                    servicetype = rowParam2.getParam("servicetype").getValue();
                    operation.getInput().getPart("servicetype").setValue(servicetype);
                    
                }
                else if (qxString.equals(CREATEUNIPORT)) {
                    
                    operation.getInput().getPart("atmindex").setValue(rowParam2.getParam("atmindex").getValue());
                    operation.getInput().getPart("vuniid").setValue(rowParam2.getParam("vuniid").getValue());
                    operation.getInput().getPart("slotid").setValue(rowParam2.getParam("slotid").getValue());
                    operation.getInput().getPart("atmportid").setValue(rowParam2.getParam("atmportid").getValue());
                    operation.getInput().getPart("count").setValue(rowParam2.getParam("count").getValue());
                    String vpi = rowParam2.getParam("vpi").getValue();
                    String vci = rowParam2.getParam("vci").getValue();
                    // The label combines the vpi and vci strings through the TEATMUtil in the
                    // sibling atm.create package, written fully qualified because this package has
                    // its own TEATMUtil.
                    operation.getInput().getPart("label").setValue(
                        com.huawei.nglct.nemgr.ip.ptn.atm.create.TEATMUtil.parseLabel(vpi, vci));
                    operation.getInput().getPart("portrole").setValue(rowParam2.getParam("portrole").getValue());
                    
                }
                else if (qxString.equals(CREATENNIPORT)) {
                    
                    operation.getInput().getPart("atmindex").setValue(rowParam2.getParam("atmindex").getValue());
                    operation.getInput().getPart("vnniid").setValue(rowParam2.getParam("vnniid").getValue());
                    // The NNI port is bound to the first PW index returned by createPW.
                    pwIndex = pwIndexList.get(0);
                    operation.getInput().getPart("pwIndex").setValue(pwIndex);
                    operation.getInput().getPart("portrole").setValue(rowParam2.getParam("portrole").getValue());
                    cosid = rowParam2.getParam("cosid").getValue();
                    
                }
                else if (qxString.equals(CREATECONNECTION)) {
                    
                    operation.getInput().getPart("atmindex").setValue(rowParam2.getParam("atmindex").getValue());
                    operation.getInput().getPart("connectionid").setValue(
                        rowParam2.getParam("connectionid").getValue());
                    operation.getInput().getPart("inlogicporttype").setValue(
                        rowParam2.getParam("inlogicporttype").getValue());
                    operation.getInput().getPart("inlogicportid").setValue(
                        rowParam2.getParam("inlogicportid").getValue());
                    operation.getInput().getPart("invpi").setValue(rowParam2.getParam("invpi").getValue());
                    operation.getInput().getPart("invci").setValue(rowParam2.getParam("invci").getValue());
                    operation.getInput().getPart("outlogicporttype").setValue(
                        rowParam2.getParam("outlogicporttype").getValue());
                    operation.getInput().getPart("outlogicportid").setValue(
                        rowParam2.getParam("outlogicportid").getValue());
                    operation.getInput().getPart("outvpi").setValue(rowParam2.getParam("outvpi").getValue());
                    operation.getInput().getPart("outvci").setValue(rowParam2.getParam("outvci").getValue());
                    operation.getInput().getPart("upid").setValue(rowParam2.getParam("upid").getValue());
                    operation.getInput().getPart("downid").setValue(rowParam2.getParam("downid").getValue());
                    
                }
                else if (qxString.equals(SETCONNNAME)) {
                    
                    operation.getInput().getPart("atmindex").setValue(rowParam2.getParam("atmindex").getValue());
                    operation.getInput().getPart("connectionid").setValue(
                        rowParam2.getParam("connectionid").getValue());
                    operation.getInput().getPart("connectionname").setValue(
                        rowParam2.getParam("connectionname").getValue());
                    
                }
                
                // An Operation whose qx matches none of the branches above is still queued, with
                // its inputs left as the factory built them.
                list.add(operation);
            }
            
        }
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
        list.add(operation);
        // All queued operations go out in one sendMessage call; a non-zero result removes the PWs
        // and reports that code.
        int result = sendMessage(neid, list);
        if (result == 0) {
            // Runs before handleMessage so that the COS mapping operation, which it inserts at
            // index 1, is in the list that handleMessage processes.
            setCosMapping(neid, list);
            handleMessage(neid, list, subFunc);
            // operation now holds the transaction-end Operation, so this reads the fault code of
            // that command's first output; "0" leads on to the APS group and the service ID
            // record, any other code removes the PWs.
            if ("0".equals(operation.getOutput(0).getFault(0).getCode())) {
                // A non-zero code from the protect group removes the PWs and returns the error
                // before the service ID is recorded.
                int groupCode = TEEthPWUtil.createAPSProtectGroup(protectGroupParams, neid, pwIndexList, true);
                if (0 != groupCode) {
                    deletePW(pwIndexList, neid);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(groupCode));
                    return outputData;
                }
                TEATMIDUtil.addServiceID(neid, Integer.parseInt(serviceID));
            }
            else {
                deletePW(pwIndexList, neid);
            }
        }
        else {
            deletePW(pwIndexList, neid);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        return outputData;
    }
    
    /**
     * Finds the first ADD_VNNI operation in the list and reads atmindex and vnniid from its first
     * output. If either is null it returns 0 and sends nothing. Otherwise it sends one QoS COS-map
     * command with the stored cosid and returns either the send result or that command's fault
     * code parsed as an int.
     */
    private int setCosMapping(int neid, ArrayList<Operation> list) {
        String atmIndex = null;
        String vnniId = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Operation oper = list.get(i);
            if (oper.getName().equals("NSCMD_PTN_ATM_ADD_VNNI")) {
                atmIndex = oper.getOutput()[0].getPartValue("atmindex");
                vnniId = oper.getOutput()[0].getPartValue("vnniid");
                break;
            }
        }
        if (atmIndex == null || vnniId == null) {
            return 0;
        }
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_APPLYATMCOSMAP");
        Input input = operation.getInput();
        input.getPart("atmindex").setValue(atmIndex);
        input.getPart("vnniid").setValue(vnniId);
        input.getPart("cosid").setValue(cosid);
        operations.add(operation);
        int result = sendMessage(neid, operations);
        // Inserted just after transaction begin whether or not the send succeeded.
        list.add(1, operation);
        if (result == 0) {
            return Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
        }
        
        return result;
    }
    
    /**
     * Does nothing when the delete command has no Operation or the list is empty. Otherwise it
     * queues one delete per PW index and sends them together.
     */
    private void deletePW(List pwIndexList, int neid) {
        Operation operation = TECreateObjectFactory.getOperation(neid, DELETEPW);
        if (operation == null || pwIndexList.size() == 0) {
            return;
        }
        ArrayList<Operation> list = new ArrayList<Operation>(pwIndexList.size());
        Iterator<String> it = pwIndexList.iterator();
        while (it.hasNext()) {
            // The single template's pwIndex part is overwritten on every pass, so a clone is
            // queued each time instead of the template itself.
            operation.getInput().getPart("pwIndex").setValue(it.next());
            list.add((Operation)operation.clone());
        }
        sendMessage(neid, list);
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Extends the superclass's filter list with the code 42293.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(Integer.valueOf(42293));
        return list;
    }
    
}
