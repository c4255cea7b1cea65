/*
 * Builds the 1+1 protection group rows returned to the client for one network element by merging a
 * NETCONF query result with per-group DPS state answers. getSwitchStatuse fetches the group
 * records, and handleRtnData first runs getDPSState. getDPSState sends one batched command for the
 * entries in datalist and, through handleDPSStateData, writes each group's work slot or error code
 * back into those entries. The row loop reads those updated entries, so the DPS step must finish
 * before rows are built. Rows and errors reach the caller only through speDataInterface, and the
 * int result is always 0.
 */
package com.huawei.nglct.nemgr.necommon.board1p1protection;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETmpBD1p1;
import com.huawei.trans.hftp.Activator;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ve9和EMS上V9 1+1查询实现类
 *
 */
public class TEBoard1p1QueryVrpSingleBean extends TEBoard1p1QueryBean {
    private final Logger logger = LoggerFactory.getLogger(TEBoard1p1QueryVrpSingleBean.class);
    private static final int TIME_OUT = 10;

    /**
     * A failed query, or a result that is not a List, leaves attrsMap empty. Rows then come only
     * from groups whose work slot was filled by the DPS query.
     */
    @Override
    public int getSwitchStatuse(int neID) {
        List<Map<String, String>> attrsMap = new ArrayList<>();
        Iv8NetconfOperForSingle itf = (Iv8NetconfOperForSingle) Activator.getService(Iv8NetconfOperForSingle.class);
        Result<?> err = itf.sendQueryCommand(neID, new TETmpBD1p1());
        if (err.isSucess() && err.getResultObj() instanceof List) {
            attrsMap = (List<Map<String, String>>) err.getResultObj();
        }
        return handleRtnData(attrsMap, neID, speDataInterface);
    }

    /**
     * 组装返回给客户端的结果
     *
     * @param attrsMap 收集返回的数据
     * @param neID 需要的参数
     * @param speDataInterface 业务参数
     * @return 通信层加表参错误码
     */
    private int handleRtnData(List<Map<String, String>> attrsMap, int neID, Datainterface speDataInterface) {
        // Indexes the query records by their "groupNo" value so each datalist entry can find its
        // record. Records without a group number are dropped, and a later record with the same
        // number replaces an earlier one. A non-numeric value throws NumberFormatException out of
        // this method.
        Map<Integer, Map<String, String>> filter = new HashMap<>();
        if (attrsMap != null) {
            for (Map<String, String> res : attrsMap) {
                String pgid = res.get("groupNo");
                if (pgid != null) {
                    filter.put(Integer.parseInt(pgid), res);
                }
            }
        }
        // Must run before the loop, because it sets the workSlotNo and error codes on the datalist
        // entries that the loop and getbigcode read.
        int dpsCode = getDPSState(neID);
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        BussinessParams businessParam = new BussinessParams();
        int size = datalist.size();
        for (int i = 0; i < size; i++) {

            TEBoard1p1Data board1p1Data = datalist.get(i);
            Map<String, String> dataresult = filter.get(board1p1Data.getGroupID());
            // A group gets a row only if the NETCONF query returned a record for it or the DPS
            // answer gave it a nonzero work slot. Other groups are left out of the result.
            if (dataresult != null || board1p1Data.getWorkSlotNo() != 0) {
                RowParams rtnRowParams = new RowParams();
                int mainSlotNo = board1p1Data.getMainSlotNo();
                int backupSlotNo = board1p1Data.getBackupSlotNo();
                // 保护组ID
                rtnRowParams.addParam("groupID", String.valueOf(board1p1Data.getGroupID()));
                // 保护类型
                rtnRowParams.addParam("protectType", String.valueOf(board1p1Data.getProtectType()));
                // 隐藏保护类型
                rtnRowParams.addParam("hideProtectType", String.valueOf(board1p1Data.getHideProtectType()));
                // 保护子类型
                rtnRowParams.addParam("protectSubType", String.valueOf(board1p1Data.getProtectSubType()));
                // 主用槽位号
                rtnRowParams.addParam("mainSlotNo", String.valueOf(mainSlotNo));
                // 设置主机框
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, mainSlotNo);
                // The subrack parameter is added only when a name is found. The same value,
                // possibly empty, is reused later for worksubrack.
                if (!"".equals(subrack)) {
                    rtnRowParams.addParam("subrack", subrack);
                }
                // With a nonpositive main slot no board can be looked up, so the board name and
                // the switch state get placeholders.
                if (mainSlotNo <= 0) {
                    rtnRowParams.addParam("mainBoardName", "");
                    rtnRowParams.addParam("backupState", "-");
                } else {
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, mainSlotNo);
                    // Switch status is shown only for SCC boards in slots below 100. It comes from
                    // the record's "switchStatus" entry and falls back to "-" when there is no
                    // record or no such key.
                    if (mainSlotNo < 100
                        && TEConfigurationDataMgr.getInstance().isSCCBoard(neID, boardType)) {
                        rtnRowParams.addParam("backupState", getSwitchStatus(dataresult));
                    } else {
                        rtnRowParams.addParam("backupState", "-");
                    }

                    // 主用单板名称
                    if (ne.getBoard(board1p1Data.getMainSlotNo()) != null) {
                        rtnRowParams.addParam("mainBoardName", ne.getBoard(board1p1Data.getMainSlotNo()).getBoardName());
                    } else {
                        rtnRowParams.addParam("mainBoardName", "");
                    }
                }
                // 备用槽位号
                rtnRowParams.addParam("backupSlotNo", String.valueOf(backupSlotNo));
                if (backupSlotNo <= 0) {
                    rtnRowParams.addParam("backupBoardName", "");
                } else {
                    // 备用单板名称
                    if (ne.getBoard(board1p1Data.getBackupSlotNo()) != null) {
                        rtnRowParams.addParam("backupBoardName", ne.getBoard(board1p1Data.getBackupSlotNo())
                            .getBoardName());
                    } else {
                        rtnRowParams.addParam("backupBoardName", "");
                    }
                }
                // 业务槽位号
                rtnRowParams.addParam("workSlotNo", "-");
                rtnRowParams.addParam("workBoardName", "");

                int slotNo = getWorkSlots(dataresult, board1p1Data);

                if (slotNo != 0) {
                    // 业务槽位号
                    rtnRowParams.getParam("workSlotNo").setValue(String.valueOf(slotNo));

                    if (ne.getBoard(slotNo) != null) {
                        rtnRowParams.getParam("workBoardName").setValue(ne.getBoard(slotNo).getBoardName());
                    } else {
                        rtnRowParams.getParam("workBoardName").setValue("");
                    }
                    // Marks which member carries traffic. For example, main slot 3, backup slot 4
                    // and work slot 4 give main "bad" and backup "good". When the work slot
                    // matches neither member, neither state parameter is added.
                    if (mainSlotNo == slotNo) {
                        rtnRowParams.addParam("mainBoardSate", "good");
                        rtnRowParams.addParam("backupBoardSate", "bad");
                    } else if (backupSlotNo == slotNo) {
                        rtnRowParams.addParam("mainBoardSate", "bad");
                        rtnRowParams.addParam("backupBoardSate", "good");
                    }
                    rtnRowParams.addParam("worksubrack", subrack);

                }
                businessParam.addRowParams(rtnRowParams);

            }

        }
        speDataInterface.setBussinessParams(businessParam);
        // When the DPS state query succeeded, the overall error message comes from the per-group
        // error codes gathered in datalist, including those set by handleDPSStateData.
        if (dpsCode == 0) {
            int gcode = getbigcode(datalist);
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, gcode));
        }
        return 0;
    }

    /**
     * 获取业务槽位
     *
     * @param dataresult 保护信息
     * @param board1p1Data 1+1保护信息
     * @return 当前业务槽位
     */
    private int getWorkSlots(Map<String, String> dataresult, TEBoard1p1Data board1p1Data) {
        // The query record takes precedence. Its "primaryBoard" value is split on "/", and only a
        // two-part value yields a slot: "0/5" gives 5, while "1/0/5" or an empty value gives 0.
        // The DPS work slot is used only when there is no record at all. A non-numeric second part
        // throws NumberFormatException.
        int workSlot = 0;
        if (dataresult != null) {
            String workb = dataresult.get("primaryBoard");
            if (workb != null && !"".equals(workb)) {
                // 业务槽位
                String[] workbPart = workb.split("/");
                if (workbPart.length == 2) {
                    workSlot = Integer.parseInt(workbPart[1]);
                }
            }
        } else if (board1p1Data.getWorkSlotNo() != 0) {
            workSlot = board1p1Data.getWorkSlotNo();
        }
        return workSlot;
    }

    /**
     * SCC倒换状态
     *
     * @param dataresult 保护信息
     * @return SCC倒换状态
     */
    private String getSwitchStatus(Map<String, String> dataresult) {
        String result = "-";
        if (dataresult != null) {
            if (dataresult.containsKey("switchStatus")) {
                result = dataresult.get("switchStatus");
            }

        }
        return result;
    }

    /**
     * 获取DPS状态
     *
     * @param neID 网元Id
     * @return 查询DPS操作状态错误码
     */
    private int getDPSState(int neID) {
        // Sends one NSCMD_CFG_GET_DPS_STATE operation per protection group in a single batch. The
        // return value (0 for success or nothing to send, 2 for failure) tells the caller whether
        // to build the error message from per-group codes, and failures only set the error message.
        try {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            int len = datalist.size();
            for (int i = 0; i < len; i++) {
                TEBoard1p1Data teBoardData = datalist.get(i);
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_STATE");
                // Groups for which the factory returns no operation are skipped. They get no DPS
                // answer and keep their current work slot and error code.
                if (oper != null) {
                    Input input = oper.getInput();
                    Part[] partArr = input.getPart();
                    int len3 = partArr.length;
                    for (int k = 0; k < len3; k++) {
                        Part part = partArr[k];
                        // Only the input part named "groupID" is filled. handleDPSStateData later
                        // reads this value back to match a failed answer to its group.
                        if (part.getName().equals("groupID")) {
                            part.setValue(teBoardData.getGroupID() + "");
                        }
                    }
                    operationList.add(oper);
                }
            }
            if (operationList.isEmpty()) {
                return 0;
            }

            // All operations go out in one call with TIME_OUT. Answers are read back from these
            // same Operation objects, so operationList is handed on unchanged.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operationList, TIME_OUT, subfunc);
            if (result.retCode == 0) {
                handleDPSStateData(operationList, neID, speDataInterface);
                return 0;
            } else {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return 2;
            }
        } catch (Exception e) {
            // Any exception lands here and is reported with the fixed error code 37926, making the
            // caller skip the per-group message. This includes one raised while parsing answers in
            // handleDPSStateData.
            TELogFactory.getNormalLogger().error("connect state is disconnected", e);
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
            return 2;
        }
    }

    /**
     * 处理返回的数据
     *
     * @param parentOperationList 命令
     * @param neID 网元ID
     * @param speDataInterface 业务参数
     */
    private void handleDPSStateData(ArrayList<Operation> parentOperationList, int neID, Datainterface speDataInterface) {
        int retCode = 0;
        int len = parentOperationList.size();
        for (int i = 0; i < len; i++) {
            Operation operation = parentOperationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++) {
                Output output = outputArr[j];
                // Only the first fault entry of each output decides success. A nonzero code is
                // stored on the group named in the operation's own input part.
                retCode = Integer.parseInt(output.getFault()[0].getCode());
                if (retCode != 0) {
                    Part part = operation.getInput().getPart("groupID");
                    int groupID = Integer.parseInt(part.getValue());
                    TEBoard1p1Data boardData1 = get1p1ProtectionbyID(datalist, groupID);
                    if (boardData1 != null) {
                        boardData1.setErrcode(retCode);
                    }
                } else {
                    // On success, the first output part holds the group number and the second the
                    // work slot. For example, parts "7" and "12" set workSlotNo 12 on group 7. A
                    // missing part, an unknown group or a non-integer group number skips the
                    // output, while a non-integer work slot throws.
                    Part[] partArr = output.getPart();
                    if (null == partArr[0]) {
                        continue;
                    }
                    Part part = partArr[0];
                    String value = part.getValue();
                    int proid = -1;
                    try {
                        proid = Integer.parseInt(value);
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("Pg No is not integer, pgNo=" + value);
                        continue;
                    }
                    TEBoard1p1Data boardData1 = get1p1ProtectionbyID(datalist, proid);
                    if (null == boardData1 || null == partArr[1]) {
                        continue;
                    }
                    part = partArr[1];
                    value = part.getValue();
                    int workid = Integer.parseInt(value);
                    boardData1.setWorkSlotNo(workid);
                }
            }
        }
    }

    /**
     * Linear search that returns the first entry whose group ID equals proid. It returns null when
     * none matches, including for an empty list.
     */
    TEBoard1p1Data get1p1ProtectionbyID(ArrayList<TEBoard1p1Data> datalist, int proid) {
        int size = datalist.size();
        for (int i = 0; i < size; i++) {
            TEBoard1p1Data teBoardData = datalist.get(i);
            if (teBoardData.getGroupID() == proid) {
                return teBoardData;
            }
        }
        return null;
    }
}
