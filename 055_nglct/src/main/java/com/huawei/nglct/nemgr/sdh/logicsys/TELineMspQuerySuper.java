/*
 * Queries an NE's line protection groups in two rounds. getOperation queues one group-list command
 * in queryPG and seven attribute command templates in queryPGAttList, so it must run before
 * sendMessage. sendMessage sends the group list and drops groups that are not active. It then
 * clones every template once per remaining group, stamps each clone with that group's ID, sends
 * all the clones together and appends them to operationList. handleMessage walks those results
 * backwards, gives the part names of PU-map and switch-state outputs a W or P prefix, adds board
 * and port names, and converts everything for the front end.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 * @title 查询线路保护组信息超类
 * @desc 查询线路保护组信息超类
 */
public abstract class TELineMspQuerySuper extends TENEExplorerBean {
    /**
     * Holds the group-list operation; sendMessage reads only element 0, and each getOperation call
     * appends to this list.
     */
    protected ArrayList queryPG = new ArrayList();// 查询GROUPID队列
    /**
     * Attribute command templates; sendMessage overwrites their first input part with each group's
     * ID before cloning, so a template keeps the last groupID it was given.
     */
    protected ArrayList queryPGAttList = new ArrayList();// 查询具体属性队列

    /**
     * Position of the part whose value "1" gives a W prefix; any other value gives P.
     */
    protected static final int PROTECT_UNIT_INDEX = 1;// 保护单元索引
    /**
     * activeFlag value that a group must carry to be kept and queried further.
     */
    protected static final int ACTIVE_FLAG = 3;// 激活状态
    /**
     * LOCAL_INDICATION and END_INDICATION are the only values kept in part 5 of a switch-state
     * output; any other value is blanked.
     */
    protected static final int LOCAL_INDICATION = 1;// 本端倒换指示
    protected static final int END_INDICATION = 2;// 对端倒换指示

    /**
     * Compared with getCmdid() in handleMessage to route an operation to handleLMSPuMap.
     */
    protected abstract int getLmsPumapNewCmdID();
    
    /**
     * Compared with getCmdid() in handleMessage to route an operation to handleLMSSWState.
     */
    protected abstract int getLmsSwStaCmdID();

    /**
     * 
     * @param inputData，经过校验后的入参
     * @param memeryData，内存中的对象
     * @return，发送命令的columns
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // Only queryPG is returned for sending; the attribute commands wait until sendMessage
        // knows the group IDs, and neid alone chooses the operations.
        queryPG.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PG"));

        // The order of these adds sets the order of the cloned commands within each group.
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_WTRTIME"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_SDFLAG"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PUMAP_NEW"));// 获取工作单元
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_SWSTA_02"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PROTOCOL"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_SFSD_LEVEL"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_K2SWMODE"));

        return queryPG;
    }

    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        try {
            ArrayList queryPGAttrQxList = new ArrayList();
            // A null result leaves retCode at 0, so processing goes on as if the send had
            // succeeded.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryPG, getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            if (retCode != 0) {
                return retCode;
            }

            Operation queryPGOper = (Operation)queryPG.get(0);
            Operation tempOper = null;

            // Walks from the last output down, so removeOutput(i) never shifts an output that is
            // still to be visited; outputs with a nonzero fault stay but start no queries.
            int i = queryPGOper.getOutputCount() - 1;
            for (; i >= 0; i--) {
                if (0 == Integer.parseInt(queryPGOper.getOutput(i).getFault(0).getCode())) {
                    // For example, activeFlag "3" keeps the group, while "1" removes its output
                    // from queryPGOper.
                    if (ACTIVE_FLAG != Integer.parseInt(queryPGOper.getOutput(i).getPartValue("activeFlag"))) {
                        queryPGOper.removeOutput(i);
                    } else {
                        int size = queryPGAttList.size();
                        for (int j = 0; j < size; j++) {
                            tempOper = (Operation)queryPGAttList.get(j);
                            if (tempOper != null) {
                                // The template is stamped and then cloned, so each group gets its
                                // own copy; because the outer loop runs backwards, the last
                                // group's commands come first.
                                tempOper.getInput().getPart(0)
                                    .setValue(queryPGOper.getOutput(i).getPartValue("groupID"));
                                queryPGAttrQxList.add(tempOper.clone());
                            }
                        }
                    }
                }
            }

            // With no active groups, returns 0 without a second send and leaves operationList
            // unchanged.
            if (queryPGAttrQxList.size() == 0) {
                return retCode;
            }
            // All per-group commands go to the NE in a single send.
            result = TENECommMgr.getInstance().sendCommand(neid, queryPGAttrQxList, getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            if (retCode != 0) {
                return retCode;
            }

            // Only the attribute results reach operationList, and only when the second send
            // returns 0; the group-list operation is never added.
            operationList.addAll(queryPGAttrQxList);
        } catch (Exception e) {
            // Any exception, such as a parseInt failure on a fault code, is logged, and the
            // retCode reached so far is returned, which may still be 0.
            TELogFactory.getNormalLogger().error("TELineMspQuery.sendMessage() fail!", e);
        }

        return retCode;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // 对返回失败的命令机出错的Output都进行过滤掉
        Operation tmpOper = null;

        // 因不记得PuMap和SwSta命令执行的顺序，所以此处从后往前遍历，才能保证其正确性。
        int i = operationList.size() - 1;
        int cmdID = 0;
        for (; i >= 0; i--) {
            tmpOper = (Operation)operationList.get(i);
            // Operations that match neither subclass ID pass through to the converter unchanged.
            cmdID = tmpOper.getCmdid();
            /**
             * 获取线路保护组所关联的槽位号、子卡类型、端口号
             * ，需要使用Part属性groupID和NSCMD_CFG_GET_LMS_PUMAP_NEW命令的Part属性SlotNo
             */
            if (cmdID ==  getLmsPumapNewCmdID()/* 0x9125 */) {
                // handleLMSPuMap renames and extends the outputs of tmpOper in place, so the
                // converter below sees the changed parts.
                this.handleLMSPuMap(tmpOper, operationList);
            } else if (cmdID == getLmsSwStaCmdID()/* 0x7A03 */) {
                this.handleLMSSWState(tmpOper, operationList);
            }
        }

        // 将QX命令返回转化为前台Values数组
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 获得LMS的PU映射
     * 
     * @param puMapOper
     * @param operationList
     */
    protected void handleLMSPuMap(Operation puMapOper, ArrayList operationList) {
        // Renames each successful output's parts from index 2 onward with the W/P prefix, then
        // uses slot (part 2) and port (part 3) to look up board and port names and appends them as
        // two new parts.
        Output output = null;
        int slotid = 0;
        int port = 0;
        int boardtype = 0;
        String boardName = null;
        String portName = null;
        Part tmpPart = null;
        int len = puMapOper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = puMapOper.getOutput(i);
            if (0 == Integer.parseInt(output.getFault(0).getCode())) {
                String str = "P";
                // For example, part 1 = "1" gives the prefix W, and the added part is named
                // "Wboardname"; any other value gives "Pboardname".
                if (output.getPart(PROTECT_UNIT_INDEX).getValue().equals("1")) {
                    str = "W";
                }
                // 将 PU 加入到Part的名字前
                int size = output.getPartCount();
                // Starts at 2, so parts 0 and 1 keep their names.
                for (int j = 2; j < size; j++) {
                    output.getPart(j).setName(str + output.getPart(j).getName());
                }

                // 获取槽号
                slotid = Integer.parseInt(output.getPart(2).getValue());
                // 获取端口号
                port = Integer.parseInt(output.getPart(3).getValue());
                // Board type comes from the configuration cache for the inherited neid and the
                // slot, and is then needed for both name lookups.
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

                boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);

                // 将BoarderName加入到输出
                tmpPart = new Part();
                // The new parts are added after the renaming loop, so they get the prefix only
                // once, here.
                tmpPart.setName(str + "boardname");
                tmpPart.setValue(boardName);
                output.addPart(tmpPart);

                // 将PortName加入到输出
                tmpPart = new Part();
                tmpPart.setName(str + "portname");
                tmpPart.setValue(portName);
                output.addPart(tmpPart);
            }
        }
    }

    /**
     * For each successful output, prefixes the part names from index 2 onward with W or P, except
     * protocolStatus, and blanks part 5 unless it holds 1 or 2.
     */
    protected void handleLMSSWState(Operation swstaOper, ArrayList operationList) {
        Output output = null;
        int endIndication = 0;
        int len = swstaOper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = swstaOper.getOutput(i);
            if (0 == Integer.parseInt(output.getFault(0).getCode())) {
                String str = "P";
                if (output.getPart(PROTECT_UNIT_INDEX).getValue().equals("1")) {
                    str = "W";
                }
                // 将 对端跟本端的倒换状态 加入到Part的名字前面
                int size = output.getPartCount();
                for (int j = 2; j < size; j++) {
                    // protocolStatus keeps its plain name, so it is not split per unit.
                    if (!output.getPart(j).getName().equals("protocolStatus")) {
                        output.getPart(j).setName(str + output.getPart(j).getName());
                    }
                }
                // Part 5 is read by position after the renaming; for example, "0" becomes "",
                // while "2" is kept.
                endIndication = Integer.parseInt(output.getPart(5).getValue());
                // 根据对端跟本端的指示，对应到Part的值，本端指示为1，对端指示为2
                if ((LOCAL_INDICATION != endIndication) && (END_INDICATION != endIndication)) {
                    // 如果两端倒换状态不合法，则两端指示均为空
                    output.getPart(5).setValue("");
                }
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a new list of three NE error codes on each call.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(0x9706));
        errorList.add(Integer.valueOf(0x9726));
        errorList.add(Integer.valueOf(0x940A));
        return errorList;
    }
}
