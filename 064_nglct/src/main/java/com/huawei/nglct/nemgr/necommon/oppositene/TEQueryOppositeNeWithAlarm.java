/*
 * Queries the peer NEs linked to the local NE's IF boards and returns one result row per IF board
 * that has a paired ODU board. Each row carries the local and peer NE identity, gateway addresses
 * and ports, and whether an MW_LOF alarm (event type 631) is active on the local slot.
 * performBussinessProcess drives everything: it picks the qualified IF boards, runs the parent's
 * fiber search and peer search, logs in to peers when needed, and calls queryPeerBoard for each
 * peer, which appends rows to the shared outputData. Afterwards it rebuilds outputData keyed by IF
 * board, filling default rows where no peer row matches. getAlarmStatus and getNeIP send protocol
 * commands to an NE with a timeout of 10.
 */
package com.huawei.nglct.nemgr.necommon.oppositene;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 查询对端NE业务流程（带告警）
 */
public class TEQueryOppositeNeWithAlarm extends TEQueryOppositeNe {
    
    /**
     * Alarm query commands tried for each slot; getAlarmStatus builds an operation for each name
     * the factory returns for the current NE and sends them together in one command.
     */
    private String[] alarmOperationNameArray = {
        "GetCurAlarm",
        "NSCMD_ALM_GET_CUR_NEW",
        "NSCMD_ALM_GET_CURDATA_EXT_WEX"
    };
    
    /**
     * MW_LOF告警事件类型
     */
    private static final int ALARM_TYPE_MW_LOF = 631;
    
    /**
     * 处理超时时长
     */
    private static final int TIMEOUT = 10;
    
    /**
     * 告警存在状态
     */
    private static final int ALARM_START = 1;
    
    /**
     * RTN980
     */
    private static final int RTN980 = 83;
    
    /**
     * 业务流程实现
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        // These fields are read by queryPeerBoard, getAlarmStatus, getNeIP and getIfOduPair, so
        // they must be set before any of those calls.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        
        // Computed before the peer search so the final rebuild knows which IF boards get a row,
        // and in which order.
        Vector<TEBoard> qualifiedIFBoardList = getIfOduPair();
        boolean isSuccess = true;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        slotId = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
        // isLogFlag is turned off only by an explicit value of "0"; any other value or an absent
        // param leaves the current flag as it is.
        if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
            isLogFlag = false;
        }
        
        // A failed fiber search is logged but does not stop the flow; the peer search still runs.
        if (!startFiberSearch()) {
            if (isLogFlag) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            isSuccess = false;
        }
        
        try {
            // Waits five seconds between starting the fiber search and searching for peers; an
            // interrupt is only logged, and the flow goes on.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            TELogFactory.getNormalLogger().error("TTEQueryOppositeNe.performBussinessProcess() fail!", e);
        }
        
        // searchPeerNE fills oppositeList, which the loop below walks; each entry's source NE is
        // the peer, and its sink slot and port lie on the local NE.
        if (!searchPeerNE()) {
            isSuccess = false;
        }
        
        // 对每个对端NE进行查询对端NE的操作
        int len = oppositeList.size();
        for (int oppositenum = 0; oppositenum < len; oppositenum++) {
            int oppostiteNeId = oppositeList.get(oppositenum).getSrcneid();
            // 根据对端NE的NE ID获取对端的NE
            TENE ne = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);
            
            // 对端NE当前不在线或者不在纳管列表中
            if (!isPeerNeLogin(ne)) {
                // 尝试登录
                if (!login(ne)) {
                    // 登录失败,直接填写查询结果
                    queryPeerBoard(oppositenum, this.neid, oppostiteNeId, oppositeList.get(oppositenum), ABNORMAL);
                    
                    // A failed login is logged at once with the output gathered so far, so one run
                    // can write several log entries besides the final one.
                    if (isLogFlag) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                } else {
                    // 登录成功,查询对端板卡
                    queryPeerBoard(oppositenum, this.neid, oppostiteNeId, oppositeList.get(oppositenum), NORMAL); 
                }
            } else {
                // 对端NE online,查询对端板卡
                queryPeerBoard(oppositenum, this.neid, oppostiteNeId, oppositeList.get(oppositenum), NORMAL);
            }
        }
        
        if (isLogFlag) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        // 按与ODU配对的中频板重新组织结果，无对端信息的板卡填写默认值
        TENE currentNe = TENEListMgr.getInstance().getNE(this.neid);
        // The rows built by queryPeerBoard are set aside and a fresh output is assembled in IF
        // board order; peer rows whose SRC_SLOTID matches no qualified IF board are dropped.
        Datainterface oldOutputData = outputData;
        outputData = new Datainterface();
        BussinessParams businessParamsNew = new BussinessParams();
        outputData.setBussinessParams(businessParamsNew);
        int bdLength = qualifiedIFBoardList.size();
        for (int i = 0; i < bdLength; i++) {
            TEBoard teBoard = qualifiedIFBoardList.get(i);
            int slotID = teBoard.getSlotID();
            boolean isRelatedLinkInfoExist = false;
            
            BussinessParams businessParamsOld = oldOutputData.getBussinessParams();
            int length = businessParamsOld.getRowParamsCount();
            // Only the first row for a slot is taken, so if two peers report the same local slot
            // the second is not copied. linkID is the board's 1-based position, e.g. the third
            // qualified board gets linkID 3.
            for (int j = 0; j < length; j++) {
                RowParams oldRowParams = businessParamsOld.getRowParams(j);
                Param oldSlotParam = oldRowParams.getParam("SRC_SLOTID");
                if (oldSlotParam != null && String.valueOf(slotID).equals(oldSlotParam.getValue())) {
                    oldRowParams.addParam("linkID", String.valueOf(i + 1));
                    businessParamsNew.addRowParams(oldRowParams);
                    isRelatedLinkInfoExist = true;
                    break;
                }
            }
            
            if (!isRelatedLinkInfoExist) {
                RowParams rowParams = new RowParams();
                rowParams.addParam(new Param("linkID", String.valueOf(i + 1)));
                // Default row for an IF board with no peer found: local fields are filled as in
                // queryPeerBoard except that the port is always 1, and every peer field gets "/"
                // or "-1".
                rowParams.addParam(new Param("SRC_NE_ID", convertNeid(currentNe.getRealNEID())));
                rowParams.addParam(new Param("SRC_NE_NAME", currentNe.getNEName()));
                rowParams.addParam(new Param("SRC_SLOTID", String.valueOf(slotID)));
                rowParams.addParam(new Param("SRC_NE_PORT", slotID + "(" + currentNe.getBoard(
                    slotID).getBoardName() + ")-1"));
                String localNeIP = getNeIP(this.neid);
                if (localNeIP == null) {
                    localNeIP = currentNe.getNEGWAddress();
                }
                rowParams.addParam(new Param("SRC_NE_GATEADDR", localNeIP));
                rowParams.addParam(new Param("SRC_NE_GATEPORT", currentNe.getPort()));
                // Here a 0 from getAlarmStatus (no alarm, or a failed query) is written as "-1",
                // while queryPeerBoard writes it as "0"; an active alarm is "1" in both.
                int isLOF_Exist = getAlarmStatus(slotID);
                rowParams.addParam(new Param("isAlarmExist", isLOF_Exist == 0 ? "-1" : String.valueOf(isLOF_Exist)));
                rowParams.addParam(new Param("DES_LOGIC_NE_ID", "-1"));
                rowParams.addParam(new Param("DES_NE_ID", "/"));
                rowParams.addParam(new Param("DES_NE_NAME", "/"));
                rowParams.addParam(new Param("DES_NE_TYPE", "-1"));
                rowParams.addParam(new Param("DES_SLOTID", "-1"));
                rowParams.addParam(new Param("DES_NE_PORT", "/"));
                rowParams.addParam(new Param("DES_NE_GATEADDR", "/"));
                rowParams.addParam(new Param("DES_NE_GATEPORT", "/"));
                businessParamsNew.addRowParams(rowParams);
            }
        }
        return outputData;
    }
    
    /**
     * 查询对端板卡<br>
     * @param index int
     * @param localNeId int
     * @param oppostiteNeId int
     * @param attribute OppositeNeAttribute
     * @param result int
     */
    protected void queryPeerBoard(int index, int localNeId, int oppostiteNeId,
        OppositeNeAttribute attribute, int result) {
        // Appends one row for a peer link to outputData. The local side uses the link's sink slot
        // and port, the peer side its source NE, slot and port. Example: sink slot 3, port 1 on a
        // board named X gives SRC_NE_PORT "3(X)-1".
        TENE oppositeNe = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);
        TENE localNe = TENEListMgr.getInstance().getNE(localNeId);
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("SRC_NE_ID", convertNeid(localNe.getRealNEID())));
        rowParams.addParam(new Param("SRC_NE_NAME", localNe.getNEName()));
        rowParams.addParam(new Param("SRC_SLOTID", String.valueOf(attribute.getSnkslotid())));
        rowParams.addParam(new Param("SRC_NE_PORT", attribute.getSnkslotid() + "(" + localNe.getBoard(
            attribute.getSnkslotid()).getBoardName() + ")-" + attribute.getSnkportid()));
        // The IP read from the NE is preferred; when that query yields null, the gateway address
        // held in the NE list is used.
        String localNeIP = getNeIP(localNeId);
        if (localNeIP == null) {
            localNeIP = localNe.getNEGWAddress();
        }
        rowParams.addParam(new Param("SRC_NE_GATEADDR", localNeIP));
        rowParams.addParam(new Param("SRC_NE_GATEPORT", localNe.getNePort()));
        rowParams.addParam(new Param("DES_NE_ID", convertNeid(attribute.getSrcneid())));
        // 检测对应接口上是否有LOF告警
        int isLOF_Exist = getAlarmStatus(attribute.getSnkslotid());
        rowParams.addParam(new Param("isAlarmExist", String.valueOf(isLOF_Exist)));
        // With NORMAL the peer NE object is dereferenced, so it must be non-null here; any other
        // result writes placeholders but still keeps the peer slot and port.
        if (NORMAL == result) {
            rowParams.addParam(new Param("DES_LOGIC_NE_ID", String.valueOf(oppositeNe.getNEID())));
            rowParams.addParam(new Param("DES_NE_NAME", oppositeNe.getNEName()));
            rowParams.addParam(new Param("DES_NE_TYPE", String.valueOf(oppositeNe.getNEType())));
            rowParams.addParam(new Param("DES_SLOTID", String.valueOf(attribute.getSrcslotid())));
            // When the peer NE has no board object at that slot, the port is written without a
            // board name, e.g. "5-1" instead of "5(name)-1".
            if (null == oppositeNe.getBoard(attribute.getSrcslotid())) {
            	rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "-"
                        + attribute.getSrcportid()));
            } else {
            	rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "("
                        + oppositeNe.getBoard(attribute.getSrcslotid()).getBoardName() + ")-"
                        + attribute.getSrcportid()));
            }
            String peerNeIP = getNeIP(oppositeNe.getNEID());
            if (null == peerNeIP) {
                peerNeIP = oppositeNe.getNEGWAddress();
            }
            rowParams.addParam(new Param("DES_NE_GATEADDR", peerNeIP));
            rowParams.addParam(new Param("DES_NE_GATEPORT", oppositeNe.getNePort()));
        } else {
            rowParams.addParam(new Param("DES_LOGIC_NE_ID", "-1"));
            rowParams.addParam(new Param("DES_NE_NAME", "/"));
            rowParams.addParam(new Param("DES_NE_TYPE", "-1"));
            rowParams.addParam(new Param("DES_SLOTID", String.valueOf(attribute.getSrcslotid())));
            rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "-" + attribute.getSrcportid()));
            rowParams.addParam(new Param("DES_NE_GATEADDR", "/"));
            rowParams.addParam(new Param("DES_NE_GATEPORT", "/"));
        }

        outputData.getBussinessParams().addRowParams(rowParams);
        // The message for code 0 is set after each row, replacing whatever message outputData held
        // before.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * 自动登录对端 NE<br>
     * @param ne TENE
     * @return boolean
     */
    @Override
    protected boolean login(TENE ne) {
        // A null NE counts as a failed login, so the caller writes an ABNORMAL row for it.
        if (null == ne) {
            return false;
        }
        int result = TEAutoAddNEBean.login(ne.getNEID(), ne.getNEGWAddress(), ne.getCurUser(), ne
            .getCurUserPassword(), 1);
        // Any nonzero result code becomes the error message on outputData, and the caller then
        // fills placeholder peer fields.
        if (0 != result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        } 
        return true;
    }
    
    /**
     * 查询是否具有指定告警 <br>
     * @param slotID int
     * @return int
     */
    private int getAlarmStatus(int slotID) {
        // Queries the local NE (the neid field), not the peer, for an MW_LOF alarm on the given
        // slot. Returns ALARM_START (1) if any reply reports it, and 0 when none do or the command
        // fails, so callers cannot tell a failed query from no alarm.
        List<Operation> queryAlarmOperList = new ArrayList<Operation>();
        Operation oper = null;
        // 构建查询LOF告警操作对象
        for (int i = 0; i < alarmOperationNameArray.length; i++) {
            oper = TECreateObjectFactory.getOperation(neid,
                alarmOperationNameArray[i]);
            // Commands for which the factory returns null are skipped.
            if (oper != null) {
                setOperationInput(oper, String.valueOf(slotID));
                queryAlarmOperList.add(oper);
            }
        }
        // 获取告警命令回包
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryAlarmOperList, TIMEOUT);
        
        // On a failed send the replies are not read.
        if (0 != result.retCode) {
            return 0;
        }
        
        return getAlarmMWLOM(queryAlarmOperList);
    }
    
    /**
     * 设置操作对象的输入<br>
     * @param oper Operation
     * @param slotID String
     */
    private void setOperationInput(Operation oper, String slotID) {
        // Fills inputs by part name: slot, event type 631 and object type 0. Parts with other
        // names keep their values, and a command lacking one of these names is sent without it.
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int partArrLength = partArr.length;
        for (int i = 0; i < partArrLength; i++) {
            Part part = partArr[i];
            if ("slotID".equals(part.getName())) {
                part.setValue(slotID);
            }
            if ("eventTag".equals(part.getName())) {
                part.setValue(String.valueOf(ALARM_TYPE_MW_LOF));
            }
            if ("objType".equals(part.getName())) {
                part.setValue("0");
            }
        }
        oper.setInput(input);
    }
    
    /**
     * 通过命令回包判断是否存在告警<br>
     * @param queryAlarmOperList List<Operation>
     * @return int
     */
    private int getAlarmMWLOM(List<Operation> queryAlarmOperList) {
        // 默认LOF告警不存在
        boolean isAlarmExistMW_LOM = false;
        // 任一命令回包中告警状态为存在即返回
        for (Operation oper : queryAlarmOperList) {
            // Only the last output of each operation is checked. Example: if one command's last
            // eventStatus is "0" and the next one's is "1", the result is ALARM_START.
            Output[] outputArray = oper.getOutput();
            if (outputArray == null || outputArray.length == 0) {
                continue;
            }
            Output output = outputArray[outputArray.length - 1];
            Part eventStatusPart = output.getPart("eventStatus");
            if (eventStatusPart == null) {
                continue;
            }
            String eventStatusValue = eventStatusPart.getValue();
            if (String.valueOf(ALARM_START).equals(eventStatusValue)) {
                isAlarmExistMW_LOM = true;
                break;
            }

        }
        return isAlarmExistMW_LOM ? ALARM_START : 0;
    }
    
    /**
     * 获取与ODU板配对的中频板
     * 
     * @return Vector<TEBoard>
     */
    private Vector<TEBoard> getIfOduPair() {
        // Returns the IF boards of the local NE whose partner slot, the IF slot plus an offset,
        // holds a board of type 1405.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEConfigurationDataMgr confDataMgr = TEConfigurationDataMgr.getInstance();
        /** 获取网元对象的板卡克隆List */
        Vector<TEBoard> allBoardList = ne.getClonedBoardList();
        List<String> oduBoardList = new ArrayList<String>();
        for (TEBoard tBoard : allBoardList) {
            int boardType = tBoard.getBoardType();
            int slotID = tBoard.getSlotID();
            // ODU板类型
            if (boardType == 1405) {
                // Slots are kept as decimal strings, which containsSlotID compares against.
                oduBoardList.add(String.valueOf(slotID));
            }
        }
        // 中频板与其ODU板之间的槽位偏移
        int IFODUSLOTVALUE = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType() == RTN980 ? 50 : 20;
        Iterator<TEBoard> iterator = allBoardList.iterator();
        // Non-IF boards, and IF boards without a 1405 board at the paired slot, are removed
        // through the iterator, which avoids ConcurrentModificationException while walking the
        // same list.
        while (iterator.hasNext()) {
            TEBoard tmpBoard = iterator.next();
            int boardType = tmpBoard.getBoardType();
            if (!confDataMgr.isIFboard(boardType)) {
                iterator.remove();
                continue;
            }
            int oduSlotID = tmpBoard.getSlotID() + IFODUSLOTVALUE;
            if (!containsSlotID(oduBoardList, oduSlotID)) {
                iterator.remove();
            }
        }
        return allBoardList;
    }
    
    /**
     * 判断列表中是否包含指定槽位
     * 
     * @param list List<String>
     * @param slotid int
     * @return boolean
     */
    private boolean containsSlotID(final List<String> list, final int slotid) {
        // Compares as strings, formatting the int for each entry; an empty list gives false.
        for (String tmpSlotID : list) {
            if (tmpSlotID.equals(String.valueOf(slotid))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 获取网元IP
     * 
     * @param neID int
     * @return String
     */
    private String getNeIP(int neID) {
        String neIP = null;
        // Asks the NE for its IP; returns null unless the send succeeds and the first fault code
        // of the first output is "0", in which case callers fall back to the gateway address.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CM_GET_IP");
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(oper);
        int result = TECommuNEMgr.getInstance().sendCommand(neID, opers, TIMEOUT, subfunc).retCode;
        if (result == 0 && oper.getOutput(0).getFault()[0].getCode().equals("0")) {
            // The IP part carries the address as a decimal long, which is converted to string
            // form.
            neIP = IPAddressUtil.convertIPLongToStr(Long
                .parseLong(oper.getOutput(0).getPartValue("IP")));
        }
        return neIP;
    }
}
