/*
 * Collects the detail text of every board on one network element and turns it into display rows.
 * performBussinessProcess clones and sorts the element's boards, then makes one extra pass for
 * slot 0 labelled "Other". For each slot it builds and sends a first query, keeps those replies in
 * tempOperList, and sends a second round of operations. handleMessage then joins multi-packet
 * replies and appends one text row per first reply to outputData. failCount, succCount and
 * userNotLogin are shared by both methods, and they decide the final error message or an early
 * return.
 */
package com.huawei.nglct.nemgr.marine.reportform_u2kv1r6c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 保存所有单板清单
 * <br>
 */
public class TENESaveBdDetailBean extends TENEQueryBdDetailNewBean
{
    /**
     * 消息发送失败
     */
    private static final String MESSAGE_SEND_FAIL = "45916";

    /**
     * 网元对象
     */
    private TENE ne = null;

    /**
     * {@inheritDoc}
     * <br>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String username, String ip)
    {
        // Any exception thrown here or inside handleMessage is logged and turns the whole result
        // into null, not a partial output.
        try
        {
            // 初始化参数
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            this.user = username;

            // A new output is made on each call, and handleMessage appends rows to its
            // BussinessParams, so the output must exist before any slot is processed.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // A log status of 0 ends the call with error 37926 before any message is sent.
            ne = TENEListMgr.getInstance().getNE(neid);

            // 判断网元是否已经登陆
            if (0 == ne.getLogStatus())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return this.outputData;
            }

            TEBoard board = null;
            this.neName = ne.getNEName();

            // 保存单板信息
            int len = ne.getBoardList().size();

            for (int i = 0; i < len; i++ )
            {
                // The clones go into logicBoardList, so sorting that list does not reorder the
                // element's own board list.
                this.logicBoardList.add(((TEBoard) ne.getBoardList().get(i)).clone());
            }

            // An element with no boards returns error code 0 and no rows.
            if ((this.logicBoardList == null) || (this.logicBoardList.size() == 0))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            // The sort uses TEBoard's natural ordering, so slots are queried and rows are added in
            // that order.
            Collections.sort(this.logicBoardList);

            String boardname = null;
            // There is one iteration more than there are boards. With 3 boards, i runs from 0 to
            // 3, and i == 3 queries slot 0 under the name "Other".
            int len1 = this.logicBoardList.size() + 1;

            for (int i = 0; i < len1; i++ )
            {
                int slotID1 = 0;

                if (i != this.logicBoardList.size())
                {
                    board = ((TEBoard) this.logicBoardList.get(i));

                    slotID1 = board.getSlotID();
                    boardname = board.getBoardName();
                }
                else
                {
                    // 查询网元的属性时单板是0-0
                    slotID1 = 0;
                    boardname = "Other";
                }

                // 获取操作对象
                this.operationList = getOperation(neid, subfunc, inputData, memeryData, slotID1);

                // 发送第一次查询消息
                sendMessage(neid);

                // The second round runs only when the first query produced operations. Otherwise
                // the slot adds no rows.
                if ((null != this.operationList) && (0 != this.operationList.size()))
                {
                    // 克隆一份oplist
                    tempOperList = (ArrayList) this.operationList.clone();

                    // ArrayList.clone is shallow, so clearing operationList afterwards leaves the
                    // first replies in tempOperList for handleMessage.
                    this.operationList.clear();

                    // 获取第二次操作对象
                    this.operationList = getSecondOperation(neid, subfunc, inputData, memeryData);

                    if ((null != this.operationList) && (this.operationList.size() > 0))
                    {
                        int result = sendMessage(neid);

                        // Each non-zero send result counts one failure and overwrites the error
                        // message. handleMessage later adds more counts per reply.
                        if (result != 0)
                        {
                            this.failCount++;
                            outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(result));
                        }
                        else
                        {
                            this.succCount++ ;
                        }
                    }

                    handleMessage(neid, this.operationList, boardname);

                    // Stops at the first slot where handleMessage saw a not-logged-in reply and
                    // returns the rows gathered so far, without the final summary code.
                    if (this.userNotLogin)
                    {
                        return this.outputData;
                    }
                }
            }

            // The summary code comes from the two counters: no failures gives 0, failures with no
            // successes give 2, and both give 1. For example, failCount 1 and succCount 3 give 1.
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
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return this.outputData;
    }

    /**
     * 对xml串数据进行处理
     * <br>
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            操作队列
     * @param boardname
     *            单板名称
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, String boardname)
    {
        Operation tempOperation2 = null; // 克隆前对象
        Operation operation2 = null; // 待处理对象
        Output tempOutput2 = null; // 克隆前对象
        Output output2 = null;
        StringBuffer strBuf2 = null;
        String tempSlotId = "";
        byte[] infoByteArr;
        int infoLen = 0;
        boolean strFlg = false;
        boolean getElabelFlg = false;
        Part part = null;

        // 1.克隆tempOperList,按拼包类型进行处理
        int tempLen = tempOperList.size();

        // First pass: each first reply is checked by fault code. Successful multi-packet replies
        // get the follow-up packets joined onto them, and the others get a usable slotID part.
        for (int i = 0; i < tempLen; i++ )
        {
            strFlg = false;

            strBuf2 = new StringBuffer();

            tempOperation2 = (Operation) tempOperList.get(i);
            tempOutput2 = tempOperation2.getOutput(0);

            // Command id 24594 marks an Elabel reply. Its slot id is forced to "0", and follow-up
            // replies are matched by command id instead of slot.
            if (tempOperation2.getCmdid() == 24594)
            {
                getElabelFlg = true;
            }
            else
            {
                getElabelFlg = false;
            }

            // Fault code "0" is success. A bagTotal of 1 means the reply is complete and is left
            // unchanged.
            if (tempOutput2.getFault(0).getCode().equals("0"))
            {
                // 2.处理克隆操作
                if (1 == Integer.parseInt(tempOutput2.getPart("bagTotal").getValue()))
                {
                    // 不拼包，无需合并
                    continue;
                }
                else
                {
                    if (!getElabelFlg)
                    {
                        tempSlotId = tempOutput2.getPart("slotID").getValue();
                    }
                    else
                    {
                        // 说明是Elabel标签
                        tempSlotId = "0";
                    }
                }

                // Only the first dataLength bytes of the payload are kept. A dataLength larger
                // than the byte count throws, which the caller turns into a null result.
                infoByteArr = tempOutput2.getPart("bdDetailInfo").getValue().getBytes();
                infoLen = Integer.parseInt(tempOutput2.getPart("dataLength").getValue());

                strBuf2.append(new String(infoByteArr, 0, infoLen));

                // 3.在待处理的operationList中找出相同的slotID且为成功的
                int outLen = operationList.size();

                // A follow-up reply is taken when both it and the first reply are Elabel replies,
                // or when its slotID equals tempSlotId. All other replies are skipped.
                for (int j = 0; j < outLen; j++ )
                {
                    operation2 = (Operation) operationList.get(j);
                    output2 = operation2.getOutput(0);

                    // 注意这里对Elabel标签的特殊处理
                    if ((!(getElabelFlg && (operation2.getCmdid() == 24594)))
                            && (null == output2 || null == output2.getPart("slotID")
                                    || null == output2.getPart("slotID").getValue() || !(output2
                                    .getPart("slotID").getValue().equals(tempSlotId))))
                    {
                        continue;
                    }

                    // The first failed follow-up stops the merge and clears strFlg, so the row
                    // keeps only the first packet's text.
                    if (!output2.getFault(0).getCode().equals("0"))
                    {
                        // 发送的包有失败的，则只显示克隆的数据（即只有第一包的数据）
                        failCount++ ;
                        tempOperation2 = (Operation) operation2.clone();
                        strFlg = false;
                        break;
                    }

                    succCount++ ;

                    infoByteArr = output2.getPart("bdDetailInfo").getValue().getBytes();
                    infoLen = Integer.parseInt(output2.getPart("dataLength").getValue());

                    strBuf2.append(new String(infoByteArr, 0, infoLen));

                    strFlg = true;
                }

                // Written back only if at least one follow-up was joined and none failed after it.
                // For example, first text "AB" (length 2) and next "CD" (length 2) give "ABCD",
                // which is then passed through handleString.
                if (strFlg)
                {
                    tempOutput2.getPart("bdDetailInfo")
                            .setValue(handleString(strBuf2.toString()));
                }
            }
            else if (tempOutput2.getFault(0).getCode().equals("38754"))
            {
                // 38754为不支持
                tempOutput2.getFault(0).setCode("0");

                // The row shows the slot from the request input. If the reply has no slotID part,
                // one is added with value "0".
                if (null != tempOutput2.getPart("slotID"))
                {
                    tempOutput2.getPart("slotID").setValue(
                            tempOperation2.getInput().getPart("slotID").getValue());
                }
                else
                {
                    part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput2.addPart(part);
                }
            }
            else if (tempOutput2.getFault(0).getCode().equals(MESSAGE_SEND_FAIL))
            {
                // 消息发送失败，计入失败数
                failCount++ ;
                if (null != tempOutput2.getPart("slotID"))
                {
                    tempOutput2.getPart("slotID").setValue(
                            tempOperation2.getInput().getPart("slotID").getValue());
                }
                else
                {
                    part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput2.addPart(part);
                }
            }
            else if (tempOutput2.getFault(0).getCode().equals("37926"))
            {
                // 用户没登陆，直接返回
                this.userNotLogin = true;
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
                return;
            }
            else
            {
                // Other fault codes are not counted. Only the slotID is fixed up so that the row
                // can still be built.
                if (null != tempOutput2.getPart("slotID"))
                {
                    tempOutput2.getPart("slotID").setValue(
                            tempOperation2.getInput().getPart("slotID").getValue());
                }
                else
                {
                    part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput2.addPart(part);
                }
            }
        }

        // 4.将xml串转换为特定格式的字符串
        RowParams rowparam = null;
        Param param = null;
        String subrackName;
        String slotID = "";
        int len = tempOperList.size();

        // Second pass: one row per first reply, made of a header with the element and board, the
        // detail text, and a separator line.
        for (int i = 0; i < len; i++ )
        {
            StringBuffer filePath = new StringBuffer();

            filePath.append("device").append(File.separator).append("ngwdm").append(File.separator)
                    .append("res").append(File.separator).append("funcdesres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            // The resource file is chosen by the current system language and is looked up again on
            // each iteration.
            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

            String lineSep = System.getProperty("line.separator");
            StringBuffer sbf2 = new StringBuffer();

            sbf2.append("[").append(res.getString("NE")).append(":");
            sbf2.append(this.neName).append("]").append(lineSep).append("[");
            sbf2.append(res.getString("BOARD")).append(":").append(this.neName).append("-");

            // 组织显示数据
            if ((null != tempOutput2) && (null != tempOutput2.getPartValue("slotID")))
            {
                slotID = tempOutput2.getPartValue("slotID");

                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
                slotID = TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID)) + "";

                if ((null != subrackName) && !subrackName.equals(""))
                {
                    slotID = subrackName + "-" + slotID;
                }
            }
            else
            {
                slotID = "0";
            }

            // 组包单板清单数据
            tempOperation2 = (Operation) tempOperList.get(i);
            tempOutput2 = tempOperation2.getOutput(0);

            sbf2.append(slotID).append("-");
            sbf2.append(boardname).append("   ");
            sbf2.append(res.getString("SLOT")).append(":").append(slotID).append("]")
                    .append(lineSep);

            // A payload goes through handleString and then replaceSpecialStr. A missing payload is
            // shown as "-".
            if (null != tempOutput2.getPartValue("bdDetailInfo"))
            {
                sbf2.append(
                        IOStreamConvertor.replaceSpecialStr(handleString(tempOutput2
                                .getPartValue("bdDetailInfo")))).append(lineSep);
            }
            else
            {
                sbf2.append("-").append(lineSep);
            }

            sbf2.append("--------------------").append(lineSep);

            // Each row is a RowParams holding a single parameter named detailInfo, which contains
            // the whole formatted text.
            rowparam = new RowParams();
            param = new Param();
            param.setName("detailInfo");
            param.setValue(sbf2.toString());
            rowparam.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowparam);
        }
    }
}
