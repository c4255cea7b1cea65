/*
 * Queries a network element's detail text for each board and turns it into report rows: one row
 * per board, plus an "Other" row for chassis-wide electronic label data. performBussinessProcess
 * clones and sorts the boards. For each one it sends a first request (getOperation, bagNum 0).
 * From that reply it builds and sends continuation requests (getSecondOperation). It then passes
 * both request lists to handleMessage, which joins the bdDetailInfo text and adds the rows. The
 * fields operationList, tempOperationList, succCount, failCount and userNotLogin carry state
 * between these steps, so the calls must follow that order. Boards that are skipped or whose send
 * fails get placeholder rows from handleFirstQuery, with row errors from handleErrorData.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Report bean for board detail information, driven through the inherited operationList, outputData
 * and sendMessage.
 */
public class TENEQueryBdDetailBean extends TENEExplorerBean
{
    /**
     * Element name captured once per run; it is copied into every output row's "nename" and into
     * each row error.
     */
    private String neName = "";
    
    /**
     * Success counter, raised for each successful first reply, each successful continuation send
     * and each good continuation reply or tolerated fault code; performBussinessProcess reports
     * overall failure only when it is still 0.
     */
    private int succCount = 0;

    private int failCount = 0;

    /**
     * Board types skipped before any request is sent; compared against TEBoard.getBoardType() with
     * contains.
     */
    private ArrayList notSupportBoard = null;

    /**
     * Set by handleMessage on a USER_NOT_LOGIN fault so performBussinessProcess stops looping and
     * returns at once.
     */
    private boolean userNotLogin = false;
    
    /**
     * Fault code that handleMessage treats as success: the fault is reset to "0" and the row is
     * kept without an error.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";
    
    private static final String USER_NOT_LOGIN = "37926";
    
    /**
     * Command used for the slot-0 "Other" query; it carries no slotID in its input.
     */
    private static final int GET_ELABEL_CMDID = 24594;
    
    /**
     * Command used for real boards; its input carries the slotID being queried.
     */
    private static final int NSCMD_CFG_GET_BDINFO_EX = 24716;

    /**
     * Cloned, sorted copy of the element's boards, filled at the start of performBussinessProcess.
     */
    private ArrayList boardList = new ArrayList();
    
    /**
     * First-packet requests for the current board, kept after operationList is replaced by
     * continuation requests so that getSecondOperation and handleMessage can still read their
     * replies.
     */
    private ArrayList tempOperationList = new ArrayList();

    public TENEQueryBdDetailBean()
    {
        // 不支持查询单板详细信息的板类型
        notSupportBoard = new ArrayList();
        // Boxed Integers so that List.contains matches the values getBoardType returns in
        // performBussinessProcess.
        notSupportBoard.add(Integer.valueOf(1291));
        notSupportBoard.add(Integer.valueOf(1295));
        notSupportBoard.add(Integer.valueOf(1296));
        notSupportBoard.add(Integer.valueOf(955));
        notSupportBoard.add(Integer.valueOf(2321));
        notSupportBoard.add(Integer.valueOf(2322));
        notSupportBoard.add(Integer.valueOf(2323));
        notSupportBoard.add(Integer.valueOf(971));
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     * java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        // Any exception, including NumberFormatException from parsing reply fields, is logged and
        // the method returns null instead of a partial result.
        try
        {
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // Log status 0 stops the query before any board is touched, with the same code as
            // USER_NOT_LOGIN.
            if (ne.getLogStatus() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid,
                    37926));
                return outputData;
            }
            this.neName = ne.getNEName();
            TEBoard board = null;
            int len = ne.getBoardList().size();
            // Boards are cloned so that the sort below does not reorder the element's own board
            // list.
            for (int i = 0; i < len; i++)
            {
                board = (TEBoard)ne.getBoardList().get(i);
                boardList.add(board.clone());
            }
            if (boardList == null || boardList.size() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // Uses TEBoard's natural ordering, which sets the row order of the report.
            Collections.sort(boardList);
            // One pass more than there are boards: the last pass queries slot 0 ("Other"). For
            // example, with 5 boards i runs 0..5 and i == 5 is the chassis query.
            int len1 = boardList.size() + 1;
            for (int i = 0; i < len1; i++)
            {
                int slotID;
                String boardname;
                if (i != boardList.size())
                {
                    board = (TEBoard)boardList.get(i);
                    slotID = board.getSlotID();
                    boardname = board.getBoardName();
                }
                else
                {
                    // On this pass board still holds the last sorted board, so the null check
                    // below passes and slotID 0 short-circuits the type checks.
                    slotID = 0;
                    boardname = "Other";
                }
                // result stays 0 and bSend stays false when the board is skipped, which selects
                // the placeholder-row path below.
                int result = 0;
                boolean bSend = false;
                // slotID为0表示获取框中其他信息
                if (board != null
                    && (slotID == 0 || (!notSupportBoard.contains(board.getBoardType())
                    && !TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(),
                        "TE_FUNC_CFG_BOARDINFO_REPORT",
                        "REPORT_ATTR_NOSUPPORT_BDVER"))))
                {
                    // 单板下是NSCMD_CFG_GET_BDINFO_EX，框中其他信息下是获取电子标签命令
                    operationList = getOperation(neid, subFunc, inputData, memeryData, slotID);
                    // Sends the single first-packet operation that getOperation just stored in
                    // operationList.
                    result = sendMessage(neid);
                    bSend = true;
                }

                // A skipped board gets a placeholder row without an error and is not counted. A
                // failed send raises failCount and gets a row carrying the send error.
                if (!bSend || result != 0)
                {
                    if (bSend)
                    {
                        failCount++;
                    }
                    handleFirstQuery(slotID, result, boardname);
                    continue;
                }

                if (null == operationList || operationList.isEmpty())
                {
                    continue;
                }
                // Keeps the first-packet requests, whose replies are read next, before
                // operationList is cleared and replaced.
                tempOperationList = (ArrayList)operationList.clone();
                operationList.clear();
                //获取第2-N次的消息报文
                operationList = getSecondOperation(neid, subFunc, inputData, memeryData);
                if (null != operationList && !operationList.isEmpty())
                {
                    // All continuation packets for the board go out in one send. If it fails,
                    // failCount rises once and the board gets an error row; its first-packet data
                    // is dropped.
                    result = sendMessage(neid);
                    if (result != 0)
                    {
                        failCount++;
                        handleFirstQuery(slotID, result, boardname);
                        continue;
                    }
                    else
                    {
                        succCount++;
                    }
                }
                // operationList may be empty when bagTotal was 0 or 1, in which case handleMessage
                // builds rows from the first reply alone.
                handleMessage(neid, operationList, boardname);
                // A USER_NOT_LOGIN reply ends the whole run at once; remaining boards are not
                // queried and the log is not written.
                if (this.userNotLogin)
                {
                    return this.outputData;
                }
            }
            // The overall message is error code 2 only when nothing succeeded. Otherwise it is 0,
            // even if some boards failed; those failures are shown per row.
            if (0 == succCount)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // 添加网元名称
            BussinessParams bussiness = this.outputData.getBussinessParams();
            RowParams row = null;
            int rowparamsLen = bussiness.getRowParamsCount();
            // Every row, including placeholder and error rows, gets a "nename" param set to
            // neName, added if missing.
            for (int i = 0; i < rowparamsLen; i++)
            {
                row = bussiness.getRowParams(i);
                if (null == row.getParam("nename"))
                {
                    Param param = new Param("nename", "");
                    row.addParam(param);
                }
                row.getParam("nename").setValue(neName);
            }
            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * getOperation.
     * 
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param slotID slotID
     * @return ArrayList
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, int slotID)
    {
        // Replaces the shared operationList that sendMessage works from, so any earlier list for
        // the previous board is dropped.
        this.operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        //先生成Input部分
        if (slotID != 0)
        {
            operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO_EX);
        }
        else
        {
            operation = TECreateObjectFactory.getOperation(neid, GET_ELABEL_CMDID);
        }
        input = operation.getInput();
        Part part = null;
        // slotID不为0表示获取单板下板类型等信息
        if (slotID != 0)
        {
            part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
        }
        //查询第1次，无分包信息
        part = input.getPart("bagNum");
        part.setValue("0");
        // A clone is stored so that later edits to the factory's operation do not affect the
        // queued request.
        operationList.add(operation.clone());
        return operationList;
    }
    
    /**
     * getSecondOperation.
     * 
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @return ArrayList
     */
    public ArrayList getSecondOperation(int neid,
                                        SubFunc subFunc,
                                        Datainterface inputData,
                                        Datainterface memeryData)
    {
        // Reads replies from tempOperationList, so performBussinessProcess must copy the
        // first-packet list there before calling this.
        this.operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        Operation oper = null;
        Output tempOutput = null;
        int len = tempOperationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation)tempOperationList.get(i);
            tempOutput = oper.getOutput(0);
            // Only successful first replies are expanded. Failed ones produce no continuation and
            // are handled in handleMessage.
            if (tempOutput.getFault(0).getCode().equals("0"))
            {
                // 成功解析
                succCount++;
                String tempSlotId = "";
                String tempBagTotal = "";
                boolean secondFlag = false;
                // bagTotal "0" or a negative number means no continuation. A value that is not a
                // number throws and ends the whole run through the outer catch.
                if (null != tempOutput.getPart("bagTotal"))
                {
                    if (tempOutput.getPartValue("bagTotal").equals("0"))
                    {
                        secondFlag = false;
                    }
                    else if (Integer.parseInt(tempOutput.getPartValue("bagTotal")) > 0)
                    {
                        secondFlag = true;
                        tempBagTotal = tempOutput.getPartValue("bagTotal");
                    }
                }
                if (null != tempOutput.getPartValue("slotID"))
                {
                    tempSlotId = tempOutput.getPartValue("slotID");
                }

                if (secondFlag)
                {
                    //partSplit部分接收的数量大于1，续发
                    for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++)
                    {
                        //先生成Input部分
                        if (oper.getCmdid() == NSCMD_CFG_GET_BDINFO_EX)
                        {
                            operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO_EX);
                            input = operation.getInput();
                            input.setPartValue("slotID", tempSlotId);
                        }
                        else
                        {
                            operation = TECreateObjectFactory.getOperation(neid, GET_ELABEL_CMDID);
                            input = operation.getInput();
                        }
                        //查询第2-N次的消息
                        input.setPartValue("bagNum", String.valueOf(j + 1));
                        operationList.add(operation.clone());
                    }
                }
            }
        }
        return this.operationList;
    }
    
    /**
     * handleFirstQuery.
     * 
     * @param slotID slotID
     * @param result result
     * @param boardname boardname
     */
    private void handleFirstQuery(int slotID, int result, String boardname)
    {
        // Builds a row for a board with no usable reply. Every data field is blank, and the slot
        // shows as subrack-slot when the element has subracks.
        RowParams rowparam = new RowParams();
        Param param = null;
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        String slotIDStr = "";
        if (subrackName != null && !subrackName.equals(""))
        {
            slotIDStr = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotID);
        }
        else
        {
            slotIDStr = String.valueOf(slotID);
        }
        param = new Param("slotID", "" + slotIDStr);
        rowparam.addParam(param);

        String value = "";
        param = new Param("bagTotal", value);
        rowparam.addParam(param);
        param = new Param("bagNum", value);
        rowparam.addParam(param);
        param = new Param("dataLength", value);
        rowparam.addParam(param);
        param = new Param("bdDetailInfo", value);
        rowparam.addParam(param);
        value = boardname;
        param = new Param("boardname", value);
        rowparam.addParam(param);
        // result 0 means the board was skipped, not failed, so no row error is attached.
        if (result != 0)
        {
            handleErrorData(slotID, result, rowparam, boardname);
        }
        this.outputData.getBussinessParams().addRowParams(rowparam);
    }
    
    /**
     * handlemessage.
     * 
     * @param neid neid
     * @param operationList operationList
     * @param boardname boardname
     */
    public void handleMessage(int neid, ArrayList operationList, String boardname)
    {
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOut = null;
        Output output = null;
        StringBuffer sb = null;
        String tempSlotId = "";
        boolean strFlg = false;
        boolean getElabelFlg = false;
        //最初发送的报文
        int tempLen = tempOperationList.size();
        for (int i = 0; i < tempLen; i++)
        {
            strFlg = false;
            sb = new StringBuffer();
            //从第一次发送的报文集合中拿数据
            tempOperation = (Operation)tempOperationList.get(i);
            tempOut = tempOperation.getOutput(0);
            // 是框中其他信息的查询
            getElabelFlg = (tempOperation.getCmdid() == GET_ELABEL_CMDID);
            if (tempOut.getFault(0).getCode().equals("0"))
            {
                // Joining runs whenever bagTotal is present and not 1. With bagTotal 0 no
                // continuation exists, strFlg stays false and the first packet's text is left as
                // it is.
                if (null != tempOut.getPart("bagTotal") && 1 != Integer.parseInt(tempOut.getPart("bagTotal").getValue()))
                {
                    //得到该报文的槽位信息
                    if (!getElabelFlg)
                    {
                        tempSlotId = tempOut.getPart("slotID").getValue();
                    }
                    else
                    {
                        // 框中其他信息的槽位按0处理
                        tempSlotId = "0";
                    }
                    // dataLength is compared against the bytes of the value in the default
                    // charset. For example, 120 bytes with dataLength 100 keeps the first 100; 80
                    // bytes with dataLength 100 keeps all 80.
                    byte[] infoByteArr = tempOut.getPart("bdDetailInfo")
                        .getValue()
                        .getBytes();
                    int infoLen = Integer.parseInt(tempOut.getPart("dataLength").getValue());
                    //长度校验
                    if (infoByteArr.length < infoLen)
                    {
                        sb.append(new String(infoByteArr, 0, infoByteArr.length));
                    }
                    else
                    {
                        sb.append(new String(infoByteArr, 0, infoLen));
                    }
                    int outLen = operationList.size();
                    for (int j = 0; j < outLen; j++)
                    {
                        operation = (Operation)operationList.get(j);
                        output = operation.getOutput(0);
                        // A continuation belongs to this reply when both use the label command, or
                        // when its reply slotID equals the first reply's slot.
                        if ((getElabelFlg && operation.getCmdid() == GET_ELABEL_CMDID)
                            || (null != output
                                && null != output.getPart("slotID")
                                && null != output.getPart("slotID").getValue() && output.getPart(
                                "slotID").getValue().equals(tempSlotId)))
                        {
                            // Each good packet is appended in list order, that is bagNum order.
                            // The first bad packet stops the join and leaves the original text
                            // unchanged.
                            if (output.getFault(0).getCode().equals("0"))
                            {
                                succCount++;
                                //拼接bdDetailInfo值
                                infoByteArr = output.getPart("bdDetailInfo")
                                    .getValue()
                                    .getBytes();
                                infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                //长度校验
                                if (infoByteArr.length < infoLen)
                                {
                                    sb.append(new String(infoByteArr, 0, infoByteArr.length));
                                }
                                else
                                {
                                    sb.append(new String(infoByteArr, 0, infoLen));
                                }
                                strFlg = true;
                            }
                            else
                            {
                                failCount++;
                                strFlg = false;
                                break;
                            }
                        }
                    }
                    // Only a complete join replaces bdDetailInfo, and it is first reduced by
                    // handleString into one ";"-separated line.
                    if (strFlg)
                    {
                        //得到单板详细信息
                        tempOut.getPart("bdDetailInfo").setValue(
                            handleString(sb.toString()));
                    }
                }
            }
            else if (tempOut.getFault(0).getCode()
                .equals(BOARD_CANOT_HANDLE)
                || tempOut.getFault(0).getCode().equals(String.valueOf(45937))
                || tempOut.getFault(0).getCode().equals(String.valueOf(45936))
                || tempOut.getFault(0).getCode().equals(String.valueOf(45965))
                || tempOut.getFault(0).getCode().equals(String.valueOf(45898)))
            {
                // These codes are reported as success. The fault is reset so that no row error is
                // added below, and the slot is taken from the request, or set to "0" when the
                // reply has no slotID part.
                tempOut.getFault(0).setCode("0");
                succCount++;
                if (null != tempOut.getPart("slotID"))
                {
                    tempOut.getPart("slotID").setValue(
                        tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOut.addPart(part);
                }
            }
            else if (tempOut.getFault(0).getCode().equals(USER_NOT_LOGIN))
            {
                failCount++;
                this.userNotLogin = true;
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                return;
            }
            else
            {
                // Other faults keep their code, so the second pass attaches a row error. The slot
                // is normalised the same way as in the tolerated case.
                failCount++;
                if (null != tempOut.getPart("slotID"))
                {
                    tempOut.getPart("slotID").setValue(
                        tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOut.addPart(part);
                }
            }
        }
        RowParams rowparam = null;
        Part part = null;
        Param param = null;
        int len = tempOperationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation resultOperation = (Operation)tempOperationList.get(i);
            Output resultOutput = resultOperation.getOutput(0);
            Part[] partArr = resultOutput.getPart();
            rowparam = new RowParams();
            // shelfSlotID keeps the raw slot number, while slotID gets the subrack-slot display
            // form. For example, a raw slot on a subrack named "S1" shows as "S1-" followed by the
            // slot within that subrack.
            part = Definitions.getParam(partArr, "slotID");
            String slotID = "0";
            if (null != part)
            {
                slotID = part.getValue();
                //保存一份原始值到shelfSlotID
                param = new Param("shelfSlotID", slotID);
                rowparam.addParam(param);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
                // 不为空说明该网元有子框
                if (subrackName != null && !subrackName.equals(""))
                {
                    slotID = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID));
                }
            }
            //处理板在框中的槽位，若为0，则shelfSlot==slot
            if (slotID.equals("0"))
            {
                //保存一份原始值到shelfSlotID
                param = new Param("shelfSlotID", slotID);
                rowparam.addParam(param);
            }
            param = new Param("slotID", "" + slotID);
            rowparam.addParam(param);

            part = Definitions.getParam(partArr, "bagTotal");
            String value = null;
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                {
                    value = "";
                }
                param = new Param("bagTotal", value);
                rowparam.addParam(param);
            }

            part = Definitions.getParam(partArr, "bagNum");
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                {
                    value = "";
                }
                param = new Param("bagNum", value);
                rowparam.addParam(param);
            }

            part = Definitions.getParam(partArr, "dataLength");
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                {
                    value = "";
                }
                param = new Param("dataLength", value);
                rowparam.addParam(param);
            }

            // bdDetailInfo goes through handleString again, then through IOStreamConvertor's
            // replace and remove steps, before it is put in the row.
            part = Definitions.getParam(partArr, "bdDetailInfo");
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                {
                    value = "";
                }
                param = new Param(
                    "bdDetailInfo",
                    IOStreamConvertor.removeSpecialStr(IOStreamConvertor.replaceSpecialStr(handleString(value))));
                rowparam.addParam(param);
            }

            value = boardname;
            param = new Param("boardname", value);
            rowparam.addParam(param);
            // Any fault still non-zero after the first pass becomes a row error; the tolerated
            // codes were reset to "0" and are skipped.
            if (!resultOutput.getFault(0).getCode().equals("0"))
            {
                handleErrorData(resultOperation, rowparam, boardname);
            }
            this.outputData.getBussinessParams().addRowParams(rowparam);
        }
    }
    
    /**
     * handleString.
     * 
     * @param infoString infoString
     * @return String
     */
    public String handleString(String infoString)
    {
        // Splits on CRLF, trims each line, and joins the kept lines with ";". Blank lines and "/$"
        // lines are dropped. "/c" and "/e" lines are kept, without their two-character prefix,
        // only when the system language is "zh" or "en" respectively. For example,
        // "[B]\r\n/cX\r\n/eY" in "en" gives "[B];Y;".
        String[] infoArr = infoString.split("\r\n");
        StringBuffer tempStrBuf = new StringBuffer();
        String tempInfo = "";
        for (int i = 0; i < infoArr.length; i++)
        {
            tempInfo = infoArr[i].trim();
            if (tempInfo.equals("") || tempInfo.startsWith("/$"))
            {
                continue;
            }
            else if (tempInfo.startsWith("["))
            {
                // 标签
                tempStrBuf.append(tempInfo).append(";");
            }
            else if (tempInfo.startsWith("/c"))
            {
                if (TESysManagerBean.getInstance().getlanguage().equals("zh"))
                {
                    tempStrBuf.append(tempInfo.substring(2)).append(";");
                }
                continue;
            }
            else if (tempInfo.startsWith("/e"))
            {
                if (TESysManagerBean.getInstance().getlanguage().equals("en"))
                {
                    tempStrBuf.append(tempInfo.substring(2)).append(";");
                }
                continue;
            }
            else
            {
                tempStrBuf.append(tempInfo).append(";");
            }
        }
        return tempStrBuf.toString();
    }

    /**
     * 处理报错信息.
     * @param tempOper tempOper
     * @param rowparams rowparams
     * @param boardname boardname
     */
    private void handleErrorData(Operation tempOper, RowParams rowparams, String boardname)
    {
        // Error code and text come from the reply's first fault. The code must be numeric, or
        // parseInt throws.
        String errorCode = tempOper.getOutput(0).getFault(0).getCode();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorPara = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorPara = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorPara);
        //slot
        String slotID = tempOper.getInput().getPartValue("slotID");
        String subrackName = "";
        if (null == slotID)
        {
            slotID = "0";
        }
        else
        {
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
            slotID = TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID)) + "";
            if (subrackName != null && !subrackName.equals(""))
            {
                slotID = subrackName + "-" + slotID;
            }
        }
        errorPara = new Param("nename", neName);
        rowError.addParam(errorPara);
        errorPara = new Param("slotID", "" + slotID);
        rowError.addParam(errorPara);
        //单板名称
        errorPara = new Param("boardname", boardname);
        rowError.addParam(errorPara);
        rowparams.addRowErrors(rowError);
    }
    
    /**
     * 处理报错信息.
     * @param slotid slotid
     * @param result result
     * @param rowparams rowparams
     * @param boardname boardname
     */
    private void handleErrorData(int slotid, int result, RowParams rowparams, String boardname)
    {
        // Used for send failures, where the code is the sendMessage result rather than a reply
        // fault.
        String errorCode = "" + result;
        RowErrors rowErr = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowErr.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String.valueOf(neid));
        rowErr.addParam(errorparam);
        String slotIDs = "0";
        String subrackName = "";
        // Slot 0 is reported as "0" without a subrack lookup; other slots are formatted as in the
        // operation-based overload.
        if (slotid != 0)
        {
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            slotIDs = TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "";
            if (subrackName != null && !subrackName.equals(""))
            {
                slotIDs = subrackName + "-" + slotIDs;
            }
        }

        errorparam = new Param("nename", neName);
        rowErr.addParam(errorparam);

        errorparam = new Param("slotID", slotIDs);
        rowErr.addParam(errorparam);

        errorparam = new Param("boardname", boardname);
        rowErr.addParam(errorparam);
        rowparams.addRowErrors(rowErr);
    }
}
