/*
 * Collects detailed board information from an NE slot by slot and returns it as text rows.
 * performBussinessProcess copies and sorts the NE's boards, then runs one pass per board plus one
 * extra pass for slot 0. Each pass calls getOperation to build a first request and sends it, keeps
 * the replies in tempOperList, and asks getSecondOperation for follow-up requests covering the
 * remaining packages. It sends those and passes them to handleMessage. handleMessage joins the
 * packages' text, filters it through handleString, and adds one formatted row per first-level
 * request to outputData. The fields operationList, tempOperList, succCount, failCount and
 * userNotLogin carry state between these calls, so the calls must run in this order.
 */
package com.huawei.nglct.nemgr.wdm.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 单板详细信息保存类。逐个槽位向网元获取单板详细信息及电子标签，并拼接为输出结果。
 */
public class TENESaveBdDetailBean extends TENEExplorerBean
{
    /**
     * Fault code that handleMessage turns into success: the fault is reset to "0" and the slot ID
     * is taken from the request.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";
    /**
     * Used both as a fault code compared with replies and, parsed to an int, as the key of the
     * error message.
     */
    private static final String USER_NOT_LOGIN = "37926";
    //错误码：信息发送失败
    private static final String MESSAGE_SEND_FAIL = "45916";

    //命令ID：获取电子标签
    private static final int GET_ELABEL_CMDID = 24594;
    //命令ID：获取单板详细信息
    private static final int NSCMD_CFG_GET_BDINFO_EX = 24716;

    /**
     * 单板列表
     */
    private Vector logicBoardList = new Vector();
    /**
     * 一级请求operation列表
     */
    private ArrayList tempOperList = new ArrayList();
    /**
     * 网元名称
     */
    private String neName = "";

    /**
     * 成功条数。
     */
    private int succCount = 0;

    /**
     * 失败条数。
     */
    private int failCount = 0;

    /**
     * 用户未登录。
     */
    private boolean userNotLogin = false;

    /**
     * 交易接口。
     * 
     * @param neid           网元ID
     * @param subFunc        子功能结构
     * @param inputData      输入数据
     * @param memeryData     NE内存数据
     * @param user           用户名
     * @param ipAddress      登录IP地址
     * 
     * @return Datainterface 结果输出对象
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // outputData needs its BussinessParams here because handleMessage adds its rows to
            // them.
            this.outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            TENE ne = TENEListMgr.getInstance().getNE(neid);

            // A log status of 0 ends the call early with the user-not-login message and no rows.
            if (ne.getLogStatus() == 0)
            {
                // 用户没有登录,提示用户登录
                this.outputData
                        .setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(neid,
                                        Integer.parseInt(USER_NOT_LOGIN)));
                return outputData;
            }
            this.neName = ne.getNEName();

            // Each board is cloned into logicBoardList, so the sort below reorders copies held in
            // this bean rather than the NE's list.
            for (int i = 0, len = ne.getBoardList().size(); i < len; i++)
            {
                this.logicBoardList.add(((TEBoard) ne.getBoardList().get(i))
                        .clone());
            }

            // An NE with no boards returns error code 0 and no rows.
            if (logicBoardList == null || logicBoardList.size() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            // Sorted by TEBoard's natural ordering, which fixes the order of the output rows.
            Collections.sort(logicBoardList);

            // 最后多一次循环，以槽位0获取电子标签
            int len1 = logicBoardList.size() + 1;
            int slotID;
            String boardname;
            TEBoard board;
            
            for (int i = 0; i < len1; i++)
            {
                // An index equal to the board count is the extra pass; "Other" then appears as the
                // board name in the row header built by handleMessage.
                if (i != logicBoardList.size())
                {
                    board = (TEBoard) logicBoardList.get(i);
                    slotID = board.getSlotID();
                    boardname = board.getBoardName();
                }
                else
                {
                    slotID = 0;
                    boardname = "Other";
                }
                // 构建一级请求
                this.operationList = getOperation(neid, subFunc, inputData,
                        memeryData, slotID);
                // 发送消息收消息
                sendMessage(neid);

                // An empty request list skips both the follow-up round and row output for this
                // slot.
                if (null == operationList || 0 == operationList.size())
                {
                    continue;
                }

                // ArrayList.clone is shallow, so tempOperList keeps the same Operation objects
                // with their replies after operationList is cleared; getSecondOperation and
                // handleMessage read them from there.
                this.tempOperList = (ArrayList) operationList.clone();
                operationList.clear();

                //获取二级使用返回的包
                this.operationList = getSecondOperation(neid, subFunc,
                        inputData, memeryData);

                if (null != operationList && operationList.size() > 0)
                {
                    //发送消息收消息
                    int result = sendMessage(neid);
                    // A non-zero send result counts one failure for the whole follow-up batch and
                    // sets its message, which the final status below may overwrite.
                    if (result != 0)
                    {
                        this.failCount++;
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(result));
                    }
                    else
                    {
                        this.succCount++;
                    }
                }

                // 处理消息
                handleMessage(neid, operationList, boardname);
                // handleMessage sets userNotLogin when a reply carries that fault; the loop stops
                // and returns the message it set.
                if (true == userNotLogin)
                {
                    return outputData;
                }
            }

            // The counts come from this method, getSecondOperation and handleMessage: no failures
            // gives code 0, failures with no success gives code 2, a mix gives code 1. E.g. five
            // good first replies and one failed follow-up batch give code 1.
            if (failCount == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }
            else if (succCount == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1));
            }
        }
        catch (Exception e)
        {
            // Any exception, including a non-numeric bagTotal or dataLength, is logged and null is
            // returned instead of a partial result.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 根据槽位号创建请求operation列表。<br>
     * 如果参数中槽位号slotId为0，则创建的是获取电子标签的operation，否则创建的是获取单板详细信息的operation。<br>
     * 
     * @param neid           网元ID
     * @param subFunc        子功能结构
     * @param inputData      输入数据
     * @param memeryData     NE内存数据
     * @param slotID         槽位号
     * @return ArrayList     请求operations<br>
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, int slotID)
    {
        // The field is replaced, not appended to, so it ends up with exactly one operation, and
        // the same list is returned.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        if (slotID != 0)
        {
            // 构建服务命令
            operation = TECreateObjectFactory
                    .getOperation(neid, TENESaveBdDetailBean.NSCMD_CFG_GET_BDINFO_EX);
        }
        else
        {
            // 构建服务命令
            operation = TECreateObjectFactory
                    .getOperation(neid, TENESaveBdDetailBean.GET_ELABEL_CMDID);
        }
        // 获取Input
        input = operation.getInput();

        Part part = null;
        // The label request is left without a slot ID; the board-info request gets the slot number
        // as text.
        if (slotID != 0)
        {
            // 修改slotId
            part = (Part) input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
        }
        // 修改bagNum
        part = (Part) input.getPart("bagNum");
        // bagNum 0 asks for the first package; getSecondOperation requests packages 1 and up.
        part.setValue("0");
        operationList.add(operation.clone());
        return operationList;
    }

    /**
     * 
     * 该方法对消息进行二级拆包。该方法从一级请求的operation列表中，拿到bagTotal参数，根据该值的<br>
     * 情况，进行二级拆包。拆包的规则是：bagTotal为0或1，不进行二级拆包；该值为n，则进行n-1次拆包，拆包生成的operation的slotID<br>
     * 与bagNum在原operationList基础上进行变化。<br>
     * 
     * @param neid            网元ID
     * @param subFunc         子功能结构
     * @param inputData       输入数据
     * @param memeryData      NE内存数据
     * @return ArrayList      二级拆包获得的operation列表<br>
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // Replaces operationList with only the follow-up requests built here.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        Operation tempOper = null;
        Output tempOutput = null;

        for (int i = 0, len = tempOperList.size(); i < len; i++)
        {
            tempOper = (Operation) tempOperList.get(i);
            tempOutput = (Output) tempOper.getOutput(0);
            // A first reply with a non-zero fault counts as a failure and gets no follow-ups; a
            // good one counts as a success.
            if (!tempOutput.getFault(0).getCode().equals("0"))
            {
                this.failCount++;
                continue;
            }
            else
            {
                this.succCount++;
            }

            String tempSlotId = "";
            String tempBagTotal = "";
            boolean secondFlg = false;
            if (null != tempOutput.getPart("bagTotal"))
            {
                // bagTotal "0", a negative value or a missing bagTotal part leaves secondFlg
                // false, so no follow-ups are built.
                if (tempOutput.getPartValue("bagTotal").equals("0"))
                {
                    secondFlg = false;
                }
                else if ((Integer.parseInt(tempOutput.getPartValue("bagTotal")) > 0))
                {
                    secondFlg = true;
                    tempBagTotal = tempOutput.getPartValue("bagTotal");
                }
            }
            if (null != tempOutput.getPartValue("slotID"))
            {
                tempSlotId = tempOutput.getPartValue("slotID");
            }

            //如果bagTotal返回1或0的话，不构建后续包的请求
            if (secondFlg)
            {

                // bagTotal n yields n-1 requests with bagNum 1 to n-1, since package 0 came with
                // the first reply; e.g. bagTotal 3 gives bagNum 1 and 2, and bagTotal 1 gives
                // none.
                int m = Integer.parseInt(tempBagTotal);
                for (int j = 0; j < m - 1; j++)
                {

                    // Each follow-up uses the same command as its first request; only board-info
                    // requests carry the slot ID taken from the reply.
                    if (tempOper.getCmdid() == TENESaveBdDetailBean.NSCMD_CFG_GET_BDINFO_EX)
                    {
                        // 构建服务命令
                        operation = TECreateObjectFactory
                                .getOperation(neid, TENESaveBdDetailBean.NSCMD_CFG_GET_BDINFO_EX);
                        // 获取Input
                        input = operation.getInput();
                        //修改slotid
                        input.setPartValue("slotID", tempSlotId);
                    }
                    else
                    {
                        // 构建服务命令
                        operation = TECreateObjectFactory
                                .getOperation(neid, TENESaveBdDetailBean.GET_ELABEL_CMDID);
                        // 获取Input
                        input = operation.getInput();
                    }

                    input.setPartValue("bagNum", Integer.valueOf(j + 1)
                            .toString());
                    operationList.add(operation.clone());
                }
            }

        }
        return operationList;
    }

    /**
     * 消息处理方法。该方法把服务器返回的各包单板信息拼接到一个字符串中，写回一级请求结果的bdDetailInfo参数，<br>
     * 并据此生成输出结果行。<br>
     * 
     * @param neid               网元ID
     * @param operationList ArrayList     二级请求operations<br>
     * @param boardname String            单板名称
     */
    public void handleMessage(int neid, ArrayList operationList,
            String boardname)
    {
        // 拆解服务器返回的消息
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        byte[] infoByteArr;
        int infoLen;
        StringBuffer strBuf = null;

        String tempSlotId = "";
        boolean strFlg = false;
        boolean getElabelFlg = false;
        // First pass over the first-level replies: it joins each reply's packages into its
        // bdDetailInfo, or fixes up its fault code and slotID for the row pass.
        for (int i = 0, tempLen = tempOperList.size(); i < tempLen; i++)
        {
            strFlg = false;

            strBuf = new StringBuffer();
            tempOperation = (Operation) tempOperList.get(i);
            tempOutput = (Output) tempOperation.getOutput(0);

            if (tempOperation.getCmdid() == TENESaveBdDetailBean.GET_ELABEL_CMDID)
            {
                getElabelFlg = true;
            }
            else
            {
                getElabelFlg = false;
            }

            if (tempOutput.getFault(0).getCode().equals("0"))
            {
                //没被二级拆包
                if (null == tempOutput.getPart("bagTotal") || 1 == Integer.parseInt(tempOutput.getPart("bagTotal").getValue()))
                {
                    // A reply without bagTotal, or with bagTotal 1, has a single package and its
                    // text is used as is.
                    continue;
                }
                // Label replies are matched by command rather than slot, so their slot ID is set
                // to "0".
                if (!getElabelFlg)
                {
                    tempSlotId = tempOutput.getPart("slotID").getValue();
                }
                else
                {
                    tempSlotId = "0";
                }

                // The text is encoded with the default charset and only its first dataLength bytes
                // are decoded back, so dataLength counts bytes, not characters.
                infoByteArr = tempOutput.getPart("bdDetailInfo").getValue()
                        .getBytes();
                infoLen = Integer.parseInt(tempOutput.getPart("dataLength")
                        .getValue());
                strBuf.append(new String(infoByteArr, 0, infoLen));

                for (int j = 0, outLen = operationList.size(); j < outLen; j++)
                {

                    operation = (Operation) operationList.get(j);
                    output = (Output) operation.getOutput(0);

                    // && binds tighter than ||, so a follow-up matches when it is a label request
                    // while a label reply is handled, or when its reply's slotID equals
                    // tempSlotId.
                    if (getElabelFlg
                            && TENESaveBdDetailBean.GET_ELABEL_CMDID == operation
                                    .getCmdid() || null != output
                            && null != output.getPart("slotID")
                            && null != output.getPart("slotID").getValue()
                            && output.getPart("slotID").getValue().equals(
                                    tempSlotId))
                    {

                        // A failed follow-up counts a failure and stops the merge; strFlg false
                        // leaves the reply's first-package text unchanged.
                        if (!output.getFault(0).getCode().equals("0"))
                        {
                            this.failCount++;
                            tempOperation = (Operation) operation.clone();
                            strFlg = false;
                            break;
                        }

                        this.succCount++;
                        infoByteArr = output.getPart("bdDetailInfo").getValue()
                                .getBytes();

                        infoLen = Integer.parseInt(output.getPart("dataLength")
                                .getValue());
                        strBuf.append(new String(infoByteArr, 0, infoLen));
                        strFlg = true;
                    }
                }
                // The merged text is written back, filtered by handleString, only when the loop
                // ended after appending a follow-up.
                if (strFlg)
                {
                    tempOutput.getPart("bdDetailInfo").setValue(
                            handleString(strBuf.toString()));
                }
            }
            else if (tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE))
            {
                // The slot ID is copied from the request so the row shows the slot that was asked
                // for; a reply without a slotID part gets "0" added.
                tempOutput.getFault(0).setCode("0");
                if (null != tempOutput.getPart("slotID"))
                {
                    tempOutput.getPart("slotID").setValue(
                            tempOperation.getInput().getPart("slotID")
                                    .getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput.addPart(part);
                }
            }
            else if (tempOutput.getFault(0).getCode().equals(
                    TENESaveBdDetailBean.MESSAGE_SEND_FAIL))
            {
                // Send failures count against the total but still get a row, with the slot ID set
                // the same way.
                failCount++;

                if (null != tempOutput.getPart("slotID"))
                {
                    tempOutput.getPart("slotID").setValue(
                            tempOperation.getInput().getPart("slotID")
                                    .getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput.addPart(part);
                }
            }
            else if (tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
            {
                // Returns before the row pass, so this slot adds no rows, and
                // performBussinessProcess then stops.
                this.userNotLogin = true;
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                return;
            }
            else
            {
                // Any other fault also gets a row, with the slot ID taken from the request.
                if (null != tempOutput.getPart("slotID"))
                {
                    Part tempPart = (Part) tempOutput.getPart("slotID");
                    tempPart.setValue(((Part) tempOperation.getInput()
                            .getPart("slotID")).getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput.addPart(part);
                }
            }
        }

        RowParams rowparam = null;
        Param param = null;
        String slotID = "";

        // Second pass: one text row per first-level request, holding the NE name, a board and slot
        // header, the filtered detail text or "-", and a dashed separator.
        for (int i = 0, len = tempOperList.size(); i < len; i++)
        {

            //输出结果
            StringBuffer filePath = new StringBuffer();
            // The NE, BOARD and SLOT labels come from the resource file for the current language,
            // e.g. funcdesres_en.ini when getlanguage returns en.
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
            String lineSep = System.getProperty("line.separator");
            StringBuffer sbf = new StringBuffer();
            sbf.append("[").append(res.getString("NE")).append(":");
            sbf.append(this.neName).append("]").append(lineSep).append("[");
            sbf.append(res.getString("BOARD")).append(":").append(this.neName).append("-");

            // tempOutput still holds the reply last seen in the first pass; getOperation builds a
            // single first-level request, so that reply belongs to this row.
            if (null != tempOutput && null != tempOutput.getPartValue("slotID"))
            {
                slotID = tempOutput.getPartValue("slotID");
            }
            else
            {
                slotID = "0";
            }
            tempOperation = (Operation) tempOperList.get(i);
            tempOutput = (Output) tempOperation.getOutput(0);

            sbf.append(slotID).append("-");
            sbf.append(boardname).append("   ");
            sbf.append(res.getString("SLOT")).append(":").append(slotID)
                    .append("]").append(lineSep);

            // A missing bdDetailInfo prints "-" in place of the details.
            if (null != tempOutput.getPartValue("bdDetailInfo"))
            {
                sbf.append(
                        IOStreamConvertor
                                .replaceSpecialStr(this
                                        .handleString(tempOutput
                                                .getPartValue("bdDetailInfo")))).append(lineSep);
            }
            else
            {
                sbf.append("-").append(lineSep);
            }
            sbf.append("--------------------").append(lineSep);

            rowparam = new RowParams();
            param = new Param();
            param.setName("detailInfo");
            param.setValue(sbf.toString());
            rowparam.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * 该方法为工具类方法。按行处理字符串：去掉空行和以/$开头的行，以/c、/e开头的行只在对应语言（中文、英文）下保留并去掉前缀。
     * <p>
     * @param infoString   需要处理的字符串。
     * @return String      处理完的字符串
     */
    public String handleString(String infoString)
    {
        // Lines are split on CRLF only and rejoined with the system line separator.
        String[] infoStrArr = infoString.split("\r\n");
        StringBuffer tempStrBuf = new StringBuffer();
        String tempInfoStr = "";
        String lineSep = System.getProperty("line.separator");
        for (int i = 0, len = infoStrArr.length; i < len; i++)
        {
            tempInfoStr = infoStrArr[i].trim();
            if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$"))
            {
                continue;
            }
            // Lines starting with [ are kept whole; this test comes before the language prefixes
            // are checked.
            if (tempInfoStr.startsWith("["))
            {
                tempStrBuf.append(tempInfoStr).append(lineSep);
            }
            else if (tempInfoStr.startsWith("/c"))
            {
                // E.g. "/eBoard OK" becomes "Board OK" when the language is en and is dropped when
                // it is zh.
                if (TESysManagerBean.getInstance().getlanguage()
                        .equals("zh"))
                {
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            }
            else if (tempInfoStr.startsWith("/e"))
            {
                if (TESysManagerBean.getInstance().getlanguage()
                        .equals("en"))
                {
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            }
            else
            {
                // Any other non-empty line is kept unchanged after trimming.
                tempStrBuf.append(tempInfoStr).append(lineSep);
            }
        }
        return tempStrBuf.toString();
    }

}
