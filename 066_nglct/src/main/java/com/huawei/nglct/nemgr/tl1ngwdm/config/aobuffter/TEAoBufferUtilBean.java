/*
 * Shared helpers for the alarm, event and database-change buffer queries sent over TL1.
 * getTL1Operation loads the TL1 definitions for a network element and hands them to
 * convertToTL1Operation, which fills each operation's stag and message blocks from the client's
 * input rows through fillMsgBlock. slipValueToOutputData splits the returned comment text into
 * rows with time, atga, type and description params and appends them to the static outputDatastr.
 * filterAODateByCondition then reads that same static structure and writes the surviving rows into
 * the static fileterData. Both structures are shared by every instance, so rows must be parsed
 * before they are filtered.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.aobuffter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * NGDWM 查询当前告警和当前事件和数据库更改历史公用bean
 */
public class TEAoBufferUtilBean extends TETL1NEExplorerBean {
    /**
     * Shared by every instance and subclass method that does not hide it; slipValueToOutputData
     * appends to it and filterAODateByCondition reads from it.
     */
    protected static Datainterface outputDatastr = new Datainterface();// 输出数据结构体

    /**
     * A single shared object that is reused on every filter call, so any reference returned
     * earlier sees the new rows after the next call.
     */
    protected static Datainterface fileterData = new Datainterface();// 过滤后的数据

    /**
     * 获取查询超时
     */
    @Override
    public int getTimeOut() {
        // Fixed timeout for these queries, overriding the inherited value.
        return 60;
    }

    /**
     * 将结果进行二次过滤
     * 
     * @param fromTime
     * @param toTime
     * @param fromAtag
     * @param toAtag
     * @param type
     * @return
     */
    protected Datainterface filterAODateByCondition(String fromTime, String toTime, long fromAtag, long toAtag,
        String type) {
        // Replaces the business params so the result holds only this call's matches; the error
        // message is carried over from the unfiltered data.
        fileterData.setBussinessParams(new BussinessParams());
        fileterData.setErrorMessage(outputDatastr.getErrorMessage());
        Calendar filterStartCal = TEDateUtils.strToCalendar(fromTime);
        Calendar filterEndCal = TEDateUtils.strToCalendar(toTime);
        // A null row array leaves the result empty but still returns it.
        RowParams[] rowParams = outputDatastr.getBussinessParams().getRowParams();
        if (rowParams != null) {
            for (int i = 0; i < rowParams.length; i++) {
                RowParams tempRow = rowParams[i];
                // Each row must carry time, type and atga params; a missing one causes a
                // NullPointerException, and an atga that is not an int causes a
                // NumberFormatException.
                String tempTime = tempRow.getParam("time").getValue();
                Calendar vartime = TEDateUtils.strToCalendar(tempTime);
                String vartype = tempRow.getParam("type").getValue();
                int varatga = Integer.parseInt(tempRow.getParam("atga").getValue());
                boolean deleteFlag = false;// 只要有一个条件不满足，都将整行删除
                // /////////////对Type进行过滤/////////////////
                if (!(type.equalsIgnoreCase("ALL") || vartype.equals(type))) {
                    deleteFlag = true;
                } else {
                    deleteFlag = false;
                }
                // 对atga进行过滤
                if (!deleteFlag) {
                    // A value of -1 leaves that side of the range open. For example, fromAtag=-1
                    // and toAtag=50 keep atga 30 and drop 60, and fromAtag=10 and toAtag=-1 drop
                    // 5.
                    if (fromAtag == -1 && toAtag == -1) {
                        deleteFlag = false;
                    } else if (fromAtag == -1 && varatga <= toAtag) {
                        deleteFlag = false;
                    } else if (toAtag == -1 && varatga >= fromAtag) {
                        deleteFlag = false;
                    } else if (varatga >= fromAtag && varatga <= toAtag) {
                        deleteFlag = false;
                    } else {
                        deleteFlag = true;
                    }
                }
                // 对时间进行过滤
                if (!deleteFlag) {
                    // Both bounds are exclusive, so a row stamped exactly at fromTime or toTime is
                    // dropped.
                    if (vartime.after(filterStartCal) && vartime.before(filterEndCal)) {
                        deleteFlag = false;
                    } else {
                        deleteFlag = true;
                    }
                }
                if (!deleteFlag) {
                    // The same RowParams object is added, so both structures share the row.
                    fileterData.getBussinessParams().addRowParams(tempRow);
                }
            }
        }
        return fileterData;
    }

    /**
     * 将内容放入输出数据结构中
     * 
     * @param outputData
     * @param _commentList
     * @param type
     */
    protected void slipValueToOutputData(Datainterface outputData, List _commentList, String type) {
        // Each list entry is cast to String; an entry of any other type throws ClassCastException.
        int size = _commentList.size();

        for (int i = 0; i < size; i++) {
            RowParams rowParams = null;
            Param param = null;

            String rowStr = (String)_commentList.get(i);
            // Splits the response at CR LF CR. The first and last pieces are skipped, so 4 pieces
            // give rows from pieces 1 and 2, and fewer than 3 pieces give no rows.
            String[] splitRowData = splitDescription(rowStr);

            // Tokens come from the whole response and not from each block, so every row parsed
            // from one response gets the same time and atga.
            String[] dateStr = rowStr.split(" ");

            int len = splitRowData.length;
            for (int j = 1; j < len - 1; j++) {
                rowParams = new RowParams();
                String splitRow = splitRowData[j];
                // 时间
                param = new Param();
                param.setName("time");
                param.setValue(getTimeYM(dateStr));
                rowParams.addParam(param);

                // ATGA
                param = new Param();
                param.setName("atga");
                param.setValue(getAtga(dateStr, type));
                rowParams.addParam(param);

                // type 类型
                param = new Param();
                param.setName("type");
                param.setValue(type);
                rowParams.addParam(param);

                // 描述

                param = new Param();
                param.setName("description");
                // Description tokens come from the block itself; any CR LF left inside them is
                // then removed.
                String returnDes = getDescription(splitRow.split(" ")).replaceAll("\r\n", "");

                param.setValue(returnDes);
                rowParams.addParam(param);
                outputDatastr.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    // ///////////////////////////////////////////底层处理//////////////////////////////////////////

    /**
     * 将底层直接返回来的数据按空行拆分。
     * 
     * @param rowStr
     * @return
     */
    protected String[] splitDescription(String rowStr) {
        String[] strVct = null;
        // The argument is a regex, but CR, LF and CR have no special meaning in it, so it splits
        // on that literal sequence.
        strVct = rowStr.split("\r\n\r");
        return strVct;
    }

    /**
     * 取出描述性内容
     * 
     * @param dateStr
     * @return
     */
    protected String getDescription(String[] dateStr) {
        StringBuffer sb = new StringBuffer();
        // With fewer than 12 tokens, only the last token is kept. Otherwise tokens 12 onward are
        // joined with no separator: 14 tokens give token 12 followed directly by token 13, and the
        // spaces are lost.
        if (dateStr.length < 12) {
            sb.append(dateStr[dateStr.length - 1]);
            return sb.toString();
        } else {
            for (int i = 12; i < dateStr.length; i++) {
                sb.append(dateStr[i]);
            }
            return sb.toString();
        }
    }

    /**
     * 取ATGAS内容
     * 
     * @param dateStr
     * @param type
     * @return
     */
    protected String getAtga(String[] dateStr, String type) {
        String atga = "";
        // For "ALM", index 7 is used when index 6 is empty, which happens when two spaces are
        // adjacent in the split text. Every other type always uses index 7, so there must be at
        // least 8 tokens.
        if (type.equals("ALM")) {
            if (!dateStr[6].equals("")) {
                atga = dateStr[6];
            } else {
                atga = dateStr[7];
            }
            return atga;
        } else {
            atga = dateStr[7];
            return atga;
        }
    }

    /**
     * 取时间内容
     * 
     * @param dateStr
     * @return
     */
    protected String getTimeYM(String[] dateStr) {
        // Joins token 4 with token 5 cut at its first CR. If token 5 has no CR, indexOf returns -1
        // and substring throws.
        return dateStr[4] + " " + dateStr[5].substring(0, dateStr[5].indexOf("\r"));
    }

    /**
     * 获取操作对象列表。
     * 
     * @param neid 网元Id
     * @param subFunc 操作脚本
     * @param inputData 客户端输入的数据
     * @param memeryData cache内的数据
     * @param defaultValue 输入的默认值。即type.
     * @return
     */
    protected ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String defaultValue) {
        try {
            // Any exception from parsing the definitions or building the operations is logged and
            // turned into null, which callers treat as a failed query.
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            // A null name list makes the operation names come from the subfunction's mappings.
            return convertToTL1Operation(subFunc, inputData, tl1definitions, null, defaultValue);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * 将输入的数据转换成tl1操作指令
     * 
     * @param subfunc
     * @param inputData
     * @param tl1Definitions
     * @param tl1OperNameList
     * @param defaultValue
     * @return
     */
    protected ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData,
        TL1Definitions tl1Definitions, ArrayList tl1OperNameList, String defaultValue) {
        BussinessParams bizParams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowParams = null;
        boolean fillComplete = false;
        ArrayList tl1Names = tl1OperNameList;
        // Operation names are the contents of the QxMapping entries, in mapping order.
        if (null == tl1OperNameList) {
            tl1Names = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; ++i) {
                tl1Names.add(subfunc.getQxMapping(i).getContent());
            }
        }

        int rowlen = bizParams.getRowParamsCount();
        // Tries each input row against each operation name. Names with no definition are skipped
        // without any error.
        for (int row = 0; row < rowlen; ++row) {
            rowParams = bizParams.getRowParams(row);
            int size = tl1Names.size();
            for (int i = 0; i < size; ++i) {
                tl1Operation = tl1Definitions.getTL1Operation((String)tl1Names.get(i));
                if (null != tl1Operation) {

                    // Clears earlier faults so a reused definition does not carry old failure
                    // information into this send.
                    tl1Operation.clearCmdFaultInfo();
                    changeMod2(tl1Operation, rowParams);
                    inputMsg = tl1Operation.getInMsg();
                    // An operation with no input message needs no filling and is always added.
                    if (null == inputMsg) {
                        tl1OperList.add(tl1Operation);
                    } else {
                        // The message block is filled only when the stag block was filled
                        // successfully.
                        fillComplete = fillStagBlock(rowParams, inputMsg.getStagBlock());
                        if (fillComplete) {
                            fillComplete = fillMsgBlock(rowParams, inputMsg.getMsgBlock(), defaultValue);
                        }
                        // msgBlockFlag is inherited; when it is true the operation is added even
                        // if filling failed.
                        if (msgBlockFlag || fillComplete) {
                            tl1OperList.add(tl1Operation);
                        }
                    }
                }
            }
        }

        return tl1OperList;

    }

    /**
     * 填充消息。用来区分是一般的设置还是设置默认值。
     * 
     * @param rowparams
     * @param msgBlock
     * @param defaultValue
     * @return
     */
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock, String defaultValue) {
        // Returns true only if at least one part took its value from the input row.
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int len = 0;
        int num = 0;
        len = msgBlock.getDataBlockCount();

        // Every part that the row does not supply gets defaultValue, which is how the caller's
        // type string reaches the command.
        for (int i = 0; i < len; i++) {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++) {
                part = dataBlock.getPart(j);
                if (!convertPartValue(part, rowparams)) {
                    // 将有输入的默认值
                    part.setValue(defaultValue);
                } else {
                    num++;
                }
            }
        }
        // False when no part matched, even though defaults were written; an empty message block
        // also gives false.
        if (num < 1) {
            flag = false;
        }
        return flag;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        // This code is added to the list that callers pass to handleMessage.
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }
}
