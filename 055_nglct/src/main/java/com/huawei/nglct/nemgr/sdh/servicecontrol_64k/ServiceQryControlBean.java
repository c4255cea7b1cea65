/*
 * Queries the 64K SNCP protection groups of a network element and decodes them for display.
 * sendMessage runs in two rounds. It first sends the group query and the switch condition query,
 * then builds one switch mode query for each group the first reply returned and sends those. On
 * success it leaves both rounds in the shared operationList. handleMessage then unpacks each group
 * row's packed timeslot string into separate parts, through soltNumGetSoltList and
 * addPartToOutput, and converts the whole list into outputData. getDetailStr formats pgno and
 * slotid for the operation log.
 */
package com.huawei.nglct.nemgr.sdh.servicecontrol_64k;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ServiceQryControlBean extends TENEExplorerBean {
    /**
     * Every packed field in the reply is two characters read as a hex number.
     */
    private static final int RADIX_16 = 16;

    private static final int DIGIT_2 = 2;

    TEResourceUtil resourceUtil = ServiceControlUtils.getResourceUtil(neid);

    /**
     * 
    * 功能: 先查询64K SNCP保护组及倒换条件，再按查到的每个保护组查询倒换模式。<br>
    * 返回: int<br>
     */
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        // 第一步:查询保护组及倒换条件
        ArrayList<Operation> expectModeOperationList = new ArrayList<Operation>();
        // Both first-round queries are taken from the caller's list and sent together.
        expectModeOperationList.add(ServiceControlUtils.getOperation("NSCMD_DDN_GET_64K_SNCP", operationList));
        expectModeOperationList.add(ServiceControlUtils.getOperation("NSCMD_DDN_GET_64KSNCP_SWCOND", operationList));
        // Sent with the bean's timeout; 0 means success.
        int resExpectMode = super.sendMessage(neid, expectModeOperationList, getTimeOut());
        // 根据发送的查询结果进行处理
        if (resExpectMode == 0) { // 发送报文成功
            // 第二步,根据第一步查询结果，解析网元回来的报文，然后再次发送查询信息
            Operation operation = ServiceControlUtils.getOperation("NSCMD_DDN_GET_64K_SNCP", expectModeOperationList);
            ArrayList<Operation> modeOperationList = new ArrayList<Operation>();// 第二次发送报文的容器
            int resMode = 0;
            if (operation != null) {
                // 根据第一步回来的报文做处理，设置信息并发送
                for (int i = 0; i < operation.getOutputCount(); i++) {
                    Part pgnoPart = operation.getOutput(i).getPart("pgno");
                    Part slotidPart = operation.getOutput(i).getPart("slotid");
                    // Rows without a group number get no follow-up query. Each query copies both
                    // slotid and pgno from its row, so slotid must be present as well.
                    if (pgnoPart != null && pgnoPart.getValue() != null) {
                        // 为该保护组创建查询倒换模式的操作
                        Operation operationPortStatus = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_DDN_GET_64KSNCP_SWMODE");
                        // 根据回现的报文设置槽号和保护组号
                        Input inputPortStatus = operationPortStatus.getInput();
                        inputPortStatus.setPartValue("slotid", slotidPart.getValue());
                        inputPortStatus.setPartValue("pgno", pgnoPart.getValue());
                        modeOperationList.add(operationPortStatus);
                    }
                }
            }
            // 第三步,发送查询倒换模式的操作，采用父类方法进行发送
            resMode = super.sendMessage(neid, modeOperationList, getTimeOut());
            // 判断执行结果
            if (resMode == 0) {// 正确回现需要将最新的操作列表对象添加到结果集的列表中
                // The caller's list is emptied and refilled in place, first round then second, so
                // handleMessage receives every reply. On failure the list keeps its original
                // contents.
                operationList.clear();
                operationList.addAll(expectModeOperationList);
                operationList.addAll(modeOperationList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resMode));
            }
            return resMode;// 代表第二次发送报文的结果
        }
        // A failed first round skips the switch mode queries and returns its own code.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resExpectMode));
        return resExpectMode;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {

        // Only group rows are decoded; the switch condition and switch mode replies reach the
        // converter unchanged.
        Operation operation = ServiceControlUtils.getOperation("NSCMD_DDN_GET_64K_SNCP", operationList);
        try {
            if (operation != null) {
                for (int i = 0; i < operation.getOutputCount(); i++) {
                    // 每一行的输出
                    Output output = operation.getOutput(i);
                    // ws64kbitstimeslotlistandafter 字符串
                    String portAndSoltList = output.getPartValue("ws64kbitstimeslotlistandafter");

                    // 网元未下发该段内容时，直接返回
                    if (portAndSoltList == null) {
                        // This is a break, not a continue: a row without the string stops decoding
                        // for it and every later row, but all rows still reach the converter.
                        break;
                    }

                    int pos = 0; // 开始位置
                    // ws64kbitstimeslotnum 用于获取每一行数据的soltnum
                    int wsSlotNum = Integer.parseInt(output.getPartValue("ws64kbitstimeslotnum"), RADIX_16);

                    // Offsets count bytes, which equal characters as long as the string holds only
                    // ASCII hex digits.
                    byte[] bValue = portAndSoltList.getBytes("UTF-8");
                    // 初始化ws64kbitstimeslotlist
                    pos = soltNumGetSoltList("ws64kbitstimeslotlist", wsSlotNum, output, bValue, pos);

                    // 初始化protectionsourceport
                    byte[] bTmp = new byte[DIGIT_2];
                    // bTmp is reused for every two-character field, and each arraycopy overwrites
                    // both bytes. The string must hold every field its counts announce, because a
                    // copy past the end throws an exception this catch does not handle.
                    System.arraycopy(bValue, pos, bTmp, 0, DIGIT_2);
                    String qxString = new String(bTmp, "UTF-8");
                    int protectionsourceport = Integer.parseInt(qxString, RADIX_16);
                    pos += DIGIT_2;
                    // Port numbers are stored as decimal text.
                    addPartToOutput("protectionsourceport", String.valueOf(protectionsourceport), output);

                    // 初始化ps64kbitstimeslotlist
                    System.arraycopy(bValue, pos, bTmp, 0, DIGIT_2);
                    int psSoltNum = Integer.parseInt(new String(bTmp, "UTF-8"), RADIX_16);
                    pos += DIGIT_2;
                    pos = soltNumGetSoltList("ps64kbitstimeslotlist", psSoltNum, output, bValue, pos);

                    // 初始化sinkport
                    System.arraycopy(bValue, pos, bTmp, 0, DIGIT_2);
                    int sinkport = Integer.parseInt(new String(bTmp, "UTF-8"), RADIX_16);
                    pos += DIGIT_2;
                    addPartToOutput("sinkport", String.valueOf(sinkport), output);

                    // 初始化sink64kbitstimeslotlist
                    System.arraycopy(bValue, pos, bTmp, 0, DIGIT_2);
                    int sinkSoltNum = Integer.parseInt(new String(bTmp, "UTF-8"), RADIX_16);
                    pos += DIGIT_2;
                    pos = soltNumGetSoltList("sink64kbitstimeslotlist", sinkSoltNum, output, bValue, pos);
                }
            }
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("Unsupported Encoding.");
        }
        // Runs even after an encoding error or an early break, so rows that were partly decoded
        // are converted as they are.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 从字节数组bValue的pos位置起解析soltNum个两位16进制时隙，拼成列表字符串并作为Part添加到output中，返回解析后的位置
     */
    private int soltNumGetSoltList(String listName, int soltNum, Output output, byte[] bValue, int pos) {
        // Reads soltNum two-character hex slots starting at pos and returns the position after
        // them. A count of zero or less stores an empty list and returns pos unchanged. For
        // example, soltNum 2 over "0F10" stores "15,16" and returns pos + 4.
        Part part = new Part();
        part.setName(listName);
        StringBuilder sb = null;
        int currentPos = pos;
        String tmpstring = "";
        try {
            if (soltNum > 0) {
                sb = new StringBuilder();
                for (int i = 1; i <= soltNum; i++) {
                    byte[] tmp = new byte[DIGIT_2];
                    System.arraycopy(bValue, currentPos, tmp, 0, DIGIT_2);
                    tmpstring = new String(tmp, "UTF-8");
                    sb.append(Integer.parseInt(tmpstring, RADIX_16) + ",");
                    currentPos += DIGIT_2;
                }
                // Drops the comma appended after the last slot.
                part.setValue(sb.substring(0, sb.length() - 1));
                output.addPart(0, part);
            } else {
                part.setValue("");
                output.addPart(0, part);
            }
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("Unsupported Encoding.");
        }
        return currentPos;
    }

    /**
     * 给output添加part信息
     */
    private void addPartToOutput(String partName, String partValue, Output output) {
        // Parts are inserted at index 0 here and in soltNumGetSoltList, so decoded parts end up
        // before the row's original parts, in reverse decoding order.
        Part part = new Part();
        part.setName(partName);
        part.setValue(partValue);
        output.addPart(0, part);
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // The row must contain pgno and slotid. The deleteCharAt argument is evaluated after both
        // appends, so it removes the final comma; without a row, the same fallbacks as in the
        // other beans apply.
        if (null != rowparams) {
            StringBuffer descBuffer = new StringBuffer();
            // 根据RowParams参数填充日志描述
            String pgno = rowparams.getParam("pgno").getValue();
            String slotid = rowparams.getParam("slotid").getValue();
            descBuffer.append(ServiceControlUtils.constructLogStr(resourceUtil, "pgno", pgno)).append(
                    ServiceControlUtils.constructLogStr(resourceUtil, "slotid", slotid)).deleteCharAt(
                    descBuffer.length() - 1);
            return descBuffer.toString();
        }
        if (null != subfunc) {
            return subfunc.getSubFuncDes(neid);
        }
        TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");

        return "";
    }
}
