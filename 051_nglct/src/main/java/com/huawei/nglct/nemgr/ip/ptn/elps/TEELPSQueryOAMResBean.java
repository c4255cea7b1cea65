/*
 * Post-processes the rows of an MP query. When the base conversion succeeds, it picks egress MPs
 * whose vid equals the working or protection VLAN of the first input row. It sends one batch of
 * commands to fetch each such MP's logical port and its MD and MA names. It then writes mdname,
 * maname, slotid and port into each row and drops every row that is not egress or whose port is
 * not the working or protection slot/port. The builders fill the inherited operationList, and
 * after the send both parsers read the replies from those same Operation objects.
 */
package com.huawei.nglct.nemgr.ip.ptn.elps;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TELogInfQinq;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TELogicInfPort;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam.TEEthOAMUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEELPSQueryOAMResBean extends TENEExplorerBean {

    /**
     * Direction code compared with each row's direction param; only rows equal to it get port and
     * name queries and can survive filtering.
     */
    private static final String MP_DIRECTION_EGRESS = "2";

    /**
     * porttype code for rows that get the two VUNI queries; it is also stored in each
     * TELogicInfPort built from a VUNI reply.
     */
    public static final String VUNI_TYPE = "1";

    /**
     * porttype code for rows that get the EVNNI query; it is also stored in each port built from
     * an EVNNI reply.
     */
    public static final String VNNI_TYPE = "2";

    public static final String INVALID_VLAN = "65535";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // outputData is rebuilt from the replies; error code "0" means success, and only then are
        // rows enriched and filtered.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if (!String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())) {
        } else {
            appendOutputPortParams(outputData);
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 补充数据
     * @param outputData 待补充的对象
     */
    public void appendOutputPortParams(Datainterface outputData) {
        // The inherited list is cleared and reused as the single batch for this send, so port
        // commands and MD/MA commands travel together.
        operationList.clear();
        operationList.addAll(getQueryPortIdOperation(neid, outputData));
        operationList.addAll(getQueryMDMANameOperation(neid, outputData));
        // If no row is an egress MP on the working or protection VLAN, nothing is sent and
        // every row is removed from outputData.
        if (operationList.isEmpty()) {
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                outputData.getBussinessParams().removeRowParams(i);
            }
            return;
        }
        // Replies are read back from the Operation objects in operationList. If retCode is
        // non-zero, the rows stay as converted, with no names added and no filtering.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (result.retCode == 0) {
            Map<String, TELogicInfPort> portMap = parseOperationList(neid, operationList);
            Map<String, String> mdmaNameMap = TEOAMUtils.parseOperationList(operationList);
            // Working and protection slot/port come from the first input row; Integer.parseInt
            // below throws NumberFormatException if any of them is not numeric.
            RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
            String wslotid = inputRow.getParam("wslotid").getValue();
            String pslotid = inputRow.getParam("pslotid").getValue();
            String wportid = inputRow.getParam("wportid").getValue();
            String pportid = inputRow.getParam("pportid").getValue();
            // Walks backwards for the same reason as above: removing row i does not shift rows not
            // yet visited.
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                RowParams row = outputData.getBussinessParams().getRowParams(i);
                String mdid = row.getParam("mdid").getValue();
                // A missing name becomes an empty string; for example, mdid "3" is looked up as
                // key "md3".
                row.addParam("mdname", TEOAMUtils.getMdNameFromMap(mdmaNameMap, mdid));
                String maid = row.getParam("maid").getValue();
                row.addParam("maname", TEOAMUtils.getMaNameFromMap(mdmaNameMap, maid));
                // Key matches the one built in parseOperationList; for example, serviceid "5" and
                // niid "12" give "5-12".
                TELogicInfPort port =
                    portMap.get(row.getParam("serviceid").getValue() + "-" + row.getParam("niid").getValue());
                // A row is kept only if it is egress, its port was resolved, and the port equals
                // either pair. For example, with working 3/1 and protection 4/2, a port at 3/1 is
                // kept and one at 3/2 is removed.
                if (MP_DIRECTION_EGRESS.equals(row.getParam("direction").getValue()) && port != null
                    && (port.getSlotid() == Integer.parseInt(wslotid) && port.getPortid() == Integer.parseInt(wportid)
                        || port.getSlotid() == Integer.parseInt(pslotid) && port.getPortid() == Integer.parseInt(pportid))) {
                    row.addParam("slotid", String.valueOf(port.getSlotid()));
                    row.addParam("port", String.valueOf(port.getPortid()));
                } else {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }
        }
    }

    /**
     * Turns successful port-query replies into a map keyed "serviceIndex-logicinfid". Replies to
     * other commands in the list, such as the MD/MA queries, match no name and are ignored.
     */
    private Map<String, TELogicInfPort> parseOperationList(int neid, List<Operation> operation) {
        Operation opersec = null;
        Output output = null;
        // The QinQ link table is fetched once and used only for EVNNI replies with carrierType
        // "4".
        Map<String, TELogInfQinq> qinqmap = TEEthOAMUtils.getQinqLink(neid);
        TELogicInfPort logicinf = null;
        Map<String, TELogicInfPort> portMap = new HashMap<String, TELogicInfPort>();
        for (int i = 0; i < operation.size(); i++) {
            opersec = (Operation)operation.get(i);
            // Only replies whose first fault code is "0" are used; failed queries leave no entry,
            // so their rows are dropped later.
            if (opersec.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                if (opersec.getName().equals("NSCMD_SERVICE_GET_ETHVUNI_EX")) {
                    output = opersec.getOutput(0);
                    int slotid = Integer.parseInt(output.getPartValue("slotid"));
                    int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                    int portid = Integer.parseInt(output.getPartValue("portid"));
                    int role = Integer.parseInt(output.getPartValue("role"));
                    String logicinfid = output.getPartValue("vuniID");
                    String serviceIndex = output.getPartValue("serviceIndex");
                    logicinf = new TELogicInfPort(neid, slotid, subslotid, portid, role, logicinfid, VUNI_TYPE);
                    portMap.put(serviceIndex + "-" + logicinfid, logicinf);
                }

                // Uses the same key as the VUNI reply above. Its command is queued after that one
                // for each row, so if both succeed this entry overwrites the earlier one.
                if (opersec.getName().equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX")) {
                    output = opersec.getOutput(0);
                    int slotid = Integer.parseInt(output.getPartValue("slotid"));
                    int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                    int portid = Integer.parseInt(output.getPartValue("portid"));
                    int role = Integer.parseInt(output.getPartValue("role"));
                    String logicinfid = output.getPartValue("vuniID");
                    String serviceIndex = output.getPartValue("serviceIndex");
                    logicinf = new TELogicInfPort(neid, slotid, subslotid, portid, role, logicinfid, VUNI_TYPE);
                    portMap.put(serviceIndex + "-" + logicinfid, logicinf);
                }

                if (opersec.getName().equals("NSCMD_SERVICE_GET_EVNNI_EX")) {
                    output = opersec.getOutput(0);
                    int slotid = -1;
                    int subslotid = -1;
                    int portid = -1;
                    String carrierType = output.getPartValue("carrierType");
                    String logicinfid = output.getPartValue("vnniID");
                    String serviceIndex = output.getPartValue("serviceIndex");
                    int role = Integer.parseInt(output.getPartValue("role"));
                    // For carrierType "3", carrierID1 to 3 hold slot, subslot and port directly.
                    // For "4", carrierID3 names a QinQ link whose port is used. Any other type
                    // leaves the -1 markers.
                    if ("3".equals(carrierType)) {
                        slotid = Integer.parseInt(output.getPartValue("carrierID1"));
                        subslotid = Integer.parseInt(output.getPartValue("carrierID2"));
                        portid = Integer.parseInt(output.getPartValue("carrierID3"));
                    } else if ("4".equals(carrierType)) {
                        String linkid = output.getPartValue("carrierID3");
                        TELogInfQinq qinq = qinqmap.get(linkid);
                        if (qinq != null) {
                            slotid = qinq.getSlotid();
                            subslotid = qinq.getSubslotid();
                            portid = qinq.getPortid();
                        }
                    }
                    // An unresolved slot or port, such as an unknown carrier type or QinQ link,
                    // adds no entry, so the row is later removed.
                    if (slotid != -1 && portid != -1) {
                        logicinf = new TELogicInfPort(neid, slotid, subslotid, portid, role, logicinfid, VNNI_TYPE);
                        portMap.put(serviceIndex + "-" + logicinfid, logicinf);
                    }
                }
            }
        }
        return portMap;
    }

    /**
     * 获取查询出方向MP所在逻辑端口的命令列表
     * @param neid 网元ID
     * @param outputData 查询结果
     * @return 命令列表
     */
    private List<Operation> getQueryPortIdOperation(int neid, Datainterface outputData) {
        // Returns an empty list when no row passes the direction and VLAN test, which makes the
        // caller drop all rows.
        List<Operation> operationList = new ArrayList<Operation>();
        Operation operation1 = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHVUNI_EX");
        Operation operation2 = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EVNNI_EX");
        Operation operation3 =
            (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");

        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        String wvlanid = inputRow.getParam("wvlanid").getValue();
        String pvlanid = inputRow.getParam("pvlanid").getValue();
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();

        for (int i = 0, size = rowParams.length; i < size; i++) {
            if (MP_DIRECTION_EGRESS.equals(rowParams[i].getParam("direction").getValue())
                && (wvlanid.equals(rowParams[i].getParam("vid").getValue())
                    || pvlanid.equals(rowParams[i].getParam("vid").getValue()))) {

                String logicinftype = rowParams[i].getParam("porttype").getValue();
                String logicinfid = rowParams[i].getParam("niid").getValue();
                String serviceindex = rowParams[i].getParam("serviceid").getValue();
                // Each VUNI row gets two queries (ethType "0" and "2"), and each VNNI row gets
                // one. Any other porttype gets none.
                if (logicinftype.equals(VUNI_TYPE)) {
                    operation1.getInput().setPartValue("ethType", "0");
                    operation1.getInput().setPartValue("serviceIndex", serviceindex);
                    operation1.getInput().setPartValue("vuniID", logicinfid);
                    // The template is reused for every row, so a clone is queued after its inputs
                    // are set instead of the template itself.
                    operationList.add((Operation)operation1.clone());
                    operation3.getInput().setPartValue("ethType", "2");
                    operation3.getInput().setPartValue("serviceIndex", serviceindex);
                    operation3.getInput().setPartValue("vuniID", logicinfid);
                    operationList.add((Operation)operation3.clone());
                } else if (logicinftype.equals(VNNI_TYPE)) {
                    operation2.getInput().setPartValue("ethType", "0");
                    operation2.getInput().setPartValue("serviceIndex", serviceindex);
                    operation2.getInput().setPartValue("vnniID", logicinfid);
                    operationList.add((Operation)operation2.clone());
                }
            }
        }
        return operationList;
    }

    /**
     * 获取查询出方向MP的md、ma名称的命令列表
     * @param neid 网元ID
     * @param outputData 查询结果
     * @return 命令列表
     */
    private List<Operation> getQueryMDMANameOperation(int neid, Datainterface outputData) {
        // Sets remove duplicate ids, so each MD or MD/MA pair is queried once even when several
        // rows share it.
        Set<Integer> mdIdList = new HashSet<Integer>();
        Set<String> mdmaIdList = new HashSet<String>();
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        String wvlanid = inputRow.getParam("wvlanid").getValue();
        String pvlanid = inputRow.getParam("pvlanid").getValue();
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        for (int i = 0, len = bussiness.getRowParamsCount(); i < len; i++) {
            row = bussiness.getRowParams(i);
            // Unlike the port query, rows that carry row errors are skipped here.
            if (row.getRowErrorsCount() <= 0 && MP_DIRECTION_EGRESS.equals(row.getParam("direction").getValue())
                && (wvlanid.equals(row.getParam("vid").getValue())
                    || pvlanid.equals(row.getParam("vid").getValue()))) {
                if (!"".equals(row.getParam("mdid").getValue())) {
                    // A non-empty mdid must be numeric, or parseInt throws.
                    mdIdList.add(Integer.parseInt(row.getParam("mdid").getValue()));
                }
                if (!"".equals(row.getParam("maid").getValue())) {
                    // Pairs are joined as "mdid,maid", for example "3,7", which
                    // getQuryMANameOperation splits back apart.
                    mdmaIdList.add(row.getParam("mdid").getValue() + "," + row.getParam("maid").getValue());
                }
            }
        }
        List<Operation> queryMdMaList = TEOAMUtils.getQuryMDNameOperation(neid, mdIdList);
        queryMdMaList.addAll(TEOAMUtils.getQuryMANameOperation(neid, mdmaIdList));
        return queryMdMaList;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns a new one-element list on each call.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        return errorList;
    }
}
