/*
 * Sends batches of Qx protocol operations to an NE to create, change, delete, query and switch
 * line protection groups, and turns the replies into TELineMspPG, TELineMspBoardMap and
 * TESwitchStateInfo objects. Each public method builds an Operation list through
 * TECreateObjectFactory, sends it with TENECommMgr, then folds the per-operation fault codes into
 * one int through getResult, returning -1 if anything throws. Querying has two stages:
 * queryLineMspCmd reads and filters the group records, then queryLineMspParaCmd fetches each
 * group's attributes and board maps and matches the replies by groupID. Switch-state replies pass
 * through switchStateQx2O, which uses the state conversion and priority helpers.
 */
package com.huawei.nglct.nemgr.sdh.msprotect.linemsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.sdh.msprotect.TEDirSwitchState;
import com.huawei.nglct.nemgr.sdh.msprotect.TESwitchStateInfo;
import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMspBoardMap;
import com.huawei.nglct.nemgr.sdh.msprotect.po.TELineMspPG;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and one constant, so no state is shared between calls.
 */
public class TELineMspQxImpl {

    /**
     * The activeFlag value a group record must carry for queryLineMspCmd to keep it; records with
     * any other value are dropped before conversion.
     */
    private static final int ACTIVE_FLAG = 3;

    /**
     * 对线路保护组添加操作
     * 
     * @param neid NE逻辑ID
     * @param lineMsp 线路保护组信息
     * @return 错误码
     */
    public static int createLineMspCmd(int neid, TELineMspPG lineMsp) {
        // Creation takes two separate sends: first the add, board-map and verify batch, then a
        // second batch for the attributes the add command does not carry.
        int retcode = 0;
        try {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            Operation operation = null;
            Operation pgOperation = null;
            // Per the comments below, list 1 holds the working-side board maps; its size is sent
            // as wordPathNum, so that count and the number of working map operations always agree.
            List<TELineMspBoardMap> boardMapList = lineMsp.getBoardMapList(1);
            // 对线路保护组属性赋值
            pgOperation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ADD_LMS_PG");
            // Every value is sent as its decimal string through the + "" concatenation.
            pgOperation.getInput().getPart("groupID").setValue(lineMsp.getLineMsgPGKey().getLineMspId() + "");
            pgOperation.getInput().getPart("protectionType").setValue(lineMsp.getProtectType() + "");
            pgOperation.getInput().getPart("wordPathNum").setValue(boardMapList.size() + "");
            pgOperation.getInput().getPart("revertiveMode").setValue(lineMsp.getRecoverMode() + "");
            pgOperation.getInput().getPart("switchMode").setValue(lineMsp.getSwitchMode() + "");
            // The add operation is placed first in the batch, ahead of the map operations that
            // name the same groupID.
            operationList.add(pgOperation);
            // 工作单板
            int nCount = boardMapList.size();
            // One NSCMD_CFG_SET_LMS_PUMAP_NEW operation is added per working map, using the west
            // slot and port; an empty list adds none. Example: 2 working maps and 1 protection map
            // give a batch of 1 + 2 + 1 + 1 = 5 operations.
            for (int i = 0; i < nCount; i++) {
                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
                operation.getInput().getPart("groupID").setValue(lineMsp.getLineMsgPGKey().getLineMspId() + "");
                TELineMspBoardMap boardMap = boardMapList.get(i);
                operation.getInput().getPart("protectUnit").setValue(boardMap.getBoardMapType() + "");
                operation.getInput().getPart("slotid").setValue(boardMap.getWestSlotID() + "");
                operation.getInput().getPart("port").setValue(boardMap.getWestPortID() + "");

                operationList.add(operation);
            }
            // 保护单板
            boardMapList = lineMsp.getBoardMapList(0);
            int mCount = boardMapList.size();
            for (int i = 0; i < mCount; i++) {
                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
                operation.getInput().getPart("groupID").setValue(lineMsp.getLineMsgPGKey().getLineMspId() + "");
                TELineMspBoardMap boardMap = boardMapList.get(i);
                operation.getInput().getPart("protectUnit").setValue(boardMap.getBoardMapType() + "");
                operation.getInput().getPart("slotid").setValue(boardMap.getWestSlotID() + "");
                operation.getInput().getPart("port").setValue(boardMap.getWestPortID() + "");

                operationList.add(operation);
            }

            // The verify operation goes last, and getResult checks its fault code like any other
            // operation in the list.
            operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
            operationList.add(operation);

            // The transport return code is checked first; the per-operation faults are read only
            // when it is 0.
            OperationResult operationResult =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, 20);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                retcode = getResult(operationList);
            }

            // 命令执行失败
            if (0 != retcode) {
                // On failure the attribute step is skipped and no delete is attempted.
                return retcode;
            }

            // 设置保护组属性,失败时删除已创建的保护组
            TObjectIntHashMap attrMap = new TObjectIntHashMap();
            // 1K2返回模式,即k2模式
            attrMap.put("switchIndication", lineMsp.getSwitchIndication());
            // 等待恢复时间
            attrMap.put("revertiveTime", lineMsp.getWrtTime());
            // sd激活标志
            attrMap.put("sdEnable", lineMsp.getSdflag());
            // 能否响应sd/sf条件
            attrMap.put("switchTag", lineMsp.getSdsfSWFlag());
            retcode = setLineMspParaCmd(neid, lineMsp.getLineMsgPGKey().getLineMspId(), attrMap);
            if (0 != retcode) {
                // If the attribute batch fails the group is deleted; the delete's own return code
                // is ignored, so the caller still receives the code from setLineMspParaCmd.
                delLineMspCmd(neid, lineMsp.getLineMsgPGKey().getLineMspId());
            }
        } catch (Exception e) {
            // Exceptions are logged and reported to the caller as a failure code.
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.createLineMspCmd() fail!", e);
            // Any exception, including a NumberFormatException from getResult, is reported as -1.
            retcode = -1;
        }

        return retcode;
    }

    /**
     * 修改线路复用段保护保护组属性
     * 
     * @param neid NE逻辑ID
     * @param pgID 线路保护组ID
     * @param setMap 协议Qx属性值的Map
     * @return 错误码
     */
    public static int setLineMspParaCmd(int neid, int pgID, TObjectIntHashMap setMap) {
        int retcode = 0;
        // A null or empty map returns 0 without contacting the NE.
        if (null == setMap || setMap.isEmpty()) {
            return retcode;
        }

        try {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            Operation operation = null;

            // k2字节返回模式
            if (setMap.containsKey("switchIndication")) {
                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_K2SWMODE");
                operation.getInput().getPart("groupID").setValue(pgID + "");
                operation
                        .getInput().getPart("switchIndication").setValue(setMap.get("switchIndication") + "");
                operationList.add(operation);
            }

            // 恢复模式
            if (setMap.containsKey("revertiveMode")) {

                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_RESTOREMODE");
                operation.getInput().getPart("groupID").setValue(pgID + "");
                operation
                        .getInput().getPart("revertiveMode").setValue(setMap.get("revertiveMode") + "");
                operationList.add(operation);

            }

            // 等待恢复时间
            if (setMap.containsKey("revertiveTime")) {

                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_WTRTIME");
                operation.getInput().getPart("groupID").setValue(pgID + "");
                operation
                        .getInput().getPart("revertiveTime").setValue(setMap.get("revertiveTime") + "");
                operationList.add(operation);

            }

            // SD激活状态
            if (setMap.containsKey("sdEnable")) {

                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_SDFLAG");
                operation.getInput().getPart("groupID").setValue(pgID + "");

                // The map value is an int, so it is sent as its decimal string, as for every other
                // attribute.
                operation.getInput().getPart("sdEnable").setValue(setMap.get("sdEnable") + "");
                operationList.add(operation);

            }

            // 协议类型
            if (setMap.containsKey("protocolType")) {

                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PROTYPE");
                operation.getInput().getPart("groupID").setValue(pgID + "");

                operation
                        .getInput().getPart("protocolType").setValue(setMap.get("protocolType") + "");
                operationList.add(operation);

            }

            // 是否可以SDSF的切换条件
            if (setMap.containsKey("switchTag")) {

                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_SFSD_LEVEL");
                operation.getInput().getPart("groupID").setValue(pgID + "");

                operation.getInput().getPart("switchTag").setValue(setMap.get("switchTag") + "");
                operationList.add(operation);

            }

            // 倒换模式
            if (setMap.containsKey("switchMode")) {
                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_SWITCHMODE");

                operation.getInput().getPart("groupID").setValue(pgID + "");
                operation.getInput().getPart("switchMode").setValue(setMap.get("switchMode") + "");
                operationList.add(operation);
            }

            // A map holding only unrecognised keys still reaches sendCommand with an empty list;
            // getResult returns 0 for an empty list.
            OperationResult operationResult =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, 20);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                retcode = getResult(operationList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.setLineMspParaCmd() fail!", e);
            retcode = -1;
        }

        return retcode;
    }

    /**
     * Deletes one group with a del and verify batch; createLineMspCmd also uses it to roll back a
     * group whose attributes could not be set.
     */
    public static int delLineMspCmd(int neid, int pgID) {
        int retcode = 0;
        try {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            Operation operation = null;
            operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_LMS_PG");

            operation.getInput().getPart("groupID").setValue(pgID + "");
            operationList.add(operation);

            operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
            operationList.add(operation);

            OperationResult operationResult =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, 20);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                retcode = getResult(operationList);
                // A fault code of 38688 is mapped to 0, so for a delete that single code counts as
                // success.
                if (retcode == 38688) {
                    retcode = 0;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.delLineMspCmd() fail!", e);
            retcode = -1;
        }

        return retcode;
    }

    /**
     * Fills lineMspList with TELineMspPG objects for the active groups; the list is cleared first,
     * so after a failure it may be empty or partly filled.
     */
    public static int queryLineMspCmd(int neid, List lineMspList) {
        int retcode = 0;
        lineMspList.clear();
        try {
           ArrayList<Operation> pgQxList = new ArrayList<Operation>();
           // A single GET returns one Output per group on the NE.
           Operation pgQxOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PG");
           pgQxList.add(pgQxOper);
           OperationResult operationResult =
                   TENECommMgr.getInstance().sendCommand(neid, pgQxList, 20);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                // getResult only checks the first output's fault, so faults on later records are
                // handled by the filter below.
                retcode = getResult(pgQxList);
            }
            // 获取基础信息失败，返回
            if (0 != retcode) {
                return retcode;
            }
            
            // 过滤掉失败和未激活的保护组，只保留激活的保护组
            int size = pgQxOper.getOutputCount();
            // The loop runs backwards so that removeOutput(i) never shifts an index still to be
            // visited. Example: with 3 outputs, removing index 2 and then index 1 leaves index 0
            // untouched.
            for (int i = size-1; i >=0; i--){
                // A record is dropped when its fault code is non-zero or its activeFlag is not
                // ACTIVE_FLAG; a non-numeric value throws and turns the whole query into -1.
                if (0 != Integer.parseInt(pgQxOper.getOutput(i).getFault(0).getCode()) ||
                    ACTIVE_FLAG != Integer.parseInt(pgQxOper.getOutput(i).getPartValue("activeFlag"))) {
                       pgQxOper.removeOutput(i); 
                }
            }
            
           // One TELineMspPG is created for each surviving output, in output order.
           pgBaseInfoQx2O(neid, pgQxOper, lineMspList);
 
            ArrayList pgAttrQxList = new ArrayList();// 存入所有查询线路复用段保护组属性的操作
            

            // 获取线路复用段保护组的属性
            retcode = queryLineMspParaCmd(neid, lineMspList);
            if (0 != retcode) {
                return retcode;
            }

            pgParaInfoQx2O(pgAttrQxList, lineMspList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.queryLineMspCmd() fail!", e);
            retcode = -1;
        }

        return retcode;
    }
    
    /**
     * Adds the attribute values and board maps to each group already in lineMspList; a null or
     * empty list returns 0 with no send.
     */
    public static int queryLineMspParaCmd(int neid, List lineMspList) {
        //获取线路复用段保护组的属性
        int retcode = 0;
        if (null == lineMspList || lineMspList.isEmpty()) {
            return retcode;
        }
        
        try {
            ArrayList<Operation> pgAttrQxList = new ArrayList<Operation>();// 存入所有查询线路复用段保护
            List<Operation> pgAttributeClone = new ArrayList<Operation>();// 存放一种属性的get命令
            // Six template operations are built once and then reused for every group.
            pgAttributeClone.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_WTRTIME"));
            pgAttributeClone.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_SDFLAG"));
            pgAttributeClone.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PUMAP_NEW"));
           
            pgAttributeClone.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PROTOCOL"));
            pgAttributeClone.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_SFSD_LEVEL"));
            pgAttributeClone.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_K2SWMODE"));

            Operation tempOper = null;
            int len = lineMspList.size();
            for (int i = 0; i < len; i++) {
                int size = pgAttributeClone.size();
                for (int j = 0; j < size; j++) {
                    tempOper = (Operation) pgAttributeClone.get(j);

                    // Part 0 of each template is overwritten with the current group's ID, then
                    // cloned; the clone keeps that ID while the template moves on to the next
                    // group. Example: 2 groups give 12 operations, grouped by group and, within
                    // each group, in template order.
                    tempOper.getInput().getPart(0)
                            .setValue(((TELineMspPG) lineMspList.get(i)).getLineMsgPGKey().getLineMspId() + "");
                    pgAttrQxList.add((Operation) tempOper.clone());
                }
            }

            if (!pgAttrQxList.isEmpty()) {
                OperationResult operationResult =
                        TENECommMgr.getInstance().sendCommand(neid, pgAttrQxList, 20);
                // Only the transport return code is checked here; getResult is not run on this
                // batch.
                retcode = operationResult.retCode;
            }
            
            // Parsing happens only when the send succeeded. An exception while parsing is logged,
            // and a failure code is returned.
            if (0 == retcode) {
                // pgParaInfoQx2O removes each operation it matches, so pgAttrQxList is consumed
                // while parsing.
                pgParaInfoQx2O(pgAttrQxList, lineMspList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.queryLineMspParaCmd() fail!", e);
            retcode = -1;
        }
        
        return retcode;
    }

    /**
     * Sends one external switch command: swDir goes to protectUnit and eAction to switchType, with
     * the group ID in a part spelled "groupid".
     */
    public static int setLineMspSwitchCmd(int neid, int pgID, int swDir, int eAction) {
        int retcode = 0;
        try {
            Operation operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_LMS_EXT_SWCMD");
            operation.getInput().getPart("groupid").setValue(pgID + "");
            operation.getInput().getPart("protectUnit").setValue(swDir + "");
            operation.getInput().getPart("switchType").setValue(eAction + "");
            
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);
            OperationResult operationResult =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                retcode = getResult(operationList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.setLineMspSwitchCmd() fail!", e);
            retcode = -1;
        }

        return retcode;
    }

    /**
     * A flag of 1 starts the protocol; any other value, such as 0 or 2, stops it.
     */
    public static int setDealLineMspProtocolCmd(int neid, int pgID, int flag) {
        int retcode = 0;
        try {

            Operation operation = null;
            if (flag == 1) {
                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_START_LMS_PROTOCOL");
            } else {
                operation =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_STOP_LMS_PROTOCOL");
            }
            operation.getInput().getPart("groupid").setValue(pgID + "");
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);
            OperationResult operationResult =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                retcode = getResult(operationList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.setDealLineMspProtocolCmd() fail!", e);
            retcode = -1;
        }
        return retcode;
    }

    /**
     * Reads the switch state of one group into switchInfo; lineMsp supplies the board maps and
     * recovery mode used in the conversion.
     */
    public static int queryLineMspSWStateCmd(int neid, int pgID, TELineMspPG lineMsp,
            TESwitchStateInfo switchInfo, boolean isNeedConvert) {
        int retcode = 0;
        try {
            Operation operation =
                    TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_SWSTA_02");

            operation.getInput().getPart("groupID").setValue(pgID + "");

            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);
            OperationResult operationResult =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
            retcode = operationResult.retCode;
            if (0 == retcode) {
                retcode = getResult(operationList);
            }
            if (0 != retcode) {
                return retcode;
            }
            // The NE and group IDs are set only after a successful reply, so a failed query leaves
            // switchInfo unchanged.
            switchInfo.setNeId(neid);
            switchInfo.setPgId(pgID);
            // All outputs of the single operation are passed, with output 0 deciding which branch
            // switchStateQx2O takes.
            switchStateQx2O(lineMsp, ((Operation) (operationList.get(0))).getOutput(), switchInfo, isNeedConvert);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TELineMspQxImpl.queryLineMspSWStateCmd() fail!", e);
            retcode = -1;
        }
        return retcode;
    }

    /**
     * Creates one TELineMspPG per output, keyed by neid and the output's groupID; a null operation
     * adds nothing, and a non-numeric part value throws to the caller's catch.
     */
    private static void pgBaseInfoQx2O(int neid, Operation pgOper, List<TELineMspPG> lineMspList) {
        if (null == pgOper) {
            return;
        }

        Output pgQxInst = null;
        TELineMspPG linePG = null;
        int size = pgOper.getOutputCount();
        for (int k = 0; k < size; k++) {
            linePG = new TELineMspPG();
            pgQxInst = pgOper.getOutput(k);

            // 设置线路复用段保护组Key
            linePG.setLineMsgPGKey(neid, Integer.parseInt(pgQxInst.getPartValue("groupID")));
            // 获取保护类型
            linePG.setProtectType(Integer.parseInt(pgQxInst.getPartValue("protectionType")));
            // 是否为返回模式
            linePG.setRecoverMode(Integer.parseInt(pgQxInst.getPartValue("revertiveMode")));
            // 设置线路复用段保护组切换模式
            linePG.setSwitchMode(Integer.parseInt(pgQxInst.getPartValue("switchMode")));

            lineMspList.add(linePG);
        }
    }

    /**
     * For each group, scans the operations from the end, matches output 0's groupID with the
     * group's ID, copies the value chosen by the operation's name and removes the operation.
     * Because matched operations are removed, later groups scan a shorter list. Example: 2 groups
     * and 12 operations: the first group consumes its 6, and the second scans only the 6 that
     * remain.
     */
    private static void pgParaInfoQx2O(ArrayList pgAttrQxList, List<TELineMspPG> lineMspList) {
        if (null == pgAttrQxList || null == lineMspList) {
            return;
        }

        TELineMspPG linePG = null;
        Operation pgAttrQxOper = null;
        int pgID = 0;
        int size = 0;
        int i = 0, j = 0;

        size = lineMspList.size();
        // 按照name的顺序逆序查找输出，以方便删除本次处理过的命令
        for (i = 0; i < size; i++) {
            linePG = (TELineMspPG) lineMspList.get(i);
            // 循环所有输出,取出方向对应的信息赋值给他
            for (j = (pgAttrQxList.size() - 1); j >= 0; j--) {
                pgAttrQxOper = (Operation) pgAttrQxList.get(j);
                // groupID转化int
                pgID = Integer.parseInt(pgAttrQxOper.getOutput(0).getPartValue("groupID"));
                // 如果group ID相同就找到这个group对应的信息了
                if (pgID == linePG.getLineMsgPGKey().getLineMspId()) {
                    if ("NSCMD_CFG_GET_LMS_PUMAP_NEW".equals(pgAttrQxOper.getName())) {
                        pgBoardMapQx2O(pgAttrQxOper, linePG);
                    }
                    // 读入信息的转换赋值
                    if ("NSCMD_CFG_GET_LMS_WTRTIME".equals(pgAttrQxOper.getName())) {
                        linePG.setWrtTime(Integer.parseInt(pgAttrQxOper.getOutput(0).getPartValue("revertiveTime")));
                    }

                    if ("NSCMD_CFG_GET_LMS_PROTOCOL".equals(pgAttrQxOper.getName())) {
                        linePG.setProtocolType(Integer.parseInt(pgAttrQxOper.getOutput(0).getPartValue("protocolType")));
                    }

                    if ("NSCMD_CFG_GET_LMS_SDFLAG".equals(pgAttrQxOper.getName())) {
                        linePG.setSdflag(Integer.parseInt(pgAttrQxOper.getOutput(0).getPartValue("sdEnable")));
                    }

                    if ("NSCMD_CFG_GET_LMS_K2SWMODE".equals(pgAttrQxOper.getName())) {
                        linePG.setSwitchIndication(Integer.parseInt(pgAttrQxOper.getOutput(0).getPartValue(
                                "switchIndication")));
                    }

                    if ("NSCMD_CFG_GET_LMS_SFSD_LEVEL".equals(pgAttrQxOper.getName())) {
                        linePG.setSdsfSWFlag(Integer.parseInt(pgAttrQxOper.getOutput(0).getPartValue("switchTag")));
                    }
                    // 处理完毕后删除
                    pgAttrQxList.remove(j);
                }
            }
        }
    }

    /**
     * Appends one TELineMspBoardMap per output to linePG's map list without clearing it first;
     * each map also gets the group's logic NE ID and group ID from linePG's key.
     */
    private static void pgBoardMapQx2O(Operation pgBoardQxOper, TELineMspPG linePG) {
        if (null == pgBoardQxOper || null == linePG) {
            return;
        }

        TELineMspBoardMap lineMspBoardMap = null;

        Output mapInst = null;
        int boardMapType = 0;
        int size = pgBoardQxOper.getOutputCount();
        for (int i = 0; i < size; i++) {
            lineMspBoardMap = new TELineMspBoardMap();
            mapInst = pgBoardQxOper.getOutput(i);
            // 刨面类型
            boardMapType = Integer.parseInt(mapInst.getPartValue("protectUnit"));
            lineMspBoardMap.setBoardMapType(boardMapType);
            // 槽位ID
            lineMspBoardMap.setWestSlotID(Integer.parseInt(mapInst.getPartValue("slotid")));
            // 端口ID
            lineMspBoardMap.setWestPortID(Integer.parseInt(mapInst.getPartValue("port")));
            // 设置逻辑ID
            lineMspBoardMap.setClogicNeId(linePG.getLineMsgPGKey().getClogicNeId());
            // 设置线路保护组ID
            lineMspBoardMap.setLineMspID(linePG.getLineMsgPGKey().getLineMspId());
            linePG.getLineMspBoardMap().add(lineMspBoardMap);
        }
    }

    /**
     * Output 0 decides the branch: a state other than 0 or 2 sets protocol state 1 and builds one
     * entry per output, while 0 or 2 is stored as the protocol state and one placeholder entry is
     * built per board map. Example: protocolStatus 4 with switchStatue 128 gives 5, which becomes
     * 13 when protectedUnit is 0 and the recovery mode is 0; neither value is 0 or 2, so protocol
     * state 1 is set.
     */
    private static void switchStateQx2O(TELineMspPG pLineMsp, Output[] optOutput, TESwitchStateInfo switchInfo,
            boolean isNeedConvert) {

        Output output = null;
        TEDirSwitchState dirSwitchState = null;
        TELineMspBoardMap boardMap = null;
        List<TELineMspBoardMap> boardMapList = pLineMsp.getBoardMapList(2);
        // The initial 33 is always overwritten by getSWStateReal two lines below.
        int tempState = 33;
        output = optOutput[0];
        tempState = getSWStateReal(pLineMsp, output);
        if (0 != tempState && 2 != tempState) {
            switchInfo.setProtocolState(1);
            // 协议状态有效时,按每个输出填充对应方向的倒换状态
            int len = optOutput.length;
            for (int i = 0; i < len; i++) {
                output = optOutput[i];
                dirSwitchState = new TEDirSwitchState();
                dirSwitchState.setSWState(33);
                dirSwitchState.setLockState(33);
                dirSwitchState.setBoardMapDirection(Integer.parseInt(output.getPartValue("protectUnit")));
                // The output's protectUnit is used directly as an index into board map list 2; an
                // index outside that list throws IndexOutOfBoundsException, and
                // queryLineMspSWStateCmd turns it into -1.
                boardMap = boardMapList.get(dirSwitchState.getBoardMapDirection());
                dirSwitchState.setSlotId(boardMap.getWestSlotID());
                dirSwitchState.setPortId(boardMap.getWestPortID());

                // 被保护单元
                dirSwitchState.setM_protectedUnit(Integer.parseInt(output.getPartValue("protectedUnit")));
                dirSwitchState.setChannel(dirSwitchState.getM_protectedUnit());

                // 端点指示
                dirSwitchState.setM_lrIndication(Integer.parseInt(output.getPartValue("endIndication")));
                // With conversion on, the lock state goes through getSWStateReal; without it, the
                // raw switchStatue number is stored as it is.
                if (isNeedConvert) {
                    // 倒换状态
                    dirSwitchState.setLockState(getSWStateReal(pLineMsp, output));
                } else {
                    dirSwitchState.setLockState(Integer.parseInt(output.getPart("switchStatue").getValue()));
                }
                // 当前状态
                dirSwitchState.setSWState(dirSwitchState.getLockState());
                // 状态优先级
                dirSwitchState.setStatePriority(getSWStatePri(dirSwitchState.getSWState()));
                // The same TEDirSwitchState instance is added to both lists, so a change made
                // through one list shows in the other.
                switchInfo.getListDirSwitchState().add(dirSwitchState);
                switchInfo.getListNeSwitchState().add(dirSwitchState);
            }
            return;
        }
        switchInfo.setProtocolState(tempState);
        // 循环的是板卡信息, dirSwitchState是倒换状态信息
        int len = boardMapList.size();
        // The placeholder entries carry the slot and port of each map, protected unit 255, lock
        // and switch state 33, priority 0 and the map's index as direction.
        for (int k = 0; k < len; k++) {
            boardMap = boardMapList.get(k);
            dirSwitchState = new TEDirSwitchState();
            // 初始化信息
            dirSwitchState.setSlotId(boardMap.getWestSlotID());
            dirSwitchState.setPortId(boardMap.getWestPortID());
            dirSwitchState.setM_protectedUnit(255);// 被保护单元
            dirSwitchState.setM_lrIndication(0);// 端点指示
            dirSwitchState.setLockState(33);// 锁定状态
            dirSwitchState.setSWState(33);// 当前状态
            dirSwitchState.setStatePriority(0);
            dirSwitchState.setBoardMapDirection(k);
            switchInfo.getListDirSwitchState().add(dirSwitchState);
            switchInfo.getListNeSwitchState().add(dirSwitchState);
        }

    }

    /**
     * Converts the raw protocolStatus and switchStatue pair with convertSwState, then remaps four
     * states when protectedUnit is 0 and the group's recovery mode is 0: 4 becomes 12, 5 becomes
     * 13, 7 becomes 23 and 8 becomes 22. Example: status 4 with request 224 gives 4, reported as
     * 12 under those conditions and as 4 otherwise.
     */
    private static int getSWStateReal(TELineMspPG pLineMsp, Output output) {
        int retState = 33;
        int tempState =
                convertSwState(Integer.parseInt(output.getPart("protocolStatus").getValue()),
                        Integer.parseInt(output.getPart("switchStatue").getValue()));
        // The conversion above runs before this null check, so unparsable parts still throw even
        // when pLineMsp is null, in which case 33 is returned.
        if (null == pLineMsp) {
            return retState;
        }

        if (0 == Integer.parseInt(output.getPart("protectedUnit").getValue()) && 0 == pLineMsp.getRecoverMode()) {
            // 被保护单元为0且恢复模式为0时,转换锁定和强制倒换相关的状态
            switch (tempState) {
                case 4: // CSTSTAT_TYPE_LO_CR
                    retState = 12; // CSTSTAT_TYPE_LO_RR;
                    break;
                case 5: // CSTSTAT_TYPE_FS_CR;
                    retState = 13; // CSTSTAT_TYPE_FS_RR;
                    break;
                case 7: // CSTSTAT_TYPE_FS_RV;
                    retState = 23;
                    break;
                case 8: // CSTSTAT_TYPE_LO_RV
                    retState = 22;
                    break;
                default:
                    retState = tempState;
            }
        } else {
            retState = tempState;
        }
        return retState;
    }
    
    /**
     * Maps a switch state to its priority number; any state not listed gets 0. Example: state 12
     * gives 14 while state 4 gives 13, so the remapping in getSWStateReal also changes the
     * priority.
     */
    private static int getSWStatePri(int SWState) {
        int Priority = 0;
        switch (SWState) {
            case 4: // CSTSTAT_TYPE_LO_CR:
                Priority = 13;
                break;
            case 5: // CSTSTAT_TYPE_FS_CR:
                Priority = 7;
                break;
            case 6: // CSTSTAT_TYPE_MS:
                Priority = 3;
                break;
            case 7: // CSTSTAT_TYPE_FS_RV:
                Priority = 10;
                break;
            case 8: // CSTSTAT_TYPE_LO_RV:
                Priority = 12;
                break;
            case 9: // CSTSTAT_TYPE_MS_CR:
                Priority = 1;
                break;
            case 10:
                // CSTSTAT_TYPE_WTR:
                Priority = 15;
                break;
            case 12: // CSTSTAT_TYPE_LO_RR:
                Priority = 14;
                break;
            case 13: // CSTSTAT_TYPE_FS_RR:
                Priority = 8;
                break;
            case 22:
                Priority = 15;
                break;
            case 23:
                Priority = 12;
                break;
            case 26: // CSTSTAT_TYPE_MS_BR:
                Priority = 4;
                break;
            case 31: // CSTSTAT_TYPE_DNR:
                Priority = 15;
                break;
            case 32:
                 // CSTSTAT_TYPE_RR:
                Priority = 15;
                break;
            default:
                Priority = 0;
                break;
        }
        return Priority;
    }
    
    /**
     * Statuses 0, 255 and 1 map directly to 0, 2 and 28; only status 4 looks at the request byte,
     * and any other status gives 33. Example: (4, 64) gives 6, (4, 100) gives 28 because 100 is
     * not listed, and (3, 128) gives 33.
     */
    private static int convertSwState(int iswProState, int iswReq) {
        if (iswProState == 0) { // 0：CSTSTAT_TYPE_IDLE
            return 0;
        }
        if (iswProState == 255) {
            return 2;
        } // 255:CSTSTAT_TYPE_IDLE_EXERCISE
        if (iswProState == 1) {
            return 28;
        } // 1:CSTSTAT_TYPE_INVALID
        if (iswProState == 4) { // 4:CSTSTAT_TYPE_SFSD
            switch (iswReq) {
                case 128:
                    return 5; // CSTSTAT_TYPE_FS_CR;
                case 176:
                    return 7; // CSTSTAT_TYPE_FS_RV;
                case 208:
                    return 8; // CSTSTAT_TYPE_LO_RV;
                case 224:
                    return 4; // CSTSTAT_TYPE_LO_CR;
                case 240:
                    return 31; // CSTSTAT_TYPE_DNR;
                case 64:
                    return 6; // CSTSTAT_TYPE_MS;
                case 16:
                    return 9; // CSTSTAT_TYPE_MS_CR;
                case 96:
                    return 26; // CSTSTAT_TYPE_MS_BR
            }
            return 28; // CSTSTAT_TYPE_INVALID;
        } else {
            return 33; // CSTSTAT_TYPE_NONE
        }
    }
    
    // 0,成功，其他整个命令下发的错误码
    private static int getResult(ArrayList pOptList) {
        // Each operation's first output must have a fault entry, otherwise an exception reaches
        // the caller's catch and becomes -1.
        int result = 0;

        if (null != pOptList && !pOptList.isEmpty()) {
            int size = pOptList.size();
            for (int i = 0; i < size; i++) {
                Operation opt = (Operation) pOptList.get(i);
                result = Integer.parseInt(opt.getOutput(0).getFault(0).getCode());
                // Only output 0's first fault is read; 38662 is treated like 0, and the first
                // other code stops the scan. Example: codes 0, 38662, 5 give 5, and codes 0 and
                // 38662 give 0.
                if (0 != result && 38662 != result) {
                    return result;
                }
            }
            return 0;
        } else {
            return result;
        }
    }

}
