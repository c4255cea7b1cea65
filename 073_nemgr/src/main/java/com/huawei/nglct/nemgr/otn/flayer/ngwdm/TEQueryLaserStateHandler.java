/*
 * Queries the laser switch state of the requested NE ports, reports every port whose switch is not
 * on, and stores each successful reading as a general configuration attribute. executeTask turns
 * each request entry into a list of boards: every board of the NE when the slot is 0, otherwise
 * one board. It then skips boards whose operational state is 1, asks the NE for the port attribute
 * and converts each returned element into a response entry. saveAttrToDB writes one attribute row
 * for each error-free element. Progress and cancellation are tied to the request's mission ID
 * through the task progress manager.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmCP_IF;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLaserswitchStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchStateList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLaserswitchStateReq;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询激光开关状态，根据网元、单板等信息查询激光开关状态。
 * [InterfaceType]: ASN
 * [InParamName]  : AsnSetLaserswitchStateReq
 * [OutParamName] : AsnGetLaserswitchStateRsp
 */
public class TEQueryLaserStateHandler extends
    TEAbstractTaskHandler<AsnSetLaserswitchStateReq, AsnGetLaserswitchStateRsp> {
    /**
     * 构造函数.
     * @param cmdcode 命令码
     */
    public TEQueryLaserStateHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * 实现具体的业务
     * @param req 请求
     * @param rsp 响应
     * @param task 任务对象
     * @return 执行结果
     */
    @Override
    protected Result<?> executeTask(AsnSetLaserswitchStateReq req, AsnGetLaserswitchStateRsp rsp,
                                    Task task) {
        // The response list is attached before the loop so that entries added below end up in rsp,
        // and the reply is always a single pack with serial number 1.
        AsnLaserswitchStateList rspLaserswitchStateList = new AsnLaserswitchStateList();
        rsp.laserswitchStateList = rspLaserswitchStateList;
        rsp.bLastPack = BigInteger.valueOf(1);
        rsp.serialNo = BigInteger.valueOf(1);
        rsp.result.isSuccess = true;
        AsnLaserswitchStateList laserswitchStateList = req.laserswitchStateList;
        int size = laserswitchStateList.size();
        // Counts boards across all request entries, not per entry, and drives the progress
        // percentage.
        int itotal = 1;

        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr
            .getTaskProgressMgr(req.missionID.intValue(), task);
        // Registered before any NE query so that cancelling the mission applies while the loop
        // runs.
        tETaskProgressMgr.registerProgressCancel(task, req.missionID.intValue());
        for (int i = 0; i < size; i++) {
            AsnLaserswitchState laserState = (AsnLaserswitchState) laserswitchStateList.get(i);
            List<TETransBoard> boardList = new ArrayList<>();
            // Slot 0 expands to every board of the NE; if that lookup fails, the entry is skipped
            // and the overall result is not marked failed.
            if (laserState.slotID.intValue() == 0) {
                Result<List<TETransBoard>> resultBoardList = TEOtnFlayerServiceCenter.getTEMOService()
                    .getBoardByNe(laserState.neID.intValue());
                if (!resultBoardList.isSucess()) {
                    continue;
                }
                boardList = resultBoardList.getResultObj();
            } else {
                // The board is built from the request with subrack 0, so its operational state is
                // whatever the new object holds, not a value read from the NE.
                TETransBoard board = new TETransBoard(laserState.neID.intValue(), 0,
                    laserState.slotID.intValue());
                boardList.add(board);
            }
            for (TETransBoard board : boardList) {
                if (board.getCpOpState() == 1) { // 不在位
                    continue;
                }
                int listLength = boardList.size();
                // Maps progress into the 10 to 90 range. For example, with 2 request entries, 4
                // boards and the third counted board, 80/(2*4)*3+10 = 40. itotal only advances for
                // boards that pass the presence check.
                float icurprogress = 80.0F / (size * listLength) * (float) itotal++ + 10.0F;
                tETaskProgressMgr.sendProgress(null, (int) icurprogress, 0, 0);
                // 处理单网元多单板的情况
                ArrayList<int[]> objList = new ArrayList<>();
                // The object ID is NE, slot and the requested port, so the NE is queried once per
                // board.
                int[] objectID = new int[3];
                objectID[0] = board.getNeid();
                objectID[1] = board.getSlotid();
                objectID[2] = laserState.portID.intValue();
                objList.add(objectID);
                Result<List<TEGnlValueElement>> resultList = WdmCP_IF.
                        getPortListAttrFromNE(objList, 270393);
                // One failed NE query aborts the whole request: its error code goes into rsp,
                // entries already collected stay in the list, and the method returns failure.
                if (!resultList.isSucess()) {
                    rsp.result.isSuccess = false;
                    rsp.result.retCode = BigInteger.valueOf(resultList.getErrcode());
                    return Result.FAILED();
                }
                List<TEGnlValueElement> portinfoList = resultList.getResultObj();
                int size1 = portinfoList.size();
                for (int index = 0; index < size1; index++) {
                    TEGnlValueElement portInfo = portinfoList.get(index);
                    AsnLaserswitchState rspLaserState = new AsnLaserswitchState();
                    int[] targetObj = portInfo.getGnlKeyValue().getTeObjectID();
                    // Indices 1 to 3 of the returned ID are read as NE, slot and port, so an
                    // element with fewer than four values is dropped.
                    if (targetObj == null || targetObj.length < 4) {
                        continue;
                    }
                    // 上层需要传入网元ID和逻辑槽位号，返回时网元ID+本端槽位号id+接口逻辑id
                    rspLaserState.neID = BigInteger.valueOf(targetObj[1]);
                    rspLaserState.slotID = BigInteger.valueOf(targetObj[2]);
                    rspLaserState.portID = BigInteger.valueOf(targetObj[3]);
                    // 调用公用接口查询的接口属性没有结合该属性，默认给一个0
                    rspLaserState.pathID = BigInteger.valueOf(0);
                    rspLaserState.state = BigInteger.valueOf(portInfo.getGnlValue().getiValue());
                    // 如果有错误，表示单板不支持，填写flase给上层
                    int errorcode = portInfo.getGnlValue().getErrCode();
                    // Only error-free readings are marked successful and persisted; failed
                    // readings are still reported with their raw value as state.
                    if (errorcode != 0) {
                        rspLaserState.result.isSuccess = false;
                        rspLaserState.result.retCode = BigInteger.valueOf(errorcode);
                    } else {
                        rspLaserState.result.isSuccess = true;
                        saveAttrToDB(rspLaserState);
                    }
                    // 激光开关返回值为1即表示开启状态，无需上报，只上报非开启的情况
                    if (portInfo.getGnlValue().getiValue() != 1) {
                        rspLaserswitchStateList.add(rspLaserState);
                    }
                }
            }
        }
        // Reached only when every NE query succeeded.
        rsp.result.isSuccess = true;
        return Result.SUCESS();
    }

    /**
     * 保存该类单板下的激光开关属性
     *
     * @param rspLaserState 响应单板信息
     */
    private void saveAttrToDB(AsnLaserswitchState rspLaserState) {
        // Builds one row keyed by a path object with subrack 0, subslot 255 and path 1, while the
        // response carries path 0. The value is the decimal state, so a state of 0 is stored as
        // "0".
        Map<TEGenKey, TEGenValue> elementMap = new HashMap<TEGenKey, TEGenValue>();
        String attrName = "W32PORT_ATTR_LSTATE";
        TEOTNPathObj mo = new TEOTNPathObj();
        mo.setDevID(rspLaserState.neID.intValue());
        mo.setSubrackID(0);
        mo.setSlotID(rspLaserState.slotID.intValue());
        mo.setSubSlotID(255);
        mo.setPortID(rspLaserState.portID.intValue());
        mo.setPathID(1);
        TEGenKey key = new TEGenKey(mo, attrName);
        TEGenValue value = new TEGenValue();
        value.setAttrName(attrName);
        value.setsValue(rspLaserState.state.toString());
        elementMap.put(key, value);
        // 向数据库中保存属性
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        genCfgImpl.saveGnlAttrsToDB(elementMap);
    }
}
