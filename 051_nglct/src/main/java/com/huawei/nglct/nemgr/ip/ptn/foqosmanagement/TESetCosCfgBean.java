/*
 * Turns a batch of queue-level QoS rows into network-element commands, sends them, and can then
 * write a readable operation log of what changed. performBussinessProcess passes the input rows to
 * getOneRowOperation. That method dispatches each row by its oprationType to a process*Command and
 * build*Cmd pair, which creates an Operation from a command constant and copies the row params of
 * the same names into its input. After the send, when logging is on, initTableRowData creates one
 * table entry per queue type and fillTableRowData writes row values into those entries while
 * recording display order in arrSortRowData. getSinleDetailInfo and getOneRowLogInfo then render
 * that shared state as text, and both structures are rebuilt on each logged call.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives state declared in TECommonWriteLogBean rather than here (neid, subfunc, inputData,
 * outputData, operationList, isLogFlag, TIME_OUT), along with its sendMessage, handleMessage,
 * writeLog and setNeIdParams.
 */
public class TESetCosCfgBean extends TECommonWriteLogBean {
    /**
     * Command identifiers passed to TECreateObjectFactory.getOperation; each process method picks
     * one, so changing a value here changes which NE operation gets built.
     */
    private static final String NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE = "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE";
    
    private static final String NSCMD_CFG_PTN_QOS_SET_WRRSCHEDULE_WEIGHT = "NSCMD_CFG_PTN_QOS_SET_WRRSCHEDULE_WEIGHT";
    
    private static final String NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP = "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP";
    
    private static final String NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP_NEW = "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP_NEW";
    
    private static final String NSCMD_PTN_QOS_CRT_POLICY_QUEUE = "NSCMD_PTN_QOS_CRT_POLICY_QUEUE";

    private static final String NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH = "NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH";
    
    private static final String NSCMD_PTN_QOS_DEL_POLICY_QUEUE = "NSCMD_PTN_QOS_DEL_POLICY_QUEUE";
    
    private static final String NSCMD_PTN_QOS_CRT_WRED = "NSCMD_PTN_QOS_CRT_WRED";
    
    /**
     * Number of queue types; it sizes arrSortRowData and bounds the loop in initTableRowData, so
     * it must equal the length of the two arrays below.
     */
    private static final int ROW_COUNT = 8;
    
    /**
     * Map keys in a fixed order CS7, CS6, EF, AF4, AF3, AF2, AF1, BE; a 1-based type number from a
     * row selects index number minus one, so 1 is CS7, 3 is EF and 8 is BE.
     */
    private String[] arrRowDataForType = { "ROWQUEUETYPE_CS7", "ROWQUEUETYPE_CS6", "ROWQUEUETYPE_EF", "ROWQUEUETYPE_AF4",
            "ROWQUEUETYPE_AF3", "ROWQUEUETYPE_AF2", "ROWQUEUETYPE_AF1", "ROWQUEUETYPE_BE" };
    
    /**
     * Labels parallel to arrRowDataForType: the label at index i becomes the queueType of the
     * entry keyed by index i there.
     */
    private String[] arrRowDataForValue = { "CS7", "CS6", "EF", "AF4",
            "AF3", "AF2", "AF1", "BE" };
    
    // 与入参个数和顺序一致。因入参中只传了id，没传tabItem，通过此数组对应
    private String[] arrSortRowData;
    
    // 表格的数据
    private Map<String, TEPortQosTableData> portQosDataMap = null;
    
    /**
     * Keys the fill methods use to reach a map entry by name; they repeat arrRowDataForType, so a
     * key changed in one place must change in the other or the map lookup finds nothing.
     */
    private static final String CS7_TYPE = "ROWQUEUETYPE_CS7";
    
    private static final String CS6_TYPE = "ROWQUEUETYPE_CS6";
    
    private static final String EF_TYPE = "ROWQUEUETYPE_EF";
    
    private static final String AF1_TYPE = "ROWQUEUETYPE_AF1";
    
    private static final String AF2_TYPE = "ROWQUEUETYPE_AF2";
    
    private static final String AF3_TYPE = "ROWQUEUETYPE_AF3";
    
    private static final String AF4_TYPE = "ROWQUEUETYPE_AF4";
    
    private static final String BE_TYPE = "ROWQUEUETYPE_BE";
    
    private static final String CS7_VALUE = "CS7";
    
    private static final String CS6_VALUE = "CS6";
    
    private static final String EF_VALUE = "EF";
    
    private static final String AF1_VALUE = "AF1";
    
    private static final String AF2_VALUE = "AF2";
    
    private static final String AF3_VALUE = "AF3";
    
    private static final String AF4_VALUE = "AF4";
    
    private static final String BE_VALUE = "BE";
    
    /**
     * Written to the log in place of PIR or PBS when the input carries DEFAULT_0xFFFFFFFF_VALUE.
     */
    private static final String SOLIDUS_TYPE = "/";
    
    /**
     * Value that fillModifyBwCommand treats specially: for pir_setqueue it sets bwEnable to 0, and
     * for both pir and pbs it is logged as SOLIDUS_TYPE.
     */
    private static final String DEFAULT_0xFFFFFFFF_VALUE = "4294967295";
    
    private static final String DEFAULT_0xFFFF_VALUE = "65535";

    /**
     * 配置QoS接口(配置QueueType)
     * 
     * @param neid NE id
     * @param subFunc subfunction
     * @param inputData inputData
     * @param memeryData memory data
     * @param user user name whom used the interface
     * @param ipAddress ipAddress this ip address which get the result
     * @return operation result
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // The call's arguments are stored on fields first, because fillTableRowData reads
        // inputData from the field instead of taking it as an argument.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            RowParams[] stRowParams = inputData.getBussinessParams().getRowParams();
            operationList = getOneRowOperation(neid, subFunc, stRowParams, memeryData);
            // An empty list means no row had a recognised oprationType; the call then returns the
            // message for code 0 without sending or logging.
            if ((null == operationList) || (operationList.size() == 0)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A return code of 0 takes the success path; any other code is turned into a localized
            // message through TEErrorResourceUtil and stored in outputData.
            int result = sendMessage(neid);
            // 消息返回码为0
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // 设备侧设置完成，启动北向写日志
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only a value of exactly "0" on the first row switches logging off; the flag is only
            // ever cleared here, so a missing param or any other value leaves it as it was.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }
            
            // Logging runs whether or not the send succeeded, so a failed send is still logged
            // with its error in outputData. initTableRowData must run before fillTableRowData
            // because the fill methods write into the map it creates.
            if (isLogFlag && isNeedOperationlog()) {
                initTableRowData();
                fillTableRowData();
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // Reached only on the normal path, after any logging.
        setNeIdParams();
        return outputData;
    }
    /**
     * @param neid NE ID
     * @param subFunc subfunction id
     * @param stRowParams row datas
     * @param memeryData memory data
     * @return one row operation list
     */
    private ArrayList getOneRowOperation(int neid, SubFunc subFunc, RowParams[] stRowParams,
            Datainterface memeryData) {
        ArrayList operaList = new ArrayList();
        RowParams row = null;
        // Rows are walked in order, so operations are queued in row order; a row with a null or
        // empty oprationType, or with a type not listed below, adds nothing.
        for (int i = 0; i < stRowParams.length; i++) {
            row = stRowParams[i];
            String oprationType = row.getParam("oprationType").getValue();
            if (null == oprationType || oprationType.isEmpty()) {
                continue;
            }
            // Each branch appends exactly one Operation. For example, rows typed modifyWRR, empty
            // and setdrop give two operations, in that order.
            if (oprationType.equals("modifyWRR")) {
                processSetwrrCommand(neid, row, operaList);
            } else if (oprationType.equals("modifyWeight")) {
                processSetWeightCommand(neid, row, operaList);
            } else if (oprationType.equals("createBW")) {
                processCreateBwCommand(neid, row, operaList);
            } else if (oprationType.equals("modifyBW")) {
                processModifyBwCommand(neid, row, operaList);
            } else if (oprationType.equals("deleteBW")) {
                processDeleteBwCommand(neid, row, operaList);
            } else if (oprationType.equals("setdrop")) {
                processSetDropCommand(neid, row, operaList);

            }
        }
        return operaList;

    }

    /**
     * Unlike the other process methods, it builds a WRED-create operation and sends it at once
     * through TENECommMgr with TIME_OUT instead of adding it to operaList. A nonzero return code
     * is logged and yields ""; otherwise the policyId in the reply is returned through
     * parseOperationList.
     */
    private String processCrtWdCommand(int neid2, RowParams row, ArrayList operaList) {
        Operation opertion = TECreateObjectFactory.getOperation(neid2, NSCMD_PTN_QOS_CRT_WRED);
        Input input = opertion.getInput();
        input.setPartValue("wredType", row.getParam("wredType").getValue());
        input.setPartValue("isAuto", row.getParam("isAuto").getValue());
        input.setPartValue("policyId", row.getParam("policyId").getValue());
        input.setPartValue("policyName", row.getParam("policyName").getValue());
        List<Operation> list = new ArrayList<Operation>();
        list.add(opertion);
        if (!list.isEmpty()) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid2, list, TIME_OUT);
            if (result.retCode != 0) {
                TELogFactory.getNormalLogger().info("getSupportSlotPortList fail!result=" + result.retCode);
                return "";
            }
            return parseOperationList(list);
        }
        return "";
    }
    
    /**
     * For each operation whose first output reports fault code "0", it reads policyId from every
     * output, and the value read last wins. "" is returned when no operation succeeded; for
     * example, one success whose outputs carry 5 then 7 returns 7.
     */
    private String parseOperationList(List<Operation> list) {
        Operation oper = null;
        Output output = null;
        String wredID = "";
        int len = list.size();
        for (int i = 0; i < len; i++) {
            oper = list.get(i);
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++) {
                    output = oper.getOutput(j);
                    wredID = output.getPartValue("policyId");
                }
            }
        }
        return wredID;
    }
    
    private void processDeleteBwCommand(int neid2, RowParams row, ArrayList operaList) {
        // 删除队列带宽
        Operation oper = TECreateObjectFactory.getOperation(neid2, NSCMD_PTN_QOS_DEL_POLICY_QUEUE);
        // Only queued here; it goes to the NE with the rest of the batch in sendMessage.
        buildDeleteBwCmd(oper.getInput(), row);
        operaList.add(oper);
    }
    
    private void buildDeleteBwCmd(Input input, RowParams row) {
        // Part names match the row param names one to one, so a deleteBW row must carry
        // policyType, policyId_delqueue and type_delqueue.
        input.setPartValue("policyType", row.getParam("policyType").getValue());
        input.setPartValue("policyId_delqueue", row.getParam("policyId_delqueue").getValue());
        input.setPartValue("type_delqueue", row.getParam("type_delqueue").getValue());
    }

    private void processModifyBwCommand(int neid2, RowParams row, ArrayList operaList) {
        // 修改队列带宽
        Operation oper = TECreateObjectFactory.getOperation(neid2, NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH);
        buildModifyBwCmd(oper.getInput(), row);
        operaList.add(oper);
    }

    /**
     * pir_setqueue and pbs_setqueue are read again by fillModifyBwCommand for the log, so a change
     * to their format affects both the command and the log text.
     */
    private void buildModifyBwCmd(Input input, RowParams row) {
        input.setPartValue("policyType", row.getParam("policyType").getValue());
        input.setPartValue("auto_setqueue", row.getParam("auto_setqueue").getValue());
        input.setPartValue("policyId_setqueue", row.getParam("policyId_setqueue").getValue());
        input.setPartValue("type_setqueue", row.getParam("type_setqueue").getValue());
        input.setPartValue("cir_setqueue", row.getParam("cir_setqueue").getValue());
        input.setPartValue("cbs_setqueue", row.getParam("cbs_setqueue").getValue());
        input.setPartValue("pir_setqueue", row.getParam("pir_setqueue").getValue());
        input.setPartValue("pbs_setqueue", row.getParam("pbs_setqueue").getValue());
    }
    
    private void processCreateBwCommand(int neid2, RowParams row, ArrayList operaList) {
        // 创建队列带宽
        Operation oper = TECreateObjectFactory.getOperation(neid2, NSCMD_PTN_QOS_CRT_POLICY_QUEUE);
        // Same shape as modifyBW but with the *_crtqueue params; createBW rows never reach the log
        // because fillTableRowData has no branch for them.
        buildCreateBwCmd(oper.getInput(), row);
        operaList.add(oper);
    }

    private void buildCreateBwCmd(Input input, RowParams row) {
        input.setPartValue("policyType", row.getParam("policyType").getValue());
        input.setPartValue("auto_crtqueue", row.getParam("auto_crtqueue").getValue());
        input.setPartValue("policyId_crtqueue", row.getParam("policyId_crtqueue").getValue());
        input.setPartValue("type_crtqueue", row.getParam("type_crtqueue").getValue());
        input.setPartValue("cir_crtqueue", row.getParam("cir_crtqueue").getValue());
        input.setPartValue("cbs_crtqueue", row.getParam("cbs_crtqueue").getValue());
        input.setPartValue("pir_crtqueue", row.getParam("pir_crtqueue").getValue());
        input.setPartValue("pbs_crtqueue", row.getParam("pbs_crtqueue").getValue());
    }
    
    private void processSetDropCommand(int neid2, RowParams row, ArrayList operaList) {
        Operation oper = null;
        // Picks the _NEW drop command when TESpecialAttrMgr reports that the NE supports the given
        // WRED attribute, and the older command otherwise; both receive identical input from
        // buildSetDropCmd.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid2, "TEFUNC_MSTPPLUS_QOS_PORT_WRED_POLICY",
                "TE_ATT_WRED_SUPPORT_U2KV2R2C00")) {
            oper = TECreateObjectFactory
                    .getOperation(neid2, NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP_NEW);
        } else {
            oper = TECreateObjectFactory.getOperation(neid2, NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP);
        }
        buildSetDropCmd(oper.getInput(), row);
        operaList.add(oper);
    }

    private void buildSetDropCmd(Input input, RowParams row) {
        input.setPartValue("policyType", row.getParam("policyType").getValue());
        // auto_setqueue is copied as well as auto_setdrop, so a setdrop row must carry both.
        // dropTail and dropWred go to the NE, while the log reads dropTailLog and dropWredLog
        // instead.
        input.setPartValue("auto_setqueue", row.getParam("auto_setqueue").getValue());
        input.setPartValue("policyId_setdrop", row.getParam("policyId_setdrop").getValue());
        input.setPartValue("type_setdrop", row.getParam("type_setdrop").getValue());
        input.setPartValue("dropTail", row.getParam("dropTail").getValue());
        input.setPartValue("auto_setdrop", row.getParam("auto_setdrop").getValue());
        input.setPartValue("dropWred", row.getParam("dropWred").getValue());
    }

    private void processSetWeightCommand(int neid2, RowParams row, ArrayList operaList) {
        // The eight *sweight params of such a row also fix the order of log lines, in
        // fillWeightCommand.
        Operation oper = TECreateObjectFactory.getOperation(neid2, NSCMD_CFG_PTN_QOS_SET_WRRSCHEDULE_WEIGHT);
        buildSetWeightCmd(oper.getInput(), row);
        operaList.add(oper);
    }

    private void buildSetWeightCmd(Input input, RowParams row) {
        input.setPartValue("isAuto", row.getParam("isAuto").getValue());
        input.setPartValue("policyId", row.getParam("policyId").getValue());
        input.setPartValue("cs7sweight", row.getParam("cs7sweight").getValue());
        input.setPartValue("cs6sweight", row.getParam("cs6sweight").getValue());
        input.setPartValue("efsweight", row.getParam("efsweight").getValue());
        input.setPartValue("af4sweight", row.getParam("af4sweight").getValue());
        input.setPartValue("af3sweight", row.getParam("af3sweight").getValue());
        input.setPartValue("af2sweight", row.getParam("af2sweight").getValue());
        input.setPartValue("af1sweight", row.getParam("af1sweight").getValue());
        input.setPartValue("besweight", row.getParam("besweight").getValue());
    }

    private void processSetwrrCommand(int neid2, RowParams row, ArrayList operaList) {
        // The per-queue values copied here (cs7 to be) are shown in the log as wrrId through
        // fillWrrCommand, which matches the same lower-case names.
        Operation oper = TECreateObjectFactory.getOperation(neid2, NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE);
        buildSetwrrCmd(oper.getInput(), row);
        operaList.add(oper);
    }

    private void buildSetwrrCmd(Input input, RowParams row) {
        input.setPartValue("policyType", row.getParam("policyType").getValue());
        input.setPartValue("auto", row.getParam("auto").getValue());
        input.setPartValue("policyId", row.getParam("policyId").getValue());
        input.setPartValue("cs7", row.getParam("cs7").getValue());
        input.setPartValue("cs6", row.getParam("cs6").getValue());
        input.setPartValue("ef", row.getParam("ef").getValue());
        input.setPartValue("af1", row.getParam("af1").getValue());
        input.setPartValue("af2", row.getParam("af2").getValue());
        input.setPartValue("af3", row.getParam("af3").getValue());
        input.setPartValue("af4", row.getParam("af4").getValue());
        input.setPartValue("be", row.getParam("be").getValue());
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds the log detail as one line per queue type in arrSortRowData order, skipping null
     * slots. Only queue types named by a modifyWeight row get a slot, so with no such row the
     * result is "" even if other rows changed values. It reads arrSortRowData and portQosDataMap,
     * so initTableRowData and fillTableRowData must have run first.
     */
    public String getSinleDetailInfo(RowParams[] stRowParams) {
        StringBuffer filePath = new StringBuffer();
        // The path is ip/ptn/, then TEPathManager.RESOURCE_PROFILE_PATH with no separator added
        // after it, then foqosmanagement/qosmanagement_ plus the current language and .ini,
        // resolved per NE by TEGetFilePath.
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("foqosmanagement").append(File.separator)
                .append("qosmanagement_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath.toString());
        StringBuffer oneRowLog = new StringBuffer();
        for (String queueType : arrSortRowData) {
            if (null == queueType) {
                continue;
            }
            oneRowLog.append(getOneRowLogInfo(res, portQosDataMap.get(queueType)));
            oneRowLog.append("\n");
        }
        String result = oneRowLog.toString();
        // Trims the single trailing newline left by the loop; for example "A\nB\n" becomes "A\nB".
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    
    /**
     * get one row log detail
     * 
     * @param res the resource util
     * @param portQosData the table data of one line
     * @return log information of on the line
     */
    private String getOneRowLogInfo(TEResourceUtil res, TEPortQosTableData portQosData) {
        // Each set field is appended as label:value with labels from the resource file. For wrrId,
        // congest and bwEnable the shown value is also a resource lookup by key name plus number,
        // so wrrId 2 uses key "wrrId2".
        StringBuffer strBuf = new StringBuffer();
        if (portQosData.getQueueType() != null) {
            strBuf.append(res.getString("queueType")).append(":");
            strBuf.append(portQosData.getQueueType()).append(",");
        }
        // Fields equal to -1, or null for the string fields, are treated as unset and omitted.
        if (portQosData.getWrrId() != -1) {
            strBuf.append(res.getString("wrrId")).append(":");
            strBuf.append(res.getString("wrrId" + portQosData.getWrrId())).append(",");
        }
        if (portQosData.getPolicyRate() != -1) {
            strBuf.append(res.getString("policyRate")).append(":");
            strBuf.append(portQosData.getPolicyRate()).append(",");
        }
        if (portQosData.getCongest() != -1) {
            strBuf.append(res.getString("congest")).append(":");
            strBuf.append(res.getString("congest" + portQosData.getCongest())).append(",");
        }
        if (portQosData.getDropTail() != null) {
            strBuf.append(res.getString("dropTail")).append(":");
            strBuf.append(portQosData.getDropTail()).append(",");
        }
        if (portQosData.getDropWred() != null) {
            strBuf.append(res.getString("dropWred")).append(":");
            strBuf.append(portQosData.getDropWred()).append(",");
        }
        if (portQosData.getBwEnable() != -1) {
            strBuf.append(res.getString("bwEnable")).append(":");
            strBuf.append(res.getString("bwEnable" + portQosData.getBwEnable())).append(",");
        }
        if (portQosData.getPir() != null) {
            strBuf.append(res.getString("pir")).append(":");
            strBuf.append(portQosData.getPir()).append(",");
        }
        // pbs is the only item appended without a trailing comma, and the check below removes the
        // comma left by whichever earlier item came last. With only queueType EF and policyRate 20
        // set, the result is "<queueType label>:EF,<policyRate label>:20".
        if (portQosData.getPbs() != null) {
            strBuf.append(res.getString("pbs")).append(":");
            strBuf.append(portQosData.getPbs());
        }
        String result = strBuf.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    
    
    /**
     * Builds a fresh map on every logged call with eight entries keyed by arrRowDataForType. Each
     * entry gets only its queueType label here; its other fields keep whatever TEPortQosTableData
     * starts with until a fill method sets them.
     */
    private void initTableRowData() {
        portQosDataMap = new HashMap<String, TEPortQosTableData>();
        TEPortQosTableData portQosData = null;
        for (int i = 0; i < ROW_COUNT; i++) {
            portQosData = new TEPortQosTableData();
            portQosData.setQueueType(arrRowDataForValue[i]);
            portQosDataMap.put(arrRowDataForType[i], portQosData);
        }
    }
    
    private void fillTableRowData() {
        // Rereads the rows from the inputData field and dispatches like getOneRowOperation.
        // createBW and deleteBW rows have no branch and leave no trace in the log.
        RowParams[] stRowParams = inputData.getBussinessParams().getRowParams();
        RowParams row = null;
        // Reset to eight nulls on every call; of the fill methods, only fillWeightCommand writes
        // into it.
        arrSortRowData = new String[ROW_COUNT];
        for (int i = 0; i < stRowParams.length; i++) {
            row = stRowParams[i];
            String oprationType = row.getParam("oprationType").getValue();
            if (null == oprationType || oprationType.isEmpty()) {
                continue;
            }
            if (oprationType.equals("modifyWRR")) {
                fillWrrCommand(row);
            } else if (oprationType.equals("modifyWeight")) {
                fillWeightCommand(row);
            } else if (oprationType.equals("modifyBW")) {
                fillModifyBwCommand(row);
            } else if (oprationType.equals("setdrop")) {
                fillSetDropCommand(row);
            }
        }
    }

    private void fillSetDropCommand(RowParams row) {
        Param[] stParams = row.getParam();
        Param param = null;
        String paramName = null;
        int iParamValue = 0;
        TEPortQosTableData portQosData = null;
        
        // 先根据type_setdrop获取出一个PortQosTableData对象，才能对其中的对应队列进行赋值一致。参数的顺序不确定，要先根据type_setdrop确定对象
        for (int i = 0; i < stParams.length; i++) {

            param = stParams[i];
            paramName = param.getName();
            if (paramName.equals("type_setdrop")) {
                // A non-numeric type_setdrop falls back to 1, which is CS7. If several appear, the
                // last one wins; if none appears, portQosData stays null and the second loop sets
                // nothing.
                try {
                    iParamValue = Integer.parseInt(param.getValue());
                } catch (Exception e) {
                    iParamValue = 1;
                }
                // Number n selects index n-1, so 1 gives the CS7 entry and 5 gives AF3; a value
                // outside 1 to 8 raises the exception caught in performBussinessProcess.
                portQosData = portQosDataMap.get(arrRowDataForType[iParamValue - 1]);
            }
        }
        
        String paramValue = null;
        for (int i = 0; i < stParams.length; i++) {
            param = stParams[i];
            paramName = param.getName();
            paramValue = param.getValue();
            
            // Only the *Log variants are stored for the log; the dropTail and dropWred values sent
            // to the NE are not shown.
            if (null != portQosData) {
                if (paramName.equals("dropTailLog")) {
                    portQosData.setDropTail(paramValue);
                } else if (paramName.equals("dropWredLog")) {
                    portQosData.setDropWred(paramValue);
                }
            }
        }
    }

    private void fillModifyBwCommand(RowParams row) {
        Param[] stParams = row.getParam();
        Param param = null;
        String paramName = null;
        int iParamValue = 0;
        TEPortQosTableData portQosData = null;
        
        // 先根据type_setqueue获取出一个PortQosTableData对象，才能对其中的对应队列进行赋值一致。参数的顺序不确定，要先根据type_setqueue确定对象
        for (int i = 0; i < stParams.length; i++) {
            param = stParams[i];
            paramName = param.getName();
            if (paramName.equals("type_setqueue")) {
                try {
                    // Same fallback as in fillSetDropCommand: non-numeric becomes 1 (CS7), and a
                    // missing type_setqueue leaves portQosData null.
                    iParamValue = Integer.parseInt(param.getValue());
                } catch (Exception e) {
                    iParamValue = 1;
                }
                portQosData = portQosDataMap.get(arrRowDataForType[iParamValue - 1]);
            }
        }
        
        String paramValue = null;
        for (int i = 0; i < stParams.length; i++) {
            param = stParams[i];
            paramName = param.getName();
            paramValue = param.getValue();
            // bwEnable is decided by pir alone. Example: pir_setqueue "4294967295" gives bwEnable
            // 0 and pir "/", while "10000" gives bwEnable 1 and pir "10000".
            if (paramName.equals("pir_setqueue")) {
                if (paramValue.equals(DEFAULT_0xFFFFFFFF_VALUE)) {
                    if (portQosData != null) {
                        portQosData.setBwEnable(0);    //下拉框传入的值为0，代表BwEnable状态为disable
                    }
                    paramValue = SOLIDUS_TYPE;
                } else {
                    if (portQosData != null) {
                        portQosData.setBwEnable(1);    //下拉框传入的值为1，代表BwEnable状态为enable
                    }
                }
                if (portQosData != null) {
                    portQosData.setPir(paramValue);
                }
            } else if (paramName.equals("pbs_setqueue")) {
                // For pbs the special value is only shown as "/"; bwEnable is not touched.
                if (paramValue.equals(DEFAULT_0xFFFFFFFF_VALUE)) {
                    paramValue = SOLIDUS_TYPE;
                }
                if (portQosData != null) {
                    portQosData.setPbs(paramValue);
                }
            }
        }
    }

    private void fillWeightCommand(RowParams row) {
        Param[] stParams = row.getParam();
        Param param = null;
        String paramName = null;
        int paramValue = -1;
        int rowIndex = -1;
        for (int i = 0; i < stParams.length; i++) {

            param = stParams[i];
            paramName = param.getName();
            
            try{
                // Every param is parsed as an int, even one whose name matches nothing below; a
                // non-numeric weight such as "abc" is logged as 0.
                paramValue = Integer.parseInt(param.getValue());
            }catch(Exception e){
                paramValue = 0;
            }

            // rowIndex moves once per matched weight param, so arrSortRowData keeps queue types in
            // the order the row lists them. For example, params besweight then efsweight put BE in
            // slot 0 and EF in slot 1.
            if (paramName.equals("cs7sweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = CS7_TYPE;
                // The weight is stored as policyRate, so the log shows it under the policyRate
                // label.
                portQosDataMap.get(CS7_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("cs6sweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = CS6_TYPE;
                portQosDataMap.get(CS6_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("efsweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = EF_TYPE;
                portQosDataMap.get(EF_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("af1sweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = AF1_TYPE;
                portQosDataMap.get(AF1_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("af2sweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = AF2_TYPE;
                portQosDataMap.get(AF2_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("af3sweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = AF3_TYPE;
                portQosDataMap.get(AF3_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("af4sweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = AF4_TYPE;
                portQosDataMap.get(AF4_TYPE).setPolicyRate(paramValue);
            } else if (paramName.equals("besweight")) {
                rowIndex++;
                arrSortRowData[rowIndex] = BE_TYPE;
                portQosDataMap.get(BE_TYPE).setPolicyRate(paramValue);
            }
        }
        
    }

    /**
     * Stores each per-queue value as wrrId, with non-numeric input becoming 0. Unlike
     * fillWeightCommand it leaves arrSortRowData alone, so these values reach the log only for
     * queue types that a modifyWeight row also names.
     */
    private void fillWrrCommand(RowParams row) {
        Param[] stParams = row.getParam();
        Param param = null;
        String paramName = null;
        int paramValue = -1;
        for (int i = 0; i < stParams.length; i++) {

            param = stParams[i];
            paramName = param.getName();
            
            try{
                paramValue = Integer.parseInt(param.getValue());
            }catch(Exception e){
                paramValue = 0;
            }

            if (paramName.equals("cs7")) {
                portQosDataMap.get(CS7_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("cs6")) {
                portQosDataMap.get(CS6_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("ef")) {
                portQosDataMap.get(EF_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("af1")) {
                portQosDataMap.get(AF1_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("af2")) {
                portQosDataMap.get(AF2_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("af3")) {
                portQosDataMap.get(AF3_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("af4")) {
                portQosDataMap.get(AF4_TYPE).setWrrId(paramValue);
            } else if (paramName.equals("be")) {
                portQosDataMap.get(BE_TYPE).setWrrId(paramValue);
            }
        }
    }

}
