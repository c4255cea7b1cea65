/*
 * Queries the QoS configuration of a policy's queues and adds WRR, bandwidth and WRED details to
 * each returned row. performBussinessProcess may swap in an older per-queue query command, saves
 * row 0's policyId in policyID, and then delegates to the inherited flow. The getOperation
 * override sends the WRED query with policyId "0". handleMessage sets that query aside, lets the
 * inherited handling fill the rows, and then runs two queries keyed by policyID: WRR weights per
 * queue type, then the schedule id per queue type. Those results and the WRED names decide the
 * parameters added to each row.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEGetCosCfgBean extends TECommonWriteLogBean
{
    // 操作码：获得WRR调度
    private static final String NSCMD_CFG_PTN_QOS_GET_WRRSCHEDULE = "NSCMD_CFG_PTN_QOS_GET_WRRSCHEDULE";
    
    // 操作码：调度属性查询
    private static final String NSCMD_CFG_PTN_QOS_GET_POLICY_QUEUE_SCHEDULE =
        "NSCMD_CFG_PTN_QOS_GET_POLICY_QUEUE_SCHEDULE";
    
    /**
     * Query whose outputs list WRED policies. handleMessage sets it aside and searches it for
     * policy names.
     */
    private static final String NSCMD_PTN_QOS_GET_WRED = "NSCMD_PTN_QOS_GET_WRED";
    
    /**
     * New form of the per-queue QoS query; performBussinessProcess replaces it with the older form
     * below on elements flagged by the special attribute.
     */
    private static final String NSCMD_PTN_QOS_GET_POLICY_QUEUE_QOSINFO_NEW =
        "NSCMD_PTN_QOS_GET_POLICY_QUEUE_QOSINFO_NEW";
    
    private static final String NSCMD_PTN_QOS_GET_POLICY_QUEUE_QOSINFO = "NSCMD_PTN_QOS_GET_POLICY_QUEUE_QOSINFO";
    
    /**
     * Policy id from row 0 of the latest input, sent by both WRR queries. If a later input lacks
     * policyId, it keeps its previous value.
     */
    String policyID;

    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 设备不支持新查询命令时，换为旧的查询命令
        boolean isNotSupportQueueQosinfoNew =
            TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_QUERY_FOPORTQOS",
                "QOS_CONFIG_NOT_SUPPORT_QOS_NEW");
        // This edits the caller's subFunc in place. Only the first mapping whose content equals
        // the new command (ignoring case) is removed. The old command is inserted at index 0 even
        // when no mapping was removed.
        if (isNotSupportQueueQosinfoNew)
        {
            int len = subFunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                QxMapping qxtemp = subFunc.getQxMapping(i);
                if (qxtemp.getContent().equalsIgnoreCase(
                    NSCMD_PTN_QOS_GET_POLICY_QUEUE_QOSINFO_NEW))
                {
                    subFunc.removeQxMapping(qxtemp);
                    break;
                }
            }
            QxMapping qxtemp = new QxMapping();
            qxtemp.setContent(NSCMD_PTN_QOS_GET_POLICY_QUEUE_QOSINFO);
            subFunc.addQxMapping(0, qxtemp);
            
        }
        
        // Saved here because the WRR queries in handleMessage read policyID, not the input rows.
        Param policyIdPar = inputData.getBussinessParams().getRowParams(0).getParam("policyId");
        
        if (null != policyIdPar)
        {
            policyID = policyIdPar.getValue();
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * Returns the inherited operation list unchanged, except that the WRED query, if present, gets
     * policyId "0" whatever the input held. getWredNameFromOperation later searches all of that
     * query's outputs by id.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation getWredOper = findGetWredOper(operList);
        if (null != getWredOper)
        {
            getWredOper.getInput().getPart("policyId").setValue("0");
        }
        return operList;
        
    }
    
    /**
     * Returns the first operation named NSCMD_PTN_QOS_GET_WRED, ignoring case, or null when the
     * list has none.
     */
    private Operation findGetWredOper(List operationList)
    {
        for (int i = 0; i < operationList.size(); i++)
        {
            if (((Operation)operationList.get(i)).getName().equalsIgnoreCase(NSCMD_PTN_QOS_GET_WRED))
            {
                return (Operation)operationList.get(i);
            }
        }
        return null;
    }
    
    // get wred policy name from wred operation
    private String getWredNameFromOperation(Operation wredOperation, String wredid)
    {
        
        // Runs the converter's special-string handling on the operation before its outputs are
        // read.
        TEDataConverter.handleSpecialStr(wredOperation);
        
        Output[] outputs = wredOperation.getOutput();
        for (int i = 0; i < outputs.length; i++)
        {
            Part dropWredPart = outputs[i].getPart("policyId");
            // Ids are compared as strings, ignoring case, so "5" matches "5" but not "05". The
            // first match wins; null means no output carries that id.
            if ((dropWredPart != null) && (dropWredPart.getValue().equalsIgnoreCase(wredid)))
            {
                Part policyNamePart = outputs[i].getPart("policyName");
                return policyNamePart.getValue();
                
            }
        }
        return null;
    }
    
    /**
     * Finishes the rows produced by the inherited handling, using the WRED query reply and the two
     * WRR queries.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        
        // Requires the list to hold the WRED query, because a null from findGetWredOper fails at
        // clone. The clone is taken before removal so its outputs stay available for name lookups,
        // while the inherited handling sees only the remaining operations.
        Operation getWredOper = (Operation)findGetWredOper(operationList).clone();
        
        removeOperation(operationList, getWredOper);
        super.handleMessage(neid, operationList, subfunc);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        // The weight map comes first because the schedule query fills wrrId into its entries for
        // keys 1 to 8. If either query fails or the weight map is empty, wrrMap is null: every row
        // is then kept, with empty wrrId and policyRate.
        Map<Integer, TEWRRInfo> wrrScheduleMap = getWrrScheduleMap();
        Map<Integer, TEWRRInfo> wrrMap =
            (null == wrrScheduleMap || wrrScheduleMap.isEmpty()) ? null : getWrrScheduleMap(wrrScheduleMap);
        String weight = "";
        String wrrId = "";
        RowParams row = null;
        for (int i = 0; i < bussiness.getRowParamsCount(); i++)
        {
            row = bussiness.getRowParams(i);
            // Rows with errors, or with an empty queueType, are left untouched. Any other
            // queueType must parse as an integer.
            if (row.getRowErrorsCount() <= 0 && !"".equals(row.getParam("queueType").getValue()))
            {
                Integer queueType = Integer.valueOf(row.getParam("queueType").getValue());
                // With a map present, a queue type that is not among its keys removes the row; for
                // example, queueType 9 is removed when the map holds 1 to 8. i is stepped back so
                // the same index is checked again after the removal.
                if (null != wrrMap && !wrrMap.keySet().contains(queueType))
                {
                    outputData.getBussinessParams().removeRowParams(i);
                    bussiness = outputData.getBussinessParams();
                    i--;
                    continue;
                }
                weight = (null != wrrMap) ? wrrMap.get(queueType).getWeight() : "";
                wrrId = (null != wrrMap) ? String.valueOf(wrrMap.get(queueType).getWrrId()) : "";
                row.addParam("wrrId", wrrId);
                // A schedule id of "1" gives an empty policyRate. Any other id takes the queue's
                // weight, and the empty id used without a map also gives an empty weight.
                if (wrrId.equals("1"))
                {
                    row.addParam("policyRate", "");
                }
                else
                {
                    row.addParam("policyRate", weight);
                }
                String pir = row.getParam("pir").getValue();
                String pbs = row.getParam("pbs").getValue();
                String policyID = row.getParam("policyId").getValue();
                // A policy id of 65535 is shown as empty. This local variable shadows the field
                // policyID.
                if (policyID.equals("65535"))
                {
                    Param param = row.getParam("policyId");
                    param.setValue("");
                }
                // Bandwidth counts as enabled unless pir and pbs are each 4294967295 or empty. For
                // example, pir "4294967295" with pbs "" gives 0, while pir "1000" gives 1.
                if ((pir.equals("4294967295") || pir.equals("")) && (pbs.equals("4294967295") || pbs.equals("")))
                {
                    row.addParam("bwEnable", "0");
                    row.addParam("bwEnableFlag", "0");
                }
                else
                {
                    row.addParam("bwEnable", "1");
                    row.addParam("bwEnableFlag", "1");
                }
                // dropWredFlag keeps the raw value, while dropWred is rewritten for display. For
                // example, id "5" whose WRED output has policyName "gold" becomes "[WRED]5-gold",
                // and becomes "[WRED]5" when no name is found.
                String wred = row.getParam("dropWred").getValue();
                row.addParam("dropWredFlag", wred);
                if (wred.equals("4294967295") || wred.equals(""))
                {
                    row.addParam("dropWredID", wred);
                    row.addParam("dropWredDis", wred);
                    row.addParam("dropWred", wred);
                }
                else
                {
                    String wredName = getWredNameFromOperation(getWredOper, wred);
                    if (wredName != null && !wredName.equals(""))
                    {
                        row.addParam("dropWred", "[WRED]" + wred + "-" + wredName);
                        row.addParam("dropWredDis", "[WRED]" + wred + "-" + wredName);
                    }
                    else
                    {
                        row.addParam("dropWred", "[WRED]" + wred);
                        row.addParam("dropWredDis", "[WRED]" + wred);
                    }
                    row.addParam("dropWredID", wred);
                }
                // Congestion follows the same test as the WRED branch above: any id other than
                // 4294967295 or empty sets both flags to 1.
                if (wred.equals("4294967295") || wred.equals(""))
                {
                    row.addParam("congest", "0");
                    row.addParam("congestFlag", "0");
                }
                else
                {
                    row.addParam("congest", "1");
                    row.addParam("congestFlag", "1");
                }
            }
            
        }
        
    }
    
    /**
     * Removes, in place, the operations whose name matches the given one's, ignoring case.
     */
    @SuppressWarnings("rawtypes")
    private void removeOperation(ArrayList operationList, Operation getWredOper)
    {
        for (int i = 0; i < operationList.size(); i++)
        {
            if (((Operation)operationList.get(i)).getName().equalsIgnoreCase(getWredOper.getName()))
            {
                operationList.remove(i);
            }
        }
    }
    
    /**
     * Queries the queue schedule of the policy and fills the WRR ids into the given map.
     * @param wrrScheduleMap map of queue type to WRR info
     * @return Map<Integer, TEWRRInfo>, or null if the query fails
     */
    private Map<Integer, TEWRRInfo> getWrrScheduleMap(Map<Integer, TEWRRInfo> wrrScheduleMap)
    {
        Operation opertion = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_PTN_QOS_GET_POLICY_QUEUE_SCHEDULE);
        List<Operation> operList = new ArrayList<Operation>();
        Operation oper = (Operation)opertion.clone();
        // Asks for the queue schedule of policyID with policyType "1", editing a clone of the
        // factory operation.
        oper.getInput().setPartValue("policyType", "1");
        oper.getInput().setPartValue("policyId", policyID);
        operList.add(oper);
        // Sent with TIME_OUT. A non-zero return code is logged and yields null, which
        // handleMessage treats as having no map.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        if (0 != result.retCode)
        {
            TELogFactory.getNormalLogger().info("getSupportSlotPortList fail!result=" + result.retCode);
            return null;
        }
        return parseOperationList(operList, wrrScheduleMap);
    }
    
    /**
     * Queries the WRR schedule weights of the policy.
     * @return Map<Integer, TEWRRInfo>, or null if the query fails
     */
    private Map<Integer, TEWRRInfo> getWrrScheduleMap()
    {
        // Queries the WRR weights of policyID. A failed send returns null; a reply whose first
        // fault code is not "0" gives an empty map.
        Operation opertion = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_PTN_QOS_GET_WRRSCHEDULE);
        List<Operation> operList = new ArrayList<Operation>();
        Operation oper = (Operation)opertion.clone();
        oper.getInput().setPartValue("policyId", policyID);
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        if (0 != result.retCode)
        {
            TELogFactory.getNormalLogger().info("getSupportSlotPortList fail!result=" + result.retCode);
            return null;
        }
        return parseOperationList(operList);
    }
    
    /**
     * Sets the WRR id of each queue type from the queue schedule query results.
     * @param operList executed operations
     * @param wrrScheduleMap map of queue type to WRR info
     * @return Map<Integer, TEWRRInfo>
     */
    private Map<Integer, TEWRRInfo> parseOperationList(List<Operation> operList, Map<Integer, TEWRRInfo> wrrScheduleMap)
    {
        Operation oper = null;
        Output output = null;
        String scheduleID = "0";
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            oper = operList.get(i);
            // Only replies whose first output has fault code "0" are read. Each output overwrites
            // wrrId for all eight keys, so with several outputs the last one wins.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
            {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    output = oper.getOutput(j);
                    scheduleID = output.getPartValue("cs7");
                    // Parts cs7, cs6, ef, af4, af3, af2, af1 and be map to keys 1 to 8 in that
                    // order, and each key must already be in the map from the weight query. A
                    // missing key fails at setWrrId, and a non-numeric part fails in
                    // Integer.parseInt.
                    TEWRRInfo wrrInfo = wrrScheduleMap.get(1);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("cs6");
                    wrrInfo = wrrScheduleMap.get(2);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("ef");
                    wrrInfo = wrrScheduleMap.get(3);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("af4");
                    wrrInfo = wrrScheduleMap.get(4);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("af3");
                    wrrInfo = wrrScheduleMap.get(5);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("af2");
                    wrrInfo = wrrScheduleMap.get(6);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("af1");
                    wrrInfo = wrrScheduleMap.get(7);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                    scheduleID = output.getPartValue("be");
                    wrrInfo = wrrScheduleMap.get(8);
                    wrrInfo.setWrrId(Integer.parseInt(scheduleID));
                }
            }
        }
        return wrrScheduleMap;
    }
    
    /**
     * Builds the map of queue type to WRR weight from the WRR schedule query results.
     * @param operList executed operations
     * @return Map<Integer, TEWRRInfo>
     */
    private Map<Integer, TEWRRInfo> parseOperationList(List<Operation> operList)
    {
        // A fresh map is built, so a reply with a non-zero first fault code returns it empty.
        Map<Integer, TEWRRInfo> wrrScheduleMap = new HashMap<Integer, TEWRRInfo>();
        Operation oper = null;
        Output output = null;
        String weight = "0";
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            oper = operList.get(i);
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
            {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    output = oper.getOutput(j);
                    // Each key gets a new TEWRRInfo holding the weight text, the key itself and 0.
                    // A null part value becomes the text "null" through String.valueOf, and with
                    // several outputs the last one wins.
                    weight = output.getPartValue("cs7sweight");
                    wrrScheduleMap.put(1, new TEWRRInfo(String.valueOf(weight), 1, 0));
                    weight = output.getPartValue("cs6sweight");
                    wrrScheduleMap.put(2, new TEWRRInfo(String.valueOf(weight), 2, 0));
                    weight = output.getPartValue("efsweight");
                    wrrScheduleMap.put(3, new TEWRRInfo(String.valueOf(weight), 3, 0));
                    weight = output.getPartValue("af4sweight");
                    wrrScheduleMap.put(4, new TEWRRInfo(String.valueOf(weight), 4, 0));
                    weight = output.getPartValue("af3sweight");
                    wrrScheduleMap.put(5, new TEWRRInfo(String.valueOf(weight), 5, 0));
                    weight = output.getPartValue("af2sweight");
                    wrrScheduleMap.put(6, new TEWRRInfo(String.valueOf(weight), 6, 0));
                    weight = output.getPartValue("af1sweight");
                    wrrScheduleMap.put(7, new TEWRRInfo(String.valueOf(weight), 7, 0));
                    weight = output.getPartValue("besweight");
                    wrrScheduleMap.put(8, new TEWRRInfo(String.valueOf(weight), 8, 0));
                }
            }
        }
        
        return wrrScheduleMap;
        
    }
    
}
