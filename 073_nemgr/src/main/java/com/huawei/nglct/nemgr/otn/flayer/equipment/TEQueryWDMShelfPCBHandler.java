/*
 * Queries the PCB type and version of WDM shelves, grouped by NE, with one QX command per shelf.
 * executeTask first runs classifyShelfResources to group the request entries by NE ID into
 * totalNEMap, then runs handleShelfPCBVersion, which reads that map. For each NE, the operations
 * come from prepareSendCommad and are sent in one call, and each operation output becomes an
 * AsnShelfPCBVer entry. Each NE gets its own error code. The overall result is success, partly
 * failed or all failed, depending on how many NEs had any failure. Because totalNEMap is a field
 * rebuilt on each task, the two steps must run in this order.
 */
package com.huawei.nglct.nemgr.otn.flayer.equipment;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.otn.flayer.task.TEWDMShelfTask;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnGetNEShelfPCBVerReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnGetNEShelfPCBVerRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnNEShelfPCBVerInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnNEShelfPCBVerInfoList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnShelfPCBVer;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnShelfPCBVerList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnShelfs;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck.AsnSingleReturn;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询wdm开销板卡的版本.
 */
public class TEQueryWDMShelfPCBHandler
     extends TEAbstractTaskHandler<AsnGetNEShelfPCBVerReq, AsnGetNEShelfPCBVerRsp> {
    /**
     * Every shelf query operation is created from this command name through TECreateObjectFactory.
     */
    private final static String COMMAND_QUERY_PCB_VERSION = "NSCMD_CFG_GET_MAINAFBINFO"; // 查询版本
    /**
     * Maps an NE ID to that NE's request entries in request order; it is written by
     * classifyShelfResources and read by handleShelfPCBVersion.
     */
    private Map<BigInteger, List<AsnShelfs>> totalNEMap;

    /** 提供带指令码的构造方法. 
     * @param cmdcode : 指令码 */
    public TEQueryWDMShelfPCBHandler(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(TEWDMShelfTask.class);

    /**
     * Presets the overall result to success and changes it at the end from the count of NEs with
     * any failure. With 3 NEs: 3 failed gives the all-failed code, 1 or 2 failed gives the
     * partly-failed code, and 0 keeps success.
     */
    private void handleShelfPCBVersion(AsnGetNEShelfPCBVerRsp response) {
        response.verInfoList = new AsnNEShelfPCBVerInfoList();
        // 预置结果信息
        response.result = new AsnSingleReturn();
        response.result.isSuccess = true;
        response.result.retCode = BigInteger.valueOf(0);// success
        // An empty request leaves the result as success with an empty verInfoList.
        if (totalNEMap.isEmpty()) {
            logger.error("the request is Empty");
            return;
        }
        Set<Map.Entry<BigInteger, List<AsnShelfs>>> entrySet = totalNEMap.entrySet();
        int errorCountByNe = 0;
        // The map is a HashMap, so the order of verInfoList does not follow the request order.
        for (Map.Entry<BigInteger, List<AsnShelfs>> currentEntry : entrySet) {
            // 当前网元的ID
            BigInteger currentNEId = currentEntry.getKey();
            // 当前网元的pcb版本信息信息
            AsnNEShelfPCBVerInfo currentNEInfo = new AsnNEShelfPCBVerInfo();
            currentNEInfo.ansShelfPcbVerList = new AsnShelfPCBVerList();
            currentNEInfo.neID = currentNEId;
            // 执行成功
            currentNEInfo.errCode = BigInteger.valueOf(0);
            // The NE entry is added before querying, so an NE that fails still appears in the
            // response with its errCode.
            response.verInfoList.add(currentNEInfo);

            // 当前网元下的板卡列表信息
            List<AsnShelfs> currentShelfList = currentEntry.getValue();
            // 初始化要下发command列表
            ArrayList<Operation> operationList = prepareSendCommad(currentNEId, currentShelfList);
            // Null means a command object could not be created; no command is sent and the NE gets
            // this error code and counts as failed.
            if (operationList == null) {
                currentNEInfo.errCode = BigInteger.valueOf(38737);
                errorCountByNe++;
                continue;
            }
            // 下发命令列表
            OperationResult result = TENECommMgrFacade.getInstance().sendCommand(currentNEId.intValue(), operationList,
                30);
            // qx通道返回值不为0
            if (result.retCode != 0) {
                logger.error("send QX command to ne[" + currentNEId.intValue() + "] is failed!",
                    Integer.valueOf(result.retCode));
                // The QX channel failed for this NE's whole batch, sent with 30 as the last
                // argument. Its code becomes the NE's errCode and no outputs are read.
                currentNEInfo.errCode = BigInteger.valueOf(result.retCode);
                errorCountByNe++;
                continue;
            }
            // 记录pcb版本信息
            boolean hasFail = false; // flag for fail
            // Collects per-operation problems, which are logged once after all of this NE's
            // operations have been handled.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < operationList.size(); i++) {
                if (operationList.get(i) == null) {
                    sb.append("operation is null\n");
                    if (!hasFail) {
                        hasFail = true;
                    }
                    // Only the first error is kept: errCode is replaced only while it is still 0.
                    if (currentNEInfo.errCode.intValue() == 0) {
                        currentNEInfo.errCode = BigInteger.valueOf(1090605056L);
                    }
                    continue;
                }
                Operation operation = operationList.get(i);
                AsnShelfPCBVer currentShelfInfo = null;
                // handle with output.
                for (int j = 0; j < operation.getOutputCount(); j++) {
                    // has no output
                    if ((operation.getOutput(j) == null) || (operation.getOutput(j).getFault(0) == null)) {
                        // output is empty
                        sb.append("occurred exception with output\n");
                        // An output that is missing, or has no first fault entry, adds no shelf
                        // entry but marks the NE as failed.
                        if (!hasFail) {
                            hasFail = true;
                        }
                        if (currentNEInfo.errCode.intValue() == 0) {
                            currentNEInfo.errCode = BigInteger.valueOf(1090605056L);
                        }
                        continue;
                    }
                    // output has result
                    // output error code
                    int errorCode = Integer.parseInt(operation.getOutput(j).getFault(0).getCode());

                    // The shelf ID is read back from the "subrack" input set in prepareSendCommad,
                    // so a failed shelf still reports which shelf it was.
                    int shelfID = Integer.parseInt(operation.getInput().getPartValue("subrack"));
                    currentShelfInfo = new AsnShelfPCBVer();
                    currentShelfInfo.errCode = BigInteger.valueOf(errorCode);
                    // shelfID
                    currentShelfInfo.shelfID = BigInteger.valueOf(shelfID);
                    // Empty byte arrays are the default, so entries for failed shelves never carry
                    // null type or version fields.
                    currentShelfInfo.afbType = "".getBytes();
                    currentShelfInfo.afbVersion = "".getBytes();
                    // A fault code of 0 means success. For example, codes 5 and then 7 on two
                    // shelves leave the NE errCode at 5, while both shelves keep their own codes.
                    if (errorCode != 0) {
                        // format errorInfo
                        String tipStr = String.format("[ne:%d, shelfID:%d, errorcode:%d],",
                            Integer.valueOf(currentNEId.intValue()), Integer.valueOf(shelfID),
                            Integer.valueOf(errorCode));
                        sb.append(tipStr);
                        if (!hasFail) {
                            hasFail = true;
                        }
                        if (currentNEInfo.errCode.intValue() == 0) {
                            currentNEInfo.errCode = BigInteger.valueOf(errorCode);
                        }
                    } else {
                        // parse out the values
                        // shelfID
                        currentShelfInfo.shelfID = BigInteger
                            .valueOf(Integer.parseInt(operation.getOutput(j).getPartValue("subrack")));
                        // board pcbType
                        currentShelfInfo.afbType = operation.getOutput(j).getPartValue("pcbtype").getBytes();
                        // board pcbversion
                        currentShelfInfo.afbVersion = operation.getOutput(j).getPartValue("pcbversion").getBytes();
                    }
                    // Each handled output adds one entry, whether it succeeded or failed.
                    currentNEInfo.ansShelfPcbVerList.add(currentShelfInfo);
                }
            }
            logger.error(sb.toString());
            // An NE counts once toward errorCountByNe however many of its shelves failed.
            if (hasFail) {
                errorCountByNe++;
            }
        }
        // 根据错误的网元数目，设置反馈结果.
        if (errorCountByNe == totalNEMap.keySet().size()) {
            // all networkelement has fails
            response.result.isSuccess = false;
            // all query failed
            response.result.retCode = BigInteger.valueOf(1090650122L);
        } else if (errorCountByNe > 0 && errorCountByNe < totalNEMap.keySet().size()) {
            // part of networkelement has fails
            response.result.isSuccess = false;
            // part failed;
            response.result.retCode = BigInteger.valueOf(1090650121L);
        }
    }

    /**
     * description: 预处理下发指令
     *
     * @param neId : 网元id
     * @param currentShelfList : 机框list
     * @return ArrayList : 下发命令list
     */
    private ArrayList<Operation> prepareSendCommad(BigInteger neId, List<AsnShelfs> currentShelfList) {
        // Builds one operation per AsnShelfs entry whose shelfIDList is not empty, using only that
        // entry's first ID. For example, entries {3,4}, {} and {7} give two operations, for
        // subrack 3 and subrack 7. If any operation cannot be created, null is returned and the
        // whole list is dropped.
        ArrayList<Operation> operatorList = new ArrayList<Operation>();
        // create command for query
        Operation oper = TECreateObjectFactory.getOperation(neId.intValue(), COMMAND_QUERY_PCB_VERSION);
        if (oper == null) {
            // operation is null;
            logger.error("QX operation  of shelf pcbversion is null!");
            return null;
        }
        for (AsnShelfs asnShelfs : currentShelfList) {
            // only the first shelfID of each entry is used
            Iterator<?> iterator = asnShelfs.shelfIDList.iterator();
            if (iterator.hasNext()) {
                int shelfID = (((BigInteger) iterator.next())).intValue();
                // each shelf gets its own command
                if (!operatorList.isEmpty()) {
                    oper = TECreateObjectFactory.getOperation(neId.intValue(), COMMAND_QUERY_PCB_VERSION);
                    if (oper == null) {
                        logger.error("QX operation  of shelf pcbversion is null!");
                        return null;
                    }
                }
                // set shelfID for command input
                oper.getInput().setPartValue("subrack", String.valueOf(shelfID));
                operatorList.add(oper);
            }
        }
        return operatorList;
    }

    /**
     * Rebuilds totalNEMap from the request. Repeated NE IDs share one list, so the same shelf sent
     * twice produces two commands.
     */
    private void classifyShelfResources(AsnGetNEShelfPCBVerReq request) {
        totalNEMap = new HashMap<BigInteger, List<AsnShelfs>>(request.ansShelfList.size());
        List<AsnShelfs> shelfInfoList = null;
        for (Object object : request.ansShelfList) {
            AsnShelfs historyShelf = (AsnShelfs) object;
            if (totalNEMap.containsKey(historyShelf.neID)) {
                shelfInfoList = totalNEMap.get(historyShelf.neID);
            } else {
                shelfInfoList = new ArrayList<AsnShelfs>();
                totalNEMap.put(historyShelf.neID, shelfInfoList);
            }
            shelfInfoList.add(historyShelf);
        }
    }

    /**
     * Always reports success to the task framework; the real outcome is carried in rsp.result and
     * in each NE's errCode.
     */
    @Override
    protected Result<?> executeTask(AsnGetNEShelfPCBVerReq req, AsnGetNEShelfPCBVerRsp rsp, Task task) {
        // step1 遍历需判断的框的列表，对网元进行分类
        classifyShelfResources(req);
        // step2 获取网元ID对应的pcb版本
        handleShelfPCBVersion(rsp);
        return Result.SUCESS();
    }
}
