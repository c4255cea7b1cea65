/*
 * Runs a 1+1 board-protection query against one network element and returns the results as table
 * rows in a Datainterface. performBussinessProcess first reads the protection groups into datalist
 * with getNEReturnData. getSwitchStatuse then adds the controller backup state, the per-group work
 * and protect board states, and the working slot for each group, and handleTwoData turns these
 * into rows. Optional switch-reason and sync-status columns are added last, and only when the
 * element reports support for them. speDataInterface, datalist and backupState are instance state
 * that these steps read and write in turn, so the order of calls matters.
 */
package com.huawei.nglct.nemgr.necommon.board1p1protection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Explorer bean whose single public entry point is performBussinessProcess; the other public
 * methods are steps that entry point drives.
 */
public class TEBoard1p1QueryBean extends TENEExplorerBean
{
    /**
     * Timeout passed to every sendCommand call in this class except the switch-reason query, which
     * passes 40.
     */
    private static final int TIME_OUT = 10;

    /**
     * One entry per protection group returned by the group listing; later queries look entries up
     * by group ID and fill in states, slots and error codes.
     */
    protected ArrayList<TEBoard1p1Data> datalist = new ArrayList<TEBoard1p1Data>();

    /**
     * Sentinel for an unknown or unreadable state; it is shown as "-" or passed on as the number
     * itself.
     */
    private static final int INVALIDVALUE = 255;

    /**
     * Backup state read from the NE, shown only for SCC main boards; it stays at INVALIDVALUE when
     * no state part was returned.
     */
    private int backupState = INVALIDVALUE;

    /**
     * Result object for the current request, replaced at the start of each performBussinessProcess
     * call and filled in by every later step.
     */
    protected Datainterface speDataInterface;

    /**
     * Returns early with only an error message when the group listing fails or a status query
     * fails; otherwise returns rows built by handleTwoData, optionally extended with switch reason
     * and sync status.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        neid = neID;
        subfunc = subFunc;
        this.inputData = inputData;
        // A fresh result object is created per call, so messages from an earlier request do not
        // carry over.
        speDataInterface = new Datainterface();

        int retcode = 0;
        try
        {
            // A single listing command with no input parts set; its outputs are expected to hold
            // one protection group each.
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_DPS_PG");
            ArrayList<Operation> operationList = new ArrayList<Operation>();

            operationList.add(oper);

            OperationResult result = TECommuNEMgr.getInstance().sendCommand(
                    neID, operationList, TIME_OUT, subFunc);
            // A transport-level failure ends the request before any rows are built.
            if (result.retCode != 0)
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, result.retCode));
                return speDataInterface;
            }
            // Returns the first nonzero fault code found among the outputs, or 0 once all groups
            // were added to datalist.
            retcode = getNEReturnData(operationList, neID);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "connect state is disconnected");
            speDataInterface
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                            1090646019));
        }

        // The three listed codes are given the message for code 0 instead of their own message,
        // but the method still returns at once without querying statuses.
        if (retcode != 0)
        {
            if (retcode == 38899)
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, 0));
                return speDataInterface;
            }
            else if (retcode == 38662)
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, 0));
                return speDataInterface;
            }
            else if (retcode == 1090650120)
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, 0));
                return speDataInterface;
            }
            else
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, retcode));
                return speDataInterface;
            }
        }

        // Any nonzero result means an error message is already set on speDataInterface, so the
        // rows are not extended and no operation log is written.
        int retCode = getSwitchStatuse(neID);
        if (retCode != 0)
        {
            return speDataInterface;
        }

        // The log is written only after the rows are built, so it receives the filled result
        // object.
        if (isNeedOperationlog() && null != subFunc)
        {
            writeLog(neID, subFunc, inputData, user, ipAddress,
                    speDataInterface);
        }

        // 获取倒换原因
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_BOARD_1PLUS1_PROTECTION",
                "TE_FUNC_SUPPORT_DPS_STATE_REASON"))
        {
            // Adds a "switchReason" parameter to each row that has a groupID, at the cost of one
            // NE command per row.
            querySwitchReason();
        }
        // 获取同步状态
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_BOARD_1PLUS1_PROTECTION",
                "ATTR_SUPPORT_SYNC_STATUS"))
        {
            // Adds a "syncstatus" parameter per row, using the shelf of that row's main slot.
            querySyncStatus();
        }

        return speDataInterface;
    }

    /**
     * Returns 0 on success, including when there are no groups, and 2 when a command fails or an
     * exception occurs, after setting the error message. Order matters: backup state and switch
     * states must be stored before handleTwoData builds rows from them.
     */
    public int getSwitchStatuse(int neID)
    {
        try
        {
            // The backup-state query runs only when groups exist. When the operation is not
            // defined for this NE, it is skipped and backupState stays INVALIDVALUE.
            if (!datalist.isEmpty())
            {
                ArrayList<Operation> oplist = new ArrayList<Operation>();
                Operation oper = TECreateObjectFactory.getOperation(neID,
                        "NSCMD_HBU_GET_BACKUP_STATE");
                if (oper == null)
                {
                }
                else
                {
                    oplist.add(oper);
                    OperationResult result = TECommuNEMgr.getInstance()
                            .sendCommand(neID, oplist, TIME_OUT, subfunc);
                    if (result.retCode != 0)
                    {
                        speDataInterface.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(neID, result.retCode));
                        return 2;
                    }
                    // The fault code this returns is ignored; a faulted output simply leaves
                    // backupState unchanged.
                    handleBackupState(oplist);
                }
            }

            // 查询单板倒换状态
            queryDPSSwitchState(neID);

            // One NSCMD_CFG_GET_DPS_STATE operation per group, each with its groupID input set,
            // all sent in one batch. The i-th operation therefore matches the i-th group only when
            // none was skipped.
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            int len = datalist.size();
            for (int i = 0; i < len; i++)
            {
                TEBoard1p1Data teBoardData = datalist.get(i);
                Operation oper = TECreateObjectFactory.getOperation(neID,
                        "NSCMD_CFG_GET_DPS_STATE");
                if (oper == null)
                {

                }
                else
                {
                    Input input = oper.getInput();
                    Part[] partArr = input.getPart();
                    int len3 = partArr.length;
                    for (int k = 0; k < len3; k++)
                    {
                        Part part = (Part) partArr[k];
                        if (part.getName().equals("groupID"))
                        {
                            part.setValue(teBoardData.getGroupID() + "");
                        }
                    }
                    operationList.add(oper);
                }

            }
            // Empty when datalist is empty or the operation is undefined. The method then returns
            // 0 without ever setting business params, so no rows are produced.
            if (operationList.isEmpty())
            {
                return 0;
            }

            OperationResult result = TECommuNEMgr.getInstance().sendCommand(
                    neID, operationList, TIME_OUT, subfunc);
            // Only on success does handleTwoData build the rows and set the overall error message
            // from per-group error codes.
            if (result.retCode == 0)
            {
                handleTwoData(operationList, neID, speDataInterface);
            }
            else
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, result.retCode));
                return 2;
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "connect state is disconnected", e);
            speDataInterface
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                            37926));
            return 2;
        }
        return 0;
    }

    /**
     * Fills each group's work and protect board states before rows are built. Command failures are
     * ignored here, and the states keep whatever values they had.
     */
    private int queryDPSSwitchState(int neID)
    {

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        int len = datalist.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard1p1Data teBoardData = datalist.get(i);
            Operation oper = TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_GET_DPS_SWITCH_STATE");
            if (oper == null)
            {

            }
            else
            {
                Input input = oper.getInput();
                Part[] partArr = input.getPart();
                int len3 = partArr.length;
                for (int k = 0; k < len3; k++)
                {
                    Part part = (Part) partArr[k];
                    if (part.getName().equals("groupID"))
                    {
                        part.setValue(teBoardData.getGroupID() + "");
                    }
                }
                operationList.add(oper);
            }

        }
        // With no groups or no operation definition, nothing is sent.
        if (operationList.isEmpty())
        {
            return 0;
        }

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID,
                operationList, TIME_OUT, subfunc);
        // Results are read back from the same operation objects that were sent, because
        // sendCommand fills in their outputs.
        if (result.retCode == 0)
        {
            handleDPSSwitchStateData(operationList, neID);
        }

        return 0;
    }

    /**
     * Matches each output to a group by its groupID output part and stores the two states. Outputs
     * that have a fault, have no numeric groupID or match no group are skipped, so one bad group
     * does not stop the others.
     */
    private void handleDPSSwitchStateData(
            ArrayList<Operation> parentOperationList, int neID)
    {
        int retCode = 0;

        String errocode = null;

        // 返回值长度
        int len = parentOperationList.size();

        for (int i = 0; i < len; i++)
        {
            Operation operation = (Operation) parentOperationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++)
            {
                Output output = (Output) outputArr[j];

                // Only the first fault entry is read. Its code must be a decimal string, or
                // parseInt throws.
                errocode = output.getFault()[0].getCode();

                retCode = Integer.parseInt(errocode);

                if (retCode != 0)
                {
                    continue;
                }
                Part part = output.getPart("groupID");
                if (null == part || !TEStringUtils.isNumber(part.getValue()))
                {
                    // 发生错误，接着执行，保证其他不出错
                    TELogFactory.getNormalLogger().error(
                            "dps group No is not integer");
                    continue;
                }
                int groupID = Integer.parseInt(part.getValue());

                // Group lookup is by ID rather than by position, so the output order need not
                // match datalist.
                TEBoard1p1Data boardData = get1p1BoardbyID(datalist, groupID);
                if (null == boardData)
                {
                    continue;
                }
                // 工作板状态
                int workBoardState = 0;
                // A missing or non-numeric state becomes INVALIDVALUE rather than 0, so it can be
                // told apart from a real state 0.
                part = output.getPart("workBoardState");
                if (null == part || !TEStringUtils.isNumber(part.getValue()))
                {
                    workBoardState = INVALIDVALUE;
                }
                else
                {
                    workBoardState = Integer.parseInt(part.getValue());
                }
                // The NE's work-board state is stored as the main-board state and its
                // protect-board state as the backup-board state; handleTwoData swaps them when the
                // backup slot is working.
                boardData.setMainBoardSate(workBoardState);

                // 保护板状态
                int protectBoardState = 0;
                part = output.getPart("protectBoardState");
                if (null == part || !TEStringUtils.isNumber(part.getValue()))
                {
                    protectBoardState = INVALIDVALUE;
                }
                else
                {
                    protectBoardState = Integer.parseInt(part
                            .getValue());
                }
                boardData.setBackupBoardSate(protectBoardState);

            }
        }
    }

    /**
     * Reads only the first operation in the list. It stops and returns the fault code at the first
     * faulted output, and otherwise returns 0 after storing any "state" part.
     */
    private int handleBackupState(ArrayList<Operation> parentOperationList)
    {
        Part[] partArr;
        int j;
        String errocode = null;
        String name = null;

        Operation operation = (Operation) parentOperationList.get(0);
        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (j = 0; j < len; j++)
        {
            Output output = (Output) outputArr[j];
            errocode = output.getFault()[0].getCode();
            int retCode = Integer.parseInt(errocode);
            if (retCode != 0)
            {
                return retCode;
            }
            partArr = output.getPart();
            int len2 = partArr.length;
            for (int k = 0; k < len2; k++)
            {
                Part part = (Part) partArr[k];
                name = part.getName();
                String value = part.getValue();
                // Part names are matched case-insensitively. A null value leaves backupState as it
                // was, and a non-numeric value makes parseInt throw to the caller's catch.
                if (name.equalsIgnoreCase("state"))
                {
                    if (value == null)
                    {
                    }
                    else
                    {   
                        backupState = Integer.parseInt(value);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Builds the result table. First, per-group outputs set each group's error code or working
     * slot. Then one pass over datalist emits an error row and/or a data row per group. Finally,
     * the overall error message is set from getbigcode. The speDataInterface parameter shadows the
     * field but is the same object at the only call site. It returns the fault code of the last
     * output read.
     */
    private int handleTwoData(ArrayList<Operation> parentOperationList, int neID, Datainterface speDataInterface)
    {
        // Looked up once and used to resolve board names by slot number.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        //BussinessParams重新写。
        BussinessParams businessParam = new BussinessParams();
        int proid;
        int workid;
        int retCode = 0;

        String errocode = null;

        // 返回值长度
        int len = parentOperationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation operation = (Operation) parentOperationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++)
            {
                Output output = (Output) outputArr[j];
                errocode = output.getFault()[0].getCode();
                retCode = Integer.parseInt(errocode);
                // On a fault the output has no data, so the group is found through the groupID
                // input part that was set before sending.
                if (retCode != 0)
                {
                    // 发生错误，接着执行，保证其他不出错
                    Part part = operation.getInput().getPart("groupID");

                    int groupID = Integer.parseInt(part.getValue());

                    TEBoard1p1Data boardData = get1p1BoardbyID(datalist,
                            groupID);
                    if (null == boardData)
                    {
                        continue;
                    }
                    boardData.setErrcode(retCode);

                    continue;
                }
                Part[] partArr = output.getPart();
                // Output parts are read by position: part 0 is taken as the group number and part
                // 1 as the working slot.
                if (null == partArr[0])
                {
                    continue;
                }
                // A non-numeric group number is logged and skipped, so other groups still get
                // their working slot.
                Part part = (Part) partArr[0];
                String value = part.getValue();
                proid = -1;
                try
                {
                    proid = Integer.parseInt(value);
                }
                catch (Exception e)
                {
                    // 发生错误，接着执行，保证其他不出错
                    TELogFactory.getNormalLogger().error(
                            "Pg No is not integer, pgNo=" + value);
                    continue;
                }

                // When no group has this number, the output is dropped and the group keeps its
                // default working slot.
                TEBoard1p1Data boardData = get1p1BoardbyID(datalist, proid);
                if (null == boardData)
                {
                    continue;
                }
                if (null == partArr[1])
                {
                    continue;
                }
                part = (Part) partArr[1];
                value = part.getValue();
                // A non-numeric working slot is not caught here; it propagates to
                // getSwitchStatuse, which reports failure for the whole query.
                workid = Integer.parseInt(value);

                boardData.setWorkSlotNo(workid);
            }

        }

        // Second pass: rows are emitted in datalist order, which is the order of the original
        // group listing.
        int retCodeTmp = 0;
        int size = datalist.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard1p1Data board1p1Data = datalist.get(i);

            retCodeTmp = board1p1Data.getErrcode();

            // Groups with these four codes get no row at all, neither an error row nor a data row.
            // getbigcode likewise counts them as successes.
            if ((retCodeTmp == 39486)
                    || (retCodeTmp == 1090650120)
                    || (retCodeTmp == 38662)
                    || (retCodeTmp == 38899))
            {
            }
            else
            {
                // A group with any other nonzero code gets an error row keyed by groupID, followed
                // by a normal data row built from whatever values are stored.
                if (0 != retCodeTmp)
                {
                    RowParams rtnRowParams = new RowParams();
                    RowErrors rowErr = new RowErrors();
                    Param errParam = new Param();
                    errParam.setName("groupID");
                    errParam.setValue(board1p1Data.getGroupID() + "");
                    rowErr.addParam(errParam);
                    rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            neID, retCodeTmp));
                    rtnRowParams.addRowErrors(rowErr);
                    businessParam.addRowParams(rtnRowParams);
                }
                // Raw numeric fields are copied as strings; hideProtectType keeps the NE's numeric
                // protect type, while protectType holds its display text.
                RowParams rtnRowParams = new RowParams();
                int mainSlotNo = board1p1Data.getMainSlotNo();
                int backupSlotNo = board1p1Data.getBackupSlotNo();

                rtnRowParams.addParam("groupID",
                        String.valueOf(board1p1Data.getGroupID()));
                rtnRowParams.addParam("protectType",
                        String.valueOf(board1p1Data.getProtectType()));
                rtnRowParams
                        .addParam(
                                "hideProtectType",
                                String.valueOf(board1p1Data
                                        .getHideProtectType()));
                rtnRowParams.addParam("protectSubType",
                        String.valueOf(board1p1Data.getProtectSubType()));

                rtnRowParams.addParam("mainSlotNo",
                        String.valueOf(mainSlotNo));
                // The subrack is derived from the main slot only and reused for main, backup and
                // working columns. When it is empty, those three columns are left out.
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, mainSlotNo);
                if (!"".equals(subrack))
                {
                    rtnRowParams.addParam("subrack", subrack);
                    rtnRowParams.addParam("subrackmain", subrack);
                    rtnRowParams.addParam("subrackbackup", subrack);
                }

                // A main slot of 0 or below means no main board was reported, so the name is empty
                // and the backup state shows "-".
                if (mainSlotNo <= 0)
                {
                    // 兼容性，命令无结果时表格中的工作板名称为空
                    rtnRowParams.addParam("mainBoardName", "");

                    rtnRowParams.addParam("backupState", "-");
                }
                else
                {
                    int boardType = TEConfigurationDataMgr.getInstance()
                            .getBoardType(neID, mainSlotNo);
                    // The backup state is shown only when one was read and the main board type
                    // counts as SCC on this NE. Otherwise the row shows "-".
                    if (backupState != INVALIDVALUE
                            && TEConfigurationDataMgr.getInstance()
                                    .isSCCBoard(neID, boardType))
                    {
                        rtnRowParams.addParam("backupState",
                            String.valueOf(backupState));
                    }
                    else
                    {
                        // 无效时显示"-"
                        rtnRowParams.addParam("backupState", "-");
                    }

                    if (ne.getBoard(board1p1Data.getMainSlotNo()) != null)
                    {
                        rtnRowParams.addParam("mainBoardName", ne.getBoard(
                                board1p1Data.getMainSlotNo()).getBoardName());
                    }
                    else
                    {
                        rtnRowParams.addParam("mainBoardName", "");
                    }
                }
                int workBoardSate = 0;

                // The row's main state is taken from whichever stored state belongs to the working
                // board. Example: main slot 3, backup 4, work slot 4 gives the row the stored
                // backup-board state. With work slot 3 it gets the stored main-board state.
                workBoardSate = (board1p1Data.getMainSlotNo() == board1p1Data
                        .getWorkSlotNo()) ? board1p1Data.getMainBoardSate()
                        : board1p1Data.getBackupBoardSate();

                rtnRowParams.addParam("mainBoardSate",
                        String.valueOf(workBoardSate));

                rtnRowParams.addParam("backupSlotNo",
                        String.valueOf(backupSlotNo));

                if (backupSlotNo <= 0)
                {
                    rtnRowParams.addParam("backupBoardName", "");
                }
                else
                {
                    if (ne.getBoard(board1p1Data.getBackupSlotNo()) != null)
                    {
                        rtnRowParams
                                .addParam("backupBoardName", ne.getBoard(
                                        board1p1Data.getBackupSlotNo())
                                        .getBoardName());
                    }
                    else
                    {
                        rtnRowParams.addParam("backupBoardName", "");
                    }
                }
                int backupBoardSate = 0;
                // Mirror of the main-state choice: when the main slot is working, the backup
                // column gets the backup-board state, and otherwise the main-board state.
                backupBoardSate = (board1p1Data.getMainSlotNo() == board1p1Data
                        .getWorkSlotNo()) ? board1p1Data.getBackupBoardSate()
                        : board1p1Data.getMainBoardSate();

                rtnRowParams.addParam("backupBoardSate",
                        String.valueOf(backupBoardSate));

                // Placeholders are added first and overwritten below. A group whose working slot
                // stays 0 therefore shows "-" and an empty name.
                rtnRowParams.addParam("workSlotNo", "-");
                rtnRowParams.addParam("workBoardName", "");
                int slotNo = board1p1Data.getWorkSlotNo();
                if (slotNo != 0)
                {
                    rtnRowParams.getParam("workSlotNo").setValue(
                            String.valueOf(slotNo));
                    if (ne.getBoard(slotNo) != null)
                    {
                        rtnRowParams.getParam("workBoardName").setValue(
                                ne.getBoard(slotNo).getBoardName());
                    }
                    // Added even when subrack is empty, unlike the three subrack columns above.
                    rtnRowParams.addParam("worksubrack", subrack);
                }

                businessParam.addRowParams(rtnRowParams);
            }

        }
        // Set even when no rows were added, for example when every group had an ignored error
        // code.
        speDataInterface.setBussinessParams(businessParam);
        // The overall message is chosen from the summary code 0, 1 or 2 rather than from any
        // single group's code.
        int gcode = getbigcode(datalist);
        speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neID, gcode));
        return retCode;
    }

    /**
     * Summarises per-group error codes: 0 when none failed, 2 when all failed, 1 when some did.
     * The four ignored codes count as success. Example: codes 0, 39486 and 5 give one failure out
     * of three, so the result is 1. An empty list returns 0 because the zero-failure check comes
     * first.
     */
    public int getbigcode(ArrayList<TEBoard1p1Data> datalist)
    {
        int errcode;
        int errnum = 0;
        int size = datalist.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard1p1Data board1p1Data = datalist.get(i);

            errcode = board1p1Data.getErrcode();
            if ((errcode == 39486)
                    || (errcode == 1090650120)
                    || (errcode == 38662)
                    || (errcode == 38899))
            {
                errcode = 0;
            }
            if (errcode != 0)
            {
                errnum++;
            }
        }
        if (errnum == 0)
        {
            return 0;
        }
        else if (errnum == datalist.size())
        {
            return 2;
        }
        return 1;
    }

    /**
     * Adds one TEBoard1p1Data to datalist per output of the listing command. It stops at the first
     * faulted output and returns its code, and boards added before that point remain in datalist.
     * Otherwise it returns 0.
     */
    private int getNEReturnData(ArrayList<Operation> parentOperationList,
            int neID)
    {
        Part[] partArr;
        int j;
        String errocode = null;
        String name = null;
        int retcode = 0;
        // Only the first operation is read, because performBussinessProcess sends exactly one
        // listing operation.
        Operation operation = (Operation) parentOperationList.get(0);
        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        for (j = 0; j < len; j++)
        {
            Output output = (Output) outputArr[j];
            errocode = output.getFault()[0].getCode();
            int retCode = Integer.parseInt(errocode);
            if (retCode != 0)
            {
                return retCode;
            }
            // Fields whose part is missing or null keep the defaults of TEBoard1p1Data. A
            // non-numeric value throws to the caller's catch.
            TEBoard1p1Data boardData = new TEBoard1p1Data();
            partArr = output.getPart();
            int protecttype = 0;
            int len2 = partArr.length;
            for (int k = 0; k < len2; k++)
            {
                Part part = (Part) partArr[k];
                name = part.getName();
                String value = part.getValue();
                if (name.equalsIgnoreCase("groupID"))
                {
                    if (value == null)
                    {

                    }
                    else
                    {
                        int s = Integer.parseInt(value);
                        boardData.setGroupID(s);

                    }
                }
                else if (name.equalsIgnoreCase("mainSlotNo"))
                {
                    if (value == null)
                    {
                    }
                    else
                    {
                        int s = Integer.parseInt(value);
                        boardData.setMainSlotNo(s);
                    }
                }
                else if (name.equalsIgnoreCase("backupSlotNo"))
                {
                    if (value == null)
                    {
                    }
                    else
                    {
                        int s = Integer.parseInt(value);
                        boardData.setBackupSlotNo(s);
                    }
                }
                else if (name.equalsIgnoreCase("protectType"))
                {
                    if (value == null)
                    {
                    }
                    else
                    {
                        protecttype = Integer.parseInt(value);
                        String ss = boardData.getProtectStrType(protecttype, neID);
                        boardData.setHideProtectType(value);
                        boardData.setProtectType(ss);
                    }
                }
                else if (name.equalsIgnoreCase("protectSubType"))
                {
                    if (value == null)
                    {
                    }
                    else
                    {
                        int s = Integer.parseInt(value);
                        // protecttype holds the value of a protectType part already read for this
                        // output. If protectSubType comes first in part order, protecttype is
                        // still 0 and the subtype shows "-". Example: protectType 1 followed by
                        // protectSubType 2 gives the text for subtype 2, while protectType 2 gives
                        // "-".
                        if (protecttype == 1)
                        {
                            String ss = boardData.getProtectStrSubType(s, neID);
                            boardData.setProtectSubType(ss);
                        }
                        else
                        {
                            boardData.setProtectSubType("-");
                        }
                    }
                }
            }
            // Entries are appended without checking for existing group IDs, so repeated calls on
            // the same bean add to the same list.
            datalist.add(boardData);
        }
        return retcode;
    }

    /**
     * Linear search that returns the first entry with the given group ID, or null when none
     * matches. With duplicate IDs, later entries are never found.
     */
    TEBoard1p1Data get1p1BoardbyID(ArrayList<TEBoard1p1Data> datalist, int proid)
    {
        TEBoard1p1Data teBoardData;
        int size = datalist.size();
        for (int i = 0; i < size; i++)
        {
            teBoardData = datalist.get(i);
            if (teBoardData.getGroupID() == proid)
            {
                return teBoardData;
            }
        }
        return null;
    }

    /**
     * 获取倒换原因函数
     */
    private void querySwitchReason()
    {
        // Walks the rows already built by handleTwoData. Rows without a groupID parameter get no
        // switchReason, and a non-numeric groupID makes parseInt throw out of
        // performBussinessProcess.
        for (int i = 0; i < speDataInterface.getBussinessParams()
                .getRowParamsCount(); i++)
        {
            RowParams row = speDataInterface.getBussinessParams().getRowParams(
                    i);
            Param param = row.getParam("groupID");

            int switchreason = -1;
            if (param != null)
            {
                switchreason = getSwitchReason(
                        Integer.parseInt(param.getValue()));
                row.addParam("switchReason", String.valueOf(switchreason));
            }
        }
    }

    /**
     * Returns 255 when the operation is undefined, the command or fault code fails, or the
     * switchreason part is missing or empty. Otherwise it returns the parsed value.
     */
    private int getSwitchReason(int groupid)
    {
        // 255 unknown(-)
        int reason = 255;
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_DPS_STATE_REASON_EX");
        if (oper == null)
        {

        }
        else
        {
            // The input part name here is lower-case "groupid", unlike the "groupID" used by the
            // other commands.
            oper.getInput().getPart("groupid").setValue(String.valueOf(groupid));
            // Assigns the inherited operationList field instead of a local list, and reads the
            // result back from it below.
            operationList = new ArrayList<Operation>();
            operationList.add(oper);
            // Sent through a different communication manager than the other queries, with timeout
            // 40 and no SubFunc.
            OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neid, operationList, 40);
            if (result.retCode == 0)
            {
                Operation operation = (Operation) operationList.get(0);
                String errocode = operation.getOutput(0).getFault()[0]
                        .getCode();
                // A fault sets the error message for the whole result, replacing the summary set
                // by handleTwoData, and returns the default reason.
                if (!errocode.equals("0"))
                {
                    speDataInterface.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, Integer.parseInt(errocode)));
                    return reason;
                }
                Part part = operation.getOutput(0).getPart("switchreason");
                if (null != part)
                {
                    String switchValue = operation.getOutput(0).getPartValue(
                            "switchreason");
                    if (null == switchValue || "".equals(switchValue))
                    {
                        return reason;
                    }
                    reason = Integer.parseInt(switchValue);
                }
            }
            else
            {
                // A transport failure also sets the error message, then falls through to return
                // the default reason.
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, result.retCode));
            }
        }
        return reason;
    }

    /**
     * 获取同步状态函数
     */
    private void querySyncStatus()
    {
        // Rows need both a groupID and a numeric mainSlotNo parameter; other rows are skipped and
        // get no syncstatus column.
        for (int i = 0; i < speDataInterface.getBussinessParams()
                .getRowParamsCount(); i++)
        {
            RowParams row = speDataInterface.getBussinessParams().getRowParams(
                    i);
            Param groupParam = row.getParam("groupID");
            Param slotParam = row.getParam("mainSlotNo");

            if (groupParam != null && slotParam != null
                    && TEStringUtils.isNumber(slotParam.getValue()))
            {
                // Maps the main slot number to a relative shelf ID, which is the key of the
                // backup-info query.
                int shelfId = TEBoardUtil.getRelativeShelfID(
                        Integer.parseInt(slotParam.getValue()));
                int syncStatus = getSyncStatus(shelfId);
                row.addParam("syncstatus", String.valueOf(syncStatus));
            }
        }
    }

    /**
     * Returns 255 when the operation is undefined, the command fails, the fault code is not "0",
     * or syncstatus is missing or non-numeric. Unlike getSwitchReason, it never sets an error
     * message.
     */
    private int getSyncStatus(int shelfId)
    {
        int syncStatus = 255;
        Operation backupOperation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_HBU_GET_BACKUP_INFO_EX");
        ArrayList<Operation> backupOperationList = new ArrayList<Operation>();
        if (backupOperation == null)
        {

        }
        else
        {
            // The shelf ID is written into the "shelfid" input part before sending; the list is
            // local, so no bean state changes.
            backupOperation.getInput().getPart("shelfid").setValue(
                    String.valueOf(shelfId));
            backupOperationList.add(backupOperation);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                    backupOperationList, TIME_OUT);
            if (result.retCode == 0)
            {
                Operation operation = (Operation) backupOperationList.get(0);
                String erroCode = operation.getOutput(0).getFault()[0]
                        .getCode();
                // Only the first output's first fault entry is checked.
                if (!erroCode.equals("0"))
                {
                    return syncStatus;
                }
                Part syncstatusPart = operation.getOutput(0).getPart(
                        "syncstatus");
                if (null != syncstatusPart)
                {
                    String syncstatusValue = operation.getOutput(0)
                            .getPartValue("syncstatus");
                    // The numeric check guards parseInt, so a bad value leaves the default 255
                    // instead of throwing.
                    if (TEStringUtils.isNumber(syncstatusValue))
                    {
                        syncStatus = Integer.parseInt(syncstatusValue);
                    }
                }
            }
        }

        return syncStatus;
    }
}
