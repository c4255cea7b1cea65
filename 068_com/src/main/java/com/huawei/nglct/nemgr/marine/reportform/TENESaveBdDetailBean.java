/*
 * Collects detailed information text for each logical board of one NE and returns it as formatted
 * rows, one per first-round reply. performBussinessProcess clones and sorts the NE's boards and
 * skips board type 44. For each remaining board it sends a first round built by getOperation,
 * keeps those replies in tempOperList, then sends a second round from getSecondOperation.
 * handleMessage joins multi-packet replies by slot, trims each text to its dataLength, filters it
 * through handleString and adds a text block per reply to outputData. succCount, failCount and
 * userNotLogin are fields that both methods update, and they are read at the end to choose the
 * summary message.
 */
package com.huawei.nglct.nemgr.marine.reportform;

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
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;

public class TENESaveBdDetailBean extends TENEQueryBdDetailBean {

    /** 消息发送失败 */
    private static final String MESSAGE_SEND_FAIL = "45916";

    /**
     * Holds the NE looked up for the current performBussinessProcess call.
     */
    private TENE ne = null;

    /**
     * 执行业务方法
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            SubFunc 功能号
     * @param inputData
     *            Datainterface 输入数据
     * @param memeryData
     *            Datainterface 内存数据
     * @param user
     *            String 用户名
     * @param ipAddress
     *            String 服务管理器的IP地址
     * 
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // An unknown neid fails on the next line and ends in the catch block, which returns
            // null.
            ne = TENEListMgr.getInstance().getNE(neid);
            // 判断是否需要建链
            // 未建链，则直接返回
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
            }

            // 遍历逻辑单板列表构造逻辑单板列表信息
            neName = ne.getNEName();
            int len = ne.getBoardList().size();
            for (int i = 0; i < len; i++) {
                // The clones are what gets sorted below, so the NE's own board list keeps its
                // order.
                logicBoardList.add(((TEBoard) (ne.getBoardList().get(i))).clone());
            }

            if (logicBoardList == null || logicBoardList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 对list中按slotID进行排序。
            Collections.sort(logicBoardList);

            int len1 = logicBoardList.size();
            for (int i = 0; i < len1; i++) {
                // 是接口盒，则跳过，不处理
                TEBoard board = (TEBoard) (logicBoardList.get(i));
                // Boards of type 44 produce neither requests nor output rows.
                if (board.getBoardType() == 44) {
                    continue;
                }

                int slotID = board.getSlotID();
                String boardname = board.getBoardName();

                // 首次发包
                operationList = getOperation(neid, subFunc, inputData, memeryData, slotID);
                // The result of the first send is not checked; what follows depends only on
                // whether operationList is non-empty.
                this.sendMessage(neid);

                if (null == operationList || 0 == operationList.size()) {
                    continue;
                }

                // 如果收到响应包,说明需要第二次发包收包
                tempOperList = (ArrayList) (operationList.clone());

                operationList.clear();
                operationList = getSecondOperation(neid, subFunc, inputData, memeryData);

                if (null != operationList && operationList.size() > 0) {
                    int result = this.sendMessage(neid);
                    if (0 == result) {
                        succCount++;
                    } else {
                        failCount++;
                        // A failing second send stores its result as the message code, but the
                        // summary after the loop replaces it unless the method returns early.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    }
                }

                // handleMessage is called even when no second round was sent; it then finds no
                // follow-up packets and works only from the first-round replies in tempOperList.
                this.handleMessage(neid, operationList, boardname);
                // 如果用户未在线,则直接结束本功能
                if (userNotLogin) {
                    return outputData;
                }

            }
            // 全部成功
            if (0 == failCount) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // 全部失败
            else if (0 == succCount) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            // 部分成功
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception yields null rather than the partly built outputData.
            return null;
        }
        return outputData;
    }

    /**
     * 填充接收到的返回数据
     * 
     * @param neid
     *            网元id
     * @param operationList
     *            ArrayList 保存报文的arraylist
     * @param boardname
     *            String 单板名称
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, String boardname) {
        Operation tempOperation1 = null;
        Operation operation1 = null;
        Output tempOutput1 = null;
        Output output1 = null;
        // 多包拼装用StringBuffer
        StringBuffer strBuf = null;
        String tempSlotId = "";
        // 是否该拼包标志,若为true,则需要执行拼包操作,若为false,则无需执行拼包操作
        boolean strFlg = false;
        // The first loop rewrites the first-round replies in tempOperList in place, and the second
        // loop turns each of them into a text row; operationList is only searched for the
        // follow-up packets of a multi-packet reply.
        int tempLen = tempOperList.size();

        for (int i = 0; i < tempLen; i++) {
            // 每循环一次,strFlg默认为false,表示无需拼包处理
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation1 = (Operation) tempOperList.get(i);
            tempOutput1 = tempOperation1.getOutput(0);
            // 无错误
            if (tempOutput1.getFault(0).getCode().equals("0")) {
                // 如果不是1个包,则执行多包拼装程序
                if (1 != Integer.parseInt(tempOutput1.getPart("bagTotal").getValue())) {
                    // 取到插槽id
                    tempSlotId = tempOutput1.getPart("slotID").getValue();
                    // 获取到第一包的数据为拼包准备
                    byte[] infoByteArr = tempOutput1.getPart("bdDetailInfo").getValue().getBytes();
                    // dataLength counts bytes of bdDetailInfo in the platform default charset and
                    // must not exceed its encoded length, or the String constructor throws; any
                    // bytes beyond it are dropped, e.g. ABCDxx with dataLength 4 gives ABCD.
                    int infoLen = Integer.parseInt(tempOutput1.getPart("dataLength").getValue());
                    strBuf.append(new String(infoByteArr, 0, infoLen));

                    // 循环第二个队列,将该插槽下的剩余数据包加入到strBuf字符串中
                    int outLen = operationList.size();
                    // Every second-round reply whose slotID matches is appended in list order;
                    // replies with no output or no slotID value are skipped.
                    for (int j = 0; j < outLen; j++) {
                        operation1 = (Operation) operationList.get(j);
                        output1 = operation1.getOutput(0);
                        // 找到该插槽对应的其他数据包
                        if (null == output1 || null == output1.getPart("slotID")
                                || null == output1.getPart("slotID").getValue()) {
                            continue;
                        }
                        if (output1.getPart("slotID").getValue().equals(tempSlotId)) {
                            // 对后续数据包的错误状态进行获取
                            if (!output1.getFault(0).getCode().equals("0")) {
                                // A failing follow-up packet counts one failure and stops assembly
                                // for this slot, leaving the first packet's bdDetailInfo untrimmed
                                // and unfiltered.
                                failCount++;
                                tempOperation1 = (Operation) operation1.clone();
                                // break之前应当将拼包置为无需拼包,表示拼包出错
                                strFlg = false;
                                break;
                            }
                            // 只有当前数据包没有错误时,才将strFlg置为true
                            strFlg = true;
                            // Each good follow-up packet counts one success. Example: bagTotal 3,
                            // first text ABCD, and follow-ups EF and GH give ABCDEFGH before
                            // handleString.
                            succCount++;
                            infoByteArr = output1.getPart("bdDetailInfo").getValue().getBytes();
                            infoLen = Integer.parseInt(output1.getPart("dataLength").getValue());
                            strBuf.append(new String(infoByteArr, 0, infoLen));
                        }
                    }
                    // strFlg为true时,说明需要执行拼包操作
                    if (strFlg) {
                        // Reached only when at least one follow-up matched and none failed; with
                        // no matching follow-up, the first packet's text is left raw.
                        tempOutput1.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
                    }
                } else if (null != tempOutput1.getPartValue("bdDetailInfo")) {
                    // 单包时同样按dataLength截取并过滤显示内容
                    byte[] infoByteArr = tempOutput1.getPart("bdDetailInfo").getValue().getBytes();
                    // Single-packet replies get the same dataLength trim and the same filtering.
                    int infoLen = Integer.parseInt(tempOutput1.getPart("dataLength").getValue());
                    tempOutput1.getPart("bdDetailInfo").setValue(handleString(new String(infoByteArr, 0, infoLen)));
                }
            }
            // 操作协议内容不对
            else if (tempOutput1.getFault(0).getCode().equals("38754")) {
                // After the reset, this reply is rendered like a normal one in the second loop,
                // with the slot taken from the request.
                tempOutput1.getFault(0).setCode("0");// 对于此类问题,数据正确,所以不再输出此类错误
                // 将插槽id设置为输入包中的插槽id
                tempOutput1.getPart("slotID").setValue(tempOperation1.getInput().getPart("slotID").getValue());
            } else if (tempOutput1.getFault(0).getCode().equals(MESSAGE_SEND_FAIL)) {
                // MESSAGE_SEND_FAIL counts one failure, yet the reply still gets a row showing the
                // request's slot.
                failCount++;
                // 将插槽id设置为输入包中的插槽id
                tempOutput1.getPart("slotID").setValue(tempOperation1.getInput().getPart("slotID").getValue());
            } else {
                // 如果用户未登录,则直接返回
                if (tempOutput1.getFault(0).getCode().equals("37926")) {
                    // Returning here skips the second loop, so no rows are added for any reply of
                    // this board, and performBussinessProcess returns as soon as it sees
                    // userNotLogin.
                    userNotLogin = true;
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));
                    return;
                } else {
                    // 将插槽id设置为输入包中的插槽id
                    tempOutput1.getPart("slotID").setValue(tempOperation1.getInput().getPart("slotID").getValue());
                }
            }
        }

        RowParams rowparam = null;
        Param param = null;

        int len = tempOperList.size();
        for (int i = 0; i < len; i++) {
            // The resource file path is rebuilt and the file reread for every reply, using the
            // current language, so the labels follow the language setting.
            StringBuffer filePath = new StringBuffer();
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            // 读取资源文件
            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
            // 换行
            String lineSep = System.getProperty("line.separator");
            StringBuffer sbf = new StringBuffer();
            // Block layout: a line with the NE label and NE name; a line with the BOARD label, NE
            // name, slot and board name followed by the SLOT label and slot; the detail text or a
            // dash; then a dashed rule. For example, NE name N1, slot 3 and board B give N1-3-B in
            // the second line.
            sbf.append("[").append(res.getString("NE")).append(":");
            sbf.append(neName).append("]").append(lineSep);
            sbf.append("[").append(res.getString("BOARD")).append(":").append(neName).append("-");

            tempOperation1 = (Operation) tempOperList.get(i);
            tempOutput1 = tempOperation1.getOutput(0);
            sbf.append(tempOutput1.getPartValue("slotID")).append("-");
            // boardname is the one passed for this call, so every reply of the board shows the
            // same name.
            sbf.append(boardname).append("   ");
            sbf.append(res.getString("SLOT")).append(":").append(tempOutput1.getPartValue("slotID")).append("]")
                    .append(lineSep);
            // 单板详细信息
            if (null != tempOutput1.getPartValue("bdDetailInfo")) {
                sbf.append(tempOutput1.getPartValue("bdDetailInfo")).append(lineSep);
            } else {
                sbf.append("-").append(lineSep);
            }
            sbf.append("--------------------").append(lineSep);
            rowparam = new RowParams();
            param = new Param();
            // Each reply becomes its own row with a single detailInfo parameter, added after any
            // rows already in outputData.
            param.setName("detailInfo");
            param.setValue(sbf.toString());
            rowparam.addParam(param);

            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * 处理界面上需要显示的信息
     * 
     * @param infoString
     *            String 原始字符串
     * @return String
     */
    @Override
    public String handleString(String infoString) {
        // 信息字符串分割后的字符串数组
        String[] infoStrArr = infoString.split("\r\n");
        // 结果字符串
        StringBuffer tempStrBuf = new StringBuffer();
        // 遍历信息字符串
        String tempInfoStr = "";
        // 换行
        String lineSep = System.getProperty("line.separator");
        // Lines are split only at CRLF, so text separated by bare LF stays one line; each kept
        // line is followed by the platform line separator.
        for (int i = 0; i < infoStrArr.length; i++) {
            // 去掉首尾空白
            tempInfoStr = infoStrArr[i].trim();
            // The checks run in this order, so each trimmed line is handled by the first prefix it
            // matches.
            if (tempInfoStr.equals("")) {
                // 去掉不显示内容
            } else if (tempInfoStr.startsWith("/$")) {
                // 以/$开头的行不显示
            } else if (tempInfoStr.startsWith("[")) {
                // 通用信息
                tempStrBuf.append(tempInfoStr).append(lineSep);
            } else if (tempInfoStr.startsWith("/c")) {
                // 中文
                if (TESysManagerBean.getInstance().getlanguage().equals("zh")) {
                    // The two-character prefix is removed, and with any language other than zh the
                    // /c lines are dropped.
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            } else if (tempInfoStr.startsWith("/e")) {
                // 英文
                if (TESysManagerBean.getInstance().getlanguage().equals("en")) {

                    // Example: lines /cX, /eY and Z with language en give Y and Z; with a language
                    // that is neither zh nor en, only Z is kept.
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            } else {
                // 通用
                tempStrBuf.append(tempInfoStr).append(lineSep);
            }

        }
        // Input made only of blank or filtered lines returns an empty string.
        return tempStrBuf.toString();
    }
}
