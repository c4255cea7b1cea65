/*
 * Exports one network element's board details as text rows. performBussinessProcess copies and
 * sorts the element's boards. For each board it sends a first NSCMD_CFG_GET_BDINFO query for
 * packet 0 with sendMessage and keeps the replies in tempOperList. getSecondOperation then builds
 * one follow-up query for each remaining packet, and handleMessage joins the packet texts by slot
 * and adds one detailInfo row per first reply to outputData. The steps must run in that order,
 * because the builders replace the inherited operationList and the later steps read tempOperList.
 * succCount, failCount and userNotLogin collect results across boards and decide the final
 * message.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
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
 * 
 * 报表管理, 导出单板详细信息的Bean
 * 
 */
public class TENESaveBdDetailBean extends TENEExplorerBean
{
    /**
     * 单板无法处理时的错误代码
     */
    private static final String BOARD_CANOT_HANDLE = "38754";

    /**
     * 当前用户未登陆时, 返回的错误码.
     */
    private static final String USER_NOT_LOGIN = "37926";

    /**
     * 消息发送失败
     */
    private static final String MESSAGE_SEND_FAIL = "45916";

    /**
     * NE内部逻辑单板列表
     */
    private Vector logicBoardList = new Vector();

    /**
     * 临时消息列表
     */
    private ArrayList tempOperList = new ArrayList();

    /**
     * NE名字
     */
    private String neName = "";

    /**
     * TENE节点
     */
    private TENE ne = null;
    
    /**
     * 成功标志数
     */
    private int succCount = 0;
    
    /**
     * 失败标志数
     */
    private int failCount = 0;
    
    /**
     * 用户未登陆标志 true 未登陆,false 登陆
     */
    private boolean userNotLogin = false;

    /**
     * 执行过程
     * 
     * @param neid 网元标识
     * @param subFunc 对象
     * @param inputData 输入参数
     * @param memeryData 内存数据
     * @param user 用户名
     * @param ipAddress IP地址
     * @return 输出数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These inherited fields are set for the builders and for sendMessage. outputData is
            // created fresh on every call, so it never holds rows from an earlier call.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());

            // A log status of 0 is treated as a user who is not logged in, so the USER_NOT_LOGIN
            // message is returned before any board is queried.
            this.ne = TENEListMgr.getInstance().getNE(neid);

            if (this.ne.getLogStatus() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid,
                        Integer.parseInt(TENESaveBdDetailBean.USER_NOT_LOGIN)));

                return this.outputData;
            }

            this.neName = this.ne.getNEName();
            // Each board is cloned, so sorting below reorders only the copies and never the
            // element's own board list.
            int len = this.ne.getBoardList().size();
            for (int i = 0; i < len; i++)
            {
                this.logicBoardList.add(((TEBoard) this.ne.getBoardList().get(i)).clone());
            }

            if (this.logicBoardList == null || this.logicBoardList.size() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

                return this.outputData;
            }
            // The copies are sorted by TEBoard's natural ordering, and that order becomes the
            // order of the output rows.
            Collections.sort(this.logicBoardList); 
            if (0 == this.logicBoardList.size())
            {
                return this.outputData;
            }

            Collections.sort(this.logicBoardList); 
            int len1 = this.logicBoardList.size();
            for (int i = 0; i < len1; i++)
            {
                TEBoard board = (TEBoard) this.logicBoardList.get(i);
                int slotID = board.getSlotID();
                String boardname = board.getBoardName();

                // This call replaces operationList with a single query for packet 0 of this slot.
                // After sendMessage, the first reply is read from that list.
                this.operationList = getOperation(neid, subFunc,
                        inputData, memeryData, slotID);
                // 一次消息
                sendMessage(neid);

                if (null == operationList || 0 == operationList.size())
                {
                    continue;
                }

                // The first replies are copied into tempOperList before operationList is replaced,
                // because getSecondOperation and handleMessage read them from there.
                this.tempOperList = (ArrayList) operationList.clone();
                this.operationList.clear();
                this.operationList = getSecondOperation(neid, subFunc,
                        inputData, memeryData);

                // A second send happens only when follow-up queries were built, which means some
                // board reported bagTotal above 1. For bagTotal 1 nothing is sent, and neither
                // counter changes here.
                if (null != this.operationList && this.operationList.size() > 0)
                {
                    // 发送二次消息
                    int result = sendMessage(neid);

                    // A failed second send counts as a failure and sets the error message; the loop
                    // carries on with the next board and the final summary below may replace it.
                    if (result != 0)
                    {
                        // 发送消息失败
                        this.failCount++;
                        // A failed second send counts as a failure and sets the error message. The
                        // loop goes on to the next board, and the summary after the loop may
                        // replace this message.
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(result));
                    }
                    else
                    {
                        this.succCount++;
                    }

                }
                // 处理返回的单板信息
                handleMessage(neid, this.operationList, boardname);

                // 用户没有登录后退出
                if (this.userNotLogin)
                {
                    // Returns at once and keeps the USER_NOT_LOGIN message that handleMessage set.
                    // Rows added for earlier boards stay in outputData.
                    return this.outputData;
                }
            }
            
            // Summary message: code 0 when nothing failed, 2 when there were failures and no
            // successes, and 1 when both occurred. For example, 3 successes and 1 failure give
            // code 1.
            if (0 == this.failCount)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (0 == this.succCount)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                    e);

            // Any exception is logged and null is returned instead of the partly filled output.
            return null;
        }

        return this.outputData;
    }

    /**
     * 组装第一次消息
     * 
     * @param neid 网元标识
     * @param subFunc 对象
     * @param inputData 输入参数
     * @param memeryData 内存数据
     * @param slotID 槽号
     * @return 消息
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, int slotID)
    {
        // Replaces the shared operationList with a new list that holds one query. The query asks
        // for packet bagNum "0" of the given slot.
        this.operationList = new ArrayList();

        // 变量声明
        Operation operation = null;
        Input input = null;

        // 开始组装消息
        operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_BDINFO");

        // 获取content
        input = operation.getInput();

        Part part = null;

        // 给content赋值
        part = input.getPart("slotID");
        part.setValue(String.valueOf(slotID));

        part = input.getPart("bagNum");
        part.setValue("0");

        // A clone is stored, so later changes to the template operation do not alter the queued
        // query.
        this.operationList.add(operation.clone());

        return this.operationList;
    }

    /**
     * 组装第二次消息
     * 
     * @param neid 网元标识
     * @param subFunc 对象
     * @param inputData 输入参数
     * @param memeryData 内存数据
     * @return 装有消息的列表
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // Builds follow-up queries from the first replies held in tempOperList, so those replies
        // must be stored there first. Only one template operation is created, and it is reused for
        // every follow-up.
        this.operationList = new ArrayList();

        // 变量声明
        Operation operation = null;
        Input input = null;

        // 开始组装消息
        operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_BDINFO");

        // 获取content
        input = operation.getInput();

        Operation tempOper = null;
        Output tempOutput = null;
        int len = this.tempOperList.size();
        for (int i = 0; i < len; i++)
        {

            tempOper = (Operation) this.tempOperList.get(i);
            tempOutput = tempOper.getOutput(0);

            // Only a first reply whose fault code is "0" can lead to follow-up queries.
            if (tempOutput.getFault(0).getCode().equals("0"))
            {
                Part[] partArr = tempOutput.getPart();

                String tempSlotId2 = "";
                String tempBagTotal = "";
                boolean secondFlg = false;
                int partLen = partArr.length;
                // Scans the reply parts in order. A bagTotal of 0 ends the scan with no
                // follow-ups. A positive bagTotal is recorded. A negative value matches neither
                // test, so the flag stays false.
                for (int j = 0; j < partLen; j++)
                {
                    Part part2 = partArr[j];
                    String partNname = part2.getName();
                    String partVvalue = part2.getValue();

                    if (partNname.equals("bagTotal") && null != partVvalue)
                    {
                        if (0 == Integer.parseInt(partVvalue))
                        {
                            secondFlg = false;
                            break;
                        }
                        if (Integer.parseInt(partVvalue) > 0)
                        {
                            secondFlg = true;
                            tempBagTotal = partVvalue;
                            continue;
                        }
                    }
                    // The slotID part gives the slot used in the follow-up queries. If no slotID
                    // part is found, the slot stays an empty string.
                    if (partNname.equals("slotID") && null != partVvalue)
                    {
                        tempSlotId2 = partVvalue;
                    }
                }

                Part part3 = null;
                if (secondFlg)
                {
                    // Builds one query per remaining packet, with bagNum running from 1 to
                    // bagTotal-1. For example, bagTotal 3 gives queries for bagNum 1 and 2.
                    for (int j = 0;
                        j < Integer.parseInt(tempBagTotal) - 1;
                        j++)
                    {

                        part3 = input.getPart("slotID");
                        part3.setValue(tempSlotId2);
                        
                        part3 = input.getPart("bagNum");
                        part3.setValue(String.valueOf(j + 1));
                        // The template is changed on every pass, so each query is stored as a
                        // clone to keep its own slot and bagNum.
                        this.operationList.add(operation.clone());
                    }
                }
                
            }
            
        }

        return this.operationList;
    }

    /**
     * 处理返回消息
     * 
     * @param neid 网元标识
     * @param operationList 存放的信息
     * @param boardname 单板别名
     */
    public void handleMessage(int neid, ArrayList operationList, String boardname)
    {
        // 变量声明
        Operation tempOperation2 = null;
        Operation operation2 = null;
        Output tempOutput2 = null;
        Output output2 = null;
        StringBuffer strBuf = null;
        String tempSlotId = "";
        boolean strFlg = false;

        // First pass over the first replies. It joins multi-packet texts and normalises fault
        // codes and slot values. A second pass below then writes the rows.
        int tempLen = this.tempOperList.size();
        for (int i = 0; i < tempLen; i++)
        {
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation2 = (Operation) this.tempOperList.get(i);
            tempOutput2 = tempOperation2.getOutput(0);

            // 判断一次消息是否有多包
            if (tempOutput2.getFault(0).getCode().equals("0"))
            {
                // bagTotal不为1时，表示有多包，需要拼接
                if (1 != Integer.parseInt(tempOutput2.getPart("bagTotal")
                        .getValue()))
                {
                    // 保存slotID
                    tempSlotId = tempOutput2.getPart("slotID").getValue();

                    // 获取一次消息返回的单板描述信息
                    byte[] infoByteArr = tempOutput2.getPart("bdDetailInfo")
                            .getValue().getBytes();
                    // dataLength limits how many bytes of the platform-encoded text are decoded.
                    // For example, a dataLength of 10 keeps only the first 10 bytes of the packet.
                    int infoLen = Integer.parseInt(tempOutput2.getPart("dataLength")
                            .getValue());
                    // 添加到StringBuffer中
                    strBuf.append(new String(infoByteArr, 0, infoLen));

                    // 查找二次消息返回中是否有对应的消息
                    int outLen = operationList.size();
                    // Appends the text of every follow-up reply for the same slot, in list order.
                    // The first failed one counts as a failure and stops the search, and the
                    // joined text is then not written back.
                    for (int j = 0; j < outLen; j++)
                    {
                        operation2 = (Operation) operationList.get(j);
                        output2 = operation2.getOutput(0);
                        if (null != output2 && null != output2.getPart("slotID")
                                && null != output2.getPart("slotID").getValue()
                                && output2.getPart("slotID").getValue().equals(
                                        tempSlotId))
                        {
                            // 二次消息返回失败
                            if (!output2.getFault(0).getCode().equals("0"))
                            {
                                this.failCount++;
                                tempOperation2 = (Operation) operation2.clone();
                                strFlg = false;
                                break;
                            }

                            // Each successful follow-up reply is counted separately here. This is
                            // in addition to the send result counted in performBussinessProcess.
                            this.succCount++;
                            
                            // 获取二次消息返回的单板描述信息
                            infoByteArr = output2.getPart("bdDetailInfo")
                                    .getValue().getBytes();
                            infoLen = Integer.parseInt(output2.getPart("dataLength").getValue());
                            // 添加到StringBuffer中

                            strBuf.append(new String(infoByteArr, 0, infoLen));

                            strFlg = true;
                        }
                    }

                    // bdDetailInfo is replaced with the cleaned joined text only when at least one
                    // follow-up was appended and none failed.
                    if (strFlg)
                    {
                        // 覆盖原一次操作的信息
                        tempOutput2.getPart("bdDetailInfo").setValue(
                            handleString(strBuf.toString()));
                    }
                }
            }
            else if (tempOutput2.getFault(0).getCode().equals(
                    TENESaveBdDetailBean.BOARD_CANOT_HANDLE))
            {
                // 如果返回38754，将错误码置为成功
                tempOutput2.getFault(0).setCode("0");

                // 槽号
                tempOutput2.getPart("slotID").setValue(
                        tempOperation2.getInput().getPart("slotID").getValue());
            }
            else if (tempOutput2.getFault(0).getCode().equals(
                    TENESaveBdDetailBean.MESSAGE_SEND_FAIL))
            {
                // A MESSAGE_SEND_FAIL reply counts as a failure. The slot is copied from the
                // request so the row still names it.
                this.failCount++;
                
                tempOutput2.getPart("slotID").setValue(
                        tempOperation2.getInput().getPart("slotID").getValue());
            }
            else
            {
                // 用户没有登录，退出
                if (tempOutput2.getFault(0).getCode().equals(
                        TENESaveBdDetailBean.USER_NOT_LOGIN))
                {
                    // On USER_NOT_LOGIN this sets the flag and the message, then returns before
                    // any rows are added for this board. performBussinessProcess then stops.
                    this.userNotLogin = true;
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                    
                    return;
                }

                // Any other fault code only copies the request's slot into the reply. The counters
                // are left unchanged.
                tempOutput2.getPart("slotID").setValue(
                        tempOperation2.getInput().getPart("slotID").getValue());
            }
        }

        RowParams rowparam = null;
        Param param = null;
        int len = this.tempOperList.size();
        // Second pass: adds one row for each first reply. The text layout is an NE line, a
        // BOARD/SLOT line, the detail text or "-", and a dashed separator line.
        for (int i = 0; i < len; i++)
        {
            StringBuffer filePath = new StringBuffer();
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("funcdesres_").append(
                            TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");

            // Labels NE, BOARD and SLOT come from the funcdesres_<language>.ini file in the
            // resource profile path, looked up for this element.
            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

            String lineSep = System.getProperty("line.separator");
            StringBuffer sbf = new StringBuffer();
            // 设置网元名称
            sbf.append("[").append(res.getString("NE"));
            sbf.append(":");
            sbf.append(this.neName).append("]").append(lineSep);

            // 设置单板名称
            sbf.append("[").append(res.getString("BOARD"));
            sbf.append(":").append(this.neName).append("-");
            tempOperation2 = (Operation) this.tempOperList.get(i);
            tempOutput2 = tempOperation2.getOutput(0);
            sbf.append(tempOutput2.getPartValue("slotID")).append("-");
            sbf.append(boardname).append("   ");

            String slotID = "";
            if (null != tempOutput2.getPartValue("slotID"))
            {
                slotID = tempOutput2.getPartValue("slotID");
                // The raw slot value is split into a subrack name and a slot number within that
                // subrack. For example, subrack "A" with slot 3 gives "A-3". An empty or null
                // subrack name gives just "3".
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        Integer.parseInt(slotID));
                slotID = TEBoardUtil.getSlotIDFromSlot(neid,
                        Integer.parseInt(slotID)) + "";
                if (subrackName != null && !subrackName.equals(""))
                {
                    slotID = subrackName + "-" + slotID;
                }
            }
            else
            {
                // "0" is shown when the reply has no slotID value.
                slotID = "0";
            }
            sbf.append(res.getString("SLOT")).append(":").append(slotID);
            sbf.append("]").append(lineSep);

            // 设置单板描述
            if (null != tempOutput2.getPartValue("bdDetailInfo"))
            {
                sbf.append(tempOutput2.getPartValue("bdDetailInfo")).append(lineSep);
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

            // Each row holds a single detailInfo parameter and is added to outputData's business
            // parameters.
            this.outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * 处理成中文或是英文
     * 
     * @param infoString 要处理的字符串
     * @return String 拼接后的字符串
     */
    public String handleString(String infoString)
    {
        // Only "\r\n" is used as the separator. Each line is trimmed and rejoined with the
        // platform line separator.
        String[] infoStrArr = infoString.split("\r\n");
        StringBuffer tempStrBuf = new StringBuffer();
        String tempInfoStr = "";
        String lineSep = System.getProperty("line.separator");
        for (int i = 0; i < infoStrArr.length; i++)
        {
            //去掉以/$开头的行，在导出前不显示这一行;去掉空行
            tempInfoStr = infoStrArr[i].trim();
            // Empty lines and lines that begin with "/$" are dropped.
            if (!tempInfoStr.equals("") && !tempInfoStr.startsWith("/$"))
            {
                if (!tempInfoStr.startsWith("["))
                {
                    // A line starting with "/c" is kept, without that prefix, only when the
                    // language is "zh". A "/e" line is kept only when the language is "en". For
                    // example, "/eSpeed" with language "en" becomes "Speed", and with "zh" it is
                    // dropped.
                    if (tempInfoStr.startsWith("/c"))
                    {
                        if (TESysManagerBean.getInstance().getlanguage().equals(
                                "zh"))
                        {
                            tempStrBuf.append(tempInfoStr.substring(2)).append(
                                    lineSep);
                        }
                    }
                    else if (tempInfoStr.startsWith("/e"))
                    {
                        if (TESysManagerBean.getInstance().getlanguage().equals(
                                "en"))
                        {
                            tempStrBuf.append(tempInfoStr.substring(2)).append(
                                    lineSep);
                        }
                    }
                    else
                    {
                        tempStrBuf.append(tempInfoStr).append(lineSep);
                    }
                }
                else
                {
                    // Lines that start with "[" are kept unchanged in every language.
                    tempStrBuf.append(tempInfoStr).append(lineSep);
                }
            }

        }

        return tempStrBuf.toString();
    }
}
